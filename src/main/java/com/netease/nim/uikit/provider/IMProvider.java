package com.netease.nim.uikit.provider;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.doorView.message.P2PMsgActivity;
import com.netease.nim.uikit.doorView.message.TeamMsgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dorvinix.baselibrary.model.IMTokenModel;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

@Route(path = "/im/service")
@Metadata(d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\u0003\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004H\u0016J\b\u0010\t\u001a\u00020\bH\u0016Jc\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\b0\u00102\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00132%\u0010\u0014\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u000e\u00a2\u0006\f\b\u0015\u0012\b\b\u0016\u0012\u0004\b\b(\u0017\u0012\u0004\u0012\u00020\b\u0018\u00010\u0010H\u0016Jc\u0010\u0018\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\b0\u00102\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00132%\u0010\u0014\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u000e\u00a2\u0006\f\b\u0015\u0012\b\b\u0016\u0012\u0004\b\b(\u0017\u0012\u0004\u0012\u00020\b\u0018\u00010\u0010H\u0016JO\u0010\u0019\u001a\u00020\b2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u001a\u001a\u00020\u000e2\u000e\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00132%\u0010\u0014\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u000e\u00a2\u0006\f\b\u0015\u0012\b\b\u0016\u0012\u0004\b\b(\u0017\u0012\u0004\u0012\u00020\b\u0018\u00010\u0010H\u0016JW\u0010\u001b\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\f2\u000e\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00132\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u00132%\u0010\u0014\u001a!\u0012\u0015\u0012\u0013\u0018\u00010\u000e\u00a2\u0006\f\b\u0015\u0012\b\b\u0016\u0012\u0004\b\b(\u0017\u0012\u0004\u0012\u00020\b\u0018\u00010\u0010H\u0016J\u0010\u0010\u001c\u001a\u00020\b2\u0006\u0010\u001d\u001a\u00020\u000eH\u0016J\u0018\u0010\u001c\u001a\u00020\b2\u0006\u0010\u001d\u001a\u00020\u000e2\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\u0010\u0010 \u001a\u00020\b2\u0006\u0010!\u001a\u00020\u000eH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\""}, d2 = {"Lcom/netease/nim/uikit/provider/IMProvider;", "Lcom/dorvinix/baselibrary/router/providerImp/IIMProvider;", "()V", "context", "Landroid/content/Context;", "getUnReadNum", "", "init", "", "loginOutIM", "refreshIMToken", "coroutineScope", "Lkotlinx/coroutines/CoroutineScope;", "userId", "", "onSuccess", "Lkotlin/Function1;", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "onComplete", "Lkotlin/Function0;", "onFailed", "Lkotlin/ParameterName;", "name", "error", "refreshIMTokenAndRegIm", "registerIM", "imToken", "smartLoginIM", "startP2PIM", "contactId", "isOnlySendThreeMsg", "", "startTeamIM", "tid", "im_ui_release"}, mv = {1, 1, 16})
public final class IMProvider implements IIMProvider {
    public Context context;

    public void refreshIMToken(CoroutineScope coroutineScope, String userId, Function1<? super IMTokenModel, Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed) {
        RequestLauncherKt.request(coroutineScope, new RefreshIMTokenBody(userId, onSuccess, onFailed, onComplete));
    }

    public void refreshIMTokenAndRegIm(CoroutineScope coroutineScope, String userId, Function1<? super IMTokenModel, Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed) {
        RequestLauncherKt.request(coroutineScope, new RefreshAndRegisterBody(this, userId, onSuccess, onFailed, onComplete));
    }

    public void registerIM(String userId, String imToken, Function0<Unit> onSuccess, Function1<? super String, Unit> onFailed) {
        NimUIKit.login(new LoginInfo(userId, imToken), new LoginCallback(onSuccess, onFailed));
    }

    @Override
    public void smartLoginIM(CoroutineScope coroutineScope, Function0<Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed) {
        String imToken = AppUtils.getSharedPreferences().getString("login_user_im_token", null);
        String account = AppUtils.getUserId();
        if (StringsKt.isBlank(account)) {
            if (onFailed != null) {
                onFailed.invoke("\u8bf7\u91cd\u65b0\u767b\u5f55\uff5e");
            }
        } else {
            NimUIKit.setAccount(account);
            if (imToken == null || StringsKt.isBlank(imToken)) {
                // no cached token: fetch a new one, then log in with it
                refreshIMTokenAndRegIm(coroutineScope, account, new com.netease.nim.uikit.provider.SmartLoginOnSuccess(onSuccess), new com.netease.nim.uikit.provider.SmartLoginOnComplete(onComplete), new SmartLoginOnError(onFailed));
            } else {
                // cached token first; on failure fall back to fetching a new one
                registerIM(account, imToken, new SmartLoginFinished(onComplete, onSuccess), new com.netease.nim.uikit.provider.SmartLoginRefresh(this, coroutineScope, account, onSuccess, onComplete, onFailed));
            }
        }
    }

    @Override
    public void startP2PIM(String contactId) {
        Context context = this.context;
        if (context != null) {
            P2PMsgActivity.Companion.startSelf(context, contactId);
        }
    }

    @Override
    public void startTeamIM(String tid) {
        Context context = this.context;
        if (context != null) {
            TeamMsgActivity.Companion.startSelf(context, tid);
        }
    }

    public void startP2PIM(String contactId, boolean isOnlySendThreeMsg) {
        Context context = this.context;
        if (context != null) {
            P2PMessageActivity.start(context, contactId, isOnlySendThreeMsg);
        }
    }

    @Override
    public int getUnReadNum() {
        Object service = NIMClient.getService(MsgService.class);
        return ((MsgService) service).getTotalUnreadCount();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loginOutIM() {
        AppUtils.getSharedPreferences().edit().putString("login_user_im_token", null).apply();
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
    }
}
