/*
 * Bottom popup in which the user types a reply to an activity message and submits it. onCreate
 * binds the input field and submit button, sets the hint from the recipient's nickname, and routes
 * both the keyboard send action and button taps to submitReply. submitReply rejects blank text
 * with a toast; otherwise it hides the keyboard, shows a centred loading popup and launches the
 * request on GlobalScope with a ReplyDialog that carries this popup, the text and the loading
 * popup. The views are bound only in onCreate, so submitReply must not run before it.
 */
package app.leavemsg.ui;

import kotlinx.coroutines.GlobalScope;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.holder.AppHolder;
import app.text.StringUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.dorvinix.user.R;
import com.dorvinix.user.model.UserMessageModel;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;

import java.lang.reflect.InvocationTargetException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@SuppressLint({"ViewConstructor"})
public final class PayTypeFlowCoroutine extends BottomPopupView {
    // Together with activityMessageId, this identifies the message that ReplyDialog updates.
    public final String activityId;
    public final String activityMessageId;
    // Shown in the input hint after the reply prefix.
    public final String toNickName;
    // Stored from the constructor; unlike the string arguments, it is not null-checked.
    public final Function1<UserMessageModel.ActivityMessage, Unit> submitCallBack;
    // Null until onCreate binds it; every read of this field turns null into Kotlin's
    // uninitialized-property exception.
    public EditText inputEditText;
    public TextView submitBtn;

    // Static and given the popup explicitly; both the editor listener and SubmitClick pass the
    // enclosing instance.
    public static final void submitReply(PayTypeFlowCoroutine popup) {
        EditText it = popup.inputEditText;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
            throw null;
        }

        Editable text = it.getText();

        // Null or whitespace-only text, such as three spaces, counts as empty, so only a toast is
        // shown and no request starts.
        if ( text == null || StringsKt.isBlank(text)) {
            Application application = AppHolder.application;
            // Without an initialised holder, fall back to the running application via ActivityThread
            if (application == null) {
                Object current = null;
                try {
                    // Reflection asks the framework's ActivityThread for the current application;
                    // any reflection failure is printed and leaves current null.
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
                    current = activityThread.getMethod("getApplication").invoke(thread);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
                // When neither AppHolder nor reflection yields an application, no toast can be
                // shown and a NullPointerException is thrown instead.
                if (current == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
                application = (Application) current;
            }
            AppUtils.showToast(application, (CharSequence) "回复内容不能为空");
        } else {
            EditText it1 = popup.inputEditText;
            if (it1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                throw null;
            }
            // The keyboard is hidden before the loading overlay appears, so it does not stay over
            // the popup while the request runs.
            AppUtils.hideKeyboard(it1);
            Context context = popup.getContext();
            // The loading popup has a shadow background, does not move up with the keyboard,
            // closes on back press and ignores touches outside it.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = true;
            popupInfo.isMoveUpToKeyboard = false;
            popupInfo.isDismissOnBackPressed = true;
            popupInfo.isDismissOnTouchOutside = false;
            popupInfo.popupType = PopupType.Center;
            BasePopupView loadingPopup = new LoadingPopupView(context).setTitle( "提交中...");
            loadingPopup.popupInfo = popupInfo;
            // show returns the shown popup; it is kept because ReplyErrorAction dismisses it
            // through ReplyDialog.loadingDialog.
            BasePopupView loadingDialog = loadingPopup.show();
            // The Editable itself is passed, and ReplyDialog turns it into a string only when it
            // builds the API call.
            RequestLauncherKt.request(GlobalScope.INSTANCE, new ReplyDialog(popup, text, loadingDialog));

        }
    }

    // super(context) runs before these checks because Java requires the super call first, so a
    // null context reaches the superclass before it is rejected here.
    public PayTypeFlowCoroutine(Context context, String activityId, String activityMessageId, String toNickName, Function1<? super UserMessageModel.ActivityMessage, Unit> submitCallBack) {
        super(context);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (activityId == null) {
            Intrinsics.checkNotNullParameter(null, "activityId");
            throw null;
        }
        if (activityMessageId == null) {
            Intrinsics.checkNotNullParameter(null, "activityMessageId");
            throw null;
        }
        if (toNickName == null) {
            Intrinsics.checkNotNullParameter(null, "toNickName");
            throw null;
        }

        this.activityId = activityId;
        this.activityMessageId = activityMessageId;
        this.toNickName = toNickName;
        this.submitCallBack = (Function1<UserMessageModel.ActivityMessage, Unit>) submitCallBack;
    }

    // The inflated layout must contain inputEt and submitBtn, because onCreate fails its non-null
    // checks without them.
    @Override
    public int getImplLayoutId() {
        return R.layout.user_dialog_reply_leave;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each lookup is checked non-null, so a layout that lacks either id fails here and does
        // not cause a later NullPointerException.
        View findViewById = findViewById(R.id.inputEt);
        Intrinsics.checkNotNullExpressionValue((Object) findViewById, "findViewById(R.id.inputEt)");
        this.inputEditText = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.submitBtn);
        Intrinsics.checkNotNullExpressionValue((Object) findViewById2, "findViewById(R.id.submitBtn)");
        this.submitBtn = (TextView) findViewById2;
        EditText editText = this.inputEditText;
        if (editText != null) {
            // The hint is the reply prefix followed directly by the recipient's nickname.
            editText.setHint(StringUtils.newBuilderFromString("回复 ").append(this.toNickName).toString());
            EditText editText2 = this.inputEditText;
            if (editText2 != null) {
                editText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                        // Only IME_ACTION_SEND submits; returning false for other actions leaves
                        // them to the editor's default handling.
                        if (i != EditorInfo.IME_ACTION_SEND) {
                            return false;
                        }
                        submitReply(PayTypeFlowCoroutine.this);
                        return true;
                    }
                });
                TextView textView = this.submitBtn;
                if (textView != null) {
                    // Taps go through AppUtils.onClick with a SubmitClick, which submits the same
                    // way as the send key.
                    AppUtils.onClick(textView, new SubmitClick());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("submitBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
            throw null;
        }
    }

    // Click handler written as a one-argument Kotlin function; it is an inner class so that it can
    // pass the enclosing popup to submitReply.
    final class SubmitClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {

            View it = (View)p1;

            // A null view is rejected before submitting, following Kotlin's non-null parameter
            // contract.
            if (it == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            submitReply(PayTypeFlowCoroutine.this);

            return Unit.INSTANCE;
        }

        SubmitClick(){
            super(1);
        }

    }

}
