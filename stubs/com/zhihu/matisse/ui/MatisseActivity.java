// Stand-in for Matisse (com.zhihu.android:matisse), not served: the picker; it picks, newest first, the files of the asked kinds that lie in the device's Pictures and Movies folders and pass the filters.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        List<File> files = new ArrayList<>();
        // Only the top level of the public Pictures and Movies folders is listed, without
        // subfolders, while Matisse queries the MediaStore for all albums.
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            File[] found = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (found != null) {
                Collections.addAll(files, found);
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            MimeType type = MimeType.ofFile(file.getName());
            // Picking is automatic: once maxSelectable paths are taken the rest are skipped, where
            // Matisse lets the user tick items in a grid.
            if (paths.size() == spec.maxSelectable || type == null || !spec.mimeTypeSet.contains(type)) {
                continue;
            }
            Item item = new Item(type.toString(), Uri.fromFile(file), file.length());
            IncapableCause cause = null;
            if (spec.filters != null) {
                for (Filter filter : spec.filters) {
                    cause = cause != null ? cause : filter.filter(this, item);
                }
            }
            if (cause != null) {
                Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                continue;
            }
            uris.add(item.uri);
            paths.add(file.getAbsolutePath());
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }
}
