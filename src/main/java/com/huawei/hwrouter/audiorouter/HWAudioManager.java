/*
 * Keeps one process-wide audio output route in step with wired-plug events, Bluetooth events and
 * call state. init picks the first route once and then registers a receiver. That receiver passes
 * each event to AudioDirector.devicePlugForChange and, where a route comes back, runs it through
 * AudioRouteChangeWithMode, which wraps it in a command executed by DeviceInvoker. setInCall flips
 * the shared isInCall and isPlayingAudio flags, registers or unregisters the phone-state receiver,
 * and sets audio mode and focus; later events use those flags to choose between SCO, A2DP or only
 * a state update. Route changes are pushed to AudioRouterChangeReceiver listeners while holding
 * mRouterChangeLock.
 */
package com.huawei.hwrouter.audiorouter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hwrouter.audiorouter.command.DeviceConcreteCommand;
import com.huawei.hwrouter.audiorouter.command.DeviceInvoker;
import com.huawei.hwrouter.audiorouter.command.DeviceReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton with a private constructor and getInstance. Most public methods need init to have run
 * first, because audioDirector, audioManager and mRouterChangeHelper are assigned only in
 * innerInit; setLogger, the listener methods and getIsPlayingAudio do not need it.
 */
public class HWAudioManager {

    /**
     * Raw action strings, added to the filter as they stand. AUDIO_STATE_CHANGED has no branch in
     * the receiver, so its broadcasts arrive but change nothing.
     */
    private static String ACTION_ACTIVE_DEVICE_CHANGED = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";
    private static String AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";
    private static HWAudioManager mHWAudioManager;
    private static String TAG = "HWAudioManager ";
    public AudioDirector audioDirector;
    public AudioManager audioManager;
    /**
     * Every add, remove and notification loop holds mRouterChangeLock. add does not check
     * membership, so a receiver added twice is called twice for each change.
     */
    public List<AudioRouterChangeReceiver> routerChangeListeners = new ArrayList<AudioRouterChangeReceiver>();
    private Context mContext;
    private boolean hasInit = false;
    /**
     * Read by both receivers and by BlueToothThread. It decides whether Bluetooth and unplug
     * events re-route and notify, and each flip pairs one register or unregister of
     * PhoneStateReceiver.
     */
    private boolean isInCall = false;
    /**
     * Set true only by setInCall(1, true) and cleared whenever a call ends. During a call it sends
     * Bluetooth output to A2DP instead of SCO.
     */
    private boolean isPlayingAudio = false;
    private boolean needRestartBluetooth = false;
    private RouterChangeHelper mRouterChangeHelper;
    private Object mRouterChangeLock = new Object();

    /**
     * 检测蓝牙和有线耳机的广播接收器
     */
    private BroadcastReceiver headsetAndBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (null == intent) {
                LogUI.e(TAG, "intent is null return ");
                return;
            }
            LogUI.i(TAG, "headsetAndBluetoothReceiver : " + intent);
            String action = intent.getAction();

