/*
 * Declares the pinyin text an object offers for sorting and search.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

/**
 * 可按拼音排序和检索的对象
 */
public interface PinyinAble {

    String getPinyin();
}
