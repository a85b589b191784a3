/*
 * Stand-in for DialogUI's listener (com.dou361.dialogui), which no package registry serves; own
 * code written from ControlTabPagerListViewAdapter's use.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {
    public abstract void onPositive();

    public abstract void onNegative();

    /**
     * Gets both inputs when OK is pressed, before onPositive.
     */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
