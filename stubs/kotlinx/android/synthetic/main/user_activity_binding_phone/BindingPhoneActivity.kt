// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_binding_phone (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_binding_phone

import android.app.Activity
import android.widget.TextView
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.google.android.material.button.MaterialButton

/**
 * Each property runs findViewById on every access, unlike the plugin, which caches views per
 * activity.
 */
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.phoneEt: OneKeyClearEditText get() = findViewById(R.id.phoneEt)
val Activity.codeEt: OneKeyClearEditText get() = findViewById(R.id.codeEt)
val Activity.codeBtn: CheckableTextView get() = findViewById(R.id.codeBtn)
val Activity.userAgreementTv: TextView get() = findViewById(R.id.userAgreementTv)
val Activity.submitBtn: MaterialButton get() = findViewById(R.id.submitBtn)
