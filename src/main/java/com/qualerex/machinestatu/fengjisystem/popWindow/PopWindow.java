/*
 * Each showPopWindow call builds a new ListView and PopupWindow, keeps the latest in popupWindow
 * and shows it below the anchor. An item click closes it and then calls chioceText and
 * chioceTextPosition on the PopListener, in that order.
 */
package com.qualerex.machinestatu.fengjisystem.popWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under an anchor view; a pick reports the text and its position, then closes.
 */
public class PopWindow {
    private Activity activity;
    private PopListener popListener;
    private PopupWindow popupWindow;

    public PopWindow(Activity activity, PopListener popListener) {
        this.activity = activity;
        this.popListener = popListener;
    }

    public PopWindow(Activity activity, PopListener popListener, String title) {
        this(activity, popListener);
    }

    /**
     * With cancelable false only a pick closes the list; true lets a touch outside or back close it.
     */
    public void showPopWindow(View anchor, final List<String> list, boolean cancelable) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, list));
        // The fourth argument makes the popup focusable, which is how the back key reaches it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        popupWindow.setOutsideTouchable(cancelable);
        // Older Android versions close a popup on outside touch only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callbacks. If a listener opens another popup, popupWindow
                // then points at the new one, which a later dismiss would close.
                popupWindow.dismiss();
                popListener.chioceText(list.get(position));
                popListener.chioceTextPosition(position);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Offers the numbers 0 to count - 1.
     */
    public void showSelectValuePopWindow(View anchor, int count) {
        List<String> values = new ArrayList<>();
        // A count of 0 or less shows an empty list.
        for (int i = 0; i < count; i++) {
            values.add(String.valueOf(i));
        }
        showPopWindow(anchor, values, true);
    }
}
