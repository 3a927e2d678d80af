/*
 * Handles the result of a delete request on the notice screen. It leaves edit mode, then does one
 * of two things: it clears the whole list and shows an empty view, or it removes only the deleted
 * notices. The deleteAll flag of the MemberListLoader chooses the path, so invoke needs the second
 * constructor, which sets loader.
 */
package app.leavemsg.ui;

import android.content.Context;

import app.util.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteResultAction extends Lambda implements Function2 {
    public final AbstractNoticeActivity owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        // Edit mode is turned off before either branch, so a full delete and a partial delete both
        // leave the list in normal mode.
        AbstractNoticeActivity.applyEditMode(this.owner, false);
        MemberListLoader memberListLoader = this.loader;
        if (memberListLoader.deleteAll) {
            AppUtils.showToast((Context) memberListLoader.activity, (CharSequence) "已全部删除");
            // The adapter gets null, not an empty list, before the empty view is set.
            this.owner.getNoticeAdapter().setNewData(null);
            this.owner.getNoticeAdapter().setEmptyView(AppUtils.createEmptyView(this.owner, "暂时没有任何消息哦~"));
            return Unit.INSTANCE;
        }
        AppUtils.showToast((Context) memberListLoader.activity, (CharSequence) "已删除");
        // If the returned list is null, no rows are removed, but the toast above has already been
        // shown.
        if (list != null) {
            this.owner.removeDeletedNotices(list);
        }
        return Unit.INSTANCE;
    }

    public DeleteResultAction(AbstractNoticeActivity memberListLoader) {
        super(2);
        this.owner = memberListLoader;
    }

    /** The request that carries whether everything of the type is deleted. */
    public MemberListLoader loader;

    /**
     * Takes the owner from loader.activity so both fields point at the same screen.
     */
    public DeleteResultAction(MemberListLoader loader) {
        this(loader.activity);
        this.loader = loader;
    }
}
