/*
 * Empty interface that declares no methods for implementers to provide.
 */
package act.detail.callbacks;

public interface ReservedMarkerInterface {}
