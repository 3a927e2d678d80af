package app.user.pwd.verify;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import app.ui.base.fragment.BaseLazyFragment;

import com.google.android.material.button.MaterialButton;
import com.dorvinix.user.R;

import java.util.HashMap;

/**
 * 修改密码第三步页面
 */
@Metadata(d1 = "\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\u0012\u0010\b\u001a\u00020\u00062\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u000e\u0010\u000b\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\f", d2 = {"Lcom/dorvinix/user/view/mine/modifyPwd/ModifyPwd3Fragment;", "Lcom/dorvinix/baselibrary/view/fragment/BaseViewPager2Fragment;", "()V", "action", "Lcom/dorvinix/user/view/mine/modifyPwd/ModifyPwd3Action;", "initData", "", "initListener", "initView", "savedInstanceState", "Landroid/os/Bundle;", "setAction", "user_release"}, mv = {1, 1, 16})
public final class ModifyPwdStepThreeFragment extends BaseLazyFragment {
    
    public HashMap viewCache;
    public ClickListener listener;

    public ModifyPwdStepThreeFragment() {
        super(R.layout.user_fragment_modify_pwd_3);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void initData(){}
    @Override
    public void initView(Bundle savedInstanceState){}

    @Override
    public void initListener(){
        MaterialButton endBtn = (MaterialButton) _$_findCachedViewById(R.id.endBtn);
        Intrinsics.checkNotNullExpressionValue(endBtn, "endBtn");
        AppUtils.onClick(endBtn, new ClickHandler());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    final class ClickHandler extends Lambda implements Function1 {

        ClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            if (it == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            ClickListener clickListener = ModifyPwdStepThreeFragment.this.listener;
            if (clickListener != null) {
                clickListener.onClick();
            }
            return Unit.INSTANCE;
        }
    }

}
