/*
 * Lists the models from getL700New so the user can select rows and send set or read commands
 * through the host MenuFragmentActivity's msgService, but only while the activity's devType is
 * "L700". onCreateView binds the views, builds the adapter and registers a local broadcast
 * receiver. Each send first marks this fragment's TAG as the activity's current fragment tag and
 * records the selection in currentCheck. Incoming broadcasts with a matching fragmentTag are then
 * decoded against that selection by ControlMesureManager.dealReciveData.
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

public class ControlChildL700NewFragment extends BaseChildFragment {


    /**
     * This value serves as the log tag and is the fragmentTag value that makes the receiver accept
     * a reply.
     */
    private static final String TAG = ControlChildL700NewFragment.class
            .getSimpleName();
    private String mUserName;

    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;

    private ControlTabPagerListViewAdapter adapter;
    private LocalBroadcastManager mLBM;
    private DetailBroadCastReceiver detailBroadCastReceiver;
    /**
     * Holds the selection of the last accepted set or read. It is replaced on each send and starts
     * as an empty map.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();
    /**
     * When false, the next undo click selects every row; when true, it cancels the selection.
     */
    private boolean isSelectedAll=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        ButterKnife.bind(this, view);
        // initData touches the bound views, so it has to follow ButterKnife.bind.
        initData();
        // A receiver is registered on every view creation and is unregistered in
        // onDestroyView.
        InitDetailBroadCastReceiver();
        return view;
    }

    private void initData() {
        ControlMesureManager.setSelectedAllTextView(isSelectedAll,tvUndo);
        List<ControlModel> l700List = ControlModelMamager.getL700New();
        List<ControlModel> needl700List = new ArrayList<>();
        //获取返回的寄存器地址
        ((MenuFragmentActivity) getActivity()).getCodeList();

        String type = ((MenuFragmentActivity) getActivity()).userName;
        String devType = ((MenuFragmentActivity) getActivity()).devType;
        if (mUserName == null) {
            mUserName = ((MenuFragmentActivity) getActivity()).userName;
        }
        // The models are copied into a new list, so the adapter does not share the list object
        // returned by getL700New.
        for (ControlModel model : l700List) {
            needl700List.add(model);
        }


        // The adapter is created only on the first view creation. Later views reuse it with its
        // existing selection, and the new list copy is discarded.
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needl700List, getActivity(), type, devType);
        }

        lvPagerContent.setAdapter(adapter);
    }


    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The other control fragments use the same action, which is why onReceive checks the
        // fragmentTag extra.
        intentFilter.addAction("Detail_ReceiveMainFragment");
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registration being removed is the one stored by the latest
        // InitDetailBroadCastReceiver call.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void onViewClicked(View view) {
        // Every button does nothing unless devType is exactly "L700". Calling equals on the
        // literal yields false for a null devType instead of throwing.
        if ("L700".equals(((MenuFragmentActivity) getActivity()).devType)) {
            switch (view.getId()) {
                case R.id.tv_undo:
                    // Example: with the flag false a click selects all rows and sets it true; the
                    // next click cancels the selection and sets it false.
                    if (!isSelectedAll) {
                        adapter.selectAll();
                        isSelectedAll=true;
                    } else {
                        adapter.cancelSelect();
                        isSelectedAll=false;
                    }
                    ControlMesureManager.setSelectedAllTextView(isSelectedAll,tvUndo);
                    break;
                case R.id.tv_set:
                    adapter.setOldCheck("");
                    Map<Integer, ControlModel> checkedSet = adapter.getCheckedItem();
                    // A rejected selection returns early, before the fragment tag, currentCheck or
                    // the send change.
                    if (!checkSelect(checkedSet)) return;
                    //点击设置按钮之后设置当前fragment标记
                    ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG);
                    //给设备发送设置指令
                    currentCheck = checkedSet;
                    ControlMesureManager.sendBltSEetting(checkedSet, ((MenuFragmentActivity) getActivity()).msgService);
                    break;
                case R.id.tv_read:
                    adapter.setOldCheck("");
                    Map<Integer, ControlModel> checkedRead = adapter.getCheckedItem();
                    // As with set, nothing changes for a read if checkSelect returns false, so
                    // currentCheck keeps the previous command's selection.
                    if (!checkSelect(checkedRead)) return;
                    //点击读取按钮之后设置当前fragment标记
                    ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG);
                    //给设备发送读指令
                    currentCheck = checkedRead;
                    ControlMesureManager.sendBltRead(checkedRead, ((MenuFragmentActivity) getActivity()).msgService);
                    break;
                default:
                    break;
            }

        }

    }


    public class DetailBroadCastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Replies that arrive while isVisible is false are discarded.
            if (isVisible) {
                String fragmentTag = intent.getStringExtra("fragmentTag");
                //只处理发给当前fragment的数据
                if (fragmentTag.equals(TAG)) {
                    // The reply bytes are logged as hex, then decoded against currentCheck into
                    // the adapter, after which queryOver is called.
                    byte[] receiveData = (byte[]) intent.getExtras().get("activity_data");
                    LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(receiveData));
                    ControlMesureManager.dealReciveData(receiveData, currentCheck, adapter,getActivity());
                    queryOver();

                }
            }
        }
    }
}
