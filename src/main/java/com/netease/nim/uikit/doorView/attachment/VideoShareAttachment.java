/*
 * Carries a shared video as an attachment of type SHARE_TYPE_VIDEO with title, id and cover URL
 * strings, converted to and from JSON under matching keys for CustomAttachParser.
 */
package com.netease.nim.uikit.doorView.attachment;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * 共享视频
 */
public final class VideoShareAttachment extends CustomAttachment {

    /**
     * Type 2 is the value the parser's switch maps back to this class.
     */
    public VideoShareAttachment() {
        super(SHARE_TYPE_VIDEO);
    }

    public static final String VIDEO_TITLE = "title";
    public static final String VIDEO_ID = "id";
    public static final String VIDEO_COVER_URL = "coverUrl";

    /**
     * Defaults are empty strings so an unset field packs as "" rather than null.
     */
    public String title = "";
    public String id = "";
    public String coverUrl = "";


    public final String getTitle() {
        return title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }


    public final String getId() {
        return id;
    }


    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final void setCoverUrl(@NotNull String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public JSONObject packData() {
        // Three keys are written here, with the cover URL as the only image field.
        JSONObject json = new JSONObject();
        json.put(VIDEO_TITLE, title);
        json.put(VIDEO_ID, id);
        json.put(VIDEO_COVER_URL, coverUrl);
        return json;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data != null) {
            // Missing keys become null through getString; the null check above only guards a null
            // object, which fromJson already filters out.
            title = data.getString(VIDEO_TITLE);
            id = data.getString(VIDEO_ID);
            coverUrl = data.getString(VIDEO_COVER_URL);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {

        }
    }
}
