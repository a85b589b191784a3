/*
 * Static helpers that build READ or SET packets from checked control items. Before sending, they
 * check that the service's Bluetooth or OTG link is up; they also apply parsed replies to the list
 * adapter. The send methods take a position-keyed map of checked ControlModel objects.
 * dealReciveData takes that same map as the record of the request, matches each reply entry to a
 * model by function id and stores the decoded value. It then puts the models back at their
 * positions on the UI thread and refreshes the adapter.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlMesureManager {


    public static String TAG = ControlMesureManager.class.getSimpleName();

    /**
     * Each parsed entry is a hex string: characters 2–5 hold the function id and the rest holds
     * the value. For "010A1B00FF", id "0A1B" is matched case-insensitively, and "00FF" is parsed
     * as 255 and stored as "255".
     */
    public static void dealReciveData(byte[] data, final Map<Integer, ControlModel> currentCheck, final ControlTabPagerListViewAdapter adapter, final Activity activity) {
        List<String> list = Make_ParseBytePackageUtil.paserPackage(data);
        // A count mismatch is only logged. Matching goes by function id, so checked models with no
        // reply entry keep their old values.
        if (list.size() != currentCheck.size()) {
            LogManager.e(TAG, "数据解析异常，勾选的功能个数和返回的功能个数不一致");
        }
        if (list != null) {
            if (currentCheck != null) {
                for (String str : list) {
                    String funTionID = str.substring(2, 6);
                    // The inner loop doesn't stop at the first match, so every checked model
                    // sharing that id gets the value.
                    for (Map.Entry<Integer, ControlModel> entry : currentCheck.entrySet()) {
                        ControlModel controlModel = entry.getValue();
                        if (funTionID.equalsIgnoreCase(controlModel.getFunctionID())) {
                            // Parsed in base 16 as a long; text that isn't hex or exceeds the long
                            // range throws NumberFormatException, which is not caught here.
                            Long parseInt = Long.parseLong(str.substring(6), 16);
                            controlModel.setValue(parseInt + "");
                        }
                    }
                }

                if (activity == null) {
                    Log.d(TAG, "dealReciveData: activity==null");
                } else {
                    // The adapter list is changed on the UI thread because notifyDataSetChanged
                    // updates the ListView.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            List<ControlModel> adapterList = adapter.getList();
                            for (Map.Entry<Integer, ControlModel> entry : currentCheck.entrySet()) {
                                Integer key = entry.getKey();
                                ControlModel controlModel = entry.getValue();
                                // Keys are adapter positions, so each updated model replaces the
                                // element at its position; a key outside the list size throws
                                // IndexOutOfBoundsException.
                                adapterList.set(key, controlModel);
                            }
                            adapter.setList(adapterList);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                LogManager.e(TAG, "选中的集合为null");
            }
        }

    }

    /**
     * 发送选中的数据给硬件设备
     *
     * @param checkedRead
     */
    public static void sendBltRead(Map<Integer, ControlModel> checkedRead, MsgService msgService) {
        // Without a connection, the failure is only logged and nothing is sent.
        if (!checkHardDevIsConnected(msgService)) {
            String result = "请检查设备连接情况";
            LogManager.e(TAG, result);
        } else {
            List<ControlModel> list = new ArrayList<>();
            // Items go into the packet in the map's iteration order.
            for (Map.Entry<Integer, ControlModel> entry : checkedRead.entrySet()) {
                list.add(entry.getValue());
            }
            String makePackage = Make_ParseBytePackageUtil.makePackage(list, "READ");
            msgService.sendDataToHardDev(makePackage);
        }
    }

    /**
     * 发送选中的数据给硬件设备
     *
     * @param checkedSet
     * @param msgService
     */
    public static void sendBltSEetting(Map<Integer, ControlModel> checkedSet, MsgService msgService) {
        if (!checkHardDevIsConnected(msgService)) {
            String result = "请检查设备连接情况";
            LogManager.e(TAG, result);
        } else {
            List<ControlModel> listSet = new ArrayList<>();
            for (Map.Entry<Integer, ControlModel> entry : checkedSet.entrySet()) {
                ControlModel controlModel = entry.getValue();
                String funtionDesc = controlModel.getFuntionDesc();
                // Only items whose unit is "1/0", or whose description ends in 设定 or 设置, go into
                // the SET packet. Other checked items are left out but stay in the fragment's
                // currentCheck. If none qualify, an empty list is still packaged and sent.
                if (controlModel.getDanWei().equalsIgnoreCase("1/0") || funtionDesc.endsWith("设定") || funtionDesc.endsWith("设置")) {
                    listSet.add(controlModel);
                }

            }
            String makePackageSet = Make_ParseBytePackageUtil.makePackage(listSet, "SET");
            msgService.sendDataToHardDev(makePackageSet);

        }
    }


    public static void setSelectedAllTextView(boolean isSelectedAll, TextView textView) {
        if (!isSelectedAll) {
            textView.setText("SELECT ALL");
        } else {
            textView.setText("UNDO");
        }
    }

    /**
     * An instance method, unlike the others; logs each checked position with its model.
     */
    public void printChecked(Map<Integer, ControlModel> map) {
        for (Map.Entry<Integer, ControlModel> entry : map.entrySet()) {
            ControlModel model = entry.getValue();
            Integer position = entry.getKey();
            LogManager.e(TAG, "POSITION:" + position + model.toString());
        }
    }

    /**
     * 校验硬件与运行环境是否已连接
     */
    public static boolean checkHardDevIsConnected(MsgService msgService) {
        // Stays false when msgService is null or the connection type is neither "Bluetooth" nor
        // "OTG". Bluetooth asks the client's isConnected, and OTG asks the service's USB flag.
        boolean result = false;
        if (msgService != null) {
            String devType = msgService.getCennectDevType();
            if (devType.equals("Bluetooth")) {
                result = msgService.getBltClient().isConnected();
            } else if (devType.equals("OTG")) {
                result = msgService.isUsbisConnect();
            } else {
                LogManager.e(TAG, "unKnow connect type:" + devType);
            }
        }
        return result;
    }
}
