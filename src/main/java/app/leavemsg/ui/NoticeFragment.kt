/*
 * Shows the user's notice categories in a list whose adapter is created lazily and attached to the
 * recycler view in initView. The same getNewsClassify request, keyed by the current user id, is
 * sent each time the fragment resumes and each time the user pulls to refresh. Its success, error
 * and completion callbacks are each built around a ViewModelBinder that wraps this fragment.
 * Tapping a row opens a detail screen chosen by the item's type.
 */
package app.leavemsg.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.base.fragment.LazyLoadFragment
import com.dorvinix.user.R
import app.user.network.api.UserMessageApiHolder
import com.dorvinix.user.view.mine.message.adapter.NoticeAdapter
import app.user.notice.diff.NewsItem as NoticeModel
import app.api.error.request
import com.dorvinix.user.view.mine.message.DynamicNoticeActivity
import com.dorvinix.user.view.mine.message.GroupNoticeActivity
import com.dorvinix.user.view.mine.message.SystemNoticeActivity
import app.user.ui.decoration.SpacingDecoration
import com.dorvinix.user.vm.MineMessageViewModel
import app.util.AppUtils
import kotlinx.android.synthetic.main.user_fragment_message_notice.*

class NoticeFragment : LazyLoadFragment(R.layout.user_fragment_message_notice) {

    // Created on first access, whether from initView, initListener or adapterOf, so all of them
    // share one instance.
    val mAdapter: NoticeAdapter by lazy { NoticeAdapter() }
    lateinit var vm: MineMessageViewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the category list is requested again whenever the user returns
        // to this screen, not only on first load.
        request {
            call = UserMessageApiHolder.INSTANCE.getNewsClassify(AppUtils.getUserId())
            onSuccess = NewsCountsHandler(ViewModelBinder(this@NoticeFragment)) as (Any?, String?) -> Unit
            onError = EmptyViewHandler(ViewModelBinder(this@NoticeFragment))
            onComplete = ActUserClickAction(ViewModelBinder(this@NoticeFragment)) as () -> Unit

        }

    }

    // Sends the same request as onResume and is called by the pull-to-refresh listener.
    private fun observeData() {
        request {
            call = UserMessageApiHolder.INSTANCE.getNewsClassify(AppUtils.getUserId())
            onSuccess = NewsCountsHandler(ViewModelBinder(this@NoticeFragment)) as (Any?, String?) -> Unit
            onError = EmptyViewHandler(ViewModelBinder(this@NoticeFragment))
            onComplete = ActUserClickAction(ViewModelBinder(this@NoticeFragment)) as () -> Unit
        }
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            observeData()
        }
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NoticeModel

            // Type 0 opens SystemNoticeActivity, 1 opens DynamicNoticeActivity and 2 opens
            // GroupNoticeActivity; any other value returns from the listener, so no activity is
            // started.
            val intent = when (item.type) {
                0 -> {
                    Intent(mContext, SystemNoticeActivity::class.java)
                }
                1 -> {
                    Intent(mContext, DynamicNoticeActivity::class.java)
                }
                2 -> {
                    Intent(mContext, GroupNoticeActivity::class.java)
                }
                else -> return@OnItemClickListener
            }
            startActivity(intent)
        })

    }

    override fun initView(bundle: Bundle?) {
        // ViewModelProviders.of(mContext) scopes the view model to mContext rather than to this
        // fragment, so any other code that asks the same owner gets the same instance.
        vm = ViewModelProviders.of(mContext).get(MineMessageViewModel::class.java)
        noticeRecyclerView.addItemDecoration(SpacingDecoration())
        mAdapter.bindToRecyclerView(noticeRecyclerView)
    }


    override fun lazyLoad() {
        mAdapter.setEmptyView(AppUtils.createEmptyView(mContext))
    }

    /** Hands the fragment to its request callbacks. */
    class ViewModelBinder(@JvmField val fragment: NoticeFragment)

    companion object {
        @JvmStatic
        fun adapterOf(fragment: NoticeFragment): NoticeAdapter = fragment.mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
