/*
 * Tags an OpenAccountVo with a change kind taken from TYPE_DELETE, TYPE_ADD or TYPE_UPDATE.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

public class EventChangeOpenAccount {
    public static int TYPE_DELETE = 1;
    public static int TYPE_ADD = 2;
    public static int TYPE_UPDATE = 3;

    /**
     * The initial 0 matches none of the TYPE_ constants, but the only constructor overwrites it
     * with its argument.
     */
    public int type = 0;
    public OpenAccountVo openAccountVo;

    public EventChangeOpenAccount(int type, OpenAccountVo openAccountVo) {
        this.type = type;
        this.openAccountVo = openAccountVo;

    }
}
