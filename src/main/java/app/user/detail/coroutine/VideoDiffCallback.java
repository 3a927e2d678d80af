/*
 * Diff callback over BaseVideoModel items, used by the video list handler to swap in a refreshed
 * page. Identity is decided by video id alone, while content equality compares a fixed set of
 * fields. An item whose id matches but whose title, cover or flags changed is therefore kept in
 * place and rebound, rather than removed and re-added.
 */
package app.user.detail.coroutine;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDiffCallback extends BaseDiffCallback {
    /**
     * The new list is handed to the base class before the null check runs, so a null list reaches
     * BaseDiffCallback first.
     */
    public VideoDiffCallback(List list) {
        super(list);
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "newList");
            throw null;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel oItem = (BaseVideoModel) oldItem;
        BaseVideoModel nItem = (BaseVideoModel) newItem;
        if (oItem == null) {
            Intrinsics.checkNotNullParameter(null, "oldItem");
            throw null;
        }
        // Content equality needs all eight fields to match: title, delete flag, upload time, user,
        // file URL, cover file id, official flag and cover URL. The user is compared with its own
        // equals, so that equals decides whether a changed author counts as a change.
        if (nItem != null) {
            return Intrinsics.areEqual((Object) oItem.getTitle(), (Object) nItem.getTitle())
                    && oItem.getDelFlag() == nItem.getDelFlag()
                    && oItem.getUploadTime() == nItem.getUploadTime()
                    && Intrinsics.areEqual(oItem.getUser(), nItem.getUser())
                    && Intrinsics.areEqual((Object) oItem.getFileUrl(), (Object) nItem.getFileUrl())
                    && Intrinsics.areEqual((Object) oItem.getCoverFileId(), (Object) nItem.getCoverFileId())
                    && oItem.getOfficialFlag() == nItem.getOfficialFlag()
                    && Intrinsics.areEqual((Object) oItem.getCoverFileUrl(), (Object) nItem.getCoverFileUrl());
        }
        Intrinsics.checkNotNullParameter(null, "newItem");
        throw null;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel oItem = (BaseVideoModel) oldItem;
        BaseVideoModel nItem = (BaseVideoModel) newItem;
        if (oItem == null) {
            Intrinsics.checkNotNullParameter(null, "oldItem");
            throw null;
        }
        // Two items are the same entry when their video ids are equal; two null ids also count as
        // equal through Intrinsics.areEqual.
        if (nItem != null) {
            return Intrinsics.areEqual((Object) oItem.getVideoId(),
                    (Object) nItem.getVideoId());
        }
        Intrinsics.checkNotNullParameter(null, "newItem");
        throw null;
    }
}
