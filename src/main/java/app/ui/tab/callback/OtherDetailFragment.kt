/*
 * Shows another user's profile page on top of the shared user-detail base fragment. initView
 * resolves the user id from saved state or arguments. initData then either renders a passed-in
 * UserInfoModel at once or requests the profile, with UpdateUserInfo and ShowToast as the
 * callbacks. setViewData fills the header, stores the user's statistics in the view model's map
 * and sets the follow and message buttons through checkFollow, which switches between mutual,
 * one-way and not-followed states. Nested handlers and companion helpers give callbacks outside
 * the class access to private members.
 */
package app.ui.tab.callback

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.login.interceptor.api.IOtherDetail
import com.alibaba.android.arouter.launcher.ARouter
import app.user.detail.coroutine.BaseUserDetailFragment
import app.user.login.viewmodel.UserDetailViewModel
import app.api.error.AccountRequest
import app.user.network.api.UserProfileApiHolder
import app.util.AppUtils
import app.api.error.request
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.baselibrary.model.UserInfoModel
import com.dorvinix.baselibrary.router.providerImp.IIMProvider
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.rclib.RCImageView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.view.otherDetail.OtherAvatarPreviewActivity
import java.util.HashMap
import java.util.Locale
import app.api.error.ApiException
import kotlinx.coroutines.cancelChildren

@Route(path = "/user/otherUserFragment")
class OtherDetailFragment : BaseUserDetailFragment(), IOtherDetail {

    /**
     * Public field so outside callbacks can read it; an empty string means no user is known, and
     * loadUserData then sends nothing.
     */
    @JvmField var userId: String = ""

