/*
 * Links the alarm screen to the device connection. sendBltRead and sendBltSEetting keep the
 * checked models whose userRight is admin and for which isRedAdmin is false, build a READ or SET
 * packet and send it through MsgService once checkHardDevIsConnected passes. dealReciveData
 * handles a reply: it parses the packet, writes each returned value into the checked model with
 * the same function id, then on the UI thread copies those models back into the adapter by their
 * map key and refreshes it. The static isAlarm flag is cleared at the start of each dealReciveData
 * call and raised when a status value equals 1.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;
import com.qualerex.machinestatu.fengjisystem.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlarmMesureManager {
    public static String TAG = AlarmMesureManager.class.getSimpleName();
    /**
     * Shared static flag: written while a reply is processed and read later on the UI thread when
     * the radio button is updated.
     */
    public static boolean isAlarm=false;

    /**
     * alarm模块只有在所有的查询完成后，所有的功能ID都会显示查询结果
     */
    public static void dealReciveData(String userName, final byte[] paserPackage, final Map<Integer, AlarmModel> currentCheck, final AlarmTabPagerListViewAdapter tabPagerListViewAdapter, final Activity activity) {
        //0判断返回的list和之前的list长度是否一样
        isAlarm = false;
        // isAlarm is already cleared above, so a null selection still leaves it false.
        if (currentCheck == null) {
            LogManager.e(TAG, "\u9009\u4e2d\u7684\u96c6\u5408\u4e3anull");
            return;
        }

        List<String> list = Make_ParseBytePackageUtil.paserPackage(paserPackage);
        if (list != null) {
            int size = list.size();
            Log.d(TAG, "dealReciveData: \u52fe\u9009\u7684\u529f\u80fd\u4e2a\u6570" + size);
            Log.d(TAG, "dealReciveData: \u8fd4\u56de\u7684\u529f\u80fd\u4e2a\u6570" + currentCheck.size());
            // A count mismatch only warns; matching below is by function id, so missing or
            // reordered fields are still handled.
            if (size != currentCheck.size()) {
                LogManager.e(TAG, "\u6570\u636e\u89e3\u6790\u5f02\u5e38\uff0c\u52fe\u9009\u7684\u529f\u80fd\u4e2a\u6570\u548c\u8fd4\u56de\u7684\u529f\u80fd\u4e2a\u6570\u4e0d\u4e00\u81f4");
                ToastUtil.toastShow(activity.getResources().getString(R.string.excption_less), activity);
            }
            //1.比较两个list中的对象的功能id是否相同，有可能返回的个数少，有可能返回的乱序
            if (!userName.equalsIgnoreCase("admin") && !userName.equalsIgnoreCase("user")) {
                //非管理员和普通用户：无论功能ID是什么，赋予statue
                for (String str : list) {
                    // Names other than admin and user, compared ignoring case, land here. Each
                    // returned string is read as two hex digits of field length, four of function
                    // id, then the value, so "04020301" gives id "0203" and value 1.
                    String funcId = str.substring(2, 6);//返回的功能包有可能设置字段是2个字节的和3个字节的
                    for (Map.Entry<Integer, AlarmModel> entry : currentCheck.entrySet()) {
                        AlarmModel alarmModel = entry.getValue();
                        if (funcId.equalsIgnoreCase(alarmModel.getFunctionID())) {
                            String functionValue = str.substring(6);
                            //开始赋值
                            int value = Integer.parseInt(functionValue, 16);
                            alarmModel.setStatue(value);
                            // Only a status of exactly 1 raises isAlarm; other nonzero values do
                            // not.
                            if ( value== 1) {
                                isAlarm = true;
                            }
                        }
                    }
                }
            } else {
                //管理员和普通用户按功能ID区分查询和设置
                for (String str : list) {
                    String funcId = str.substring(2, 6);//返回的功能包有可能设置字段是2个字节的和3个字节的
                    for (Map.Entry<Integer, AlarmModel> entry : currentCheck.entrySet()) {
                        AlarmModel alarmModel = entry.getValue();
                        if (funcId.equalsIgnoreCase(alarmModel.getFunctionID())) {
                            // For admin and user, ids starting 02 set the checkbox value to "1"
                            // for any nonzero reply and "0" otherwise, while ids starting 03 set
                            // statue.
                            if (funcId.startsWith("02")) {
                                String functionValue = str.substring(6);
                                int value = Integer.parseInt(functionValue, 16);//查询功能ID，statue是勾选状态
                                if (value > 0) {//value是字符串的显示
                                    alarmModel.setValue("1");
                                } else {
                                    alarmModel.setValue("0");
                                }
                            } else if (funcId.startsWith("03")) {
                                //设置功能参
                                String functionValue = str.substring(6);
                                int value = Integer.parseInt(functionValue, 16);
                                alarmModel.setStatue(value);
                                if (value == 1) {
                                    isAlarm = true;
                                }
                            } else {
                                LogManager.e(TAG, "\u975ealarm\u6a21\u5757\u529f\u80fdid\uff1a" + funcId);
                            }
                        }
                    }
                }
                //对齐赋值statueCOntroll
                for (Map.Entry<Integer, AlarmModel> entry1 : currentCheck.entrySet()) {
                    AlarmModel alarmModel1 = entry1.getValue();
                    final String functionID = alarmModel1.getFunctionID();
                    // Each checked 02 item takes the statue of a checked 03 item with the same
                    // function name; with several matches the last one iterated wins, and with
                    // none its statue is unchanged.
                    if (functionID.startsWith("02")) {
                        //找到同名的03设置项，同步其statue
                        for (Map.Entry<Integer, AlarmModel> entry2 : currentCheck.entrySet()) {
                            AlarmModel alarmModel2 = entry2.getValue();
                            if (alarmModel2.getFunctionID().startsWith("03")&&alarmModel1.getFunctionName().equals(alarmModel2.getFunctionName())) {
                                alarmModel1.setStatue(alarmModel2.getStatue());
                            }
                        }
                    }
                }
            }
            //处理完数据，提示给页面展示，页面上的数据条目不变，勾选的items的checkbox状态会变
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Byte 12 of the raw received packet must equal 2 for the alarm radio
                        // button to be updated; the activity is cast to MenuFragmentActivity here.
                        if (paserPackage[12] == 2) {
                            ((MenuFragmentActivity)activity).setRadioButtonAlarm(isAlarm);
                        }
                        List<AlarmModel> adapterList = tabPagerListViewAdapter.getList();
                        int size = adapterList.size();
                        Iterator<Map.Entry<Integer, AlarmModel>> iterator = currentCheck.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, AlarmModel> next = iterator.next();
                            Integer key = next.getKey();
                            AlarmModel value = next.getValue();
                            //这里可以根据id，和名字再判断一次，我这里没有
                            if (key < size) {//因为返回的有些有问题
                                adapterList.set(key, value);//勾选状态不会出现意外，value是根据选中的变化的，不用管
                            }
                        }
                        // The same list object is set back before notifyDataSetChanged redraws the
                        // rows.
                        tabPagerListViewAdapter.setList(adapterList);
                        tabPagerListViewAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public static void sendBltRead(Map<Integer, AlarmModel> checkedRead, MsgService msgService) {
        // When no device is connected the request is only logged and nothing is sent.
        if (!checkHardDevIsConnected(msgService)) {
            String msg = "\u8bf7\u68c0\u67e5\u8bbe\u5907\u8fde\u63a5\u60c5\u51b5";
            LogManager.e(TAG, msg);
        } else {
            List<AlarmModel> readSelect = new ArrayList<AlarmModel>();//存放功能字段
            for (Map.Entry<Integer, AlarmModel> entry : checkedRead.entrySet()) {
                AlarmModel alarmModel = entry.getValue();
                // Only items whose userRight is admin, ignoring case, and for which isRedAdmin is
                // false are sent; if none qualify, a READ packet with no fields still goes out.
                if (alarmModel.getUserRight().equalsIgnoreCase("admin")) {
                    if (!alarmModel.isRedAdmin()) {
                        readSelect.add(entry.getValue());
                    }
                }
            }
            String makePackage = AlarmBytePackage.makePackage(readSelect, AlarmBytePackage.READ);
            msgService.sendDataToHardDev(makePackage);
        }
    }

    public static void sendBltSEetting(Map<Integer, AlarmModel> checkedSet, MsgService msgService) {
        if (!checkHardDevIsConnected(msgService)) {
            String msg = "\u8bf7\u68c0\u67e5\u8bbe\u5907\u8fde\u63a5\u60c5\u51b5";
            LogManager.e(TAG, msg);
        } else {
            List<AlarmModel> listSet = new ArrayList<AlarmModel>();//存放功能字段
            for (Map.Entry<Integer, AlarmModel> entry : checkedSet.entrySet()) {
                AlarmModel alarmModel = entry.getValue();
                if (alarmModel.getUserRight().equalsIgnoreCase("admin")) {
                    if (!alarmModel.isRedAdmin()) {
                        listSet.add(alarmModel);
                    }
                }
            }
            // Unlike READ, SET fields carry each model's current value from getValue.
            String makePackage = AlarmBytePackage.makePackage(listSet, AlarmBytePackage.SET);

            msgService.sendDataToHardDev(makePackage);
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
     * Returns false for a null service or for a connection type other than "Bluetooth" or "OTG";
     * the type strings are compared case-sensitively.
     */
    public static boolean checkHardDevIsConnected(MsgService msgService) {
        boolean isConnected = false;
        if (msgService != null) {
            String cennectDevType = msgService.getCennectDevType();
            if (cennectDevType.equals("Bluetooth")) {
                isConnected = msgService.getBltClient().isConnected();
            } else if (cennectDevType.equals("OTG")) {
                isConnected = msgService.isUsbisConnect();
            } else {
                LogManager.e(TAG, "unKnow connect type:" + cennectDevType);
            }
        }
        return isConnected;
    }
}
