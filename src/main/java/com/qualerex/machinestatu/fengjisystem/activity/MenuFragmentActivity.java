/*
 * Runs the main three-page screen (control, monitor, alarm) for a connected device, with a side
 * drawer that leads to device-info and about screens. onCreate reads the device name and sets up
 * the drawer toggle. initData then starts and binds MsgService and builds the pager, and initEvent
 * keeps the bottom radio buttons in step with the pager. Once the service connects, a
 * MyOnProgressListener is installed; its callbacks post messages to the weakly referencing
 * MyHandler, which shows toasts or passes frames to parseData. parseData checks the type and
 * status bytes of each reply and rebroadcasts successful reads locally under the action
 * Detail_ReceiveMainFragment.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.base.BaseActionBarActivity;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm.AlarmFragment;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlFragment;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.monitor.MonitorFragment;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DataZhuanYiUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DateByteChang;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.ResponErrorUtil;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.StringUtil;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;
import com.qualerex.machinestatu.fengjisystem.service.OnProgressListener;
import com.qualerex.machinestatu.fengjisystem.utils.ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.SharedPreferencesUtil;
import com.qualerex.machinestatu.fengjisystem.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MenuFragmentActivity extends BaseActionBarActivity {
    private static final String TAG = MenuFragmentActivity.class.getSimpleName();
    @Bind(R.id.drawerLayout_mainactivity)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tl_custom)
    Toolbar tlCustom;
    @Bind(R.id.rb_control)
    RadioButton rbControl;
    @Bind(R.id.rb_monitor)
    RadioButton rbMonitor;
    @Bind(R.id.rb_alarm)
    RadioButton rbAlarm;
    @Bind(R.id.vp_content)
    public ViewPager mViewPager;
    @Bind(R.id.tv_devInfo)
    TextView tvDevInfo;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.im_alarm)
    ImageView imAlarm;
    @Bind(R.id.ll_devinfo)
    LinearLayout llDevinfo;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    ActionBarDrawerToggle mDrawerToggle;
    @Bind(R.id.fl_alarm)
    FrameLayout flAlarm;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It is 0 until then,
     * so the first press always shows the hint.
     */
    private long firstTime;
    private List<Fragment> mPagerList;
    /**
     * Placeholder title. onCreate replaces it with the DEVNAME preference, or UNKNOW when that is
     * unset, before the toolbar is set up.
     */
    private String devName = "dB_Tech_ST-2200";
    private boolean currentIsAlarm = false;
    /**
     * Sent with read-success broadcasts so receivers can tell which page the reply belongs to; it
     * stays empty until setCurrentFragmentTag is called.
     */
    private String currentFragmentTag = "";
    public String series, devType, userName;
    List<String> codeList;
    /**
     * Message codes for MyHandler: connection results carry a String in obj, and received frames
     * carry a byte[].
     */
    private static final int LISTENER_SERVICE_RESULT = 0x02;
    private static final int RECIVE_SERVICE_DATA = 0x03;
    private LocalBroadcastManager lBM;

    /**
     * Handler that holds the activity only through a weak reference
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MenuFragmentActivity> mActivity;

        public MyHandler(MenuFragmentActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            // A message that arrives after the activity has been collected is dropped, so it never
            // reaches a dead activity.
            if (mActivity.get() != null) {
                switch (msg.what) {

                    case LISTENER_SERVICE_RESULT:
                        String result = (String) msg.obj;
                        Log.d(TAG, "handleMessage: " + result);
                        mActivity.get().showToast(result);
                        break;

                    case RECIVE_SERVICE_DATA:
                        byte[] data = (byte[]) msg.obj;
                        mActivity.get().parseData(data);
                        break;
                }
            }
        }

    }

    /**
     * Created in onCreate on the main thread, so messages posted from listener callbacks are
     * handled on that thread's looper.
     */
    Handler handler;

    Intent intent;
    public MsgService msgService;
    /**
     * Index of the status byte in a reply frame, where zero means success; the byte just before it
     * (index 12) holds the command type.
     */
    int askPosition = 13;

    /**
     * Receives callbacks from the service. Connection results and data are handed to handler
     * rather than touching views directly, while onDisconnect acts at once.
     */
    class MyOnProgressListener implements OnProgressListener {
        @Override
        public void findDevice(List<BluetoothDevice> devices) {

        }

        @Override
        public void connectDevice(String result) {
            Message message = new Message();
            message.obj = result;
            message.what = LISTENER_SERVICE_RESULT;
            handler.sendMessage(message);
        }

        @Override
        public void reciveData(byte[] data) {
            Message message = new Message();
            message.obj = data;
            message.what = RECIVE_SERVICE_DATA;
            handler.sendMessage(message);
        }

        @Override
        public void onDisconnect() {
            // Shows a toast, closes this screen and returns to LoginActivity.
            ToastUtil.toastShow("断开连接", MenuFragmentActivity.this);
            finish();
            startActivity(new Intent(MenuFragmentActivity.this, LoginActivity.class));
        }
    }

    /**
     * The binder is cast to MsgService.MsgBinder. The listener is installed before sendHeatData is
     * requested, so any reply sent through the listener finds it in place.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MsgService.MsgBinder binder = (MsgService.MsgBinder) service;
            msgService = binder.getService();
            setListener();
            if (msgService != null) {
                msgService.sendHeatData();
            }
        }
    };

    /**
     * 解析数据的方法
     */
    private void parseData(byte[] data) {
        // Logs the raw frame as hex before asking Make_ParseBytePackageUtil to parse it.
        String paserString = ByteUtil.Bytes2HexString(data);
        LogManager.e(TAG, paserString);
        List<String> list = Make_ParseBytePackageUtil.paserPackage(data);
        // paserPackage also gives null for an error status, which the else branch reports.
        if (list == null && (data.length <= askPosition || data[askPosition] == 0)) {
            LogManager.e(TAG, "pasre list is null");
            return;
        } else {
            LogManager.e(TAG, String.valueOf(list));
            // Only frames that DataZhuanYiUtil.isCompleteData accepts are acted on; others get
            // only the log line above.
            if (DataZhuanYiUtil.isCompleteData(data)) {
                // Example: a complete frame with byte 12 = 0x02 and byte 13 = 0 shows "read
                // success" and broadcasts. Byte 12 = 0x03 only shows "set success", and 0x01 is
                // passed over without a message.
                if (data[askPosition] == 0) {//判断是是否返回错误信息

                    if (data[askPosition - 1] == 0x03) {
                        showToast("set success");
                    } else if (data[askPosition - 1] == 0x02) {
                        //读取成功
                        showToast("read success");
                        // The whole raw frame, not the parsed list, goes out under activity_data,
                        // with the current page tag under fragmentTag. LocalBroadcastManager
                        // delivers it only inside this process.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("activity_data", data);
                        intent.putExtra("fragmentTag", getCurrentFragmentTag());
                        intent.putExtras(bundle);
                        intent.setAction("Detail_ReceiveMainFragment");
                        lBM.sendBroadcast(intent);
                    } else if (data[askPosition - 1] == 0x01) {
                        // nothing to do for this type
                    } else {
                        LogManager.e(TAG, "unKnow Mesure");
                    }
                } else {
                    //返回异常
                    String findError = ResponErrorUtil.findError(data[askPosition]);
                    // A non-zero status byte is turned into a message by ResponErrorUtil, then
                    // shown and logged.
                    showToast(findError);
                    LogManager.e(TAG, "异常：" + findError);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps any existing handler and makes sure one exists before the service
        // connection can post to it.
        if (handler == null) {
            handler = new MyHandler(this);
        }
        // tlCustom is used right after super.onCreate, so the bound fields must already be set by
        // the time it returns.
        devName = (String) SharedPreferencesUtil.getData(this, "DEVNAME", "UNKNOW");
        tlCustom.setTitle(devName);
        initToolbar();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Keeps the radio buttons in step with swipes. Position 0 is control, 1 is monitor and 2
        // is alarm, the same mapping onViewClicked uses in reverse.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogManager.e(TAG, "");
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    rbAlarm.setChecked(true);
                    rbControl.setChecked(false);
                    rbMonitor.setChecked(false);
                } else if (position == 1) {
                    rbAlarm.setChecked(false);
                    rbControl.setChecked(false);
                    rbMonitor.setChecked(true);
                } else if (position == 0) {
                    rbControl.setChecked(true);
                    rbAlarm.setChecked(false);
                    rbMonitor.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Changes the alarm badge only when the flag changes. currentIsAlarm starts false, so a first
     * call with false leaves imAlarm as the layout set it, and repeated true calls do nothing
     * after the first.
     */
    public void setRadioButtonAlarm(boolean isAlarm) {
        if (isAlarm != currentIsAlarm) {
            currentIsAlarm = isAlarm;
            if (isAlarm) {
                imAlarm.setVisibility(View.VISIBLE);
            } else {
                imAlarm.setVisibility(View.GONE);
            }
        }
    }

    public String getCurrentFragmentTag() {
        return currentFragmentTag;
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        this.currentFragmentTag = currentFragmentTag;
    }

    /**
     * Pager adapter over the fixed fragment list built in initData.
     */
    class ContentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mPagerList;

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // After a data change, the next getCount() calls to getItemPosition report
            // POSITION_NONE, so ViewPager drops and rebuilds every page instead of keeping the old
            // ones.
            mChildCount = getCount();
        }

        private int mChildCount;

        @Override
        public int getItemPosition(Object object) {
            // Example: with three fragments, notifyDataSetChanged sets the counter to 3. The first
            // three calls return POSITION_NONE, and the fourth falls through to the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        public ContentAdapter(FragmentManager fm, List<Fragment> mPagerList) {
            super(fm);
            this.mPagerList = mPagerList;
        }

        @Override
        public Fragment getItem(int position) {
            return mPagerList.get(position);
        }

        @Override
        public int getCount() {
            return mPagerList.size();
        }
    }

    /**
     * Series string from the launching intent; null if that extra was absent.
     */
    public String getSeries() {
        return series;
    }


    /**
     * Codes decoded in initData. The list is null when the launch carried no data frame or when
     * byte 12 of the converted frame was non-zero.
     */
    public List<String> getCodeList() {
        return codeList;
    }

    private void initData() {
        lBM = LocalBroadcastManager.getInstance(this);


        // The service is both started and bound, and an explicit package is set so the action
        // resolves inside this app. onDestroy undoes both.
        intent = new Intent();
        intent.setAction("com.example.communication.MSG_ACTION");
        intent.setPackage("com.qualerex.machinestatu.fengjisystem");
        startService(intent);
        bindService(intent, conn, BIND_AUTO_CREATE);

        userName = getIntent().getStringExtra("loginName");
        series = getIntent().getStringExtra("series");
        devType = getIntent().getStringExtra("devType");

        byte[] datas = getIntent().getByteArrayExtra("data");
        // Without a data extra, the three pages are built straight away and the control page is
        // checked.
        if (datas == null) {
            mPagerList = new ArrayList<>();
            mPagerList.add(new ControlFragment());
            mPagerList.add(new MonitorFragment());
            mPagerList.add(new AlarmFragment());
            mViewPager.setAdapter(new ContentAdapter(getSupportFragmentManager(), mPagerList));
            rbControl.setChecked(true);
        } else {
            LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(datas));
            Log.d(TAG, "initData: " + Hex2ByteUtil.bytesToHexString(datas));
            // Codes begin at offset 14 of the converted frame and are read two bytes at a time,
            // but only when its byte 12 is zero. Otherwise neither codeList nor the pager adapter
            // is set up.
            int preLength = 14;
            byte[] changeByteData = DateByteChang.changeRecetiveByteData(datas);
            if (changeByteData[12] == 0) {
                codeList = new ArrayList<>();
                byte[] preDatas = new byte[2];
                // Example: an 18-byte converted frame yields two codes, from bytes 14–15 and
                // 16–17. Each pair becomes a hex string that is passed through
                // StringUtil.changePosition.
                for (int i = preLength; i < changeByteData.length; i += 2) {
                    preDatas[0] = changeByteData[i];
                    preDatas[1] = changeByteData[i + 1];
                    codeList.add(StringUtil.changePosition(Hex2ByteUtil.bytesToHexString(preDatas)));
                }

                LogManager.e(TAG, codeList.toString());

                mPagerList = new ArrayList<>();
                mPagerList.add(new ControlFragment());
                mPagerList.add(new MonitorFragment());
                mPagerList.add(new AlarmFragment());
                mViewPager.setAdapter(new ContentAdapter(getSupportFragmentManager(), mPagerList));
                rbControl.setChecked(true);
            }
        }
    }

    /**
     * setCompoundDrawables uses each drawable's own bounds, so each icon gets an explicit 80×80
     * pixel box and is placed above the button text.
     */
    private void changeImageSize() {
        Drawable drawableFirst = getResources().getDrawable(R.mipmap.icon_setting);
        drawableFirst.setBounds(0, 0, 80, 80);
        rbControl.setCompoundDrawables(null, drawableFirst, null, null);

        Drawable drawableSearch = getResources().getDrawable(R.mipmap.icon_diannao);
        drawableSearch.setBounds(0, 0, 80, 80);
        rbMonitor.setCompoundDrawables(null, drawableSearch, null, null);

        Drawable drawableMe = getResources().getDrawable(R.mipmap.icon_naoling);
        drawableMe.setBounds(0, 0, 80, 80);
        rbAlarm.setCompoundDrawables(null, drawableMe, null, null);
    }


    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10 000 ms with firstTime 0 shows the hint and records 10 000. A
        // second press at 11 500 ms, 1 500 ms later, ends the process, and so does one exactly 2
        // 000 ms later, since the test is strictly greater.
        if (secondTime - firstTime > 2000) {
            showToast(getResources().getString(R.string.exit_app));
            firstTime = secondTime;
        } else {
            System.exit(0);
        }
    }

    private void initToolbar() {
        changeImageSize();
        // Ties the toolbar's navigation icon to the drawer; each time the drawer opens, openMenu
        // is called.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, tlCustom, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                openMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mDrawerLayout.closeDrawers();
            }
        };
        //初始状态
        mDrawerToggle.syncState();

        // Registering the toggle as the drawer listener lets it animate the icon and receive the
        // open and close callbacks above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Hooks for BaseActionBarActivity: the layout to inflate, the toolbar to install and its
     * title.
     */
    @Override
    public int getLayout() {
        return R.layout.menu_main_layout;
    }

    @Override
    public Toolbar setToolBar() {
        return tlCustom;
    }

    @Override
    public String getToolBarTitle() {
        return devName;
    }


    public void openMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }


    /**
     * Installs a fresh listener on the already bound service each time the activity comes back
     * from being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (msgService != null) {
            setListener();
        }
    }

    /**
     * Unbinding and then stopping ends both hold types taken in initData; stopService reuses the
     * same intent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
        stopService(intent);
    }


    /**
     * Radio clicks switch pages without animation; onPageSelected then re-checks the matching
     * button.
     */
    @OnClick({R.id.rb_control, R.id.rb_monitor, R.id.rb_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_control:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_monitor:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_alarm:
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Drawer rows close the drawer first, then open the matching screen.
     */
    @OnClick({R.id.ll_devinfo, R.id.ll_about})
    public void onViewClicked1(View view) {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        }
        switch (view.getId()) {
            case R.id.ll_devinfo:
                startActivity(new Intent(this, DeviceInfoActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }


    /**
     * A new listener object is made on each call. Nothing happens until the service is bound.
     */
    private void setListener() {
        if (msgService != null) {
            msgService.setOnProgressListener(new MyOnProgressListener());
        }
    }
}
