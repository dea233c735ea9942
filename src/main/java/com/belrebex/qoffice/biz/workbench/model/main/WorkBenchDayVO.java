package com.belrebex.qoffice.biz.workbench.model.main;

import java.io.Serializable;
import java.util.List;

public class WorkBenchDayVO implements Serializable {
    public static final int TYPE_DAY = 1;

    private int type;
    private long time;
    private List<?> list;

    /** A row without data: header, footer or load-more row of the given type. */
    public WorkBenchDayVO(int type) {
        this.type = type;
    }

    /** A row of the given type that carries only a time, such as an empty month. */
    public WorkBenchDayVO(int type, long time) {
        this.type = type;
        this.time = time;
    }

    /** A day row: the day key and that day's items. */
    public WorkBenchDayVO(Long time, List<?> list) {
        this.type = TYPE_DAY;
        this.time = time;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
