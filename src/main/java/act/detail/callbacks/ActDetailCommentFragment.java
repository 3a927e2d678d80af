/*
 * Shows a paged, tag-filterable comment list for one activity and keeps it in step with comments
 * posted through the activity-scoped detail view model. initData calls refreshCommentList, which
 * clears the adapter and runs a CommentLoadAction for the first page. Pull-to-refresh, the
 * layout's load-more and the adapter's own load-more callback all go through getActCommentList.
 * Each request reads activityIdLazy and commentSelectedTagId when it runs, and CommentInfoHandler
 * fills the adapter and rebuilds the tag row. View lookups go through a cache that is only valid
 * while the view exists and is cleared in onDestroyView.
 */
package act.detail.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorvinix.act.R;
import app.team.adapter.CommentListAdapter;
import com.dorvinix.act.model.ActCommentModel;
import com.dorvinix.act.model.TagModel;
import act.publish.viewmodel.ActDetailViewModel;
import com.dorvinix.baselibrary.model.PageInfo;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;
import app.ui.base.fragment.BaseLazyFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 留言评论
 */
public final class ActDetailCommentFragment extends BaseLazyFragment {
    /**
     * Replaced by every successful response; the tag listener indexes into it, and the tag row
     * shown to the user is built from the same list.
     */
    public List<TagModel> commentTagList;
    /**
     * Null means no tag filter; it is passed as the tag argument of every comment request, so
     * changing it only takes effect on the next request.
     */
    public String commentSelectedTagId;
    /**
     * View id to View, filled lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public final String TAG;
    /**
     * Resolved against the hosting FragmentActivity, so this fragment and the activity share one
     * ActDetailViewModel instance.
     */
    public final Lazy detailActivityViewModelLazy;
    public final Lazy commentAdapterLazy;
    /**
     * Yields the "activity_id" argument, or an empty string when arguments or the key are missing.
     */
    public final Lazy activityIdLazy;

    /**
     * Clearing first keeps comments from a previously selected tag from mixing with the new first
     * page.
     */
    public final void refreshCommentList() {
        getCommentAdapter().setNewDataList(null);
        PageInfo info = new PageInfo();
        RequestLauncherKt.request(this, new CommentLoadAction(this, info));
    }

