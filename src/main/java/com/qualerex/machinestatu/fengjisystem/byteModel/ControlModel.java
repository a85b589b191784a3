/*
 * Holds one configurable parameter: its ID, name, value length, unit, required right, description
 * and current value, while BaseModel keeps the red flag, device tag and default value. Every
 * constructor with arguments fills the same six fields and differs only in whether it also sets
 * value, the red flag or the device tag. Anything left unset stays null, false or BaseModel's
 * empty tag. isDefultChange compares value with the BaseModel default, so setDefultValue must be
 * called before it can ever report a change.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

import android.text.TextUtils;
import android.util.Log;

public class ControlModel extends BaseModel {
    private String functionID; //参数ID
    private String functionName;//参数名称
    private int functionValueLength;//参数值长度
    private String danWei;//单位
    private String userRight;//权限
    private String funtionDesc;//描述
    private String value; //参数值

    private boolean isDefultChange=false;

    public ControlModel() {
    }

    /**
     * Leaves value null, so isDefultChange returns false until setValue supplies a non-empty
     * string.
     */
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
    }

    /**
     * Sets only the device tag through BaseModel; value stays null and the red flag stays false.
     */
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setDevType(DevType);
    }

    /**
     * Java picks this overload when the seventh and eighth arguments are both strings. For
     * example, ("0301", "Gain", 1, "dB", "admin", "", "20", "L700") stores "20" as value and
     * "L700" as the tag. A boolean in eighth place selects the red-flag overload instead.
     */
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, String value, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.value = value;
        this.setDevType(DevType);
    }

    /**
     * Sets value and the red flag but leaves the tag at BaseModel's empty string.
     */
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, String value, boolean isRedAdmin) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.value = value;
        this.setRedAdmin(isRedAdmin);
    }

    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, String value, boolean isRedAdmin, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.value = value;
        this.setRedAdmin(isRedAdmin);
        this.setDevType(DevType);
    }

    /**
     * Takes the boolean in seventh place, so value stays null. Passing a string in that position
     * selects one of the value-taking overloads instead.
     */
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, boolean isRedAdmin) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setRedAdmin(isRedAdmin);
    }
    public ControlModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, boolean isRedAdmin, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setRedAdmin(isRedAdmin);
        this.setDevType(DevType);

    }

    /**
     * Returns true only when both the default and the current value are non-empty and differ. With
     * default "10", a value of "12" gives true and "10" gives false. A null or empty default or
     * value logs a message and returns false.
     */
    public boolean isDefultChange() {
        boolean changed=false;
        if (TextUtils.isEmpty(getDefultValue())){
            Log.d("TAG", "isDefultChange: getDefultValue==null");
        }else{
            if (TextUtils.isEmpty(getValue())){
                Log.d("TAG", "isDefultChange: getValue==null");
            }else{
                // The comparison is exact text, so "10.0" against a default of "10" counts as
                // changed even though the numbers are equal.
                changed=!getValue().equals(getDefultValue());
            }
        }
        return changed;
    }

    public void setDefultChange(boolean defultChange) {
        isDefultChange = defultChange;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
