/*
 * Shows activity records as avatar markers on a map, with a bottom card and an info window for the
 * selected one. When the camera stops moving, a query is sent for the area around the map centre.
 * addMarker then brings the drawn markers in line with a list of models. Each marker carries a
 * MarkerInfoData whose isClick flag records whether it is selected. That flag is read and cleared
 * by both click handlers. markerBatch lets slow icon loads that belong to an older marker list be
 * dropped.
 */
package com.dorvinix.act.view.map

import app.image.load.ImageLoaderKt
import app.util.AppUtils
import app.click.CommonUtilsKt
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import app.act.map.request.MapQueryBuilder
import app.base.ui.widget.ActionSheetDialog.ActionSheetItem
import app.common.util.DimenUtils
import app.image.MarkerIconLoader
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.dorvinix.act.R
import com.dorvinix.act.view.detail.ActDetailActivity
import com.dorvinix.act.view.search.ActSearchActivity
import app.core.base.location.view.BaseMapActivity
import com.dorvinix.baselibrary.model.BaseActModel
import common.ext.clickWithTrigger
import app.api.error.request

import kotlinx.android.synthetic.main.act_activity_act_map.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActMapActivity :
    BaseMapActivity(R.layout.act_activity_act_map),
    AMap.OnMapClickListener,
    AMap.OnMarkerClickListener,
    AMap.InfoWindowAdapter {
    /**-----MapClickListener-----------------------------------------------------------------------**/
    override fun onMapClick(lng: LatLng?) {
        // Any tap on the map hides the card, then clears the selection on every on-screen marker.
        setBottomCardShow(false)
        aMap?.mapScreenMarkers?.forEach { marker ->
            marker.hideInfoWindow()
            (marker.`object` as MarkerInfoData?)?.apply {
                // Clearing the flag matters because onMarkerClick ignores a marker whose isClick
                // is already true.
                if (this.isClick) this.isClick = false

            }
        }
    }

    /**-----MarkerClickListener--------------------------------------------------------------------**/
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Every path returns true, telling the map that the click was handled here.
        if (marker == null) return true
        val markerInfoData = marker.`object` as MarkerInfoData? ?: return true
        val model = markerInfoData.actModel
        // Only an unselected marker is processed. Tapping the selected marker again does nothing
        // until a map tap or another marker clears its flag.
        if (!markerInfoData.isClick) {
            aMap?.mapScreenMarkers?.forEach { i ->
                val tagMarkerInfo =
                    i.`object` as MarkerInfoData? ?: return@forEach

                // Markers with the same activityId as the tapped one keep their info window and
                // flag; all other markers are deselected.
                if (tagMarkerInfo.actModel.activityId != model.activityId) {
                    i.hideInfoWindow()
                    if (tagMarkerInfo.isClick) tagMarkerInfo.isClick = false
                }
            }
            // The coordinates are compared exactly. A marker lying on the current location is left
            // without a card, but the other markers have already been cleared.
            if (marker.position.latitude == nowLatLng.latitude && marker.position.longitude == nowLatLng.longitude) {
                return true
            }
            ImageLoaderKt.`loadAvatar$default`(avatarIv, model.user.avatarUrl, null, 2)
            nickNameTv.text = model.user.nickname
            ImageLoaderKt.`loadImageWhitFade$default`(actIv, model.realCoverImage, 0, null, 6)
            titleTv.text = model.title
            userStartLayout.setRatingNum(CommonUtilsKt.halveSize(model.user.userStart))
            addressTv.text =
                "${model.address}  ${CommonUtilsKt.distanceToCurrentLocation(model.latitude, model.longitude)}"
            dateTv.text =
                AppUtils.formatDateRange(model.beginTime, model.endTime)
            priceTv.text = CommonUtilsKt.buildPriceTextPerPerson(model.payWay, model.fee)
            avatarStack.setAvatarUrls(model.member)
            actApplyNum.text = "${model.alreadyAttendNumber}/${model.maxMembersNum}(报名人数)"
            // isClick is false on this path, so the toggle sets it to true, and the card and info
            // window are shown.
            markerInfoData.isClick = !markerInfoData.isClick
            setBottomCardShow(markerInfoData.isClick)
            if (markerInfoData.isClick) marker.showInfoWindow() else marker.hideInfoWindow()
            if (markerInfoData.isClick) {
                // The card's click handler is replaced on each selection, so it opens the detail
                // screen for the latest model.
                bottomCardLayout.clickWithTrigger {
                    ActDetailActivity.start(this@ActMapActivity, model.activityId)
                }
            }
        }
        return true
    }

    /**-----other--------------------------------------------------------------------------------**/
    override fun mapView(): TextureMapView =
        mapView

    /**
     * Read once, on first access, from the extra that start() writes. It is null if the activity
     * was launched without that extra.
     */
    private val cityCodeIntent: String? by lazy { intent.getStringExtra("city_code") }
    /**
     * Holds only the hide animation, so setBottomCardShow can tell whether a hide is still running
     * and cancel it.
     */
    private var unShowAnimation: Animation? = null
    /**
     * Replaced on every camera stop by the longest screen side multiplied by the map scale.
     */
    private var centerRadius: Float = 1000f
    /**
     * The markers this screen has added. addMarker compares them by position against new results.
     */
    private val markerList = arrayListOf<Marker>()
    /**
     * Raised on every addMarker call. createNewMarker captures the value so that icons finishing
     * after a newer call are dropped.
     */
    private var markerBatch = 0

    override fun onCameraChange(p0: CameraPosition?) {
        super.onCameraChange(p0)
        // Any camera movement hides the card while the map moves.
        setBottomCardShow(false)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        super.onCameraChangeFinish(cameraPosition)
        var maxLength: Int
        // The map length that one screen pixel covers at the current zoom.
        val caculateScrollValue: Float = aMap!!.scalePerPixel
        val manager: WindowManager? = getSystemService(WINDOW_SERVICE) as? WindowManager
        // The first lookup takes the screen width. The second raises the value to the height if
        // the height is larger, so maxLength is the longest side, or 0 if no WindowManager is
        // available.
        maxLength = if (manager != null) {
            val outMetrics = Point()
            // getRealSize includes the system bar areas and needs API 17. getSize is the fallback
            // for older devices.
            if (Build.VERSION.SDK_INT >= 17) {
                manager.defaultDisplay.getRealSize(outMetrics)
            } else {
                manager.defaultDisplay.getSize(outMetrics)
            }
            outMetrics.x
        } else 0
        val manager1: WindowManager? = getSystemService(WINDOW_SERVICE) as? WindowManager
        manager1?.let {
            val outMetrics = Point()
            if (Build.VERSION.SDK_INT >= 17) {
                it.defaultDisplay.getRealSize(outMetrics)
            } else {
                it.defaultDisplay.getSize(outMetrics)
            }
            maxLength = maxLength.coerceAtLeast(outMetrics.y)
        }
        // Example: a 1080×2340 screen at 2.5 per pixel gives 2340 × 2.5 = 5850. The value is
        // truncated to an Int for the query.
        centerRadius = maxLength * caculateScrollValue //中心点半径,屏幕最长边对应的地图长度
        // The query is centred on the camera target, so every pan or zoom that finishes sends a
        // new request.
        request(
            MapQueryBuilder(
                this,
                cameraPosition.target.latitude,
                cameraPosition.target.longitude,
                centerRadius.toInt()
            )
        )
    }

    override fun setMapAttributes(map: AMap?) {
        val style = MyLocationStyle()
        style.interval(2000)
        style.myLocationType(5)
        style.showMyLocation(true)
        style.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                com.dorvinix.baselibrary.R.drawable.map_navi_map_gps_locked
            )
        )
        // Alpha 20 and 48 out of 255 give a faint black fill and a slightly darker outline for the
        // accuracy circle.
        style.radiusFillColor(Color.argb(20, 0, 0, 0))
        style.strokeColor(Color.argb(48, 0, 0, 0))
        style.strokeWidth(DimenUtils.dp2px(this, 1).toFloat())
        map?.apply {
            this.myLocationStyle = style
            // Zooming is limited to levels 6 through 19.
            this.maxZoomLevel = 19f
            this.minZoomLevel = 6f
            this.uiSettings.apply {
                this.isZoomControlsEnabled = false
                this.isMyLocationButtonEnabled = false
                this.isTiltGesturesEnabled = false
                this.isRotateGesturesEnabled = false
                this.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT)
                val manager: WindowManager? = getSystemService(WINDOW_SERVICE) as? WindowManager
                var screenWidth = 0
                if (manager != null) {
                    val outMetrics = Point()
                    if (Build.VERSION.SDK_INT >= 17) {
                        manager.defaultDisplay.getRealSize(outMetrics)
                    } else {
                        manager.defaultDisplay.getSize(outMetrics)
                    }
                    screenWidth = outMetrics.x
                }
                // The logo margin is set to the full screen width in pixels, or to 0 when the
                // WindowManager lookup fails.
                this.setLogoLeftMargin(screenWidth)
            }
        }
    }

    override fun getInfoContents(marker: Marker?): View? {
        // getInfoWindow supplies the whole window view, so no separate content view is returned.
        return null
    }

    override fun getInfoWindow(marker: Marker?): View? {
        if (marker == null) return null
        // A fresh view is inflated on each call. Its snippet shows the marker's distance from the
        // current location.
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.act_map_custom_info_window, null)
        view.findViewById<TextView>(R.id.snippet).text =
            "" + CommonUtilsKt.distanceToCurrentLocation(
                marker.position.latitude,
                marker.position.longitude
            )
        view.findViewById<TextView>(R.id.navBtn).setOnClickListener {
            // This cast throws if the marker's object is missing or is not a MarkerInfoData.
            // Markers from createNewMarker always set it.
            val markerInfoData = marker.`object` as MarkerInfoData
            showMapNavigation(markerInfoData.actModel)
        }
        return view
    }

    override fun initData() {
    }

    override fun initListener() {
        // This activity becomes the map's click, marker and info-window handler. All three must be
        // registered for the selection flow to work.
        aMap?.setOnMapClickListener(this)
        aMap?.setOnMarkerClickListener(this)
        aMap?.setInfoWindowAdapter(this)
        locationBtn.clickWithTrigger {
            // If a location is already known, the camera is recentred on it; otherwise a location
            // request is started.
            if (isLocation()) {
                aMap?.animateCamera(CameraUpdateFactory.newLatLng(nowLatLng))
            } else {
                startAMapLocation()
            }
        }
        homeSearchView.clickWithTrigger {
            val intent = Intent(this, ActSearchActivity::class.java)
            // homeSearchView is paired with the transition name "act_search" for a shared-element
            // transition into the search screen.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, homeSearchView, "act_search")
            startActivity(intent, options.toBundle())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AppUtils.setStatusBarColor(this)
        titleBar.addLeftBackImageButton().clickWithTrigger {
            onBackPressed()
        }
        // INVISIBLE rather than GONE keeps the card laid out, so setBottomCardShow can read its
        // height as the slide distance.
        bottomCardLayout.visibility = View.INVISIBLE
        startAMapLocation()
    }

    /**-----Marker-------------------------------------------------------------------------------**/
    fun addMarker(arrayList: List<BaseActModel>) {
        // The counter is raised even for an empty list, so icon loads still pending from earlier
        // calls are discarded.
        markerBatch++
        if (arrayList.isEmpty()) {
            // An empty result removes the map's overlays and forgets every tracked marker.
            aMap?.clear(true)
            markerList.clear()
            return
        }
        // On the first call, every model gets a new marker.
        if (markerList.isEmpty()) {
            for (act in arrayList) {
                createNewMarker(act)
            }
        } else {
            //移除改变范围之外绘制的Marker
            val tempList = markerList.filter { marker ->
                arrayList.firstOrNull { act ->
                    marker.options.position.latitude == act.latitude && marker.options.position.longitude == act.longitude
                } == null
            }
            for (marker in tempList) {
                marker.remove()
            }
            markerList.removeAll(tempList)
            //绘制改变范围新出现的Marker
            for (act in arrayList) {
                // A model that has no tracked marker at its exact coordinates gets a new marker.
                // Models that already have one are left as they are.
                markerList.firstOrNull { marker ->
                    marker.options.position.latitude == act.latitude && marker.options.position.longitude == act.longitude
                } ?: createNewMarker(act)
            }
        }
    }

    private fun setBottomCardShow(isShow: Boolean) {
        // The slide distance is the card height plus its bottom margin. For example, a 400px card
        // with a 24px margin slides 424px. The cast throws if the layout params are not
        // MarginLayoutParams.
        val orgHeight = bottomCardLayout.height + bottomCardLayout.layoutParams
            .let { layoutParams ->
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            }.toFloat()
        if (isShow) {
            // Showing is skipped when the card is visible and no hide is running. A null
            // unShowAnimation counts as ended.
            if (bottomCardLayout.visibility == View.VISIBLE && unShowAnimation?.hasEnded() != false) return
            // Any running hide is cancelled so it does not fight the slide-in.
            unShowAnimation?.cancel()
            TranslateAnimation(0f, 0f, orgHeight, 0f).apply {
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation) {
                        // The card becomes visible only once the slide-in actually starts.
                        bottomCardLayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(p0: Animation) {
                    }

                    override fun onAnimationRepeat(p0: Animation) {
                    }
                })
                interpolator = DecelerateInterpolator(1.2f)
                bottomCardLayout.startAnimation(this)
            }
        } else {
            // Hiding is skipped when the card is already invisible or a hide is already in
            // progress.
            if (bottomCardLayout.visibility == View.INVISIBLE || (unShowAnimation?.hasEnded() == false)) return
            // Stored in a field so that a later show can check it and cancel it.
            unShowAnimation = TranslateAnimation(0f, 0f, 0f, orgHeight).apply {
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation) {
                        bottomCardLayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(p0: Animation) {
                        bottomCardLayout.visibility = View.INVISIBLE
                    }

                    override fun onAnimationRepeat(p0: Animation) {
                    }

                })
                interpolator = DecelerateInterpolator(1.2f)
            }
            bottomCardLayout.startAnimation(unShowAnimation)
        }
    }

    private fun createNewMarker(model: BaseActModel) {
        if (aMap == null) return
        // Captures the batch this marker belongs to, for comparison after the load completes.
        val batch = markerBatch
        launch {
            val latLng = LatLng(model.latitude, model.longitude)
            val avatarUrl = model.user.avatarUrl
            // The marker view is inflated before the coroutine switches to the IO dispatcher for
            // the avatar load.
            val view = LayoutInflater.from(this@ActMapActivity)
                .inflate(R.layout.act_view_map_marker, null, false)
            // the avatar is loaded off the main thread, then drawn into the marker view
            val drawable = withContext(Dispatchers.IO) {
                MarkerIconLoader(this@ActMapActivity, avatarUrl).loadDrawable()
            }
            // If addMarker ran again while the avatar loaded, this result is stale: no marker is
            // added and the icon is discarded.
            if (batch != markerBatch) return@launch
            view.findViewById<ImageView>(R.id.avatarIv).setImageDrawable(drawable)
            MarkerOptions().apply {
                // fromView turns the filled-in view into the marker's bitmap icon.
                this.icon(BitmapDescriptorFactory.fromView(view))
                this.position(latLng)
            }.also {
                aMap!!.addMarker(it).apply {
                    // New markers start unselected and carry the model that the card and
                    // navigation read.
                    this.`object` = MarkerInfoData(false, model)
                    this.isClickable = true
                }.also { marker ->
                    markerList.add(marker)
                }
            }
        }
    }

    private fun showMapNavigation(model: BaseActModel?) {
        // Without a model, no sheet is shown.
        if (model == null) return
        // One entry is added per installed app among three checked package names. Each entry's tag
        // "0", "1" or "2" selects the same navigateByType code. If none are installed, the sheet
        // is shown with no items.
        val items = ArrayList<ActionSheetItem>(3)
        if (AppUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
            items.add(ActionSheetItem("百度地图", "0"))
        }

        if (AppUtils.isAppInstalled(mContext, "com.autonavi.minimap")) {
            items.add(ActionSheetItem("高德地图", "1"))
        }

        if (AppUtils.isAppInstalled(mContext, "com.tencent.map")) {
            items.add(ActionSheetItem("腾讯地图", "2"))
        }
        AppUtils.showActionSheet(this, null, items) { tag, _ ->
            when (tag) {
                "0" -> AppUtils.navigateByType(mContext, 0, model.latitude, model.longitude)
                "1" -> AppUtils.navigateByType(mContext, 1, model.latitude, model.longitude)
                "2" -> AppUtils.navigateByType(mContext, 2, model.latitude, model.longitude)
            }
        }
    }

    companion object {
        /**
         * The city code is stored under "city_code", the key that cityCodeIntent reads.
         */
        fun start(context: Context, cityCode: String) {
            val intent = Intent(context, ActMapActivity::class.java)
            intent.putExtra("city_code", cityCode)
            context.startActivity(intent)
        }
    }

    /**
     * isClick is the mutable selection flag shared by both click handlers. actModel supplies the
     * card text and the navigation target.
     */
    data class MarkerInfoData(var isClick: Boolean, val actModel: BaseActModel)
}
