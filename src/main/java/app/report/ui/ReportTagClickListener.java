/*
 * Single-choice toggle for report rows: a click checks its row and unchecks the row checked before
 * it. Clicking the checked row again clears the choice. Each change calls notifyItemChanged so the
 * row redraws.
 */
package app.report.ui;

import android.view.View;

public final class ReportTagClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final int position;

    public ReportTagClickListener(ReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int selectedPos = adapter.selectedPosition;

        ReportAdapter adapter = null;

        if (selectedPos != -1) {
            // 再次点击已选中的项则取消选中
            if (selectedPos == this.position) {
                adapter = this.adapter;
                adapter.dataList.get(position).setChecked(false);
                adapter.notifyItemChanged(position);

                adapter = this.adapter;
                adapter.selectedPosition = -1;
                return;
            }

            // The old row is unchecked before the new one is checked, e.g. row 2 checked and row 5
            // clicked leaves only row 5 checked with selectedPosition 5.
            adapter = this.adapter;
            adapter.dataList.get(selectedPos).setChecked(false);
            adapter.notifyItemChanged(selectedPos);
        }

        adapter = this.adapter;
        adapter.dataList.get(position).setChecked(true);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
    }
}
