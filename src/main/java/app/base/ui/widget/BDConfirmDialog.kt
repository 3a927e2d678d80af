/*
 * Shows a centered confirmation popup whose title, content, two buttons and close icon are set
 * through public properties and applied once in onCreate. Each text view or button is filled in
 * and made visible only when its string is non-blank; otherwise its layout state is left as it is.
 * Clicks on the left, right and close controls are passed to the listeners together with bdData
 * and bdDataMap, so callers must assign properties and listeners before the popup is shown.
 */
package app.base.ui.widget

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.CenterPopupView
import com.dorvinix.baselibrary.R
import app.util.AppUtils
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogDismissListener
import com.dorvinix.baselibrary.view.cstmview.OnBDConfirmDialogListener

/**
 * 弹窗提示语
 */
class BDConfirmDialog<M>(context: Context) :
    CenterPopupView(context) {

    /**
     * Payload handed back unchanged to every listener callback, together with bdDataMap; either
     * may stay null.
     */
    var bdData: M? = null
    var bdListener: OnBDConfirmDialogListener<M>? = null
    var bdDismissListener: OnBDConfirmDialogDismissListener<M>? = null
    var bdDataMap: ArrayMap<String, Any>? = null

    // 外部设置属性，记得在show之前！
    var bdTitle:String = ""
    var bdContent:String = ""
    /**
     * Plain floats given to TextView.textSize, which reads them as sp.
     */
    var bdContentTextSize = 13f
    var bdLeftBtnText = ""
    var bdLeftBtnTextSize = 12f
    var bdRightBtnText = ""
    var bdRightBtnTextSize = 12f
    var bdShowCloseBtn = false

    override fun getImplLayoutId(): Int = R.layout.view_bd_alert

    override fun onCreate() {
        super.onCreate()
        //标题
        if(bdTitle.isNotBlank()){
            val tv = findViewById<TextView>(R.id.alertTitle)
            tv.text = bdTitle
            tv.visibility = View.VISIBLE
        }
        //内容
        if(bdContent.isNotBlank()){
            val tv = findViewById<TextView>(R.id.alertContent)
            tv.text = bdContent
            tv.visibility = View.VISIBLE
            tv.textSize = bdContentTextSize
        }
        //左边按钮
        if(bdLeftBtnText.isNotBlank()){
            findViewById<MaterialButton>(R.id.leftBtn).visibility = View.VISIBLE
            val btn = findViewById<MaterialButton>(R.id.leftBtn)
            btn.textSize = bdLeftBtnTextSize
            btn.text = bdLeftBtnText
        }
        //右边按钮
        if(bdRightBtnText.isNotBlank()){
            findViewById<MaterialButton>(R.id.rightBtn).visibility = View.VISIBLE
            val btn = findViewById<MaterialButton>(R.id.rightBtn)
            btn.textSize = bdRightBtnTextSize
            btn.text = bdRightBtnText
        }
        //关闭按钮
        val closeBtn = findViewById<ImageView>(R.id.dialogClose)
        // Set in both cases, so the close icon is hidden unless bdShowCloseBtn is true.
        closeBtn.visibility = if(bdShowCloseBtn){ View.VISIBLE } else { View.GONE }
        //关闭按钮监听
        bdDismissListener?.let { listener ->
            AppUtils.onClick(closeBtn){ listener.didClickBdConfirmDismiss(bdData,bdDataMap)}
        }
        //按钮点击监听
        bdListener?.let { listener ->
            AppUtils.onClick(findViewById<MaterialButton>(R.id.leftBtn)){ listener.didClickBdConfirmLeftBtn(bdData,bdDataMap)}
            // Handlers are attached even to buttons left hidden; if bdListener is null, taps on
            // either button call nothing here.
            AppUtils.onClick(findViewById<MaterialButton>(R.id.rightBtn)){ listener.didClickBdConfirmRightBtn(bdData,bdDataMap)}
        }
    }
}
