/*
 * Builds the hex body of a request packet before CRC and escaping: a fixed header, a sequence
 * number from a static counter, the constant 8001, a request-id byte chosen by request type, the
 * FF byte, then one field per AlarmModel. READ fields carry zero-filled values, while SET and
 * ALARM fields carry each model's value. State is static, so every makePakage call advances the
 * shared sequence counter.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

import android.util.Log;

import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.StringUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.List;

/**
 * 生成数据包
 */
public class AlarmMakePackageModel {
    private static String firstPark = "010100000000FF";
    private static final String TAG = AlarmMakePackageModel.class.getSimpleName();
    private static int msgMak = 0;
    private static String requestMarkStatue = "8001";
    private static String askMark = "";
    private static String responMark = "FF";

    /**
     * 组合包里面的功能字段
     *
     * @param length 功能值的字节长度
     * @param funcID 功能id
     * @param value  功能值，为空时补00
     * @return 功能字段的16进制字符串
     */
    private static String funTion(int length, String funcID, String value) {
        StringBuilder stringBuilder = new StringBuilder();
        //功能字段长度=字段部分长度+控制字段长度
        stringBuilder.append(String.format("%02x", length + 2 + 1));
        stringBuilder.append(StringUtil.changePosition(funcID));
        // A null or empty value, which READ always passes, becomes length zero bytes, for example
        // "0000" for length 2.
        if (value == null || value.length() == 0) {
            for (int i = 0; i < length; i++) {
                stringBuilder.append("00");
            }
        } else {
            if (value.length() == length * 2) {
                stringBuilder.append(value);
            } else {
                // Single-digit "0" and "1" are padded to one byte, "00" and "01", whatever length
                // says.
                if (value.equals("0")) {
                    stringBuilder.append(value);
                    stringBuilder.append("0");
                } else if (value.equals("1")) {
                    stringBuilder.append("0");
                    stringBuilder.append(value);
                } else {
                    Log.e(TAG, value);
                    Log.e(TAG, "\u6240\u4f20\u5165\u7684\u503c\u7684\u957f\u5ea6\u548c\u8981\u6c42\u7684\u957f\u5ea6\u4e0d\u7b26\u5408\uff0c\u5982\u679c\u7701\u756500\u7684\u8981\u8865\u4e0a");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 返回打包字符串
     *
     * @param ask               请求类型：READ、SET或ALARM
     * @param modeAndMeausreID  要打包的功能列表
     * @return 打包字符串，请求类型未知时为null
     */

    public static String makePakage(String ask, List<AlarmModel> modeAndMeausreID) {
        String result = null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(firstPark);//第一段包头
        // The counter advances on every call, even when the request type turns out unknown and
        // null is returned.
        String msgMark = getMsgMark();
        stringBuilder.append(msgMark);//生成序列号
        stringBuilder.append(requestMarkStatue);//恒定80 01，同一个包里面不变
        //生成请求id字段
        if (ask.equals(AlarmBytePackage.READ)) {
            stringBuilder.append("02");
        } else if (ask.equals(AlarmBytePackage.SET)) {
            stringBuilder.append("03");
        } else if (ask.equals(AlarmBytePackage.ALARM)) {
            stringBuilder.append("01");
        } else {
            return null;
        }
        stringBuilder.append(responMark);//无用段
        // A null list leaves the result null; an empty list yields the header alone.
        if (modeAndMeausreID != null) {
            for (int i = 0; i < modeAndMeausreID.size(); i++) {
                AlarmModel alarmModel = modeAndMeausreID.get(i);
                //长度（不包括第一个字节），itemlength，功能id，功能值
                if (ask.equals(AlarmBytePackage.READ)) {
                    stringBuilder.append(funTion(alarmModel.getFunctionValueLength(),alarmModel.getFunctionID(), null));
                } else {
                    String value = alarmModel.getValue();
                    stringBuilder.append(funTion(alarmModel.getFunctionValueLength(),alarmModel.getFunctionID(),value));
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }


    /**
     * 生成序列号
     */
    private static String getMsgMark() {
        // Incremented before use, so the first packet carries sequence 1.
        msgMak += 1;
        return Hex2ByteUtil.bytesToHexString(Hex2ByteUtil.intToBytes(msgMak));
    }
}
