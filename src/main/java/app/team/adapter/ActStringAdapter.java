/*
 * Adapter that inflates the act_item_list row layout using a context held in its public context
 * field rather than one given to the base constructor. setItemData leaves the row views untouched.
 */
package app.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.update.tools.ContextProvider;

import com.dorvinix.act.R;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

public final class ActStringAdapter extends BaseRecyclerAdapter
   implements ContextProvider {
   /**
    * Passes null to the base class, so the base holds no context; callers supply one through the
    * context field instead.
    */
   protected ActStringAdapter(
   ) {
      super(null);
   }

   /**
    * Returned by getContext and used for inflation, so it must be assigned before the first view
    * holder is created.
    */
   public Context context;

   @NotNull
   @Override
   public Context getContext() {
      return context;
   }

   public int enabled;

   @NotNull
   @Override
   public ContainerViewHolder initViewHolder(
      @NotNull ViewGroup parent,
      int viewType_
   ) {
      View view = AppUtils.inflate(R.layout.act_item_list, getContext());
      return new ContainerViewHolder(view);
   }

   @Override
   public void setItemData(
      @NotNull ContainerViewHolder holder,
      int position,
      @NotNull Object _data
   ) {
      // Any nonzero value counts as enabled; the item count is read but not stored or used.
      if (enabled != 0) {
         getItemCount();
      }
   }
}
