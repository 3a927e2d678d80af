/*
 * Declares callbacks for an item being chosen by index and for the popup being dismissed.
 */
package app.base.ui.widget;

public interface BubbleActionListener {
    void onItemSelected(int i);

    void onDismiss();
}
