/*
 * Row model for the virtual-organization list: each instance is either a header wrapping a
 * VirtualOrgVo or a child wrapping a ZBOrgVo plus its parent VirtualOrgVo, and viewType tells the
 * adapter which.
 */
package com.belrebex.qoffice.biz.virtualorg.adapter;

import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;

public class VirtualOrgBean {

    private String name;
    private int viewType;
    private ZBOrgVo zbOrgVo;
    private VirtualOrgVo virtualOrgVo;
    private VirtualOrgVo parent;

    /**
     * Header row: the display name comes from getGroupName, and zbOrgVo and parent stay null.
     */
    public VirtualOrgBean(VirtualOrgVo virtualOrgVo) {
        this.name = virtualOrgVo.getGroupName();
        this.virtualOrgVo = virtualOrgVo;
        this.viewType = ViewType.ORG.getValue();
    }

    /**
     * Child row: virtualOrgVo stays null, which is why click handling checks the field that
     * matches the type.
     */
    public VirtualOrgBean(ZBOrgVo zbOrgVo, VirtualOrgVo parent) {
        this.name = zbOrgVo.getName();
        this.zbOrgVo = zbOrgVo;
        this.viewType = ViewType.CHILD.getValue();
        this.parent = parent;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ZBOrgVo getZbOrgVo() {
        return zbOrgVo;
    }

    public void setZbOrgVo(ZBOrgVo zbOrgVo) {
        this.zbOrgVo = zbOrgVo;
    }

    public VirtualOrgVo getVirtualOrgVo() {
        return virtualOrgVo;
    }

    public void setVirtualOrgVo(VirtualOrgVo virtualOrgVo) {
        this.virtualOrgVo = virtualOrgVo;
    }

    public VirtualOrgVo getParent() {
        return parent;
    }

    public void setParent(VirtualOrgVo parent) {
        this.parent = parent;
    }

    public enum ViewType {
        /**
         * These ints, not the enum constants, are what RecyclerView sees as view types, so they
         * must stay distinct.
         */
        ORG(1), CHILD(2);

        private int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
