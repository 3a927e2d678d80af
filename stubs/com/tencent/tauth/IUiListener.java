// Stand-in for the QQ SDK's IUiListener: the outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
