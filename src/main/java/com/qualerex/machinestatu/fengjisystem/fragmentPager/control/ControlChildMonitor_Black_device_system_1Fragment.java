/*
 * Lists the entries from ControlModelMamager.getMonitor_system1 with check boxes, supporting
 * select-all plus set and read of the checked entries. onCreateView binds, fills or reuses the
 * adapter in initData, and registers a local broadcast receiver. Set and read publish TAG to the
 * host MenuFragmentActivity and store the checked map in currentCheck before sending through its
 * msgService. A broadcast reply is processed only when its fragmentTag equals TAG. Its bytes then
 * go to ControlMesureManager.dealReciveData with currentCheck and the adapter.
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

public class ControlChildMonitor_Black_device_system_1Fragment extends BaseChildFragment {
    /**
     * Used as the log tag and as the reply key. setCurrentFragmentTag gets it on set or read, and
     * onReceive compares it with the broadcast's fragmentTag, so renaming the class alters the
     * key.
     */
    private static final String TAG = ControlChildMonitor_Black_device_system_1Fragment.class.getSimpleName();
    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;
    /**
     * Made once per fragment instance. initData keeps it on later views, so checked rows persist
     * across view recreation.
     */
    private ControlTabPagerListViewAdapter adapter;
    private String mUserName;

    private LocalBroadcastManager mLBM;
    private DetailBroadCastReceiver detailBroadCastReceiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // Needed before initData, which touches tvUndo and lvPagerContent.
        ButterKnife.bind(this, view);
        initData();
        // A new receiver is registered on every view creation and unregistered in
        // onDestroyView, so earlier receivers do not remain subscribed.
        InitDetailBroadCastReceiver();
        return view;
    }

    private void initData() {
        // Restores the label from isSelectedAll, a field that survives view recreation.
        ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        List<ControlModel> system1List = ControlModelMamager.getMonitor_system1();
        List<ControlModel> needSystem1List= new ArrayList<>();
        ((MenuFragmentActivity) getActivity()).getCodeList();
        if (mUserName == null) {
            mUserName = ((MenuFragmentActivity) getActivity()).userName;
        }
        // Copies references into a fresh list, separate from the list ControlModelMamager returned
        // but with the same ControlModel objects.
        for (ControlModel controlModel : system1List) {
            needSystem1List.add(controlModel);
        }
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needSystem1List, getActivity(), ((MenuFragmentActivity) getActivity()).userName, ((MenuFragmentActivity) getActivity()).devType);
        }
        lvPagerContent.setAdapter(adapter);
    }

    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        // Filters on the action alone. Sibling monitor fragments listen for it too, and the
        // fragmentTag extra decides which one handles a reply.
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver from the latest onCreateView; ButterKnife.unbind then clears
        // the bound fields, while adapter, isSelectedAll and currentCheck remain.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void  onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_undo:
                // Toggles on the fragment's flag: false leads to selectAll and true, and true
                // leads to cancelSelect and false. Per-row checks do not update it.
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
                // A false result from checkSelect returns early, so nothing is sent and the tag
                // and currentCheck keep their earlier values.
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
     * Empty at first, so a matching reply before any set or read is decoded with an empty map.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();

    public class DetailBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isVisible comes from BaseChildFragment; while it is false, every reply is ignored.
            if(!isVisible) {
                return;
            }
            String tag = intent.getStringExtra("fragmentTag");

            if (tag.equals(TAG)) {
                Bundle bundle = intent.getExtras();
                byte[] data = (byte[]) bundle.get("activity_data");
                // The reply is logged as hex before decoding, and queryOver follows once
                // dealReciveData returns.
                LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));
                ControlMesureManager.dealReciveData(data, currentCheck, adapter,getActivity());
                queryOver();
            }
        }
    }
}
