/*
 * Recycler adapter listing users who can be invited, each row showing avatar, nickname, rating and
 * a selection mark. Selection is held in each BaseUserModel's selected flag: outerSelect is told
 * about taps, getSelectedUsers filters the list by that flag, and isAllSelectMode compares counts.
 * setPageData adds pages or shows an empty view, and showNetError shows the error view. A rebind
 * that carries payloads only redraws the selection mark, leaving the rest of the row as it was.
 */
package app.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.image.load.ImageLoaderKt;
import app.update.tools.ContextProvider;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.rclib.RCImageView;

import app.util.AppUtils;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.api.error.ActListResult;
import app.common.util.DimenUtils;
import com.dorvinix.baselibrary.model.PageInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MemberInviteAdapter extends BaseRecyclerAdapter implements ContextProvider {
    public MemberInviteAdapter(@NotNull Context mContext) {
        super(mContext);
        this.context = mContext;
        // A tap on a row goes to outerSelect, the end of the list to outerLoadMore.
        setItemClickCallback((model, position) -> {
            if (outerSelect != null) {
                // The base adapter hands the model and position over as plain objects, so they are
                // cast to the types outerSelect takes.
                outerSelect.invoke((BaseUserModel) model, (Integer) position);
            }
            return Unit.INSTANCE;
        });
        setMLoadMoreCallback(() -> {
            if (outerLoadMore != null) {
                outerLoadMore.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Selecting or unselecting the member of a row. */
    public Function2<? super BaseUserModel, ? super Integer, Unit> outerSelect;
    /** Asking for the next page. */
    public Function0<Unit> outerLoadMore;

    /** The members loaded so far. */
    public final List<BaseUserModel> getModels() {
        // Returns the adapter's own list object, not a copy.
        return (List<BaseUserModel>) dataList;
    }

    /** Every loaded member is selected. */
    public final boolean isAllSelectMode() {
        // An empty list gives false even though both counts are 0; with 5 loaded and 5 selected it
        // gives true, with 4 selected false.
        return !dataList.isEmpty() && getSelectedUsers().size() == dataList.size();
    }

    public final boolean isNoMoreData() {
        return isLastPage();
    }

    /** A page of members: the first page replaces the list; none at all shows the empty view. */
    public final void setPageData(PageInfo pageInfo, ActListResult<?> page) {
        // A page index of 0 is passed as the flag that starts the list over, and page.last marks
        // the final page; when addDatas returns false the no-data empty view is shown.
        if (!addDatas((List) page.content, pageInfo.getPage() == 0, null, page.last, true, true)) {
            setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, AppUtils.getString(R.string.no_more_data),
                    AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
        }
    }

    /** The page could not be loaded: the empty view says so. */
    public final void showNetError() {
        setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_net_error), null, AppUtils.getString(R.string.empty_net_error),
                AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(AppUtils.getContext(), 140), 0, R.drawable.list_empty_retry_black_bg);
    }

    @Override
    public ContainerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflate(R.layout.group_item_mem_invite, this.getContext());
        return new ContainerViewHolder(itemView);
    }

    @NotNull
    public final List<BaseUserModel> getSelectedUsers() {
        // Builds a new list on each call by scanning every loaded member, keeping list order; it
        // is empty when nothing is selected.
        Iterable items = dataList;
        Collection selected = (Collection)(new ArrayList());
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (((BaseUserModel)element).getSelected()) {
                selected.add(element);
            }
        }

        return (List)selected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List payloads) {
        ContainerViewHolder viewHolder = (ContainerViewHolder)holder;
        // With no payloads the row is fully rebound through the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, payloads);
        } else {
            // Partial refresh: only the selection flag is updated
            for (Object payload : payloads) {
                // A payload may be a list of models or a single model; each model in a list
                // redraws the same mark of this row, so with several the last one decides.
                if (TypeIntrinsics.isMutableList(payload)) {
                    for (Object item : (List)payload) {
                        if (item instanceof BaseUserModel) {
                            ((ImageView)viewHolder.getContainerView().findViewById(R.id.selectedFlag)).setImageResource(((BaseUserModel)item).getSelected() ? R.drawable.team_ic_invite_selected : R.drawable.team_ic_invite_unselect);
                        }
                    }
                    // Skips the single-model check, which cannot match a list.
                    continue;
                }
                // Payloads of any other type are ignored.
                if (payload instanceof BaseUserModel) {
                    ((ImageView)viewHolder.getContainerView().findViewById(R.id.selectedFlag)).setImageResource(((BaseUserModel)payload).getSelected() ? R.drawable.team_ic_invite_selected : R.drawable.team_ic_invite_unselect);
                }
            }
        }
    }

    @Override
    public void setItemData(@NotNull ContainerViewHolder holder, int position, @NotNull Object data) {
        // Full binding sets every view, including the selection mark, so a recycled holder shows
        // no state from its last row.
        RCImageView memIcon = (RCImageView)holder.getContainerView().findViewById(R.id.memIcon);
        // 12 selects the default values of the two null arguments
        ImageLoaderKt.loadImageDefault$default(memIcon, ((BaseUserModel)data).getAvatarUrl(), R.drawable.team_default_user_avatar, null, null, 12);
        TextView memNickname = (TextView)holder.getContainerView().findViewById(R.id.memNickname);
        memNickname.setText(((BaseUserModel)data).getNickname());

        ((UserRatingBar)holder.getContainerView().findViewById(R.id.memUserScore)).setRatingNum((int)AppUtils.toRatingNum(((BaseUserModel)data).getCommentOrgStar()));

        ((ImageView)holder.getContainerView().findViewById(R.id.selectedFlag)).setImageResource(((BaseUserModel)data).getSelected() ? R.drawable.team_ic_invite_selected : R.drawable.team_ic_invite_unselect);
    }

    /**
     * Kept for layout inflation and returned by getContext for ContextProvider.
     */
    public final Context context;

    @Override
    public Context getContext(){
        return context;
    }
}
