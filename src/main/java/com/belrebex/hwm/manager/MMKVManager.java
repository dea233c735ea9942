/*
 * Lazily created singleton that records, per third-party user id, whether an avatar has been set,
 * using the default MMKV instance.
 */
package com.belrebex.hwm.manager;

import com.tencent.mmkv.MMKV;

public class MMKVManager {

    private static final String KEY_HWM_IS_SET_AVATAR = "hwm_is_set_avatar";

    private volatile static MMKVManager INSTANCE;

    private MMKVManager() {
    }

    public static MMKVManager getInstance() {
        // Double-checked locking; volatile on INSTANCE makes the fully built object visible to
        // other threads.
        if (INSTANCE == null) {
            synchronized (MMKVManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MMKVManager();
                }
            }
        }
        return INSTANCE;
    }

    public void setHwmAvatar(String thirdId, boolean isSet) {
        // Key is prefix plus id, e.g. "hwm_is_set_avatar_42" for id 42; ids never written read
        // back as false.
        MMKV.defaultMMKV().encode(KEY_HWM_IS_SET_AVATAR + "_" + thirdId, isSet);
    }

    public boolean isSetHwmAvatar(String thirdId) {
        return MMKV.defaultMMKV().decodeBool(KEY_HWM_IS_SET_AVATAR + "_" + thirdId, false);
    }
}
