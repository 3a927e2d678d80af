// Stand-in for the NIM SDK's AuthService: keeps the signed-in IM account in process; no IM server checks the token.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {
    private String account = "";

    /** An empty account or token is refused; any other pair signs in. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (isBlank(info.getAccount()) || isBlank(info.getToken())) {
            return new InvocationFuture<>(ResponseCode.RES_FAILED, null);
        }
        account = info.getAccount();
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, info);
    }

    public void logout() {
        account = "";
    }

    /** The signed-in account, empty when signed out. */
    public String getAccount() {
        return account;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
