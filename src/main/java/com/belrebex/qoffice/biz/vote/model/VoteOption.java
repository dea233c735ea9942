/*
 * One vote option with its name, image URL and vote count; ordering looks only at optionId, so two
 * options with equal ids compare as 0 although equals is not overridden.
 */
package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

/**
 * 投票选项; 按选项id排序
 */
public class VoteOption implements Serializable, Comparable<VoteOption> {
    /**
     * Stays -1 until set; toVoOption in the mapper always overwrites it.
     */
    public int optionId = -1;
    public String name;
    public String imgUrl;
    public long counts; //投票数

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCounts() {
        return counts;
    }

    public void setCounts(long counts) {
        this.counts = counts;
    }

    @Override
    public int compareTo(VoteOption o) {
        // Integer.compare avoids the overflow a subtraction would hit, for example MIN_VALUE minus
        // 1.
        return Integer.compare(optionId, o.optionId);
    }
}
