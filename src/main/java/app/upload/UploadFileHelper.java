package app.upload;

import app.cos.upload.UploadListener;
import app.click.CommonUtilsKt;

import app.api.error.RequestLauncherKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u0004*\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\t\u001a\u00020\n\u00a8\u0006\u000b", d2 = {"Lcom/dorvinix/baselibrary/uploader/UploadFileHelper;",
        "", "()V", "uploadFile", "", "Lkotlinx/coroutines/CoroutineScope;", "filePaths", "", "", "callback",
        "Lcom/dorvinix/baselibrary/uploader/fileupload/OnUploadFileUtilsListener;", "baseLibrary_release"}, mv = {1,
        1, 16})
public final class UploadFileHelper {
    public static final UploadFileHelper INSTANCE = new UploadFileHelper();

    public final void uploadFile(CoroutineScope scope, List<String> filePaths, UploadListener callback) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$this$uploadFile");
            throw null;
        }
        if (filePaths == null) {
            Intrinsics.checkNotNullParameter(null, "filePaths");
            throw null;
        }
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        callback.onSuccess("正在上传信息...");
        // URLs are kept as they are, local files still have to be uploaded
        ArrayList<String> urls = new ArrayList<>(filePaths.size());
        ArrayList<String> contentFilePaths = new ArrayList<>(filePaths.size());
        for (String it : filePaths) {
            if (CommonUtilsKt.isUrl(it)) {
                urls.add(it);
            } else if (CommonUtilsKt.isNonBlank(it)) {
                contentFilePaths.add(it);
            }
        }
        urls.trimToSize();
        contentFilePaths.trimToSize();
        if (contentFilePaths.isEmpty()) {
            callback.onProgress(urls.size(), urls.size());
            callback.onResult(urls, new ArrayList<String>());
            return;
        }
        ArrayList<String> suffixes = new ArrayList<>(contentFilePaths.size());
        for (String item : contentFilePaths) {
            Intrinsics.checkNotNullExpressionValue(item, "contentFilePath");
            int dotIndex = StringsKt.lastIndexOf(item, ".", StringsKt.getLastIndex(item), false);
            String substring = dotIndex < 0 ? "" : item.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            suffixes.add(substring);
        }
        RequestLauncherKt.request(scope, new UploadFilesAction(scope, suffixes, callback, urls, contentFilePaths));
    }
}