    /**
     * Must run after the view exists, because the refresh layout and tag row are looked up through
     * the view cache.
     */
    @Override
    public void initListener() {
        ((ActDetailViewModel) detailActivityViewModelLazy.getValue()).getComments().observe(this,
                new Observer<ActCommentModel>() {
            @Override
            public void onChanged(ActCommentModel model) {
                // A null model is ignored and nothing is inserted.
                if (model != null) {
                    // Only add the comment when no comment with the same root is listed yet
                    Iterator<ActCommentModel> iterator = ActDetailCommentFragment.commentAdapterOf(ActDetailCommentFragment.this).dataList.iterator();
                    // The loop ends with found null when no listed comment shares the root id; for
                    // example, with roots [a, b], a new comment with root c is inserted at
                    // position 0, while one with root b is dropped.
                    ActCommentModel found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual((Object) found.getRootCommentId(), (Object) model.getRootCommentId()));
                    if (found == null) {
                        ActDetailCommentFragment.this.getCommentAdapter().insertData(0, model);
                    }
                    return;
                }
            }
        });
        ((CstmSmartRefreshLayout) _$_findCachedViewById(R.id.commentRefreshView))
                .setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // A null layout ends in an exception instead of a refresh.
                if (refreshLayout == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // While a page is already loading, refresh only stops the spinner so two page
                // requests don't run at once.
                if (ActDetailCommentFragment.commentAdapterOf(ActDetailCommentFragment.this).isLoadingMore()) {
                    AppUtils.finishRefresh(refreshLayout);
                } else {
                    ActDetailCommentFragment.this.getActCommentList(new PageInfo());
                }
            }
        });
        ((CstmSmartRefreshLayout) _$_findCachedViewById(R.id.commentRefreshView))
                .setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                if (refreshLayout == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // Loads the page after the layout's current PageInfo only when the adapter reports
                // more pages and no load in progress; otherwise it just stops the indicator.
                if (!ActDetailCommentFragment.commentAdapterOf(ActDetailCommentFragment.this).isLastPage() && !ActDetailCommentFragment.this.getCommentAdapter().isLoadingMore()) {
                    ActDetailCommentFragment fragment = ActDetailCommentFragment.this;
                    fragment.getActCommentList(((CstmSmartRefreshLayout) fragment._$_findCachedViewById(R.id.commentRefreshView))
                            .getPageInfo().nextPrePageInfo());
                } else {
                    AppUtils.finishRefresh(refreshLayout);
                }
            }
        });
        ((TagFlowLayout) _$_findCachedViewById(R.id.actDetailCommentTag))
                .setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Nothing happens unless the selection changed. An empty selection clears the filter
            // (tagId stays null); otherwise the first selected index picks the tag, e.g. {2} gives
            // commentTagList.get(2).getCommentTagId(), and the list restarts from page one.
            public final void onSelected(Set<Integer> selectedIndex, boolean selectChanged) {
                String tagId = null;
                if (selectedIndex == null) {
                    Intrinsics.checkNotNullParameter(null, "selectedIndex");
                    throw null;
                }
                if (selectChanged) {
                    ActDetailCommentFragment fragment = ActDetailCommentFragment.this;
                    if (!selectedIndex.isEmpty()) {
                        List<TagModel> list = ActDetailCommentFragment.this.commentTagList;
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Integer first = CollectionsKt.first(selectedIndex);
                        Intrinsics.checkExpressionValueIsNotNull(first, "selectedIndex.first()");
                        tagId = list.get(first.intValue()).getCommentTagId();
                    }
                    fragment.commentSelectedTagId = tagId;
                    ActDetailCommentFragment.this.refreshCommentList();
                }
            }
        });
    }

    /**
     * The three lazies defer work until first use, when arguments and the hosting activity are
     * available.
     */
    public ActDetailCommentFragment() {
        super(R.layout.act_fragment_act_detail_comment);
        TAG = "ActDetailCommentFragment";
        detailActivityViewModelLazy = LazyKt.lazy(new ViewModelInitializer(this));
        commentAdapterLazy = LazyKt.lazy(new CommentAdapterInitializer(this));
        activityIdLazy = LazyKt.lazy(new ActivityIdInitializer(this));
    }

    /**
     * Static accessors used by the callback classes to reach the fragment's adapter, selected tag
     * and activity.
     */
    public static final CommentListAdapter commentAdapterOf(ActDetailCommentFragment fragment) {
        return fragment.getCommentAdapter();
    }

    public static final String selectedTagIdOf(ActDetailCommentFragment fragment) {
        return fragment.commentSelectedTagId;
    }

    public static final FragmentActivity contextOf(ActDetailCommentFragment fragment) {
        return fragment.getMContext();
    }

    /**
     * Unlike refreshCommentList it keeps existing rows, so pages requested here are appended by
     * the success handler.
     */
    public final void getActCommentList(PageInfo info) {
        RequestLauncherKt.request(this, new CommentLoadAction(this, info));
    }

    public final CommentListAdapter getCommentAdapter() {
        return (CommentListAdapter) commentAdapterLazy.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns null when the fragment has no view yet; otherwise each id is looked up once and
     * reused until the cache is cleared.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void initData() {
        refreshCommentList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Uses the view cache, so this needs the fragment's view to be created already.
        RecyclerView view = (RecyclerView) _$_findCachedViewById(R.id.actDetailCommentList);
        view.setAdapter(getCommentAdapter());
        view.setLayoutManager(new LinearLayoutManager(getMContext()));
    }

    @Override
    public void onDestroyView() {
        // Clearing after the view is destroyed stops stale views from a previous hierarchy being
        // returned once the view is recreated.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void restoreData() {}

    /**
     * Produces the view model owned by the hosting activity.
     */
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public final ActDetailCommentFragment fragment;

        @Override
        public Object invoke() {
            return (ActDetailViewModel) ViewModelProviders.of(ActDetailCommentFragment.contextOf(fragment))
                    .get(ActDetailViewModel.class);
        }

        public ViewModelInitializer(ActDetailCommentFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class CommentAdapterInitializer extends Lambda implements Function0 {
        public final ActDetailCommentFragment fragment;

        @Override
        public Object invoke() {
            // The load-more callback requests the next page the same way as the layout's load-more
            // listener.
            BaseRecyclerAdapter adapter = new CommentListAdapter(ActDetailCommentFragment.contextOf(fragment));
            adapter.setMLoadMoreCallback(new LoadMoreCommentsAction(this));
            return adapter;
        }

        public CommentAdapterInitializer(ActDetailCommentFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class ActivityIdInitializer extends Lambda implements Function0 {
        public final ActDetailCommentFragment fragment;

        @Override
        public Object invoke() {
            Bundle arguments = fragment.getArguments();
            String string;
            if (arguments != null) {
                string = arguments.getString("activity_id");
            } else {
                string = null;
            }
            return string == null ? "" : string;
        }

        public ActivityIdInitializer(ActDetailCommentFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
