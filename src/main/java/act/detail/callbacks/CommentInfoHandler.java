/*
 * Success callback for a comment page request. It appends the returned page to the fragment's
 * adapter and shows an empty view when nothing is added. It then closes the refresh layout's
 * loading state with the page's first/last flags, stores the returned tags and rebuilds the tag
 * row so that the current selection stays marked.
 */
package act.detail.callbacks;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import android.view.View;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActCommentInfo;
import com.dorvinix.act.model.TagModel;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;
import app.core.Logger;
import app.api.error.ActListResult;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentInfoHandler extends Lambda
        implements Function2 {
    public final CommentLoadAction request;

    @Override
    public Object invoke(Object value, Object message) {
        // A null response changes nothing: the list, tags and refresh layout are left as they are.
        ActCommentInfo data = (ActCommentInfo) value;
        if (data != null) {
            ActListResult page = data.getPage();
            Logger.log("活动详情->获取评论列表", request.fragment.TAG);
            // When addDatas returns false, the adapter switches to the no-comments empty view with
            // a retry background.
            if (!request.fragment.getCommentAdapter().addDatas(page.content, page.first, null, page.last, true, true)) {
                request.fragment.getCommentAdapter().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, "暂时还没有评价哦", AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
            }
            ((CstmSmartRefreshLayout) request.fragment._$_findCachedViewById(R.id.commentRefreshView)).finishLoad(page.first, page.last);
            // Tags are replaced on every page, so a later page without tags hides the tag row.
            request.fragment.commentTagList = data.getTags();
            ActDetailCommentFragment fragment = request.fragment;
            String selectedTagId = ActDetailCommentFragment.selectedTagIdOf(fragment);
            // Divider and tag list are only shown when there are tags
            View view = fragment._$_findCachedViewById(R.id.tagListDivider);
            Intrinsics.checkExpressionValueIsNotNull(view, "tagListDivider");
            Collection<TagModel> collection = fragment.commentTagList;
            // 0 and 8 are View.VISIBLE and View.GONE; for example, a null or empty tag list hides
            // both the divider and the tag row.
            view.setVisibility((collection != null && !collection.isEmpty()) ? 0 : 8);
            TagFlowLayout tagFlowLayout = (TagFlowLayout) fragment._$_findCachedViewById(R.id.actDetailCommentTag);
            Intrinsics.checkExpressionValueIsNotNull(tagFlowLayout, "actDetailCommentTag");
            Collection<TagModel> collection2 = fragment.commentTagList;
            tagFlowLayout.setVisibility(!(collection2 != null && !collection2.isEmpty()) ? 8 : 0);
            TagFlowLayout tagFlowLayout2 = (TagFlowLayout) fragment._$_findCachedViewById(R.id.actDetailCommentTag);
            Intrinsics.checkExpressionValueIsNotNull(tagFlowLayout2, "actDetailCommentTag");
            // The selected tag id passed to the adapter keeps the user's tag marked after the row
            // is rebuilt.
            tagFlowLayout2.setAdapter(new CommentTagAdapter(fragment, selectedTagId, fragment.commentTagList));
        }
        return Unit.INSTANCE;
    }

    public CommentInfoHandler(CommentLoadAction request) {
        super(2);
        this.request = request;
    }
}
