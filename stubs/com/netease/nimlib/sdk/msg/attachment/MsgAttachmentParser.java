// Stand-in for the NIM SDK's MsgAttachmentParser: turns stored JSON back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
