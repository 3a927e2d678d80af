package app.ui.cstmview.dialog.holder;

import O0000oOo.O000O0oo.O00000o0.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import O0000o00.O00000Oo.O000000o.LayoutContainer;

public class ContainerViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
   public HashMap viewCache;
   public final View containerView;

   public View getContainerView() {
      return this.containerView;
   }

   /**
    * Each id is looked up once and then served from the cache. A null result is cached too, but it
    * is searched again next time because get returns null.
    */
   public View getViewById(int id) {
      if(viewCache == null) viewCache = new HashMap();
      View view = (View) viewCache.get(id);
      if (view == null) {
         View view1 = this.getContainerView();
         // getContainerView can be overridden by subclasses, so a null container is tolerated
         // here.
         if (view1 == null) return null;
         view = view1.findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }

   public ContainerViewHolder(View containerView) {
      super(containerView);
      Intrinsics.checkParameterIsNotNull(containerView, "containerView");
      this.containerView = containerView;
   }
}
