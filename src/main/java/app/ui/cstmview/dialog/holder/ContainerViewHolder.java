/*
 * RecyclerView holder over an item view, with a lazily built cache so that each child id is
 * searched with findViewById only once. Lookups go through getContainerView, so a subclass that
 * overrides it changes where children are found.
 */
package app.ui.cstmview.dialog.holder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public class ContainerViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
   public HashMap viewCache;
   public final View containerView;

   public View getContainerView() {
      return this.containerView;
   }

   /**
    * Null results are stored, but a null get reads as a miss, so missing ids are searched again on
    * every call.
    */
   public View getViewById(int id) {
      if(viewCache == null) viewCache = new HashMap();
      View view = (View) viewCache.get(id);
      if (view == null) {
         View view1 = this.getContainerView();
         // The constructor rejects null, so only an overriding getContainerView can reach this
         // return.
         if (view1 == null) return null;
         view = view1.findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   public ContainerViewHolder(View containerView) {
      super(containerView);
      Intrinsics.checkNotNullParameter(containerView, "containerView");
      this.containerView = containerView;
   }
}
