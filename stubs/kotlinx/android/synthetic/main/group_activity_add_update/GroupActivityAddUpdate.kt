// Stand-in for the kotlin-android-extensions synthetic accessors of layout group_activity_add_update (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.group_activity_add_update

import android.app.Activity
import android.widget.ImageView
import ch.ielse.view.SwitchView
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.GroupMemContainer
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * Each read repeats findViewById, while the plugin caches views per Kotlin Activity, so code that
 * counts on that cache pays a lookup here.
 */
val Activity.groupUpdateTitleBar: CustomTitleBar get() = findViewById(R.id.groupUpdateTitleBar)
val Activity.groupIcon: ImageView get() = findViewById(R.id.groupIcon)
val Activity.groupVideo: ImageView get() = findViewById(R.id.groupVideo)
val Activity.updateGroupVideo: ImageView get() = findViewById(R.id.updateGroupVideo)
val Activity.updateGroupName: OneKeyClearEditText get() = findViewById(R.id.updateGroupName)
val Activity.updateGroupIntro: OneKeyClearEditText get() = findViewById(R.id.updateGroupIntro)
val Activity.groupImgContainer: CstmGridImgContainer get() = findViewById(R.id.groupImgContainer)
val Activity.updateGroupAgreeFlag: SwitchView get() = findViewById(R.id.updateGroupAgreeFlag)
val Activity.groupMemContainer: GroupMemContainer get() = findViewById(R.id.groupMemContainer)
