/*
 * Wraps a caller-supplied map and writes each setter's value under a fixed key. The two tag id
 * lists are created here, and callers fill them through their getters. The map is kept by
 * reference, not copied, so the caller sees every put. A repeated call to a setter overwrites the
 * earlier value.
 */
package com.dorvinix.act.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The comment form: the setters write dataMap, the posted fields; the two tag id lists go as
 * repeated fields beside it.
 */
public final class ActSubmitCommentModel {
    private final HashMap<String, String> dataMap;
    private final ArrayList<String> activityTagIds = new ArrayList<>();
    private final ArrayList<String> organizerTagIds = new ArrayList<>();

    public ActSubmitCommentModel(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's list.
     */
    public ArrayList<String> getActivityTagIds() {
        return activityTagIds;
    }

    public ArrayList<String> getOrganizerTagIds() {
        return organizerTagIds;
    }

    public void setActivityId(String activityId) {
        dataMap.put("activityId", activityId);
    }

    public void setContent(String content) {
        dataMap.put("content", content);
    }

    public void setActivityStar(String activityStar) {
        dataMap.put("activityStar", activityStar);
    }

    public void setOrganizerStar(String organizerStar) {
        dataMap.put("organizerStar", organizerStar);
    }

    public void setAnonymousFlag(String anonymousFlag) {
        dataMap.put("anonymousFlag", anonymousFlag);
    }
}
