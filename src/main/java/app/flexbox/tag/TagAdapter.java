/*
 * Base adapter that supplies tag views for a FlexboxLayout from a list of items, with each view
 * built per position by the subclass's getView. Replacing the list through setItems notifies the
 * single DataChangedListener so the layout can rebuild. The selection hooks do nothing by default,
 * and isItemSelectable returns false, so subclasses must opt in.
 */
package app.flexbox.tag;

import android.content.Context;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    public List<T> items;
    public DataChangedListener dataChangedListener;
    public Context context;

    public Context getContext() {
        return context;
    }

    public interface DataChangedListener {
        void onDataChanged();
    }

    public TagAdapter() {
        items = new ArrayList<>();
    }

    public TagAdapter(List<T> items) {
        // The given list is kept as is, not copied.
        this.items = items;
    }

    public abstract View getView(FlexboxLayout parent, int position, T item);

    /**
     * 设置data后会自动刷新，不用调用adapter的notifyDataChanged
     */
    public void setItems(List<T> data) {
        this.items = data;
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();  //data改变时通知监听者刷新
        }
    }

    public void onItemSelected(T item, int position, View view) {
    }

    public void onItemChecked(T item, int position, View view,Boolean checked) {
    }

    public boolean isItemSelectable(int position, T item) {
        return false;
    }
}
