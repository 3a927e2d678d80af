package app.update.tools;

import android.content.Context;

/**
 * 提供所在的 Context（列表 adapter 用来加载布局与图片）
 */
public interface ContextProvider {
    Context getContext();
}
