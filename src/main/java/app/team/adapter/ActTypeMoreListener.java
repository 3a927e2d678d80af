package app.team.adapter;

import android.view.View;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import com.dorvinix.act.model.ActTypeSelectModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * "更多" on a row of activity types: the row stops limiting its types to the first few and shows
 * them all.
 */
public final class ActTypeMoreListener implements Function1<View, Unit> {
    public final ActTypeSelectAdapter adapter;
    public final ActTypeSelectModel model;
    public final int position;

    public ActTypeMoreListener(Object outer, ContainerViewHolder holder, ActTypeSelectAdapter adapter,
                               ActTypeSelectModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public Unit invoke(View view) {
        model.setTypesLimited(false);
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
