/*
 * Receives avatar upload results for UserAvatarActivity. On a result it marks the profile as
 * changed and passes the first uploaded URL to the activity's updateUserInfo. Progress callbacks
 * do nothing.
 */
package app.user.follow.action;

import app.widget.dialog.loading.LoadingDialog;
import app.cos.upload.UploadListener;

import android.content.Context;

import com.dorvinix.user.view.mine.UserAvatarActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploadCallback implements UploadListener {
    /**
     * The activity whose loading dialog and infoChanged flag this callback updates.
     */
    public final UserAvatarActivity activity;

    @Override
    public void onProgress(int i, int i2) {
    }

    @Override
    public void onSuccess(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
    }

    public AvatarUploadCallback(UserAvatarActivity userAvatarActivity) {
        this.activity = userAvatarActivity;
    }

    @Override
    public void onStart() {
        LoadingDialog loadingDialog = this.activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.activity.infoChanged = false;
        AppUtils.showToast((Context) this.activity, (CharSequence) "上传失败，请重试");
    }

    @Override
    public void onResult(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        // Both lists must be non-null; a null in either one throws through Kotlin's parameter
        // check.
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else if (arrayList2 != null) {
            this.activity.infoChanged = true;
            UserAvatarActivity userAvatarActivity = this.activity;
            // Only the first URL is used. An empty list makes get(0) throw
            // IndexOutOfBoundsException, and any later URLs are dropped.
            String str = arrayList.get(0);
            Intrinsics.checkExpressionValueIsNotNull(str, "url[0]");
            userAvatarActivity.updateUserInfo(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "failedImgPaths");
            throw null;
        }
    }
}
