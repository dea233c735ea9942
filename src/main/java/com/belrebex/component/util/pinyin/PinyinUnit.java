package com.belrebex.component.util.pinyin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One unit of a name: a Chinese character with its readings, or a run of other characters;
 * startPosition is where it starts in the name.
 */
public class PinyinUnit implements Serializable {

    private boolean mPinyin;
    private int mStartPosition;
    private List<PinyinBaseUnit> mPinyinBaseUnitIndex = new ArrayList<>();

    public boolean isPinyin() {
        return mPinyin;
    }

    public void setPinyin(boolean pinyin) {
        mPinyin = pinyin;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }

    public List<PinyinBaseUnit> getPinyinBaseUnitIndex() {
        return mPinyinBaseUnitIndex;
    }
}
