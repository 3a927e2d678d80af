package app.leavemsg.ui

import com.dorvinix.user.model.UserNoticeModel

/** A group join application being answered: the group, the applicant and the notice that carried it. */
class DetailFragmentHolder(
    @JvmField val activity: AbstractNoticeActivity,
    @JvmField val groupId: String,
    @JvmField val userId: String,
    @JvmField val message: UserNoticeModel
)
