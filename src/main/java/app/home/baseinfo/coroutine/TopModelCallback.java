/*
 * Handles the result for the home top data. A non-null HomeTopModel is handed to a
 * HomeTopSaveCoroutine on the IO dispatcher and shown through showHomeTop. Then, whether or not
 * data arrived, the parent's continuation resumes with true.
 */
package app.home.baseinfo.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvinix.act.model.HomeTopModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TopModelCallback extends Lambda implements Function2 {
    public final GroupShareOwner parent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTopModel homeTopModel = (HomeTopModel) obj;
        String str = (String) obj2;
        if (homeTopModel != null) {
            BuildersKt.launch(this.parent.this$0, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new HomeTopSaveCoroutine(null, this, homeTopModel));
            ActUserClickAction.showHomeTop(this.parent.this$0, homeTopModel);
        }
        // Resuming after the null check means a null result still wakes the suspended caller. Here
        // it receives true, while ResumeWithFalseCallback resumes its GroupShareOwner's
        // continuation with false.
        Continuation continuation = this.parent.val$continuation;
        continuation.resumeWith(true);
        return Unit.INSTANCE;
    }

    public TopModelCallback(GroupShareOwner groupShareOwner) {
        super(2);
        this.parent = groupShareOwner;
    }
}
