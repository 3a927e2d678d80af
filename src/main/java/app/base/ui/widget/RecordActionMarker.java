/*
 * Empty marker interface; implementers gain only the type.
 */
package app.base.ui.widget;

public interface RecordActionMarker {
}
