/*
 * Receives upload listener callbacks for a PublishFragment and routes them to the fragment's
 * upload view, view model and loading state. Progress is forwarded with both counts unchanged. A
 * result takes the first URL as the cover, submits it to the publish view model and then refreshes
 * the fragment's cover.
 */
package app.act.action;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import act.publish.viewmodel.ActPublishViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PublishCallbackImpl implements app.cos.upload.UploadListener {
    public final PublishFragment fragment;

    @Override
    public void onResult(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        // Null lists throw a NullPointerException from checkNotNullParameter.
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else if (arrayList2 == null) {
            Intrinsics.checkNotNullParameter(null, "failedImgPaths");
            throw null;
        } else {
            ActPublishViewModel viewModel = PublishFragment.getPublishViewModel(this.fragment);
            // An empty url list throws IndexOutOfBoundsException here, and only the first URL is
            // used even when several arrive.
            String str = (String) arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue((Object) str, "url[0]");
            viewModel.submitCover(str);
            this.fragment.refreshCover();
        }
    }

    @Override
    public void onStart() {
        AppUtils.showToast((Fragment) this.fragment, (CharSequence) "文件上传失败，请重试");
        PublishFragment.hideLoading(this.fragment);
    }

    @Override
    public void onSuccess(String str) {
        if (str != null) {
            PublishFragment.getUploadView(this.fragment).setTitle(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
    }

    public PublishCallbackImpl(PublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public void onProgress(int i, int i2) {
        PublishFragment.getUploadView(this.fragment).updateProgress(i, i2);
    }
}
