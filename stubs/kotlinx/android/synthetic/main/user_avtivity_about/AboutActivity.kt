// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_avtivity_about (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_avtivity_about

import android.app.Activity
import android.widget.TextView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R

/**
 * Not cached: each read calls findViewById, where the plugin caches views.
 */
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.serviceItem: TextView get() = findViewById(R.id.serviceItem)
val Activity.actDealItem: TextView get() = findViewById(R.id.actDealItem)
val Activity.userInfoItem: TextView get() = findViewById(R.id.userInfoItem)
val Activity.versionTv: TextView get() = findViewById(R.id.versionTv)
val Activity.contactTv: TextView get() = findViewById(R.id.contactTv)
val Activity.aboutContentTv: TextView get() = findViewById(R.id.aboutContentTv)
