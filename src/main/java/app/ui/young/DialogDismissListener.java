/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.ui.young;

public interface DialogDismissListener {
}
