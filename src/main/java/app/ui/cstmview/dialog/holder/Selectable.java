/*
 * Read and write access to a single boolean selected state.
 */
package app.ui.cstmview.dialog.holder;

public interface Selectable {
   boolean getSelected();

   void setSelected(boolean selected);
}
