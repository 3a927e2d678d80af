// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_login (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_login

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R

/**
 * None of these getters cache: each read searches the activity's views again, where the plugin
 * keeps found views in a per-activity map.
 */
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.phoneNumEt: OneKeyClearEditText get() = findViewById(R.id.phoneNumEt)
val Activity.codeLayout: LinearLayout get() = findViewById(R.id.codeLayout)
val Activity.codeEt: OneKeyClearEditText get() = findViewById(R.id.codeEt)
val Activity.codeBtn: CheckableTextView get() = findViewById(R.id.codeBtn)
val Activity.pwdEt: OneKeyClearEditText get() = findViewById(R.id.pwdEt)
val Activity.loginModeTv: TextView get() = findViewById(R.id.loginModeTv)
val Activity.loginBtn: TextView get() = findViewById(R.id.loginBtn)
val Activity.registerTv: TextView get() = findViewById(R.id.registerTv)
val Activity.forgetPwdTv: TextView get() = findViewById(R.id.forgetPwdTv)
val Activity.wxLoginTv: TextView get() = findViewById(R.id.wxLoginTv)
val Activity.qqLoginTv: TextView get() = findViewById(R.id.qqLoginTv)
val Activity.weiboLoginTv: TextView get() = findViewById(R.id.weiboLoginTv)
