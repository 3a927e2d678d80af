// Stand-in for Matisse (com.zhihu.android:matisse), not served: takes a photo with the camera app into a new file.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class MediaStoreCompat {
    private final Activity activity;
    private final Fragment fragment;
    public CaptureStrategy mCaptureStrategy;
    public Uri mCurrentPhotoUri;
    public String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void startCapture(Context context, int requestCode) {
        File directory = mCaptureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        directory.mkdirs();
        File photoFile = new File(directory, "JPEG_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        mCurrentPhotoUri = FileProvider.getUriForFile(activity, mCaptureStrategy.authority, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Nothing checks that a camera app handles the intent, so without one this throws
        // ActivityNotFoundException, where Matisse skips the capture.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
