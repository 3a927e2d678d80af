/*
 * Final holder that repeats the parent's cached lookup with its own cache and its own reference to
 * the container view. It shares no cache entries with ContainerViewHolder.
 */
package app.ui.cstmview.dialog.holder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class DefaultContainerViewHolder extends ContainerViewHolder implements LayoutContainer {
   /**
    * Kept apart from the inherited viewCache; entries put here are not seen by the parent's
    * getViewById.
    */
   public HashMap viewCache3;
   public final View containerView2;

   public View getViewById(int id) {
      if(viewCache3 == null) viewCache3 = new HashMap();
      View view = (View)viewCache3.get(id);
      if(view == null) {
         View findViewById = this.containerView2;
         if(findViewById == null) return null;
         view = findViewById.findViewById(id);
         viewCache3.put(id, view);
      }
      return view;
   }

   public View getContainerView() {
      return this.containerView2;
   }

   public DefaultContainerViewHolder(View containerView) {
      super(containerView);
      Intrinsics.checkNotNullParameter(containerView, "containerView");
      // The parent stores the same view, so both fields refer to one object.
      this.containerView2 = containerView;
   }
}
