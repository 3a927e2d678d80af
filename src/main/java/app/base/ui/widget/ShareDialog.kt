package app.base.ui.widget

import app.image.load.ImageLoaderKt
import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.R
import app.base.ui.widget.HomePageListAdapter.addShareRecord
import app.constant.permission.PlatformType
import app.core.Logger
import app.core.Logger.Level
import app.holder.AppHolder
import app.util.AppUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.mob.MobSDK
import kotlinx.coroutines.GlobalScope

/**
 * Bottom popup that offers WeChat, WeChat Moments, Weibo, QQ and, for activities, a team entry.
 * Each platform button builds ShareSDK parameters from params, attaches a ShareActionListener and
 * starts the share only through dismissWith.
 */
class ShareDialog(context: Context) : BottomPopupView(context) {

    /**
     * Share content keyed by "title", "url", "imageUrl", "text", "shareObjId" and "shareObjType",
     * and create2 fills all six. Text values are cast to String when a button is tapped, so a
     * non-String value under one of these keys throws at that point rather than when it is stored.
     */
    val params = hashMapOf<String, Any>()

    /**
     * Receives the platform tag of a ShareActionListener ("wechatF", "wechatQ", "weibo" or "qq")
     * after a share completes. It is set only through create2.
     */
    private var completeCallback : ((String) -> Unit)? = null
    /**
     * Called with PlatformType.TEAM by the team entry, which shares nothing itself. It is set only
     * through create2.
     */
    private var shareClickCallback : ((PlatformType) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.cstm_dialog_share
    }

     override fun onCreate() {
         super.onCreate()

         // The team entry keeps its layout visibility unless shareObjType equals exactly
         // "activities". It is checked once here, so later changes to params do not toggle it.
         if(params["shareObjType"] == "activities"){
             findViewById<TextView>(R.id.shareTeam).visibility = View.VISIBLE
         }

         findViewById<TextView>(R.id.shareWechat).setOnClickListener {
             // MobSDK is initialised with the application context before the WeChat platform is
             // fetched.
             MobSDK.init(context.applicationContext)
             val shareParams = Platform.ShareParams()
             shareParams.shareType = Platform.SHARE_WEBPAGE
             params["title"]?.let { shareParams.title = it as String }
             params["url"]?.let { shareParams.url = it as String }
             // The raw image URL is passed through formatImageUrl first, and its result is cast to
             // String.
             params["imageUrl"]?.let { shareParams.imageUrl = ImageLoaderKt.formatImageUrl(it) as String }
             params["text"]?.let { shareParams.text = it as String }
             val platform: Platform = ShareSDK.getPlatform(PlatformType.WX.platformName)
             // Without a usable client the handler shows a toast and returns, which leaves the
             // popup open and sets no listener.
             if (!platform.isClientValid) {
                 AppUtils.showToast(AppHolder.application, "未找到受支持的微信客户端，请检查是否安装微信")
                 return@setOnClickListener
             }
             // The tag given here is the value completeCallback later receives.
             platform.platformActionListener = ShareActionListener("wechatF")
             // dismissWith runs the runnable after the popup finishes closing, so the SDK opens
             // the target app only once the dialog is gone.
             dismissWith(WechatShareRunnable(platform, shareParams))
         }

         findViewById<TextView>(R.id.shareWechatCircle).setOnClickListener {
             val shareParams = Platform.ShareParams()
             shareParams.shareType = Platform.SHARE_WEBPAGE
             params["title"]?.let { shareParams.title = it as String }
             params["url"]?.let { shareParams.url = it as String }
             params["imageUrl"]?.let { shareParams.imageUrl = ImageLoaderKt.formatImageUrl(it) as String }
             params["text"]?.let { shareParams.text = it as String }
             val platform: Platform = ShareSDK.getPlatform(PlatformType.WX_MOMENTS.platformName)
             if (!platform.isClientValid) {
                 AppUtils.showToast(AppHolder.application, "未找到受支持的微信客户端，请检查是否安装微信")
                 return@setOnClickListener
             }
             platform.platformActionListener = ShareActionListener("wechatQ")
             dismissWith(WechatMomentsShareRunnable(platform, shareParams))
         }

         findViewById<TextView>(R.id.shareSina).setOnClickListener {
             val shareParams = Platform.ShareParams()
             params["title"]?.let { shareParams.title = it as String }
             // Weibo gets the text and the URL joined by one space, with missing parts becoming
             // empty. For example, text "Hi" with url "u" gives "Hi u", and neither gives " ". No
             // client check is made for this platform before sharing.
             val text = (params["text"] as? String ?:"") + " " + (params["url"] as? String ?:"")
             shareParams.text = text
             params["imageUrl"]?.let { shareParams.imageUrl = ImageLoaderKt.formatImageUrl(it) as String }
             val platform: Platform = ShareSDK.getPlatform(PlatformType.WeiBo.platformName)
             platform.platformActionListener = ShareActionListener("weibo")
             dismissWith(WeiboShareRunnable(platform, shareParams))
         }

         findViewById<TextView>(R.id.shareQQ).setOnClickListener {
             val shareParams = Platform.ShareParams()
             params["title"]?.let { shareParams.title = it as String }
             // QQ takes the link in titleUrl instead of url.
             params["url"]?.let { shareParams.titleUrl = it as String }
             params["imageUrl"]?.let { shareParams.imageUrl = ImageLoaderKt.formatImageUrl(it) as String }
             params["text"]?.let { shareParams.text = it as String }
             val platform: Platform = ShareSDK.getPlatform(PlatformType.QQ.platformName)
             if (!platform.isClientValid) {
                 AppUtils.showToast(AppHolder.application, "未找到受支持的QQ客户端，请检查是否安装QQ")
                 return@setOnClickListener
             }
             platform.platformActionListener = ShareActionListener("qq")
             dismissWith(QqShareRunnable(platform, shareParams))
         }

         // shareClickCallback is invoked before dismiss, and no ShareSDK call is made.
         AppUtils.onClick(findViewById<TextView>(R.id.shareTeam), block = {
             shareClickCallback?.invoke(PlatformType.TEAM)
             dismiss()
         })

         findViewById<TextView>(R.id.bottomCancel).setOnClickListener {
             dismiss()
         }

     }


