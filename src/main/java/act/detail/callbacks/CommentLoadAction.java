/*
 * Configures one comment-page request on an AccountRequest receiver. It builds the service call
 * from the fragment's activity id, the page's query time, a page size of 20, the selected tag and
 * the page number. It attaches the success, completion and error callbacks, which reach the
 * fragment through this object.
 */
package act.detail.callbacks;

import app.api.ActService;
import com.dorvinix.baselibrary.model.PageInfo;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentLoadAction extends Lambda
        implements Function1 {
    public final ActDetailCommentFragment fragment;
    public final PageInfo info;

    @Override
    public Object invoke(Object receiver) {
        AccountRequest request = (AccountRequest) receiver;
        // A null receiver ends in an exception before any call is built.
        if (request == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        ActService service = ApiClient.create(ActService.class);
        // The tag id is read now, so a tag chosen after this request is built affects only later
        // requests.
        request.call = service.getActivityComments((String) fragment.activityIdLazy.getValue(), info.getQTime(), 20, ActDetailCommentFragment.selectedTagIdOf(fragment), info.getPage());
        request.onSuccess = new CommentInfoHandler(this);
        request.onComplete = new CommentRefreshInit(this);
        request.onError = new NetErrorEmptyHandler(this);
        return Unit.INSTANCE;
    }

    public CommentLoadAction(ActDetailCommentFragment fragment, PageInfo info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }
}
