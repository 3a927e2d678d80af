// Stand-in for the kotlinx.android.synthetic accessors of layout user_fragment_modify_pwd_1 (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_fragment_modify_pwd_1

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.google.android.material.button.MaterialButton

val Fragment.codeInput: EditText get() = view!!.findViewById(R.id.codeInput)
val Fragment.codeTv: CheckableTextView get() = view!!.findViewById(R.id.codeTv)
val Fragment.codeNextBtn: MaterialButton get() = view!!.findViewById(R.id.codeNextBtn)
