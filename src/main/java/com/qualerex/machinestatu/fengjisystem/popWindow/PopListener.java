/*
 * Callback pair that reports a chosen text and a chosen position.
 */
package com.qualerex.machinestatu.fengjisystem.popWindow;

public interface PopListener {
    void chioceText(String text);
    void chioceTextPosition(int pos);
}
