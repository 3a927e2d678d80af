// Stand-in for the NIM SDK's MsgTypeEnum: the message kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, location, file, tip, custom
}
