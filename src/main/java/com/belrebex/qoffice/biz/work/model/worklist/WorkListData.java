/*
 * Wraps one row of a work list as an int row type plus an optional payload of any type, so a
 * single list can hold rows of different kinds. The TYPE_ constants hold the row types, and the
 * ListType annotation names the same set for source-level checks. The constructors and setType
 * take a plain int, so any value can be stored. A row built without a type keeps type 0, which
 * matches no constant.
 */
package com.belrebex.qoffice.biz.work.model.worklist;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkListData<T> {

    /** The row types above. */
    @IntDef({TYPE_PERSONAL, TYPE_SEARCH, TYPE_ENTERPRISE_SHORTCUT, TYPE_SHORTCUT, TYPE_BANNER, TYPE_SETTING,
            TYPE_SCENE_TWO, TYPE_SCENE_THREE, TYPE_SCENE_FOUR, TYPE_SCENE_FIVE, TYPE_SCENE_SIX, TYPE_PLACEHOLDER,
            TYPE_PLACEHOLDER_WHITE, TYPE_APPROVE_NUMBER, TYPE_GRID_APP, TYPE_INDUSTRY_APP, TYPE_INDUSTRY_TEMPLATE,
            TYPE_SCENE_SETTING, TYPE_PLACEHOLDER_GRAY, TYPE_SCENE_GROUP, TYPE_SCENE_HEADER, TYPE_GRID_APP_BANNER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {
    }

    /**
     * Values run from 1 to 23 with 13 unused; a new constant also has to be added to the ListType
     * list to be accepted where that annotation is applied.
     */
    public static final int TYPE_PERSONAL           = 1;
    /**
     * 搜索框
     */
    public static final int TYPE_SEARCH             = 2;
    /**
     * 组织通用快捷方式
     */
    public static final int TYPE_ENTERPRISE_SHORTCUT          = 3;
    /**
     * 个人快捷方式
     */
    public static final int TYPE_SHORTCUT           = 4;
    /**
     * 广告
     */
    public static final int TYPE_BANNER             = 5;
    /**
     * 设置
     */
    public static final int TYPE_SETTING            = 6;
    /**
     * 场景模板2
     */
    public static final int TYPE_SCENE_TWO          = 7;
    /**
     * 场景模板3
     */
    public static final int TYPE_SCENE_THREE        = 8;
    /**
     * 场景模板4
     */
    public static final int TYPE_SCENE_FOUR         = 9;
    /**
     * 场景模板5
     */
    public static final int TYPE_SCENE_FIVE         = 10;
    /**
     * 场景模板6
     */
    public static final int TYPE_SCENE_SIX         = 11;
    /**
     * 占位图
     */
    public static final int TYPE_PLACEHOLDER         = 12;

    public static final int TYPE_PLACEHOLDER_WHITE         = 14;

    /**
     * 审批编号
     */
    public static final int TYPE_APPROVE_NUMBER         = 15;
    /**
     * 管家应用分组
     */
    public static final int TYPE_GRID_APP         = 16;

    /**
     * 行业APP
     */
    public static final int TYPE_INDUSTRY_APP         = 17;

    /**
     * 行业应用模板
     */
    public static final int TYPE_INDUSTRY_TEMPLATE     = 18;

    /**
     * 应用设置
     */
    public static final int TYPE_SCENE_SETTING         = 19;


    public static final int TYPE_PLACEHOLDER_GRAY         = 20;

    /**
     * 应用组
     */
    public static final int TYPE_SCENE_GROUP         = 21;

    /**
     * 应用主页头
     */
    public static final int TYPE_SCENE_HEADER        = 22;

    public static final int TYPE_GRID_APP_BANNER     = 23;

    /**
     * Stays 0 when the constructor used does not set it.
     */
    private int  type;

    /**
     * Row payload; it is left null by the constructors that take only a type.
     */
    private T data;

    /**
     * Leaves type at 0 and data null until the setters are called.
     */
    public WorkListData() {

    }

    public WorkListData(int type) {

        this.type = type;
    }

    public WorkListData(T data, int type) {

        this.data = data;
        this.type = type;
    }

    /**
     * Sets only the payload; the type stays 0 until setType is called.
     */
    public WorkListData(T data) {

        this.data = data;
    }

    public T getData() {

        return data;
    }

    public void setData(T data) {

        this.data = data;
    }

    public int getType() {

        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

}
