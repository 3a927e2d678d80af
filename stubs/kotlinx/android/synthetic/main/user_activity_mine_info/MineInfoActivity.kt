// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_mine_info (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_mine_info

import android.app.Activity
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.cstView.UserInfoItem

/**
 * Every read repeats the findViewById search; the plugin caches each view once it is found in the
 * activity.
 */
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.avatarItem: UserInfoItem get() = findViewById(R.id.avatarItem)
val Activity.nickNameItem: UserInfoItem get() = findViewById(R.id.nickNameItem)
val Activity.genderItem: UserInfoItem get() = findViewById(R.id.genderItem)
val Activity.birthdayItem: UserInfoItem get() = findViewById(R.id.birthdayItem)
val Activity.realNameItem: UserInfoItem get() = findViewById(R.id.realNameItem)
val Activity.identityNumItem: UserInfoItem get() = findViewById(R.id.identityNumItem)
val Activity.phoneItem: UserInfoItem get() = findViewById(R.id.phoneItem)
val Activity.verifiedItem: UserInfoItem get() = findViewById(R.id.verifiedItem)
