/*
 * A pair of latitude and longitude, both 0.0 by default.
 */
package core.geo.model

data class Coordinate(var latitude: Double = 0.0, var longitude: Double = 0.0) {
    interface CoordinateListener
}
