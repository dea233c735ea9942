/*
 * Callbacks for characteristic traffic: writes report a boolean plus a value, while reads and
 * change notifications deliver a CharacteristicResultBean plus a value.
 */
package com.belrebex.base.core.bluetooth.ble.interfaces;

import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;

/**
 * 特征值读、写、变化的回调
 */
public interface Characterlister {

    void onCharacteristicWrite(boolean state, Object value);

    void onCharacteristicRead(CharacteristicResultBean state, Object value);

    void onCharacteristicChanged(CharacteristicResultBean state, Object value);
}
