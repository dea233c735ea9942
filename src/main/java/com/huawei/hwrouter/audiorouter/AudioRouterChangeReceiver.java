package com.huawei.hwrouter.audiorouter;

/**
 * Told the new audio output whenever the route changes.
 */
public interface AudioRouterChangeReceiver {
    void onAudioRouterChanged(int curRoute);
}
