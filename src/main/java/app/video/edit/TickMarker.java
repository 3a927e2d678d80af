/*
 * Declares an empty interface with no methods, used only as a type tag.
 */
package app.video.edit;

public interface TickMarker {
}
