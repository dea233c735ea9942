/*
 * Describes a custom multi-picture layout: whether it is broadcasting, the total picture size, a
 * picture count, an active index, vasFlag, and a list of per-picture entries. Each setter stores
 * its argument and returns this object for chaining, and none of the values is cross-checked.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class CustomMultiPicInfo {


    private boolean isBroadCasting;   //是否自定义画面广播状态（是：显示此图片信息；否：显示会议现场）
    private int totalWidth;           //多画面状态下总图片的分辨率宽，根据客户实际传入的值返回
    private int totalHeight;          //多画面状态下总图片的分辨率高，根据客户实际传入的值返回
    /**
     * picNum and picInfos are set separately, and nothing keeps picNum equal to the list size or
     * keeps activeIndex inside either; for example, picNum 4 with a three-entry list and
     * activeIndex 7 is accepted.
     */
    private int picNum;
    private int activeIndex;

    private boolean vasFlag;

    private List<CustomMultiPicItemInfo> picInfos;

    public CustomMultiPicInfo setIsBroadCasting(boolean isBroadCasting) {
        this.isBroadCasting = isBroadCasting;
        return this;
    }

    public boolean getIsBroadCasting() {
        return isBroadCasting;
    }

    /**
     * Width and height are stored as given, with no check for zero or negative values; both read 0
     * until set.
     */
    public CustomMultiPicInfo setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        return this;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public CustomMultiPicInfo setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
        return this;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public CustomMultiPicInfo setPicNum(int picNum) {
        this.picNum = picNum;
        return this;
    }

    public int getPicNum() {
        return picNum;
    }

    public CustomMultiPicInfo setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
        return this;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public CustomMultiPicInfo setVasFlag(boolean vasFlag){
        this.vasFlag = vasFlag;
        return this;
    }

    public boolean getVasFlag() {return vasFlag;}

    /**
     * The list reference itself is stored, not copied, so later changes to the caller's list are
     * visible through getPicInfos, and null is accepted.
     */
    public CustomMultiPicInfo setPicInfos(List<CustomMultiPicItemInfo> picInfos) {
        this.picInfos = picInfos;
        return this;
    }

    public List<CustomMultiPicItemInfo> getPicInfos() {
        return picInfos;
    }
}
