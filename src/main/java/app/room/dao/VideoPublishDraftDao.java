/*
 * Declares the draft store for publishing a video: read the draft, clear all drafts, and save one
 * draft.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.VideoPublishDraftModel;

/**
 *
 * 说明：视频发布草稿数据库操作接口
 */
public abstract class VideoPublishDraftDao {

    /**
     * 功能说明：获取草稿
     */
    abstract public VideoPublishDraftModel getDraft();

    /**
     * 功能说明：删除所有草稿
     */
    abstract public void deleteAll();

    public abstract void insert(VideoPublishDraftModel draft);
}
