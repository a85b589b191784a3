/*
 * Presents the entries from ControlModelMamager.getMonitor_system2_2 in a checkable list, with
 * select-all, set and read actions on the checked ones. onCreateView binds views, creates or
 * reuses the adapter in initData, and then subscribes a local broadcast receiver. Set and read
 * store TAG in the host MenuFragmentActivity and the checked map in currentCheck, then send
 * through the activity's msgService. Replies come back as broadcasts; only those whose fragmentTag
 * equals TAG are decoded by ControlMesureManager.dealReciveData against currentCheck and the
 * adapter.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModelMamager;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlChildMonitor_Black_device_systemDS_2_2Fragment extends BaseChildFragment {
    /**
     * TAG serves as the routing key as well as the log tag. setCurrentFragmentTag receives it on
     * set or read, and onReceive ignores any broadcast whose fragmentTag differs, so a class
     * rename changes which replies are accepted.
     */
    private static final String TAG = ControlChildMonitor_Black_device_systemDS_2_2Fragment.class.getSimpleName();
    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;
    /**
     * Created only on the first initData. Recreated views reuse it, keeping its checked state
     * while the ListView is new.
     */
    private ControlTabPagerListViewAdapter adapter;
    private String mUserName;

    private LocalBroadcastManager mLBM;
    private DetailBroadCastReceiver detailBroadCastReceiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // Must run before initData, because initData uses tvUndo and lvPagerContent.
        ButterKnife.bind(this, view);
        initData();
        // The receiver is registered again on every view creation and unregistered in
        // onDestroyView, so earlier receivers stop listening.
        InitDetailBroadCastReceiver();
        return view;
    }

    private void initData() {
        // The label follows the isSelectedAll field, which outlives the view, so the last toggle
        // is shown again after recreation.
        ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        List<ControlModel> system2_2List = ControlModelMamager.getMonitor_system2_2();
        List<ControlModel> needSystem2_2List= new ArrayList<>();
        ((MenuFragmentActivity) getActivity()).getCodeList();
        if (mUserName == null) {
            mUserName = ((MenuFragmentActivity) getActivity()).userName;
        }
        // Builds a new list holding the same ControlModel objects, so the adapter does not share
        // the list instance ControlModelMamager returned.
        for (ControlModel controlModel : system2_2List) {
            needSystem2_2List.add(controlModel);
        }
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needSystem2_2List, getActivity(), ((MenuFragmentActivity) getActivity()).userName, ((MenuFragmentActivity) getActivity()).devType);
        }
        lvPagerContent.setAdapter(adapter);
    }

    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        // Only the action is filtered. Other monitor fragments subscribe to the same action, so
        // the fragmentTag check in onReceive picks out replies for this one.
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the current receiver. ButterKnife.unbind then clears tvUndo and lvPagerContent,
        // and adapter, isSelectedAll and currentCheck carry over to the next view.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void  onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_undo:
                // The fragment's flag drives the toggle. From false, a tap selects all and sets
                // true; the following tap cancels and sets false. Checking rows individually
                // leaves the flag unchanged.
                if (!isSelectedAll) {
                    adapter.selectAll();
                    isSelectedAll = true;
                } else {
                    adapter.cancelSelect();
                    isSelectedAll = false;
                }
                ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
                break;
            case R.id.tv_set:
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedSet = adapter.getCheckedItem();
                // If checkSelect returns false, the click ends with nothing sent and the previous
                // tag and currentCheck untouched.
                if (!checkSelect(checkedSet)) return;
                ((MenuFragmentActivity)getActivity()).setCurrentFragmentTag(TAG);
                currentCheck = checkedSet;
                ControlMesureManager.sendBltSEetting(checkedSet, ((MenuFragmentActivity) getActivity()).msgService);
                break;
            case R.id.tv_read:
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedRead = adapter.getCheckedItem();
                if (!checkSelect(checkedRead)) return;
                ((MenuFragmentActivity)getActivity()).setCurrentFragmentTag(TAG);
                currentCheck = checkedRead;
                ControlMesureManager.sendBltRead(checkedRead, ((MenuFragmentActivity) getActivity()).msgService);
                break;
        }
    }

    private boolean isSelectedAll = false;
    /**
     * Empty until the first set or read, so an early matching reply gives dealReciveData an empty
     * map.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();

    public class DetailBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isVisible is inherited from BaseChildFragment; replies arriving while it is false
            // are discarded even with a matching tag.
            if(!isVisible) {
                return;
            }
            String tag = intent.getStringExtra("fragmentTag");

            if (tag.equals(TAG)) {
                Bundle bundle = intent.getExtras();
                byte[] data = (byte[]) bundle.get("activity_data");
                // Logs the raw bytes as hex, then decodes them; queryOver is called once
                // dealReciveData has returned.
                LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));
                ControlMesureManager.dealReciveData(data, currentCheck, adapter,getActivity());
                queryOver();
            }
        }
    }
}
