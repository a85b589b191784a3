/*
 * Lists the W2100 control items, lets the user check them, and sends READ or SET requests for the
 * checked items through the activity's message service. The device's reply is then written back
 * into the list. onCreateView binds the views, fills the adapter in initData and registers a local
 * broadcast receiver; onDestroyView unregisters it and unbinds. A set or read click stores the
 * checked map in currentCheck and records TAG on the activity. A later broadcast carrying that tag
 * is parsed against currentCheck, so each reply is matched to the last request sent from here.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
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

public class ControlChildW2100Fragment extends BaseChildFragment {
    /**
     * Serves as the log tag and as the value compared with the broadcast's "fragmentTag" extra.
     */
    private static final String TAG = ControlChildW2100Fragment.class.getSimpleName();
    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;
    /**
     * Position-keyed models from the last read or set request. Reply values are written into these
     * objects, and the objects are put back at those positions in the adapter list.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();
    private ControlTabPagerListViewAdapter adapter;
    /**
     * Starts false, so the toggle first shows "SELECT ALL"; tv_undo flips it.
     */
    private boolean isSelectedAll = false;
    private DetailBroadCastReceiver detailBroadCastReceiver;
    private LocalBroadcastManager mLBM;
    /**
     * Filled from the activity's userName only when still null, so a value set earlier is kept.
     */
    public String mUserName;


    /**
     * Only replies whose action is "Detail_ReceiveMainFragment" reach this fragment; each
     * onCreateView call registers a new receiver, and onDestroyView unregisters it.
     */
    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // Must run before initData, which uses tvUndo and lvPagerContent.
        ButterKnife.bind(this, view);
        initData();
        // Registered after initData so the adapter exists before any reply can arrive.
        InitDetailBroadCastReceiver();
        return view;
    }

    private void initData() {
        // Fields outlive the view, so a recreated view gets the label matching the kept flag.
        ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        List<ControlModel> W2100List = ControlModelMamager.getW2100();
        List<ControlModel> needW2100List = new ArrayList<>();
        ((MenuFragmentActivity) getActivity()).getCodeList();
       // The activity's userName is passed to the adapter as its third argument.
       String type =  ((MenuFragmentActivity) getActivity()).userName;
        String devType =  ((MenuFragmentActivity) getActivity()).devType;
        if (mUserName==null){
            mUserName =  ((MenuFragmentActivity) getActivity()).userName;
        }

        // needW2100List is a new list holding the same model objects returned by getW2100.
        for (ControlModel model : W2100List) {
            needW2100List.add(model);
        }

        // The adapter is built once per fragment instance. A recreated view reattaches it with its
        // checks and values, and the list built in this pass goes unused.
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needW2100List, getActivity(), type,devType);
        }
        lvPagerContent.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime has one registered
        // receiver.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        // Clears the bound views; the adapter stays in place.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_undo:
                //切换全选/取消全选
                if (!isSelectedAll) {
                    adapter.selectAll();
                    isSelectedAll = true;
                } else {
                    adapter.cancelSelect();
                    isSelectedAll = false;
                }
                // Runs after the flag flips: false shows "SELECT ALL", true shows "UNDO".
                ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
                break;
            case R.id.tv_set:
                //发送勾选项的设置值
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedSet = adapter.getCheckedItem();
                // If checkSelect rejects the map, nothing is sent and currentCheck keeps the
                // previous request.
                if (!checkSelect(checkedSet)) return;
                ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG);
                // Set before sending, because the reply is matched against this map.
                currentCheck = checkedSet;
                ControlMesureManager.sendBltSEetting(checkedSet, ((MenuFragmentActivity) getActivity()).msgService);
                break;
            case R.id.tv_read:
                //读取勾选项的值
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedRead = adapter.getCheckedItem();
                if (!checkSelect(checkedRead)) return;
                ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG);
                currentCheck = checkedRead;
                Log.d(TAG, "onViewClicked: " + checkedRead.size());
                ControlMesureManager.sendBltRead(checkedRead, ((MenuFragmentActivity) getActivity()).msgService);
                break;
        }
    }

    public class DetailBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving while isVisible is false are ignored.
            if (isVisible) {
                String fragmentTag = intent.getStringExtra("fragmentTag");
                // The action alone doesn't say who sent the request; only replies tagged with TAG
                // are handled here.
                if (fragmentTag.equals(TAG)) {
                    // The raw reply is logged as hex, then parsed against currentCheck.
                    byte[] data = (byte[]) intent.getExtras().get("activity_data");
                    LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));
                    ControlMesureManager.dealReciveData(data, currentCheck, adapter, getActivity());
                    //获取数据结束，输入结束标志
                    queryOver();
                }

            }
        }
    }
}
