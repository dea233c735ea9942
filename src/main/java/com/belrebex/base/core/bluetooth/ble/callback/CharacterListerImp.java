/*
 * Logging implementation of Characterlister that reports characteristic write results, one-off
 * reads and continuous change notifications under the "ble" tag, turning result beans into JSON;
 * the extra value argument is never used.
 */
package com.belrebex.base.core.bluetooth.ble.callback;

import android.util.Log;

import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.interfaces.Characterlister;
import com.belrebex.component.util.Jsons;

public class CharacterListerImp implements Characterlister {
    @Override
    public void onCharacteristicWrite(boolean state, Object value) {
        // Only the success flag is logged; the value object is not printed.
        Log.e("ble", "onCharacteristicWrite=" + state);
    }

    /**
     * 单次读取
     *
     * @param state
     * @param value
     */
    @Override
    public void onCharacteristicRead(CharacteristicResultBean state, Object value) {
        Log.e("ble", "onCharacteristicRead==" + Jsons.toJson(state));

    }

    /**
     * 持续读取
     *
     * @param state
     * @param value
     */
    @Override
    public void onCharacteristicChanged(CharacteristicResultBean state, Object value) {
        Log.e("ble", "onCharacteristicChanged==" + Jsons.toJson(state));

    }
}
