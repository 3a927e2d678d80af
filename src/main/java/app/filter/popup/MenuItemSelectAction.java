/*
 * Wraps one menu position as a one-argument callback that receives the chosen PopupListModel list.
 * It rewrites that position's header label from the first model, then passes the position and the
 * whole list to the menu item's onItemSelected callback when one is set.
 */
package app.filter.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;

import java.util.List;

public final class MenuItemSelectAction extends Lambda implements Function1 {
    public final PopupWindowMenuItem menuItem;
    public final int index;

    public MenuItemSelectAction(PopupWindowMenuItem menuItem, int index) {
        // Arity 1 matches invoke(Object).
        super(1);
        this.menuItem = menuItem;
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        // Unchecked cast; only element 0 drives the label, so an empty list fails at get(0).
        List<PopupListModel> list = (List<PopupListModel>) value;
        PopupListModel model = list.get(0);
        if (null != model) {
            if (index == 0) {
                // At position 0, choosing the entry whose content is 全部 shows the fixed text 分类
                // instead of the content.
                if ("全部".equals(model.content)) {
                    // The label's view id is index * 2, for example id 2 for position 1.
                    TextView tv = menuItem.findViewById(index * 2);
                    if (tv != null) {
                        tv.setText("分类");
                    }
                } else {
                    TextView tv = menuItem.findViewById(index * 2);
                    if (tv != null) {
                        tv.setText(model.content);
                    }
                }
            } else {
                TextView tv = menuItem.findViewById(index * 2);
                if (tv != null) {
                    tv.setText(model.content);
                }
            }
        }
        // Runs even when the first model is null, so the listener hears every selection.
        Function2 callback = menuItem.onItemSelected;
        if (callback != null) {
            callback.invoke(this.index, list);
        }
        return Unit.INSTANCE;
    }

}
