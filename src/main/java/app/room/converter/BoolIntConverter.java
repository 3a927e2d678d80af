/*
 * Turns true into 1 and false into 0 so a boolean can be bound as an SQLite integer.
 */
package app.room.converter;

public final class BoolIntConverter {
    public final int toInt(boolean bool) {
        return bool ? 1 : 0;
    }
}
