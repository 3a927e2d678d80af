/*
 * Declares ActionTag, an empty interface that has no members.
 */
package app.user.detail.coroutine;

public interface ActionTag {
}
