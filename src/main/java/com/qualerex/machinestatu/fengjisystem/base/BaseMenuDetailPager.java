/*
 * Base for detail pager screens: the constructor stores the activity and immediately builds
 * mRootView through the subclass's initViews, while initData is an optional empty hook.
 */
package com.qualerex.machinestatu.fengjisystem.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseMenuDetailPager {
    public Activity mActivity;
    public View mRootView;
    public String TAG = this.getClass().getSimpleName();


    //构造
    public BaseMenuDetailPager(Activity activity) {
        mActivity = activity;
        // initViews runs inside this constructor, before any subclass field initializers or
        // constructor body have run.
        mRootView = initViews();
    }

    /**
     * 初始化ui
     */
    public abstract View initViews();

    /**
     * 初始化数据
     */
    public void initData() {

    }

}
