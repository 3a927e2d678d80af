package app.leavemsg.ui

/** One delete request of a notice screen: [deleteAll] deletes the whole type. */
class MemberListLoader(@JvmField val activity: AbstractNoticeActivity, @JvmField val deleteAll: Boolean)
