/*
 * Empty marker interface that declares no methods of its own.
 */
package app.ui.cstmview.dialog.floating;

public interface FloatingViewMarker {
}
