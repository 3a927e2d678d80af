/*
 * Click listener for one activity-type tag that forwards the tag's type and its row position to
 * ActTypeSelectAdapter.onItemClick. The view holder and model given to the constructor are not
 * kept.
 */
package app.team.adapter;

import android.view.View;

import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.model.ActTypeSelectModel;
import com.dorvinix.baselibrary.room.model.ActivityType;

public final class ActTypeClickListener implements View.OnClickListener {
   public ActTypeClickListener(
      ActivityType type,
      ContainerViewHolder viewHolder,
      ActTypeSelectAdapter actTypeSelectAdapter,
      ActTypeSelectModel model,
      int position
   ) {
      this.type = type;
      this.adapter = actTypeSelectAdapter;
      this.position = position;
   }

   public final ActivityType type;
   public final ActTypeSelectAdapter adapter;
   public final int position;

   @Override
   public final void onClick(View v) {
      // The adapter, not this listener, toggles the selection and refreshes the affected rows.
      adapter.onItemClick(position, type);
   }
}
