/*
 * Marker interface with no members; BaseLazyFragment implements it.
 */
package app.ui.base.fragment;

public interface LoadableView {
}