    /**
     * Params should be filled before this call, because onCreate reads shareObjType when the popup
     * is first built, while the click handlers read the map only when tapped.
     */
    fun showPopup() {
        popupInfo = PopupInfo().apply {
            // The cast lets the when test the popup's runtime type. A CenterPopupView would get
            // PopupType.Center and anything else gets Bottom; ShareDialog extends BottomPopupView,
            // so it is shown as Bottom.
            popupType = when(this@ShareDialog as BasePopupView){
                is CenterPopupView ->{
                    PopupType.Center
                }else->{
                    PopupType.Bottom
                }
            }
        }
        show()
    }

    /**
     * Each setter changes only its own key. shareObjType, text and the callbacks can come only
     * from create2 or from direct edits of params.
     */
    fun setImageUrl(url: String) {
        params["imageUrl"] = url
    }

    fun setTitle(title: String) {
        params["title"] = title
    }

    fun setUrl(url: String) {
        params["url"] = url
    }

    /**
     * A new instance is made for each platform click. onComplete passes shareFlatType to
     * completeCallback, hands itself to addShareRecord with GlobalScope and shows a completion
     * toast. Errors are only logged, and cancellation is ignored.
     */
    inner class ShareActionListener(val shareFlatType:String) : PlatformActionListener {
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
            completeCallback?.invoke(shareFlatType)
            addShareRecord(GlobalScope, this)
            AppUtils.showToast(AppHolder.application, "分享完成")
        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable?) {
            Logger.log(throwable, Level.ERROR)
        }

        override fun onCancel(platform: Platform, i: Int) {
        }
    }

    /**
     * Each of these runnables holds a platform and its params and shares on run; dismissWith calls
     * it once the popup has closed.
     */
    private class WechatShareRunnable(private val platform: Platform, private val params: Platform.ShareParams) :
        Runnable {
        override fun run() {
            platform.share(params)
        }
    }

    private class WechatMomentsShareRunnable(
        private val platform: Platform,
        private val params: Platform.ShareParams
    ) : Runnable {
        override fun run() {
            platform.share(params)
        }
    }

    private class WeiboShareRunnable(private val platform: Platform, private val params: Platform.ShareParams) :
        Runnable {
        override fun run() {
            platform.share(params)
        }
    }

    private class QqShareRunnable(private val platform: Platform, private val params: Platform.ShareParams) :
        Runnable {
        override fun run() {
            platform.share(params)
        }
    }


    companion object Factory {
        /**
         * Builds a dialog without showing it: it stores both callbacks and writes all six params
         * keys, with imgUrl under "imageUrl" and shareUrl under "url". Call showPopup on the
         * result to display it.
         */
        fun create2(context: Context, shareObjId: String, shareObjType: String, title: String, shareUrl: String, imgUrl: String, text: String, completeCallback: ((String) -> Unit)? = null, shareClickCallback: ((PlatformType) -> Unit)? = null): ShareDialog {
            val shareDialog = ShareDialog(context)
            shareDialog.completeCallback = completeCallback
            shareDialog.shareClickCallback = shareClickCallback
            shareDialog.params["title"] = title
            shareDialog.params["url"] = shareUrl
            shareDialog.params["imageUrl"] = imgUrl
            shareDialog.params["shareObjId"] = shareObjId
            shareDialog.params["shareObjType"] = shareObjType
            shareDialog.params["text"] = text
            return shareDialog
        }

        /** The factory itself, as the video page names it. */
        val factory: Factory
            get() = this

        /** create2 under the names the video page gives its arguments; actionCallback hears a completed share */
        fun create(mContext: Context, shareId: String, shareType: String, title: String, shareUrl: String, coverUrl: String,
                   shareText: String, actionCallback: ((String) -> Unit)? = null): ShareDialog =
            create2(mContext, shareId, shareType, title, shareUrl, coverUrl, shareText, actionCallback)
    }

}
