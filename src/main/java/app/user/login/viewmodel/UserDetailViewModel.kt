package app.user.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by a user's detail page and its tab pages: the act counts of each user id, and the flags
 * TabSelectHandler flips when the first or second tab is selected again.
 */
class UserDetailViewModel : ViewModel() {

    val statisticsMap = MutableLiveData<HashMap<String, Statistics>>()

    val firstTabRefresh = MutableLiveData<Boolean>()

    val secondTabRefresh = MutableLiveData<Boolean>()

    /** 发起/参与的活动在各状态下的数量 */
    data class Statistics(
        val organizeAndEndNum: Int,
        val organizeAndIngNum: Int,
        val organizeAndNotStartedNum: Int,
        val organizeAndWaitCommentNum: Int,
        val joinAndEndNum: Int,
        val joinAndIngNum: Int,
        val joinAndNotStartedNum: Int,
        val joinAndWaitCommentNum: Int
    )
}
