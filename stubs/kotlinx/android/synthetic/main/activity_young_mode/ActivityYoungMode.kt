// Stand-in for the kotlinx.android.synthetic accessors of layout activity_young_mode (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_young_mode

import android.app.Activity
import android.widget.TextView
import app.ui.codeinput.CodeInputView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.video.R

val Activity.youngTitleBar: CustomTitleBar get() = findViewById(R.id.youngTitleBar)
val Activity.youngModePwd: CodeInputView get() = findViewById(R.id.youngModePwd)
val Activity.setYoungMode: TextView get() = findViewById(R.id.setYoungMode)
