/*
 * Runs a bound Android service that links the app to a device over either Bluetooth or a USB
 * serial (OTG) port, chosen by the type passed to cennectHardDev. sendDataToHardDev writes hex
 * strings as bytes to that link. Replies from either link gather in one shared buffer until
 * DataZhuanYiUtil reports a complete frame, which then goes to the OnProgressListener. Two guards
 * watch the link: an 8 s no-reply check, and a heartbeat started by sendHeatData that repeats
 * every 5 s, waits 2 s for each reply and reports onDisconnect after three misses in a row. Timer
 * tasks only post messages, so the reactions run on the handler's thread.
 */
package com.qualerex.machinestatu.fengjisystem.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qualerex.machinestatu.fengjisystem.cennect.ConnectUtil;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.pakageUtil.DataZhuanYiUtil;
import com.qualerex.machinestatu.fengjisystem.utils.ByteUtil;
import com.zenbero.jx.protocol.CommonUtil;
import com.zenbero.utils.IDataReceiveListener;
import com.zenbero.utils.bluetooth.impl.BltCommClientImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhouzhuo810.okusb.USB;

public class MsgService extends Service {
    private static final String TAG = MsgService.class.getSimpleName();
    /**
     * These are the only values that select a link; cennectHardDev still stores any other
     * non-empty value, and sendDataToHardDev then only logs.
     */
    public static final String DEV_BLUE_TOOTH = "Bluetooth";
    public static final String DEV_OTG = "OTG";
    private BltCommClientImpl bltClient;
    private USB usb;

    /**
     * Reassembly buffer shared by both receive paths; it stays filled after a complete frame is
     * delivered and is reset to null only at the start of sendDataToHardDev.
     */
    private byte[] tempData = null;
    /**
     * Set by cennectHardDev; while it is null or empty, sendDataToHardDev returns without writing.
     */
    private String devType;
    private OnProgressListener onProgressListener;
    /**
     * Backs the 8 s no-reply check; message 1 cancels it and sets it to null, because a cancelled
     * Timer cannot schedule again, so startJiShi builds a new one.
     */
    Timer timer;

    public BltCommClientImpl getBltClient() {
        return bltClient;
    }


    public String getCennectDevType(){
        return devType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogManager.e(TAG, "onCreate");
        // The connect callbacks call onProgressListener directly, so a listener must be set before
        // connectBlt.
        if (bltClient == null) {
            bltClient = new BltCommClientImpl();
            bltClient.setCennectListener(new BltCommClientImpl.CennectListener() {
                @Override
                public void cennectSuccess() {
                    onProgressListener.connectDevice("success");
                }

                @Override
                public void cennectFaile() {
                    onProgressListener.connectDevice("faile");

                }
            });
            bltClient.registerDataRecieveListener(datarecieveListener);
        }
        // The port is fixed at 9600 baud with DTR and RTS off; every USB event, received data
        // included, comes back through UsbListener.
        if (usb == null) {
            // 初始化控制类及监听
            usb = new USB.USBBuilder(this)
                    .setBaudRate(9600)
                    .setMaxReadBytes(1024)
                    .setReadDuration(500)
                    .setDTR(false)
                    .setRTS(false)
                    .build();

            usb.setOnUsbChangeListener(new UsbListener());
        }
    }

    /**
     * Reflects the last connect or disconnect event seen by UsbListener, not a live query of the
     * port.
     */
    public boolean isUsbisConnect() {
        return usbisConnect;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bltClient != null) {
            bltClient.unregisterDataRecieveListener(datarecieveListener);
            bltClient.close();
        }
        if (usb != null) {
            usb.destroy();
        }
        // Ends the timeout timers' threads and drops queued heartbeats and timeouts.
        if (timer != null) {
            timer.cancel();
        }
        if (heatTime != null) {
            heatTime.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        LogManager.e(TAG, "bindService");
        return super.bindService(service, conn, flags);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        LogManager.e(TAG, "onRebind");

    }


