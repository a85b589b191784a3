/*
 * Fills a ListView of device control settings, one ControlModel per row, and records which rows
 * are marked for sending. getView gives each row one of three forms: a setting value that opens a
 * picker or an input dialog when tapped, an on/off toggle when the unit is "1/0", or a plain unit
 * label. It also greys out rows that the current user type may not change, unless the device is
 * UL2100. The pickers and the toggle write the new value into the model, then add or remove that
 * row in a shared map keyed by list position, which getCheckedItem returns. selectAll and
 * cancelSelect fill or replace that map, and isSelectAll stops edits from unmarking rows while
 * everything is selected.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.popWindow.PopListener;
import com.qualerex.machinestatu.fengjisystem.popWindow.PopWindow;
import com.qualerex.machinestatu.fengjisystem.utils.ItegerUtil;
import com.qualerex.machinestatu.fengjisystem.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlTabPagerListViewAdapter extends BaseAdapter {
    private static final String TAG = ControlTabPagerListViewAdapter.class.getSimpleName();
    /**
     * The adapter indexes this list by position, and the keys of map and positionList are those
     * indexes, so setList leaves existing keys pointing at whatever models sit at the same
     * positions in the new list.
     */
    private List<ControlModel> list;
    private Activity activity;
    /**
     * Rows marked for sending, keyed by list position with the model itself as the value;
     * jugeCheckBox reads it to draw each row's check box.
     */
    private Map<Integer, ControlModel> map = new HashMap<>();
    /**
     * Positions whose toggle was last switched on, with key and value equal; jugeTogoButton uses
     * it when a recycled row is drawn.
     */
    private Map<Integer, Integer> positionList = new HashMap<>();
    /**
     * getView matches its text from index 1 onward against each model's user rights, so for
     * devices other than UL2100 it must hold at least one character, because substring(1, 0) on an
     * empty string throws.
     */
    private String type = "";
    private String devType = "";
    /**
     * Set by selectAll and cleared by cancelSelect; while it is set, an edit that brings a row
     * back to its default leaves the row in map.
     */
    private boolean isSelectAll = false;
    /**
     * Each click replaces these with a new window, so they always refer to the picker opened most
     * recently.
     */
    private PopWindow popupWindow;
    private PopWindow selectValuePop;
    /**
     * Labels for the L900 Band picker. showArrayData parses the text before "M" and multiplies it
     * by ten, so "942.5MHz" is stored as 9425, which getView later shows as 942.5 again.
     */
    String[] seriesArray = {"942.5MHz", "945MHz", "947.5MHz"};
    String[] seriesArray1 = {"2137.5MHz", "2140MHz", "2142.5MHz"};
    /**
     * Text before "-" is parsed; "Day" choices are stored as hours (3-Day becomes 72, 1-Day 24),
     * "Hours" choices as they are.
     */
    String[] setisoRestarttime = {"1-Hours", "12-Hours", "24-Hours", "1-Day", "2-Day", "3-Day", "4-Day", "5-Day", "6-Day", "7-Day"};

    /**
     * Keeps the caller's list by reference, so the values set by the pickers and the toggle change
     * the caller's models.
     */
    public ControlTabPagerListViewAdapter(List<ControlModel> list, Activity activity, String type, String devType) {
        this.list = list;
        this.activity = activity;
        this.type = type;
        this.devType = devType;
    }

    public List<ControlModel> getList() {
        return list;
    }

    public void setList(List<ControlModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Clears every model's saved default. The next edit of a row then records that row's current
     * value as its new default.
     */
    public void setOldCheck(String oldCheck) {
        for (ControlModel model : list) {
            model.setDefultValue("");
        }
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.control_pager_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The check box state must come from map every time; otherwise a recycled view would keep
        // the tick of the row it last showed.
        jugeCheckBox(position, viewHolder);
        // Click handlers and pickers read the position from these tags, so they act on the row the
        // view shows now.
        viewHolder.dbSet.setTag(position);
        viewHolder.tv_set.setTag(position);
        final ControlModel model = list.get(position);

        // 如果权限不够，就禁用该项
        if (!"UL2100".equals(devType)) {
            // The first character of type is dropped before matching. Rows are enabled only when
            // the rights contain the rest and the model is not a red-admin row. For UL2100 this
            // block is skipped and the enabled state is not set here.
            if (model.getUserRight().contains(type.substring(1, type.length())) && !model.isRedAdmin()) {
                viewHolder.tvTitle.setBackgroundColor(activity.getResources().getColor(R.color.bg_white));
                viewHolder.tbSetting.setEnabled(true);
                viewHolder.cbDo.setEnabled(true);
                viewHolder.dbSet.setEnabled(true);
            } else {
                viewHolder.tvTitle.setBackgroundColor(activity.getResources().getColor(R.color.radio_button_bg_selected));
                viewHolder.tbSetting.setEnabled(false);
                viewHolder.cbDo.setEnabled(false);
                viewHolder.dbSet.setEnabled(false);
            }
        }
        // Descriptions containing either marker are settable values: they get the tappable dbSet
        // area and have no unit label or toggle.
        if (model.getFuntionDesc().contains("设定") || model.getFuntionDesc().contains("设置")) {
            // The frequency and Band values are stored in tenths: a stored "21400" is shown as
            // 2140.0 followed by the unit.
            if ("DL Center Frequency".equalsIgnoreCase(model.getFunctionName()) && !TextUtils.isEmpty(model.getValue())) {
                double v = Double.valueOf(model.getValue()) / 10;
                viewHolder.tv_set.setText(v + " " + model.getDanWei());
            } else if ("Band".equalsIgnoreCase(model.getFunctionName()) && !TextUtils.isEmpty(model.getValue())) {
                double v = Double.valueOf(model.getValue()) / 10;
                viewHolder.tv_set.setText(v + " " + model.getDanWei());
            } else if ("Band Width".equalsIgnoreCase(model.getFunctionName()) && !TextUtils.isEmpty(model.getValue())) {
                double v;
                // A stored 2 is shown as 10, and any other number as 5.
                if (Double.valueOf(model.getValue()) == 2) {  //10MHZ
                    v = 10D;
                } else {//5MHZ
                    v = 5D;
                }
                viewHolder.tv_set.setText(v + " " + model.getDanWei());
            } else if ("Isolation Check Time".equalsIgnoreCase(model.getFunctionName()) && !TextUtils.isEmpty(model.getValue())) {
                double v = Double.valueOf(model.getValue());
                // Values are hours. Anything over 24 is shown in days, so 72 becomes "3.0 Day",
                // while exactly 24 stays "24.0 Hours".
                if (v > 24) {
                    viewHolder.tv_set.setText(v / 24D + " Day");
                } else {
                    viewHolder.tv_set.setText(v + " Hours");
                }
            } else {
                viewHolder.tv_set.setText(model.getValue() + " " + model.getDanWei());
            }
            viewHolder.dbSet.setVisibility(View.VISIBLE);
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.dbSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    final String title_name = finalViewHolder.tvTitle.getText().toString();
                    final int clickPosition = (int) finalViewHolder.dbSet.getTag();
                    final ControlModel controlModel = list.get(clickPosition);
                    // The first edit of a row records its current value as the default. The picker
                    // callbacks compare against this default to decide whether the row stays
                    // marked.
                    if (TextUtils.isEmpty(list.get(clickPosition).getDefultValue())) {
                        list.get(clickPosition).setDefultValue(list.get(clickPosition).getValue());
                    }
                    // Matching uses the title text, and "Band" also matches "Band Width", which
                    // gets no frequency choices. For devices other than L900, or UL2100 for the
                    // center frequency, a click does nothing.
                    if (title_name.contains("Band")) {
                        if ("L900".equalsIgnoreCase(controlModel.getDevType()) && !title_name.contains("Width")) {
                            showArrayData(seriesArray, finalViewHolder.tv_set, model, true, true);
                        }
                    } else if ("DL Center Frequency".equalsIgnoreCase(title_name)) {
                        if ("UL2100".equalsIgnoreCase(controlModel.getDevType())) {
                            showArrayData(seriesArray1, finalViewHolder.tv_set, model, true, true);
                        }
                    } else if ("Isolation Check Time".equalsIgnoreCase(title_name)) {
                        showisorestartData(setisoRestarttime, finalViewHolder.tv_set, model, true, true);
                    } else if ("TEMP LIMIT".equalsIgnoreCase(title_name)) {
                        DialogUIUtils.showAlert(activity,
                                title_name,
                                activity.getResources().getString(R.string.set_input),
                                null,
                                activity.getResources().getString(R.string.set_input),
                                activity.getResources().getString(R.string.bt_ok),
                                activity.getResources().getString(R.string.bt_calcel),
                                false, true, true, new DialogUIListener() {
                                    @Override
                                    public void onPositive() {
                                    }

                                    @Override
                                    public void onNegative() {
                                    }

                                    @Override
                                    public void onGetInput(CharSequence input1, CharSequence input2) {
                                        super.onGetInput(input1, input2);
                                        // input2 is the dialog's second field. It must be numeric
                                        // and whole, then within the range for the value's byte
                                        // length (0–255 for one byte, 0–65535 for two), and
                                        // finally within 0–100. A one-byte entry of 150 passes the
                                        // first range check but is rejected by the 100 limit. This
                                        // path updates the model but not map.
                                        int leng = list.get(position).getFunctionValueLength();
                                        if (!ItegerUtil.isNumber(input2.toString())) {
                                            ToastUtil.toastShow(activity.getResources().getString(R.string.text_true_input), activity);
                                        } else if (ItegerUtil.isDouble(input2.toString())) {
                                            ToastUtil.toastShow(activity.getResources().getString(R.string.text_true_input_int), activity);
                                        } else {
                                            long input = Long.parseLong(input2.toString());
                                            if (leng == 1) {
                                                if (input > 255 || input < 0) {
                                                    ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "255", activity);
                                                    return;
                                                }
                                            } else if (leng == 2) {
                                                if (input > 65535 || input < 0) {
                                                    ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "65535", activity);
                                                    return;
                                                }
                                            }
                                            int intInput = Integer.parseInt(input2.toString());
                                            if (intInput <= 100 && intInput >= 0) {
                                                ControlModel controlModel = list.get(clickPosition);
                                                finalViewHolder.tv_set.setText(input2 + " " + controlModel.getDanWei());
                                                controlModel.setValue(input2.toString());
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "100", activity);
                                            }
                                        }
                                    }
                                }).show();
                    } else {
                        // The count passed to the value picker depends on the function name: 32
                        // for the MGC ATT and plain ATT names, 8 for the AGC Level names, and 11
                        // for everything else that gets here.
                        int count = 11;
                        if ("UL MGC ATT".equalsIgnoreCase(controlModel.getFunctionName()) | "DL MGC ATT".equalsIgnoreCase(controlModel.getFunctionName())) {
                            count = 32;
                        } else if ("UL AGC Level".equalsIgnoreCase(controlModel.getFunctionName()) | "DL AGC Level".equalsIgnoreCase(controlModel.getFunctionName())) {
                            count = 8;
                        } else if ("DL Auto ShutDown".equalsIgnoreCase(controlModel.getFunctionName()) | "UL Auto ShutDown".equalsIgnoreCase(controlModel.getFunctionName())) {
                            count = 11;
                        } else if ("UL ATT".equalsIgnoreCase(controlModel.getFunctionName()) | "DL ATT".equalsIgnoreCase(controlModel.getFunctionName()) | "UL ATT1".equalsIgnoreCase(controlModel.getFunctionName()) | "DL ATT1".equalsIgnoreCase(controlModel.getFunctionName()) | "UL ATT2".equalsIgnoreCase(controlModel.getFunctionName()) | "DL ATT2".equalsIgnoreCase(controlModel.getFunctionName())) {
                            count = 32;
                        } else if ("Isolation Check Time".equalsIgnoreCase(controlModel.getFunctionName())) {
                            count = 25;
                        }
                        showPop(finalViewHolder.dbSet, list.get(clickPosition), clickPosition, finalViewHolder.tv_set, count);
                    }
                }
            });
            viewHolder.tvDanwei.setVisibility(View.GONE);
            viewHolder.tbSetting.setVisibility(View.GONE);
        } else {
            // Non-setting rows show either a toggle (unit "1/0") or a read-only unit label.
            viewHolder.dbSet.setVisibility(View.GONE);
            if (model.getDanWei().equals("1/0")) {
                jugeTogoButton(position, viewHolder);
                viewHolder.tvDanwei.setVisibility(View.GONE);
                viewHolder.tbSetting.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDanwei.setText(model.getDanWei());
                viewHolder.tvDanwei.setVisibility(View.VISIBLE);
                viewHolder.tbSetting.setVisibility(View.GONE);
            }
        }
        // For toggle rows this runs after jugeTogoButton, so a non-null model value decides the
        // checked state ("0" off, any other value on). positionList decides only when the value is
        // null.
        if (model.getDanWei().equals("1/0")) {
            if (model.getValue() != null) {
                if (model.getValue().equals("0")) {
                    viewHolder.tbSetting.setChecked(false);
                } else {
                    viewHolder.tbSetting.setChecked(true);
                }
            }
        } else {
            // With no value, only the unit is shown. For setting rows this label is hidden anyway,
            // so the text only matters for plain rows.
            if (TextUtils.isEmpty(model.getValue())) {
                viewHolder.tvDanwei.setText(model.getDanWei());
            } else {
                viewHolder.tvDanwei.setText(model.getValue() + " " + model.getDanWei());
            }
        }
        viewHolder.tvTitle.setText(model.getFunctionName());
        // Listeners are bound again on every call so that they capture this row's position rather
        // than the one a recycled holder last showed.
        setCheckBoxListener(position, viewHolder);
        setTogoButtonListener(position, viewHolder);
        return convertView;
    }

    /**
     * 选项带有参数的pop
     * 设置band设置的值
     */
    private void showArrayData(String[] stringArray, final TextView currentTextView, final ControlModel model, boolean isCancelble, final boolean isFix) {
        // The chosen label is shown as it is. The number before the first "M" is stored as an int,
        // multiplied by ten when isFix is set, so "2140MHz" is stored as 21400. The row is then
        // marked when it has no recorded default or when isDefultChange() reports true; otherwise
        // it is unmarked, unless select-all is on.
        popupWindow = new PopWindow(activity, new PopListener() {
            @Override
            public void chioceText(String text) {
                currentTextView.setText(text);
                String value = text.substring(0, text.indexOf("M"));
                double readValue;
                if (isFix) {
                    readValue = (Double.valueOf(value)) * 10;
                } else {
                    readValue = (Double.valueOf(value));
                }
                int readIntValue = (int) readValue;
                model.setValue(readIntValue + "");
                int position = (int) currentTextView.getTag();
                if (TextUtils.isEmpty(list.get(position).getDefultValue())) {
                    map.put(position, list.get(position));
                    notifyDataSetChanged();
                } else if (list.get(position).isDefultChange()) {
                    map.put(position, list.get(position));
                    notifyDataSetChanged();
                } else {
                    if (!isSelectAll) {
                        map.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void chioceTextPosition(int position) {
            }
        });
        popupWindow.showPopWindow(currentTextView, Arrays.asList(stringArray), isCancelble);
    }

    /**
     * 选项带有参数的pop
     * 设置隔离检测时间的值
     */
    private void showisorestartData(String[] stringArray, final TextView currentTextView, final ControlModel model, boolean isCancelble, final boolean isFix) {
        popupWindow = new PopWindow(activity, new PopListener() {
            @Override
            public void chioceText(String text) {
                currentTextView.setText(text);
                // The text before "-" must be numeric and is truncated to an int after the day
                // conversion. Marking follows the same three cases as showArrayData.
                double readValue = (Double.valueOf(text.substring(0, text.indexOf("-"))));
                if (text.endsWith("Day")) {
                    readValue = readValue * 24;
                }
                int readIntValue = (int) readValue;
                model.setValue(readIntValue + "");
                int position = (int) currentTextView.getTag();
                if (TextUtils.isEmpty(list.get(position).getDefultValue())) {
                    map.put(position, list.get(position));
                    notifyDataSetChanged();
                } else if (list.get(position).isDefultChange()) {
                    map.put(position, list.get(position));
                    notifyDataSetChanged();
                } else {
                    if (!isSelectAll) {
                        map.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void chioceTextPosition(int position) {
            }
        });
        popupWindow.showPopWindow(currentTextView, Arrays.asList(stringArray), isCancelble);
    }

    //点击设置项显示的选值pop
    private void showPop(View view, final ControlModel model1, final int modelPosition, final TextView finalViewHolder, int count) {
        // The picked text is parsed as a double and truncated to an int string, so "12.0" becomes
        // "12". When the description contains the local-oscillator marker, the value is shown and
        // stored without touching map. Other settings are checked against their byte-length range,
        // shown with a fixed " dB" suffix, stored, and then marked or unmarked by the same rules
        // as the other pickers.
        selectValuePop = new PopWindow(activity, new PopListener() {

            @Override
            public void chioceText(String text) {
                // Byte length of the setting's value: 1 allows 0–255, 2 allows 0–65535, and other
                // lengths are not range-checked in the branch for other settings.
                int leng = list.get(modelPosition).getFunctionValueLength();
                double number = Double.valueOf(text);
                String numText = (int) number + "";
                Log.d(TAG, "chioceText: 转换" + numText);
                if (!ItegerUtil.isNumber(numText)) {
                    ToastUtil.toastShow(activity.getResources().getString(R.string.text_true_input), activity);
                } else {
                    if (list.get(modelPosition).getFuntionDesc().contains("本振频点")) {//判断是不是本振设置
                        if (ItegerUtil.isDouble(numText)) {
                            String substring = numText.substring(numText.indexOf(".") + 1);

                            if (substring.length() > 1) {
                                ToastUtil.toastShow("The number of digits after the decimal point can not exceed 2 digits", activity);
                            } else {
                                if (!substring.equalsIgnoreCase("0")) {
                                    long input = (long) (Double.parseDouble(numText) * 10);
                                    if (leng == 1) {
                                        if (input > 255 || input < 0) {
                                            ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "255", activity);
                                            return;
                                        }
                                    } else if (leng == 2) {
                                        if (input > 65535 || input < 0) {
                                            ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "65535", activity);
                                            return;
                                        }
                                    } else if (leng == 4) {
                                        if (input > 4294967296L || input < 0) {
                                            ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "65535", activity);
                                            return;
                                        }
                                    }
                                    String value = String.valueOf(input);
                                    model1.setValue(value);
                                    finalViewHolder.setText(value + " " + model1.getDanWei());
                                    LogManager.e(TAG, value);
                                } else {
                                    model1.setValue(numText);
                                }
                            }
                        } else {
                            finalViewHolder.setText(numText + " " + model1.getDanWei());//设置显示的值
                            model1.setValue(numText);
                        }
                    } else {
                        if (ItegerUtil.isDouble(numText)) {
                            ToastUtil.toastShow(activity.getResources().getString(R.string.text_true_input_int), activity);
                        } else {
                            long input = Long.parseLong(numText);
                            if (leng == 1) {
                                if (input > 255 || input < 0) {
                                    ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "255", activity);
                                    return;
                                }
                            } else if (leng == 2) {
                                if (input > 65535 || input < 0) {
                                    ToastUtil.toastShow(activity.getResources().getString(R.string.value_true_input) + "65535", activity);
                                    return;
                                }
                            }

                            // The display uses the picked text as it came, with a dB suffix
                            // whatever the model's unit is, while the model stores the truncated
                            // number.
                            finalViewHolder.setText(text + " dB");//设置显示的值
                            model1.setValue(numText);
                            // The position comes from the tv_set tag set in getView, not from
                            // modelPosition.
                            int position = (int) finalViewHolder.getTag();
                            if (TextUtils.isEmpty(list.get(position).getDefultValue())) {
                                map.put(position, list.get(position));
                                notifyDataSetChanged();
                            } else if (list.get(position).isDefultChange()) {
                                map.put(position, list.get(position));
                                notifyDataSetChanged();
                            } else {
                                if (!isSelectAll) {
                                    map.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void chioceTextPosition(int position) {
            }
        }, "");
        // The window is anchored to the tapped dbSet area, with the count chosen in getView.
        selectValuePop.showSelectValuePopWindow(view, count);
    }

    /**
     * The first click records the current value as the default, or "0" if there is none. Each
     * click then stores "1" or "0" and updates positionList. The row stays marked when
     * isDefultChange() reports true; otherwise it is unmarked, unless select-all is on.
     */
    private void setTogoButtonListener(final int position, ViewHolder viewHolder) {
        viewHolder.tbSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(list.get(position).getDefultValue())) {
                    if (TextUtils.isEmpty(list.get(position).getValue())) {
                        list.get(position).setDefultValue("0");
                    } else {
                        list.get(position).setDefultValue(list.get(position).getValue());
                    }
                }
                ToggleButton tgBtn = (ToggleButton) v;
                if (tgBtn.isChecked()) {
                    positionList.put(position, position);
                    list.get(position).setValue("1");
                } else {
                    positionList.remove(position);
                    list.get(position).setValue("0");
                }
                if (list.get(position).getDefultValue() == null) {
                    map.put(position, list.get(position));
                } else {
                    if (list.get(position).isDefultChange()) {
                        map.put(position, list.get(position));
                    } else {
                        if (!isSelectAll) {
                            map.remove(position);
                        }
                    }
                }
                // The list is redrawn so that the row's check box picks up the change to map.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A manual tick adds or removes the row directly, even in select-all mode. No redraw is needed
     * because the check box already shows its new state.
     */
    private void setCheckBoxListener(final int position, ViewHolder viewHolder) {
        viewHolder.cbDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    map.put(position, list.get(position));
                } else {
                    map.remove(position);
                }
            }
        });
    }

    //Togo Button最初的值判断
    private void jugeTogoButton(int position, ViewHolder viewHolder) {
        // Only sets a starting state; getView then overrides it whenever the model has a value.
        if (positionList.containsKey(position)) {
            viewHolder.tbSetting.setChecked(true);
        } else {
            viewHolder.tbSetting.setChecked(false);
        }
    }

    //初始化判断
    private void jugeCheckBox(int position, ViewHolder viewHolder) {
        // A row is ticked only when its position has an entry in map, and an empty map unticks
        // every row.
        if (map.size() > 0) {
            if (map.get(position) != null) {
                viewHolder.cbDo.setChecked(true);
            } else {
                viewHolder.cbDo.setChecked(false);
            }
        } else {
            viewHolder.cbDo.setChecked(false);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching ViewBinder,
     * once per inflated row; getView then keeps the holder in the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.cb_do)
        CheckBox cbDo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tb_setting)
        ToggleButton tbSetting;
        @Bind(R.id.ll_dbSet)
        LinearLayout dbSet;
        @Bind(R.id.tv_danwei)
        TextView tvDanwei;
        @Bind(R.id.tv_set)
        TextView tv_set;
        @Bind(R.id.rl_titlebar)
        RelativeLayout rl_titleBar;
        @Bind(R.id.tv_titlebar)
        TextView tv_titleBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Returns the live map. cancelSelect replaces it with a new one, so a reference taken earlier
     * keeps the old entries.
     */
    public Map<Integer, ControlModel> getCheckedItem() {
        return map;
    }

    /**
     * 选择全选
     */
    public void selectAll() {
        // Adds every row that is not a red-admin row to whatever is already marked; red-admin rows
        // stay as they were.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isRedAdmin()) {
                map.put(i, list.get(i));
            }
        }
        isSelectAll = true;
        notifyDataSetChanged();
    }

    public void cancelSelect() {
        // Replaces the map instead of clearing it, and leaves positionList alone, so toggle states
        // remain after the selection is cancelled.
        map = new HashMap<>();
        isSelectAll = false;
        notifyDataSetChanged();
    }
}
