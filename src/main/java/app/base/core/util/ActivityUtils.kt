package app.base.core.util

import android.app.Activity
import app.util.AppUtils
import com.dorvinix.act.R
import com.yalantis.ucrop.UCrop
import pub.devrel.easypermissions.EasyPermissions

/** A screen's asks: permissions with a rationale from the resources, and its crop settings. */
object ActivityUtils {

    @JvmStatic
    fun requestPermissions(host: Activity, rationale: Int, requestCode: Int, vararg permissions: String) =
        EasyPermissions.requestPermissions(host, host.getString(rationale), requestCode, *permissions)

    /** The app's colours on the crop screen; the crop itself is free. */
    @JvmStatic
    fun getCropOptions(host: Activity) = UCrop.Options().apply {
        setToolbarColor(AppUtils.getColor(R.color.appStatusBar))
        setStatusBarColor(AppUtils.getColor(R.color.appStatusBar))
        setActiveWidgetColor(AppUtils.getColor(R.color.colorAccent))
        setToolbarWidgetColor(AppUtils.getColor(R.color.appBlack))
    }
}
