/*
 * Base for custom attachments: each subclass passes its type constant and supplies packData and
 * parseData, and this class wraps them into and out of the type/data envelope built by
 * CustomAttachParser.
 */
package com.netease.nim.uikit.doorView.attachment;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类。
 */

public abstract class CustomAttachment implements MsgAttachment {
    public static final int SHARE_TYPE_ACT = 0;
    public static final int SHARE_TYPE_INVITE_TEAM = 1;
    public static final int SHARE_TYPE_VIDEO = 2;

    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);


    @Override
    public String toJson(boolean send) {
        // The send flag is not used; output depends only on type and packData.
        return CustomAttachParser.packData(this.type, this.packData());
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            this.parseData(data);
        }

    }
}
