// Stand-in for the NIM SDK's MsgAttachment: what a message carries besides text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
