/*
 * Reports a refresh to the listener as onGroupMsgNoticeClicked, if one is set.
 */
package app.act.detail.widget

internal fun GroupListMyGroupView.refreshHandler() {
    this.onGroupListMyGroupViewListener?.onGroupMsgNoticeClicked()
}
