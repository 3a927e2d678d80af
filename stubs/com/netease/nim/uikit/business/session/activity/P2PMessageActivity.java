// Stand-in for the NIM UIKit's P2P chat screen: the session's messages as text and a box to send text, at most three when asked.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class P2PMessageActivity extends Activity {
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_ONLY_THREE = "only_three";

    private TextView history;
    private int sentCount;

    public static void start(Context context, String contactId, boolean isOnlySendThreeMsg) {
        Intent intent = new Intent(context, P2PMessageActivity.class)
                .putExtra(EXTRA_ACCOUNT, contactId)
                .putExtra(EXTRA_ONLY_THREE, isOnlySendThreeMsg);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        final boolean onlyThree = getIntent().getBooleanExtra(EXTRA_ONLY_THREE, false);
        final MsgService service = NIMClient.getService(MsgService.class);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        history = new TextView(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        layout.addView(history);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
        // History is read once, up to 100 messages. Unlike the UIKit chat screen, nothing here
        // listens for new incoming messages or sets the chatting account, so they neither appear
        // nor count as read.
        service.queryMessageListEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                for (IMMessage message : result) {
                    show(message);
                    sentCount += message.getDirect() == MsgDirectionEnum.Out ? 1 : 0;
                }
            }
        });
        send.setOnClickListener(view -> {
            String text = input.getText().toString();
            if (text.isEmpty() || onlyThree && sentCount >= 3) {
                return;
            }
            IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
            service.sendMessage(message, false);
            sentCount++;
            input.setText("");
            // The message is shown whatever the send outcome, while the UIKit marks a failed send
            // with its status.
            show(message);
        });
    }

    private void show(IMMessage message) {
        String text = message.getContent() != null ? message.getContent() : "[" + message.getMsgType() + "]";
        history.append(message.getFromAccount() + ": " + text + "\n");
    }
}
