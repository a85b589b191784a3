/*
 * Builds fixed catalogues of monitor parameters for device variants, each as a new list of
 * MonitorModel entries that pair a hex parameter code with a display name, unit, access string and
 * device tag. Every getter is static and keeps no state apart from reading the DEV_ fields when it
 * is called, so a caller can modify a returned list without affecting later calls. Codes are not
 * unique across catalogues: 0511 is DL Output Power in getMonitor__system_2 but UL Output Power in
 * getL700, so a code has to be read together with the list or device tag it came from.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import java.util.ArrayList;
import java.util.List;

public class MonitorModelManager {


    /**
     * Device tags placed on entries. They are public and not final, so reassigning one changes the
     * tag on every list built afterwards, while lists already returned keep the old string.
     */
    public static String DEV_L1800 = "L1800";
    public static String DEV_DanL900 = "LTE900";
    public static String DEV_UMTS = "UMTS";
    public static String DEV_W2100 = "UL2100";
    public static String DEV_L700 = "L700";
    /**
     * Holds the same value as DEV_L1800, so a comparison on the tag string alone cannot tell the
     * two apart.
     */
    public static String DEV_DanL1800 = "L1800";
    public static String DEV_DanLTE2600 = "LTE2600";

    /**
     * Four power and AGC attenuation parameters at codes 0530, 0531, 0535 and 0536. getDS_W2100
     * builds the same codes and names but tags them with the literal W2100 instead of DEV_W2100's
     * UL2100, so filtering on this constant will not find those entries.
     */
    public static List<MonitorModel> getW2100(){
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0530","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_W2100));
        monitorModelList.add(new MonitorModel("0531","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_W2100));
        monitorModelList.add(new MonitorModel("0535","DL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_W2100));
        monitorModelList.add(new MonitorModel("0536","UL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_W2100));


        return monitorModelList;
    }

    /**
     * Differs from getMonitor__system1 in two ways: it adds Temperature at 0501 (with an empty
     * sixth argument) and DL I/P at 0502, and it has no UL Output Power entry. Its four gain codes
     * match that method's.
     */
    public static List<MonitorModel> getUMTS(){
        List<MonitorModel> monitorModelList = new ArrayList<>();
        monitorModelList.add(new MonitorModel("0501","Temperature",1,"°C","User(r,w),Admin","",DEV_UMTS));

        //0504	UL Max.Gain
        monitorModelList.add(new MonitorModel("0504","UL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //05ab	UL Gain
        monitorModelList.add(new MonitorModel("05ab","UL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //05aa	DL Max.Gain
        monitorModelList.add(new MonitorModel("05aa","DL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0505	DL Gain
        monitorModelList.add(new MonitorModel("0505","DL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0502
        monitorModelList.add(new MonitorModel("0502","DL I/P",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0503
        monitorModelList.add(new MonitorModel("0503","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        return monitorModelList;
    }

    // MonitorModel_system_1
    public static List<MonitorModel> getMonitor__system1(){
        // Six entries in a fixed order: UL Max.Gain, UL Gain, DL Max.Gain, DL Gain, UL Output
        // Power, DL Output Power. The other two system variants keep these names and this order
        // and change only the codes; for example UL Gain is 05ab here, 05ad in system_2 and 05af
        // in system_2_2.
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0504","UL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05ab","UL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05aa","DL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("0505","DL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //050d
        monitorModelList.add(new MonitorModel("050d","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0503
        monitorModelList.add(new MonitorModel("0503","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        return monitorModelList;

    }

    // MonitorModel_system_2
    public static List<MonitorModel> getMonitor__system_2(){
        // Codes 0511 to 0514 here also appear in getL700New with other meanings, where 0512 is UL
        // Gain(Setting) value and 0514 is Isolation. Only the device tag, UMTS here and L700
        // there, separates them.
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0512","UL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05ad","UL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05ac","DL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("0513","DL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0514
        monitorModelList.add(new MonitorModel("0514","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0511
        monitorModelList.add(new MonitorModel("0511","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));


        return monitorModelList;

    }

    // MonitorModel_system_2_2
    public static List<MonitorModel> getMonitor__system_2_2(){
        // 051a is lowercase here while getL700New writes 051A, so a case-sensitive String
        // comparison treats the two as different codes.
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0518","UL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05af","UL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("05ae","DL Max.Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));
        monitorModelList.add(new MonitorModel("0519","DL Gain",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //051a
        monitorModelList.add(new MonitorModel("051a","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));

        //0517
        monitorModelList.add(new MonitorModel("0517","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_UMTS));


        return monitorModelList;

    }

    /**
     * A single entry, DL Output Power at 0540, tagged with DEV_DanL900's value LTE900.
     */
    public static List<MonitorModel> getDanL900(){
        List<MonitorModel> monitorModelList = new ArrayList<>();

        //0540
        monitorModelList.add(new MonitorModel("0540","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_DanL900));

        return monitorModelList;
    }

    /**
     * Uses the same four codes and names as getDS_LTE2600 (0510, 0511, 0515, 0516), but each entry
     * carries a different device tag.
     */
    public static List<MonitorModel> getL700(){
        List<MonitorModel> monitorModelList = new ArrayList<>();

        //0510
        monitorModelList.add(new MonitorModel("0510","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_W2100));
        //0511
        monitorModelList.add(new MonitorModel("0511","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_W2100));
        //0515
        monitorModelList.add(new MonitorModel("0515","DL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_W2100));
        //0516
        monitorModelList.add(new MonitorModel("0516","UL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_W2100));


        return monitorModelList;
    }

    /**
     * Extends the L700 set to codes 0510 through 051A and adds Temperature, Cell ID, RSCP and RSRP
     * at 0501 to 0504. Those four use the overload with an extra true argument, and the last three
     * have an empty unit. Every entry is tagged with the literal L700, which equals DEV_L700's
     * current value but does not follow a reassignment of it.
     */
    public static List<MonitorModel> getL700New() {
        List<MonitorModel> monitorModelList = new ArrayList<>();
        //温度
        monitorModelList.add(new MonitorModel("0501","Temperature",1,"°C","User(r,w),Admin","",true,"L700"));

        monitorModelList.add(new MonitorModel("0510","DL Output Power",1,"dBm","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0511","UL Output Power",1,"dBm","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0512","UL Gain(Setting) value",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0513","DL Gain(Measure) value",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0514","Isolation",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0515","DL AGC ATT",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0516","UL AGC ATT",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0517","DL AGC Level",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0518","UL AGC Level",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("0519","DL ShutDown Level",1,"dB","User(r,w),Admin","设定","L700"));

        monitorModelList.add(new MonitorModel("051A","UL ShutDown Level",1,"dB","User(r,w),Admin","设定","L700"));

        //0x0502 Cell ID
        monitorModelList.add(new MonitorModel("0502","Cell ID",1,"","User(r,w),Admin","",true,"L700"));
        //0x0503 RSCP
        monitorModelList.add(new MonitorModel("0503","RSCP",1,"","User(r,w),Admin","",true,"L700"));

        //0x0504 RSRP
        monitorModelList.add(new MonitorModel("0504","RSRP",1,"","User(r,w),Admin","",true,"L700"));

        return monitorModelList;
    }

    public static List<MonitorModel> getDS_LTE2600(){
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0510","DL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_DanLTE2600));
        monitorModelList.add(new MonitorModel("0511","UL Output Power",1,"dBm","User(r,w),Admin","设定",DEV_DanLTE2600));
        monitorModelList.add(new MonitorModel("0515","DL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_DanLTE2600));
        monitorModelList.add(new MonitorModel("0516","UL AGC ATT",1,"dB","User(r,w),Admin","设定",DEV_DanLTE2600));

        return monitorModelList;
    }

    /**
     * Mirrors getW2100 code for code. Its tag is a literal, so a change to DEV_W2100 never reaches
     * it.
     */
    public static List<MonitorModel> getDS_W2100(){
        List<MonitorModel> monitorModelList = new ArrayList<>();

        monitorModelList.add(new MonitorModel("0530","DL Output Power",1,"dBm","User(r,w),Admin","设定","W2100"));
        monitorModelList.add(new MonitorModel("0531","UL Output Power",1,"dBm","User(r,w),Admin","设定","W2100"));
        monitorModelList.add(new MonitorModel("0535","DL AGC ATT",1,"dB","User(r,w),Admin","设定","W2100"));
        monitorModelList.add(new MonitorModel("0536","UL AGC ATT",1,"dB","User(r,w),Admin","设定","W2100"));

        return monitorModelList;
    }

}
