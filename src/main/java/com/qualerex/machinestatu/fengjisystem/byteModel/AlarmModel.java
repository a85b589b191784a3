/*
 * Holds one alarm entry: an id, a name, a value length, a right string, a description, a status
 * number, and a value that is filled in at run time through setValue. The four constructors differ
 * only in whether they also pass a device type string, a boolean, or both to the inherited
 * setDevType and setRedAdmin. isDefultChange compares the current value with the inherited
 * getDefultValue to report whether the value has moved away from its default.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import android.text.TextUtils;
import android.util.Log;

public class AlarmModel extends BaseModel {
    /**
     * functionID : 0200
     * functionName : AC Fail Alarm
     * functionValueLength : 1
     * danWei : 
     * userRight : admin
     * funtionDesc : 
     * statue : 3
     */

    private String functionID;
    private String functionName;
    private int functionValueLength;
    private String danWei;
    private String userRight;
    private String funtionDesc;
    private int statue;
    /**
     * Starts as null in every constructor, so isDefultChange reports no change until setValue is
     * called.
     */
    private String value;

    /**
     * Is read by no shown method; the isDefultChange() method works out its answer from the two
     * values instead.
     */
    private boolean isDefultChange=false;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public AlarmModel() {
    }


    /**
     * Sets only the listed fields; device type and the boolean flag stay at whatever the base
     * class starts them with.
     */
    public AlarmModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, int statue) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.statue = statue;
    }

    /**
     * Same as the seven-argument form, plus handing DevType to the base class.
     */
    public AlarmModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, int statue, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.statue = statue;
        setDevType(DevType);
    }

    /**
     * Same as the seven-argument form, plus handing the flag to setRedAdmin.
     */
    public AlarmModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, int statue, boolean isRedAdmin) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.statue = statue;
        setRedAdmin(isRedAdmin);
    }

    /**
     * Sets the flag before the device type, the same order the single-extra constructors apply
     * them in.
     */
    public AlarmModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, int statue, boolean isRedAdmin, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.statue = statue;
        setRedAdmin(isRedAdmin);
        setDevType(DevType);
    }

    /**
     * Returns true only when both values are non-empty and differ. A null or empty default or
     * value gives false, not a change. For example, default "0" with value "1" gives true, and
     * value "0" gives false.
     */
    public boolean isDefultChange() {
        if (TextUtils.isEmpty(getDefultValue())) {
            Log.d("TAG", "isDefultChange: getDefultValue==null");
       return  false;
        }
        if(TextUtils.isEmpty(getValue())){
            Log.d("TAG", "isDefultChange: getValue==null");
            return  false;
        }
        // String.equals is exact and case-sensitive, so "01" against "1" counts as changed.
        boolean equals = getValue().equals(getDefultValue());
        if (equals)return  false;
        else return  true;


    }

    /**
     * Each entry built in AlarmModelDoManager is given 3 here.
     */
    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public String getFunctionID() {
        return functionID;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionValueLength() {
        return functionValueLength;
    }

    public void setFunctionValueLength(int functionValueLength) {
        this.functionValueLength = functionValueLength;
    }

    public String getDanWei() {
        return danWei;
    }

    public void setDanWei(String danWei) {
        this.danWei = danWei;
    }

    public String getUserRight() {
        return userRight;
    }

    public void setUserRight(String userRight) {
        this.userRight = userRight;
    }

    public String getFuntionDesc() {
        return funtionDesc;
    }

    public void setFuntionDesc(String funtionDesc) {
        this.funtionDesc = funtionDesc;
    }


}
