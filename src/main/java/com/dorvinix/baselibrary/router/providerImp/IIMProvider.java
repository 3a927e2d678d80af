package com.dorvinix.baselibrary.router.providerImp;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The IM service routed at "/im/service": the number of unread chat messages; signing out of IM;
 * signing in to IM (smartLoginIM) and opening a one-to-one chat.
 */
public interface IIMProvider extends IProvider {

    int getUnReadNum();

    void loginOutIM();

    void smartLoginIM(CoroutineScope coroutineScope, Function0<Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed);

    void startP2PIM(String contactId);

    void startTeamIM(String tid);
}
