// Stand-in for the NIM SDK's MsgService and its server: messages are kept in process, one mailbox per account; a P2P message is also delivered to the peer's mailbox, its custom attachment sent as JSON and read back by the registered parser.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Each account's messages, oldest first. */
    private final Map<String, List<IMMessage>> mailboxes = new HashMap<>();
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private long lastTime;
    private MsgAttachmentParser customParser;

    /** Reads custom attachments back on the receiving side; without one they arrive empty. */
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customParser = parser;
    }

    /**
     * The resend flag is ignored in this stub. Each call restamps the sender and time and stores
     * the message again.
     */
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setFromAccount(me());
        message.setTime(nextTime());
        if (message.getAttachment() instanceof FileAttachment) {
            boolean present = new File(((FileAttachment) message.getAttachment()).getPath()).exists();
            message.setAttachStatus(present ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        }
        boolean sent = message.getAttachStatus() != AttachStatusEnum.fail;
        message.setStatus(sent ? MsgStatusEnum.success : MsgStatusEnum.fail);
        store(me(), message);
        // Only a P2P message to another account reaches a second mailbox in this stub. Team
        // messages stay with the sender, whereas the NIM SDK delivers them to the team's members.
        if (sent && message.getSessionType() == SessionTypeEnum.P2P && !message.getSessionId().equals(me())) {
            IMMessage copy = message.receivedCopy();
            if (message.getMsgType() == MsgTypeEnum.custom) {
                copy.setAttachment(customParser == null ? null : customParser.parse(message.getAttachment().toJson(false)));
            }
            store(message.getSessionId(), copy);
            observe().received(message.getSessionId(), Collections.singletonList(copy));
        }
        MsgServiceObserve.notify(observe().statusObservers, message);
        return new InvocationFuture<>(sent ? ResponseCode.RES_SUCCESS : ResponseCode.RES_FAILED, null);
    }

    /** Received messages of the session being chatted in count as read. */
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
        for (IMMessage message : mailbox(me())) {
            if (isChatting(message)) {
                message.unread = false;
            }
        }
    }

    public synchronized void updateIMMessageStatus(IMMessage message) {
        for (IMMessage stored : mailbox(me())) {
            if (stored.isTheSame(message)) {
                stored.setStatus(message.getStatus());
            }
        }
    }

    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (message.getFromAccount() == null) {
            message.setFromAccount(me());
        }
        if (message.getTime() == 0) {
            message.setTime(nextTime());
        }
        store(me(), message);
        if (notify) {
            observe().received(me(), Collections.singletonList(message));
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it; an anchor at time 0 means now for QUERY_OLD. */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                          int limit, boolean asc) {
        long time = anchor.getTime() == 0 && direction == QueryDirectionEnum.QUERY_OLD ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : mailbox(me())) {
            boolean inSession = message.getSessionType() == anchor.getSessionType()
                    && message.getSessionId().equals(anchor.getSessionId());
            if (inSession && (direction == QueryDirectionEnum.QUERY_OLD ? message.getTime() < time : message.getTime() > time)) {
                found.add(message);
            }
        }
        int from = direction == QueryDirectionEnum.QUERY_OLD ? Math.max(0, found.size() - limit) : 0;
        List<IMMessage> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
        if (!asc) {
            Collections.reverse(page);
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, page);
    }

    /** Tells the peer that this account has read the session up to the message. */
    public synchronized InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        if (message == null) {
            return new InvocationFuture<>(ResponseCode.RES_FAILED, null);
        }
        // A receipt raises a receipt event in this stub only for a session with the signed-in
        // account itself. The NIM SDK sends it to the peer, whose app hears it.
        if (sessionId.equals(me())) {
            MsgServiceObserve.notify(observe().receiptObservers,
                    Collections.singletonList(new MessageReceipt(me(), message.getTime())));
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }

    /** Attachments are files on this device: one is there or it has failed. */
    public synchronized InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        // thumb is ignored and nothing is fetched in this stub, whereas the NIM SDK downloads the
        // file or its thumbnail from the server.
        if (message.getAttachment() instanceof FileAttachment) {
            boolean present = new File(((FileAttachment) message.getAttachment()).getPath()).exists();
            message.setAttachStatus(present ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
            MsgServiceObserve.notify(observe().statusObservers, message);
        }
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
    }

    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (IMMessage message : mailbox(me())) {
            count += message.unread ? 1 : 0;
        }
        return count;
    }

    /** One entry per session, newest first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (IMMessage message : mailbox(me())) {
            String key = message.getSessionType() + "/" + message.getSessionId();
            last.remove(key);
            last.put(key, message);
            unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + (message.unread ? 1 : 0));
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (Map.Entry<String, IMMessage> entry : last.entrySet()) {
            contacts.add(0, new RecentContact(entry.getValue(), unread.get(entry.getKey())));
        }
        return contacts;
    }

    private void store(String account, IMMessage message) {
        List<IMMessage> mailbox = mailbox(account);
        for (int i = mailbox.size() - 1; i >= 0; i--) {
            if (mailbox.get(i).isTheSame(message)) {
                mailbox.remove(i);
            }
        }
        if (account.equals(me()) && isChatting(message)) {
            message.unread = false;
        }
        mailbox.add(message);
    }

    private boolean isChatting(IMMessage message) {
        return message.getDirect() == MsgDirectionEnum.In && message.getSessionType() == chattingType
                && message.getSessionId().equals(chattingAccount);
    }

    private List<IMMessage> mailbox(String account) {
        List<IMMessage> mailbox = mailboxes.get(account);
        if (mailbox == null) {
            mailbox = new ArrayList<>();
            mailboxes.put(account, mailbox);
        }
        return mailbox;
    }

    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String me() {
        return NIMClient.getService(AuthService.class).getAccount();
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
