/*
 * An item decoration that gives the first adapter item a 15dp top offset and gives every item 12dp
 * left, right and bottom offsets. The constructor converts each dp value to pixels through an
 * Application. It takes that Application from AppHolder.application, or, when that is null, from
 * android.app.ActivityThread through reflection. If neither source yields one, the constructor
 * throws.
 */
package app.user.lastbrowse;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.AppHolder;

import app.common.util.DimenUtils;

import java.lang.reflect.InvocationTargetException;

public final class RecentSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Top offset of the first item in pixels, from 15dp.
     */
    public final int screenMargin;
    /**
     * Left and right offset of every item in pixels, from 12dp.
     */
    public final int sideMargin;
    /**
     * Bottom offset of every item in pixels, from 12dp, so the gap between two neighbouring items
     * is 12dp.
     */
    public final int bottomMargin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without an adapter, the rect is left untouched and the item gets no offsets.
        if (parent.getAdapter()!=null){
            // Only the item at adapter position 0 gets a top offset. A view with no adapter
            // position reports -1 and so gets none.
            if (parent.getChildAdapterPosition(view)==0){
                outRect.top=screenMargin;
            }
            outRect.bottom=bottomMargin;
            outRect.right=outRect.left=sideMargin;
        }
    }



    /**
     * Each of the three margins repeats the same Application lookup, reading AppHolder.application
     * afresh each time.
     */
    public RecentSpacingDecoration() {
        super();
        Application mApplication = AppHolder.application;
        if (mApplication==null){
            // fall back to the application of the current ActivityThread
            try {
                // currentActivityThread is static, hence invoke(null); getApplication is then
                // called on the returned instance. A reflective failure is only printed and leaves
                // mApplication null, which reaches the throw below. The NullPointerException
                // thrown inside the try is not one of the caught types, so it propagates
                // unchanged.
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (app == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
                mApplication = (Application) app;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (mApplication==null){
                throw  new NullPointerException("u should init 'KT Utils Code' first");
            }
        }
        // The int cast truncates the converted size, so a value of 41.25 pixels becomes 41.
        this.screenMargin= (int) DimenUtils.dp2px(mApplication, 15);
        Application mApplication2 = AppHolder.application;
        if (mApplication2==null){
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (app == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
                mApplication2 = (Application) app;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (mApplication2==null){
                throw  new NullPointerException("u should init 'KT Utils Code' first");
            }
        }
        // The side margin uses the same lookup as the top margin, with 12dp.
        this.sideMargin= (int) DimenUtils.dp2px(mApplication2, 12);
        Application mApplication3 = AppHolder.application;
        if (mApplication3==null){
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (app == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
                mApplication3 = (Application) app;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (mApplication3==null){
                throw  new NullPointerException("u should init 'KT Utils Code' first");
            }
        }
        // The bottom margin matches the side margin at 12dp.
        this.bottomMargin= (int) DimenUtils.dp2px(mApplication3, 12);
    }
}
