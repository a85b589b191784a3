/*
 * Shows detail pages inside the frame layout that BasePager provides: initData builds the page
 * list, here holding one ControlDetilsPager, and displays index 0. setCurrentMenuDetailPager reads
 * that list, so it only works after initData has run.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager;

import android.app.Activity;

import com.qualerex.machinestatu.fengjisystem.base.BaseMenuDetailPager;
import com.qualerex.machinestatu.fengjisystem.base.BasePager;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlDetilsPager;

import java.util.ArrayList;

public class ControlPager extends BasePager {
    private ArrayList<BaseMenuDetailPager> mPagers;

    public ControlPager(Activity activity) {
        super(activity);
    }

    @Override
    public void initData() {
        super.initData();
        // 在有主页面的framlayout中加入一个detailpager的集合的子页面
        mPagers = new ArrayList<BaseMenuDetailPager>();// 详情页的界面
        mPagers.add(new ControlDetilsPager(mActivity));
        setCurrentMenuDetailPager(0);
    }

    /**
     * @param index 要显示的menudetailpager的位置
     */
    public void setCurrentMenuDetailPager(int index) {
        // Only index 0 is valid while the list holds one page; any other index throws
        // IndexOutOfBoundsException.
        BaseMenuDetailPager pager = mPagers.get(index);
        flContent.removeAllViews();//先清空已有的viw
        flContent.addView(pager.mRootView);//将view添加到framlayout布局中
        pager.initData();//调用BaseMenuDetailPager中的initData方法显示
    }
}
