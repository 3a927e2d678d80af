/*
 * Turns custom attachment JSON into typed attachment objects and builds that JSON in the first
 * place. Each payload is an envelope with an integer under "type" and the attachment's fields
 * under "data"; parse reads the type, picks the matching CustomAttachment subclass, then lets it
 * fill itself from the data object, while packData is the reverse step used by
 * CustomAttachment.toJson.
 */
package com.netease.nim.uikit.doorView.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义的消息附件解析器。所有的自定义消息，都需要在这里注册
 */

public final class CustomAttachParser implements MsgAttachmentParser {
    public static final String BD_KEY_TYPE = "type";
    public static final String BD_KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject obj = JSON.parseObject(json);
            // castToInt yields null when the "type" key is absent, which the switch below turns
            // into -1.
            Integer type = TypeUtils.castToInt(obj.getInnerMap().get(BD_KEY_TYPE));
            JSONObject data = obj.getJSONObject(BD_KEY_DATA);

            // An unknown type, or -1 from a missing one, matches no case and the method returns
            // null.
            switch (type == null ? -1 : type) {
                case CustomAttachment.SHARE_TYPE_ACT:
                    attachment = new ActShareAttachment();
                    break;
                case CustomAttachment.SHARE_TYPE_INVITE_TEAM:
                    attachment = new TeamInviteAttachment();
                    break;
                case CustomAttachment.SHARE_TYPE_VIDEO:
                    attachment = new VideoShareAttachment();
                    break;
                default:
                    break;
            }
            // fromJson ignores a null data object, leaving the new attachment with its
            // empty-string defaults.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attachment;
    }

    public static final String packData(int type, JSONObject data) {
        return Companion.packData(type, data);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        @NotNull
        public final String packData(int type, @NotNull JSONObject data) {
            // Example: type 2 with data {"title":"T"} gives an object holding "type":2 and
            // "data":{"title":"T"}.
            JSONObject jObj = new JSONObject();
            jObj.put(BD_KEY_TYPE, type);
            jObj.put(BD_KEY_DATA, data);
            String json = jObj.toJSONString();
            return json;
        }

        public Companion() {

        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