            // Listeners are called only when notify is non-zero and output is not -1. Here -1
            // means the director produced no route.
            int notify = 0;
            int output = -1;
            if (TextUtils.isEmpty(action)) {
                LogUI.e(TAG, "action is null or 0-length return ");
                return;
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The Integer.MIN_VALUE default matches neither STATE_OFF nor STATE_ON, so a
                // broadcast without the extra is ignored.
                int bluetoothState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (bluetoothState == BluetoothAdapter.STATE_OFF) {
                    // 蓝牙关闭，标记蓝牙耳机已断开
                    mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                    // Passing 3 with 0 reports the Bluetooth headset as gone. The director is told
                    // even outside a call so its state stays current, but the returned route is
                    // applied and announced only during a call.
                    output = audioDirector.devicePlugForChange(3, 0);
                    LogUI.i(TAG, "ACTION_STATE_CHANGED 蓝牙关闭, output = " + output);
                    if (isInCall) {
                        if (output != -1) {
                            AudioRouteChangeWithMode(output);
                        }
                        notify = 1;
                    }
                } else if (bluetoothState == BluetoothAdapter.STATE_ON) {
                    LogUI.i(TAG, "ACTION_STATE_CHANGED 蓝牙打開");
                }
            } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED state = " + state);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    // 蓝牙耳机断开（Android 9 以下版本在此处理）
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                        output = audioDirector.devicePlugForChange(3, 0);
                        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开, output = " + output);
                        if (isInCall) {
                            if (output != -1) {
                                AudioRouteChangeWithMode(output);
                            }
                            notify = 1;
                        }
                    }
                    if (device == null) {
                        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开 !");
                    } else {
                        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开 ， 蓝牙设备地址 = " + device.getAddress());
                    }
                } else if (state == BluetoothHeadset.STATE_CONNECTED) {
                    // 蓝牙耳机连接时，如果正处于通话中，切换声音路由到蓝牙输出
                    LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机连接, Android 版本是否小于9？ = " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) + "， 蓝牙设备地址 = " + device.getAddress());
                    // Android 9 及以上版本由 ACTION_ACTIVE_DEVICE_CHANGED 处理
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        // On versions before 9, the route is computed at once but the switch
                        // itself is left to BlueToothThread two seconds later. Listeners are still
                        // notified now with this output, provided it is not -1.
                        output = audioDirector.devicePlugForChange(3, 1);
                        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机连接, output = " + output);
                        mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                        if (isInCall) {
                            new BlueToothThread().start();
                            notify = 1;
                        }
                    }
                }
            } else if (action.equals(ACTION_ACTIVE_DEVICE_CHANGED)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED Android 9 以下版本，不需要关注");
                    return;
                } else {
                    // A non-null device means a headset became active. A null device means no
                    // headset is active, and that case is handled as a removal.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (null != device) {
                        output = audioDirector.devicePlugForChange(3, 1);
                        mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                        LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 带上蓝牙耳机, output = " + output + ", address = " + device.getAddress());
                        if (isInCall) {
                            new BlueToothThread().start();
                            notify = 1;
                        }
                    } else {
                        output = audioDirector.devicePlugForChange(3, 0);
                        mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                        LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 摘除蓝牙耳机 output = " + output);
                        if (isInCall) {
                            // During a call, SCO is switched off before the fallback route is
                            // applied.
                            mRouterChangeHelper.enableBluetooth(0);
                            if (output != -1) {
                                AudioRouteChangeWithMode(output);
                            }
                            notify = 1;
                        }
                    }
                }
            } else if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                switch (intent.getIntExtra("state", -1)) {
                    case 0:
                        // 有线耳机实际仍连接时直接返回
                        if (audioManager.isWiredHeadsetOn()) {
                            LogUI.i(TAG, "audioLog: 拔出耳机,实际上耳机还连接，直接返回");
                            return;
                        }
                        mRouterChangeHelper.setWireHeadSetConnected(false);
                        if (isInCall) {
                            output = audioDirector.devicePlugForChange(2, 0);
                            if (output != -1) {
                                // If unplugging during a media-playback call leaves Bluetooth (3)
                                // as the route, output moves to A2DP instead of going through the
                                // route command. Listeners are still told 3.
                                if (output == 3 && isPlayingAudio) {
                                    mRouterChangeHelper.setBluetoothA2dpOn();
                                } else {
                                    AudioRouteChangeWithMode(output);
                                }
                            }
                            notify = 1;
                        } else {
                            // Outside a call the director is updated, but no route command runs
                            // and notify stays 0.
                            output = audioDirector.devicePlugForChange(2, 0);
                        }
                        LogUI.i(TAG, "audioLog: 拔出耳机 devicePlugForChange = " + output);
                        break;
                    case 1:
                        mRouterChangeHelper.setWireHeadSetConnected(true);
                        if (mRouterChangeHelper.isBluetoothHeadSetConnected()) {
                            LogUI.i(TAG, "debug info 连上耳机，如果有蓝牙存在，需要断开蓝牙");
                            // A newly plugged wired headset takes over from Bluetooth, so SCO is
                            // disabled before the wired route is computed. Unlike the Bluetooth
                            // branches, plugging in applies the route and notifies whether or not
                            // a call is active.
                            mRouterChangeHelper.enableBluetooth(0);
                        }
                        output = audioDirector.devicePlugForChange(2, 1);
                        LogUI.i(TAG, "audioLog: 插入耳机devicePlugForChange" + output);
                        if (output != -1) {
                            AudioRouteChangeWithMode(output);
                        }
                        notify = 1;
                        break;
                    default:
                        break;
                }
            }

            // Actions in the filter that have no branch above (SCO state, the legacy headset
            // state, audio state) reach this point with notify 0 and output -1, so they do
            // nothing.
            if (notify != 0 && output != -1) {
                LogUI.i(TAG, "Notify to business, output ===  " + output);
                // The lock keeps add and remove on other threads out while the list is iterated.
                // The callbacks run while this lock is held.
                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver reveiver : routerChangeListeners) {
                        reveiver.onAudioRouterChanged(output);
                    }
                }
            }

        }
    };

    /**
     * 来电监听的监听
     */
    private BroadcastReceiver PhoneStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUI.i(HWAudioManager.TAG, "on phone state receive");
            // Outgoing-call broadcasts are only logged. Every other action reads the current call
            // state, and only CALL_STATE_IDLE does any work.
            if (TextUtils.equals(intent.getAction(),
                    "android.intent.action.NEW_OUTGOING_CALL")) {
                // 拨出
                LogUI.i(HWAudioManager.TAG, "on call outgoing");
            } else {
                // 来电
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUI.i(HWAudioManager.TAG, "CallState -> CALL_STATE_RINGING");
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        LogUI.i(HWAudioManager.TAG, "CallState -> CALL_STATE_OFFHOOK");
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        LogUI.i(HWAudioManager.TAG, "CallState -> CALL_STATE_IDLE");
                        // The call ended while this manager still marks isInCall, so the current
                        // route is reapplied after a delay. Example: with route 3, after 1000 ms
                        // the speaker goes off, the mode becomes communication and SCO is enabled;
                        // with route 2, after 2000 ms the route command runs for 2; with -1,
                        // nothing happens.
                        if (isInCall) {
                            final int output = audioDirector.getAudioRouter();
                            if (output == 3) {
                                TimerTask timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // 电话结束后延时恢复蓝牙通话路由
                                        audioManager.setSpeakerphoneOn(false);
                                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                        mRouterChangeHelper.enableBluetooth(1);
                                        LogUI.i(HWAudioManager.TAG, "CallState -> CALL_STATE_IDLE，output == " + output + ", need to RestartRouter !!");
                                    }
                                };
                                // Each event creates a new Timer. Its task runs once after 1000 ms
                                // on that Timer's own thread, not on the receiver's thread.
                                new Timer().schedule(timerTask, 1000);
                            } else if (output != -1 && output != 3) {
                                TimerTask timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        AudioRouteChangeWithMode(output);
                                        LogUI.i(HWAudioManager.TAG, "CallState -> CALL_STATE_IDLE，output == " + output + ", need to RestartRouter !!");
                                    }
                                };
                                new Timer().schedule(timerTask, 2000);
                            }
                        } else {
                            // isInCall is already false here, so setInCall(false) only logs and
                            // returns. The thread below then waits 2000 ms and reapplies the
                            // route, unless the route is -1 or Bluetooth (3).
                            setInCall(false);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    int output = audioDirector.getAudioRouter();
                                    LogUI.i(HWAudioManager.TAG, "CALL_STATE_IDLE, getAudioRouter() output == " + output);
                                    if (output != -1 && output != 3) {
                                        AudioRouteChangeWithMode(output);
                                    }
                                }
                            }).start();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private HWAudioManager() {
    }

    /**
     * 获取HWAudioManager实例
     *
     * @return
     */
    public static HWAudioManager getInstance() {
        // Locking on the class makes concurrent first calls share one instance. Creation is lazy,
        // so no Context is held until init runs.
        synchronized (HWAudioManager.class) {
            if (null == mHWAudioManager) {
                mHWAudioManager = new HWAudioManager();
            }
            return (mHWAudioManager);
        }
    }

    /**
     * 打开耳机插入和蓝牙插入的广播接收器
     */
    private void registerOutputDevicesChangeObserver() {
        LogUI.i(TAG, "registerOutputDevicesChangeObserver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        filter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(ACTION_ACTIVE_DEVICE_CHANGED);
        filter.addAction(AUDIO_STATE_CHANGED);
        // The receiver is registered on the application context, so it is not tied to the lifetime
        // of the Context passed to init. The permission argument limits delivery to broadcasters
        // that hold BLUETOOTH.
        mContext.getApplicationContext().registerReceiver(headsetAndBluetoothReceiver, filter, android.Manifest.permission.BLUETOOTH, null);
    }

    /**
     * 注册来电监听
     */
    private void registerPhoneStateReceiver() {
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter1.addAction("android.intent.action.PHONE_STATE");
        // Called only from setInCall when isInCall changes to true, so the receiver is never
        // registered twice through this path.
        mContext.getApplicationContext().registerReceiver(PhoneStateReceiver, filter1);
    }

    /**
     * 注销来电监听
     */
    private void unregisterPhoneStateReceiver() {
        // Called only when isInCall changes from true to false, so it always matches an earlier
        // registration; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mContext.getApplicationContext().unregisterReceiver(PhoneStateReceiver);
    }

    /**
     * 初始化接口
     *
     * @param context
     * @param loudSpeakMode 说明如下，只在init中使用
     *                      1：代表扬声器外放
     *                      0：代表扬声器不外放
     *                      -1：代表跟随语音，扬声器状态默认与语音保持即可
     */
    public void init(Context context, int loudSpeakMode) {
        LogUI.i(HWAudioManager.TAG, "init : loudSpeakMode == " + loudSpeakMode);
        // Only the first call takes effect. Later calls return without change, even with a
        // different loudSpeakMode or Context.
        if (hasInit) {
            LogUI.i(HWAudioManager.TAG, "init : hasInit == true, loudSpeakMode == " + loudSpeakMode);
            return;
        }
        // The flag is set before innerInit runs, so if innerInit throws, later init calls still
        // return early and do not retry.
        hasInit = true;
        innerInit(context, loudSpeakMode);
    }

    /**
     * 注册log接口
     *
     * @param logCallBack
     */
    public void setLogger(IAudioRouterLogger logCallBack) {
        // A null logger is ignored, and LogUI keeps whatever logger it already has.
        if (null != logCallBack) {
            LogUI.init(logCallBack);
        }
    }

    /**
     * 注册路由变化监听回调
     *
     * @param changeReceiver
     */
    public void addRouterChangeListener(AudioRouterChangeReceiver changeReceiver) {
        if (changeReceiver == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            // Duplicates are accepted, so result is true even for a receiver that is already in
            // the list.
            boolean result = routerChangeListeners.add(changeReceiver);
            LogUI.i(
                    HWAudioManager.TAG,
                    "addRouterChangeListener :" + result + " now number is : "
                            + routerChangeListeners.size());
        }
    }

    /**
     * 解除路由变化监听回调
     *
     * @param changeReceiver
     */
    public void removeRouterChangeListener(AudioRouterChangeReceiver changeReceiver) {
        if (changeReceiver == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            // Removes only the first equal entry; result is false if the receiver was not in the
            // list.
            boolean result = routerChangeListeners.remove(changeReceiver);
            LogUI.i(TAG,
                    "removeRouterChangeListener :" + result + " now number is : "
                            + routerChangeListeners.size());
        }
    }

    /**
     * 获得音频路由
     *
     * @return
     */
    public int getAudioRouter() {
        // Requires init first, because audioDirector is created only in innerInit.
        return audioDirector.getAudioRouter();
    }

    /**
     * 改变音频路由
     */
    public void changeAudioRouter() {
        // userClickForChange picks the next route. On -1 neither the route command nor any
        // listener runs. On success this method always notifies, whether or not a call is active.
        int output = audioDirector.userClickForChange();
        // 更新播放设备
        LogUI.i(TAG, "changeAudioRouter : output === " + output);
        if (output != -1) {
            AudioRouteChangeWithMode(output);
            synchronized (mRouterChangeLock) {
                for (AudioRouterChangeReceiver reveiver : routerChangeListeners) {
                    reveiver.onAudioRouterChanged(output);
                }
            }
        }
    }

    /**
     * 更新外放模式切换路由
     *
     * @param isSpeakerphoneOn 外放模式，true：代表外放；false：代表关闭外放
     */
    public void changeAudioRouter(boolean isSpeakerphoneOn) {
        // Example: when the speaker is requested and the route is 0, route 0 is reapplied and
        // announced; with route 2 the call goes to changeAudioRouter(), which uses whatever
        // userClickForChange returns; with -1 it only logs.
        int output = getAudioRouter();
        LogUI.i(TAG, "changeAudioRouter : output === " + output + ", needSpeaker = " + isSpeakerphoneOn);
        if (isSpeakerphoneOn) {
            if (output == 0) {
                AudioRouteChangeWithMode(output);
                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver reveiver : routerChangeListeners) {
                        reveiver.onAudioRouterChanged(output);
                    }
                }
            } else if (output != 0 && output != -1) {
                changeAudioRouter();
            } else {
                LogUI.i(TAG, "changeAudioRouter : output === " + output + ", 逻辑异常");
            }
        } else {
            // When the speaker is not requested, only route 0 steps through changeAudioRouter(). A
            // route of -1 is logged, and any other route is left as it is.
            if (output == 0 || output == -1) {
                if (output == 0) {
                    changeAudioRouter();
                } else {
                    LogUI.i(TAG, "changeAudioRouter : output === " + output + ", 逻辑异常");
                }
            } else {
                LogUI.i(TAG, "当前非外放状态，无需切换！！ ");
            }
        }
    }

    /**
     * 是否有线耳机连接
     *
     * @return
     */
    public boolean isWireHeadSetConnected() {
        // Delegates to the helper, so this requires init first.
        return mRouterChangeHelper.isWireHeadSetConnected();
    }

    /**
     * 是否蓝牙耳机连接
     *
     * @return
     */
    public boolean isBluetoothHeadSetConnected() {
        // Reflects the flag the receivers and initRouter set on the helper, not a fresh query of
        // the adapter.
        return mRouterChangeHelper.isBluetoothHeadSetConnected();
    }

    /**
     * 设置通话状态，使用此状态用于判定，播放APP的场景
     *
     * @param inCall
     */
    @Deprecated
    public void setInCall(boolean inCall) {
        LogUI.i(HWAudioManager.TAG, "current setInCall status is : " + isInCall + ", now input setInCall status is : " + inCall);
        // Repeating the current state is a no-op. This keeps each register of the phone receiver
        // paired with exactly one unregister.
        if (isInCall == inCall) {
            LogUI.i(HWAudioManager.TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }

        isInCall = inCall;
        // 呼叫和接听电话时侦听电话状态
        if (inCall) {
            registerPhoneStateReceiver();
            // invalidate reapplies the route the director already holds, without notifying
            // listeners.
            invalidate();
        } else {
            unregisterPhoneStateReceiver();
            isPlayingAudio = false;
            // 连的是蓝牙耳机时切换到A2DP输出
            if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter() == 3) {
                audioManager.setSpeakerphoneOn(false);
                mRouterChangeHelper.setBluetoothA2dpOn();
            }
        }
        // 设置通话模式
        setAudioMode(isInCall);
        setAudioFocus(isInCall);

    }

    /**
     * 设置通话状态
     *
     * @param inCallMode 通话模式，1表示播放音频；1和2时不设置音频模式和焦点
     * @param inCall     是否处于通话状态
     */
    public void setInCall(int inCallMode, boolean inCall) {
        LogUI.i(HWAudioManager.TAG, "current setInCall status is : " + isInCall + ", input setInCall status is : " + inCall + ", input mode :" + inCallMode);
        if (isInCall == inCall) {
            LogUI.i(HWAudioManager.TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }

        isInCall = inCall;
        // 呼叫和接听电话时侦听电话状态
        if (inCall) {
            registerPhoneStateReceiver();
            // Mode 1 marks media playback. This later makes Bluetooth events and BlueToothThread
            // use A2DP rather than SCO; any other mode clears the flag.
            if (inCallMode == 1) {
                isPlayingAudio = true;
            } else {
                isPlayingAudio = false;
            }
            invalidate();
        } else {
            unregisterPhoneStateReceiver();
            isPlayingAudio = false;
            // 连的是蓝牙耳机时切换到A2DP输出
            if (inCallMode == 0 && isBluetoothHeadSetConnected() && audioDirector.getAudioRouter() == 3) {
                audioManager.setSpeakerphoneOn(false);
                mRouterChangeHelper.setBluetoothA2dpOn();
            }
        }

        // 通话状态才设置setMode
        if (inCallMode != 1 && inCallMode != 2) {
            setAudioMode(isInCall);
            setAudioFocus(isInCall);
        }
    }

    /**
     * 获取是否播放中，使用此状态用于判定，播放APP的场景
     *
     * @return
     */
    public boolean getIsPlayingAudio() {
        return isPlayingAudio;
    }

    /**
     * 设置通话模式
     *
     * @param incall 和setAudioFocus的参数incall保持一致
     */
    public void setAudioMode(boolean incall) {
        // Exceptions from setMode are logged and swallowed, so callers see no failure.
        try {
            if (incall)
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            else
                audioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioMode failed : " + e.getLocalizedMessage());
        }
    }

    /**
     * 设置音频路由恢复处理
     */
    public void invalidate() {
        // Runs the route command for the director's current route, without notifying listeners.
        int output = audioDirector.getAudioRouter();
        // 更新播放设备
        LogUI.i(TAG, "invalidate, output === " + output);
        AudioRouteChangeWithMode(output);
    }

    /**
     * 设置音频焦点
     *
     * @param incall boolean true：通话状态，false：非通话状态
     */
    public void setAudioFocus(boolean incall) {
        try {
            if (incall) {
                // Focus is requested with a null listener, so later focus changes are not reported
                // back here. A failed request is only logged.
                if (audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    LogUI.i(TAG, " Rsequest AudioFocus failed!");
                }
            } else {
                // How focus is released depends on the platform and the device. Below API 14 it is
                // abandoned, requested once more and abandoned again; on one fixed model string it
                // is requested and then abandoned; everywhere else it is simply abandoned.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    audioManager.abandonAudioFocus(null);
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    audioManager.abandonAudioFocus(null);
                } else {
                    if (Build.MODEL.contains("MI-ONE")) {
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        audioManager.abandonAudioFocus(null);
                    } else {
                        audioManager.abandonAudioFocus(null);
                    }
                }
            }
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioFocus failed : " + e.getLocalizedMessage());
        }
    }

    /**
     * 修改路由核心代码，执行路由修改命令。
     *
     * @param DEST_DEVICE_TYPE 目标输出设备类型
     */
    private void AudioRouteChangeWithMode(final int DEST_DEVICE_TYPE) {

        LogUI.i(TAG, "AudioRouteChangeWithMode start. mode = " + DEST_DEVICE_TYPE);

        // Each call builds a new receiver and command that bind the target type to the shared
        // helper, and runs them through DeviceInvoker's single instance. The direct helper calls
        // elsewhere (A2DP, SCO on or off) do not go through this path.
        DeviceReceiver deviceReceiver = new DeviceReceiver(DEST_DEVICE_TYPE, mRouterChangeHelper);
        DeviceConcreteCommand concreteCommand = new DeviceConcreteCommand(deviceReceiver);
        DeviceInvoker.getInstance().executeCommand(concreteCommand);

    }

    /**
     * 初始化方法
     *
     * @param context
     * @param loudSpeakMode init不代表连接项发生变化，此时不应该停蓝牙或者打开
     */
    private void innerInit(Context context, int loudSpeakMode) {
        // The order matters: mContext and audioManager must exist before the helper is built, and
        // the helper before its Bluetooth flag is read below.
        mContext = context;
        audioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mRouterChangeHelper = new RouterChangeHelper(audioManager);
        audioDirector = new AudioDirector();
        // Android P 以上版本需要等待
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || mRouterChangeHelper.isBluetoothHeadSetConnected())) {
            // 异步阻断执行路由切换,等待蓝牙状态返回后再优先匹配路由
            initRouter(loudSpeakMode);
        } else {
            setRouter(loudSpeakMode);
        }
        // The plug and Bluetooth receiver is registered after routing starts. In the initRouter
        // case, setRouter runs later from the profile callback, so events can arrive before the
        // initial route is set.
        registerOutputDevicesChangeObserver();
    }

    /**
     * 初始化路由（Android P以上版本使用）
     *
     * @param loudSpeakMode
     */
    public void initRouter(int loudSpeakMode) {
        LogUI.i(TAG, "initRouter start");
        // getProfileProxy answers asynchronously, so setRouter runs later inside
        // onServiceConnected, not before this method returns.
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        //Android 9可通过getActiveDevice获取当前活跃的蓝牙耳机设备
        final int finalLoudSpeakMode = loudSpeakMode;
        mAdapter.getProfileProxy(mContext,
                new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        LogUI.i(TAG, "getProfileProxy, onServiceConnected ");
                        // Only a headset proxy is handled; any other profile type leaves the route
                        // uninitialised from here.
                        if (proxy instanceof BluetoothHeadset) {
                            BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                            Class<?> c;
                            try {
                                // getActiveDevice is reached by reflection. If the lookup or the
                                // call throws, the exception is logged and setRouter is not called
                                // from this callback.
                                c = Class.forName("android.bluetooth.BluetoothHeadset");
                                Method m = c.getMethod("getActiveDevice");
                                LogUI.i(TAG, "getActiveDevice: ");
                                BluetoothDevice activeDevice = (BluetoothDevice) m.invoke(bluetoothHeadset);
                                // The Bluetooth flag used by setRouter comes from whether a device
                                // is active, not merely connected.
                                mRouterChangeHelper.setBluetoothHeadSetConnected(activeDevice != null);
                                if (activeDevice != null) {
                                    String name = activeDevice.getName();
                                    LogUI.i(TAG, "active device name: " + name);
                                } else {
                                    LogUI.i(TAG, "active device == null ");
                                }
                                setRouter(finalLoudSpeakMode);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUI.i(TAG, "initRouter error: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {
                        LogUI.i(TAG, "getProfileProxy, onServiceDisconnected ");
                    }
                },
                BluetoothProfile.HEADSET);
    }

    /**
     * 初始化路由
     *
     * @param loudSpeakMode
     */
    private void setRouter(int loudSpeakMode) {
        // 读取连接情况
        boolean isWireHeadSetConnected = mRouterChangeHelper.isWireHeadSetConnected();
        boolean isBluetoothHeadSetConnected = mRouterChangeHelper.isBluetoothHeadSetConnected();

        // 设备类型：0 听筒，1 扬声器，2 有线耳机，3 蓝牙耳机
        ArrayList<Integer> deviceSet = new ArrayList<Integer>();
        // Example: loudSpeakMode 1 with a wired headset gives deviceSet [1, 2]; loudSpeakMode 0
        // with a Bluetooth headset gives [0, 3].
        if (loudSpeakMode > -1) {
            if (loudSpeakMode == 1) {
                deviceSet.add(1);
            } else {
                deviceSet.add(0);
            }
        } else {
            // With -1, the current speakerphone state picks the first entry: speaker on adds 0,
            // speaker off adds 1. loudSpeakMode is then overwritten to match.
            boolean isSpeakerphoneOn = this.audioManager.isSpeakerphoneOn();
            LogUI.i(TAG, "init : isSpeakerphoneOn == " + isSpeakerphoneOn);
            if (isSpeakerphoneOn) {
                loudSpeakMode = 0;
                deviceSet.add(0);
            } else {
                loudSpeakMode = 1;
                deviceSet.add(1);
            }
        }

        if (isWireHeadSetConnected) {
            deviceSet.add(2);
        }
        if (isBluetoothHeadSetConnected) {
            deviceSet.add(3);
        }
        // The director receives the candidate list and returns the route it selects.
        int output = audioDirector.init(deviceSet);

        LogUI.i(TAG, "init : output == " + output + " ,loudSpeakMode == " + loudSpeakMode);
        // Only routes 0 and 1 are applied here; if the director picks a headset (2 or 3), no route
        // command runs during init. loudSpeakMode can no longer be -1 at this point, so the inner
        // check always passes.
        if (output == 1 || output == 0) {
            if (loudSpeakMode != -1) {
                LogUI.i(TAG, "init : AudioRouteChangeWithMode ");
                AudioRouteChangeWithMode(output);
            }
        }
    }

    /**
     * The deferred Bluetooth switch, started when a headset connects or becomes active during a
     * call.
     */
    private class BlueToothThread extends Thread {

        @Override
        public void run() {
            try {
                // The flags are read after the 2000 ms wait. A call that ends during the wait, or
                // a change to playback mode, therefore leads to the A2DP branch.
                Thread.sleep(2000);
                LogUI.i(HWAudioManager.TAG, "BlueToothThread isInCall = " + isInCall + ", isPlayingAudio = " + isPlayingAudio);
                audioManager.setSpeakerphoneOn(false);
                // A voice call without media playback gets SCO in communication mode. Anything
                // else gets normal mode with A2DP.
                if (isInCall && !isPlayingAudio) {
                    // 通话中使用蓝牙SCO输出
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    mRouterChangeHelper.enableBluetooth(1);
                } else {
                    // 非通话或播放音频时改为A2DP播放
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    mRouterChangeHelper.setBluetoothA2dpOn();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
