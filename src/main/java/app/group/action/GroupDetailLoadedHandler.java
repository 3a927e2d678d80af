/*
 * Kotlin two-argument callback run when a group detail load finishes. With a model, it binds the
 * header, intro, members and bottom bar, then resumes the waiting task's continuation with the
 * model's online flag. With null, it resumes the continuation with false.
 */
package app.group.action;

import com.dorvinix.act.model.GroupDetailModel;
import com.dorvinix.act.view.group.GroupDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailLoadedHandler extends Lambda implements Function2 {
    public final LoadGroupDetailTask wrapper;

    public GroupDetailLoadedHandler(LoadGroupDetailTask wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        GroupDetailModel data = (GroupDetailModel) o;
        if (data != null) {
            GroupDetailActivity gd = wrapper.activity;
            // The model is stored on the screen before any binding, so code that later reads the
            // screen's model field sees this data.
            gd.model = data;

            gd.bindHeader(data);

            wrapper.activity.bindIntro(data);

            wrapper.activity.bindMembers(data);

            wrapper.activity.bindBottomBar(data);

            wrapper.continuation.resumeWith(((Boolean) data.getOnlineFlag()));
        } else {
            wrapper.continuation.resumeWith(false);
        }

        return Unit.INSTANCE;
    }
}
