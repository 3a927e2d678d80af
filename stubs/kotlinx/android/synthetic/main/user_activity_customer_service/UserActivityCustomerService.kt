// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_customer_service (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_customer_service

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R

val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.tv4: TextView get() = findViewById(R.id.tv4)
val Activity.phoneNumTv: TextView get() = findViewById(R.id.phoneNumTv)
val Activity.msgInputEt: EditText get() = findViewById(R.id.msgInputEt)
val Activity.sendBtn: Button get() = findViewById(R.id.sendBtn)
