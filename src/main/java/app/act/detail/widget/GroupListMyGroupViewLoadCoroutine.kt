/*
 * Reports a load to the listener as onMoreClicked, if one is set.
 */
package app.act.detail.widget

internal fun GroupListMyGroupView.loadHandler() {
    this.onGroupListMyGroupViewListener?.onMoreClicked()
}
