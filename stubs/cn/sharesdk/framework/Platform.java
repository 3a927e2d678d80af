// Stand-in for ShareSDK's Platform: no WeChat, QQ or Weibo app is installed here, so sign-in and share answer with that error;
// only a test's own setClientInstalled makes a platform's client present, and a share through it then completes.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener platformActionListener;
    private boolean clientInstalled;

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** For tests: whether this platform's client app is present. */
    public void setClientInstalled(boolean installed) {
        clientInstalled = installed;
    }

    public boolean isClientValid() {
        return clientInstalled;
    }

    /**
     * Always false in this stub, because its PlatformDb never gives a token; in the library the
     * answer reflects a stored sign-in.
     */
    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    /**
     * Does nothing in this stub; in the library it clears the platform's stored sign-in.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        if (!clientInstalled) {
            notInstalled(ACTION_SHARE);
        } else if (platformActionListener != null) {
            // Reports success without sending anything; the library passes the params to the
            // platform's client to share.
            platformActionListener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    private void notInstalled(int action) {
        if (platformActionListener != null) {
            platformActionListener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        }
    }
}
