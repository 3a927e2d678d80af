/*
 * Binds report reasons into item_report rows, each showing the reason's text with a selected or
 * unselected icon on its left based on the model's checked flag. Every bound row gets a
 * ReportTagClickListener that keeps the checked flags and selectedPosition in line, so only one
 * row is checked. getCheckedModels reads that choice back.
 */
package app.report.ui;

import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.room.model.ReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交举报选项适配器
 */
public final class ReportAdapter extends BaseRecyclerAdapter<ReportModel> {

    /**
     * Index of the single checked row, or -1 when none; only ReportTagClickListener writes it.
     */
    public int selectedPosition = -1;

    public ReportAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ContainerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getMContext()).inflate(
                R.layout.item_report,
                parent,
                false
        );
        return new ContainerViewHolder(itemView);
    }

    @Override
    public void setItemData(ContainerViewHolder holder, int position, ReportModel data) {
        ReportModel datum = (ReportModel) data;
        TextView reportTag = (TextView) holder.getViewById(R.id.reportTag);
        reportTag.setText(datum.getContent());

        TextView reportTag1 = (TextView) holder.getViewById(R.id.reportTag);

        // The icon follows the checked flag, so notifyItemChanged after a click is enough to
        // redraw it.
        AppUtils.setLeftDrawable(
                reportTag1,
                AppUtils.getDrawable(datum.getChecked() ? R.drawable.report_selected : R.drawable.report_unselected),
                (int) AppUtils.getDimension(R.dimen.screen_margin)
        );

        // A new listener is made on each bind, so it always holds the row's current position.
        holder.itemView.setOnClickListener(new ReportTagClickListener(this, position));
    }

    public final List<ReportModel> getCheckedModels() {
        ArrayList<ReportModel> checkedReports = new ArrayList<>();
        // 单选，找到第一个选中的即可
        for (ReportModel item : dataList) {
            if (item.getChecked()) {
                checkedReports.add(item);
                break;
            }
        }
        return checkedReports;
    }

}
