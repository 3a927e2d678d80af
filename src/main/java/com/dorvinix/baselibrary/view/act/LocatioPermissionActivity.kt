/*
 * Gets one location fix for its caller. If fine location is not yet granted, it asks for it first,
 * then locates once through LocationLiveData. EasyPermissions calls back onPermissionsGranted,
 * which starts locating, or onPermissionsDenied, which passes null to handleLocation.
 * handleLocation is the single exit: a location becomes a LocationResultModel extra under
 * result_location_model with RESULT_OK, null becomes RESULT_CANCELED, and the activity then
 * finishes.
 */
package com.dorvinix.baselibrary.view.act

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.image.preview.LocationResultObserver
import com.amap.api.location.AMapLocation
import com.dorvinix.baselibrary.R
import com.dorvinix.baselibrary.map.LocationLiveData
import com.dorvinix.baselibrary.model.LocationResultModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * 定位：先申请定位权限，再定位一次，把结果（result_location_model）交回启动者；
 * 拒绝或定位失败时以 RESULT_CANCELED 返回
 */
class LocatioPermissionActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * The lazy delegate builds the LocationLiveData only when startLocation first uses it, after
     * the permission is held.
     */
    private val locationLiveData by lazy { LocationLiveData(this, null, 2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
            startLocation()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_location), REQUEST_CODE, *PERMISSIONS)
        }
    }

    private fun startLocation() {
        // The observer is registered with this activity as its lifecycle owner before the request
        // starts.
        locationLiveData.observe(this, LocationResultObserver<Any>(this))
        locationLiveData.startLocation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the raw result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        handleLocation(this, null)
    }

    companion object {
        /**
         * This code goes only to EasyPermissions' own request and is separate from the requestCode
         * the caller passes to start.
         */
        private const val REQUEST_CODE = 500
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), LocatioPermissionActivity::class.java), requestCode)
        }

        /**
         * The context must be an Activity; the cast fails for any other Context.
         */
        @JvmStatic
        fun start(context: Context, requestCode: Int) {
            (context as Activity).startActivityForResult(Intent(context, LocatioPermissionActivity::class.java), requestCode)
        }

        @JvmStatic
        fun handleLocation(activity: LocatioPermissionActivity, location: AMapLocation?) {
            if (location != null) {
                // Null city code or city name from the location become empty strings.
                val model = LocationResultModel(
                    lat = location.latitude,
                    lng = location.longitude,
                    cityCode = location.cityCode ?: "",
                    cityName = location.city ?: ""
                )
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("result_location_model", model))
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
            }
            activity.finish()
        }
    }
}
