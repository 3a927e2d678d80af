/*
 * Recycler adapter for a list of groups whose rows show title, icon, introduction, a "members/max"
 * count and a join button. The button has three states chosen from the model's flags: member,
 * already applied, or neither. A member tap goes through GroupJoinAction and a join tap through
 * JoinButtonClickListener, and both report to the ButtonActionCallback set with setListener. The
 * constructor wires the end of the list to nextPageAction and row taps to OpenGroupDetailAction;
 * after a join, removeItemAndHasMore drops the group and tells the caller whether any rows are
 * left.
 */
package app.team.adapter;

import kotlin.Unit;
import app.group.action.OpenGroupDetailAction;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.image.load.ImageLoaderKt;
import app.update.tools.ContextProvider;
import app.common.util.DimenUtils;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.rclib.RCImageView;

import app.util.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupListAdapter extends BaseRecyclerAdapter implements ContextProvider {
    public GroupListAdapter(@NotNull Context context) {
        super(context);
        this.context = context;
        // The end of the list asks for the next page.
        setMLoadMoreCallback(() -> {
            // nextPageAction is read each time the end is reached, so it may be set after
            // construction; while it is null, reaching the end does nothing.
            if (nextPageAction != null) {
                nextPageAction.invoke();
            }
            return Unit.INSTANCE;
        });
        // A row opens its group's page.
        setMItemClickCallback(new OpenGroupDetailAction(this));
    }

    /** Asking for the next page. */
    public Function0<Unit> nextPageAction;
    /** Run when a group's page is opened from a row. */
    public Function0<Unit> openDetailAction;

    /** A next page is being loaded. */
    public final boolean isLoading() {
        return isLoadingMore();
    }

    /** The list waits for a page; the empty view shows the progress. */
    public final void startLoading() {
        setLoadingStatus();
    }

    /** Takes a joined group out of the list; false when none is left. */
    public final boolean removeItemAndHasMore(BaseGroupModel item) {
        // indexOf matches through BaseGroupModel's equals; when the item is not found (-1) nothing
        // is removed, but the result still reports whether the list is empty. Example: a list
        // holding only this group gives index 0, the row is deleted, and the method returns false.
        int index = dataList.indexOf(item);
        if (index >= 0) {
            deleteItemAtPosition(index);
        }
        return !dataList.isEmpty();
    }

    @Override
    public ContainerViewHolder initViewHolder(ViewGroup parent, int position) {
        View itemView = AppUtils.inflate(R.layout.item_recommend_group_list, this.getContext());
        return new ContainerViewHolder(itemView);
    }

    @Override
    public void setItemData(@NotNull ContainerViewHolder holder, int position, @NotNull Object data) {
        // The member flag is tested first, so a group with both the member and application flags
        // set shows the "进入" (enter) state.
        if (((BaseGroupModel)data).getGroupMemberFlag()) {
            CstmShapeTextView memberStatus = (CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus);
            memberStatus.setText((CharSequence)"进入");
            ((LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup)).setStateClickable(false);
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setTextColor(AppUtils.getColor(R.color.white));
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setShapeColor(AppUtils.getColor(R.color.appBlack), (float)DimenUtils.dp2px(context, 5));
            // Even in this state the button keeps a click handler, which opens the group's
            // messages through GroupJoinAction instead of joining.
            LoadingButtonGroup memberGroup = (LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup);
            AppUtils.onClick(memberGroup, new GroupJoinAction(this, (BaseGroupModel)data, position));
        } else if (((BaseGroupModel)data).getApplicationFlag()) {
            // Rows are recycled, so each branch sets text, colors and click handling anew; this
            // branch also clears the listener so a holder last bound as a join row stops sending
            // join taps.
            CstmShapeTextView appliedStatus = (CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus);
            appliedStatus.setText((CharSequence)"已申请");
            ((LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup)).setStateClickable(false);
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setTextColor(AppUtils.getColor(R.color.white));
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setShapeColor(AppUtils.getColor(R.color.textColorGray), (float)DimenUtils.dp2px(context, 5));
            ((LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup)).setOnClickListener((View.OnClickListener)null);
        } else {
            ((LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup)).setStateClickable(true);
            // Neither flag set: the button is clickable and shows "加入" (join) on the red shape.
            CstmShapeTextView joinStatus = (CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus);
            joinStatus.setText((CharSequence)"加入");
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setTextColor(AppUtils.getColor(R.color.textColorBlack));
            ((CstmShapeTextView)holder.getContainerView().findViewById(R.id.joinTeamStatus)).setShapeColor(AppUtils.getColor(R.color.appRed), (float)DimenUtils.dp2px(context, 5));
            LoadingButtonGroup joinGroup = (LoadingButtonGroup)holder.getContainerView().findViewById(R.id.joinTeamLoadingGroup);
            // The holder goes along so the listener can find the row's button group when it is
            // tapped; the position is the one used at this binding.
            AppUtils.onClick(joinGroup, (View.OnClickListener) (new JoinButtonClickListener(holder, this, (BaseGroupModel)data, position)));
        }

        TextView applyNumView = (TextView)holder.getContainerView().findViewById(R.id.teamApplyNum);
        // Builds the count text from members and maximum; for example 3 members of 10 gives
        // "3/10人".
        StringBuilder applyNum = new StringBuilder();
        applyNum.append(((BaseGroupModel)data).getMembersNum());
        applyNum.append("/");
        applyNum.append(((BaseGroupModel)data).getMaxMembersNum());
        applyNum.append("人");
        applyNumView.setText((CharSequence)applyNum.toString());
        TextView titleView = (TextView)holder.getContainerView().findViewById(R.id.teamTitle);
        titleView.setText((CharSequence)((BaseGroupModel)data).getTitle());

        RCImageView groupIcon = (RCImageView)holder.getContainerView().findViewById(R.id.groupIcon);
        // 12 selects the default values of the two null arguments
        ImageLoaderKt.loadImageDefault$default(groupIcon, ((BaseGroupModel)data).getImgUrl(), R.drawable.team_icon_default, null, null, 12);

        TextView descView = (TextView)holder.getContainerView().findViewById(R.id.groupDesc);
        descView.setText((CharSequence)((BaseGroupModel)data).getIntroduction());
    }

    @NotNull
    @Override
    public Context getContext() {
        return context;
    }
    /**
     * Kept for dp2px and layout inflation, and returned by getContext for ContextProvider.
     */
    public final Context context;
    @Nullable
    public final ButtonActionCallback getListener() {
        return this.listener;
    }

    /**
     * Receives join and message requests from the row buttons; while it is null, those taps do
     * nothing.
     */
    public final void setListener(@Nullable ButtonActionCallback value) {
        this.listener = value;
    }

    @Nullable
    public ButtonActionCallback listener;
}
