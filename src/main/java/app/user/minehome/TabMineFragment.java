/*
 * Mine tab of the user home: it reuses the shared user-detail screen for the logged-in account and
 * refreshes its header on resume, on becoming visible and after login. loadSelfData sends a
 * home-info request whose success and error go to action classes; setViewData fills the header,
 * adds IM unread counts and publishes activity statistics to the view model. Changing the cover
 * spans several callbacks: showChooseBgDialog, then getPhotoFromAlbum behind a storage permission
 * check, the album result under code 180, the crop result under code 69, and finally an upload.
 * The click listener classes and the lazy left drawer hold this fragment and reach it through the
 * static accessors.
 */
package app.user.minehome;

import app.util.AppUtils;
import app.constant.permission.PermissionGroups;
import app.image.load.ImageLoaderKt;
import app.upload.UploadFileHelper;
import app.click.CommonUtilsKt;
import app.click.NumberFormat;
import app.base.ui.widget.SimpleBottomDialogView;
import app.api.error.AccountRequest;
import app.user.login.viewmodel.UserDetailViewModel;
import app.user.network.api.UserProfileApiHolder;
import app.user.detail.coroutine.BaseUserDetailFragment;

import app.image.preview.BaseActivity;
import app.widget.dialog.loading.LoadingDialog;
import app.api.error.RequestLauncherKt;
import common.ext.CommonExt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.yalantis.ucrop.UCrop;
import com.dorvinix.baselibrary.router.providerImp.IIMProvider;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.rclib.RCImageView;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.user.R;
import com.dorvinix.user.cstView.UserTabHomeDrawerItem;
import com.dorvinix.user.model.UserMineHomeInfoModel;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by route.
 */
@Route(path = "/user/mineHomeFragment")
public final class TabMineFragment extends BaseUserDetailFragment implements EasyPermissions.PermissionCallbacks {

    // 加载中弹窗
    public LoadingDialog uploadImgDialog;

    /**
     * View lookup cache keyed by resource id. _$_findCachedViewById fills it and onDestroyView
     * empties it, so views from a destroyed layout are not reused.
     */
    public HashMap _$_findViewCache;

    /**
     * The drawer is built on first access with the host context, then reused for every later show
     * or dismiss, so all listeners share one instance.
     */
    public final Lazy drawerPopupView$delegate = LazyKt.lazy(new Function0<CustomDrawerPopupView>() {

        @Override
        public CustomDrawerPopupView invoke() {
            return new CustomDrawerPopupView(TabMineFragment.getHostContext2(TabMineFragment.this));
        }
    });
    /**
     * The uCrop options are built once by UCropOptionsProvider and reused for every crop.
     */
    public final Lazy defUCropOptions$delegate = LazyKt.lazy(UCropOptionsProvider.INSTANCE);

    /**
     * Static accessors like this let the listener classes reach fragment members; this one forces
     * the lazy drawer into existence.
     */
    public static final CustomDrawerPopupView getDrawerPopupView(TabMineFragment fragment) {
        return (CustomDrawerPopupView) fragment.drawerPopupView$delegate.getValue();
    }

    public static final void applyViewData(TabMineFragment fragment, UserMineHomeInfoModel model) {
        fragment.setViewData(model);
    }

    public static final void applyUserInfo(TabMineFragment fragment, String urlStr) {
        fragment.updateUserInfo(urlStr);
    }

    /**
     * Returns the same value as getMContext, exposed statically for the listener classes.
     */
    public static final BaseActivity getHostContext2(TabMineFragment fragment) {
        return fragment.getMContext();
    }

    public static final LoadingDialog getUploadImgDialog(TabMineFragment fragment) {
        return fragment.uploadImgDialog;
    }

    public static final void openAlbum(TabMineFragment fragment) {
        fragment.getPhotoFromAlbum();
    }

    public static final void openImagePicker(TabMineFragment fragment) {
        fragment.showChooseBgDialog();
    }

    /**
     * This tab always shows the logged-in account, so the id comes from AppUtils rather than from
     * fragment arguments.
     */
    @Override
    public String userId() {
        return AppUtils.getUserId();
    }

    @Override
    public boolean isMine() {
        return true;
    }

    @Override
    public String[] tabArray() {
        // Four tab titles; the fourth belongs to the fragment supplied by getFourthFragment.
        return new String[]{"我的发布", "我的参与", "我的视频", "我的门会"};
    }

