/*
 * Hands the qcloud SDK a fixed set of temporary session credentials. Whenever the lifecycle base
 * class fetches credentials, fetchNewCredentials wraps the five values given to the constructor in
 * a new SessionQCloudCredentials. The values are final, so every fetch yields credentials with the
 * same id, key, token and times.
 */
package app.cos.upload;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public final class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    public final String tmpSecretId;
    public final String tmpSecretKey;
    public final String sessionToken;
    /**
     * Both times are passed on unchanged, and this class never compares them or checks them
     * against the clock.
     */
    public final long expireTime;
    public final long startTime;

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() {
        // Builds a new credentials object on each call instead of caching one, though each object
        // holds the same values.
        QCloudLifecycleCredentials credentials = new SessionQCloudCredentials(this.tmpSecretId, this.tmpSecretKey, this.sessionToken, this.expireTime, this.startTime);
        return credentials;
    }

    public SessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long expireTime, long startTime) {
        // A null id, key or token throws at once. The two times are primitives and are not
        // checked, so zero or negative values are accepted.
        Intrinsics.checkParameterIsNotNull(tmpSecretId, "tmpSecretId");
        Intrinsics.checkParameterIsNotNull(tmpSecretKey, "tmpSecretKey");
        Intrinsics.checkParameterIsNotNull(sessionToken, "sessionToken");
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.expireTime = expireTime;
        this.startTime = startTime;
    }
}
