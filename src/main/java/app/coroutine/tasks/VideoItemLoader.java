/*
 * Supplies Glide's ListPreloader with what to preload for the video feed. For an adapter position
 * it returns the single video at that index. For each such video it builds a Glide request for the
 * formatted cover image URL. Both methods reach the fragment through VideoListOwner's this$0.
 */
package app.coroutine.tasks;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.CollectionsKt;
import app.image.load.ImageLoaderKt;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemLoader implements ListPreloader.PreloadModelProvider<BaseVideoModel> {
    public final VideoListOwner this$0;

    public VideoItemLoader(VideoListOwner owner) {
        this.this$0 = owner;
    }

    @Override
    public List<BaseVideoModel> getPreloadItems(int i) {
        // An empty list state yields no items, so nothing is preloaded.
        if (DouyinFragment.getListState(this.this$0.this$0).isEmpty()) {
            return new ArrayList<>();
        }
        // A position at or past the end also yields an empty list instead of reaching getItem; for
        // example, 10 in a 10-item list.
        if (i >= this.this$0.this$0.getVideoList().items.size()) {
            return new ArrayList<>();
        }
        return CollectionsKt.mutableListOf(new BaseVideoModel[]{(BaseVideoModel) this.this$0.this$0.getVideoList().getItem(i)});
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(BaseVideoModel baseVideoModel) {
        // A null item fails the Kotlin non-null check, which throws.
        if (baseVideoModel != null) {
            return AppUtils.glideWith(DouyinFragment.getContext(this.this$0.this$0))
                    .load(ImageLoaderKt.formatImageUrl(baseVideoModel.getCoverFileUrl()));
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
