/*
 * Enumerates sharing targets. Each constant overrides getPlatformName to return the NAME constant
 * of its ShareSDK platform class, except TEAM, which returns the literal "team".
 */
package app.constant.permission;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public enum PlatformType {
    QQ {

        @java.lang.Override()
        public java.lang.String getPlatformName() {
            return cn.sharesdk.tencent.qq.QQ.NAME;
        }
    },
    WX {

        @java.lang.Override()
        public java.lang.String getPlatformName() {
            return Wechat.NAME;
        }
    },
    WX_MOMENTS {

        @java.lang.Override()
        public java.lang.String getPlatformName() {
            return WechatMoments.NAME;
        }
    },
    TEAM {

        @java.lang.Override()
        public java.lang.String getPlatformName() {
            return "team";
        }
    },
    WeiBo {

        @java.lang.Override()
        public java.lang.String getPlatformName() {
            return SinaWeibo.NAME;
        }
    };

    PlatformType() {
    }

    /**
     * Abstract, so every constant must supply its own body; a new constant without one does not
     * compile.
     */
    public abstract java.lang.String getPlatformName();
}
