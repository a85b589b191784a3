/*
 * Builds the control tab fragments for the activity's devType and shows them in a ViewPager.
 * initViews inflates the layout, and initData casts mRootView to ViewPager, so the root that ends
 * up in mRootView must be that pager. The adapter hands out the prebuilt fragments by position and
 * titles each tab from its class name.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.base.BaseMenuDetailPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of the control tabs (ControlChild...Fragment) for the activity's devType.
 */
public class ControlDetilsPager extends BaseMenuDetailPager {

    public ControlDetilsPager(Activity activity) {
        super(activity);
    }

    @Override
    public View initViews() {
        return View.inflate(mActivity, R.layout.control_details_pager_layout, null);
    }

    @Override
    public void initData() {
        final List<Fragment> fragments = new ArrayList<>();
        // Read from the activity on each initData call; an unknown or null devType leaves the
        // pager with no tabs.
        String devType = ((MenuFragmentActivity) mActivity).devType;
        if ("L26W21".equals(devType)) {
            fragments.add(new ControlChildLTE2600Fragment());
            fragments.add(new ControlChildW2100Fragment());
        } else if ("L9W21".equals(devType)) {
            fragments.add(new ControlChildDanL900Fragment());
            fragments.add(new ControlChildW2100Fragment());
        } else if ("UMTS".equals(devType)) {
            fragments.add(new ControlChildUMTSFragment());
            fragments.add(new ControlChildSetControlFragment());
        } else if ("UMTS-33".equals(devType)) {
            fragments.add(new ControlChildMonitor_Black_device_system_1Fragment());
            fragments.add(new ControlChildMonitor_Black_device_systemDS_2Fragment());
            fragments.add(new ControlChildMonitor_Black_device_systemDS_2_2Fragment());
        } else if ("LTE900".equals(devType)) {
            fragments.add(new ControlChildDanL900Fragment());
        } else if ("L900".equals(devType)) {
            fragments.add(new ControlChildW1800Fragment());
        } else if ("LTE2600".equals(devType)) {
            fragments.add(new ControlChildLTE2600Fragment());
        } else if ("L1800".equals(devType)) {
            fragments.add(new ControlChildL700Fragment());
        } else if ("L700".equals(devType)) {
            fragments.add(new ControlChildL700NewFragment());
        }
        ViewPager viewPager = (ViewPager) mRootView;
        // FragmentPagerAdapter looks for an existing fragment in this manager by pager id and
        // position, and calls getItem only when none is found.
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) mActivity).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above; all of them are created up front, whether or
                // not their page is shown.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // ControlChildW2100Fragment is titled W2100.
                return fragments.get(position).getClass().getSimpleName().replace("ControlChild", "").replace("Fragment", "");
            }
        });
    }
}
