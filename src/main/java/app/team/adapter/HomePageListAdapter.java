package app.team.adapter;

import app.main.act.adapter.OnHomePageListAdapterListener;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.AppHolder;
import app.image.load.GlideRequests;
import app.image.load.ImageLoaderKt;
import app.click.CommonUtilsKt;
import app.click.NumberFormat;
import app.text.StringUtils;
import app.update.tools.ContextProvider;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import kotlinx.android.extensions.LayoutContainer;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.ActHomeListUserItem;
import com.dorvinix.act.model.ActHomeRecommendModel;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

@Metadata(d1 = {"\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \"2\u00020\u00012\b\u0012\u0004\u0012\u00020\u00030\u0002:\u0003\"#$B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\fH\u0016J\u0018\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\fH\u0014J&\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\r\u001a\u00020\f2\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017H\u0016J \u0010\u0019\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\r\u001a\u00020\f2\u0006\u0010\u001a\u001a\u00020\u0003H\u0014J\u0018\u0010\u001b\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u001a\u001a\u00020\u001cH\u0002J \u0010\u001d\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u001a\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 H\u0002J\u000e\u0010!\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\bR\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0004\u001a\u00020\u0005X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006%"}, d2 = {"Lcom/dorvinix/act/adapter/HomePageListAdapter;", "Lcom/dorvinix/baselibrary/tools/ContextExtendsProvider;", "Lcom/dorvinix/baselibrary/view/cstmview/recyclerview/BaseRecyclerAdapter;", "Lcom/dorvinix/act/model/ActHomeRecommendModel;", "mContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "listener", "Lcom/dorvinix/act/adapter/OnHomePageListAdapterListener;", "getMContext", "()Landroid/content/Context;", "initItemViewType", "", "position", "initViewHolder", "Lcom/dorvinix/baselibrary/view/cstmview/recyclerview/BaseRecyclerViewHolder;", "parent", "Landroid/view/ViewGroup;", "viewType", "onBindViewHolder", "", "holder", "payloads", "", "", "setItemData", "data", "setItemViewAct", "Lcom/dorvinix/baselibrary/model/BaseActModel;", "setItemViewVideo", "Lcom/dorvinix/baselibrary/model/BaseVideoModel;", "userModel", "Lcom/dorvinix/baselibrary/model/BaseUserModel;", "setOnHomePageListAdapterListener", "Companion", "HomeListActHolder", "HomeListVideoHolder", "act_release"}, mv = {1, 1, 16})
public final class HomePageListAdapter extends BaseRecyclerAdapter<ActHomeRecommendModel> implements ContextProvider {
    public final Context mContext;
    public OnHomePageListAdapterListener listener;

    @Override
    public Context getContext() {
        return this.mContext;
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ContainerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        return viewType != 0
                ? new HomeListVideoHolder(AppUtils.inflate(R.layout.home_item_type_video, getContext()))
                : new HomeListActHolder(AppUtils.inflate(R.layout.home_item_type_act, getContext()));
    }


    /**
     * 处理item更新
     *
     * @param holder   ViewHolder对象
     * @param position position
     * @param payloads 更新列表
     */
    @Override
    public void onBindViewHolder(ContainerViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
        if (!payloads.isEmpty()) {
            Object objPayloads = payloads.get(0);
            if (objPayloads instanceof BaseActModel) {
                if (containerViewHolder instanceof HomeListActHolder) {
                    HomeListActHolder actHolder = (HomeListActHolder) containerViewHolder;
                    TextView tvActCollectStatus = (TextView) actHolder.getContainerView().findViewById(R.id.actHomeItemCollectStatus);
                    Intrinsics.checkExpressionValueIsNotNull(tvActCollectStatus, "holder.actHomeItemCollectStatus");
                    tvActCollectStatus.setText(((BaseActModel) objPayloads).getAlreadyCollectionFlag() ? "已收藏" : "收藏");
                }
            } else if (objPayloads instanceof BaseUserModel) {
                boolean isAct = containerViewHolder instanceof HomeListActHolder;
                ActHomeListUserItem actHomeListUserItem = (ActHomeListUserItem) containerViewHolder.getContainerView().findViewById(isAct ? R.id.actHomeUserItem : R.id.videoHomeUserItem);
                String flag = ((BaseUserModel) objPayloads).getFollowType();
                actHomeListUserItem.setFollowType(flag);
            }
        } else {
            onBindViewHolder(containerViewHolder, position);
        }
    }

    @Override
    public void setItemData(ContainerViewHolder containerViewHolder, int position, ActHomeRecommendModel data) {
        Intrinsics.checkParameterIsNotNull(containerViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (containerViewHolder instanceof HomeListActHolder) {
            final HomeListActHolder holder = (HomeListActHolder) containerViewHolder;
            BaseActModel activityData = data.getActivity();
            if (activityData == null) {
                Intrinsics.throwNpe();
            }
            ImageView ivActCover = (ImageView) holder.getContainerView().findViewById(R.id.homeListActBg);
            Intrinsics.checkExpressionValueIsNotNull(ivActCover, "homeListActBg");
            String actCoverImageUrl = activityData.getRealCoverImage();
            // Fall back to the application of the current ActivityThread when none has been stored
            Application application = AppHolder.application;
            if (application == null) {
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                    Object currentApplication = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                    if (currentApplication == null) {
                        throw new NullPointerException("u should init 'KT Utils Code' first");
                    }
                    application = (Application) currentApplication;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                    e.printStackTrace();
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            GlideRequests glideRequests = AppUtils.glideWith(application);
            Intrinsics.checkExpressionValueIsNotNull(glideRequests, "GlideApp.with(KtUtilCode.app)");
            ImageLoaderKt.loadImageDefault$default(ivActCover, actCoverImageUrl, 0, glideRequests, null, 10);
            ((ActHomeListUserItem) holder.getContainerView().findViewById(R.id.actHomeUserItem)).setUserInfo(activityData.getUser().getAvatarUrl(), activityData.getUser().getNickname());
            ((ActHomeListUserItem) holder.getContainerView().findViewById(R.id.actHomeUserItem)).setFollowType(activityData.getUser().getFollowType());
            TextView tvActTitle = (TextView) holder.getContainerView().findViewById(R.id.homeListActTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvActTitle, "homeListActTitle");
            tvActTitle.setText(activityData.getTitle());
            TextView tvActTime = (TextView) holder.getContainerView().findViewById(R.id.homeListActTime);
            Intrinsics.checkExpressionValueIsNotNull(tvActTime, "homeListActTime");
            tvActTime.setText(AppUtils.formatDateRange(activityData.getBeginTime(), activityData.getEndTime()));
            TextView tvActActPrice = (TextView) holder.getContainerView().findViewById(R.id.homeListActPrice);
            Intrinsics.checkExpressionValueIsNotNull(tvActActPrice, "homeListActPrice");
            tvActActPrice.setText(CommonUtilsKt.buildPriceText(activityData.getPayWay(), activityData.getFee()));
            TextView tvActAddress = (TextView) holder.getContainerView().findViewById(R.id.homeListActAddress);
            StringBuilder newViewBuilder = StringUtils.newViewBuilder(tvActAddress, "homeListActAddress");
            newViewBuilder.append(CommonUtilsKt.distanceToCurrentLocation(activityData.getLatitude(), activityData.getLongitude())).append("·").append(activityData.getAddress());
            String actAddress = newViewBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(actAddress, "StringBuilder().apply(builderAction).toString()");
            tvActAddress.setText(actAddress);
            TextView tvActCollectStatus = (TextView) holder.getContainerView().findViewById(R.id.actHomeItemCollectStatus);
            Intrinsics.checkExpressionValueIsNotNull(tvActCollectStatus, "actHomeItemCollectStatus");
            tvActCollectStatus.setText(activityData.getAlreadyCollectionFlag() ? "已收藏" : "收藏");
            ActHomeListUserItem actHomeItemFollow = (ActHomeListUserItem) holder.getContainerView().findViewById(R.id.actHomeUserItem);
            Intrinsics.checkExpressionValueIsNotNull(actHomeItemFollow, "holder.actHomeUserItem");
            AppUtils.onClick(actHomeItemFollow, (View.OnClickListener) v -> new HomeRecommendItemContinuation(this, data).run());
            ActHomeListUserItem actHomeUserItem = (ActHomeListUserItem) holder.getContainerView().findViewById(R.id.actHomeUserItem);
            Intrinsics.checkExpressionValueIsNotNull(actHomeUserItem, "holder.actHomeUserItem");
            LoadingButtonGroup lbgActFollow = (LoadingButtonGroup) actHomeUserItem.getViewById(R.id.homeItemFollow);
            lbgActFollow.setVisibility(Intrinsics.areEqual(data.getUserInfo().getUserId(), AppUtils.getUserId()) ? View.GONE : View.VISIBLE);
            boolean enable = lbgActFollow.getVisibility() == View.VISIBLE;
            if (enable) {
                AppUtils.onClick(lbgActFollow, new HomeFollowClickListener(lbgActFollow, this, data, position, holder));

            } else {
                lbgActFollow.setOnClickListener(null);
            }
            LoadingButtonGroup lbgActCollect = (LoadingButtonGroup) holder.getContainerView().findViewById(R.id.actHomeItemCollect);
            Intrinsics.checkExpressionValueIsNotNull(lbgActCollect, "holder.actHomeItemCollect");
            AppUtils.onClick(lbgActCollect, new ActivityItemClickListener(this, data, holder));

        } else {
            ContainerViewHolder holder = containerViewHolder;
            BaseVideoModel videoData = data.getVideo();
            if (videoData == null) {
                Intrinsics.throwNpe();
            }
            BaseUserModel userUserModel = data.getUserInfo();
            ImageView ivVideoCover = (ImageView) holder.getContainerView().findViewById(R.id.homeListVideoBg);
            Intrinsics.checkExpressionValueIsNotNull(ivVideoCover, "homeListVideoBg");
            String videoCover = videoData.getCoverFileUrl();
            // Fall back to the application of the current ActivityThread when none has been stored
            Application application = AppHolder.application;
            if (application == null) {
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                    Object currentApplication = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                    if (currentApplication == null) {
                        throw new NullPointerException("u should init 'KT Utils Code' first");
                    }
                    application = (Application) currentApplication;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                    e.printStackTrace();
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            GlideRequests glideRequests = AppUtils.glideWith(application);
            Intrinsics.checkExpressionValueIsNotNull(glideRequests, "GlideApp.with(KtUtilCode.app)");
            ImageLoaderKt.loadImageDefault$default(ivVideoCover, videoCover, 0, glideRequests, null, 10);
            TextView tvVideoTime = (TextView) holder.getContainerView().findViewById(R.id.homeListVideoTime);
            Intrinsics.checkExpressionValueIsNotNull(tvVideoTime, "homeListVideoTime");
            tvVideoTime.setText(AppUtils.formatDate(videoData.getAddTime(), "yyyy.MM.dd"));

            TextView tvVideoWatchNum = (TextView) holder.getContainerView().findViewById(R.id.homeListWatchNum);
            Intrinsics.checkExpressionValueIsNotNull(tvVideoWatchNum, "homeListWatchNum");
            tvVideoWatchNum.setText(NumberFormat.formatNumTooLarge(Integer.parseInt(videoData.getPlayNum())));

            TextView tvvideoWatchDuration = (TextView) holder.getContainerView().findViewById(R.id.homeListVideoDuration);
            Intrinsics.checkExpressionValueIsNotNull(tvvideoWatchDuration, "homeListVideoDuration");
            tvvideoWatchDuration.setText(NumberFormat.formatVideoDuration(videoData.getDuration()));
            TextView tvVideoTitle = (TextView) holder.getContainerView().findViewById(R.id.homeListVideoTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvVideoTitle, "homeListVideoTitle");
            tvVideoTitle.setText(videoData.getTitle());
            ((ActHomeListUserItem) holder.getContainerView().findViewById(R.id.videoHomeUserItem)).setUserInfo(userUserModel.getAvatarUrl(), userUserModel.getNickname());
            ((ActHomeListUserItem) holder.getContainerView().findViewById(R.id.videoHomeUserItem)).setFollowType(userUserModel.getFollowType());
            final ActHomeListUserItem videoHomeUserItem = (ActHomeListUserItem) holder.getContainerView().findViewById(R.id.videoHomeUserItem);
            Intrinsics.checkExpressionValueIsNotNull(videoHomeUserItem, "holder.videoHomeUserItem");
            LoadingButtonGroup lbgVideoFollow = (LoadingButtonGroup) videoHomeUserItem.getViewById(R.id.homeItemFollow);
            lbgVideoFollow.setVisibility(Intrinsics.areEqual(data.getUserInfo().getUserId(), AppUtils.getUserId()) ? View.GONE : View.VISIBLE);
            boolean enable = lbgVideoFollow.getVisibility() == View.VISIBLE;
            if (enable) {
                AppUtils.onClick(lbgVideoFollow, new FollowClickListener(lbgVideoFollow, this, data, position, holder));

            } else {
                lbgVideoFollow.setOnClickListener(null);
            }
            ActHomeListUserItem actHomeItemFollow = (ActHomeListUserItem) holder.getContainerView().findViewById(R.id.videoHomeUserItem);
            Intrinsics.checkExpressionValueIsNotNull(actHomeItemFollow, "holder.videoHomeUserItem");
            AppUtils.onClick(actHomeItemFollow, (View.OnClickListener) v -> new HomeRecommendItemContinuation(this, data).run());
        }
    }

    @Override
    public int initItemViewType(int position) {
        return getDataList().get(position).isAct() ? 0 : 1;
    }

    public HomePageListAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        mContext = context;
    }

    public static final class HomeListActHolder extends ContainerViewHolder implements LayoutContainer {
        public HashMap viewCache;

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        @Override
        public View getViewById(int viewId) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(viewId);
            if (view == null) {
                View container = this.getContainerView();
                if (container == null) {
                    return null;
                }

                view = container.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        }

        public final View containerView;

        public HomeListActHolder(View containerView) {
            super(containerView);
            Intrinsics.checkParameterIsNotNull(containerView, "containerView");
            this.containerView = containerView;
        }
    }

    public static final class HomeListVideoHolder extends ContainerViewHolder implements LayoutContainer {
        public HashMap viewCache;

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        @Override
        public View getViewById(int viewId) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(viewId);
            if (view == null) {
                View container = this.getContainerView();
                if (container == null) {
                    return null;
                }
                view = container.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        }

        public final View containerView;

        public HomeListVideoHolder(View containerView) {
            super(containerView);
            Intrinsics.checkParameterIsNotNull(containerView, "containerView");
            this.containerView = containerView;
        }
    }
}
