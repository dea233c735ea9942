package com.belrebex.qoffice.biz.workbench.model.main;

import java.io.Serializable;

public class ScheduleListVo implements Serializable {
    private int type;
    private Object data;

    public ScheduleListVo() {
    }

    /** type 1: a day header whose data is a Pair of display text and day key; type 2: a WorkbenchDetailVo. */
    public ScheduleListVo(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
