/*
 * An item decoration for a vertical list with screen_margin sides, a screen_margin top on the
 * first item, a screen_margin bottom on the last item, and 1dp spacing above every other item.
 * Views of item type 1365 get no offset. The constructor reads the margin from resources. It
 * converts the 1dp spacing through an Application taken from AppHolder.application or, failing
 * that, from ActivityThread by reflection, and throws if neither is found.
 */
package app.user.ui.decoration;

import app.util.AppUtils;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.AppHolder;

import com.dorvinix.user.R;

import app.common.util.DimenUtils;

import java.lang.reflect.InvocationTargetException;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Side offset of every item and the outer top and bottom offsets of the list.
     */
    public final int screenMargin;
    /**
     * Gap above every item after the first, from 1dp.
     */
    public final int itemSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter!=null){
            int position = parent.getChildAdapterPosition(view);
            // no offsets for the adapter's empty view (item type 1365)
            if (adapter.getItemViewType(position)== 1365)
                return;
            // A single-item list only takes this branch, so its one item gets both the top margin
            // and the bottom margin.
            if (position==0){
                outRect.top=screenMargin;
                if (position==adapter.getItemCount()-1)
                    outRect.bottom=screenMargin;
            }else {
                // For a three-item list, item 0 gets top screenMargin, item 1 gets top
                // itemSpacing, and item 2 gets top itemSpacing and bottom screenMargin.
                if (position==adapter.getItemCount()-1){
                    outRect.top=itemSpacing;
                    outRect.bottom=screenMargin;
                }else {
                    outRect.top=itemSpacing;
                }
            }
            // Side offsets apply to every non-empty-view item, whatever its position.
            outRect.left=outRect.right=screenMargin;
        }
    }



    /**
     * The margin is read from resources before the Application lookup, so the lookup only affects
     * itemSpacing.
     */
    public SpacingDecoration() {
        super();
        this.screenMargin = (int) AppUtils.getDimension(R.dimen.screen_margin);
        Application mApplication = AppHolder.application;
        if (mApplication==null){
            // fall back to the application of the current ActivityThread
            try {
                // A reflective failure is only printed and leaves mApplication null, which reaches
                // the throw below.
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
        // The int cast truncates, so on low densities 1dp can round down to 0 pixels, leaving no
        // visible gap between items.
        this.itemSpacing= (int) DimenUtils.dp2px(mApplication, 1);

    }
}
