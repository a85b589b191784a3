package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerex.machinestatu.fengjisystem.fragmentPager.ControlPager;

/**
 * Page 0 of the main screen: shows a ControlPager, whose detail pager holds the control tabs.
 */
public class ControlFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new ControlPager is made each time the view is created. initData must run first,
        // because it fills mRootView.
        ControlPager controlPager = new ControlPager(getActivity());
        controlPager.initData();
        return controlPager.mRootView;
    }
}
