/*
 * Centered dialog that shows a tip message and an optional description. setTips has to run before
 * onCreate, because onCreate copies both fields into their TextViews only once.
 */
package app.click;

import app.widget.dialog.base.BaseCenterDialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvinix.baselibrary.R;

import kotlin.text.StringsKt;

public final class FollowTipsDialog extends BaseCenterDialog {
    public String message;
    public String description;

    public FollowTipsDialog(Context context) {
        super(context);
    }

    public final void setTips(String msg, String desc) {
        message = msg;
        description = desc;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_view_follow_tips_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View msgView = findViewById(R.id.tipsMsg);
        ((TextView) msgView).setText(message);

        TextView descTv = (TextView) findViewById(R.id.tipsDesc);
        descTv.setText(description);
        String desc = description;
        // The description view becomes GONE when the description is null or blank, so "   " hides
        // it; the message view's visibility is not changed here.
        descTv.setVisibility(desc != null && !StringsKt.isBlank(desc) ? View.VISIBLE : View.GONE);
    }
}
