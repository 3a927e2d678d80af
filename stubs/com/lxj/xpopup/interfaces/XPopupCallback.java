// Stand-in for XPopup (com.lxj:xpopup), not served: what a popup reports as it opens and closes.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    boolean onBackPressed();
}
