// Stand-in for the kotlin-android-extensions synthetic accessors of layout act_activity_act_map (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.act_activity_act_map

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.TextureMapView
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * Each read calls findViewById again, while the plugin caches the found view in a Kotlin Activity,
 * so each read here costs a lookup.
 */
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.homeSearchView: TextView get() = findViewById(R.id.homeSearchView)
val Activity.mapView: TextureMapView get() = findViewById(R.id.mapView)
val Activity.locationBtn: ImageView get() = findViewById(R.id.locationBtn)
val Activity.bottomCardLayout: LinearLayout get() = findViewById(R.id.bottomCardLayout)
val Activity.actIv: ImageView get() = findViewById(R.id.actIv)
val Activity.titleTv: TextView get() = findViewById(R.id.titleTv)
val Activity.dateTv: TextView get() = findViewById(R.id.dateTv)
val Activity.addressTv: TextView get() = findViewById(R.id.addressTv)
val Activity.priceTv: TextView get() = findViewById(R.id.priceTv)
val Activity.avatarIv: ImageView get() = findViewById(R.id.avatarIv)
val Activity.nickNameTv: TextView get() = findViewById(R.id.nickNameTv)
val Activity.userStartLayout: UserRatingBar get() = findViewById(R.id.userStartLayout)
val Activity.avatarStack: HorizonStackImageView get() = findViewById(R.id.avatarStack)
val Activity.actApplyNum: TextView get() = findViewById(R.id.actApplyNum)
