/*
 * ARouter provider contract whose single method returns a refreshed token string.
 */
package com.dorvinix.http;

import com.alibaba.android.arouter.facade.template.IProvider;

//刷新token回调
public interface IRefreshTokenProvider extends IProvider {
    String refreshToken();
}
