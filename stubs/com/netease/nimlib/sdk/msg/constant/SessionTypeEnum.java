// Stand-in for the NIM SDK's SessionTypeEnum: the session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team
}
