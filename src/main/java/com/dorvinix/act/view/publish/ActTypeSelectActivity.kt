/*
 * Shows a list of activity categories and returns the one the user picks. initData reads the
 * category tree from the Room database on the IO dispatcher and hands the rows to the adapter on
 * the main dispatcher. Sub-type lists are kept in actTypeMapData and handed to the adapter through
 * the ActivityTypeProvider callback. The confirm button resolves the adapter's selected id against
 * that same map and returns the match under "rq_type_result_data".
 */
package com.dorvinix.act.view.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import app.team.adapter.ActTypeSelectAdapter
import app.team.adapter.ActivityTypeProvider
import com.dorvinix.act.model.ActTypeSelectModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActivityType
import app.image.preview.BaseActivity
import com.dorvinix.titlebarlib.CustomTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
* 活动分类选择页面
* */
class ActTypeSelectActivity : BaseActivity(R.layout.act_activity_type_select),ActivityTypeProvider{


    /**
     * Keyed by a top-level type's activityTypeId; an entry exists only for types whose query
     * returned at least one sub-type.
     */
    private val actTypeMapData by lazy { HashMap<String, List<ActivityType>>() }

    private val actTypeAdapter by lazy {
        ActTypeSelectAdapter(mContext).apply {typeProvider = this@ActTypeSelectActivity }
    }

    /**
     * An unknown superId gives an empty list; when limited, only the first limitCountSize entries
     * are returned, e.g. 12 sub-types with limit 8 give the first 8.
     */
    override fun getActivityTypeById(superId: String, typesLimited: Boolean, limitCountSize: Int): List<ActivityType> {
        if (typesLimited){
            return actTypeMapData[superId]?.subList(0,limitCountSize)?: listOf()
        }else{
            return actTypeMapData[superId]?: listOf()
        }
    }

    override fun initData() {
        // Both database queries run off the main thread; every adapter update is posted back to
        // Dispatchers.Main.
        launch(Dispatchers.IO) {
            val actTypeList = DatabaseFactory.getInstance().activityTypeDao().findActivityTypes("0")
            if (actTypeList.isEmpty()){
                launch(Dispatchers.Main) { setEmptyView() }
            }else{

                val childData = mutableListOf<ActTypeSelectModel>()

                for (actType in actTypeList){
                    // Each top-level type's own id is passed to the same query to fetch its
                    // sub-types.
                    val childList = DatabaseFactory.getInstance().activityTypeDao().findActivityTypes(actType.activityTypeId)
                    // A top-level type with no sub-types gets neither a row nor a map entry.
                    if (childList.isEmpty()){
                        continue
                    }
                    val actTypeSelectData = ActTypeSelectModel(actType)
                    // Rows with more than 8 sub-types are flagged, e.g. 9 gives true and 8 gives
                    // false, so the limited subList(0, 8) never runs past the list end.
                    actTypeSelectData.typesLimited = childList.size > 8
                    //填充 map
                    actTypeMapData[actType.activityTypeId] = childList
                    childData.add(actTypeSelectData)
                }

                //更新数据
                launch(Dispatchers.Main) {actTypeAdapter.setNewDataList(ArrayList<Any?>(childData))}

            }
        }

    }

    /*空视图显示*/
    private fun setEmptyView(){
        // The empty state is shown 180dp below the top of the list.
        actTypeAdapter.setEmptyStatus(marginTop = DimenUtils.dp2px(this, 180))
    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        AppUtils.setStatusBarColor(this)

        val titleBar = findViewById<CustomTitleBar>(R.id.actTypeTitleBar)

        //添加左侧返回按钮
        val backBtn = titleBar.addLeftBackImageButton()
        backBtn.setOnClickListener { onBackPressed() }

        //添加确定按钮
        val check = titleBar.addRightTextButton("确定")
        check.setOnClickListener {
            val adapter = actTypeAdapter

            // The result is null when nothing is selected or no sub-type with the selected id is
            // found.
            val actType:ActivityType? =
                if (adapter.lastSelectedPosition==-1||adapter.lastSelectedId.isBlank()||adapter.typeProvider==null){
                    null
                }else{
                    val childModel = adapter.dataList[adapter.lastSelectedPosition] as ActTypeSelectModel
                    // The lookup uses the row's own typesLimited, so it searches the same list
                    // that getActivityTypeById gives for that row.
                    adapter.typeProvider!!.getActivityTypeById(childModel.activityType.activityTypeId,childModel.typesLimited,8).firstOrNull { it.activityTypeId == adapter.lastSelectedId }
                }

            // With no match, no result is set before the page closes.
            if (actType!=null){
                setResult(Activity.RESULT_OK, Intent().putExtra("rq_type_result_data",actType))
            }

            // The page closes whether or not a type was chosen.
            onBackPressed()
        }

        val actTypeList = findViewById<RecyclerView>(R.id.actTypeList).apply {
            AppUtils.disableOverScroll(this)
            layoutManager = LinearLayoutManager(mContext)
            adapter = actTypeAdapter
        }
    }


    companion object {

        /**
         * The result comes back to the fragment's onActivityResult under the given request code.
         */
        @JvmStatic
        fun launchForResult(fragment: Fragment, rqProductType: Int) {
            val intent = Intent(fragment.activity, ActTypeSelectActivity::class.java)
            fragment.startActivityForResult(intent, rqProductType)
        }

    }
}
