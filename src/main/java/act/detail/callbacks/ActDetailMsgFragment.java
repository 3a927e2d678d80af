package act.detail.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActMessageModel;
import com.dorvinix.baselibrary.model.PageInfo;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;

import java.util.HashMap;
import java.util.Iterator;

import act.publish.viewmodel.ActDetailViewModel;
import app.api.ActService;
import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import kotlin.LazyKt;
import app.team.adapter.MessageAdapter;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.base.fragment.BaseLazyFragment;
import app.image.preview.BaseActivity;
import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\b\u0010\u0018\u001a\u00020\u0015H\u0016J\b\u0010\u0019\u001a\u00020\u0015H\u0016J\u0012\u0010\u001a\u001a\u00020\u00152\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0015H\u0002J\b\u0010\u001e\u001a\u00020\u0015H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u001b\u0010\u0005\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\t\u001a\u0004\b\f\u0010\rR\u001b\u0010\u000f\u001a\u00020\u00108BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\t\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001f"}, d2 = {"Lcom/dorvinix/act/view/detail/ActDetailMsgFragment;", "Lcom/dorvinix/baselibrary/view/fragment/BaseViewPager2Fragment;", "()V", "TAG", "", "activityId", "getActivityId", "()Ljava/lang/String;", "activityId$delegate", "Lkotlin/Lazy;", "detailActivityViewModel", "Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;", "getDetailActivityViewModel", "()Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;", "detailActivityViewModel$delegate", "msgAdapter", "Lcom/dorvinix/act/adapter/MsgAdapter;", "getMsgAdapter", "()Lcom/dorvinix/act/adapter/MsgAdapter;", "msgAdapter$delegate", "getActMessagesList", "", "pageInfo", "Lcom/dorvinix/baselibrary/model/PageInfo;", "initData", "initListener", "initView", "savedInstanceState", "Landroid/os/Bundle;", "refreshMsgList", "restoreData", "act_release"}, mv = {1, 1, 16})
public final class ActDetailMsgFragment extends BaseLazyFragment {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailMsgFragment.class), "activityId", "getActivityId()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailMsgFragment.class), "detailActivityViewModel", "getDetailActivityViewModel()Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailMsgFragment.class), "msgAdapter", "getMsgAdapter()Lcom/dorvinix/act/adapter/MsgAdapter;"))};
    public HashMap _$_findViewCache;
    public final String TAG = "ActDetailMsgFragment";
    public final Lazy activityIdLazy = LazyKt.lazy(new ActivityIdProvider());
    public final Lazy detailViewModelLazy = LazyKt.lazy(new DetailViewModelProvider());
    public final Lazy msgAdapterLazy = LazyKt.lazy(new MsgAdapterProvider());

    private final String getActivityId() {
        Lazy lazy = this.activityIdLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    private final ActDetailViewModel getDetailActivityViewModel() {
        Lazy lazy = this.detailViewModelLazy;
        KProperty kProperty = $$delegatedProperties[1];
        return (ActDetailViewModel) lazy.getValue();
    }

    public final MessageAdapter getMsgAdapter() {
        Lazy lazy = this.msgAdapterLazy;
        KProperty kProperty = $$delegatedProperties[2];
        return (MessageAdapter) lazy.getValue();
    }

    public static final BaseActivity getContextOf(ActDetailMsgFragment fragment) {
        return fragment.getMContext();
    }

    public static final MessageAdapter getMsgAdapterOf(ActDetailMsgFragment fragment) {
        return fragment.getMsgAdapter();
    }

    public final void loadMessages(final PageInfo pageInfo) {
        RequestLauncherKt.request(this, new MessagesRequest(pageInfo));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public ActDetailMsgFragment() {
        super(R.layout.act_fragment_act_detail_msg);
    }

    @Override
    public void initView(Bundle bundle) {
        ((RecyclerView) _$_findCachedViewById(R.id.actDetailMsgList)).setAdapter(getMsgAdapter());
        ((RecyclerView) _$_findCachedViewById(R.id.actDetailMsgList)).setLayoutManager(new LinearLayoutManager(getMContext()));
    }

    @Override
    public void initListener() {
        getDetailActivityViewModel().getMessages().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ActMessageModel model = (ActMessageModel) o;
                if (model != null) {
                    // Put the new message on top unless it is already listed
                    Iterator<ActMessageModel> iterator = getMsgAdapterOf(ActDetailMsgFragment.this).dataList.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual((Object) ((ActMessageModel) found).getActivityMessageId(), (Object) model.getActivityMessageId()));
                    if ((ActMessageModel) found == null) {
                        ActDetailMsgFragment.this.getMsgAdapter().insertData(0, model);
                    }
                    return;
                }
            }
        });
        ((CstmSmartRefreshLayout) _$_findCachedViewById(R.id.msgRefreshView)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                }
                if (getMsgAdapterOf(ActDetailMsgFragment.this).isLoadingMore()) {
                    AppUtils.finishRefresh(it);
                } else {
                    ActDetailMsgFragment.this.loadMessages(new PageInfo());
                }
            }
        });
        ((CstmSmartRefreshLayout) _$_findCachedViewById(R.id.msgRefreshView)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                }
                if (!getMsgAdapterOf(ActDetailMsgFragment.this).isLastPage() && !ActDetailMsgFragment.this.getMsgAdapter().isLoadingMore()) {
                    ActDetailMsgFragment fragment = ActDetailMsgFragment.this;
                    fragment.loadMessages(((CstmSmartRefreshLayout) fragment._$_findCachedViewById(R.id.msgRefreshView))
                            .getPageInfo().nextPrePageInfo());
                } else {
                    AppUtils.finishRefresh(it);
                }
            }
        });
    }

    @Override
    public void initData() {
        getMsgAdapter().setNewDataList(null);
        loadMessages(new PageInfo());
    }

    @Override
    public void restoreData() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final class ActivityIdProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Bundle arguments = ActDetailMsgFragment.this.getArguments();
            String string;
            if (arguments != null) {
                string = arguments.getString("activity_id");
            } else {
                string = null;
            }
            return string == null ? "" : string;
        }

        public ActivityIdProvider() {
            super(0);
        }
    }

    public final class DetailViewModelProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return (ActDetailViewModel) ViewModelProviders.of(getContextOf(ActDetailMsgFragment.this))
                    .get(ActDetailViewModel.class);
        }

        public DetailViewModelProvider() {
            super(0);
        }
    }

    public final class MsgAdapterProvider extends Lambda implements Function0 {
        // Owning fragment, reached by the load-more callback
        public final ActDetailMsgFragment fragment = ActDetailMsgFragment.this;

        @Override
        public Object invoke() {
            BaseRecyclerAdapter adapter = new MessageAdapter(getContextOf(ActDetailMsgFragment.this));
            adapter.setMLoadMoreCallback(new MessageLoadMore(this));
            return adapter;
        }

        public MsgAdapterProvider() {
            super(0);
        }
    }

    public final class MessagesRequest extends Lambda implements Function1 {
        // Owning fragment, reached by the result callbacks
        public final ActDetailMsgFragment fragment = ActDetailMsgFragment.this;
        private final PageInfo pageInfo;

        @Override
        public Object invoke(Object o) {
            AccountRequest request = (AccountRequest) o;
            if (request == null) {
                Intrinsics.checkParameterIsNotNull(request, "$receiver");
            }
            ActService service = ApiClient.INSTANCE.create(ActService.class);
            // 20 messages per page
            request.call = service.getActivityMessages(getActivityId(), pageInfo.getQTime(), 20, pageInfo.getPage());
            request.onSuccess = new MessageListSuccess(this);
            request.onComplete = new MsgRefreshInit(this);
            request.onError = new MessageListError(this);
            return Unit.INSTANCE;
        }

        public MessagesRequest(PageInfo pageInfo) {
            super(1);
            this.pageInfo = pageInfo;
        }
    }
}
