/*
 * Process-wide flag that is true while one TokenAuthenticator thread refreshes the token.
 */
package app.api.error;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenRefreshLock {
    public final static AtomicBoolean refreshing = new AtomicBoolean(false);
}
