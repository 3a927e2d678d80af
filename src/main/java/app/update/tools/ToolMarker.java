/*
 * Declares an empty marker interface with no members in the update tools package.
 */
package app.update.tools;

public interface ToolMarker {}
