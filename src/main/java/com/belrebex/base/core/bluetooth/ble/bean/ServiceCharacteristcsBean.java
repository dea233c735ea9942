/*
 * Serializable pairing of a characteristic uuid with its read, write, notify and indicate flags.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

public class ServiceCharacteristcsBean implements Serializable {

    public String uuid;
    /**
     * 对应的读写判断
     */
    public CharacteristcsBean properties;
}
