package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for control tab pages: tracks whether this page is the pager's current tab and keeps one
 * pending-query flag that clears itself after a timeout.
 */
public class BaseChildFragment extends Fragment{
	private Toast toast;
	public volatile boolean isQueryTingNow = false;
	public boolean isVisible;
	private Timer timer;

	/***
	 * 每次fragmentPager切换页面时，会调用该方法，用来确定当前Fragmengt是否在前台可见（true：在前台，false：不再）
	 * <p/>
	 * 而这里的 “在前台可见” 不是指的真正意义上的 fragment 在前天可见（fragment.isVisible()），这里指的是
	 * 当前fragmentPager布局中的某个fragment是否在前台显示的效果
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Follows the pager's hint, not Fragment.isVisible(), so a page kept alive off-screen
		// reports false.
		if (getUserVisibleHint()) {
			isVisible = true;
		}else {
			isVisible = false;
		}

	}

	/**
	 * 查询完成之后执行该方法
	 */
	public void queryOver(){
		isQueryTingNow =false;
		// Ends this query's timer, so its thread stops and it cannot clear a later query's flag.
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * 对查询是否重复进行查询
	 */
	public boolean checkSelect(Map<Integer,ControlModel> mMap){
		//防止重复查询
		if (mMap==null){
			// 点击读取或者设置，只能提示用户选择具体查询参数
			showToast("Please check the parameters first");
			return false;
		}else {
			int i = mMap.size();
			if (i==0){
				showToast("Please check the parameters first");
				return false;
			}
			// A second click while a query is pending starts no new timer, but callers still go on
			// to send, since a set's reply never clears the flag.
			if (!isQueryTingNow){
				isQueryTingNow =true;

				// Runs on a background thread, so isQueryTingNow is cleared off the main thread; a
				// new Timer is created per query and cancelled by queryOver.
				timer = new Timer();
				TimerTask task = new TimerTask() {//任务
					@Override
					public void run() {
						if (isQueryTingNow){
							queryOver();
						}
					}
				};
				// If no reply arrives, the pending flag clears after 6000 ms so the user can query
				// again.
				timer.schedule(task, 6000);//设定6秒时间，执行任务
			}
		}
		return true;
	}

	public void showToast(String strInfo){

		// Reusing one Toast replaces the previous message instead of queuing several.
		if (toast != null) {
			toast.setText(strInfo);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		} else {
			toast = Toast.makeText(getActivity(), strInfo, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
