// Stand-in for ARouter's IProvider: a service handed out by path, made once and initialised.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
