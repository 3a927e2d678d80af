/*
 * Callbacks that a host implements for the header's two tappable parts.
 */
package app.act.detail.widget

/**
 * 门会列表头部“我的门会”：更多（我的门会列表）与门会消息
 */
interface OnGroupListMyGroupViewListener {
    fun onMoreClicked()

    fun onGroupMsgNoticeClicked()
}
