/*
 * Holds three properties shared by subclasses such as ControlModel: a red flag, a device tag and a
 * default value, each with a plain getter and setter.
 */
package com.qualerex.machinestatu.fengjisystem.byteModel;

public class BaseModel {
    private boolean IsRedAdmin=false;   //是否为红色；
    private String DevType=""; //设备类型；
    /**
     * Stays null until set, and ControlModel.isDefultChange reports no change while it is null or
     * empty.
     */
    private String defultValue; //默认值；


    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public boolean isRedAdmin() {
        return IsRedAdmin;
    }

    public void setRedAdmin(boolean redAdmin) {
        IsRedAdmin = redAdmin;
    }

    public String getDefultValue() {
        return defultValue;
    }

    public void setDefultValue(String defultValue) {
        this.defultValue = defultValue;
    }
}
