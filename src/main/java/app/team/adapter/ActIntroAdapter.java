/*
 * Renders each activity as a row from act_item_list, binding it either fully or partially.
 * setItemData does the full bind: it fills the activity info, the owner's user view and the
 * comment, collect and like buttons, and attaches fresh click listeners that capture the row's
 * model and position. onBindViewHolder handles partial refreshes. An empty payload list falls back
 * to the base class. A BaseUserModel payload updates only the follow status, and a BaseActModel
 * payload updates only the counters, icons and sign-up info, so the rest of the row is not
 * rebuilt.
 */
package app.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.act.detail.widget.UserActionListener;
import app.click.NumberFormat;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.ActIntroItemUserView;
import com.dorvinix.act.cstmview.ActIntroItemView;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;
import unnamed.LoginBindFunction;

/**
 * 活动列表适配器，使用增量更新活动或活动用户信息
 */
public final class ActIntroAdapter extends BaseRecyclerAdapter {
   /**
    * The context passed here is the one initViewHolder later reads back through getMContext to
    * inflate rows.
    */
   public ActIntroAdapter(@NotNull Context mContext) {
      super(mContext);
   }

   public ActCallback viewExt;
   /**
    * Handed to every row's user view on each full bind, so it should be assigned before rows bind;
    * a row bound while it is still null receives a null listener.
    */
   public UserActionListener userViewListener;

   @NotNull
   @Override
   public ContainerViewHolder initViewHolder(
      @NotNull ViewGroup parent,
      int viewType_
   ) {
      // Inflation uses only the context; the parent and viewType_ arguments are ignored, so every
      // row shares one layout.
      View view = AppUtils.inflate(R.layout.act_item_list, getMContext());
      return new ContainerViewHolder(view);
   }

   /**
    * 局部更新View
    */
   @Override
   public void onBindViewHolder(
      @NotNull RecyclerView.ViewHolder holder,
      int itemPosition,
      @NotNull List payloads
   ) {
      ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
      // An empty payload list means a plain notifyItemChanged(position) or a first bind, so the
      // base class's normal binding runs instead of a partial update.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(viewHolder, itemPosition, payloads);
      } else {
         // Only the first payload is read; if several change notifications for a row are merged,
         // any later payloads are ignored.
         Object receivedObj = payloads.get(0);
         // A user payload touches only the follow state of the user view nested in the row,
         // leaving counts and activity info as they are.
         if (receivedObj instanceof BaseUserModel) { // 关注状态有变化
            ((ActIntroItemUserView) viewHolder.getContainerView().findViewById(R.id.actIntroUserInfo))
               .setFollowStatus((BaseUserModel) receivedObj);
         } else if (receivedObj instanceof BaseActModel) { // 点赞 收藏 评论 报名状态有变化
            LoadingButtonWithContent lbv2 = viewHolder.getContainerView().findViewById(R.id.actListCollect);
            // A true collection flag selects the filled icon, false the outline one; the count
            // goes through NumberFormat.format, whereas the full bind uses String.valueOf.
            int applyRes = ((BaseActModel) receivedObj).getAlreadyCollectionFlag()
               ? R.drawable.act_ic_collected : R.drawable.act_list_ic_collect;
            lbv2.setIconAndContent(applyRes, NumberFormat.format(((BaseActModel) receivedObj).getCollectionNumber()));
            ((LoadingButtonWithContent) viewHolder.getContainerView().findViewById(R.id.actListLike))
               .setIconAndContent(((BaseActModel) receivedObj).getAlreadyLikeFlag() ? R.drawable.act_ic_liked : R.drawable.act_list_ic_like,
                  NumberFormat.format(((BaseActModel) receivedObj).getLikeNumber()));
            ((LoadingButtonWithContent) viewHolder.getContainerView().findViewById(R.id.actListMsg))
               .setIconAndContent(R.drawable.act_list_ic_msg,
                  NumberFormat.format(((BaseActModel) receivedObj).getMessageNumber()));
            ((ActIntroItemView) viewHolder.getContainerView().findViewById(R.id.actListInfoItemView))
               .setSignUpInfo((BaseActModel) receivedObj);
         }
      }
   }

   /**
    * Called for a full bind; every view and listener in the recycled row is overwritten, so
    * nothing from the row's previous item survives.
    */
   @Override
   public void setItemData(
      @NotNull ContainerViewHolder holder,
      int position,
      @NotNull Object _data
   ) {
      // The data must be a BaseActModel; any other type fails here with a ClassCastException.
      BaseActModel itemControllerObj = (BaseActModel) _data;
      ActIntroItemView itemView_ = (ActIntroItemView) holder.getContainerView().findViewById(R.id.actListInfoItemView);
      // Tapping the owner's user view starts a SetUserIdCoroutine that carries this adapter, the
      // row's model and its bind-time position.
      AppUtils.onClick((ActIntroItemUserView) itemView_.getCachedView(R.id.actIntroUserInfo),
         new SetUserIdCoroutine(null, ActIntroAdapter.this, (BaseActModel) itemControllerObj, position));
      // 设置活动信息
      ((ActIntroItemView) holder.getContainerView().findViewById(R.id.actListInfoItemView)).setDataWithModel((BaseActModel) itemControllerObj);
      // 设置用户信息
      ((ActIntroItemUserView) ((ActIntroItemView) holder.getContainerView().findViewById(R.id.actListInfoItemView))
         .getCachedView(R.id.actIntroUserInfo)).setUser(((BaseActModel) itemControllerObj).getUser());
      // 设置评论数量
      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListMsg)).setIconAndContent(R.drawable.act_list_ic_msg,
         String.valueOf(((BaseActModel) itemControllerObj).getMessageNumber()));
      // 设置收藏数量
      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListCollect))
         .setIconAndContent(((BaseActModel) itemControllerObj).getAlreadyCollectionFlag() ? R.drawable.act_ic_collected
               : R.drawable.act_list_ic_collect,
            String.valueOf(((BaseActModel) itemControllerObj).getCollectionNumber()));
      // 设置喜欢数量
      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListLike))
         .setIconAndContent(((BaseActModel) itemControllerObj).getAlreadyLikeFlag() ? R.drawable.act_ic_liked
               : R.drawable.act_list_ic_like,
            String.valueOf(((BaseActModel) itemControllerObj).getLikeNumber()));

      // 设置用户信息监听
      ActIntroItemView actIntroItemView = (ActIntroItemView) holder.getContainerView().findViewById(R.id.actListInfoItemView);
      ((ActIntroItemUserView) actIntroItemView.getCachedView(R.id.actIntroUserInfo)).setOnActIntroItemUserViewListener(userViewListener);

      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListCollect))
         .setOnLoadingButtonWithContentListener(new LoginBindFunction(0, position, this, itemControllerObj));

      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListLike))
         .setOnLoadingButtonWithContentListener(new LoginBindFunction(1, position, this, itemControllerObj));
      ((LoadingButtonWithContent) holder.getContainerView().findViewById(R.id.actListMsg))
         .setOnLoadingButtonWithContentListener(new CallbackWithContent(this, (BaseActModel) itemControllerObj, position));
   }
}