    @Override
    public Fragment getFourthFragment() {
        // Gets the fourth tab's fragment from another module by route. If the route is missing or
        // yields something that is not a Fragment, an empty Fragment keeps the tab count at four.
        Object navigation = ARouter.getInstance().build("/im/mineDoor")
                .navigation();
        Fragment mineDoor = navigation instanceof Fragment ? (Fragment) navigation : null;
        return mineDoor == null ? new Fragment() : mineDoor;
    }

    /**
     * Shifts only the title text vertically; the bar and its buttons stay where they are.
     */
    @Override
    public void titleTranslationY(float y) {
        ((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).getTitleView().setTranslationY(y);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Base setup runs first; this tab then hides the other-button row, shows the message entry
        // and adds its two title bar buttons.
        super.initView(savedInstanceState);

        LinearLayout otherBtnLayout = (LinearLayout) _$_findCachedViewById(R.id.otherBtnLayout);
        otherBtnLayout.setVisibility(View.GONE);
        TextView messageTv = (TextView) _$_findCachedViewById(R.id.messageTv);
        messageTv.setVisibility(View.VISIBLE);

        View leftTextButton = ((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).addLeftImageButton(R.drawable.user_tab_home_more);
        // clickWithTrigger wraps the listener. Tag 0 on the left button opens the drawer, and tag
        // 1 on the right button opens settings.
        CommonExt.clickWithTrigger(leftTextButton, new MineSettingClickListener(0, this));

        View rightImageButton = ((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).addRightImageButton(R.drawable.user_tab_home_setting);
        CommonExt.clickWithTrigger(rightImageButton, new MineSettingClickListener(1, this));

    }

    @Override
    public void initListener() {
        // Tags 0 to 5 connect the avatar, nickname, cover, message, follow and fans views to the
        // matching MineItemClickListener branches.
        super.initListener();
        FrameLayout avatarLayout = (FrameLayout) _$_findCachedViewById(R.id.avatarLayout);
        CommonExt.clickWithTrigger(avatarLayout, new MineItemClickListener(0, this));

        TextView nickNameTv = (TextView) _$_findCachedViewById(R.id.nickNameTv);
        CommonExt.clickWithTrigger(nickNameTv, new MineItemClickListener(1, this));

        // 点击用户背景图片
        ImageView userBgIv = (ImageView) _$_findCachedViewById(R.id.userBgIv);
        CommonExt.clickWithTrigger(userBgIv, new MineItemClickListener(2, this));

        // 点击消息
        TextView messageTv = (TextView) _$_findCachedViewById(R.id.messageTv);
        CommonExt.clickWithTrigger(messageTv, new MineItemClickListener(3, this));

        // 点击关注
        TextView followTv = (TextView) _$_findCachedViewById(R.id.followTv);
        CommonExt.clickWithTrigger(followTv, new MineItemClickListener(4, this));

        //点击粉丝
        TextView fansTv = (TextView) _$_findCachedViewById(R.id.fansTv);
        CommonExt.clickWithTrigger(fansTv, new MineItemClickListener(5, this));

    }

    /**
     * Left empty because data loading happens in onResume and onHiddenChanged, which also handle
     * the logged-out state.
     */
    @Override
    public void initData() {

    }

    /*************************************************** 登录回调 ******************************************************/
    @Override
    public void onLoginInSuccess() {
        // Reloads the header data and resets the tab pager after a login.
        loadSelfData();
        resetViewPager();
    }

    /*************************************************** 重写生命周期 ******************************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes header data on every resume. When logged out, only the nickname gets the
        // login/register prompt; the other views keep what they showed.
        if (AppUtils.isLogin()) {
            loadSelfData();
        } else {
            TextView nickNameTv = (TextView) _$_findCachedViewById(R.id.nickNameTv);
            nickNameTv.setText("登录/注册");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding through a fragment transaction does not trigger onResume, so becoming
        // visible repeats the same refresh.
        if (!hidden) {
            if (AppUtils.isLogin()) {
                loadSelfData();
            } else {
                TextView nickNameTv = (TextView) _$_findCachedViewById(R.id.nickNameTv);
                nickNameTv.setText("登录/注册");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone at this point; without clearing, lookups after the view is
        // recreated would return detached views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick or crop does nothing.
        if (resultCode == -1) {
            // 69：裁剪结果，180：相册选择结果
            if (requestCode != 69) {
                if (requestCode == 180 && data != null) {
                    // maxSelectable(1) in getPhotoFromAlbum limits this list to one path, which is
                    // read at index 0.
                    List selectionPaths = data.getStringArrayListExtra("extra_result_selection_path");
                    File file = new File((String) selectionPaths.get(0));
                    // The crop output file in the app cache directory is named from
                    // System.currentTimeMillis, so successive crops get distinct file names.
                    Uri destination = Uri.fromFile(new File(getMContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));
                    UCrop crop = UCrop.of(Uri.fromFile(file), destination);
                    // Passing this fragment to start() sends the crop result back to this method
                    // under request code 69.
                    crop.withOptions((UCrop.Options) defUCropOptions$delegate.getValue()).start(getMContext(), this);
                }
            } else if (data != null) {
                Uri output = UCrop.getOutput(data);
                if (output != null) {
                    // The cropped file's path is looked up from the output Uri through the _data
                    // column.
                    String absolutePath = AppUtils.getFilePathFromUri(output, "_data").getAbsolutePath();
                    // Stored in the field and exposed through getUploadImgDialog, so it can be
                    // dismissed outside this method.
                    uploadImgDialog = AppUtils.showLoading(getMContext(), false, "上传中...");
                    // Uploads a one-element list holding the cropped file; UploadResultListener
                    // receives the outcome.
                    UploadFileHelper.INSTANCE.uploadFile(this, CollectionsKt.arrayListOf(new String[]{absolutePath}),
                            new UploadResultListener(this));
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 10 is the storage request made in getPhotoFromAlbum; other codes are ignored.
        if (requestCode == 10) {
            AppUtils.showToast(this, "应用没有<文件读取>权限，请前往设置打开");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            // Permission was just granted, so the album pick is retried and now passes the
            // permission check.
            getPhotoFromAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    /********************************************************* 逻辑处理 ***************************************************/

    public final void loadSelfData() {
        // request configures an AccountRequest through this block: the call fetches home info for
        // the current user id, success goes to UpdateUserInfoAction, and errors go to
        // ShowFragmentMessageAction.
        RequestLauncherKt.request(this, new Function1<AccountRequest, Unit>() {

            @Override
            public Unit invoke(AccountRequest actState) {
                actState.call = UserProfileApiHolder.INSTANCE.getUserHome(AppUtils.getUserId());
                actState.onSuccess = new UpdateUserInfoAction(TabMineFragment.this);
                actState.onError = new ShowFragmentMessageAction(TabMineFragment.this);

                return Unit.INSTANCE;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void setViewData(final UserMineHomeInfoModel data) {
        UserMineHomeInfoModel.User user = data.getUser();
        ((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).setTitle(user.getNickname());
        TextView nickNameTv = (TextView) _$_findCachedViewById(R.id.nickNameTv);
        nickNameTv.setText(user.getNickname());
        ImageView userBgIv = (ImageView) _$_findCachedViewById(R.id.userBgIv);
        ImageLoaderKt.loadImageWhitFade$default(userBgIv, user.getBackgroundImgUrl(), R.drawable.user_home_bg, null, 4);
        RCImageView avatarIv = (RCImageView) _$_findCachedViewById(R.id.avatarIv);
        ImageLoaderKt.loadAvatar$default(avatarIv, user.getAvatarUrl(), null, 2);
        ImageView messageRedDotView = (ImageView) _$_findCachedViewById(R.id.messageRedDotView);
        // At first the red dot reflects only the server's unread news; the IM observer below may
        // widen it to include chat messages.
        messageRedDotView.setVisibility(data.getUnreadNewsNum() > 0 ? View.VISIBLE : View.GONE);
        TextView messageTv = (TextView) _$_findCachedViewById(R.id.messageTv);
        messageTv.setText(new StringBuilder().append(NumberFormat.formatNumTooLarge(data.getUnreadNewsNum())).append(" 消息").toString());
        TextView followTv = (TextView) _$_findCachedViewById(R.id.followTv);
        followTv.setText(new StringBuilder().append(NumberFormat.formatNumTooLarge(data.getFollowNum())).append(" 关注").toString());
        TextView fansTv = (TextView) _$_findCachedViewById(R.id.fansTv);
        fansTv.setText(new StringBuilder().append(NumberFormat.formatNumTooLarge(data.getFansNum())).append(" 门徒").toString());
        ((UserRatingBar) _$_findCachedViewById(R.id.ratingBar)).setRatingNum(CommonUtilsKt.halveSize(data.getUserStar()));
        if (AppUtils.isLogin()) {
            // The IM service is looked up by route. If it is absent or of another type, the counts
            // stay as the server reported them.
            Object navigation = ARouter.getInstance()
                    .build("/im/service")
                    .navigation();
            final IIMProvider iimProvider = navigation instanceof IIMProvider ? (IIMProvider) navigation : null;
            if (iimProvider != null) {
                // 未读数包含即时通讯的未读消息
                CommonExt.observeUnReadNum(iimProvider, this, new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        // Each update adds IM unread to server news. For example, 3 news plus 5
                        // chat messages shows 8 with a visible dot, while both at zero hides the
                        // dot.
                        final int unReadNum = iimProvider.getUnReadNum();
                        ImageView messageRedDotView = (ImageView) _$_findCachedViewById(R.id.messageRedDotView);
                        messageRedDotView.setVisibility((data.getUnreadNewsNum() + unReadNum) > 0 ? View.VISIBLE : View.GONE);
                        TextView messageTv = (TextView) _$_findCachedViewById(R.id.messageTv);
                        messageTv.setText(new StringBuilder()
                                .append(NumberFormat.formatNumTooLarge(data.getUnreadNewsNum() + unReadNum)).append(" 消息").toString());

                        return Unit.INSTANCE;
                    }

                });
            }
        }

        // Packs the eight organize and join counts (ended, ongoing, not started, awaiting comment)
        // into Statistics in constructor order.
        final UserDetailViewModel.Statistics userActStateFragment = new UserDetailViewModel.Statistics(data.getOrganizeAndEndNum(), data.getOrganizeAndIngNum(), data
                .getOrganizeAndNotStartedNum(), data.getOrganizeAndWaitCommentNum(), data.getJoinAndEndNum(), data.getJoinAndIngNum(), data
                .getJoinAndNotStartedNum(), data.getJoinAndWaitCommentNum());
        // A fresh map keyed only by the current user id replaces whatever the view model held;
        // onLoginOut sets an empty map instead.
        HashMap<String, UserDetailViewModel.Statistics> actMap = new HashMap<>();
        actMap.put(AppUtils.getUserId(), userActStateFragment);
        getVm().getStatisticsMap().setValue(actMap);
    }

    public final void updateUserInfo(final String urlStr) {
        RequestLauncherKt.request(this, new Function1<AccountRequest, Unit>() {

            @Override
            public Unit invoke(AccountRequest actState) {
                // Saves the given URL as the user's background. Errors show a dialog message,
                // success passes the same URL to UpdateCoverAction, and onComplete runs
                // DismissLoadingAction.
                actState.call = UserProfileApiHolder.INSTANCE.updateBackgroundImage(AppUtils.getUserId(), urlStr);
                actState.onError = new ShowDialogMessageAction(TabMineFragment.this);
                actState.onSuccess = new UpdateCoverAction(TabMineFragment.this, urlStr);
                actState.onComplete = new DismissLoadingAction(TabMineFragment.this);

                return Unit.INSTANCE;
            }
        });
    }

    public final void getPhotoFromAlbum() {
        BaseActivity mContext = getMContext();
        String[] perms = PermissionGroups.STORAGE_PERMISSIONS;
        // Storage permission gate: with the permission, Matisse opens directly; without it,
        // EasyPermissions asks under code 10 and onPermissionsGranted calls back into this method.
        if (EasyPermissions.hasPermissions(mContext, Arrays.copyOf(perms, perms.length))) {
            Set<MimeType> mimeTypes = MimeType.ofImage();
            // GIF is removed from the image types, so only still images can be picked and cropped.
            mimeTypes.remove(MimeType.GIF);
            SelectionCreator selectionCreator = new Matisse(getActivity(), this).choose(mimeTypes);
            selectionCreator.mSelectionSpec.countable = true;
            // Only one image can be selected, which onActivityResult relies on when it reads index
            // 0.
            selectionCreator.maxSelectable(1);
            selectionCreator.spanCount(4);
            selectionCreator.mSelectionSpec.orientation = 1;
            selectionCreator.thumbnailScale(0.85F);
            // The result arrives in onActivityResult under request code 180.
            selectionCreator.forResult(180);
        } else {
            String[] requestPerms = PermissionGroups.STORAGE_PERMISSIONS;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n访问设备上的照片", 10,
                    Arrays.copyOf(requestPerms, requestPerms.length));
        }
    }

    public final void showChooseBgDialog() {
        // A bottom sheet with a single item; tapping it goes through openAlbum into
        // getPhotoFromAlbum.
        SimpleBottomDialogView.SimpleItemData changeCoverItem = new SimpleBottomDialogView.SimpleItemData("更换封面", new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                TabMineFragment.openAlbum(TabMineFragment.this);
                return Unit.INSTANCE;
            }
        });
        new XPopup.Builder(getMContext()).asCustom(new SimpleBottomDialogView(getMContext(),
                CollectionsKt.arrayListOf(new SimpleBottomDialogView.SimpleItemData[]{changeCoverItem}))).show();
    }

    /**
     * Resets every header view that setViewData fills to its logged-out placeholder, then resets
     * the pager and the statistics.
     */
    @Override
    public void onLoginOut() {
        ((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).setTitle(null);

        TextView nickNameTv = (TextView) _$_findCachedViewById(R.id.nickNameTv);
        nickNameTv.setText("登录/注册");

        ImageView userBgIv = (ImageView) _$_findCachedViewById(R.id.userBgIv);
        userBgIv.setImageResource(R.drawable.user_home_bg);
        RCImageView avatarIv = (RCImageView) _$_findCachedViewById(R.id.avatarIv);
        avatarIv.setImageResource(R.drawable.base_default_circle_avatar);

        ImageView messageRedDotView = (ImageView) _$_findCachedViewById(R.id.messageRedDotView);
        messageRedDotView.setVisibility(View.GONE);

        TextView messageTv = (TextView) _$_findCachedViewById(R.id.messageTv);
        messageTv.setText("- 消息");

        TextView followTv = (TextView) _$_findCachedViewById(R.id.followTv);
        followTv.setText("- 关注");

        TextView fansTv = (TextView) _$_findCachedViewById(R.id.fansTv);
        fansTv.setText("- 门徒");

        UserRatingBar ratingBar = (UserRatingBar) _$_findCachedViewById(R.id.ratingBar);
        ratingBar.setRatingNum(0);

        resetViewPager();
        // An empty map rather than null, so readers find no entry for the old user id.
        getVm().getStatisticsMap().setValue(new HashMap<>());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created on first lookup; ids not yet seen are searched under getView() and
        // stored.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but because get then returns null, the id is looked up
            // again on the next call.
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * An inner class, so each drawer holds the fragment that created it; DrawerItemClickListener
     * reaches that fragment through getFragment.
     */
    public final class CustomDrawerPopupView extends DrawerPopupView {
        public HashMap _$_findViewCache;

        public CustomDrawerPopupView(Context context) {
            super(context);
        }

        TabMineFragment getFragment() {
            return TabMineFragment.this;
        }

        /**
         * Same caching as the fragment's lookup, but it searches this popup's own views and has no
         * method that clears it.
         */
        public View _$_findCachedViewById(int id) {
            if (_$_findViewCache == null) {
                _$_findViewCache = new HashMap<>();
            }
            View view = (View) _$_findViewCache.get(id);
            if (view == null) {
                view = findViewById(id);
                _$_findViewCache.put(id, view);
            }
            return view;
        }

        @Override
        public int getImplLayoutId() {
            // Layout inflated into the drawer body; it must contain the four item ids wired in
            // onCreate.
            return R.layout.user_home_left_drawer_layout;
        }

        @Override
        public void onCreate() {
            // The items are wired after super.onCreate, once the drawer layout is in place.
            super.onCreate();
            UserTabHomeDrawerItem userTabFavorites = (UserTabHomeDrawerItem) _$_findCachedViewById(R.id.userTabFavorites);
            // Throws a NullPointerException naming userTabFavorites if that item is missing from
            // the layout.
            Intrinsics.checkNotNullExpressionValue(userTabFavorites, "userTabFavorites");
            UserTabHomeDrawerItem favoritesItem = (UserTabHomeDrawerItem) _$_findCachedViewById(R.id.userTabFavorites);
            CommonExt.clickWithTrigger(favoritesItem, new DrawerItemClickListener(0, this));
            UserTabHomeDrawerItem userTabInvite = (UserTabHomeDrawerItem) _$_findCachedViewById(R.id.userTabInvite);
            CommonExt.clickWithTrigger(userTabInvite, new Function1<View, Unit>() {

                @Override
                public Unit invoke(View it) {
                    // Sharing runs as the dismiss callback, so it starts only after the drawer has
                    // closed.
                    CustomDrawerPopupView.this.dismissWith(new ShareAppRunnable(TabMineFragment.this));
                    return Unit.INSTANCE;
                }
            });
            UserTabHomeDrawerItem userTabLatestBrowse = (UserTabHomeDrawerItem) _$_findCachedViewById(R.id.userTabLatestBrowse);
            CommonExt.clickWithTrigger(userTabLatestBrowse, new DrawerItemClickListener(1, this));
            UserTabHomeDrawerItem userTabService = (UserTabHomeDrawerItem) _$_findCachedViewById(R.id.userTabService);
            // The service item uses the shared ContactNavigator singleton, which opens the contact
            // page with type 0.
            CommonExt.clickWithTrigger(userTabService, ContactNavigator.INSTANCE);
        }
    }
}
