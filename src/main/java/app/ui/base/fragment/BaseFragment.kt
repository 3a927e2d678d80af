/*
 * Gives subclasses a coroutine scope, a login-state hook and a fixed start-up order. The scope
 * comes from MainScope and is cancelled in onDestroy, so coroutines launched on the fragment stop
 * with it. In onCreate the fragment observes the login bus with itself as lifecycle owner; true
 * calls onLoginInSuccess, any other value calls onLoginOut, and onLoginInOut follows either. Once
 * a view exists, initView, initListener and initData run in that order, so data loading can rely
 * on views and listeners already set.
 */
package app.ui.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.ui.BaseView
import app.image.preview.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * fragment基类: inflates layoutRes (-1: none), then runs initView, initListener and initData once
 * the view exists. mContext is the BaseActivity it is attached to.
 */
abstract class BaseFragment(private val layoutRes: Int) : Fragment(), BaseView,
    CoroutineScope by MainScope() {

    constructor() : this(-1)

    lateinit var mContext: BaseActivity

    private var findViewCache: HashMap<Int, View?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a BaseActivity; mContext is
        // unset before onAttach.
        mContext = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "bus_login_status" carries true on login and false on logout.
        LiveEventBus.get<Boolean>("bus_login_status").observe(this, Observer { loggedIn ->
            if (loggedIn == true) onLoginInSuccess() else onLoginOut()
            onLoginInOut()
        })
    }

    /**
     * -1 falls back to Fragment's own onCreateView, which builds no view here because no layout
     * went to Fragment's constructor; attachToRoot is false because the fragment manager adds the
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutRes == -1) super.onCreateView(inflater, container, savedInstanceState)
        else inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
        initData()
    }

    open fun onLoginInSuccess() {}

    open fun onLoginOut() {}

    /**
     * Runs after onLoginInSuccess or onLoginOut.
     */
    open fun onLoginInOut() {}

    open fun `_$_findCachedViewById`(id: Int): View? {
        val cache = findViewCache ?: HashMap<Int, View?>().also { findViewCache = it }
        // Only found views are cached; a miss is looked up again on the next call.
        return cache[id] ?: view?.findViewById<View?>(id)?.also { cache[id] = it }
    }

    open fun `_$_clearFindViewByIdCache`() {
        findViewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
