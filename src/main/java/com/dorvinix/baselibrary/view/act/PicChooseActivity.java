package com.dorvinix.baselibrary.view.act;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import app.constant.permission.PermissionGroups;
import app.image.preview.PicChooseDelayedPost;
import app.image.preview.PicChooseResultHandler;
import app.base.ui.widget.ActionSheetDialog;
import app.base.core.util.ActivityUtils;

import android.graphics.Color;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;
import com.dorvinix.baselibrary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Metadata(d1 = "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0011\n\0\n\u0002\u0010\u0015\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 52\u00020\u00012\u00020\u0002:\u00015B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J\"\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\r2\u0006\u0010\u001b\u001a\u00020\r2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0014J\u0012\u0010\u001e\u001a\u00020\u00162\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0014J\b\u0010!\u001a\u00020\u0016H\u0014J\u001e\u0010\"\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\r2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020%0$H\u0016J\u001e\u0010&\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\r2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020%0$H\u0016J+\u0010'\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\r2\f\u0010(\u001a\b\u0012\u0004\u0012\u00020%0)2\u0006\u0010*\u001a\u00020+H\u0016\u00a2\u0006\u0002\u0010,J\b\u0010-\u001a\u00020\u0016H\u0014J\b\u0010.\u001a\u00020\u0016H\u0002J \u0010/\u001a\u00020\u00162\u0016\u00100\u001a\u0012\u0012\u0004\u0012\u00020%01j\b\u0012\u0004\u0012\u00020%`2H\u0002J\b\u00103\u001a\u00020\u0016H\u0002J\b\u00104\u001a\u00020\u0016H\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0006\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\tR\u001b\u0010\f\u001a\u00020\r8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u000b\u001a\u0004\b\u000e\u0010\u000fR\u001b\u0010\u0011\u001a\u00020\u00058BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\u000b\u001a\u0004\b\u0012\u0010\u0013\u00a8\u00066", d2 = {"Lcom/dorvinix/baselibrary/view/act/PicChooseActivity;",
        "Landroidx/appcompat/app/AppCompatActivity;",
        "Lpub/devrel/easypermissions/EasyPermissions$PermissionCallbacks;", "()V", "isResumed", "", "mMediaStoreCompat",
        "Lcom/zhihu/matisse/internal/utils/MediaStoreCompat;", "getMMediaStoreCompat",
        "()Lcom/zhihu/matisse/internal/utils/MediaStoreCompat;", "mMediaStoreCompat$delegate", "Lkotlin/Lazy;",
        "maxSelectSize", "", "getMaxSelectSize", "()I", "maxSelectSize$delegate", "needCrop", "getNeedCrop", "()Z",
        "needCrop$delegate", "gotoUCrop", "", "file", "Ljava/io/File;", "onActivityResult", "requestCode", "resultCode",
        "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause",
        "onPermissionsDenied", "perms", "", "", "onPermissionsGranted", "onRequestPermissionsResult", "permissions", "",
        "grantResults", "", "(I[Ljava/lang/String;[I)V", "onResume", "selectLocalPic", "setResultOnFinish",
        "imagePaths", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "startSelectPic",
        "storageAndCameraPermissionTask", "Companion", "baseLibrary_release"}, mv = {1, 1, 16})
