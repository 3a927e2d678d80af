// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_register (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_register

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.cstView.CheckableImageView

/**
 * Each of these getters searches the activity's view tree on every read, whereas the plugin keeps
 * found views in a cache that belongs to the activity.
 */
val Activity.root: View get() = findViewById(R.id.root)
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.phoneNumEt: OneKeyClearEditText get() = findViewById(R.id.phoneNumEt)
val Activity.nickNameEt: OneKeyClearEditText get() = findViewById(R.id.nickNameEt)
val Activity.codeEt: OneKeyClearEditText get() = findViewById(R.id.codeEt)
val Activity.codeBtn: CheckableTextView get() = findViewById(R.id.codeBtn)
val Activity.pwdEt: OneKeyClearEditText get() = findViewById(R.id.pwdEt)
val Activity.pwdShowBtn: CheckableImageView get() = findViewById(R.id.pwdShowBtn)
val Activity.pwdAgainEt: OneKeyClearEditText get() = findViewById(R.id.pwdAgainEt)
val Activity.pwdAgainShowBtn: CheckableImageView get() = findViewById(R.id.pwdAgainShowBtn)
val Activity.pwdHintTv: TextView get() = findViewById(R.id.pwdHintTv)
val Activity.protocolIv: CheckableImageView get() = findViewById(R.id.protocolIv)
val Activity.agreementHintTv: TextView get() = findViewById(R.id.agreementHintTv)
val Activity.userAgreementTv: TextView get() = findViewById(R.id.userAgreementTv)
val Activity.registerBtn: TextView get() = findViewById(R.id.registerBtn)
