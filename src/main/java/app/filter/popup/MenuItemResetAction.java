/*
 * Wraps one menu position as a no-argument Kotlin callback that resets that position's state on
 * the menu item, sets currentIndex to -1 and returns Unit.
 */
package app.filter.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;

public final class MenuItemResetAction extends Lambda implements Function0 {

    public final PopupWindowMenuItem menuItem;
    public final int index;

    public MenuItemResetAction(PopupWindowMenuItem menuItem, int index) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.menuItem = menuItem;
        this.index = index;
    }

    @Override
    public Object invoke() {
        menuItem.resetItemState(index);
        // no menu entry is open any more
        menuItem.currentIndex=-1;
        return Unit.INSTANCE;
    }
}
