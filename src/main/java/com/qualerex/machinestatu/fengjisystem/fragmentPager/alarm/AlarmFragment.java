/*
 * Fills the alarm page from the activity's devType and the user name, and runs read and set
 * requests for the checked rows. A read or set click takes the adapter's checked map and stops if
 * checkSelect rejects it; otherwise it stores the map in currentCheck, tags the activity with TAG
 * and hands the map to AlarmMesureManager with the activity's msgService. Replies come back as
 * local broadcasts. The receiver passes the ones tagged TAG to AlarmMesureManager.dealReciveData,
 * with currentCheck and the adapter, and then sets isQueryTingNow to false.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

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

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModelDoManager;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 2 of the main screen: the alarms of the device type (for admin the 02xx enable items
 * first); select all, read and set go through AlarmMesureManager.
 */
public class AlarmFragment extends AlarmBaseChildFragment {
    /**
     * Compared with the fragmentTag extra of each broadcast and given to setCurrentFragmentTag
     * before every read or set, so both sides must use this same string.
     */
    private static final String TAG = AlarmFragment.class.getSimpleName();
    private TextView tvUndo;
    private AlarmTabPagerListViewAdapter adapter;
    /**
     * Flips on each tv_undo click; it outlives the view, so onCreateView restores the label from
     * it.
     */
    private boolean isSelectedAll = false;
    /**
     * The selection of the last read or set, which the reply is applied to.
     */
    Map<Integer, AlarmModel> currentCheck = new HashMap<>();
    private LocalBroadcastManager mLBM;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TAG.equals(intent.getStringExtra("fragmentTag"))) {
                // currentCheck is the very map the adapter returned at request time, so check
                // clicks made since then still change it. cancelSelect leaves it as it was,
                // because it swaps a new map into the adapter.
                AlarmMesureManager.dealReciveData(mUserName, intent.getByteArrayExtra("activity_data"), currentCheck, adapter, getActivity());
                isQueryTingNow = false;
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MenuFragmentActivity activity = (MenuFragmentActivity) getActivity();
            switch (view.getId()) {
                case R.id.tv_undo:
                    // Select all skips red-admin rows; cancel starts a fresh map in the adapter.
                    if (!isSelectedAll) {
                        adapter.selectAll();
                    } else {
                        adapter.cancelSelect();
                    }
                    isSelectedAll = !isSelectedAll;
                    AlarmMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
                    break;
                case R.id.tv_set:
                    Map<Integer, AlarmModel> checkedSet = adapter.getCheckedItem();
                    // When checkSelect returns false, nothing else happens: the tag and
                    // currentCheck are unchanged and nothing is sent.
                    if (!checkSelect(checkedSet)) return;
                    activity.setCurrentFragmentTag(TAG);
                    currentCheck = checkedSet;
                    AlarmMesureManager.sendBltSEetting(checkedSet, activity.msgService);
                    break;
                case R.id.tv_read:
                    Map<Integer, AlarmModel> checkedRead = adapter.getCheckedItem();
                    if (!checkSelect(checkedRead)) return;
                    activity.setCurrentFragmentTag(TAG);
                    currentCheck = checkedRead;
                    AlarmMesureManager.sendBltRead(checkedRead, activity.msgService);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        tvUndo = view.findViewById(R.id.tv_undo);
        AlarmMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        tvUndo.setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_set).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_read).setOnClickListener(onClickListener);
        // The adapter survives view recreation, keeping checks and toggled values; its list is
        // fixed by devType and user when it is first built.
        if (adapter == null) {
            adapter = new AlarmTabPagerListViewAdapter(getAlarmList(((MenuFragmentActivity) getActivity()).devType), getActivity());
        }
        ((ListView) view.findViewById(R.id.lv_pagerContent)).setAdapter(adapter);
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        // Paired with the unregister in onDestroyView.
        mLBM.registerReceiver(receiver, new IntentFilter("Detail_ReceiveMainFragment"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLBM.unregisterReceiver(receiver);
    }

    private List<AlarmModel> getAlarmList(String devType) {
        List<AlarmModel> models = new ArrayList<>();
        // Case is ignored, so ADMIN also counts; a null mUserName gives false.
        boolean admin = "admin".equalsIgnoreCase(mUserName);
        // Combined types list both bands, first band first; an unknown or null devType returns an
        // empty list, so the page stays empty.
        if ("L26W21".equals(devType)) {
            models.addAll(AlarmModelManager.Get_DSL2600());
            models.addAll(AlarmModelManager.Get_DSW2600());
        } else if ("L9W21".equals(devType)) {
            if (admin) {
                models.addAll(AlarmModelDoManager.getW1800());
                models.addAll(AlarmModelDoManager.getW2100());
            }
            models.addAll(AlarmModelManager.getW1800());
            models.addAll(AlarmModelManager.getW2100());
        } else if ("UMTS".equals(devType)) {
            models.addAll(AlarmModelManager.getUMTS());
        } else if ("UMTS-33".equals(devType)) {
            models.addAll(AlarmModelManager.getMonitor_ul2100());
            models.addAll(AlarmModelManager.getMonitor_system_2());
            models.addAll(AlarmModelManager.getMonitor_system_2_2());
        } else if ("LTE900".equals(devType) || "L900".equals(devType)) {
            if (admin) {
                models.addAll(AlarmModelDoManager.getW1800());
            }
            models.addAll(AlarmModelManager.getW1800());
        } else if ("LTE2600".equals(devType)) {
            models.addAll(AlarmModelManager.Get_DSL2600());
        } else if ("L1800".equals(devType)) {
            if (admin) {
                models.addAll(AlarmModelDoManager.getL700());
            }
            models.addAll(AlarmModelManager.getL700());
        } else if ("L700".equals(devType)) {
            if (admin) {
                models.addAll(AlarmModelDoManager.getL700New());
            }
            models.addAll(AlarmModelManager.getL700New());
        }
        return models;
    }
}
