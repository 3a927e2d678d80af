package app.filter.popup;

import android.content.Context;
import android.view.View;

import app.ui.cstmview.dialog.holder.Selectable;
import com.lxj.xpopup.impl.PartShadowPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@kotlin.Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010\u0016\u001a\u00020\u000bJ\b\u0010\u0017\u001a\u00020\u0018H\u0016J\"\u0010\u0019\u001a\u001e\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00140\u0013\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u0012j\u0004\u0018\u0001`\u0015J\u0018\u0010\u001a\u001a\u00020\u000b2\u0010\u0010\t\u001a\f\u0012\u0004\u0012\u00020\u000b0\nj\u0002`\fJ&\u0010\u001b\u001a\u00020\u000b2\u001e\u0010\u0011\u001a\u001a\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00140\u0013\u0012\u0004\u0012\u00020\u000b0\u0012j\u0002`\u0015J\u0018\u0010\u001c\u001a\u00020\u000b2\u0010\u0010\u000f\u001a\f\u0012\u0004\u0012\u00020\u000b0\nj\u0002`\u0010J\u0006\u0010\u001d\u001a\u00020\u000bR\u001c\u0010\t\u001a\u0010\u0012\u0004\u0012\u00020\u000b\u0018\u00010\nj\u0004\u0018\u0001`\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0004\u001a\u00020\u0005X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0010\u0012\u0004\u0012\u00020\u000b\u0018\u00010\nj\u0004\u0018\u0001`\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\u0011\u001a\u001e\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00140\u0013\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u0012j\u0004\u0018\u0001`\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/dorvinix/act/cstmview/popupwindow/BasePopupWindowContainer;",
        "T", "Lcom/dorvinix/baselibrary/view/cstmview/recyclerview/ListSelectable;",
        "Lcom/lxj/xpopup/impl/PartShadowPopupView;", "mContext", "Landroid/content/Context;", "dropView",
        "Landroid/view/View;", "(Landroid/content/Context;Landroid/view/View;)V", "dismissCallback",
        "Lkotlin/Function0;", "", "Lcom/dorvinix/act/cstmview/popupwindow/PopupWindowDismissCallback;", "getMContext",
        "()Landroid/content/Context;", "onShowCallback",
        "Lcom/dorvinix/act/cstmview/popupwindow/PopupWindowOnShowCallback;", "selectedCallback", "Lkotlin/Function1;",
        "", "Lcom/dorvinix/act/cstmview/popupwindow/PopupListModel;",
        "Lcom/dorvinix/act/cstmview/popupwindow/PopupWindowSelectedCallback;", "dismissNow", "getAnimationDuration",
        "", "getOnSelectedCallback", "setDismissCallback", "setOnSelectedCallback", "setOnShowCallback", "showNow",
        "act_release"}, mv = {1, 1, 16})
public abstract class BasePopupContainer<T extends Selectable> extends PartShadowPopupView
{
    public final View anchorView;
    public final Context hostContext;
    public Function0<Unit> dismissCallback;
    public Function0<Unit> onShowCallback;
    public Function1<? super List<PopupListModel>, Unit> selectedCallback;

    public final void showPopup()
    {
        if (this.isShow()) {
           return;
        } else {
            com.lxj.xpopup.core.PopupInfo info = new com.lxj.xpopup.core.PopupInfo();
            info.atView = this.anchorView;
            info.xPopupCallback = new com.lxj.xpopup.interfaces.XPopupCallback() {
                @Override
                public void onShow() {
                    Function0<Unit> callback = BasePopupContainer.this.onShowCallback;
                    if (callback != null) {
                        callback.invoke();
                    }

                }
                @Override
                public void onDismiss() {
                    Function0<Unit> callback = BasePopupContainer.this.dismissCallback;
                    if (callback != null) {
                        callback.invoke();
                    }

                }
                @Override
                public void onCreated() {
                }
                @Override
                public void beforeShow() {
                }
                @Override
                public boolean onBackPressed() {
                    return false;
                }
            };
            // Popup type chosen from the view's class
            if ((Object)this instanceof com.lxj.xpopup.core.CenterPopupView) {
                info.popupType = com.lxj.xpopup.enums.PopupType.Center;
            } else if ((Object)this instanceof com.lxj.xpopup.core.BottomPopupView) {
                info.popupType = com.lxj.xpopup.enums.PopupType.Bottom;
            } else {
                info.popupType = com.lxj.xpopup.enums.PopupType.AttachView;
            }

            this.popupInfo = info;
            this.show();
        }
    }

    public final void setDismissCallback( Function0<Unit> dismissCallback) {
        if (dismissCallback == null) {
           Intrinsics.checkNotNullParameter(null, "dismissCallback");
        }
        this.dismissCallback = dismissCallback;
    }

    public final void setOnSelectedCallback( Function1<? super List<PopupListModel>, Unit> selectedCallback) {
        if (selectedCallback == null) {
           Intrinsics.checkNotNullParameter(null, "selectedCallback");
        }
        this.selectedCallback = selectedCallback;
    }

    public final void setOnShowCallback( Function0<Unit> onShowCallback) {
        if (onShowCallback == null) {
           Intrinsics.checkNotNullParameter(null, "onShowCallback");
        }
        this.onShowCallback = onShowCallback;
    }

    public final void dismissPopup() {
        if (this.isDismiss()) {
           return;
        } else {
            this.dismiss();
        }
    }

    public int getAnimationDuration() {
        return 120;
    }

    public final Context getMContext() {
        return this.hostContext;
    }

    public final Function1<List<PopupListModel>, Unit> getOnSelectedCallback() {
        return (Function1<List<PopupListModel>, Unit>) (Function1) this.selectedCallback;
    }

    public BasePopupContainer( Context mContext,  View dropView) {
        super(mContext);
        if (mContext == null) {
           Intrinsics.checkNotNullParameter(null, "mContext");
        }

        if (dropView == null) {
           Intrinsics.checkNotNullParameter(null, "dropView");
        }

        this.hostContext = mContext;
        this.anchorView = dropView;
    }
}
