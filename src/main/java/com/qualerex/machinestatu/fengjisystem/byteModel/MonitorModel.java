/*
 * Carries one monitoring parameter as a plain bean. Every constructor except the no-argument one
 * copies the same six fields, and the value string is set separately. The constructors differ only
 * in which inherited setters they call afterward: setDevType, setRedAdmin, both or neither. The
 * no-argument constructor leaves every field unset so it can be filled through setters.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

public class MonitorModel extends BaseModel {
    private String functionID;
    private String functionName;
    private int functionValueLength;
    private String danWei;
    private String userRight;
    private String funtionDesc;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Declared after its accessors and never assigned by any constructor, so it stays null until
     * setValue is called.
     */
    private String value;

    public MonitorModel() {
    }

    /**
     * Copies only the six fields declared here and leaves the inherited device type and flag
     * untouched.
     */
    public MonitorModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
    }

    public MonitorModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setDevType(DevType);
    }

    /**
     * Copies the same six fields, then passes the boolean to setRedAdmin; no device type is set.
     */
    public MonitorModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, boolean IsRedAdmin) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setRedAdmin(IsRedAdmin);
    }

    /**
     * Sets both inherited values after the six fields, the flag first and then the device type.
     */
    public MonitorModel(String functionID, String functionName, int functionValueLength, String danWei, String userRight, String funtionDesc, boolean IsRedAdmin, String DevType) {
        this.functionID = functionID;
        this.functionName = functionName;
        this.functionValueLength = functionValueLength;
        this.danWei = danWei;
        this.userRight = userRight;
        this.funtionDesc = funtionDesc;
        this.setRedAdmin(IsRedAdmin);
        this.setDevType(DevType);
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

    /**
     * Performs no validation, so any int, including zero or a negative number, is stored as given.
     */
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
