// Stand-in for the NIM SDK's NIMClient: hands out the in-process IM services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new AuthService());
        services.put(MsgServiceObserve.class, new MsgServiceObserve());
        services.put(MsgService.class, new MsgService());
    }

    private NIMClient() {
    }

    public static <T> T getService(Class<T> type) {
        // Any service type not mapped above gives null here, unlike the NIM SDK.
        return type.cast(services.get(type));
    }
}
