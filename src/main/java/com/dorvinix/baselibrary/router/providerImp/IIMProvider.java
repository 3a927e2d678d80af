package com.dorvinix.baselibrary.router.providerImp;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The IM service routed at "/im/service": the number of unread chat messages; signing out of IM.
 */
public interface IIMProvider extends IProvider {

    int getUnReadNum();

    void loginOutIM();
}
