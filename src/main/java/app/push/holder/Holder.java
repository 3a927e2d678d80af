/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.push.holder;

public final class Holder {
}
