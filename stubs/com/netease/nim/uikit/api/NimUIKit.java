// Stand-in for the NIM UIKit's NimUIKit: signs in through the IM stand-in once the kit is initialised; user info is the account alone, with no avatar.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimUIKit {
    private static String account;
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();

    private static Context context;

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        if (context == null) {
            callback.onFailed(ResponseCode.RES_FAILED);
            return;
        }
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                account = result.getAccount();
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void logout() {
        account = null;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static final class UserInfoProvider {
        public UserInfo getUserInfo(String account) {
            // Any account gets a user info holding only that account, with no profile lookup.
            return new UserInfo(account);
        }
    }

    public static final class UserInfo {
        private final String account;

        UserInfo(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            // Always null in this stub; the UIKit's user info gives the avatar from the user's
            // profile.
            return null;
        }
    }
}
