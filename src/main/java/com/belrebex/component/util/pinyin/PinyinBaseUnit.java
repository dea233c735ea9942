/*
 * Pairs a source text with one pinyin reading of it; a unit for a character with several readings
 * holds one such pair per distinct reading.
 */
package com.belrebex.component.util.pinyin;

import java.io.Serializable;

public class PinyinBaseUnit implements Serializable {

    private String mOriginalStr;
    private String mPinyinStr;

    public PinyinBaseUnit (String originalStr, String pinyinStr) {
        mOriginalStr = originalStr;
        mPinyinStr = pinyinStr;
    }

    public String getOriginalString() {
        return mOriginalStr;
    }

    public String getPinyin() {
        return mPinyinStr;
    }

}
