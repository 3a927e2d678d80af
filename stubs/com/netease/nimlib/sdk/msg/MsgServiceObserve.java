// Stand-in for the NIM SDK's MsgServiceObserve: observers of the IM stand-in's message events; an observer of received messages hears those delivered to the account signed in when it registered.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps three observer lists; package code fires them through notify and received, each over a
 * copy so an observer may unregister mid-event. Registering twice keeps one entry, moved to the
 * end.
 */
public class MsgServiceObserve {
    final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    final List<Observer<List<MessageReceipt>>> receiptObservers = new ArrayList<>();
    private final Map<Observer<List<IMMessage>>, String> receiveAccounts = new HashMap<>();

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        change(statusObservers, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        change(receiveObservers, observer, register);
        receiveAccounts.put(observer, NIMClient.getService(AuthService.class).getAccount());
    }

    /** Messages delivered to the account. */
    void received(String account, List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
            if (account.equals(receiveAccounts.get(observer))) {
                observer.onEvent(messages);
            }
        }
    }

    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        change(receiptObservers, observer, register);
    }

    static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }

    private static <T> void change(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
