package app.image.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.base.ui.BaseView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * activity基类: sets the layout, then runs initView, initListener and initData; coroutines
 * started with launch end with the screen.
 */
abstract class BaseActivity(private val layoutRes: Int) : AppCompatActivity(), BaseView,
    CoroutineScope by MainScope() {

    private var findViewCache: HashMap<Int, View?>? = null

    val mContext: BaseActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        if (statusBarLightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // "bus_login_status" carries true on login and false on logout.
        LiveEventBus.get<Boolean>("bus_login_status").observe(this, Observer { loggedIn ->
            if (loggedIn == true) onLoginInSuccess() else onLoginOut()
            onLoginInOut()
        })
        initView(savedInstanceState)
        initListener()
        initData()
    }

    /**
     * Dark status bar icons on a light status bar.
     */
    open fun statusBarLightMode(): Boolean = true

    open fun onLoginInSuccess() {}

    open fun onLoginOut() {}

    /**
     * Runs after onLoginInSuccess or onLoginOut.
     */
    open fun onLoginInOut() {}

    open fun `_$_findCachedViewById`(id: Int): View? {
        val cache = findViewCache ?: HashMap<Int, View?>().also { findViewCache = it }
        return cache[id] ?: findViewById<View?>(id)?.also { cache[id] = it }
    }

    open fun `_$_clearFindViewByIdCache`() {
        findViewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
