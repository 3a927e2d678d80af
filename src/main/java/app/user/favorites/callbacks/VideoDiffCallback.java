/*
 * Tells the adapter's diff how two video lists relate. Rows match when their video ids are equal.
 * A matched row counts as changed only when one of a fixed set of its fields differs. The new list
 * is passed to the BaseDiffCallback constructor.
 */
package app.user.favorites.callbacks;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoDiffCallback extends BaseDiffCallback {
    /**
     * Compares title, delete flag, upload time, user, file URL, cover id, official flag and cover
     * URL. areEqual treats two nulls as equal, so a video with no user on both sides still
     * matches. Counts shown by the adapter, such as play or like numbers, are not part of this
     * check.
     */
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) oldItem;
        BaseVideoModel baseVideoModel2 = (BaseVideoModel) newItem;
        if (baseVideoModel == null) {
            Intrinsics.checkNotNullParameter(null, "oldItem");
        }
        if (baseVideoModel2 == null) {
            Intrinsics.checkNotNullParameter(null, "newItem");
        }
        return Intrinsics.areEqual(baseVideoModel.getTitle(), baseVideoModel2.getTitle()) && baseVideoModel.getDelFlag() == baseVideoModel2.getDelFlag() && baseVideoModel.getUploadTime() == baseVideoModel2.getUploadTime() && Intrinsics.areEqual(baseVideoModel.getUser(), baseVideoModel2.getUser()) && Intrinsics.areEqual(baseVideoModel.getFileUrl(), baseVideoModel2.getFileUrl()) && Intrinsics.areEqual(baseVideoModel.getCoverFileId(), baseVideoModel2.getCoverFileId()) && baseVideoModel.getOfficialFlag() == baseVideoModel2.getOfficialFlag() && Intrinsics.areEqual(baseVideoModel.getCoverFileUrl(), baseVideoModel2.getCoverFileUrl());
    }

    /**
     * Identity is the video id alone: a video whose title changed is the same item with new
     * contents, so it is updated in place rather than removed and inserted.
     */
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) oldItem;
        BaseVideoModel baseVideoModel2 = (BaseVideoModel) newItem;
        if (baseVideoModel == null) {
            Intrinsics.checkNotNullParameter(null, "oldItem");
        }
        if (baseVideoModel2 == null) {
            Intrinsics.checkNotNullParameter(null, "newItem");
        }
        return Intrinsics.areEqual(baseVideoModel.getVideoId(), baseVideoModel2.getVideoId());
    }

    /**
     * Takes the new page of videos. A null list throws a NullPointerException naming "newList".
     */
    public VideoDiffCallback(List list) {
        super(list);
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "newList");
        }
    }
}