public final class PicChooseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public final Lazy mediaStoreCompatDelegate$delegate = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            com.zhihu.matisse.internal.utils.MediaStoreCompat mediaStoreCompat = new com.zhihu.matisse.internal.utils.MediaStoreCompat(PicChooseActivity.this);
            mediaStoreCompat.mCaptureStrategy = new com.zhihu.matisse.internal.entity.CaptureStrategy(false,
                    AppUtils.getFileProviderAuthority());
            return mediaStoreCompat;
        }
    });
    public final Lazy maxSelectSizeDelegate$delegate = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return PicChooseActivity.this.getIntent().getIntExtra("max_select_size", DEFAULT_MAX_SELECTED_SIZE);
        }
    });
    public final Lazy needCropDelegate$delegate = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return PicChooseActivity.this.getIntent().getBooleanExtra("need_crop", false);
        }
    });
    public boolean isResumed;
    public static final PicChooseActivity.Companion Companion = new PicChooseActivity.Companion(null);
    private static final int DEFAULT_MAX_SELECTED_SIZE = 9;
    private static final int REQUEST_CODE_CHOOSE = 1004;
    private static final int REQUEST_OPEN_SETTING = 16061;
    private static final int REQUEST_PERMISSION_CAMERA_AND_STORAGE = 4;

    public final com.zhihu.matisse.internal.utils.MediaStoreCompat getMMediaStoreCompat() {
        return (com.zhihu.matisse.internal.utils.MediaStoreCompat) this.mediaStoreCompatDelegate$delegate.getValue();
    }

    private final int getMaxSelectSize() {
        return ((Number) this.maxSelectSizeDelegate$delegate.getValue()).intValue();
    }

    private final boolean getNeedCrop() {
        return ((Boolean) this.needCropDelegate$delegate.getValue()).booleanValue();
    }

    public static final com.zhihu.matisse.internal.utils.MediaStoreCompat access$getMMediaStoreCompat(PicChooseActivity activity) {
        return activity.getMMediaStoreCompat();
    }

    public static final void access$startSelectPic(PicChooseActivity activity) {
        activity.startSelectPic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setStatusBarColor(this, Color.TRANSPARENT);
        storageAndCameraPermissionTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @AfterPermissionGranted(REQUEST_PERMISSION_CAMERA_AND_STORAGE)
    private final void storageAndCameraPermissionTask() {
        String[] permissions = PermissionGroups.INSTANCE.getCameraStoragePermissions();
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            ArrayList items = CollectionsKt.arrayListOf(new ActionSheetDialog.ActionSheetItem[]{new ActionSheetDialog.ActionSheetItem("拍照", "0", 0, 4), new ActionSheetDialog.ActionSheetItem("本地选择", "1", 0, 4)});
            final PicChooseResultHandler picChooseResultHandler = new PicChooseResultHandler(this);
            AppUtils.showActionSheet(this, "选择图片", items, new PicChooseDelayedPost(this), picChooseResultHandler);
            return;
        }
        String[] requestedPermissions = PermissionGroups.INSTANCE.getCameraStoragePermissions();
        ActivityUtils.requestPermissions(this, R.string.permission_camera, REQUEST_PERMISSION_CAMERA_AND_STORAGE, Arrays.copyOf(requestedPermissions, requestedPermissions.length));
    }

    public final void startSelectPic() {
        com.zhihu.matisse.SelectionCreator creator = com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage());
        SizeLimitFilter sizeLimitFilter = new SizeLimitFilter();
        com.zhihu.matisse.internal.entity.SelectionSpec spec = creator.mSelectionSpec;
        if (spec.filters == null) {
            spec.filters = new ArrayList<>();
        }
        creator.mSelectionSpec.filters.add(sizeLimitFilter);
        creator.mSelectionSpec.countable = true;
        creator.maxSelectable(getMaxSelectSize());
        com.zhihu.matisse.internal.entity.SelectionSpec themedSpec = creator.mSelectionSpec;
        themedSpec.themeId = R.style.Matisse_RightWay;
        themedSpec.showSingleMediaType = true;
        creator.thumbnailScale(0.85f);
        creator.forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_SETTING) {
            onBackPressed();
            return;
        }
        if (resultCode == -1) {
            switch (requestCode) {
                case 1004:
                    if (getNeedCrop()) {
                        List selectedPaths = data.getStringArrayListExtra("extra_result_selection_path");
                        if (selectedPaths.size() == 1) {
                            gotoUCrop(new File(selectedPaths.get(0).toString()));
                            return;
                        }
                        setResultOnFinish(new ArrayList(data.getStringArrayListExtra("extra_result_selection_path")));
                    } else {
                        setResultOnFinish(new ArrayList(data.getStringArrayListExtra("extra_result_selection_path")));
                    }
                    return;
                case 1005:
                    if (getNeedCrop()) {
                        gotoUCrop(new File(getMMediaStoreCompat().mCurrentPhotoPath));
                        return;
                    } else {
                        String currentPhotoPath = getMMediaStoreCompat().mCurrentPhotoPath;
                        setResultOnFinish(CollectionsKt.arrayListOf(new String[]{currentPhotoPath}));
                        return;
                    }
                case 69:
                    if (data != null) {
                        Uri output = UCrop.getOutput(data);
                        if (output != null) {
                            String path = AppUtils.getFilePathFromUri(output, "_data").getPath();
                            setResultOnFinish(CollectionsKt.arrayListOf(new String[]{path}));
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
        onBackPressed();
    }

    public final void gotoUCrop(File file) {
        Uri fromFile = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
        UCrop.of(Uri.fromFile(file), fromFile).withOptions(ActivityUtils.getCropOptions(this)).start(this);
    }

    public final void setResultOnFinish(ArrayList<String> imagePaths) {
        Intent intent = new Intent();
        intent.putExtra("result_image_paths", imagePaths);
        setResult(-1, intent);
        onBackPressed();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 4:
                if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    onBackPressed();
                    return;
                }
                // Some permissions were permanently denied: point the user to the app settings
                AppSettingsDialog.Builder settingsDialogBuilder = new AppSettingsDialog.Builder(this);
                settingsDialogBuilder.setRationale(AppUtils.getString(R.string.permission_camera_set));
                settingsDialogBuilder.setTitle(AppUtils.getString(R.string.notice));
                settingsDialogBuilder.build().show();
                break;
            default:
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    /** The form that wants pictures opens the picker here; they come back under requestCode. */
    public static void start(AppCompatActivity mContext, int maxSelectSize, int requestCode, boolean needCrop) {
        Companion.start5(mContext, maxSelectSize, requestCode, needCrop);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void start5(AppCompatActivity mContext, int maxSelectSize, int requestCode, boolean needCrop) {
            Intent intent = new Intent(mContext, PicChooseActivity.class);
            intent.putExtra("max_select_size", maxSelectSize);
            intent.putExtra("need_crop", needCrop);
            mContext.startActivityForResult(intent, requestCode);
            mContext.overridePendingTransition(0, 0);
        }
    }
}
