/*
 * Shows a paged list of the people who applied to one activity, in a RecyclerView inside a
 * pull-to-refresh layout. initData first reads the logged-in user's phone from the local database,
 * then requests the first page. Refresh, load-more and login changes all lead into getActMembers,
 * which passes each result to a callback object built around this activity. A follow-record
 * observer patches rows whose follow state changed elsewhere and then empties that record table.
 * The companion exposes private members as static methods that take the activity as an argument.
 */
package com.dorvinix.act.view.detail

import act.detail.callbacks.EmptyNetErrorShower
import act.detail.callbacks.FollowStatusApplier
import act.detail.callbacks.FollowStatusUpdate
import act.detail.callbacks.ItemChangedNotifier
import act.detail.callbacks.ListItemRefresher
import act.detail.callbacks.LoadingButtonReset
import act.detail.callbacks.LoadingGroupHider
import act.detail.callbacks.ApplyListLoadHandler
import act.detail.callbacks.RefreshLayoutFinisher
import act.detail.callbacks.OuterRefHolder
import act.detail.callbacks.NextPageLoader
import app.team.adapter.ApplyPersonAdapter
import app.api.ActService
import app.api.error.ApiClient
import app.api.service.FollowApi
import app.image.preview.BaseActivity
import app.update.tools.PreferenceDelegate
import app.util.AppUtils
import app.api.error.request
import app.api.error.ApiException
import act.detail.callbacks.GroupMemListOwner
import android.content.Context
import app.widget.dialog.loading.LoadingDialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.model.PageInfo
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.titlebarlib.CustomTitleBar
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routed screen that needs the "intent_act_id" extra and reads "act_status" and "act_user_id" when
 * they are present.
 */
@Route(path = "/act/applyList", extras = 2)
class ActApplyPersonListActivity : BaseActivity(R.layout.activity_sign_up_person) {

    private var bindPhoneDialog: BasePopupView? = null

    /** The dialog shown while the applicant's number is fetched for a call. */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Returns the shared adapter, and builds it if this is the first access.
     */
    fun getSignUpAdapter2() = signUpAdapter

    /**
     * getActMembers dereferences this with !!, so opening the screen without the extra throws on
     * the first load.
     */
    private val activityId: String? by lazy { intent.getStringExtra("intent_act_id") }

    /**
     * 当前使用的城市代码
     */
    private var currentCityCode:String by PreferenceDelegate("current_city_code",
        "028"
    )

    /**
     * Falls back to -1 when the extra is absent, and is passed to the adapter unchanged.
     */
    private val actStatus by lazy { intent.getIntExtra("act_status", -1) }

    private val actUserId by lazy { intent.getStringExtra("act_user_id") ?: "" }

