/*
 * Click callback for the mine tab's header views, with the branch chosen by tag: 0 is the avatar
 * and 1 the nickname, both opening profile info; 2 is the cover image and opens the cover chooser;
 * 3 is messages, 4 follows and 5 fans. Each navigating tag checks login first. When logged out, it
 * dismisses the drawer and opens login instead.
 */
package app.user.minehome;

import app.util.AppUtils;

import android.content.Intent;

import com.dorvinix.user.view.loginReg.LoginActivity;
import com.dorvinix.user.view.mine.MineFansActivity;
import com.dorvinix.user.view.mine.MineFollowActivity;
import com.dorvinix.user.view.mine.MineInfoActivity;
import com.dorvinix.user.view.mine.message.MineMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* 跳转到登录/修改信息  修改相应的数据 */
public final class MineItemClickListener extends Lambda implements Function1 {
    public final int tag;
    /**
     * The TabMineFragment that registered this listener; every tag casts it, so it must be that
     * type.
     */
    public final Object fragment;

    @Override
    public final Object invoke(Object o) {
        int i = this.tag;
        Intent intent;
        switch (i) {
            case 0:
                // Tags 0 and 1 run identical code, so tapping the avatar and tapping the nickname
                // behave the same.
                TabMineFragment fragment = (TabMineFragment)this.fragment;

                if (AppUtils.isLogin()) {
                    // The logged-in path uses getHostContext2, which returns the same object as
                    // getMContext on the login path.
                    intent = new Intent(TabMineFragment.getHostContext2(fragment), MineInfoActivity.class);
                } else {
                    // getDrawerPopupView forces the Lazy, so this dismiss builds the drawer if it
                    // has never been shown.
                    TabMineFragment.getDrawerPopupView(fragment).dismiss();
                    intent = new Intent(fragment.getMContext(), LoginActivity.class);
                }

                fragment.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                fragment = (TabMineFragment)this.fragment;

                if (AppUtils.isLogin()) {
                    intent = new Intent(TabMineFragment.getHostContext2(fragment), MineInfoActivity.class);
                } else {
                    TabMineFragment.getDrawerPopupView(fragment).dismiss();
                    intent = new Intent(fragment.getMContext(), LoginActivity.class);
                }

                fragment.startActivity(intent);
                return Unit.INSTANCE;
            case 2:
                // Unlike the other tags, there is no login fallback here: a logged-out tap on the
                // cover does nothing.
                if (AppUtils.isLogin()) {
                    TabMineFragment.openImagePicker((TabMineFragment)this.fragment);
                }
                return Unit.INSTANCE;
            case 3:
                fragment = (TabMineFragment)this.fragment;

                if (AppUtils.isLogin()) {
                    intent = new Intent(TabMineFragment.getHostContext2(fragment), MineMessageActivity.class);
                } else {
                    TabMineFragment.getDrawerPopupView(fragment).dismiss();
                    intent = new Intent(fragment.getMContext(), LoginActivity.class);
                }

                fragment.startActivity(intent);
                return Unit.INSTANCE;

            case 4:
                fragment = (TabMineFragment)this.fragment;

                if (AppUtils.isLogin()) {
                    intent = new Intent(TabMineFragment.getHostContext2(fragment), MineFollowActivity.class);
                } else {
                    TabMineFragment.getDrawerPopupView(fragment).dismiss();
                    intent = new Intent(fragment.getMContext(), LoginActivity.class);
                }

                fragment.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                fragment = (TabMineFragment)this.fragment;

                if (AppUtils.isLogin()) {
                    intent = new Intent(TabMineFragment.getHostContext2(fragment), MineFansActivity.class);
                } else {
                    TabMineFragment.getDrawerPopupView(fragment).dismiss();
                    intent = new Intent(fragment.getMContext(), LoginActivity.class);
                }

                fragment.startActivity(intent);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * Tags outside 0 to 5 reach the default branch, so invoke throws a NullPointerException.
     */
    public MineItemClickListener(int i, Object o) {
        super(1);
        this.tag = i;
        this.fragment = o;
    }
}
