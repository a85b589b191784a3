/*
 * Runs the start screen that picks a connection type, connects to a hardware unit through
 * MsgService, identifies the unit from its reply, and then checks credentials before opening the
 * menu screen. Service callbacks arrive in MyOnProgressListener, which wraps each event in a
 * Message for MyHandler. The handler was created on the main thread in onCreate, so its dispatch
 * to listenerServiceResult, parseData or findBltDev runs there. A "success" result sets
 * isConnetDev and requests device info, and the reply fills the series, model and image views and
 * DevType. Only once isConnetDev is true does the connect button run Login, whose sendLoginCmd
 * uses the model text to choose its next step.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.base.BaseActionBarActivity;
import com.qualerex.machinestatu.fengjisystem.cennect.ConnectUtil;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DataZhuanYiUtil;
import com.qualerex.machinestatu.fengjisystem.popWindow.PopListener;
import com.qualerex.machinestatu.fengjisystem.popWindow.PopWindow;
import com.qualerex.machinestatu.fengjisystem.service.MsgService;
import com.qualerex.machinestatu.fengjisystem.service.OnProgressListener;
import com.qualerex.machinestatu.fengjisystem.utils.ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;
import com.qualerex.machinestatu.fengjisystem.utils.LogToFile;
import com.qualerex.machinestatu.fengjisystem.utils.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginActivity extends BaseActionBarActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Only tvDevName and tlCustom are set by the generated binder; the other view fields are
     * filled by findViewById in initView.
     */
    @Bind(R.id.tv_devName)
    TextView tvDevName;
    Button btn_connect;
    EditText et_account;
    EditText et_pwd;
    ImageView im_devType;

    ImageView dv_imageView;
    TextView tv_series;
    TextView tv_model;
    TextView tv_type;
    TextView tv_rate;
    ImageView im_model;
    ImageView im_series;
    @Bind(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Shown while a Bluetooth connection or an OTG command is pending; parseData dismisses it on
     * any received data, and listenerServiceResult dismisses it on a failure result.
     */
    LoadingDialog loadingDialog;
    AlertDialog mAlertDialog;
    private PopWindow popupWindow;
    /**
     * The text view that the shared popup writes into. initData sets it to tv_series and
     * showSelectType sets it to tv_type, and the popup listener branches on which of the two it
     * is.
     */
    private TextView currentTextView;
    private Handler handler;
    /**
     * Switches the connect button from choosing a connection type to logging in. It is set only by
     * a "success" result and cleared by "no respon" or "faile".
     */
    private boolean isConnetDev = false;

    /**
     * Holds the user name that passed Login; it is passed on as the loginName extra.
     */
    private String LOGIN_TYPE = "";

    /**
     * The what codes for service events. MyHandler also handles code 101, which onCreate posts for
     * the delayed type prompt.
     */
    private static final int LISTENER_SERVICE_RESULT = 2;
    private static final int FIND_BLT_DEV = 4;
    private static final int RECIVE_SERVICE_DATA = 3;
    /**
     * Set by parseData from the reported type code and passed on as the devType extra; it stays
     * empty until a complete reply has been parsed.
     */
    private String DevType = "";
    /**
     * The service may call these methods off the main thread, so each one only logs and posts a
     * Message carrying its argument, and MyHandler does the UI work.
     */
    class MyOnProgressListener implements OnProgressListener {
        @Override
        public void findDevice(List<BluetoothDevice> arr) {
            Message msg = new Message();
            msg.obj = arr;
            msg.what = FIND_BLT_DEV;
            Log.e(TAG, "11111111111111111：findDevice");
            handler.sendMessage(msg);
        }

        @Override
        public void connectDevice(String result) {
            Message msg = new Message();
            msg.obj = result;
            msg.what = LISTENER_SERVICE_RESULT;
            Log.e(TAG, "11111111111111111：connectDevice");
            handler.sendMessage(msg);
            LogToFile.e(TAG, result);
        }

        @Override
        public void reciveData(byte[] data) {
            LogToFile.e(TAG, ByteUtil.Bytes2HexString(data));
            Message msg = new Message();
            msg.obj = data;
            msg.what = RECIVE_SERVICE_DATA;
            Log.e(TAG, "11111111111111111：reciveData");
            handler.sendMessage(msg);
        }

        @Override
        public void onDisconnect() {
        }
    }
    private MsgService msgService;
    /**
     * msgService stays null until onServiceConnected runs, so every msgService call in this class
     * depends on the binding started in initData having completed.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 返回一个MsgService对象
            msgService = ((MsgService.MsgBinder) service).getService();
            // 注册回调接口来接收设备事件
            msgService.setOnProgressListener(new MyOnProgressListener());
        }
    };
    private boolean isOpen = false;
    /**
     * Dismisses the loading dialog first, even when the frame is incomplete and nothing else
     * changes. For a complete frame it takes a type code from the hex form of the bytes and sets
     * the model, series and name texts, the picture and DevType for that code. An unknown code is
     * only logged. The model strings written here must match the ones sendLoginCmd compares
     * against, or login will not route the user on.
     */
    private void parseData(byte[] data) {
        loadingDialog.dismiss();

        LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));

        Log.d(TAG, "parseData: "+Hex2ByteUtil.bytesToHexString(data));
        boolean completeData = DataZhuanYiUtil.isCompleteData(data);
        if (completeData) {
            Log.e("==发送数据===","hahahah---4");


            // Several codes share values. For example, codes 0 and 8 both set DevType to "UMTS"
            // but set different model text, while 0xFB (251) and 0xFC (252) set the same series
            // and name and differ only in model, picture and DevType.
            int devType = DataZhuanYiUtil.responseDevType(Hex2ByteUtil.bytesToHexString(data));
            if (devType==1){
                Log.d(TAG, "parseData: J1I-DS-L26W21-TST");
                tv_model.setText("L26W21");
                tv_series.setText("dB-J1I-DS");
                tvDevName.setText("dB-J1I-DS");
                dv_imageView.setImageResource(R.drawable.double_system);
                DevType = "L26W21";
            }else if (devType==3){
                Log.d(TAG, "parseData: J1I-DS-L9W21-TST");
                tv_model.setText("L9W21");
                tv_series.setText("dB-J1I-DS");
                tvDevName.setText("dB-J1I-DS");
                dv_imageView.setImageResource(R.drawable.double_system);
                DevType = "L9W21";
            }else if (devType==0){
                Log.d(TAG, "parseData: DB_J4I_UMTS_43_TST");
                tv_model.setText("UMTS-43-TST");
                tv_series.setText("J4I");
                tvDevName.setText("J4I");
                dv_imageView.setImageResource(R.mipmap.icon_umts);
                DevType = "UMTS";
            }else if (devType==5){
                Log.d(TAG, "parseData: J1I_LTE900_10_TST");
                tv_model.setText("LTE900-10-TST");
                tv_series.setText("J1I");

                tvDevName.setText("J1I");
                dv_imageView.setImageResource(R.drawable.simgle_system);
                DevType = "LTE900";
            }else if (devType==6){
                Log.d(TAG, "parseData: J1I_L1800_7A_CHT");
                tv_model.setText("L1800-7A-CHT");
                tv_series.setText("J1I");

                tvDevName.setText("J1I");
                dv_imageView.setImageResource(R.drawable.simgle_system);
                DevType = "L1800";
            }else if (devType==7){
                Log.d(TAG, "parseData: J1I_LTE2600_13_TST");
                tv_model.setText("LTE2600-13-TST");
                tv_series.setText("J1I");

                tvDevName.setText("J1I");
                dv_imageView.setImageResource(R.drawable.simgle_system);
                DevType = "LTE2600";
            }else if (devType==8){
                Log.d(TAG, "parseData: DB_J3I_UMTS_20_TST");
                tv_model.setText("UMTS-20-TST");
                tv_series.setText("J3I");
                tvDevName.setText("J3I");
                dv_imageView.setImageResource(R.mipmap.black_repeater);
                DevType = "UMTS";
            }else if (devType==0xFB){
                Log.d(TAG, "parseData: DB_J3I_L900_20_TST");
                tv_model.setText("L900-20-TST");
                tv_series.setText("J3I");
                tvDevName.setText("J3I");
                dv_imageView.setImageResource(R.mipmap.black_repeater);
                DevType = "L900";
            }else if (devType==0xFC){
                Log.d(TAG, "parseData: DB_J3I_L9W21_20_TST");
                tv_model.setText("L9W21-20-TST");
                tv_series.setText("J3I");
                tvDevName.setText("J3I");
                dv_imageView.setImageResource(R.mipmap.gray_repeater);
                DevType = "L9W21";
            }else if (devType==9){
                Log.d(TAG, "parseData: DB_J4I_UMTS_33_TST");
                tv_model.setText("UMTS-33-TST");
                tv_series.setText("J4I");
                tvDevName.setText("J4I");
                dv_imageView.setImageResource(R.mipmap.tst_2w_repeater);
                DevType = "UMTS-33";
            }else{
                Log.e("==发送数据===","hahahah---8");
            }
        }
    }

    /**
     * Lists the found devices by name in a single-choice dialog. One ButtonOnClick handles both
     * the item taps and the OK button.
     */
    private void findBltDev(List<BluetoothDevice> devices) {
        ButtonOnClick onClickListener = new ButtonOnClick(devices);

        String[] options = null;
        // If reading the list throws, options stays null or partly filled with nulls, and the
        // dialog still opens.
        try {
            options = new String[devices.size()];
            for (int i=0; i<options.length; i++){
                options[i] = devices.get(i).getName();
            }
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_bluetoolth))
                .setIcon(R.drawable.ic_launcher)
                .setSingleChoiceItems(options ,0, onClickListener)
                .setPositiveButton("OK", onClickListener);


        mAlertDialog = builder.create();
        mAlertDialog.show();

    }

    /**
     * Item taps arrive with which as the item's position (0 or more), and OK arrives as
     * DialogInterface.BUTTON_POSITIVE, which is negative. A tap only records the index, and OK
     * connects to the recorded device.
     */
    private class ButtonOnClick implements DialogInterface.OnClickListener{

        List<BluetoothDevice> devices;
        private int index = 0;

        public ButtonOnClick(List<BluetoothDevice> devices) {
            this.devices = devices;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With an empty list, both a tap and OK only show a toast, and no connection is tried.
            if (devices.size()<=0){
                showToast("please select a blooth device");
                return;
            }

            if (which >= 0){
                index = which;
            }else{
                // Any exception in dismissing, showing or connecting is swallowed, so a failed
                // attempt leaves the screen without feedback.
                try {
                    mAlertDialog.dismiss();
                    loadingDialog.show();
                    BluetoothDevice bluetoothDevice = devices.get(index);
                    msgService.connectBlt(bluetoothDevice);
                }catch(Exception e){
                }
            }
        }
    }
    /**
     * Order matters here. The handler exists before initData binds the service, whose callbacks
     * post to it, and initView fills the view fields before initEvent and initData use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // tlCustom is assigned only by the generated binder, so this line relies on binding having
        // happened inside super.onCreate.
        tlCustom.setNavigationIcon(null);
        if (handler == null) {
            handler = new MyHandler(this);
        }
        initView();
        initData();
        initEvent();
        // After 2000 ms, message 101 opens the connection-type chooser without a tap.
        handler.sendEmptyMessageDelayed(101,2000);

    }

    /**
     * Sets up logging, the connecting dialog and the service, and makes the series view the
     * popup's default target.
     */
    private void initData() {
        LogToFile.init(this);
        // This first dialog is replaced at once by the builder's non-cancelable one, so the user
        // cannot dismiss the connecting dialog.
        loadingDialog = new LoadingDialog(this);
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.cennecting));
        loadingDialog = builder.create();

        Intent mIntent = new Intent();
        mIntent.setAction("com.example.communication.MSG_ACTION");
        // The second setAction replaces the first, so the intent carries the USB-attached action,
        // limited to this package.
        mIntent.setAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        mIntent.setPackage("com.qualerex.machinestatu.fengjisystem");
        // Starting the service as well as binding it keeps it running when unbindService is called
        // in onDestroy.
        startService(mIntent);
        bindService(mIntent, conn, Context.BIND_AUTO_CREATE);
        currentTextView = tv_series;
    }

    /**
     * The layout ids et_series, et_model, et_type and et_rate are loaded into the tv_ fields.
     */
    private void initView() {
        et_account = (EditText) findViewById(R.id.et_account);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_series = (TextView) findViewById(R.id.et_series);
        tv_model = (TextView) findViewById(R.id.et_model);
        tv_type = (TextView) findViewById(R.id.et_type);
        tv_rate = (TextView) findViewById(R.id.et_rate);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        im_devType = (ImageView) findViewById(R.id.im_devType);
        im_model = (ImageView) findViewById(R.id.im_model);
        im_series = (ImageView) findViewById(R.id.im_series);
        dv_imageView = (ImageView) findViewById(R.id.imageView);

    }

    /**
     * The same button first opens the connection-type chooser and, once a device is connected,
     * submits the login.
     */
    private void initEvent() {
        btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未连接设备时先选择连接类型
                if (!isConnetDev){
                    showSelectType();
                }

                else{
                    String userName = et_account.getText().toString();
                    String pwd = et_pwd.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        showToast(getResources().getString(R.string.user_empty));
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast(getResources().getString(R.string.pwd_empty));
                        return;
                    }
                    Login(userName,pwd);
                }
            }
        });
    }

    private void Login(String userName, String pwd) {
        // Only each account's password key is kept, and the password's case counts.
        String key = passwordKey(userName, pwd);
        // Each condition pairs one stored key with one user name compared without case. The salt
        // lower-cases the name, so a name typed in any case gives the same key.
        if ((key.equals("b339f96aa8a59f011c3fdf8265f2945b4eccfaf0")&&userName.equalsIgnoreCase("admin"))||(key.equals("62230df0cb1082fa1d1a1623ee8c11ff01859c3e")&&userName.equalsIgnoreCase("noah"))||
                (key.equals("4b31bef6f7ba9a55aa8ae01f4fee8ffe12e62318")&&userName.equalsIgnoreCase("lucas"))||(key.equals("1943c9892cab8a85bd28dea3514f42fdd35a0a83")&&userName.equalsIgnoreCase("jackson"))||
                (key.equals("19fed0433cd6fa20c3c52175bf88412f32278a53")&&userName.equalsIgnoreCase("emma"))||(key.equals("73a670b0203e52e8bae27808bdd2c455648af20f")&&userName.equalsIgnoreCase("ava"))) {
            showToast(userName);
           // The name is kept as typed, not in the case of the stored entry.
           LOGIN_TYPE = userName;
            sendLoginCmd();
        } else {
            showToast(getResources().getString(R.string.user_or_pwd_false));
        }
    }

    /**
     * PBKDF2 (HMAC-SHA1, 10000 rounds, 20 bytes) of the password, salted with the lower-case user
     * name, as hex.
     */
    private static String passwordKey(String userName, String pwd) {
        try {
            // Locale.US makes the lower-casing independent of the device locale, so the salt, and
            // with it the key, is the same on every device.
            byte[] salt = ("fengjisystem:" + userName.toLowerCase(Locale.US)).getBytes("UTF-8");
            // 160 bits is 20 bytes, or 40 hex characters, which is the length of each key Login
            // compares against.
            PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, 10000, 160);
            return Hex2ByteUtil.bytesToHexString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            // Checked exceptions for the encoding or the algorithm are rethrown unchecked, so
            // Login needs no catch block.
            throw new IllegalStateException(e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "==" + resultCode + "===" + data);
    }

    /**
     * The popup is built once and reused, and its listener reads currentTextView when an item is
     * chosen. Callers must set currentTextView before calling this method.
     */
    private void showArrayData(String[] data) {
        if (popupWindow == null) {
            popupWindow = new PopWindow(this, new PopListener() {
                @Override
                public void chioceText(String str) {
                    currentTextView.setText(str);
                    // Only two series values change the picture; any other value keeps the current
                    // image but still becomes the device name.
                    if (currentTextView == tv_series) {
                        String series = tv_series.getText().toString();
                        if (series.equals("J1I-DS")) {
                            dv_imageView.setImageResource(R.drawable.double_system);
                        } else if (series.equals("J1I")) {
                            dv_imageView.setImageResource(R.drawable.simgle_system);
                        }
                        tvDevName.setText(series);
                    }
                    if (currentTextView == tv_type) {
                        String type = tv_type.getText().toString();
                        if (type.equals("Bluetooth")){
                            //需要判断是否支持蓝牙，是否打开蓝牙
                            BluetoothManager bluetoothManager =
                                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                            // enable() is only called when an adapter exists. It returns true when
                            // Bluetooth is already on or is being turned on, so a false result or
                            // a missing adapter shows a toast and skips the connection.
                            boolean success = bluetoothManager.getAdapter() != null
                                    && bluetoothManager.getAdapter().enable();
                            if (!success){
                                showToast(getResources().getString(R.string.bluetoolth_off));
                                return;
                            }
                        }
                        // This starts the connection for any chosen type. The outcome comes back
                        // later through connectDevice as a LISTENER_SERVICE_RESULT message.
                        msgService.cennectHardDev(type);
                    }
                }

                @Override
                public void chioceTextPosition(int pos) {
                }
            });
        }
        List<String> dates = Arrays.asList(data);
        popupWindow.showPopWindow(currentTextView, dates, false);
    }

    /**
     * Picks the model list that matches the current series text. An empty series only shows a
     * toast, and any unmatched series is only logged.
     */
    public void getModel() {
        String series = tv_series.getText().toString();
        if (TextUtils.isEmpty(series)){
            showToast("Series不能为空");
            return;
        }

        if (series.equals("J1I-DS")) {
            String[] model = getResources().getStringArray(R.array.series_model_jds);
            showArrayData(model);
        } else if (series.equals("J1I")) {
            String[] model = getResources().getStringArray(R.array.series_model_j);
            showArrayData(model);
        } else {
            LogManager.e(TAG, "没有与之对应的series:" + series);
        }
    }

    //TODO 缺少判定连接类型是OTG还是Bluetooth
    private void listenerServiceResult(String result) {
        Log.e(TAG, "listenerServiceResult: " + result);
        if (result.equals("no respon") ||
                result.equals("faile") ) {
            loadingDialog.dismiss();
            showToast(result);
            isConnetDev = false;

        } else if (result.equals("success")) {
            // The loading dialog stays up after success; the device-info reply arrives as
            // RECIVE_SERVICE_DATA, and parseData dismisses the dialog.
            msgService.sendDataToHardDev(ConnectUtil.CHECK_DEV_INFO);
            isConnetDev = true;

        }
    }

    /**
     * The ten models that parseData can set save DEVNAME and open MenuFragmentActivity with the
     * series, login name and DevType. Three other model texts pick a ConnectUtil command instead,
     * and any other model returns without sending anything.
     */
    private void sendLoginCmd() {
        Log.d(TAG, "sendLoginCmd: ");
        String msg = "7e010101000000ff0900800102ff0509000101cf307e";
        String model = tv_model.getText().toString();
        if (model.equals("UMTS-43-TST")) {
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L26W21")){
            // For the two models whose name text from parseData already begins with the "dB-"
            // prefix, DEVNAME is saved without adding the prefix again.
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L9W21")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("LTE900-10-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L1800-7A-CHT")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("LTE2600-13-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("UMTS-20-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L900-20-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L9W21-20-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("UMTS-33-TST")){
            SharedPreferencesUtil.saveData(LoginActivity.this, "DEVNAME", "dB-" + tvDevName.getText().toString() + "-" + tv_model.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("series", tv_series.getText().toString());
            intent.putExtra("loginName", LOGIN_TYPE);
            intent.putExtra("devType",DevType);
            intent.setClass(LoginActivity.this, MenuFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if (model.equals("L700")){
            msg = ConnectUtil.SINGEL_MODEL_L700;
        }else if (model.equals("L1800")){
            msg = ConnectUtil.SINGEL_MODEL_L1800;
        }else if (model.equals("W2100")){
            msg = ConnectUtil.SINGEL_MODEL_W2100;
        }else{
            return;
        }

        // The dialog is shown only for the OTG type, and it is posted through runOnUiThread so it
        // is shown on the main thread.
        if (tv_type.getText().toString().equals("OTG"))
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                }
            });
        msgService.sendDataToHardDev(msg);
    }

    /**
     * The target of the binder's debounced listeners for the series, model and type rows.
     */
    @OnClick({R.id.ll_series, R.id.ll_model, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Pointing currentTextView at tv_type makes the popup's choice take the connection branch in
     * showArrayData.
     */
    private void showSelectType() {
        currentTextView = tv_type;
        String[] types = getResources().getStringArray(R.array.device_type);
        showArrayData(types);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and the device dialog is dismissed and dropped
        // afterwards so it does not outlive the screen.
        super.onBackPressed();
        if (mAlertDialog!=null&&mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing a pending 101 keeps the type chooser from opening after the activity is gone.
        handler.removeMessages(101);
        unbindService(conn);
        // Cancels OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Holds the activity through a WeakReference and ignores messages once it has been collected.
     * Each what code dispatches to the matching activity method.
     */
    private class MyHandler extends Handler {
        private final WeakReference<LoginActivity> mActivity;

        public MyHandler(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (mActivity.get() != null) {
                switch (msg.what) {
                    //接收到硬件设备连接结果
                    case LISTENER_SERVICE_RESULT:
                        //如果连接失败提示
                        String result = (String) msg.obj;
                        // The toast is skipped for "success" in any case, while
                        // listenerServiceResult accepts only the exact lower-case string as
                        // success.
                        if (!result.equalsIgnoreCase("success"))
                            mActivity.get().showToast(result);
                        mActivity.get().listenerServiceResult(result);
                        break;
                    case RECIVE_SERVICE_DATA:
                        byte[] data = (byte[]) msg.obj;
                        mActivity.get().parseData(data);
                        break;
                    case FIND_BLT_DEV:
                        List<BluetoothDevice> filter = (List<BluetoothDevice>) msg.obj;
                        mActivity.get().findBltDev(filter);
                        break;
                    // This case runs once from the delayed message posted in onCreate; it removes
                    // any other 101 still queued before opening the chooser.
                    case 101:
                        if (handler.hasMessages(101)){
                            handler.removeMessages(101);
                        }
                        showSelectType();
                        break;

                }
            }
        }
    }
    /**
     * Gives the base activity this screen's toolbar; getToolBarTitle below leaves its title empty.
     */
    @Override
    public Toolbar setToolBar() {
        return tlCustom;
    }

    @Override
    public String getToolBarTitle() {
        return "";
    }
}