    /**
     * Built once per activity instance. The first argument is true only when the activity's user
     * id equals the current user's id. The listener and loader wrap this activity so the adapter
     * can call back into it.
     */
    private val signUpAdapter by lazy {
        ApplyPersonAdapter(actUserId == AppUtils.getUserId(), actStatus, mContext).also {
            it.listener = OuterRefHolder(GroupMemListOwner(this))
            it.loader = NextPageLoader(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1024 that returns RESULT_OK with data is handled. A missing
        // "result_upd_phone" extra changes nothing.
        if (requestCode == 1024&&resultCode == RESULT_OK&&data!=null){
            data.getStringExtra("result_upd_phone")?.also {
                // 手机号更新成功后刷新列表
                signUpAdapter.phone = it
                // Redraws the whole list, because the stored phone is adapter-wide rather than
                // tied to one row.
                signUpAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        launch {
            // Suspends until the phone lookup ends or login is found absent, so the first page is
            // requested only after the adapter has the phone.
            suspendCoroutine<Boolean> { continuation ->
                if (AppUtils.isLogin()){
                    // The database read runs on IO. It resumes the outer coroutine, which then
                    // continues to refreshSignUpList.
                    launch(Dispatchers.IO) {
                        DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())?.also {
                            signUpAdapter.phone = it.phone!!
                        }
                        continuation.resume(true)
                    }
                }else{
                    continuation.resume(true)
                }
            }
            refreshSignUpList()
        }
    }

    private fun refreshSignUpList() {
        // Resets the adapter's paging state, then asks for the list again with a fresh PageInfo.
        signUpAdapter.resetState()
        getActMembers(PageInfo())
    }

    override fun initListener() {
        findViewById<CstmSmartRefreshLayout>(R.id.signUpRefresh).setOnRefreshListener(object : OnRefreshListener {
            /**
             * Refresh listener that reloads
             * the first page unless a load is running
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // While a load is already running, only the spinner is stopped, so two first-page
                // requests never overlap.
                if (signUpAdapter.isRefreshing){
                    AppUtils.finishRefresh(refreshLayout)
                }else{
                    refreshSignUpList()
                }
            }
        })

        findViewById<CstmSmartRefreshLayout>(R.id.signUpRefresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            /**
             * Refresh listener for cases
             * in which the next page should be loaded
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested only when the adapter reports more data and no load
                // is running. In every other case the load-more spinner is stopped.
                if (!signUpAdapter.isNoMoreData()&&!signUpAdapter.isRefreshing){
                    getActMembers(findViewById<CstmSmartRefreshLayout>(R.id.signUpRefresh).pageInfo.nextPrePageInfo())
                }else{
                    AppUtils.finishRefresh(refreshLayout)
                }
            }
        })

        // Reacts to follow changes recorded in the database while this screen is started.
        DatabaseFactory.getInstance().userFollowRecordDao().getLiveRecords().observe(this, Observer {
            // 当满足更新条件并且存在更新数据时
            if(!it.isNullOrEmpty()){
                // Every change is checked against every row, so one user appearing in several rows
                // updates each of them.
                it.forEach { change_item ->
                    signUpAdapter.dataList.forEachIndexed { index, baseUserModel ->
                        if (baseUserModel.userId == change_item.userId){
                            // 集合中存在同一用户，修改数据后对特定位置进行局部刷新
                            baseUserModel.copyNewFollowType(change_item)
                            // The row index is offset by the header count. For example, with one
                            // header, data index 3 maps to adapter position 4. The model is passed
                            // as the payload for a partial rebind.
                            signUpAdapter.notifyItemChanged(signUpAdapter.getHeaderCount() + index,baseUserModel)
                        }
                    }
                }
            }
            // 发起数据处理任务
            GlobalScope.launch(Dispatchers.IO) {
                // Runs after every emission, including an empty one, so a record is applied at
                // most once.
                DatabaseFactory.getInstance().userFollowRecordDao().deleteAll()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        findViewById<CustomTitleBar>(R.id.signUpTitle).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        findViewById<RecyclerView>(R.id.signUpList).also {
            // The list's own size stays fixed as rows change.
            it.setHasFixedSize(true)
            it.adapter = signUpAdapter
        }
    }

    override fun onLoginInOut() {
        super.onLoginInOut()
        // Clears the rows. autoRefresh then triggers the refresh listener above, which reloads the
        // first page for the new login state.
        signUpAdapter.setData(arrayListOf())
        findViewById<CstmSmartRefreshLayout>(R.id.signUpRefresh).autoRefresh()
    }

    /**
     * Requests up to 20 members per page, using the query time and page number from pageInfo.
     * Success, completion and error are handled by callback objects built around this activity.
     */
    private fun getActMembers(pageInfo: PageInfo) {
        request {
            call = ApiClient.create(ActService::class.java)
                    .getActivityMembers(activityId!!,
                            pageInfo.qTime,
                            20,
                            pageInfo.page
                    )
            onSuccess = ApplyListLoadHandler(this@ActApplyPersonListActivity) as (Any?, String?) -> Unit
            onComplete = RefreshLayoutFinisher(this@ActApplyPersonListActivity) as () -> Unit
            onError = EmptyNetErrorShower(this@ActApplyPersonListActivity) as (ApiException) -> Unit
        }
    }

    /**
     * Sends a follow request and requires login. The callbacks receive the row position and model.
     * The button group is held weakly, so the pending request does not keep that view alive.
     */
    private fun addFollower(position: Int, userInfo: BaseUserModel,loadingButtonGroup:WeakReference<LoadingButtonGroup>){
        request {
            call = ApiClient.create(FollowApi::class.java)
                    .follow(AppUtils.getUserId(), userInfo.userId)
            needLogin = true
            onSuccess = FollowStatusUpdate(this@ActApplyPersonListActivity, position, userInfo) as (Any?, String?) -> Unit
            onError= ItemChangedNotifier(this@ActApplyPersonListActivity, position, userInfo) as (ApiException) -> Unit
            onComplete= LoadingGroupHider(loadingButtonGroup) as () -> Unit
        }
    }

    /**
     * Mirrors addFollower with an unfollow request. Each outcome has its own handler, and the
     * weakly held button group is reset on completion.
     */
    private fun deleteFollower(position: Int, userInfo: BaseUserModel,loadingButtonGroup:WeakReference<LoadingButtonGroup>){
        request {
            call = ApiClient.create(FollowApi::class.java)
                    .unfollow(AppUtils.getUserId(), userInfo.userId)
            needLogin = true
            onSuccess = FollowStatusApplier(this@ActApplyPersonListActivity, position, userInfo) as (Any?, String?) -> Unit
            onError = ListItemRefresher(this@ActApplyPersonListActivity, position, userInfo) as (ApiException) -> Unit
            onComplete= LoadingButtonReset(loadingButtonGroup) as () -> Unit
        }
    }

    /**
     * Static entry points that give code outside the class access to the activity's private
     * adapter, context, city code and request methods.
     */
    companion object {
        @JvmStatic
        fun chooseAdapter(activity: ActApplyPersonListActivity) = activity.signUpAdapter

        @JvmStatic
        fun pageContext(activity: ActApplyPersonListActivity) = activity.mContext

        @JvmStatic
        fun contextOf(activity: ActApplyPersonListActivity): Context = activity.mContext

        @JvmStatic
        fun cityCodeOf(activity: ActApplyPersonListActivity) = activity.currentCityCode

        @JvmStatic
        fun getActMembers(activity: ActApplyPersonListActivity, pageInfo: PageInfo) = activity.getActMembers(pageInfo)

        @JvmStatic
        fun addFollower(activity: ActApplyPersonListActivity, position: Int, userInfo: BaseUserModel, group: WeakReference<LoadingButtonGroup>) =
            activity.addFollower(position, userInfo, group)

        @JvmStatic
        fun deleteFollower(activity: ActApplyPersonListActivity, position: Int, userInfo: BaseUserModel, group: WeakReference<LoadingButtonGroup>) =
            activity.deleteFollower(position, userInfo, group)
    }
}
