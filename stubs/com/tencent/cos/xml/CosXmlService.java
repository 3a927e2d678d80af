// Stand-in for the COS SDK's CosXmlService: objects are kept by the backend stand-in on this machine (the app's
// ApiClient base URL), one namespace for every bucket; an object's URL is that host and its key.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteMultiObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.api.error.ApiClient;

public class CosXmlService {
    private final String host = ApiClient.getBaseUrl();
    private final List<Thread> running = new ArrayList<>();
    private boolean released;

    /**
     * All three arguments are ignored, so no region, bucket or credentials are used; the SDK signs
     * each request with the provider's keys.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
    }

    /** Sends the file in under its key; a released service refuses. */
    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException {
        check();
        try {
            HttpURLConnection put = open("PUT", request.getCosPath());
            put.setDoOutput(true);
            put.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = put.getOutputStream()) {
                Files.copy(Paths.get(request.getSrcPath()), out);
            }
            // Any HTTP status, including an error one, comes back as a result here; the SDK throws
            // CosXmlServiceException when the server rejects the upload.
            return new CosXmlResult(put.getResponseCode(), put.getURL().toString());
        } catch (IOException e) {
            throw new CosXmlClientException(e.getMessage());
        }
    }

    /** Deletes the keys on a worker thread; keys that are not there count as deleted. */
    public void deleteMultiObjectAsync(final DeleteMultiObjectRequest request, final CosXmlResultListener listener) {
        Thread thread = new Thread(() -> {
            try {
                check();
                for (String key : request.getKeys()) {
                    open("DELETE", key).getResponseCode();
                }
                listener.onSuccess(request, new CosXmlResult(200, null));
            } catch (CosXmlClientException | IOException e) {
                // The service exception is always null in this stub, since each failure here is
                // reported as a client exception.
                listener.onFail(request, new CosXmlClientException(e.getMessage()), null);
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

    private HttpURLConnection open(String method, String key) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + (key.startsWith("/") ? key.substring(1) : key)).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }
}
