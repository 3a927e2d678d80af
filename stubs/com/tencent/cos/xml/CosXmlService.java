// Stand-in for the COS SDK's CosXmlService: object storage in a local folder (files/cos/<region>/<bucket>/<key>); an object's URL is its file:// URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteMultiObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CosXmlService {
    private final File root;
    private final List<Thread> running = new ArrayList<>();
    private boolean released;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.root = new File(new File(context.getFilesDir(), "cos"), config.region);
    }

    /** Copies the file in under its key; a released service refuses. */
    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException {
        check();
        File target = object(request.getBucket(), request.getCosPath());
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(request.getSrcPath()); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new CosXmlClientException(e.getMessage());
        }
        return new CosXmlResult(200, Uri.fromFile(target).toString());
    }

    /** Deletes the keys on a worker thread; keys that are not there count as deleted. */
    public void deleteMultiObjectAsync(final DeleteMultiObjectRequest request, final CosXmlResultListener listener) {
        Thread thread = new Thread(() -> {
            try {
                check();
                for (String key : request.getKeys()) {
                    object(request.getBucket(), key).delete();
                }
                listener.onSuccess(request, new CosXmlResult(200, null));
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            }
        });
        synchronized (running) {
            running.add(thread);
        }
        thread.start();
    }

    public void cancelAll() {
        synchronized (running) {
            for (Thread thread : running) {
                thread.interrupt();
            }
            running.clear();
        }
    }

    public void release() {
        released = true;
    }

    private void check() throws CosXmlClientException {
        if (released) {
            throw new CosXmlClientException("service released");
        }
    }

    private File object(String bucket, String key) {
        return new File(new File(root, bucket), key.startsWith("/") ? key.substring(1) : key);
    }
}
