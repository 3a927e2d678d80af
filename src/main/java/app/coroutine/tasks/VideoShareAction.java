/*
 * Configures a like request by calling likeVideo with the current user id and $item's video id.
 * Success goes to RefreshCommentsAction and errors go to ReloadGroupOnShowAction. Those handlers
 * read targetModel, position and this$0 to update the row, and read reference to stop the button
 * group's loading.
 */
package app.coroutine.tasks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.video.api.VideoApi;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.lang.ref.WeakReference;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoShareAction extends Lambda implements Function1 {
    public final BaseVideoModel $item;
    public final DouyinFragment this$0;
    /**
     * targetModel is the model whose like count is raised on success, while $item only supplies
     * the video id for the request; the two are separate fields.
     */
    public final BaseVideoModel targetModel;
    /**
     * This row index is passed to refreshVideo on success.
     */
    public final int position;
    /**
     * The reference is held weakly so a pending request does not keep the button group view alive.
     * ReloadGroupOnShowAction does nothing if the reference has been cleared.
     */
    public final WeakReference reference;

    public VideoShareAction(BaseVideoModel baseVideoModel, DouyinFragment topic, BaseVideoModel baseVideoModel2, int i, WeakReference weakReference) {
        super(1);
        this.$item = baseVideoModel;
        this.this$0 = topic;
        this.targetModel = baseVideoModel2;
        this.position = i;
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        AccountRequest request = (AccountRequest) obj;
        // A null receiver fails the Kotlin non-null check, which throws.
        if (request != null) {
            request.call = ApiClient.INSTANCE.create(VideoApi.class).likeVideo(AppUtils.getUserId(), this.$item.getVideoId());
            request.onSuccess = new RefreshCommentsAction(this);
            request.onError(new ReloadGroupOnShowAction(this));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
