/*
 * Starts the location client when data loads and keeps the latest successful fix. On confirm it
 * returns that fix's point, the typed address and the fix's city code as the activity result.
 * Failed fixes are dropped, so until one fix succeeds the confirm button does nothing. The
 * companion getters read the result back from the returned Intent. The location client is released
 * in onDestroy before the base class runs.
 */
package com.dorvinix.baselibrary.map.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.image.preview.BaseActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.dorvinix.act.R

/**
 * 选择地点: locates the device, lets the user name the place, and hands back the point, the
 * address and the city code.
 */
class ChooseMapAddrActivity : BaseActivity(R.layout.activity_choose_map_addr) {

    private var location: AMapLocation? = null

    private val client by lazy { AMapLocationClient(applicationContext) }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        client.setLocationListener { located ->
            if (located.errorCode != AMapLocation.LOCATION_SUCCESS) return@setLocationListener
            location = located
            val address = findViewById<EditText>(R.id.chooseAddrText)
            // Fills in the city only while the field is empty, so a later fix never overwrites
            // what the user typed.
            if (address.text.isBlank()) address.setText(located.city)
        }
        findViewById<Button>(R.id.chooseAddrConfirm).setOnClickListener {
            val located = location ?: return@setOnClickListener
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(RESULT_POINT, LatLonPoint(located.latitude, located.longitude))
                .putExtra(RESULT_ADDRESS, findViewById<EditText>(R.id.chooseAddrText).text.toString())
                .putExtra(RESULT_CITY_CODE, located.cityCode))
            finish()
        }
    }

    override fun initData() {
        client.startLocation()
    }

    override fun onDestroy() {
        client.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val RESULT_POINT = "result_lat_lon_point"
        private const val RESULT_ADDRESS = "result_address"
        private const val RESULT_CITY_CODE = "result_city_code"

        @JvmStatic
        fun getLatLonPoint(data: Intent?): LatLonPoint? = data?.getParcelableExtra(RESULT_POINT)

        @JvmStatic
        fun getAddress(data: Intent?): String = data?.getStringExtra(RESULT_ADDRESS) ?: ""

        @JvmStatic
        fun getCityCode(data: Intent): String = data.getStringExtra(RESULT_CITY_CODE) ?: ""
    }
}
