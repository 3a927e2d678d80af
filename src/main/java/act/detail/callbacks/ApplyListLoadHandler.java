/*
 * Handles a loaded page of sign-up members for the apply person list screen. Each member's follow
 * status is formatted first. The page is then appended to the adapter that chooseAdapter picks,
 * and the refresh layout is told whether this was the first or the last page. Finally the title
 * bar shows the total applicant count. A null model skips all of this and only returns Unit.
 */
package act.detail.callbacks;

import java.util.Iterator;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActApplyUserInfo;
import com.dorvinix.act.model.ActApplyUserModel;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.titlebarlib.CustomTitleBar;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.common.util.DimenUtils;
import app.text.StringUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyListLoadHandler extends Lambda implements Function2 {
    public final ActApplyPersonListActivity owner;

    public ApplyListLoadHandler(ActApplyPersonListActivity a) {
        super(2);
        owner = a;
    }

    /** 添加组员数据 */
    @Override
    public Object invoke(Object entity, Object message) {
        ActApplyUserModel bean = (ActApplyUserModel) entity;
        String msg = (String) message;
        if (bean != null) {
            // This loop runs before addDatas, so the items already carry their formatted follow
            // status when they reach the adapter.
            Iterator iterator = bean.getPage().content.iterator();

            while (iterator.hasNext()) {
                ActApplyUserInfo info = (ActApplyUserInfo) iterator.next();
                info.formatFollowStatus();
            }

            // no data on the page: show the empty view instead
            if (!ActApplyPersonListActivity.chooseAdapter(owner).addDatas(bean.getPage().content, bean.getPage().first, null, bean.getPage().last, true, true)) {
                // The empty view height is 150 dp converted to pixels for the activity's context,
                // and it is drawn with the black retry background.
                owner.getSignUpAdapter2().setEmptyStatus(AppUtils.getDrawable(R.drawable.list_empty_view_no_msg), null, "暂时还没有人报名哦", AppUtils.getColor(R.color.appBlack), DimenUtils.dp2px(owner.getMContext(), 150), 0, R.drawable.list_empty_retry_black_bg);
            }

            ((CstmSmartRefreshLayout) owner._$_findCachedViewById(R.id.signUpRefresh))
                    .finishLoad(bean.getPage().first,
                            bean.getPage().last);

            CustomTitleBar titleBar = (CustomTitleBar) owner._$_findCachedViewById(R.id.signUpTitle);

            // For an applyNumber of 12, the title reads 已报名(12).
            StringBuilder builder = StringUtils.newBuilderPair("已报名", "(")
                    .append(bean.getApplyNumber()).append(")");
            String title = builder.toString();

            Intrinsics.checkExpressionValueIsNotNull(title, "StringBuilder().apply(builderAction).toString()");

            titleBar.setTitle(title);
        }

        return Unit.INSTANCE;
    }
}
