/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package act.detail.callbacks;

public interface VoidCallback {
    public void onTriggered();
}
