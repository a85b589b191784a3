package com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * AlarmListActivityFragment 的子fragment的基类
 */
public class AlarmBaseChildFragment extends Fragment {
    /**
     * Base for the child fragments of the alarm list; mUserName is read from the host activity, so
     * the host must be a MenuFragmentActivity or the cast fails.
     */
    public String mUserName;
    public boolean isVisible;
    public volatile boolean isQueryTingNow = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mUserName = ((MenuFragmentActivity) getActivity()).userName;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible mirrors the user-visible hint so subclasses can tell whether their page is
        // currently shown.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * A null or empty selection only shows a toast; otherwise it raises isQueryTingNow and clears
     * it after 6000 ms, so a repeated call within that window does not start a second timer.
     * Returns false for a null or empty selection, which is then not sent.
     */
    public boolean checkSelect(Map<Integer, AlarmModel> checkedSetting) {
        if (checkedSetting == null) {
            showToast("Please check the parameters first");
        } else {
            int size = checkedSetting.size();
            if (size == 0) {
                showToast("Please check the parameters first");
            } else {
                if (!isQueryTingNow) {
                    isQueryTingNow=true;
                    final Timer timer = new Timer();
                    // 6秒后复位查询状态
                    TimerTask timerTask = new TimerTask()   {
                        @Override
                        public void run() {
                            // Runs on the Timer thread, not the UI thread; the flag is
                            // volatile, so the UI thread sees this reset at once. The timer then
                            // ends its thread.
                            if (isQueryTingNow) {
                                isQueryTingNow = false;
                            }
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 6000);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 把重要的参数单独展示出来
     * 可重写
     */
    public Map<Integer, AlarmModel> read(List<AlarmModel> adapterList, Map<Integer, AlarmModel> checkedRead, String userName, List<AlarmModel> recivedData) {
        // The default returns checkedRead unchanged; subclasses override it to build their own
        // selection.
        return checkedRead;
    }

    private Toast toast;

    /**
     * 短时间展示Toast信息
     *
     * @param text 要展示的文字
     */
    public void showToast(String text) {
        // Reusing one Toast replaces the current text instead of stacking a queue of toasts.
        if (toast != null) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
