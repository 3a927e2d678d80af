package com.netease.nim.uikit.provider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.model.IMTokenModel;

@Metadata(d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\n\u00a2\u0006\u0002\b\u0006"}, d2 = {"<anonymous>", "", "imTokenModel", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "<anonymous parameter 1>", "", "invoke"}, mv = {1, 1, 16})
public final class RefreshAndRegisterOnSuccess extends Lambda implements Function2 {
    public final RefreshAndRegisterBody this$0;

    @Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"}, mv = {1, 1, 16})
    final class RegisterSuccessCallback extends Lambda implements Function0 {
        public final IMTokenModel $imTokenModel;

        public RegisterSuccessCallback(IMTokenModel imTokenModel) {
            super(0);
            this.$imTokenModel = imTokenModel;
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            RefreshAndRegisterOnSuccess.this.this$0.$onSuccess.invoke(this.$imTokenModel);
        }
    }

    public RefreshAndRegisterOnSuccess(RefreshAndRegisterBody refreshAndRegisterBody) {
        super(2);
        this.this$0 = refreshAndRegisterBody;
    }

    @Override
    public Object invoke(Object model, Object message) {
        invoke((IMTokenModel) model, (String) message);
        return Unit.INSTANCE;
    }

    public final void invoke(IMTokenModel imTokenModel, String message) {
        if (imTokenModel != null) {
            IMProvider provider = this.this$0.this$0;
            String userId = this.this$0.$userId;
            String token = imTokenModel.getToken();
            provider.registerIM(userId, token, new RegisterSuccessCallback(imTokenModel), this.this$0.$onFailed);
        }
    }
}
