package com.dorvinix.baselibrary.router.providerImp;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorvinix.baselibrary.model.IMTokenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The IM service routed at "/im/service": the number of unread chat messages; signing in to IM
 * (smartLoginIM with the stored IM token, else a new one from the backend) and out of it; opening a
 * one-to-one or a team chat.
 */
public interface IIMProvider extends IProvider {

    int getUnReadNum();

    void loginOutIM();

    void refreshIMToken(CoroutineScope coroutineScope, String userId, Function1<? super IMTokenModel, Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed);

    void refreshIMTokenAndRegIm(CoroutineScope coroutineScope, String userId, Function1<? super IMTokenModel, Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed);

    void registerIM(String userId, String imToken, Function0<Unit> onSuccess, Function1<? super String, Unit> onFailed);

    void smartLoginIM(CoroutineScope coroutineScope, Function0<Unit> onSuccess, Function0<Unit> onComplete, Function1<? super String, Unit> onFailed);

    void startP2PIM(String contactId);

    void startP2PIM(String contactId, boolean isOnlySendThreeMsg);

    void startTeamIM(String tid);
}
