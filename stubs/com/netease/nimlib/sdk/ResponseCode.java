// Stand-in for the NIM SDK's ResponseCode: the codes the IM stand-in answers with.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final short RES_SUCCESS = 200;
    public static final short RES_FAILED = 400;
    public static final short RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
