/*
 * Marker implementation that carries a ButtonGroupHolder, through which the back-click listener
 * reaches the preview activity.
 */
package app.image.preview;

public final class ImagePreviewWrapper implements ImagePreviewMarker {
    public final ButtonGroupHolder target;

    public ImagePreviewWrapper(ButtonGroupHolder target) {
        super();
        this.target = target;
    }
}
