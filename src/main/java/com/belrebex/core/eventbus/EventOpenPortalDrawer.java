/*
 * Built either with a type such as TYPE_MY or with an origin portal id and a menu list; each
 * constructor leaves the other's fields at their defaults.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;

import java.util.List;

public class EventOpenPortalDrawer {

    public static final int TYPE_MY = 1;

    private int type;

    //全部门户时传originPortalId,list  数据
    private long originPortalId;
    private List<AppMenuVo> list;

    /**
     * Here originPortalId stays 0 and list stays null.
     */
    public EventOpenPortalDrawer(int type) {
        this.type = type;
    }

    /**
     * This form leaves type at 0, which differs from TYPE_MY, and it stores list as given, null
     * included.
     */
    public EventOpenPortalDrawer(long originPortalId, List<AppMenuVo> list) {
        this.originPortalId = originPortalId;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public long getOriginPortalId() {
        return originPortalId;
    }

    public List<AppMenuVo> getList() {
        return list;
    }
}
