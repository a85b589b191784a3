/*
 * Decodes and builds alarm-module packets. paserPackage checks that a packet is complete, removes
 * escape bytes and verifies the CRC, then splits the payload into hex strings, one per function
 * field. makePackage goes the other way: it takes the hex body from AlarmMakePackageModel, appends
 * a CRC and adds escapes. The READ, SET and ALARM names here are what AlarmMakePackageModel maps
 * to request-id bytes.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.CRC16Util;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DataZhuanYiUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.ResponErrorUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.ToDoCRCUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmBytePackage {
    private final static String TAG = AlarmBytePackage.class.getSimpleName();
    public static final String SET = "SET";
    public static final String READ = "READ";
    public static final String ALARM = "ALARM";


    /**
     * 解析数据
     *
     * @param bytes 收到的数据包
     * @return 功能字段的16进制字符串列表
     */
    public static List<String> paserPackage(byte[] bytes) {
        //0判断是否数据是否完整
        boolean completeData = DataZhuanYiUtil.isCompleteData(bytes);
        if (!completeData) {
            return null;
        }
        //1先删除转义字符
        Byte[] deleteZhuanYiByteData = DataZhuanYiUtil.deleteZhuanYiByteData(bytes);
        //2.1执行CRC校验
        byte[] doCRCs = ToDoCRCUtil.afterRecivedDataDoCRC(deleteZhuanYiByteData);
        // A null result from the CRC step means the check failed and leads to the null return at
        // the end.
        if (doCRCs != null) {
            // Indexes 12 to 15 are read below, so anything under 16 bytes is rejected with null.
            if (doCRCs.length < 16) {
                LogManager.e(TAG, "packet too short: " + Hex2ByteUtil.bytesToHexString(doCRCs));
                return null;
            }
            List<String> list = new ArrayList<String>();//存放功能字段
            // Byte 12 is the response status; only 0x00 is decoded, and any other value is looked
            // up as an error and yields null.
            byte responesStatus = doCRCs[12];
            if (responesStatus == 0x00) {
                //应答成功开始解包。
                //都是成功放回情况是功能符是否为0x0900
                if (doCRCs[14] == 0x09 && doCRCs[15] == 0x00) {
                    //返回为查询设备信息包，解包流程
                    for (int i = 14; i + 1 < doCRCs.length; i = i + 2) {
                        // Info replies are cut into two-byte pairs from index 14 with the bytes
                        // swapped, so 09 00 becomes "0009"; an odd last byte is dropped by the i +
                        // 1 bound.
                        byte[] data = new byte[2];
                        data[0] = doCRCs[i + 1];
                        data[1] = doCRCs[i];
                        list.add(Hex2ByteUtil.bytesToHexString(data));//转成16进制字符串
                    }
                }else{
                    //返回的值是其他包
                    //开始解析功能字段，功能字段和长度，去掉两个没有值
                    for (int j = 13; j < doCRCs.length; j++) {//有可能有好几个字段
                        // Each field starts with a length byte that counts the whole field, itself
                        // included; a byte of 0x80 or more reads negative here and ends in the
                        // too-short branch.
                        int length = doCRCs[j];
                        // A field running past the packet end returns the fields parsed so far
                        // rather than null.
                        if (length > doCRCs.length - j) {
                            LogManager.e(TAG, "field length exceeds packet size: " + Hex2ByteUtil.bytesToHexString(doCRCs));
                            return list;
                        }
                        if (length >= 4) {
                            byte[] data = new byte[length];
                            System.arraycopy(doCRCs, j, data, 0, length);
                            //大端变小端
                            int length1 = data.length;
                            byte temp = 0;
                            // The two id bytes after the length are swapped, and for five-byte
                            // fields also the two value bytes, so 04 03 02 01 becomes "04020301"
                            // with the length byte kept at the front.
                            temp = data[1];
                            data[1] = data[2];
                            data[2] = temp;
                            if (length1 > 4) {
                                //保证length1是5
                                if (length1 == 5) {
                                    temp = data[3];
                                    data[3] = data[4];
                                    data[4] = temp;
                                }
                            }
                            // Moves to the field's last byte so the loop's j++ lands on the next
                            // length byte; a 4-byte field at 13 sets j to 16, then 17.
                            j = j + length - 1;
                            list.add(Hex2ByteUtil.bytesToHexString(data));
                            LogManager.e("\u7b2c" + list.size() + "\u4e2a\u529f\u80fd\u5b57\u6bb5", Hex2ByteUtil.bytesToHexString(data));
                        } else {
                            LogManager.e(TAG, "\u89e3\u5305\u5f02\u5e38\uff1a\u529f\u80fd\u5b57\u6bb5\u957f\u5ea6\u5b57\u8282\u90e8\u5206\u7684\u503c\u5c0f\u4e8e4\uff0c\u8bf7\u68c0\u67e5\u6570\u636e\u5305\u5b57\u6bb5\u5b9a\u4e49,\n\u6570\u636e\u5305\uff1a" + Hex2ByteUtil.bytesToHexString(doCRCs));
                            return list;
                        }

                    }
                }
            } else {
                // The error text is looked up from byte 12 of the unescaped array.
                String error = ResponErrorUtil.findError(deleteZhuanYiByteData[12]);
                LogManager.e(TAG, "\u54cd\u5e94\u5f02\u5e38\uff1a" + error);
                return null;
            }
            return list;
        } else {
            LogManager.e(TAG, "\u6821\u9a8c\u4e0d\u6b63\u786e");
            return null;
        }

    }

    public static void main(String[] args) {
        byte[] bytes = Hex2ByteUtil.hexStringToBytes("7E010100000000FFB80280010300040304010A007E");
        paserPackage(bytes);
    }

    /**
     * 组包
     *
     * @param select 要打包的功能列表
     * @param text   请求类型
     * @return 打包后的16进制字符串
     */
    public static String makePackage(List<AlarmModel> select, String text) {
        String payload = AlarmMakePackageModel.makePakage(text, select);
        //2，打包,并添加校验字段
        byte[] bytes = Hex2ByteUtil.hexString2Bytes(payload);
        //除去包头以外的字节进行CRC校验
        int getCrc16 = CRC16Util.GetCrc16(bytes);
        byte[] crc = Hex2ByteUtil.intToBytes(getCrc16);
        byte[] withCrc = Hex2ByteUtil.concat(bytes, crc);
        // Escaping comes after the CRC so the CRC bytes are escaped too, the reverse of
        // paserPackage, which unescapes before checking.
        Byte[] escaped = DataZhuanYiUtil.addZhuanYiByteData(withCrc);//添加转义字符
        return Hex2ByteUtil.bytesToHexString(escaped).toUpperCase();
    }
}
