/*
 * Shows a city's activity list as ViewPager pages, with a two-level activity-type filter menu. The
 * city code and the starting type id come from the intent extras that start writes. initData
 * observes activity types from the Room database through ActTypeListObserver. getChildActTypes
 * fills childActTypeMapData with each first-level type's children on the IO dispatcher. The filter
 * menu's handlers reach this activity's shared fields, and listFilterViewModel gives them the view
 * model of the visible page.
 */
package com.dorvinix.act.view.list

import app.util.AppUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dorvinix.act.R
import com.dorvinix.act.view.search.ActSearchActivity
import act.publish.viewmodel.ActListFragmentViewModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActivityType
import app.image.preview.BaseActivity
import app.act.list.callback.ActTypeListObserver
import app.act.list.callback.FilterSelectionHandler
import app.act.list.callback.FilterSourceFactory
import app.filter.popup.BasePopupContainer
import app.filter.popup.PopupListModel
import common.ext.clickWithTrigger
import kotlinx.android.synthetic.main.act_activity_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 活动列表
 */
class ActListActivity : BaseActivity(R.layout.act_activity_list) {

    companion object {
        private const val ACT_LIST_CITY_CODE_KEY = "act_list_city_code"
        private const val ACT_LIST_START_ID = "act_list_start_id"
        /**
         * Both extras go under private keys; currentCityCode and actStartId read them back lazily
         * on first access.
         */
        fun start(mContext: Context, cityCode: String, defaultId: String) {
            val i = Intent(mContext, ActListActivity::class.java)
            i.putExtra(ACT_LIST_CITY_CODE_KEY, cityCode)
            i.putExtra(ACT_LIST_START_ID, defaultId)
            mContext.startActivity(i)
        }
    }

    @JvmField
    val TAG = "ActListActivity"


    /**
     * 第一层筛选选择活动
     */
    @JvmField
    var firstLevelSelectedTypeId = ""

    /**
     * 缓存map，key为"f"加ViewPager页面位置，value为具体的viewModel
     */
    val actListFragmentViewModels = HashMap<String, ActListFragmentViewModel>()

    /**
     * 子活动类型数据
     */
    val childActTypeMapData: java.util.HashMap<String, MutableList<ActivityType>> by lazy { HashMap<String, MutableList<ActivityType>>() }

    /**
     * Gives an empty string when the extra is missing, so the value is never null.
     */
    val currentCityCode: String by lazy {
        intent.getStringExtra(ACT_LIST_CITY_CODE_KEY) ?: ""
    }

    /**
     * 第一层数据，默认是全部
     */
    val firstLevelActTypes: ArrayList<ActivityType> by lazy {
        // Holds one entry with an empty id, which stands for all types and matches the empty
        // default of firstLevelSelectedTypeId.
        ArrayList<ActivityType>().apply {
            add(
                ActivityType(
                    activityTypeId = "",
                    name = "全部"
                )
            )
        }
    }

    /**
     * 开始显示的活动分类
     */
    val actStartId: String? by lazy { intent.getStringExtra(ACT_LIST_START_ID) }


    /**
     * 获取当前页面操作的viewModel
     */
    val listFilterViewModel: ActListFragmentViewModel?
        get() {
            // The key is "f" plus the current page index, so page 2 looks up "f2". The getter
            // returns null if no view model was stored under that key.
            val mCurrentPos = actListViewPager.currentItem
            val k = "f$mCurrentPos"
            return actListFragmentViewModels[k]
        }


    override fun initData() {
        // 活动类型
        DatabaseFactory.getInstance()
            .activityTypeDao().getActivityTypes().observe(this, ActTypeListObserver(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.appBlack)
        AppUtils.setStatusBarColor(this)
        actListTitleBar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        actListTitleBar.addRightImageButton(
            R.drawable.ic_title_add,
            1,
            actListTitleBar.defaultDrawableRightImageButtonScaleType
        ).setOnClickListener {
            // Opens the "/act/publish" route through ARouter.
            ARouter.getInstance().build("/act/publish").navigation(mContext)
        }
        // The handler objects are cast to the function types the filter menu takes. The
        // suppression silences the unchecked generic cast warning.
        @Suppress("UNCHECKED_CAST")
        filterMenu.setSelectedCallback(FilterSelectionHandler(this) as (Int, List<PopupListModel>) -> Unit)
        @Suppress("UNCHECKED_CAST")
        filterMenu.setGenerateCallback(FilterSourceFactory(this) as (Int) -> BasePopupContainer<*>)
    }


    /**
     * 子活动类别查询
     */
    fun getChildActTypes(firstLevelTypes: List<ActivityType>) {
        // Database queries run on the IO dispatcher. Each first-level type gets one map entry
        // keyed by its id, and a repeated id overwrites the earlier list.
        launch(Dispatchers.IO) {
            for (item in firstLevelTypes) {
                val data = DatabaseFactory.getInstance()
                    .activityTypeDao()
                    .findActivityTypes(item.activityTypeId)
                val d = ArrayList<ActivityType>()
                // The "all" entry reuses the parent's id, so a parent with two children yields a
                // list of three.
                d.add(ActivityType(activityTypeId = item.activityTypeId, name = "全部"))
                d.addAll(data)
                // Drops spare capacity, since the list is not changed after it is stored.
                d.trimToSize()
                childActTypeMapData[item.activityTypeId] = d
            }
        }
    }

    override fun initListener() {
        homeSearchView.clickWithTrigger {
            val intent = Intent(this@ActListActivity, ActSearchActivity::class.java)
            // Starts a shared-element transition from homeSearchView under the name "act_search".
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this@ActListActivity, homeSearchView, "act_search")
            startActivity(
                intent,
                options.toBundle()
            )
        }
    }
}
