/*
 * Builds tag views for a flexbox tag list and holds one shared PayWay constant. createTagView
 * returns a centered, wrap-content text view with dp padding, a selector background and a text
 * color that changes with the checked state.
 */
package app.search.action;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.DimenUtils;
import app.flexbox.tag.TagAdapter;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.room.model.PayWay;

import app.util.AppUtils;

public final class SearchTagFactory {

    public static View createTagView(TagAdapter it, CharSequence source) {
        // colors and state are paired by index: checked gives black, anything else gray.
        int[] colors = {AppUtils.getColor(R.color.textColorBlack), AppUtils.getColor(R.color.textColorGray)};
        int[][] state = new int[2][];
        state[0] = new int[]{android.R.attr.state_checked};
        // The empty state set matches every state and ColorStateList takes the first match, so
        // this entry must stay last or it would hide the checked one.
        state[1] = new int[0];
        AppCompatTextView view = new AppCompatTextView(it.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        Context context = view.getContext();
        // Sets 16dp horizontal and 5dp vertical padding, each converted to pixels for this view's
        // context.
        view.setPadding(DimenUtils.dp2px(context, 16), DimenUtils.dp2px(context, 5), DimenUtils.dp2px(context, 16), DimenUtils.dp2px(context, 5));
        view.setBackground(AppUtils.getDrawable(R.drawable.act_selector_act_search_tag_bg));
        view.setTextColor(new ColorStateList(state, colors));
        // The float overload of setTextSize uses sp units.
        view.setTextSize(13f);
        view.setText(source);
        return view;
    }

    /**
     * Created once when the class loads and shared by all code that reads
     * SearchTagFactory.ALL_PAY_WAY.
     */
    public static final PayWay ALL_PAY_WAY = new PayWay(0, false, "", "ALL", "不限");
}
