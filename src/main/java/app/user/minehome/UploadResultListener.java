/*
 * Upload callbacks that report back into the host TabMineFragment. A result hands the first
 * returned URL to TabMineFragment.applyUserInfo, while onStart closes the host's loading dialog
 * and shows a fixed retry toast.
 */
package app.user.minehome;

import app.cos.upload.UploadListener;
import app.widget.dialog.loading.LoadingDialog;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class UploadResultListener implements UploadListener {
    public final TabMineFragment uploadResultListener;

    public UploadResultListener(TabMineFragment tabMineFragment) {
        this.uploadResultListener = tabMineFragment;
    }

    @Override
    public void onProgress(int i, int i2) {
    }

    @Override
    public void onResult(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        // Both lists must be non-null, or checkNotNullParameter throws a NullPointerException
        // naming url or failedImgPaths. An empty url list makes get(0) throw
        // IndexOutOfBoundsException.
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "url");
            throw null;
        } else if (arrayList2 != null) {
            TabMineFragment.applyUserInfo(this.uploadResultListener, arrayList.get(0));
        } else {
            Intrinsics.checkNotNullParameter(arrayList2, "failedImgPaths");
            throw null;
        }
    }

    @Override
    public void onStart() {
        // The field is null when no loading dialog exists, hence the check before dismiss.
        LoadingDialog dialog = this.uploadResultListener.uploadImgDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppUtils.showToast((Fragment) this.uploadResultListener, (CharSequence) "上传失败，请重试");
    }

    @Override
    public void onSuccess(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "title");
            throw null;
        }
    }
}
