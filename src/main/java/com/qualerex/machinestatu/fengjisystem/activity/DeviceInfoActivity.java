/*
 * Shows a device picture and name, plus the values for function IDs 0005 and 000a, which are
 * fetched from MsgService over a bound connection. onCreate picks the image from the name stored
 * in SharedPreferences, binds the service and builds the two-entry request list. Once the service
 * is connected, the activity registers a listener and sends a READ package built from that list.
 * Replies arrive through reciveData, travel as messages to MyHandler, and parseData decodes each
 * matching line into tvSn or tvVersion. The handler field also marks a live binding: clicks and
 * onDestroy clear it, and they unbind only while it is set.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.base.BaseActionBarActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.Make_ParseBytePackageUtil;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;
import com.qualerex.machinestatu.fengjisystem.service.OnProgressListener;
import com.qualerex.machinestatu.fengjisystem.utils.ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.LogToFile;
import com.qualerex.machinestatu.fengjisystem.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends BaseActionBarActivity {

    private static final String TAG = DeviceInfoActivity.class.getSimpleName();
    @Bind(R.id.tl_custom)
    Toolbar tlCustom;
    @Bind(R.id.tv_app_menu)
    TextView tvAppMenu;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.drawerLayout_mainactivity)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.tv_sn)
    TextView tvSn;
    @Bind(R.id.tv_Version)
    TextView tvVersion;
    @Bind(R.id.im_device)
    ImageView imDevice;
    private String devName = "Device Info";
    ActionBarDrawerToggle mDrawerToggle;
    private MsgService msgService;
    Handler handler;
    List<ControlModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance always has a null handler here, so one MyHandler is made per activity,
        // and it exists before the service can connect and deliver replies.
        if (handler == null) {
            handler = new MyHandler(this);
        }
        // This local shadows the devName field, so the toolbar title stays "Device Info". When the
        // key is missing, the value "UNKNOW" matches no family, falls to the final else and gets
        // the default image.
        String devName = (String) SharedPreferencesUtil.getData(this, "DEVNAME", "UNKNOW");
        if (TextUtils.isEmpty(devName)){
            imDevice.setImageResource(R.drawable.simgle_system);
            tvDeviceName.setText("");
        }else {
            // "J1I-DS" must be tested before "J1I", because every name containing the former also
            // contains the latter. The UMTS-33 and L900 sub-checks run only inside their family;
            // for example, "J3I-L900" takes the J3I branch and gets black_repeater.
            if (devName.contains("J1I-DS")) {
                imDevice.setImageResource(R.drawable.double_system);
            } else if (devName.contains("J1I")) {
                imDevice.setImageResource(R.drawable.simgle_system);
            } else if (devName.contains("J4I")) {
                if (devName.contains("UMTS-33")) {
                    imDevice.setImageResource(R.mipmap.tst_2w_repeater);
                } else {
                    imDevice.setImageResource(R.mipmap.icon_umts);
                }
            } else if (devName.contains("J3I")) {
                if (devName.contains("L900")) {
                    imDevice.setImageResource(R.mipmap.black_repeater);
                } else {
                    imDevice.setImageResource(R.mipmap.gray_repeater);
                }
            } else {
                LogManager.e(TAG, "没有对应的devName:" + devName);
                imDevice.setImageResource(R.drawable.simgle_system);
            }
            tvDeviceName.setText(devName);
        }

        // LogToFile is initialised with this context before its first use on the next line.
        LogToFile.init(this);
        LogToFile.e(TAG, "Create");
        initToolbar();
        LogToFile.e(TAG, "Toolbar");
        initData();
        LogToFile.e(TAG, "Data");
        initEvent();
        LogToFile.e(TAG, "Event");
        // The list is filled after bindService was called, but onServiceConnected is delivered on
        // the main thread after onCreate returns, so the READ package sees both entries.
        list = new ArrayList<ControlModel>();
        list.add(new ControlModel("0005", "", 20, "", "", ""));
        list.add(new ControlModel("000a", "", 20, "", "", ""));
        LogToFile.e(TAG, "add");
    }

    private void initEvent() {

    }

    private void initData() {
        // The implicit action plus setPackage limits the match to this app's own package;
        // BIND_AUTO_CREATE starts the service if it is not already running.
        Intent intent = new Intent();
        intent.setAction("com.example.communication.MSG_ACTION");
        intent.setPackage("com.qualerex.machinestatu.fengjisystem");
        bindService(intent, conn, BIND_AUTO_CREATE);
    }


    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogToFile.e(TAG, "ServiceConnected");
            // The cast assumes the service hands back a MsgService.MsgBinder. The listener is set
            // before the request is sent, so the reply cannot arrive before anything is listening.
            msgService = ((MsgService.MsgBinder) service).getService();

            msgService.setOnProgressListener(new MyOnProgressListener());
            LogToFile.e(TAG, "setOnProgressListener");
            // Both list entries go into one READ package, and parseData is written to take several
            // lines from a single reply.
            String pkg = Make_ParseBytePackageUtil.makePackage(list, "READ");
            msgService.sendDataToHardDev(pkg);
            LogToFile.e(TAG, "sendDataToHardDev");
        }
    };

    private void initToolbar() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, tlCustom, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                openMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // 设置了抽屉被关闭之后的事件
                mDrawerLayout.closeDrawers();
            }
        };

        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public int getLayout() {
        return R.layout.device_info_menu_layout;
    }

    @Override
    public Toolbar setToolBar() {
        return tlCustom;
    }

    @Override
    public String getToolBarTitle() {
        return devName;
    }

    // 打开侧滑菜单
    public void openMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by back unbinds too; a drawer entry has already unbound and dropped the handler.
        if (handler != null) {
            handler = null;
            unbindService(conn);
        }
    }

    /**
     * paserPackage yields the reply's lines, or null, which is ignored. Each line must be at least
     * six characters long for the substring calls. For example, the line "0A0005414243" has ID
     * "0005" and value hex "414243", which hexStringToString turns into "CBA" for tvSn.
     */
    public void parseData(byte[] data) {

        List<String> msgBody = Make_ParseBytePackageUtil.paserPackage(data);
        if (msgBody != null) {
            LogManager.e(TAG, msgBody.toString());
            for (String str : msgBody) {
                for (ControlModel model : list) {
                    // Each reply line is matched by the function ID after its length byte, so a
                    // value holding the other ID's characters does not match.
                    if (str.substring(2, 6).equals(model.getFunctionID())) {
                        // The decoded value is stored on the model as well as shown; an ID that
                        // matches neither branch is skipped.
                        if (model.getFunctionID().equals("0005")) {
                            model.setValue(hexStringToString(str.substring(6)));
                            tvSn.setText(model.getValue());
                        }
                        if (model.getFunctionID().equals("000a")) {
                            model.setValue(hexStringToString(str.substring(6)));
                            tvVersion.setText(model.getValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * 16进制字符串按字节逆序转换后以GBK解码成字符串
     */
    public String hexStringToString(String hexStr) {
        // Spaces are removed, and byte i is placed at index len-1-i, so the byte order is
        // reversed: "41 42" becomes bytes 0x42, 0x41, giving "BA". Integer division drops an odd
        // trailing digit, and a pair that fails to parse stays 0. Null or empty input returns
        // null. If GBK decoding fails, the space-free hex string itself is returned.
        byte baKeyword[] = new byte[0];
        String str = null;
        if (hexStr != null && !hexStr.equals("")) {
            hexStr = hexStr.replace(" ", "");
            str = hexStr;
            baKeyword = new byte[hexStr.length() / 2];
            int len = baKeyword.length;
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[len - 1 - i] = (byte) (0xff & Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                str = new String(baKeyword, "gbk");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return str;
    }


    /**
     * Only reciveData does any work; the device-search, connect and disconnect callbacks are
     * empty.
     */
    class MyOnProgressListener implements OnProgressListener {

        @Override
        public void findDevice(List<BluetoothDevice> list) {

        }

        @Override
        public void connectDevice(String s) {

        }

        @Override
        public void reciveData(final byte[] data) {
            // The hex form is used only for logging; the handler receives the raw bytes.
            String string = ByteUtil.Bytes2HexString(data);
            LogToFile.e(TAG, "reciveData:" + string);
            LogManager.e(TAG, string);
            // reciveData may be called off the main thread, so the bytes are handed to the
            // handler. Once a click or onDestroy has set handler to null, the reply is dropped.
            Handler handler = DeviceInfoActivity.this.handler;
            if (handler == null) {
                return;
            }
            Message msg = handler.obtainMessage();
            // 0x01 is the only what value MyHandler acts on.
            msg.what = 0x01;
            msg.obj = data;
            handler.sendMessage(msg);

        }

        @Override
        public void onDisconnect() {

        }
    }

    @OnClick({R.id.ll_app, R.id.ll_about})
    public void onViewClicked(View view) {
        // Clearing handler first means replies arriving during or after teardown are dropped, and
        // onDestroy does not unbind a second time.
        handler = null;
        unbindService(conn);
        switch (view.getId()) {
            case R.id.ll_app:

                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
        finish();
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity in memory.
     * Being created in onCreate, it handles messages on the main thread, returns early once the
     * activity has been collected, and otherwise passes 0x01 payloads to parseData.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DeviceInfoActivity> mActivity;

        public MyHandler(DeviceInfoActivity activity) {
            mActivity = new WeakReference<DeviceInfoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message is printed to standard output before any check.
            System.out.println(msg);
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case 0x01:
                    byte[] data = (byte[]) msg.obj;
                    mActivity.get().parseData(data);
                    break;
            }

        }
    }
}
