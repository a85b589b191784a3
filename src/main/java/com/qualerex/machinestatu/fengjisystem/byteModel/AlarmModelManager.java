/*
 * Builds fixed lists of AlarmModel entries, one list per static method. Each call creates a new
 * ArrayList, so a caller can add, remove or reorder entries without changing what later calls
 * return. Every entry pairs a four-character hex ID string with an alarm name and repeats the same
 * 1, "", "admin" and 3 arguments. All lists except getBasic also pass a device tag string. IDs are
 * unique only within one list: "0301" is "Master Power Failure" in getUMTS but "Over Temperature
 * Alarm" in getBasic, so an ID lookup must first pick the right list.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import java.util.ArrayList;
import java.util.List;

public class AlarmModelManager {
    /**
     * These tags are public but not final, so assigning a new string to one changes the tag passed
     * to entries in every list built after that point.
     */
    public static String DEV_L1800 = "UMTS";
    public static String DEV_W2100 = "UL2100";
    public static String DEV_DanL900 = "LTE900";

    /**
     * Returns two entries tagged with DEV_W2100's value "UL2100". Their IDs and names are the same
     * as the first two entries of Get_DSW2600, but the tag differs.
     */
    public static List<AlarmModel> getW2100() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0333", "Isolation Alarm", 1, "", "admin", "dl over o/p", 3, DEV_W2100));
        alarmModelList.add(new AlarmModel("0338", "AGC Alarm", 1, "", "admin", "over temp", 3, DEV_W2100));
        return alarmModelList;
    }


    /**
     * Returns ten entries, each tagged with DEV_L1800's value "UMTS". The list keeps insertion
     * order, so "03A9" comes before "0311" and the list is not sorted by ID.
     */
    public static List<AlarmModel> getUMTS() {

        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0301", "Master Power Failure", 1, "", "admin", "模组掉电", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0302", "Power Module Alarm", 1, "", "admin", "电池掉电", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0304", "Low Battery Power Alarm", 1, "", "admin", "其他模组", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0306", "Over Temp. Alarm", 1, "", "admin", "本振失锁", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0308", "Other Module Alarm", 1, "", "admin", "低功率", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0309", "PLL Unlock", 1, "", "admin", "AGC", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("030C", "UL PA Failure", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("030D", "DL PA Failure", 1, "", "admin", "dl over o/p", 3, DEV_L1800));

        alarmModelList.add(new AlarmModel("03A9", "DL AGC ALARM", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0311", "DL Low I/P Alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        return alarmModelList;
    }

    /**
     * Keeps eight of getUMTS's entries in the same order, drops "0309" and "0311", and appends
     * "0312" and "0313" after "03A9". The result is again ten entries.
     */
    public static List<AlarmModel> getUMTS_moderm_new() {

        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0301", "Master Power Failure", 1, "", "admin", "模组掉电", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0302", "Power Module Alarm", 1, "", "admin", "电池掉电", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0304", "Low Battery Power Alarm", 1, "", "admin", "其他模组", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0306", "Over Temp. Alarm", 1, "", "admin", "本振失锁", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0308", "Other Module Alarm", 1, "", "admin", "低功率", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("030C", "UL PA Failure", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("030D", "DL PA Failure", 1, "", "admin", "dl over o/p", 3, DEV_L1800));

        alarmModelList.add(new AlarmModel("03A9", "DL AGC ALARM", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0312", "DL Over O/P Alarm", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0313", "DL Low O/P Alarm", 1, "", "admin", "over temp", 3, DEV_L1800));
        return alarmModelList;
    }

    /**
     * Tags its entries with DEV_L1800's value "UMTS", not with DEV_W2100. Its IDs are uppercase,
     * while getMonitor_system_2 writes the shutdown ID as "03e0". String.equals treats "03E0" and
     * "03e0" as different, so a match must use the same case or equalsIgnoreCase.
     */
    public static List<AlarmModel> getMonitor_ul2100() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0308", "Other Module Alarm", 1, "", "admin", "低功率", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03A9", "DL AGC Alarm", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("0371", "ISOlation Alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03E0", "Over power shutdown alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        return alarmModelList;
    }

    /**
     * Writes its IDs in lowercase hex, unlike the uppercase IDs in the other lists. It shares
     * "0308" and the four alarm names with getMonitor_ul2100 but uses different IDs for the AGC
     * and isolation alarms.
     */
    public static List<AlarmModel> getMonitor_system_2() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0308", "Other Module Alarm", 1, "", "admin", "低功率", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03ac", "DL AGC Alarm", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03af", "ISOlation Alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03e0", "Over power shutdown alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        return alarmModelList;
    }

    /**
     * Has the same four names as getMonitor_system_2. Every ID except "0308" is one higher: "03ac"
     * becomes "03ad", "03af" becomes "03b0", and "03e0" becomes "03e1".
     */
    public static List<AlarmModel> getMonitor_system_2_2() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0308", "Other Module Alarm", 1, "", "admin", "低功率", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03ad", "DL AGC Alarm", 1, "", "admin", "over temp", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03b0", "ISOlation Alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        alarmModelList.add(new AlarmModel("03e1", "Over power shutdown alarm", 1, "", "admin", "dl over o/p", 3, DEV_L1800));
        return alarmModelList;
    }


    /**
     * Tags both entries with DEV_DanL900's value "LTE900". getL700 uses the same IDs, names and
     * tag but passes empty descriptions.
     */
    public static List<AlarmModel> getW1800() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0342", "Isolation Alarm", 1, "", "admin", "dl over o/p", 3, DEV_DanL900));
        alarmModelList.add(new AlarmModel("0343", "AGC Alarm", 1, "", "admin", "over temp", 3, DEV_DanL900));
        return alarmModelList;
    }


    public static List<AlarmModel> getL700() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0342", "Isolation Alarm", 1, "", "admin", "", 3, DEV_DanL900));
        alarmModelList.add(new AlarmModel("0343", "AGC Alarm", 1, "", "admin", "", 3, DEV_DanL900));
        return alarmModelList;
    }


    /**
     * Lists fifteen consecutive IDs, "0300" through "030E". Each entry passes true and no device
     * tag string. getL700New repeats all fifteen with identical names and adds the "L700" tag.
     */
    private static List<AlarmModel> getBasic() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0300", "AC Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0301", "Over Temperature Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0302", "Modem Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0303", "Door Open Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0304", "VSWR Alarm ", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0305", "RU1 Link Error Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0306", "RU2 Link Error Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0307", "RU3 Link Error Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0308", "RU4 Link Error Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("0309", "DC Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("030A", "Battery Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("030B", "UL LNA Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("030C", "Fiber Module Fail Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("030D", "Main module Alarm", 1, "", "admin", "", 3, true));
        alarmModelList.add(new AlarmModel("030E", "Miscellaneous module Alarm", 1, "", "admin", "", 3, true));

        return alarmModelList;
    }


    /**
     * Returns 23 entries tagged "L700". Fifteen are getBasic's entries and pass true before the
     * tag. The eight IDs "0310" through "0317" use the constructor form without that boolean.
     */
    public static List<AlarmModel> getL700New() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0300", "AC Fail Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0301", "Over Temperature Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0302", "Modem Fail Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0303", "Door Open Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0305", "RU1 Link Error Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0306", "RU2 Link Error Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0307", "RU3 Link Error Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0308", "RU4 Link Error Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0309", "DC Fail Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("030A", "Battery Fail Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("030D", "Main module Alarm", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("0310", "DL PA Fail Alarm", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0311", "UL PA Fail Alarm", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0312", "DL Output Over Power Alarm", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0313", "Isolation Alarm", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0314", "DL ShutDown", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0315", "UL ShutDown", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("0316", "DL PLL Alarm", 1, "", "admin", "", 3, "L700"));

        // These four getBasic IDs are appended after "0316", and "0317" sits between "030C" and
        // "030E". Anything that walks the list therefore sees them out of ID order.
        alarmModelList.add(new AlarmModel("0304", "VSWR Alarm ", 1, "", "admin", "", 3, true, "L700"));
        alarmModelList.add(new AlarmModel("030B", "UL LNA Fail Alarm", 1, "", "admin", "", 3, true,"L700"));
        alarmModelList.add(new AlarmModel("030C", "Fiber Module Fail Alarm", 1, "", "admin", "", 3, true,"L700"));
        alarmModelList.add(new AlarmModel("0317", "DL Output Low Power Alarm", 1, "", "admin", "", 3, "L700"));
        alarmModelList.add(new AlarmModel("030E", "Miscellaneous module Alarm", 1, "", "admin", "", 3, true, "L700"));

        return alarmModelList;
    }


    /**
     * Uses the literal tag "DSW2600" rather than one of the DEV_ constants. Its first two entries
     * match getW2100's IDs and names, and "0330" is added.
     */
    public static List<AlarmModel> Get_DSW2600() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0333", "Isolation Alarm", 1, "", "admin", "dl over o/p", 3, "DSW2600"));
        alarmModelList.add(new AlarmModel("0338", "AGC Alarm", 1, "", "admin", "over temp", 3, "DSW2600"));
        alarmModelList.add(new AlarmModel("0330", "PA shutdown Alarm", 1, "", "admin", "over temp", 3, "DSW2600"));
        return alarmModelList;
    }


    /**
     * Each ID here is 0x20 below the same-named entry in Get_DSW2600: "0333" becomes "0313",
     * "0338" becomes "0318", and "0330" becomes "0310".
     */
    public static List<AlarmModel> Get_DSL2600() {
        List<AlarmModel> alarmModelList = new ArrayList<>();
        alarmModelList.add(new AlarmModel("0313", "Isolation Alarm", 1, "", "admin", "dl over o/p", 3, "DSL2600"));
        alarmModelList.add(new AlarmModel("0318", "AGC Alarm", 1, "", "admin", "over temp", 3, "DSL2600"));
        alarmModelList.add(new AlarmModel("0310", "PA shutdown Alarm", 1, "", "admin", "over temp", 3, "DSL2600"));
        return alarmModelList;
    }


}
