package app.base.ui;

import android.os.Bundle;

/**
 * 功能描述:view基类
 */
public interface BaseView {

    /**
     * 功能描述：初始化view
     */
    void initView(Bundle savedInstanceState);


    /**
     * 功能描述：加载数据
     */
    void initData();

    /**
     * 功能描述：初始化监听
     */
    void initListener();

}
