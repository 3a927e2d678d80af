// Stand-in for the kotlin-android-extensions synthetic accessors of layout act_publish_fragment_basic_info (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.act_publish_fragment_basic_info

import androidx.fragment.app.Fragment
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.SettingItem
import com.dorvinix.baselibrary.view.cstmview.VideoPicUploadCover
import com.google.android.material.button.MaterialButton

/**
 * requireView throws IllegalStateException before the view is created or after it is destroyed,
 * where the plugin's accessor gives null, and no view is cached between reads.
 */
val Fragment.uploadView: VideoPicUploadCover get() = requireView().findViewById(R.id.uploadView)
val Fragment.phoneNum: SettingItem get() = requireView().findViewById(R.id.phoneNum)
val Fragment.actTitle: SettingItem get() = requireView().findViewById(R.id.actTitle)
val Fragment.actType: SettingItem get() = requireView().findViewById(R.id.actType)
val Fragment.actAddress: SettingItem get() = requireView().findViewById(R.id.actAddress)
val Fragment.startDate: SettingItem get() = requireView().findViewById(R.id.startDate)
val Fragment.endDate: SettingItem get() = requireView().findViewById(R.id.endDate)
val Fragment.signBeforeEnd: SettingItem get() = requireView().findViewById(R.id.signBeforeEnd)
val Fragment.signEndTime: SettingItem get() = requireView().findViewById(R.id.signEndTime)
val Fragment.actPayWay: SettingItem get() = requireView().findViewById(R.id.actPayWay)
val Fragment.actFee: SettingItem get() = requireView().findViewById(R.id.actFee)
val Fragment.upperNum: SettingItem get() = requireView().findViewById(R.id.upperNum)
val Fragment.floorNum: SettingItem get() = requireView().findViewById(R.id.floorNum)
val Fragment.nextStep: MaterialButton get() = requireView().findViewById(R.id.nextStep)
