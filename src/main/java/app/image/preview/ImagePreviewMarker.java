/*
 * Empty marker interface; ImagePreviewBackListener casts instances of it to ImagePreviewWrapper.
 */
package app.image.preview;

public interface ImagePreviewMarker {
}
