package com.dorvinix.baselibrary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.CosGarbageFileModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cos.upload.UploadListener;
import app.init.BaseApplication;
import app.upload.UploadFileHelper;
import kotlinx.coroutines.GlobalScope;

/** An upload that no saved record uses is deleted from COS when the app starts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeleteCosWorkerTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ActServer server;

    @Before
    public void setUp() throws Exception {
        server = new ActServer();
        server.signInApp("13900000051");
    }

    @After
    public void tearDown() {
        io.shutdown();
        server.stop();
    }

    /** Uploads a picture the way the app's forms do; gives back its URL. */
    private String upload() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dropped.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> urls = new ArrayList<>();
        UploadFileHelper.INSTANCE.uploadFile(GlobalScope.INSTANCE, Collections.singletonList(picture.getAbsolutePath()), new UploadListener() {
            public void onStart() {}
            public void onProgress(int progress, int maxProgress) {}
            public void onSuccess(String url) {}
            public void onResult(ArrayList<String> list, ArrayList<String> failList) { urls.addAll(list); }
        });
        ActServer.waitFor("uploaded", () -> !urls.isEmpty());
        return urls.get(0);
    }

    @Test
    public void nextStartDeletesTheDroppedUploadAndItsRecord() throws Exception {
        String url = upload();
        File object = new File(URI.create(url));
        assertTrue(object.exists());
        // The form that uploaded it was dropped: the app records the object for deletion.
        String key = url.substring(url.indexOf("images/"));
        io.submit(() -> DatabaseFactory.getInstance().cosGarbageFileDao()
                .insertCosGarbageFiles(Collections.singletonList(new CosGarbageFileModel(0, key)))).get();

        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();

        ActServer.waitFor("the object is deleted", () -> !object.exists());
        ActServer.waitFor("the record is cleared", () ->
                io.submit(() -> DatabaseFactory.getInstance().cosGarbageFileDao().getCosGarbageFiles().isEmpty()).get());
    }
}
