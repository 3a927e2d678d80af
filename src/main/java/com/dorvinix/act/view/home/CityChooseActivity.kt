/*
 * Shows the cities stored in the local Room database as a two-column grid. initView sets the dark
 * window background, the grid layout and the adapter. initData reads every city on the IO
 * dispatcher and passes the result to the adapter on the main dispatcher. Both the adapter and a
 * footer view are built lazily, on first access. The footer is a label in a black frame, 69dp
 * tall, whose click runs BackPressHandler.
 */
package com.dorvinix.act.view.home

import app.home.baseinfo.coroutine.CitySelectResultAction
import app.common.util.DimenUtils
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvinix.act.R
import app.home.baseinfo.coroutine.BackPressHandler
import app.home.baseinfo.coroutine.ImageSpanSizeLookup
import app.team.adapter.CityImageAdapter
import com.dorvinix.baselibrary.room.model.CityModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.image.preview.BaseActivity
import common.ext.clickWithTrigger
import app.util.AppUtils
import kotlinx.android.synthetic.main.activity_city_choose.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityChooseActivity : BaseActivity(R.layout.activity_city_choose) {

    /**
     * Built once, on first access, and it needs mContext, so it must not be read before the
     * activity has a context.
     */
    private val cityChooseFooterView by lazy {
        val cityChooseTv = TextView(mContext)
        cityChooseTv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        cityChooseTv.text = "更多城市"
        cityChooseTv.setTextColor(AppUtils.getColor(R.color.white))
        cityChooseTv.textSize = 13f
        AppUtils.setLeftDrawable(cityChooseTv, AppUtils.getDrawable(R.drawable.city_ic_more_city))

        FrameLayout(mContext).also { flFragment ->
            flFragment.setBackgroundColor(AppUtils.getColor(R.color.black))
            flFragment.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(flFragment.context, 69)
                )

            flFragment.addView(cityChooseTv)

            // clickWithTrigger wraps the click, and BackPressHandler receives both the activity
            // and the label.
            flFragment.clickWithTrigger { BackPressHandler(this, cityChooseTv).onBackPress() }
        }
    }

    override fun initData() {
        // Read the cities in the background, then fill the list on the main thread
        launch(Dispatchers.IO) {

            val cityList = DatabaseFactory.getInstance().cityDao().getAllCities()
            launch(Dispatchers.Main) {
                // A null result and an empty list both show the empty view.
                if (cityList.isNullOrEmpty()) {
                    cityChooseAdapter.setEmptyStatus()
                } else {
                    // The list is copied into a new ArrayList, so the adapter holds its own
                    // mutable copy of the DAO result.
                    cityChooseAdapter.setNewDataList(ArrayList(cityList))
                }
            }
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.appBlack)
        cityChooseList.layoutManager = GridLayoutManager(mContext, 2)
        // The first read of cityChooseAdapter, here or in initData, creates the adapter and sets
        // its click callback and span lookup.
        cityChooseList.adapter = cityChooseAdapter

        titleBack.clickWithTrigger {
            onBackPressed()
        }
    }

    override fun initListener() {
    }


    private val cityChooseAdapter by lazy {
        CityImageAdapter(mContext).also {
            // The CitySelectResultAction built for this activity is cast to a callback that takes
            // a CityModel and an Int.
            it.mItemClickCallback = CitySelectResultAction(this) as (CityModel, Int) -> Unit
            it.cstmSpanSizeLookup = ImageSpanSizeLookup()
        }
    }
}