    @Override
    public boolean onUnbind(Intent intent) {
        LogManager.e(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * For Bluetooth this only searches and reports devices through findDevice; the link itself
     * opens later through connectBlt. For OTG, a port already marked connected is reported as
     * "success" at once.
     */
    public void cennectHardDev(String devType) {
        if (TextUtils.isEmpty(devType)) {
            return;
        }

        this.devType = devType;
        if (devType.equals(DEV_BLUE_TOOTH)) {
            findBltDevice();
        } else if (devType.equals(DEV_OTG)) {
            if(!isUsbisConnect()) {
                // 连接结果通过UsbListener回调
                usb.openUsb();
            }else if(onProgressListener!=null){
                onProgressListener.connectDevice("success");

            }
        } else {
            LogManager.e(TAG, "没有对应的devType:" + devType);
        }

    }

    /**
     * If searchDevices throws, no findDevice call is made.
     */
    private void findBltDevice() {
        List<BluetoothDevice> devices = new ArrayList<>();
        try {
            devices.addAll(bltClient.searchDevices());
            final String[] options = new String[devices.size()];
            for (int i = 0; i < options.length; i++) {
                options[i] = devices.get(i).getName();
            }
            if(onProgressListener!=null){
                onProgressListener.findDevice(devices);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Backs the 2 s heartbeat-reply check; it is never set to null and is reused by every
     * heartbeat.
     */
    Timer heatTime;
    /**
     * Arms one reply check per heartbeat. Example: a heartbeat at t=0 and a complete frame at
     * t=1.2 s clear isHeatTimeOut, so the task at t=2 s posts nothing.
     */
    private void startHeatTimeOut(){
        isHeatTimeOut = true;
        if (heatTime == null) {
            heatTime = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if(isHeatTimeOut){
                    handler.sendEmptyMessage(3);
                }
            }
        };
        heatTime.schedule(timerTask, 2000);

    }


    /**
     * Used by connectBlt and by USB writes. Every call adds another task, and whichever fires
     * while isChaoShi is still true posts message 1; any non-empty chunk clears the flag, even
     * before a full frame has formed.
     */
    private void startJiShi() {
        isChaoShi = true;
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                if (isChaoShi) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        timer.schedule(timerTask, 8000);
    }


    /**
     * Keeps at most one heartbeat pending. Message 2 calls this again after its own dispatch, when
     * it is no longer queued, which keeps the chain going.
     */
    public void sendHeatData(){
        if(!handler.hasMessages(2)) {
            // The next heartbeat (message 2) goes out 5 s from now.
            handler.sendEmptyMessageDelayed(2, 5000);
        }else{
        }
    }


    /**
     * Counts heartbeat replies missed in a row; any complete frame resets it, and so does the
     * disconnect branch of message 3.
     */
    private int timeOutCount = 0;
    /**
     * Created without a Looper argument, so it runs on the thread that constructed the service.
     * Codes: 1 means no reply within 8 s, 2 means send a heartbeat, 3 means a heartbeat reply was
     * missed; timer threads post 1 and 3.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Cancelling the timer also drops any other no-reply checks still pending on
                    // it.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (bltClient.isConnected()) {
                        bltClient.close();
                    }
                    if (onProgressListener != null) {
                        onProgressListener.connectDevice("no respon");
                    }
                    break;
                // Starts the 2 s reply timeout, then sends the fixed heartbeat frame, so that a reply
                // that comes back at once still clears it.
                case 2:
                        Log.d(TAG, "handleMessage: 333");
                        startHeatTimeOut();
                        sendDataToHardDev(ConnectUtil.HEAT_DATA);
                        sendHeatData();
                break;
                case 3:
                    // First miss moves 0→1 and the second 1→2; the third finds 2, reports
                    // onDisconnect, resets the count and removes the queued heartbeat, so the
                    // chain stops until sendHeatData is called again.
                    if(timeOutCount == 2){
                        Log.d(TAG, "handleMessage: 未回复超过3次了");
                        if(onProgressListener!=null) {
                            onProgressListener.onDisconnect();
                        }
                        timeOutCount = 0;
                        if (bltClient.isConnected()) {
                            Log.d(TAG, "handleMessage: ssssds");
                            bltClient.close();
                        }
                        if(handler.hasMessages(2)){
                            handler.removeMessages(2);
                        }

                    }else{
                        timeOutCount ++;

                    }

                    break;
            }
        }
    };
    /**
     * Changed only by UsbListener's connect and disconnect callbacks.
     */
    boolean usbisConnect = false;
    /**
     * Cleared by any received chunk; startJiShi sets it back to true.
     */
    boolean isChaoShi = true;

    /**
     * Cleared by each complete frame; each heartbeat sets it back to true.
     */
    private boolean isHeatTimeOut = true;

    /**
     * Heartbeats also pass through here, so each write, heartbeat or not, discards a half-gathered
     * reply. OTG writes arm the 8 s check but Bluetooth writes do not, and a Bluetooth write while
     * disconnected reports both a status string and onDisconnect.
     */
    public synchronized void sendDataToHardDev(String hexString) {

        Log.d(TAG, "sendDataToHardDev: ");
        if(tempData!=null){
            tempData = null;
        }

        if (TextUtils.isEmpty(devType)) {
            return;
        }


        if (devType.equals(DEV_BLUE_TOOTH)) {
            if (bltClient.isConnected()) {
                Log.d(TAG, "sendDataToHardDev: 蓝牙连接");
                bltClient.write(ByteUtil.HexString2Bytes(hexString));
            } else {
                Log.d(TAG, "sendDataToHardDev: 蓝牙断开连接");
                if (onProgressListener != null) {
                    onProgressListener.connectDevice("blt is not Connected");
                    onProgressListener.onDisconnect();
                }
            }
        } else if (devType.equals(DEV_OTG)) {
            if (usbisConnect) {
                startJiShi();
                usb.writeData(ByteUtil.HexString2Bytes(hexString), 500);

            } else {
                if (onProgressListener != null) {
                    onProgressListener.connectDevice("usb is not Connected");
                }
            }
        } else {
            LogManager.e(TAG, "未知devtype");
        }
    }


    /**
     * Arms the 8 s check before opening, so if no byte arrives within 8 s, message 1 closes the
     * link and reports "no respon". The result of the open reaches the listener through the
     * callbacks set in onCreate.
     */
    public synchronized void connectBlt(BluetoothDevice devices) {
        try {
            startJiShi();
            bltClient.open(devices);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder, but each one returns this same service instance.
        return new MsgBinder();
    }

    public class MsgBinder extends Binder {
        public MsgService getService() {
            return MsgService.this;
        }
    }




    /**
     * The flag checks make repeated connect or disconnect events report only once.
     */
    class UsbListener implements USB.OnUsbChangeListener {
        @Override
        public void onUsbConnect() {
            if(!usbisConnect) {
                if (onProgressListener != null) {
                    onProgressListener.connectDevice("success");
                }
                usbisConnect = true;
            }
        }

        @Override
        public void onUsbDisconnect() {
            if(usbisConnect) {
                if (onProgressListener != null) {
                    onProgressListener.connectDevice("disconnect");
                }
                usbisConnect = false;
            }
        }

        @Override
        public void onDataReceive(byte[] bytes) {
            String hexString = ByteUtil.Bytes2HexString(bytes);
            Log.e("====", "==onRecieveData===" + hexString);
            // A chunk starting with 0x7e becomes the buffer only when nothing is buffered;
            // otherwise it is appended like any other chunk. Example: chunks 7E 01 02 and then 03
            // 7E form one five-byte buffer, which is checked after each chunk.
            if (bytes != null && bytes.length > 0) {
                isChaoShi = false;
                if(bytes[0] == 0x7e){
                    if(tempData == null) {
                        tempData = bytes;
                    }else{
                        tempData = CommonUtil.concat(tempData,bytes);
                    }
                }else{
                    tempData = CommonUtil.concat(tempData,bytes);
                }
                // A complete frame clears the miss count and the pending heartbeat timeout, then
                // the whole buffer is delivered.
                if(DataZhuanYiUtil.isCompleteData(tempData)){
                    String chekHex = ByteUtil.Bytes2HexString(tempData);
                    Log.d(TAG, "onRecieveData: "+chekHex);
                    timeOutCount = 0;
                    isHeatTimeOut = false;
                    if (onProgressListener != null) {
                        onProgressListener.reciveData(tempData);

                    }
                }


            }

        }

        @Override
        public void onUsbConnectFailed(String re) {
            if (onProgressListener != null) {
                // A blank failure reason is replaced by the fixed text "connect faile".
                if (re.trim().equalsIgnoreCase("")) {
                    onProgressListener.connectDevice("connect faile");
                } else {
                    onProgressListener.connectDevice(re);
                }
            }

        }

        @Override
        public void onPermissionGranted() {
            if (onProgressListener != null) {
                onProgressListener.connectDevice("permission ok");
            }

        }

        @Override
        public void onPermissionRefused() {
            if (onProgressListener != null) {
                onProgressListener.connectDevice("permission fail");
            }

        }

        @Override
        public void onDriverNotSupport() {
            if (onProgressListener != null) {
                onProgressListener.connectDevice("no driver");
            }
        }

        @Override
        public void onWriteDataFailed(String msg) {
            if (onProgressListener != null) {
                onProgressListener.connectDevice("write fail");
            }
        }

        @Override
        public void onWriteSuccess(int writtenBytes) {

        }
    }


    /**
     * Repeats the USB receive steps on the same buffer, counters and flags, so both links share
     * one frame assembler.
     */
    private IDataReceiveListener datarecieveListener = new IDataReceiveListener() {
        @Override
        public void onRecieveData(Object tag, byte[] bytes) {
            String hexString = ByteUtil.Bytes2HexString(bytes);
            Log.e("====", "bluethooth==onRecieveData===" + hexString);
            if (bytes != null && bytes.length > 0) {
                isChaoShi = false;
                if(bytes[0] == 0x7e){
                    if(tempData == null) {
                        tempData = bytes;
                    }else{
                        tempData = CommonUtil.concat(tempData,bytes);
                    }
                }else{
                    tempData = CommonUtil.concat(tempData,bytes);
                }
                if(DataZhuanYiUtil.isCompleteData(tempData)){
                    String chekHex = ByteUtil.Bytes2HexString(tempData);
                    Log.d(TAG, "onRecieveData: "+chekHex);
                    timeOutCount = 0;
                    isHeatTimeOut = false;
                    if (onProgressListener != null) {
                        onProgressListener.reciveData(tempData);
                    }
                }
            }
        }
    };

}
