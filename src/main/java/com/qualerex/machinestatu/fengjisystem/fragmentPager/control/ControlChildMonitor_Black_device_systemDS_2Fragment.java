/*
 * Shows the entries from ControlModelMamager.getMonitor_system2 as a checkable list and offers
 * select-all, set and read for the checked entries. onCreateView binds the views, builds or reuses
 * the adapter in initData, then registers a local broadcast receiver. A set or read click records
 * TAG in the host MenuFragmentActivity, keeps the checked map in currentCheck, and sends it
 * through the activity's msgService. Replies arrive as broadcasts whose fragmentTag extra must
 * equal TAG. Their bytes go, with currentCheck and the adapter, to
 * ControlMesureManager.dealReciveData.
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

public class ControlChildMonitor_Black_device_systemDS_2Fragment extends BaseChildFragment {
    /**
     * TAG also routes replies to this fragment. onViewClicked passes it to setCurrentFragmentTag,
     * and onReceive accepts only broadcasts whose fragmentTag equals it, so renaming the class
     * changes the key.
     */
    private static final String TAG = ControlChildMonitor_Black_device_systemDS_2Fragment.class.getSimpleName();
    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;
    /**
     * Built once per fragment instance. When the view is recreated, initData keeps this adapter,
     * so its checked rows survive even though the list view is new.
     */
    private ControlTabPagerListViewAdapter adapter;
    private String mUserName;

    private LocalBroadcastManager mLBM;
    private DetailBroadCastReceiver detailBroadCastReceiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // Binding must come before initData, which reads tvUndo and lvPagerContent.
        ButterKnife.bind(this, view);
        initData();
        // Every time the view is recreated, a receiver is registered, and onDestroyView
        // unregisters it, so only one receiver is subscribed to the action.
        InitDetailBroadCastReceiver();
        return view;
    }

    private void initData() {
        // isSelectedAll is a field, so after the view is recreated the label is restored from the
        // last toggle.
        ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        List<ControlModel> system2List = ControlModelMamager.getMonitor_system2();
        List<ControlModel> needSystem2List= new ArrayList<>();
        ((MenuFragmentActivity) getActivity()).getCodeList();
        if (mUserName == null) {
            mUserName = ((MenuFragmentActivity) getActivity()).userName;
        }
        // Copies the references into a new list, so the adapter's list is separate from the one
        // ControlModelMamager returned but holds the same ControlModel objects.
        for (ControlModel controlModel : system2List) {
            needSystem2List.add(controlModel);
        }
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needSystem2List, getActivity(), ((MenuFragmentActivity) getActivity()).userName, ((MenuFragmentActivity) getActivity()).devType);
        }
        lvPagerContent.setAdapter(adapter);
    }

    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        // The filter matches only the action. The sibling monitor fragments register the same
        // action, and onReceive tells them apart by the fragmentTag extra.
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver made by the latest onCreateView. ButterKnife.unbind then nulls
        // tvUndo and lvPagerContent, while adapter, isSelectedAll and currentCheck are kept for
        // the next view.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void  onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_undo:
                // The toggle follows the fragment's own flag. The first tap (false) calls
                // selectAll and sets true; the next calls cancelSelect and sets false. Rows
                // checked one by one do not change the flag.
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
                // When checkSelect returns false, nothing is sent, and the earlier tag and
                // currentCheck stay as they were.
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
     * Starts empty, so a matching reply that comes before any set or read reaches dealReciveData
     * with an empty map.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();

    public class DetailBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isVisible comes from BaseChildFragment; while it is false, replies are dropped even
            // when the tag matches.
            if (!isVisible) {
                return;
            }
            String tag = intent.getStringExtra("fragmentTag");

            if (tag.equals(TAG)) {
                Bundle bundle = intent.getExtras();
                byte[] data = (byte[]) bundle.get("activity_data");
                // The raw reply is logged as hex before it is handed on; queryOver runs only after
                // dealReciveData returns.
                LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));
                ControlMesureManager.dealReciveData(data, currentCheck, adapter,getActivity());
                queryOver();
            }
        }
    }
}
