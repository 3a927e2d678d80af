/*
 * Lists the two outcomes a location attempt can have.
 */
package app.core.base.location;

public enum LocationStatus {
    SUCCESS,
    FAILED;

    private LocationStatus() {
    }
}