    /**
     * Null when there are no arguments or the parcelable under "user_model" is not a
     * UserInfoModel, because of the safe cast.
     */
    private val argumentUserModel: UserInfoModel? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<Parcelable>("user_model") as? UserInfoModel
    }

    private val argumentUserId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("user_id")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A restored state only takes the saved id; otherwise the id comes from the arguments
        userId = if (savedInstanceState == null) {
            // An explicit "user_id" argument wins over the model's id; with neither present the id
            // becomes an empty string.
            argumentUserId ?: argumentUserModel?.userId ?: ""
        } else {
            savedInstanceState.getString("save_userId") ?: ""
        }
        // userId is assigned before super.initView, so any override the base calls during it, such
        // as userId(), already returns the resolved id.
        super.initView(savedInstanceState)
        requireView().findViewById<View>(R.id.otherBtnLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.messageTv).visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Same key that initView reads back when the fragment is recreated.
        outState.putString("save_userId", userId)
        super.onSaveInstanceState(outState)
    }

    override fun getFourthFragment(): Fragment = OtherEvaluateDetailFragment.newInstance(userId)

    override fun isMine() = false

    /**
     * Four tab titles; getFourthFragment supplies the fragment behind the last one.
     */
    override fun tabArray(): Array<String> = arrayOf("发布的", "参与的", "视频", "评论")

    override fun userId(): String = userId

    @SuppressLint("SetTextI18n")
    fun setViewData(userModel: UserInfoModel) {
        requireView().findViewById<CustomTitleBar>(R.id.titleBar).setTitle(userModel.nickname)
        requireView().findViewById<TextView>(R.id.nickNameTv).text = userModel.nickname
        ImageLoaderKt.`loadImageWhitFade$default`(requireView().findViewById<ImageView>(R.id.userBgIv), userModel.backgroundImgUrl, R.drawable.user_home_bg, null, 4)
        ImageLoaderKt.`loadAvatar$default`(requireView().findViewById<RCImageView>(R.id.avatarIv), userModel.avatarUrl, null, 2)
        // Kept so the avatar click in initListener can pass it to the preview screen.
        avatarUrl = userModel.avatarUrl
        requireView().findViewById<View>(R.id.messageTv).visibility = View.GONE
        // -1 is shown as a dash: followNumber 12 gives "12 关注", -1 gives "- 关注". Fans below work
        // the same way.
        requireView().findViewById<TextView>(R.id.followTv).text = if (userModel.followNumber == -1) "- 关注" else "${userModel.followNumber} 关注"
        requireView().findViewById<TextView>(R.id.fansTv).text = if (userModel.fansNumber == -1) "- 门徒" else "${userModel.fansNumber} 门徒"
        requireView().findViewById<UserRatingBar>(R.id.ratingBar).setRatingNum(CommonUtilsKt.halveSize(userModel.userStar))
        val statistics = UserDetailViewModel.Statistics(userModel.organizeAndEndNum,
                userModel.organizeAndIngNum,
                userModel.organizeAndNotStartedNum,
                userModel.organizeAndWaitCommentNum,
                userModel.joinAndEndNum,
                userModel.joinAndIngNum,
                userModel.joinAndNotStartedNum,
                userModel.joinAndWaitCommentNum)
        // The existing map is changed in place and then assigned back to value, so observers are
        // notified again. An entry for the same user id replaces the older one. With no map yet, a
        // new one holding only this user is set.
        vm.statisticsMap.value?.let {
            it[userModel.userId] = statistics
            vm.statisticsMap.value = it
        } ?: kotlin.run {
            val newMap = HashMap<String, UserDetailViewModel.Statistics>()
            newMap[userModel.userId] = statistics
            vm.statisticsMap.value = newMap
        }
        // isEdit is false, so the first render shows no follow or unfollow tip.
        checkFollow(userModel.focusRelationship, userModel.userAId, userModel.userBId, false)
        // Handlers are attached again on each setViewData call, for example when data arrives
        // after a passed-in model was shown.
        AppUtils.onClick(requireView().findViewById<LoadingButtonGroup>(R.id.followGroup), FollowClickHandler(this))
        AppUtils.onClick(requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn), block = ChatOrLoginClickHandler(this))
    }

    override fun titleTranslationY(offset: Float) {

    }

    /**
     * Uppercasing makes "each" or "Follow" match the constants below. isEdit only controls whether
     * a tip is shown after the change.
     */
    private fun checkFollow(followRelationship: String, focusId: String, beFocusId: String, isEdit: Boolean = false) {
        val relationship = followRelationship.uppercase(Locale.CHINA)
        // Loading stops before any branch, so the button leaves its loading state whatever the
        // relationship is.
        requireView().findViewById<LoadingButtonGroup>(R.id.followGroup).stopLoading()
        when {
            // Checked first, so a mutual follow wins no matter which ids are given.
            relationship == "EACH" -> {
                requireView().findViewById<AppCompatTextView>(R.id.followBtn).text = "互相关注"
                requireView().findViewById<LoadingButtonGroup>(R.id.followGroup).isChecked = true
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).isEnabled = true
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).visibility = View.VISIBLE
                if (isEdit) {
                    AppUtils.showFollowTip(mContext)
                }
                requireView().findViewById<AppCompatImageView>(R.id.menIv).setImageResource(R.drawable.user_home_avatar_men_followed)
            }
            // One-way counts as followed only when the current user is the follower. "FOLLOW" with
            // focusId equal to the current user id gives 已关注. "FOLLOW" where focusId is the other
            // user falls to the else branch.
            AppUtils.getUserId() == beFocusId && relationship == "FOLLOWED" ||
                    AppUtils.getUserId() == focusId && relationship == "FOLLOW" -> {
                requireView().findViewById<AppCompatImageView>(R.id.menIv).setImageResource(R.drawable.user_home_avatar_men_followed)
                requireView().findViewById<AppCompatTextView>(R.id.followBtn).text = "已关注"
                requireView().findViewById<LoadingButtonGroup>(R.id.followGroup).isChecked = true
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).isEnabled = true
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).visibility = View.VISIBLE
                if (isEdit) {
                    AppUtils.showFollowTip(mContext)
                }
            }
            else -> {
                // Any other value, including an empty string, clears the check and hides and
                // disables the message button.
                requireView().findViewById<AppCompatImageView>(R.id.menIv).setImageResource(R.drawable.user_home_avatar_men)
                requireView().findViewById<AppCompatTextView>(R.id.followBtn).text = "关注"
                requireView().findViewById<LoadingButtonGroup>(R.id.followGroup).isChecked = false
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).isEnabled = false
                requireView().findViewById<AppCompatTextView>(R.id.sendMsgBtn).visibility = View.GONE
                if (isEdit) {
                    AppUtils.showUnfollowTip(mContext)
                }
            }
        }
    }

    /**
     * Looked up through ARouter on first access. It is null if navigation returns something that
     * is not an IIMProvider.
     */
    private val imProvider: IIMProvider? by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().build("/im/service").navigation() as? IIMProvider
    }

    /**
     * Forwards to the same-named top-level FollowClickHandler in this package, which gets the
     * fragment to act on.
     */
    class FollowClickHandler(private val fragment: OtherDetailFragment) : (View) -> Unit {

        override fun invoke(view: View) {
            app.ui.tab.callback.FollowClickHandler(fragment).invoke(view)
        }

    }

    /**
     * Forwards to the top-level ChatOrLoginClickHandler with this fragment.
     */
    class ChatOrLoginClickHandler(private val fragment: OtherDetailFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            app.ui.tab.callback.ChatOrLoginClickHandler(fragment).invoke(view)
        }

    }

    private fun loadUserData(targetUserId: String) {
        // Without an id there is nothing to ask for, so no request is sent.
        if (targetUserId.isEmpty()) {
            return
        }
        request {
            // A new request is built on each call with the current time in milliseconds.
            call = UserProfileApiHolder.INSTANCE.getUserInfoPage(targetUserId, 0, 1, System.currentTimeMillis())
            // The callback objects are cast to the function shapes that request expects for
            // success and error.
            onSuccess = UpdateUserInfo(this@OtherDetailFragment) as (Any?, String?) -> Unit
            onError = ShowToast(this@OtherDetailFragment) as (ApiException) -> Unit
        }
    }

    @JvmField var fansNumber: Int = 0
    private var avatarUrl: String = ""

    /**
     * Only applied in initListener, so it must be set before that runs to take effect.
     */
    private var titleClickListener: View.OnClickListener? = null

    override fun setTitleBarClickListener(listener: View.OnClickListener) {
        this.titleClickListener = listener
    }

    override fun initData() {
        // A model passed in the arguments is shown directly and no network request is made.
        if (argumentUserModel != null) {
            setViewData(argumentUserModel!!)
        } else {
            loadUserData(userId)
        }
    }

    override fun initListener() {
        super.initListener()
        if (null != titleClickListener) {
            requireView().findViewById<CustomTitleBar>(R.id.titleBar).addLeftBackImageButton().setOnClickListener(titleClickListener)
        }
        AppUtils.onClick(requireView().findViewById<FrameLayout>(R.id.avatarLayout)) {
            val intent = Intent(mContext, OtherAvatarPreviewActivity::class.java)
            // The avatar layout is the shared element under the name "img" for the transition into
            // the preview activity.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext,
                    requireView().findViewById<FrameLayout>(R.id.avatarLayout), "img")
            intent.putExtra("avatarUrl", avatarUrl)
            // Passes the avatarUrl last stored by setViewData; if no data has been set yet, this
            // is an empty string.
            startActivity(intent, options.toBundle())
        }
    }

    companion object {
        /** Members that the Java callbacks of this page reach from outside the class. */
        @JvmStatic
        fun checkFollowOf(fragment: OtherDetailFragment, followRelationship: String, focusId: String, beFocusId: String, isEdit: Boolean) =
            fragment.checkFollow(followRelationship, focusId, beFocusId, isEdit)

        /**
         * Exposes the lazily resolved IM provider, so the first call through here triggers the
         * ARouter lookup.
         */
        @JvmStatic
        fun getImProvider2(fragment: OtherDetailFragment): IIMProvider? = fragment.imProvider

        /**
         * Gives outside callbacks the fragment's mContext for tips and navigation.
         */
        @JvmStatic
        fun getContextFor(fragment: OtherDetailFragment): Context = fragment.mContext
    }

    override fun onStop() {
        // Cancels running child coroutines, such as a pending profile request, so they do not
        // update views after stop. The context itself stays active, so later requests can still
        // start.
        coroutineContext.cancelChildren()
        super.onStop()
    }
}
