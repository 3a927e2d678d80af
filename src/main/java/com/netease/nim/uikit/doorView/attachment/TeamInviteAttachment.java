/*
 * Carries a team invitation as an attachment of type SHARE_TYPE_INVITE_TEAM with title, id, intro
 * and image URL strings. packData and parseData use the same four keys, so an object written by
 * one is read back by the other through CustomAttachParser.
 */
package com.netease.nim.uikit.doorView.attachment;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * 共享团队
 */
public final class TeamInviteAttachment extends CustomAttachment {

    /**
     * Type 1 is the value the parser's switch uses to choose this class.
     */
    public TeamInviteAttachment() {
        super(SHARE_TYPE_INVITE_TEAM);
    }

    public static final String TEAM_TITLE = "title";
    public static final String TEAM_ID = "id";
    public static final String TEAM_INTRO = "intro";
    public static final String TEAM_IMGURL = "imgUrl";

    /**
     * Empty-string defaults keep packData from writing nulls before any setter runs.
     */
    public String title = "";
    public String id = "";
    public String intro = "";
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


    public final String getIntro() {
        return intro;
    }


    public final void setIntro(@NotNull String intro) {
        this.intro = intro;
    }


    public final String getImgUrl() {
        return imgUrl;
    }


    public final void setImgUrl(@NotNull String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public JSONObject packData() {
        // Only these four keys are written; the base class puts the type beside this object, not
        // inside it.
        JSONObject json = new JSONObject();
        json.put(TEAM_TITLE, title);
        json.put(TEAM_ID, id);
        json.put(TEAM_INTRO, intro);
        json.put(TEAM_IMGURL, imgUrl);
        return json;
    }

    @Override
    public void parseData(JSONObject data) {
        if (data != null) {
            // A key missing from data makes getString return null, replacing the empty default.
            title = data.getString(TEAM_TITLE);
            id = data.getString(TEAM_ID);
            intro = data.getString(TEAM_INTRO);
            imgUrl = data.getString(TEAM_IMGURL);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {

        }
    }
}
