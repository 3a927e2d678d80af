/*
 * Shows activity categories as rows, each with a title and a wrapping flexbox of tag views for
 * that category's child types, which typeProvider supplies. One tag at a time is tracked as
 * selected across the whole list through lastSelectedPosition and lastSelectedId. A tag click
 * reaches onItemClick through ActTypeClickListener. onItemClick flips the tag's selected flag,
 * clears the previous selection in its row and calls notifyItemChanged so setItemData rebuilds the
 * tags with their new state. Without a typeProvider, rows show only their title.
 */
package app.team.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActTypeSelectModel;
import com.dorvinix.baselibrary.room.model.ActivityType;

import java.util.Iterator;
import java.util.List;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.DimenUtils;
import app.util.AppUtils;

public final class ActTypeSelectAdapter extends BaseRecyclerAdapter {
   /**
    * -1 means nothing is selected; it is set and cleared together with lastSelectedId.
    */
   public int lastSelectedPosition = -1;
   public String lastSelectedId = "";

   /**
    * 切换选中状态
    * 选中或取消选中状态：将之前选中的状态取消，并换颜色
    *
    * @param position 位置
    * @param type     项目类别（当前）
    */
   public final void onItemClick(
      int position,
      ActivityType type
   ) {
      // Tapping the already selected tag deselects it and resets the tracking, leaving nothing
      // selected.
      if (type.getSelected()) {
         type.setSelected(false);
         notifyItemChanged(position);
         lastSelectedPosition = -1;
         lastSelectedId = "";
      } else {
         type.setSelected(true);
         // The previous tag is cleared only when a selection is on record and the provider exists.
         // Example: a tag in row 0 is selected and the user taps one in row 2; row 0's types are
         // fetched again, the matching id is unselected, row 0 and row 2 are refreshed, and then 2
         // and the new id are recorded.
         if (lastSelectedPosition != -1 && !kotlin.text.StringsKt.isBlank(lastSelectedId) && typeProvider != null) {
            Object lastSelected = this.dataList.get(this.lastSelectedPosition);
            ActTypeSelectModel selectModel = (ActTypeSelectModel) (lastSelected);
            // Uses the same arguments as setItemData, including the limit of 8, so the lookup
            // targets the same list the row was built from.
            List<ActivityType> types = this.typeProvider.getActivityTypeById(
               selectModel.getActivityType().getActivityTypeId(),
               selectModel.getTypesLimited(),
               8);
            Iterator iterator = types.iterator();

            while (iterator.hasNext()) {
               ActivityType it = (ActivityType) iterator.next();
               if (Intrinsics.areEqual((Object) it.getActivityTypeId(),
                  (Object) this.lastSelectedId)) {
                  it.setSelected(false);
                  // Stops at the first type whose id matches; if none matches, nothing is cleared
                  // but the old row is still refreshed.
                  break;
               }
            }

            this.notifyItemChanged(this.lastSelectedPosition);
         }

         // When the previous and new tags share a row, that row is notified twice.
         this.notifyItemChanged(position);
         this.lastSelectedPosition = position;
         this.lastSelectedId = type.getActivityTypeId();
      }

   }

   public ActTypeSelectAdapter(
      Context mContext
   ) {
      super(mContext);
   }

   /**
    * Left null, no tags or more button are bound and onItemClick skips clearing the previous
    * selection.
    */
   public ActivityTypeProvider typeProvider;

   @NotNull
   @Override
   public ContainerViewHolder initViewHolder(
      @NotNull ViewGroup parent,
      int viewType_
   ) {
      View view = LayoutInflater.from(getMContext()).inflate(R.layout.item_act_type_select, parent, false);
      return new ContainerViewHolder(view);
   }

   @Override
   public void setItemData(
      @NotNull ContainerViewHolder holder,
      int position,
      @NotNull Object _data
   ) {
      ActTypeSelectModel itemControllerObj = (ActTypeSelectModel) _data;
      ((TextView) holder.getContainerView().findViewById(R.id.actTypeTitle)).setText(itemControllerObj.getActivityType().getName());
      ((FlexboxLayout) holder.getContainerView().findViewById(R.id.actTypeTag)).removeAllViews();
      if (typeProvider != null) {
         TextView actMoreType = ((TextView) holder.getContainerView().findViewById(R.id.actMoreType));
         // The more button appears only for categories whose type list is limited.
         actMoreType.setVisibility(itemControllerObj.getTypesLimited() ? View.VISIBLE : View.GONE);
         actMoreType = ((TextView) holder.getContainerView().findViewById(R.id.actMoreType));
         AppUtils.onClick(actMoreType, new ActTypeMoreListener(
            null,
            holder,
            this,
            itemControllerObj,
            position
         ));
         Iterator i = typeProvider.getActivityTypeById(
            itemControllerObj.getActivityType().getActivityTypeId(),
            itemControllerObj.getTypesLimited(),
            8).iterator();
         while (i.hasNext()) {
            ActivityType type = (ActivityType) i.next();
            // The first color applies when the view matches the state in the first array; the
            // empty array matches every other state and yields gray.
            int[][] states = new int[][]{new int[]{16842913}, new int[0]};
            int[] colors = new int[]{AppUtils.getColor(R.color.textColorBlack),
               AppUtils.getColor(R.color.textColorGray)};
            AppCompatTextView textView = new AppCompatTextView(getMContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            textView.setGravity(17);
            textView.setMaxLines(1);
            // The minimum width of 53dp and the padding of 5dp are converted to pixels for the
            // view's own context.
            textView.setMinWidth(DimenUtils.dp2px(textView.getContext(), 53));
            textView.setPadding(DimenUtils.dp2px(textView.getContext(), 5),
               DimenUtils.dp2px(textView.getContext(), 5),
               DimenUtils.dp2px(textView.getContext(), 5),
               DimenUtils.dp2px(textView.getContext(), 5));
            int drawableResId = R.drawable.act_type_selector_bg;
            textView.setBackground(AppUtils.getDrawable(drawableResId));
            textView.setTextColor(new ColorStateList(states, colors));
            textView.setTextSize(13f);
            textView.setText(type.getName());
            // Mirrors the model's flag, so the rebind triggered by onItemClick shows the new
            // selection.
            textView.setSelected(type.getSelected());
            // Each tag gets its own listener with its type and the row's bind-time position.
            textView.setOnClickListener(new ActTypeClickListener(type,
               holder,
               this,
               itemControllerObj,
               position));
            ((FlexboxLayout) holder.getContainerView().findViewById(R.id.actTypeTag)).addView((View) textView);
         }
      }

   }
}
