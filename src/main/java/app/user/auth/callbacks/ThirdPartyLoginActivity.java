package app.user.auth.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.api.error.AccountRequest;
import app.widget.dialog.loading.LoadingDialog;
import app.image.preview.BaseActivity;
import app.user.login.action.PlatformType;
import app.user.network.api.UserProfileApiHolder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.lxj.xpopup.core.BasePopupView;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.user.view.loginReg.BindingPhoneActivity;

import java.util.HashMap;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@kotlin.Metadata(d1 = {"\u0000\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\b&\u0018\u0000 ,2\u00020\u00012\u00020\u0002:\u0001,B\u000f\u0012\b\b\u0001\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH\u0002J\u0018\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u0010\u001a\u00020\rH\u0002J\"\u0010\u0011\u001a\u00020\t2\u0006\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0013\u001a\u00020\u00042\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\u001a\u0010\u0016\u001a\u00020\t2\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0019\u001a\u00020\u0004H\u0016J.\u0010\u001a\u001a\u00020\t2\u0006\u0010\u001b\u001a\u00020\u00182\u0006\u0010\u001c\u001a\u00020\u00042\u0014\u0010\u001d\u001a\u0010\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u001f\u0018\u00010\u001eH\u0016J$\u0010 \u001a\u00020\t2\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0019\u001a\u00020\u00042\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\u0006\u0010#\u001a\u00020\tJ\u0010\u0010$\u001a\u00020\t2\u0006\u0010%\u001a\u00020&H\u0002J \u0010\'\u001a\u00020\t2\u0006\u0010(\u001a\u00020\u000b2\u0006\u0010)\u001a\u00020\u000b2\u0006\u0010%\u001a\u00020\u000bH\u0002J\u0006\u0010*\u001a\u00020\tJ\u0006\u0010+\u001a\u00020\tR\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006-"}, d2 = {"Lcom/dorvinix/user/view/loginReg/ThirdPartyLoginActivity;", "Lcom/dorvinix/baselibrary/view/act/BaseActivity;", "Lcn/sharesdk/framework/PlatformActionListener;", "layoutRes", "", "(I)V", "loadingDialog", "Lcom/lxj/xpopup/core/BasePopupView;", "checkBindingPhone", "", "userPhone", "", "userOauthInfo", "Lcom/dorvinix/baselibrary/room/model/UserOauthInfo;", "getUserInfo", "userId", "oauthInfo", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCancel", "p0", "Lcn/sharesdk/framework/Platform;", "p1", "onComplete", "platform", "action", "res", "Ljava/util/HashMap;", "", "onError", "p2", "", "qqLogin", "shareLogin", "type", "Lcom/dorvinix/user/utils/PlatformType;", "startThirdPartyLogin", "uid", "token", "weiboLogin", "wxLogin", "Companion", "user_release"}, mv = {1, 1, 16})
public abstract class ThirdPartyLoginActivity extends BaseActivity implements PlatformActionListener {
    public LoadingDialog loadingDialog;
    private static final int REQUEST_CODE_BINDING_PHONE = 100;
    public java.util.HashMap _$_findViewCache;
    
    public ThirdPartyLoginActivity(int layoutRes) {
        super(layoutRes);
    }
    
    public final void shareLogin(PlatformType type) {
        AppUtils.showToast((Context) this, (CharSequence) "\u6b63\u5728\u8df3\u8f6c\u4e2d\uff0c\u8bf7\u7a0d\u7b49...");
        Platform platform = ShareSDK.getPlatform(type.getPlatformName());
        ShareSDK.setActivity(this);
        if (type == PlatformType.WX) {
            if (!platform.isClientValid()) {
                AppUtils.showToast((Context) this, (CharSequence) "\u672a\u627e\u5230\u53d7\u652f\u6301\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u5b89\u88c5\u5fae\u4fe1");
                return;
            }
        }
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(this);
        platform.authorize();
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public final void checkBindingPhone(java.lang.String userPhone, com.dorvinix.baselibrary.room.model.UserOauthInfo userOauthInfo) {
        // Accounts without a phone number have to bind one before the login is finished.
        if (StringsKt.isBlank(userPhone)) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("is_login_binding", true);
            intent.putExtra("userOauthInfo", userOauthInfo);
            startActivityForResult(intent, REQUEST_CODE_BINDING_PHONE);
        } else {
            finish();
        }
    }
    
    public final void getUserInfo(final java.lang.String userId, com.dorvinix.baselibrary.room.model.UserOauthInfo oauthInfo) {
        RequestLauncherKt.request(this, new LoginActivityRef(this, userId, oauthInfo));
    }
    
    public final void weiboLogin() {
        shareLogin(PlatformType.WeiBo);
    }
    
    public final void qqLogin() {
        shareLogin(PlatformType.QQ);
    }
    
    public final void wxLogin() {
        shareLogin(PlatformType.WX);
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int p0) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(p0);
        if (view == null) {
            view = findViewById(p0);
            _$_findViewCache.put(p0, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onComplete(cn.sharesdk.framework.Platform platform, int action, java.util.HashMap<java.lang.String, java.lang.Object> res) {
        loadingDialog = AppUtils.showLoading(getMContext());
        if (action == 1) {
            PlatformDb platDB = platform.getDb();
            String platformName = platDB.getPlatformNname().toLowerCase();
            String type = "wechat";
            String token;
            if (StringsKt.contains(platformName, "wechat", false)) {
                token = platDB.getToken();
            } else {
                String qqPlatformName = platDB.getPlatformNname().toLowerCase();
                if (StringsKt.contains(qqPlatformName, "qq", false)) {
                    token = platDB.getToken() + ";" + platDB.get("pf");
                    type = "qq_android";
                } else {
                    String weiboPlatformName = platDB.getPlatformNname().toLowerCase();
                    if (!StringsKt.contains(weiboPlatformName, "weibo", false)) {
                        BasePopupView dialog = loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return;
                    }
                    token = platDB.getToken();
                    type = "weibo";
                }
            }
            String userId = platDB.getUserId();
            RequestLauncherKt.request(this, new OauthDialogAction(this, userId, token, type));
        }
    }
    
    @java.lang.Override()
    public void onError(cn.sharesdk.framework.Platform p0, int p1, java.lang.Throwable p2) {
        System.out.println((Object) "error");
    }
    
    @java.lang.Override()
    public void onCancel(cn.sharesdk.framework.Platform p0, int p1) {
    }
    
    public static final LoadingDialog getLoadingDialog(ThirdPartyLoginActivity $this) {
        return $this.loadingDialog;
    }
    
    public static final void checkBindingPhone(ThirdPartyLoginActivity $this, java.lang.String userPhone, com.dorvinix.baselibrary.room.model.UserOauthInfo userOauthInfo) {
        $this.checkBindingPhone(userPhone, userOauthInfo);
    }
    
    public static final void getUserInfo(ThirdPartyLoginActivity $this, java.lang.String userId, com.dorvinix.baselibrary.room.model.UserOauthInfo oauthInfo) {
        $this.getUserInfo(userId, oauthInfo);
    }
}
