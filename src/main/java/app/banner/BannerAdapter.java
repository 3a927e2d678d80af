/*
 * Presents a list of items in a RecyclerView that scrolls without end. With two or more items it
 * reports Integer.MAX_VALUE positions and maps each one back to a real item by modulo. Each row
 * inflates layoutId into a ContainerViewHolder and is filled by bindCallback. An ItemClickListener
 * holding the real index forwards clicks to itemClickCallback and selectCallback.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import java.util.List;

// RecycleView的适配器
public final class BannerAdapter<T> extends RecyclerView.Adapter {
    public List<? extends T> items;
    public Function2<? super T, ? super Integer, Unit> selectCallback;
    public Function1<? super T, Unit> itemClickCallback;
    public Function2<? super View, ? super T, Unit> bindCallback;
    public final int layoutId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<? extends T> list = this.items;
        // 取模得到真实数据位置，实现循环
        int index = position % list.size();
        Function2 callback = this.bindCallback;
        if (callback != null) {
            View itemView = holder.itemView;
            callback.invoke(itemView, this.items.get(index));
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new ContainerViewHolder(view);
    }

    //判断是否能循环滚动
    @Override
    public int getItemCount() {
        List list = this.items;
        boolean empty = list == null || list.isEmpty();
        // A null or empty list shows no rows. A single item gives one row so it does not repeat.
        // More items give Integer.MAX_VALUE rows.
        return ((empty) ? 1 : 0) != 0 ? 0 : (this.items.size() == 1 ? 1 : Integer.MAX_VALUE);
    }

    public BannerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }
}
