package app.user.detail.coroutine;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.util.List;

import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

/**
 * Rows match by videoId alone. Contents match only when every field below is equal, so a field
 * left out here won't redraw its row when it changes.
 */
public final class VideoDiffCallback extends BaseDiffCallback {
    public VideoDiffCallback(List list) {
        super(list);
        // super(list) always runs first, so a null list reaches BaseDiffCallback before this
        // check.
        if (list == null) {
            O0000Oo0.O000000o("newList");
            throw null;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel oItem = (BaseVideoModel) oldItem;
        BaseVideoModel nItem = (BaseVideoModel) newItem;
        // Both items must be non-null. Either one being null ends in a throw.
        if (oItem == null) {
            O0000Oo0.O000000o("oldItem");
            throw null;
        }
        if (nItem != null) {
            return O0000Oo0.O000000o((Object) oItem.getTitle(), (Object) nItem.getTitle())
                    && oItem.getDelFlag() == nItem.getDelFlag()
                    && oItem.getUploadTime() == nItem.getUploadTime()
                    && O0000Oo0.O000000o(oItem.getUser(), nItem.getUser())
                    && O0000Oo0.O000000o((Object) oItem.getFileUrl(), (Object) nItem.getFileUrl())
                    && O0000Oo0.O000000o((Object) oItem.getCoverFileId(), (Object) nItem.getCoverFileId())
                    && oItem.getOfficialFlag() == nItem.getOfficialFlag()
                    && O0000Oo0.O000000o((Object) oItem.getCoverFileUrl(), (Object) nItem.getCoverFileUrl());
        }
        O0000Oo0.O000000o("newItem");
        throw null;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        BaseVideoModel oItem = (BaseVideoModel) oldItem;
        BaseVideoModel nItem = (BaseVideoModel) newItem;
        if (oItem == null) {
            O0000Oo0.O000000o("oldItem");
            throw null;
        }
        if (nItem != null) {
            return O0000Oo0.O000000o((Object) oItem.getVideoId(),
                    (Object) nItem.getVideoId());
        }
        O0000Oo0.O000000o("newItem");
        throw null;
    }
}
