/*
 * Represents one row of a visible-range list: a section title, a department or a person, with the
 * row type fixed by whichever constructor is used. Equality and hashing identify a row by its type
 * together with uid or deptId.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;

/**
 * 可见范围内数据展示
 *
 */

public class VisibleRangeItemVo implements Serializable {

    public static final int ITEM_TYPE_TITLE = 0;//头部标题
    public static final int ITEM_TYPE_DEPT = 1; //部门
    public static final int ITEM_TYPE_USER = 2;//人员

    public int type;
    public String name;
    public String uid;
    public long deptId;

    public VisibleRangeItemVo(long deptId, String name) {
        this.deptId = deptId;
        this.name = name;
        this.type = ITEM_TYPE_DEPT;
    }

    public VisibleRangeItemVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
        this.type = ITEM_TYPE_USER;
    }

    public VisibleRangeItemVo(String name) {
        this.name = name;
        this.type = ITEM_TYPE_TITLE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VisibleRangeItemVo) {
            VisibleRangeItemVo vo = (VisibleRangeItemVo) obj;
            // Equality uses type, uid and deptId; name is not compared.
            return vo.type == type && vo.deptId == deptId
                    && (uid == null ? vo.uid == null : uid.equals(vo.uid));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows always hash alike; the
        // deptId step folds its high and low 32 bits together. Two title rows, each with a null
        // uid and deptId 0, are therefore equal whatever their names.
        int h = type;
        h = 31 * h + (uid == null ? 0 : uid.hashCode());
        h = 31 * h + (int) (deptId ^ (deptId >>> 32));
        return h;
    }
}
