/*
 * Supplies the control command table for each device type. Each static getter builds a new
 * ArrayList of ControlModel entries on every call, so callers can change the list they get without
 * affecting later calls. Each entry pairs a four-hex-digit command ID with a name, a value length,
 * a unit and an access string, followed by further text or flag arguments, and ends with a device
 * tag string. The same ID can mean different commands in different tables: 0440 is Smart Mode in
 * getW2100 but UL ATT in getUMTS. A caller must therefore pick the table that matches the device
 * before resolving an ID.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 各设备类型的控制命令列表
 */
public class ControlModelMamager {

    /**
     * Builds seven entries tagged UL2100 in the 043x/044x range. Some entries pass eight
     * arguments, with an extra string before the device tag (here "" then "0" or a label), and the
     * rest pass seven. The constructor overload is chosen by argument count and types, so the two
     * forms can give different field layouts.
     */
    public static List<ControlModel> getW2100() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("0440", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","0","UL2100"));
        controlModels.add(new ControlModel("0441", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "休眠模式","UL2100"));
        controlModels.add(new ControlModel("0437", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","UL2100"));
        controlModels.add(new ControlModel("0436", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","UL2100"));
        controlModels.add(new ControlModel("0433", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","UL2100"));
        controlModels.add(new ControlModel("0432", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","UL2100"));
        // This is the only entry in this table with length 4 and a different access string; every
        // other entry here has length 1.
        controlModels.add(new ControlModel("043E", "DL Center Frequency",
                4, "MHz", "TEST", "下行中心本振频点设置","UL2100"));

        return controlModels;
    }

    /**
     * Has the same names, lengths and order as getW2100, but the attenuation, PA and frequency IDs
     * are each 0x20 lower: 0437 becomes 0417, 0432 becomes 0412 and 043E becomes 041E. Smart Mode
     * and Sleep Mode keep 0440 and 0441, and every entry is tagged L1800.
     */
    public static List<ControlModel> getL700() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("0440", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","0","L1800"));
        controlModels.add(new ControlModel("0441", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "休眠模式","L1800"));
        controlModels.add(new ControlModel("0417", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","L1800"));
        controlModels.add(new ControlModel("0416", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","L1800"));
        controlModels.add(new ControlModel("0413", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","L1800"));
        controlModels.add(new ControlModel("0412", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","L1800"));
        controlModels.add(new ControlModel("041E", "DL Center Frequency",
                4, "MHz", "test", "下行中心本振频点设置","L1800"));

        return controlModels;
    }

    /**
     * Builds six entries tagged UMTS. Here 0440 and 0441 are the attenuation settings rather than
     * the mode switches, Sleep Mode moves to 04fe, and there is no Smart Mode entry.
     */
    public static List<ControlModel> getUMTS() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("0440", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0441", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0402", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","UMTS"));
        controlModels.add(new ControlModel("0403", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","UMTS"));
        controlModels.add(new ControlModel("04fe", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));
        // The temperature limit is a single value in °C at 0451, built with the seven-argument
        // form.
        controlModels.add(new ControlModel("0451", "TEMP LIMIT",
                1, "°C", "noah,lucas,Admin,jackson,emma,ava", "温度门限设定","UMTS"));

        return controlModels;
    }

    /**
     * Monitoring parameters use the 01xx range rather than 04xx. The query number and monitor IP
     * entries carry length 20, while the report type carries length 1; all three are tagged UMTS.
     */
    public static List<ControlModel> getControlMonitor() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("0111", "查询号码",
                20, "db", "noah,lucas,Admin,jackson,emma,ava", "智能开关","UMTS"));
        controlModels.add(new ControlModel("0130", "监控IP",
                20, "db", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));
        controlModels.add(new ControlModel("0142", "上报类型",
                1, "db", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));

        return controlModels;
    }

    /**
     * Puts Smart Mode at 04fd and Sleep Mode at 04fe. The ATT and PA entries that follow reuse the
     * getUMTS IDs 0440, 0441, 0402 and 0403.
     */
    public static List<ControlModel> getMonitor_system1() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("04fd", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "智能开关","UMTS"));
        controlModels.add(new ControlModel("04fe", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));
        controlModels.add(new ControlModel("0440", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0441", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0402", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","UMTS"));
        controlModels.add(new ControlModel("0403", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","UMTS"));
        return controlModels;
    }


    /**
     * Keeps the same 04fd/04fe switches as getMonitor_system1, but moves ATT to 0442/0443 and PA
     * to 0408/0409. Only these four IDs tell the systems apart, since names, lengths and tags
     * match.
     */
    public static List<ControlModel> getMonitor_system2() {
        List<ControlModel> controlModels = new ArrayList<>();

        controlModels.add(new ControlModel("04fd", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "智能开关","UMTS"));
        controlModels.add(new ControlModel("04fe", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));
        controlModels.add(new ControlModel("0442", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0443", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0408", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","UMTS"));
        controlModels.add(new ControlModel("0409", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","UMTS"));
        return controlModels;
    }
    /**
     * Third monitor variant, with ATT at 0444/0445 and PA at 0404/0405. Across the three monitor
     * tables the ATT IDs step by two (0440, 0442, 0444), while the PA IDs do not follow that step
     * (0402, 0408, 0404).
     */
    public static List<ControlModel> getMonitor_system2_2() {
        List<ControlModel> controlModels = new ArrayList<>();

        controlModels.add(new ControlModel("04fd", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "智能开关","UMTS"));
        controlModels.add(new ControlModel("04fe", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","休眠开关","UMTS"));
        controlModels.add(new ControlModel("0444", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0445", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","UMTS"));
        controlModels.add(new ControlModel("0404", "UL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","上行开关","UMTS"));
        controlModels.add(new ControlModel("0405", "DL_PA",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "","下行开关","UMTS"));
        return controlModels;
    }

    /**
     * Builds six entries tagged L900 using IDs 0440, 0441, 0446, 0447, 0448 and 044A, with no
     * entries for 0442 to 0445 or 0449.
     */
    public static List<ControlModel> getW1800() {
        List<ControlModel> controlModels = new ArrayList<>();

        controlModels.add(new ControlModel("0440", "Smart Mode",
                1, "1/0", "User(r,w),Admin", "智能模式","L900"));
        controlModels.add(new ControlModel("0441", "Sleep Mode",
                1, "1/0", "User(r,w),Admin", "休眠模式","L900"));
        controlModels.add(new ControlModel("0446", "UL ATT",
                1, "dB", "User(r,w),Admin", "上行衰减设定","L900"));
        controlModels.add(new ControlModel("0447", "DL ATT",
                1, "dB", "User(r,w),Admin", "下行衰减设定","L900"));
        controlModels.add(new ControlModel("0448", "Isolation Check Time",
                1, "Hours/Day", "User(r,w),Admin", "上行衰减设定","L900"));
        // Unlike the other entries in this table, which list "User(r,w),Admin", this length-4
        // entry lists only Admin.
        controlModels.add(new ControlModel("044A", "DL Center Frequency",
                4, "MHz", "Admin", "下行中心本振频点设置","L900"));
        return controlModels;
    }

    /**
     * Has the same IDs, names, lengths, units and tag as getW1800; only the access strings differ,
     * using the longer comma list and "test" for the frequency entry.
     */
    public static List<ControlModel> getDanL900() {
        List<ControlModel> controlModels = new ArrayList<>();

        controlModels.add(new ControlModel("0440", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "智能模式","L900"));
        controlModels.add(new ControlModel("0441", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "休眠模式","L900"));
        controlModels.add(new ControlModel("0446", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","L900"));
        controlModels.add(new ControlModel("0447", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","L900"));
        controlModels.add(new ControlModel("0448", "Isolation Check Time",
                1, "Hours/Day", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","L900"));
        controlModels.add(new ControlModel("044A", "DL Center Frequency",
                4, "MHz", "test", "下行中心本振频点设置","L900"));
        return controlModels;
    }

    /**
     * Largest table, tagged L700, with 23 entries covering 0400 to 0406 and 0410 to 041F; IDs 0407
     * to 040F are absent.
     */
    public static List<ControlModel> getL700New() {
        List<ControlModel> controlModels = new ArrayList<>();
        controlModels.add(new ControlModel("0400", "Reset",
                1, "1/0", "Admin", "","0","L700"));
        controlModels.add(new ControlModel("0401", "AGS",
                1, "1/0", "Admin", "","0","L700"));
        // MU and the four RU entries pass an empty unit and a boolean true before the device tag.
        // This selects a different overload from the "" and "0" string pair used by the switches
        // above.
        controlModels.add(new ControlModel("0402", "MU", 1,
                "", "Admin", "", true, "L700"));
        controlModels.add(new ControlModel("0403", "RU1", 1,
                "", "Admin", "", true, "L700"));
        controlModels.add(new ControlModel("0404", "RU2", 1,
                "", "Admin","", true, "L700"));
        controlModels.add(new ControlModel("0405", "RU3", 1,
                "", "Admin", "", true, "L700"));
        controlModels.add(new ControlModel("0406", "RU4", 1,
                "", "Admin", "", true, "L700"));
        controlModels.add(new ControlModel("0410", "DL AGC",
                1, "1/0", "Admin", "","0","L700"));
        controlModels.add(new ControlModel("0411", "UL AGC",
                1, "1/0", "Admin", "","0","L700"));
        // From DL PA onward, most entries add User(r,w) to the access string. The AGC levels at
        // 041A/041B, the center frequency and the bandwidth remain Admin-only.
        controlModels.add(new ControlModel("0412", "DL PA",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        controlModels.add(new ControlModel("0413", "UL PA",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        controlModels.add(new ControlModel("0414", "Isolation Recheck",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        controlModels.add(new ControlModel("0415", "Isolation Check Switch",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        // ATT and level entries use the seven-argument form with unit dB, while the 1/0 switches
        // use the eight-argument string form.
        controlModels.add(new ControlModel("0416", "DL MGC ATT",
                1, "dB", "User(r,w),Admin", "设定","L700"));
        controlModels.add(new ControlModel("0417", "UL MGC ATT",
                1, "dB", "User(r,w),Admin", "设定","L700"));
        controlModels.add(new ControlModel("0418", "DL Auto ShutDown",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        controlModels.add(new ControlModel("0419", "UL Auto ShutDown",
                1, "1/0", "User(r,w),Admin", "","0","L700"));
        controlModels.add(new ControlModel("041A", "DL AGC Level",
                1, "dB", "Admin", "设定","L700"));
        controlModels.add(new ControlModel("041B", "UL AGC Level",
                1, "dB", "Admin", "设定","L700"));
        controlModels.add(new ControlModel("041C", "DL Auto ShutDown Level",
                1, "dB", "User(r,w),Admin", "设定","L700"));
        controlModels.add(new ControlModel("041D", "UL Auto ShutDown Level",
                1, "dB", "User(r,w),Admin", "设定","L700"));
        // The last two entries pass false in the same boolean slot that MU and RU use. The
        // frequency keeps length 4 and the bandwidth length 1.
        controlModels.add(new ControlModel("041E", "DL Center Frequency",
                4, "MHz", "Admin", "下行中心本振频点设置", false, "L700"));
        controlModels.add(new ControlModel("041F", "Frequency Band Width",
                1, "MHz", "Admin", "设定", false, "L700"));

        return controlModels;
    }

    /**
     * Builds the same six entries as getDanL900, argument for argument, including the L900 tag.
     */
    public static List<ControlModel> getLTE2600() {
        List<ControlModel> controlModels = new ArrayList<>();

        controlModels.add(new ControlModel("0440", "Smart Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "智能模式","L900"));
        controlModels.add(new ControlModel("0441", "Sleep Mode",
                1, "1/0", "noah,lucas,Admin,jackson,emma,ava", "休眠模式","L900"));
        controlModels.add(new ControlModel("0446", "UL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","L900"));
        controlModels.add(new ControlModel("0447", "DL ATT",
                1, "dB", "noah,lucas,Admin,jackson,emma,ava", "下行衰减设定","L900"));
        controlModels.add(new ControlModel("0448", "Isolation Check Time",
                1, "Hours/Day", "noah,lucas,Admin,jackson,emma,ava", "上行衰减设定","L900"));
        controlModels.add(new ControlModel("044A", "DL Center Frequency",
                4, "MHz", "test", "下行中心本振频点设置","L900"));
        return controlModels;
    }



}
