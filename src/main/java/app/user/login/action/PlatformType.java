package app.user.login.action;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import kotlin.Metadata;

@Metadata(
        d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007\u00a8\u0006\b"},
        d2 = {"Lcom/dorvinix/user/utils/PlatformType;", "", "(Ljava/lang/String;I)V", "getPlatformName", "", "QQ", "WX", "WeiBo", "user_release"},
        mv = {1, 1, 16}
)
public enum PlatformType {
    QQ {
        @Override
        public String getPlatformName() {
            return cn.sharesdk.tencent.qq.QQ.NAME;
        }
    },
    WX {
        @Override
        public String getPlatformName() {
            return Wechat.NAME;
        }
    },
    WeiBo {
        @Override
        public String getPlatformName() {
            return SinaWeibo.NAME;
        }
    };

    public abstract String getPlatformName();
}
