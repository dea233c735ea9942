package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * clone copies the device list only when it is non-empty; the Device elements
 * themselves are shared.
 */
public class DevicesVO implements Cloneable, Serializable {
    private List<Device> devices;
    private String remark;

    @Override
    public DevicesVO clone() {
        // Remains null and is returned as null if cloning fails.
        DevicesVO result = null;
        try {
            result = (DevicesVO) super.clone();
            if (!CollectionsUtil.isEmpty(devices)) {
                // Copies into a new ArrayList whatever the list implementation.
                result.devices = new ArrayList<>(devices);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return result;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
