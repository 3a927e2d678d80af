/*
 * Lets the user set the password. A tap joins the code input fields, rejects fewer than 4
 * characters, stores the md5 hash under sp_young_mode_pwd, resets the wrong flag that the password
 * dialog sets, and returns RESULT_OK before going back. The screen is reached through its route
 * path or through start, which launches it for a result so the caller can react to the OK code.
 */
package app.ui.young

import app.util.AppUtils
import common.ext.onClickLaunch
import common.ext.showToast
import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import app.ui.codeinput.CodeInputView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.video.R
import android.content.Intent
import app.image.preview.BaseActivity
import app.core.md5
import kotlinx.android.synthetic.main.activity_young_mode.*

@Route(path = "/video/youngMode")
class YoungModeSetActivity : BaseActivity(R.layout.activity_young_mode) {
    override fun initData() {}
    override fun initListener() {
        setYoungMode.onClickLaunch {
            val strBuilder = StringBuilder()
            youngModePwd.editTexts.forEach { strBuilder.append(it.text.toString()) }
            if (strBuilder.length < 4) {
                showToast("请设置密码")
                return@onClickLaunch
            }
            // Writing the new hash and clearing the wrong flag in one edit lifts the lock set
            // after three misses; apply() commits both asynchronously.
            with(AppUtils.getSharedPreferences().edit()) {
                putString("sp_young_mode_pwd", strBuilder.toString().md5())
                putBoolean("sp_young_mode_pwd_wrong", false)
                // This is the activity's setResult, not the editor's. It runs before onBackPressed
                // so that the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                apply()
            }
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.setStatusBarColor(this)
        youngTitleBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        /**
         * The requestCode comes back with the result only when a password is saved. Leaving
         * through the title-bar back button sets no result, so the caller sees the default
         * canceled code.
         */
        fun start(mContext: BaseActivity, requestCode: Int) {
            mContext.startActivityForResult(
                Intent(mContext, YoungModeSetActivity::class.java),
                requestCode
            )
        }
    }


}
