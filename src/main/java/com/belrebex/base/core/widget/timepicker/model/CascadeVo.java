/*
 * Tree node for cascading pickers: each node holds a title and a child list of the same type. The
 * static helpers work on one level of that tree, turning it into its titles or finding one node by
 * title.
 */
package com.belrebex.base.core.widget.timepicker.model;

import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class CascadeVo {

    private String title;
    private List<CascadeVo> subdata;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CascadeVo> getSubdata() {
        return subdata;
    }

    public void setSubdata(List<CascadeVo> subdata) {
        this.subdata = subdata;
    }

    /**
     * Titles come out in list order, one per node, null titles included; a list CollectionsUtil
     * counts as empty gives a new empty list rather than null.
     */
    public static List<String> transformCascadeText (List<CascadeVo> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return new ArrayList<>();
        }

        List<String> result = new ArrayList<>(list.size());
        for (CascadeVo vo : list) {
            result.add(vo.getTitle());
        }
        return result;
    }

    /**
     * Linear scan of this level only, not of subdata, so with duplicate titles the earliest node
     * wins; returns null for no match, an empty list, or a null or empty title.
     */
    public static CascadeVo getCascadeVo (List<CascadeVo> list, String title) {
        if (CollectionsUtil.isEmpty(list) || TextUtils.isEmpty(title)) {
            return null;
        }

        for ( CascadeVo vo : list ) {
            if (title.equals(vo.getTitle())) {
                return vo;
            }
        }

        return null;
    }
}
