/*
 * Applies an audio route through an Android AudioManager: AudioRouteChangeWithMode maps a mode
 * number to a loudspeaker, wired-headset or Bluetooth setting. The Bluetooth step uses SCO when
 * getIsPlayingAudio() reports no playback, and A2DP routing when it reports playback. The class
 * also caches wired and Bluetooth headset connection flags, which are read once in the constructor
 * and afterwards changed only through the setters.
 */
package com.huawei.hwrouter.audiorouter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.media.AudioManager;

public class RouterChangeHelper {
    private static String TAG = "RouterChangeHelper ";
    private AudioManager audioManager;
    private boolean _startSco = false;
    private boolean isWireHeadSetConnected;
    private boolean isBluetoothHeadSetConnected;

    public RouterChangeHelper(AudioManager audioManager){
        this.audioManager = audioManager;
        // getDefaultAdapter() returns null on devices without Bluetooth; any exception here leaves
        // both flags false.
        try{
            isWireHeadSetConnected = audioManager.isWiredHeadsetOn();
            isBluetoothHeadSetConnected = (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) != BluetoothProfile.STATE_DISCONNECTED);
        }catch (Exception e){
            LogUI.e(TAG, "getProfileConnectionState error: " + e.getMessage());
            isWireHeadSetConnected = false;
            isBluetoothHeadSetConnected = false;
        }
        LogUI.i(TAG, "isWireHeadSetConnected : " + isWireHeadSetConnected);
        LogUI.i(TAG, "isBluetoothHeadSetConnected : " + isBluetoothHeadSetConnected);
    }

    public void AudioRouteChangeWithMode(int mode) {
        LogUI.i(TAG, "AudioRouteChangeWithMode : mode = " + mode);
        // Mode 3 means Bluetooth, 1 speakerphone off only, 2 wired headset and 0 loudspeaker;
        // other values are ignored.
        switch (mode) {
            case 3:
                changeToBlueTooth();
                break;
            case 1:
                changeSpeakerPhone();
                break;
            case 2:
                changeToHeadsetMode();
                break;
            case 0:
                changeToSpeakerMode();
                break;
            default:
                break;
        }
    }

    public void changeSpeakerPhone() {
        LogUI.i(TAG, "changeSpeakerPhone create ");
        // Unlike changeToHeadsetMode, this leaves any Bluetooth SCO link as it is.
        audioManager.setSpeakerphoneOn(false);
    }

    public  void changeToSpeakerMode() {
        LogUI.i(TAG, "changeToSpeakerMode create ");
        // Bluetooth is released before the loudspeaker is turned on.
        enableBluetooth(0);
        audioManager.setSpeakerphoneOn(true);
        LogUI.i(TAG, "changeToHeadsetMode setSpeakerphoneOn done ");
        
    }

    public void changeToHeadsetMode() {
        LogUI.i(TAG, "changeToHeadsetMode create ");
        enableBluetooth(0);
        audioManager.setSpeakerphoneOn(false);
        LogUI.i(TAG, "changeToHeadsetMode setSpeakerphoneOff done ");
    }


    public void changeToBlueTooth(){
        LogUI.i(TAG, "changeToBlueTooth!!");
        // The speakerphone goes off before Bluetooth is enabled.
        audioManager.setSpeakerphoneOn(false);
        enableBluetooth(1);
    }

    public void enableBluetooth(int enable) {
        LogUI.i(TAG, "====>" + "enableBluetooth mode: " + enable + ", IsPlayingAudio: " + HWAudioManager.getInstance().getIsPlayingAudio());
        // With no playback, enable 1 or 0 starts or stops SCO; during playback only enable 1 acts,
        // through A2DP, so a disable request then does nothing.
        if (HWAudioManager.getInstance().getIsPlayingAudio() == false) {
            setBluetoothScoService(enable);
        } else if(enable == 1) {
            setBluetoothA2dpOn();
        }
        return;
    }

    public int setBluetoothScoService(int enable) {
        // Always returns 0; values other than 1 or 0 do nothing.
        if (enable == 1) {
            audioManager.startBluetoothSco();
            LogUI.i(TAG, "setBluetoothScoService 启动蓝牙 ");
        } else if (enable == 0) {
            audioManager.stopBluetoothSco();
            LogUI.i(TAG, "setBluetoothScoService 关闭蓝牙 ");
        }
        return 0;
    }

    public void enableBluetoothSco(int enable){
      if(enable == 0){
          audioManager.setBluetoothScoOn(false);
      }else if(enable == 1){
          audioManager.setBluetoothScoOn(true);
      }
    }

    public void setBluetoothA2dpOn() {
        LogUI.i(TAG, "setBluetoothA2dpOn, isBluetoothScoOn = " + audioManager.isBluetoothScoOn());
        // SCO is switched off and stopped before the A2DP route is requested, with the SCO route
        // passed to setRouting as the mask.
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_BLUETOOTH_A2DP, AudioManager.ROUTE_BLUETOOTH_SCO);
    }


    public boolean isWireHeadSetConnected() {
        return isWireHeadSetConnected;
    }

    public void setWireHeadSetConnected(boolean wireHeadSetConnected) {
        isWireHeadSetConnected = wireHeadSetConnected;
    }

    public boolean isBluetoothHeadSetConnected() {
        return isBluetoothHeadSetConnected;
    }

    public void setBluetoothHeadSetConnected(boolean bluetoothHeadSetConnected) {
        isBluetoothHeadSetConnected = bluetoothHeadSetConnected;
    }

    /**
     * 耳机蓝牙是否连接
     */
    private int isHeadSetOrBluetoothConnect() {
        // Wired takes precedence, built from the cached flags: 1 for a wired headset, else 2 for
        // Bluetooth, else 0.
        return isWireHeadSetConnected()
                ? 1 :
                isBluetoothHeadSetConnected() ? 2 : 0;
    }
}
