/*
 * Builds fixed alarm tables per device family, creating a new ArrayList and new AlarmModel objects
 * on each call, so a caller can change what it receives without affecting others. Every entry has
 * value length 1, empty danWei and funtionDesc, right "admin" and status 3. Entries that pass true
 * for the boolean are the 15 shared ids 0200 to 020E. Band-specific ids use their own block (0230
 * to 0237 for UL2100, 0210 to 0217 for L700) and leave the boolean out. The device strings
 * declared here tag entries through the constructor.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import java.util.ArrayList;
import java.util.List;

public class AlarmModelDoManager {
    /**
     * These are public and not final, so assigning one a new value changes the tag given to lists
     * built afterwards.
     */
    public static String DEV_UMTS = "UMTS";
    public static String DEV_W2100  = "UL2100";
    public static String DEV_DanL900  = "LTE900";
    public static String DEV_L1800  = "L1800";
    public static String DEV_LTE2600  = "LTE2600";
    public static String DEV_L700  = "L700";


    /**
     * Returns 23 entries in this order: 11 shared ids, then 0230 to 0236, then 0204, 020B and
     * 020C, then 0237, then 020E. Callers get list order, not id order.
     */
    public static List<AlarmModel> getW2100() {
        List<AlarmModel> data = new ArrayList<>();
        data.add(new AlarmModel("0200", "AC Fail Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0201", "Over Temperature Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0202", "Modem Fail Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0203", "Door Open Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0205", "RU1 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0206", "RU2 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0207", "RU3 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0208", "RU4 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("0209", "DC Fail Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("020A", "Battery Fail Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("020D", "Main module Alarm", 1, "", "admin", "", 3,true,DEV_W2100));

        // The band-specific entries use the constructor without the boolean, so setRedAdmin is not
        // called for them.
        data.add(new AlarmModel("0230", "DL PA Fail Alarm", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0231", "UL PA Fail Alarm", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0232", "DL Output Over Power Alarm", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0233", "Isolation Alarm", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0234", "DL ShutDown", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0235", "UL ShutDown", 1, "", "admin", "", 3,DEV_W2100));
        data.add(new AlarmModel("0236", "DL PLL Alarm", 1, "", "admin", "", 3,DEV_W2100));
        // These three shared ids sit after the band block, so 0204 follows 0236 in the list.
        data.add(new AlarmModel("0204", "VSWR Alarm ", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("020B", "UL LNA Fail Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        data.add(new AlarmModel("020C", "Fiber Module Fail Alarm", 1, "", "admin", "", 3, true,DEV_W2100));

        // 0237 comes after the shared entries above rather than inside the 0230 to 0236 block.
        data.add(new AlarmModel("0237", "DL Output Low Power Alarm", 1, "", "admin", "", 3,DEV_W2100));

        data.add(new AlarmModel("020E", "Miscellaneous module Alarm", 1, "", "admin", "", 3,true,DEV_W2100));
        return data;

    }

    /**
     * Two entries, 0242 and 0243, both tagged with DEV_DanL900 ("LTE900"), as no 1800 constant is
     * used here; getL700 builds the same two entries.
     */
    public static List<AlarmModel> getW1800() {
        List<AlarmModel> data = new ArrayList<>();
        data.add(new AlarmModel("0242", "Isolation Alarm", 1, "", "admin", "", 3,DEV_DanL900));
        data.add(new AlarmModel("0243", "AGC Alarm", 1, "", "admin", "", 3,DEV_DanL900));

        return data;

    }

    /**
     * Identical content to getW1800, including the DEV_DanL900 tag; the full L700 table comes from
     * getL700New.
     */
    public static List<AlarmModel> getL700() {
        List<AlarmModel> data = new ArrayList<>();
        data.add(new AlarmModel("0242", "Isolation Alarm", 1, "", "admin", "", 3,DEV_DanL900));
        data.add(new AlarmModel("0243", "AGC Alarm", 1, "", "admin", "", 3,DEV_DanL900));
        return data;

    }

    /**
     * Returns the 15 shared ids 0200 to 020E in id order, all with the boolean true and no device
     * type, so setDevType is not called for any of them.
     */
    private static List<AlarmModel> getBasic() {
        List<AlarmModel> data = new ArrayList<>();

        data.add(new AlarmModel("0200", "AC Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0201", "Over Temperature Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0202", "Modem Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0203", "Door Open Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0204", "VSWR Alarm ", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0205", "RU1 Link Error Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0206", "RU2 Link Error Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0207", "RU3 Link Error Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0208", "RU4 Link Error Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("0209", "DC Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("020A", "Battery Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("020B", "UL LNA Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("020C", "Fiber Module Fail Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("020D", "Main module Alarm", 1, "", "admin", "", 3,true));
        data.add(new AlarmModel("020E", "Miscellaneous module Alarm", 1, "", "admin", "", 3,true));
        return data;
    }


    /**
     * Mirrors getW2100 entry for entry with the DEV_L700 tag, but the band block is 0210 to 0217
     * instead of 0230 to 0237. For example, DL PA Fail Alarm is 0210 here and 0230 in the UL2100
     * table, while shared ids such as 0200 are the same in both.
     */
    public static List<AlarmModel> getL700New() {
        List<AlarmModel> data = new ArrayList<>();

        data.add(new AlarmModel("0200", "AC Fail Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0201", "Over Temperature Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0202", "Modem Fail Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0203", "Door Open Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0205", "RU1 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0206", "RU2 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0207", "RU3 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0208", "RU4 Link Error Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("0209", "DC Fail Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("020A", "Battery Fail Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("020D", "Main module Alarm", 1, "", "admin", "", 3,true,DEV_L700));

        data.add(new AlarmModel("0210", "DL PA Fail Alarm", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0211", "UL PA Fail Alarm", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0212", "DL Output Over Power Alarm", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0213", "Isolation Alarm", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0214", "DL ShutDown", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0215", "UL ShutDown", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0216", "DL PLL Alarm", 1, "", "admin", "", 3,DEV_L700));
        data.add(new AlarmModel("0204", "VSWR Alarm ", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("020B", "UL LNA Fail Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        data.add(new AlarmModel("020C", "Fiber Module Fail Alarm", 1, "", "admin", "", 3, true,DEV_L700));

        // As in getW2100, the low-power alarm is placed after 0204, 020B and 020C, and 020E is
        // appended last.
        data.add(new AlarmModel("0217", "DL Output Low Power Alarm", 1, "", "admin", "", 3,DEV_L700));

        data.add(new AlarmModel("020E", "Miscellaneous module Alarm", 1, "", "admin", "", 3,true,DEV_L700));
        return data;

    }


}
