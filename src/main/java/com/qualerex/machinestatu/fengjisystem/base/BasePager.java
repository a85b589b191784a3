package com.qualerex.machinestatu.fengjisystem.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A page whose root view is the FrameLayout flContent that subclasses fill in initData.
 */
public class BasePager {
    public Activity mActivity;
    public View mRootView;
    public FrameLayout flContent;

    public BasePager(Activity activity) {
        mActivity = activity;
        flContent = new FrameLayout(activity);
        // mRootView and flContent are one view, so whatever a subclass adds to flContent is the
        // page's root content.
        mRootView = flContent;
    }

    /**
     * Empty here; subclasses override it to fill flContent.
     */
    public void initData() {
    }
}
