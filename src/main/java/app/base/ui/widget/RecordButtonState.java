/*
 * Three record-button states; the animation listener moves between Normal and Scaling.
 */
package app.base.ui.widget;

public enum RecordButtonState {
    Normal,
    Scaling,
    Recording;
}
