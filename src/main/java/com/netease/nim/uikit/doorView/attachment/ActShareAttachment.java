/*
 * Carries a shared activity as a chat message attachment of type SHARE_TYPE_ACT, holding five
 * strings. packData writes them under fixed keys for the base class to wrap with the type tag, and
 * parseData reads the same keys back when CustomAttachParser rebuilds the attachment.
 */
package com.netease.nim.uikit.doorView.attachment;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * 共享活动
 */
public final class ActShareAttachment extends CustomAttachment {

    /**
     * Fixes the type tag to SHARE_TYPE_ACT (0), which the parser's switch maps back to this class.
     */
    public ActShareAttachment() {
        super(SHARE_TYPE_ACT);
    }

    public static final String ACT_TITLE = "title";
    public static final String ACT_ID = "id";
    public static final String ACT_TIME = "time";
    public static final String ACT_ADDRESS = "address";
    public static final String ACT_IMG_URL = "imgUrl";

    /**
     * Fields start as empty strings so a freshly built attachment packs no null values.
     */
    public String title = "";
    public String id = "";
    public String time = "";
    public String address = "";
    public String imgUrl = "";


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


    public final String getTime() {
        return time;
    }


    public final void setTime(@NotNull String time) {
        this.time = time;
    }


    public final String getAddress() {
        return address;
    }


    public final void setAddress(@NotNull String address) {
        this.address = address;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final void setImgUrl(@NotNull String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public JSONObject packData() {
        // Keys must match those read in parseData, since a received attachment is decoded from
        // this same object.
        JSONObject json = new JSONObject();
        json.put(ACT_TITLE, title);
        json.put(ACT_ID, id);
        json.put(ACT_TIME, time);
        json.put(ACT_ADDRESS, address);
        json.put(ACT_IMG_URL, imgUrl);
        return json;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data != null) {
            // fastjson's getString returns null for a missing key, so absent keys replace the
            // empty defaults with null.
            title = data.getString(ACT_TITLE);
            id = data.getString(ACT_ID);
            time = data.getString(ACT_TIME);
            address = data.getString(ACT_ADDRESS);
            imgUrl = data.getString(ACT_IMG_URL);
        }
    }

    /**
     * The nested class is empty, so this instance carries no state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {

        }
    }
}
