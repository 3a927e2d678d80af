/*
 * Click callback for the two buttons TabMineFragment.initView adds to the title bar. Tag 0
 * configures the fragment's lazily built drawer to slide in from the left without a status bar
 * shadow, then shows it. Tag 1 opens the settings screen through Anko with no extras.
 */
package app.user.minehome;

import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.dorvinix.user.view.setting.SettingActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

/* 打开抽屉菜单 / 跳转到设置页面 */
public final class MineSettingClickListener extends Lambda implements Function1 {
    public final int tag;
    public final Object fragment;

    @Override
    public final Object invoke(Object o) {
        int i = this.tag;
        switch (i) {
            case 0:
                TabMineFragment fragment = (TabMineFragment)this.fragment;
                // The result is unused; the call only reads the host activity.
                TabMineFragment.getHostContext2(fragment);

                // Each tap builds a fresh PopupInfo that replaces the drawer's previous one, so
                // settings never carry over from an earlier show.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.popupPosition = PopupPosition.Left;
                popupInfo.hasStatusBarShadow = false;

                // popupType is set only when the drawer is one of these popup classes; otherwise
                // it keeps the PopupInfo default.
                BasePopupView dialog = TabMineFragment.getDrawerPopupView(fragment);
                if (dialog instanceof CenterPopupView) {
                    popupInfo.popupType = PopupType.Center;
                } else if (dialog instanceof BottomPopupView) {
                    popupInfo.popupType = PopupType.Bottom;
                } else if (dialog instanceof AttachPopupView) {
                    popupInfo.popupType = PopupType.AttachView;
                } else if (dialog instanceof ImageViewerPopupView) {
                    popupInfo.popupType = PopupType.ImageViewer;
                } else if (dialog instanceof PositionPopupView) {
                    popupInfo.popupType = PopupType.Position;
                }
                // Assigned before show() so that the left position and the shadow setting apply to
                // this display.
                dialog.popupInfo = popupInfo;

                dialog.show();
                return Unit.INSTANCE;
            case 1:
                AnkoInternals.internalStartActivity(TabMineFragment.getHostContext2((TabMineFragment)this.fragment),
                        SettingActivity.class, new Pair[0]);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * The tag is 0 or 1 as wired in TabMineFragment.initView; o must be that fragment, since both
     * branches cast it.
     */
    public MineSettingClickListener(int i, Object o) {
        super(1);
        this.tag = i;
        this.fragment = o;
    }
}
