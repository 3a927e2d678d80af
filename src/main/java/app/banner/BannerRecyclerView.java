package app.banner;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;

import java.lang.ref.WeakReference;
import app.base.ui.widget.banner.BannerScrollListener;
import lib.view.pager.ItemChildClickListener;

import kotlin.reflect.KProperty;

// 自定义RecycleView
@Metadata(
        d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 *2\u00020\u0001:\u0002*+B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\"\u001a\u00020\n2\u0006\u0010#\u001a\u00020$H\u0016J\b\u0010%\u001a\u00020\u001aH\u0014J\b\u0010&\u001a\u00020\u001aH\u0014J\u000e\u0010'\u001a\u00020\u001a2\u0006\u0010 \u001a\u00020!J\u0006\u0010(\u001a\u00020\u001aJ\u0006\u0010)\u001a\u00020\u001aR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001b\u0010\u000f\u001a\u00020\u00108FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012R=\u0010\u0015\u001a%\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\u0017\u0012\b\b\u0018\u0012\u0004\b\b(\u0019\u0012\u0004\u0012\u00020\u001a\u0018\u00010\u0016j\u0004\u0018\u0001`\u001bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR\u000e\u0010 \u001a\u00020!X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,",
        d2 = {"Lcom/example/baselibrary/view/cstmview/banner/MyBannerRecyclerView;",
                "Landroidx/recyclerview/widget/RecyclerView;", "context", "Landroid/content/Context;", "attrs",
                "Landroid/util/AttributeSet;", "defStyle", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "autoScroll", "", "getAutoScroll", "()Z", "setAutoScroll", "(Z)V", "mHandler",
                "Lcom/example/baselibrary/view/cstmview/banner/MyBannerRecyclerView$MyHandler;", "getMHandler",
                "()Lcom/example/baselibrary/view/cstmview/banner/MyBannerRecyclerView$MyHandler;", "mHandler$delegate",
                "Lkotlin/Lazy;", "positionCallBack", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "position", "",
                "Lcom/example/baselibrary/view/cstmview/banner/BannerPositionCallBack;", "getPositionCallBack",
                "()Lkotlin/jvm/functions/Function1;", "setPositionCallBack", "(Lkotlin/jvm/functions/Function1;)V",
                "timeInterval", "", "dispatchTouchEvent", "ev", "Landroid/view/MotionEvent;", "onAttachedToWindow",
                "onDetachedFromWindow", "setInterval", "startAutoBanner", "stopAutoBanner", "Companion", "MyHandler",
                "baseLibrary_release"},
        mv = {1, 1, 16}
)
public final class BannerRecyclerView extends RecyclerView {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerRecyclerView.class),
            "mHandler", "getMHandler()Lcom/example/baselibrary/view/cstmview/banner/MyBannerRecyclerView$MyHandler;"))};
    public static final Companion Companion = new Companion();
    public Function1<? super Integer, Unit> positionCallBack;
    public boolean autoScroll = true;
    public long timeInterval = 3000L;
    public final Lazy mHandler$delegate = LazyKt.lazy(new HandlerInitializer(this));

    // 按下时暂停轮播，抬起时恢复
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case 0:
                this.stopAutoScroll();
                break;
            case 1:
            case 3:
                this.startAutoScroll();
        }

        return super.dispatchTouchEvent(ev);
    }

    public final void startAutoScroll() {
        if (!this.getMHandler().hasMessages(0) && this.autoScroll)
            this.getMHandler().sendEmptyMessageDelayed(0, this.timeInterval);    // 就是发送一条空消息来实现轮播
    }

    public final void stopAutoScroll() {
        if (this.getMHandler().hasMessages(0)) this.getMHandler().removeMessages(0);
    }

    public final boolean getAutoScroll() {
        return this.autoScroll;
    }

    public final void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public final MyHandler getMHandler() {
        //懒加载的方式创建对象
        Lazy lazy = this.mHandler$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MyHandler) lazy.getValue();
    }

    public final Function1<Integer, Unit> getPositionCallBack() {
        return (Function1<Integer, Unit>) this.positionCallBack;
    }

    public final void setPositionCallBack(Function1<? super Integer, Unit> function1) {
        this.positionCallBack = function1;
    }

    @Override
    public void onAttachedToWindow() {
        this.startAutoScroll();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        this.stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public final void setInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public BannerRecyclerView(Context context) {
        this(context, null, 0, 6);
    }

    // defaultsMask：第2位置位时attrs取null，第3位置位时defStyle取0
    public BannerRecyclerView(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);

        // 配置LinearLayout
        this.setLayoutManager(new LinearLayoutManager(context, 0, false));
        androidx.recyclerview.widget.SnapHelper snapHelper = new ItemChildClickListener();

        this.setOverScrollMode(2); // 禁止滑动至首尾

        snapHelper.attachToRecyclerView(this);

        this.setHasFixedSize(true);     // 提升效率
        this.addOnScrollListener(new BannerScrollListener(this));
    }

    /** The banner's companion: it holds nothing. */
    public static final class Companion {
    }

    public static final class MyHandler extends Handler {
        public final WeakReference<BannerRecyclerView> myBannerView;

        // 轮播的具体实现
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                BannerRecyclerView bannerView = this.myBannerView.get();
                if (bannerView != null && bannerView.getAutoScroll()) {
                    ViewGroup current = this.myBannerView.get();
                    bannerView.smoothScrollBy(current != null ? current.getWidth() : 0, 0);

                    bannerView.getMHandler().sendEmptyMessageDelayed(0, bannerView.timeInterval);
                }
            }
        }

        public MyHandler(BannerRecyclerView myBannerView) {
            super();
            this.myBannerView = new WeakReference<>(myBannerView);
        }
    }
}
