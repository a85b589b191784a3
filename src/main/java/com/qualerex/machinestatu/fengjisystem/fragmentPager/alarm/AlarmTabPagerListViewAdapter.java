/*
 * Each row's check box adds or removes its model in map under its position, and getCheckedItem
 * returns that same map. Clicks made after a caller has taken the map therefore still change what
 * the caller holds, until cancelSelect swaps in a new one. Toggling an enable item writes "1" or
 * "0" into the model itself and checks its row.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alarm rows: a check box, the name, the state (statue 1 alarm, 0 normal, else unknown) and, for
 * the 02xx enable items, the on/off value that a set sends. map holds the checked rows by position.
 */
public class AlarmTabPagerListViewAdapter extends BaseAdapter {
    private List<AlarmModel> list;
    private Activity activity;
    /**
     * Keyed by list position; setList does not clear it.
     */
    private Map<Integer, AlarmModel> map = new HashMap<>();

    public AlarmTabPagerListViewAdapter(List<AlarmModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public List<AlarmModel> getList() {
        return list;
    }

    public void setList(List<AlarmModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.control_pager_item_layout, null);
            // Hidden once at inflation; recycled views keep it hidden.
            convertView.findViewById(R.id.ll_dbSet).setVisibility(View.GONE);
        }
        final AlarmModel model = list.get(position);
        CheckBox cbDo = convertView.findViewById(R.id.cb_do);
        // Recycled views carry another row's state, so the check state and both click listeners
        // are set again for every position.
        cbDo.setChecked(map.containsKey(position));
        cbDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    map.put(position, model);
                } else {
                    map.remove(position);
                }
            }
        });
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(model.getFunctionName());
        String state = model.getStatue() == 1 ? "alarm" : model.getStatue() == 0 ? "normal" : "unknown";
        ((TextView) convertView.findViewById(R.id.tv_danwei)).setText(state);
        ToggleButton tbSetting = convertView.findViewById(R.id.tb_setting);
        if (model.getFunctionID().startsWith("02")) {
            tbSetting.setVisibility(View.VISIBLE);
            // Only the value "1" shows on; "0", null or anything else shows off.
            tbSetting.setChecked("1".equals(model.getValue()));
            tbSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching an enable item marks its row for the next set.
                    model.setValue(((ToggleButton) v).isChecked() ? "1" : "0");
                    map.put(position, model);
                    // Redraws so the row's check box shows it is now checked.
                    notifyDataSetChanged();
                }
            });
        } else {
            // Hidden for other rows, since the recycled view may have shown it.
            tbSetting.setVisibility(View.GONE);
        }
        return convertView;
    }

    public Map<Integer, AlarmModel> getCheckedItem() {
        return map;
    }

    /**
     * Checks every row that is not flagged red-admin.
     */
    public void selectAll() {
        // Adds to what is already checked, so red-admin rows checked by hand stay checked.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isRedAdmin()) {
                map.put(i, list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Starts a new map, so a map already handed out keeps its entries.
     */
    public void cancelSelect() {
        map = new HashMap<>();
        notifyDataSetChanged();
    }
}
