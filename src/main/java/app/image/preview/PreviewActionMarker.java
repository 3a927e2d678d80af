/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.image.preview;

public interface PreviewActionMarker {
}
