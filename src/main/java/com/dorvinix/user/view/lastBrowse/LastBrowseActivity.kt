/*
 * Shows the user's recently viewed records in a list that is fed by a database query, and opens a
 * detail page when certain entries are tapped. The title bar also gets a right-hand button that
 * opens a bottom sheet. `initView` creates the button and stores it in `editBtn`, which is
 * `lateinit`. `initListener` then attaches the click handler to it, so `initView` has to run
 * first.
 */
package com.dorvinix.user.view.lastBrowse

import app.util.AppUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView




import common.ext.clickWithTrigger

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import com.dorvinix.user.R
import com.dorvinix.user.model.RvRecentlyModel
import app.user.lastbrowse.LastBrowseClickListener
import app.user.lastbrowse.LastBrowseObserver
import app.user.lastbrowse.RecentSpacingDecoration

import kotlinx.android.synthetic.main.user_activity_last_browse.*

class LastBrowseActivity : BaseActivity(R.layout.user_activity_last_browse) {

    val mAdapter: LastBrowseRvAdapter by lazy {
        LastBrowseRvAdapter()
    }

    private val editDialogView by lazy {
        EditDialogView(mContext)
    }

    private lateinit var editBtn: Button

    override fun initData() {
        // The empty view appears whenever the adapter has no items, including before the first
        // query result arrives.
        mAdapter.setEmptyView(AppUtils.createEmptyView(this))

        // The record list is observed with this activity as the lifecycle owner, and
        // `LastBrowseObserver` handles each result.
        DatabaseFactory
                .getInstance()
                .actViewRecordDao()
                .getActViewRecords()
                .observe(this, LastBrowseObserver(this))
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val itemModel = adapter.getItem(position) as RvRecentlyModel

            // Only entries of type 1 and 2 open the activity detail page
            when (itemModel.type) {
                1, 2 -> {
                    // The entry's `activityId` is sent to the `/act/detail` route under the key
                    // `activity_id`. Any other type falls through `when` and does nothing.
                    val actModel = itemModel.model
                    ARouter
                            .getInstance()
                            .build("/act/detail")
                            .withString("activity_id", actModel.activityId)
                            .navigation()
                }
            }
        }

        editBtn.clickWithTrigger {
            showBottomDialog()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        AppUtils.setStatusBarColor(this, AppUtils.getColor(R.color.appDarkBlack))

        titleBar.addLeftBackImageButton().clickWithTrigger {
            onBackPressed()
        }

        // Assigning `editBtn` here is what lets `initListener` use it without throwing.
        editBtn = titleBar.addRightTextButton("编辑")

        recyclerView.addItemDecoration(RecentSpacingDecoration())

        mAdapter.bindToRecyclerView(recyclerView)
    }

    // The ok item dismisses the sheet first and runs the listener only once dismissal completes.
    // The cancel item only dismisses, and if no listener is set, ok just closes the sheet.
    private class EditDialogView(context: Context) : BottomPopupView(context) {
        private var okItemListener: ((view: View) -> Unit)? = null

        override fun getImplLayoutId(): Int = R.layout.user_dialog_last_browse_edit

        override fun onCreate() {
            super.onCreate()

            findViewById<TextView>(R.id.okItem).setOnClickListener {
                dismissWith {
                    okItemListener?.invoke(it)
                }
            }

            findViewById<TextView>(R.id.cancelItem).setOnClickListener {
                dismiss()
            }
        }

        fun setOkItemListener(okItemListener: (view: View) -> Unit) {
            this.okItemListener = okItemListener
        }
    }

    private fun showBottomDialog() {
        // The listener is set again on every show because the same lazily created sheet is reused.
        editDialogView.setOkItemListener(LastBrowseClickListener(this) as (View) -> Unit)

        XPopup.Builder(mContext)
                .asCustom(editDialogView)
                .show()
    }
}
