/*
 * Success callback for a user information lookup during third-party login. It takes the first user
 * in the returned list and passes that user's phone to ThirdPartyLoginActivity.checkBindingPhone,
 * together with the info held by the LoginActivityRef.
 */
package app.user.auth.callbacks;

import app.api.error.ActListResult;
import com.dorvinix.baselibrary.model.UserInfoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UserInfoCheckAction extends Lambda implements Function2 {

    public final LoginActivityRef owner;

    public UserInfoCheckAction(LoginActivityRef owner) {
        super(2);
        this.owner = owner;
    }

    public Object invoke(Object o, Object value) {
        ActListResult actListResult = (ActListResult)o;
        String text = (String)value;
        if(actListResult!=null){
            List list = actListResult.content;
            boolean empty;
            // A null result, a null list or an empty list all lead to no call. For a list of three
            // users, only index 0 is used.
            if(list!=null){
                if(!list.isEmpty()){
                    empty = false;
                }else{
                    empty = true;
                }
            }else{
                empty = true;
            }

            if(!empty){
                ThirdPartyLoginActivity.checkBindingPhone(this.owner.activity, ((UserInfoModel)actListResult.content.get(0)).getPhone(), this.owner.info);
            }
        }
        return  Unit.INSTANCE;
    }
}
