/*
 * Shows a paging banner: a FrameLayout holding a banner RecyclerView, plus an optional
 * MagicIndicator of dots along the bottom and an optional delete button in the top-end corner.
 * Construction reads the styled attributes, builds the children in initViews, and registers the
 * view for lifecycle events when the context is a LifecycleOwner. initBanner then supplies the
 * items, the layout and the callbacks to one shared adapter, sizes the dot navigator and decides
 * whether auto-scroll runs. While paging, a scroll listener maps each pager position onto a dot,
 * and resume and stop events start and stop auto-scrolling.
 */
package com.dorvinix.baselibrary.view.cstmview.banner

import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.core.Logger
import com.dorvinix.baselibrary.R
import net.lucode.hackware.magicindicator.MagicIndicator
import app.util.AppUtils
import app.banner.BannerAdapter
import app.banner.SnapPageScrollListener
import app.banner.BannerRecyclerView as MyBannerRecyclerView

class CstmBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr),LifecycleObserver{
    /**
     * Created by the first initBanner call and reused by later calls; the star type lets any item
     * type be stored.
     */
    private var bannerAdapter: BannerAdapter<*>?=null
    private lateinit var bannerView: MyBannerRecyclerView
    /**
     * Set only when showIndicator is true at the time initViews runs; the setter copies the value
     * into indicatorView, so both names point to the same indicator.
     */
    private var indicatorView2: MagicIndicator?=null
        set(value) {
            field = value
            indicatorView = value
        }

    /** 指示器，页面滚动监听选中圆点时读取 */
    @JvmField
    var indicatorView: MagicIndicator? = null
    /**
     * Created on first access. It holds no circles until initBanner sets the count. Unselected
     * dots are white at alpha 125 of 255.
     */
    private val circleNavigator: BannerCircleNavigator by lazy {
        BannerCircleNavigator(context).apply {
            circleCount = 0
            normalCircleColor = Color.argb(125,255,255,255)
            selectedCircleColor = Color.WHITE
        }
    }
    /**
     * Lets onLayout fix the pager size only once.
     */
    private var initFlag=true
    private var deleteForever = true
    var autoScroll = true
    var showIndicator = false
    private var canDelete = false

    /**
     * The delegated call has already run init and built the views from the XML flags. Calling
     * initViews again rebuilds them with the flags passed here, because it first removes every
     * child.
     */
    constructor(context: Context, autoScroll: Boolean =true,showIndicator:Boolean=true,
                attrs: AttributeSet? = null, defStyleAttr: Int = 0):this(context, attrs, defStyleAttr) {
        this.autoScroll = autoScroll
        this.showIndicator = showIndicator
        initViews()
    }

