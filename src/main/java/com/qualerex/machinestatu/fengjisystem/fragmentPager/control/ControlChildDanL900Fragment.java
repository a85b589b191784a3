/*
 * Shows the single-winding 900 control parameters in a checkable list and lets the user read or
 * set the checked ones. A click on set or read takes the adapter's checked map and passes it
 * through checkSelect, which rejects an empty selection and arms the reply timeout. The fragment
 * then stores that map as currentCheck and sends it through the activity's msgService. Replies
 * arrive as local broadcasts on action "Detail_ReceiveMainFragment". They are decoded only while
 * this page is the visible pager page and the intent's fragmentTag equals TAG. After decoding,
 * queryOver clears the pending state.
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

public class ControlChildDanL900Fragment extends BaseChildFragment {
    /**
     * TAG is both the log tag and the key that incoming replies must carry in their fragmentTag
     * extra.
     */
    private static final String TAG = ControlChildDanL900Fragment.class.getSimpleName();

    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;

    /**
     * Holds the selection of the last sent read or set, and replies are decoded against it; it
     * starts as an empty map.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();
    private ControlTabPagerListViewAdapter adapter;
    /**
     * Toggle state for tv_undo, flipped on each click without reading the adapter's actual checks.
     */
    private boolean isSelectedAll = false;
    private LocalBroadcastManager mLBM;
    private DetailBroadCastReceiver detailBroadCastReceiver;
    private String mUserName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        ButterKnife.bind(this, view);
        // Binding must come first, because initData sets the adapter on lvPagerContent.
        initData();
        InitDetailBroadCastReceiver();
        return view;

    }

    /**
     * 初始化数据，并显示在界面上
     */
    private void initData() {
        //设置 select全选与全不选
        ControlMesureManager.setSelectedAllTextView(isSelectedAll,tvUndo);
        //获取所有单绕组900机组接口，提供查询
        List<ControlModel> DanL900List = ControlModelMamager.getDanL900();

        //放入需要的被控参数集合;
        List<ControlModel> needDanL900List = new ArrayList<>();
        ((MenuFragmentActivity)getActivity()).getCodeList();
        if(mUserName == null){
            mUserName = ((MenuFragmentActivity)getActivity()).userName;
        }
        // Builds a new list holding the same models, so the adapter does not share the manager's
        // list object.
        for (ControlModel model : DanL900List) {
            needDanL900List.add(model);
        }
        // The adapter is created once per fragment instance, so a recreated view reuses it and its
        // check state.
        if (adapter==null){
            adapter = new ControlTabPagerListViewAdapter(needDanL900List, getActivity(),((MenuFragmentActivity)getActivity()).userName,
                    ((MenuFragmentActivity)getActivity()).devType);
        }

        lvPagerContent.setAdapter(adapter);

    }


    /**
     * Registered on every onCreateView and unregistered in onDestroyView, so a recreated view
     * keeps one receiver.
     */
    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; a new receiver is created and registered on
        // each view creation.
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全选与全不选
            case R.id.tv_undo:
                // The first click selects all and sets the flag true, the second cancels all and
                // sets it false, and so on.
                if (!isSelectedAll) {
                    adapter.selectAll();
                    isSelectedAll = true;
                } else {
                    adapter.cancelSelect();
                    isSelectedAll = false;
                }
                ControlMesureManager.setSelectedAllTextView(isSelectedAll,tvUndo);
                break;
            //设置参数
            case R.id.tv_set:
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedSet = adapter.getCheckedItem();
                // An empty or null selection only shows a toast and sends nothing.
                if (!checkSelect(checkedSet)) return;
                ((MenuFragmentActivity)getActivity()).setCurrentFragmentTag(TAG);
                // currentCheck changes only after checkSelect accepts, so a rejected click leaves
                // the previous selection for decoding.
                currentCheck = checkedSet;
                ControlMesureManager.sendBltSEetting(checkedSet,((MenuFragmentActivity)getActivity()).msgService);
                break;
            //读取参数
            case R.id.tv_read:
                adapter.setOldCheck("");
                Map<Integer, ControlModel> checkedRead = adapter.getCheckedItem();
                if (!checkSelect(checkedRead)) return;
                ((MenuFragmentActivity)getActivity()).setCurrentFragmentTag(TAG);
                currentCheck = checkedRead;
                ControlMesureManager.sendBltRead(checkedRead,((MenuFragmentActivity)getActivity()).msgService);
                break;
        }

    }

    public class DetailBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //只接受当前界面的数据，否则不处理
            if (isVisible){
				String fragmentTag = intent.getStringExtra("fragmentTag");
				if (fragmentTag.equals(TAG)){
                    // The raw reply bytes travel in the "activity_data" extra and are logged as
                    // hex before decoding.
                    byte[] data = (byte[]) intent.getExtras().get("activity_data");
                    LogManager.e(TAG,Hex2ByteUtil.bytesToHexString(data));
                    // The decoder matches the bytes to the parameters in currentCheck and updates
                    // the adapter.
                    ControlMesureManager.dealReciveData(data, currentCheck,adapter,getActivity());
                    // Clears isQueryTingNow and cancels the six-second timer armed by checkSelect.
                    queryOver();
				}
			}
        }

    }
}
