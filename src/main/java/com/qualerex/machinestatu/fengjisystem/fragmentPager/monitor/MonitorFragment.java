/*
 * Shows the monitor items for the activity's devType as name, value and unit lines, and fills the
 * values from the device. read() checks the connection, copies every MonitorModel into a
 * ControlModel, tags the activity with TAG and sends one READ frame for the whole list. The
 * receiver is registered in onCreateView and removed in onDestroyView. It takes only broadcasts
 * tagged TAG, parses the reply fields into the matching models and redraws.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.monitor;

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
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.byteModel.MonitorModel;
import com.qualerex.machinestatu.fengjisystem.byteModel.MonitorModelManager;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.BaseChildFragment;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlMesureManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 1 of the main screen: the monitor items of the device type; Read asks the device for all of
 * them and shows the values of its reply.
 */
public class MonitorFragment extends BaseChildFragment {
    private static final String TAG = MonitorFragment.class.getSimpleName();
    /**
     * Replaced on each onCreateView by a new list from getMonitorList.
     */
    private List<MonitorModel> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LocalBroadcastManager mLBM;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TAG.equals(intent.getStringExtra("fragmentTag"))) {
                dealReciveData(intent.getByteArrayExtra("activity_data"));
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // The page only reads, so the shared layout's select and set buttons are hidden.
        view.findViewById(R.id.tv_undo).setVisibility(View.GONE);
        view.findViewById(R.id.tv_set).setVisibility(View.GONE);
        view.findViewById(R.id.tv_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                read();
            }
        });
        list = getMonitorList(((MenuFragmentActivity) getActivity()).devType);
        // Starts empty; showList fills it from list.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) view.findViewById(R.id.lv_pagerContent)).setAdapter(adapter);
        showList();
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        mLBM.registerReceiver(receiver, new IntentFilter("Detail_ReceiveMainFragment"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLBM.unregisterReceiver(receiver);
    }

    /**
     * An unknown or null devType gives an empty list and so an empty page.
     */
    private static List<MonitorModel> getMonitorList(String devType) {
        List<MonitorModel> models = new ArrayList<>();
        if ("L26W21".equals(devType)) {
            models.addAll(MonitorModelManager.getDS_LTE2600());
            models.addAll(MonitorModelManager.getDS_W2100());
        } else if ("L9W21".equals(devType)) {
            models.addAll(MonitorModelManager.getDanL900());
            models.addAll(MonitorModelManager.getW2100());
        } else if ("UMTS".equals(devType)) {
            models.addAll(MonitorModelManager.getUMTS());
        } else if ("UMTS-33".equals(devType)) {
            models.addAll(MonitorModelManager.getMonitor__system1());
            models.addAll(MonitorModelManager.getMonitor__system_2());
            models.addAll(MonitorModelManager.getMonitor__system_2_2());
        } else if ("LTE900".equals(devType) || "L900".equals(devType)) {
            models.addAll(MonitorModelManager.getDanL900());
        } else if ("LTE2600".equals(devType)) {
            models.addAll(MonitorModelManager.getDS_LTE2600());
        } else if ("L1800".equals(devType)) {
            models.addAll(MonitorModelManager.getL700());
        } else if ("L700".equals(devType)) {
            models.addAll(MonitorModelManager.getL700New());
        }
        return models;
    }

    private void read() {
        MsgService msgService = ((MenuFragmentActivity) getActivity()).msgService;
        // When not connected, only a toast shows: no tag is set and nothing is sent.
        if (!ControlMesureManager.checkHardDevIsConnected(msgService)) {
            showToast("Please check the device connection");
            return;
        }
        List<ControlModel> readList = new ArrayList<>();
        for (MonitorModel model : list) {
            // The frame asks for every monitor item, in list order.
            readList.add(new ControlModel(model.getFunctionID(), model.getFunctionName(), model.getFunctionValueLength(),
                    model.getDanWei(), model.getUserRight(), model.getFuntionDesc()));
        }
        ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG);
        // makePackage returns the framed request as upper-case hex.
        msgService.sendDataToHardDev(Make_ParseBytePackageUtil.makePackage(readList, "READ"));
    }

    /**
     * A field is its length byte, the ID and the value as hex ("04" "0501" "1e"), as
     * ControlMesureManager reads it.
     */
    private void dealReciveData(byte[] data) {
        List<String> fields = Make_ParseBytePackageUtil.paserPackage(data);
        // A rejected reply leaves every value and the list as they were.
        if (fields == null) {
            return;
        }
        for (String field : fields) {
            for (MonitorModel model : list) {
                // Characters 2 to 5 hold the ID; for "0405011e" that is "0501". Each model with
                // that ID is updated, and a field matching no model is skipped.
                if (field.substring(2, 6).equalsIgnoreCase(model.getFunctionID())) {
                    // The hex value is read unsigned: "1e" gives "30", and "ffff" gives "65535",
                    // not -1.
                    model.setValue(Long.parseLong(field.substring(6), 16) + "");
                }
            }
        }
        // Rebuilds every row, not only the updated ones.
        showList();
    }

    private void showList() {
        adapter.clear();
        for (MonitorModel model : list) {
            // A model never read shows its name and unit with nothing between.
            String value = model.getValue() == null ? "" : model.getValue() + " ";
            adapter.add(model.getFunctionName() + ": " + value + model.getDanWei());
        }
    }
}