    /**
     * When no attribute is given, autoScroll and showIndicator keep the values from their property
     * initializers (true and false), which run before this block. canDelete is read here because
     * initViews needs it.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.CstmBannerView,defStyleAttr,0)
        canDelete = typedArray.getBoolean(R.styleable.CstmBannerView_canDelete,false)
        deleteForever = typedArray.getBoolean(R.styleable.CstmBannerView_deleteForever,true)
        autoScroll = typedArray.getBoolean(R.styleable.CstmBannerView_autoScroll,autoScroll)
        showIndicator = typedArray.getBoolean(R.styleable.CstmBannerView_showIndicator,showIndicator)
        typedArray.recycle()
        initViews()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    fun <T> initBanner(itemLayout:Int,bannerDatas:List<T>,loadImageCallback: (View, T) -> Unit,
                       clickCallback: ((T) -> Unit)?=null, clickCallbackWithIndex: ((T,Int) -> Unit)?=null) {
        // Later calls keep the same adapter and only swap its items, so the pager is not detached
        // and reattached.
        if (bannerAdapter == null) {
            val bannerAdapter = BannerAdapter<T>(itemLayout)
            bannerAdapter.items = bannerDatas
            bannerView.adapter = bannerAdapter
            this.bannerAdapter = bannerAdapter
        } else {
            (bannerAdapter as BannerAdapter<T>).items = bannerDatas
            bannerAdapter!!.notifyDataSetChanged()
        }
        (bannerAdapter as BannerAdapter<T>).itemClickCallback = clickCallback
        (bannerAdapter as BannerAdapter<T>).bindCallback = loadImageCallback
        (bannerAdapter as BannerAdapter<T>).selectCallback = clickCallbackWithIndex

        circleNavigator.circleCount = bannerDatas.size
        // Moves the selection back to the first dot whenever new data arrives.
        circleNavigator.onPageSelected(0)

        indicatorView2?.apply {
            navigator = circleNavigator
        }
        circleNavigator.refresh()

        // With an empty or single-item list, auto-scroll is stopped; two or more items start it.
        if (bannerDatas.size <= 1) {
            bannerView.stopAutoScroll() // 当轮播图只有一张时,停止自动轮播
        } else {
            bannerView.startAutoScroll()
        }
    }

    private fun initViews(){
        // Without this, the second call from the secondary constructor would stack a second pager,
        // indicator and delete button.
        removeAllViews()
        val builder = MyBannerRecyclerView.Companion
        bannerView = MyBannerRecyclerView(context).apply {
            id = R.id.banner_pager
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // The flag is copied once when the pager is built, so later changes to autoScroll do
            // not reach the pager.
            autoScroll = this@CstmBannerView.autoScroll
        }
        addView(bannerView)
        //是否显示指示器
        if(showIndicator){
            indicatorView2 = MagicIndicator(context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            bottomMargin = AppUtils.getDimension(R.dimen.divide_margin).toInt()
                        }
            }

            bannerView.addOnScrollListener(object : BannerScrollListener(this@CstmBannerView) {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // This guard avoids a modulo by zero before initBanner sets the count.
                    // Otherwise positions fold onto the dots: position 7 with 3 circles selects
                    // dot 1.
                    if(circleNavigator.circleCount==0){
                        indicatorView2?.onPageScrolled(0, 0f, 0)
                    }else{
                        indicatorView2?.onPageScrolled(position % circleNavigator.circleCount, positionOffset, positionOffsetPixels)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    indicatorView2?.onPageScrollStateChanged(newState)
                }
            })

            addView(indicatorView2)
        }
        //删除按钮
        if(canDelete){
            val canvasView = ImageView(context)
            canvasView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        marginEnd =AppUtils.getDimension(R.dimen.screen_margin).toInt()
                        gravity = Gravity.END.or(Gravity.TOP)
                    }

            AppUtils.getDimension(R.dimen.divide_margin).toInt().let {
                canvasView.setPadding(it,it,it,it)
            }
            canvasView.setImageResource(R.drawable.base_banner_delete)
            canvasView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // When deleteForever is true, the view is detached from its parent for good,
                    // and nothing happens if the parent is not a ViewGroup. Otherwise the view is
                    // only hidden and can be shown again.
                    if(deleteForever){
                        (parent as? ViewGroup)?.removeView(this@CstmBannerView)
                    }else{
                        this@CstmBannerView.visibility = View.GONE
                    }
                }
            })
            addView(canvasView)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 首次布局后，把bannerView的宽高设为本控件的测量宽高
        if (changed && initFlag) {
            initFlag = false
            bannerView.layoutParams.width = getMeasuredWidth()
            bannerView.layoutParams.height = getMeasuredHeight()
        }
    }


    fun setInterval(timeInterval:Long){
        bannerView.setInterval(timeInterval)
    }

    /**
     * Called on lifecycle events only when the context was a LifecycleOwner at construction.
     * Otherwise the caller must start and stop the banner by hand.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startBanner(){
        Logger.log("banner","start")
        bannerView.startAutoScroll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopBanner(){
        Logger.log("banner","stop")
        bannerView.stopAutoScroll()
    }

    /** 轮播的页面滚动监听：选中页变化时由 SnapPageScrollListener 移动指示器的圆点 */
    abstract class BannerScrollListener(@JvmField val banner: CstmBannerView) : SnapPageScrollListener()

    companion object {
        /**
         * Returns the navigator held by the given banner, creating it if it has not been accessed
         * yet.
         */
        @JvmStatic
        fun getCircleNavigatorFactory(banner: CstmBannerView): BannerCircleNavigator = banner.circleNavigator
    }
}
