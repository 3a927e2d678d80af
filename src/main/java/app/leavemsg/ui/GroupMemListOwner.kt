package app.leavemsg.ui

/** One mark-read request of a notice screen: [markAll] marks the whole type read. */
class GroupMemListOwner(@JvmField val activity: AbstractNoticeActivity, @JvmField val markAll: Boolean)
