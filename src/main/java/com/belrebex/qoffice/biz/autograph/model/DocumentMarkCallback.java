/*
 * Serializable record of the marking state for one PDF page: pdf index, page index, image data, a
 * marked flag, a scale, and a nested map from file URL to marks keyed by index. The three-argument
 * setIsMarked sets the flag. When the URL and the index are both found in the map, it also flags
 * the matching MarkInfo as marked. setPdfMarks adds or replaces the marks for one URL, and
 * setMarks swaps the whole map. toString writes the marks out as JSON through Jsons.
 */
package com.belrebex.qoffice.biz.autograph.model;

import android.text.TextUtils;

import com.belrebex.component.util.Jsons;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DocumentMarkCallback implements Serializable {

    private static final long serialVersionUID = 9198246494386857901L;

    /**
     * pdf 文件序号
     */

    private int pdfIndex;

    /**
     * pdf内的页码
     */
    private int pageIndex;

    private String imgData;

    /**
     * Integer flag that starts at 0; either setIsMarked overload can change it.
     */
    private int isMarked = 0;

    /**
     * The outer key is a file URL. The inner key is a mark index written as a decimal string, the
     * same form that setIsMarked builds for its lookup.
     */
    private Map<String,  Map<String, MarkInfo>> marks = new HashMap<>();

    /**
     * Starts at 1.
     */
    private float scale = 1;

    public int getPdfIndex() {
        return pdfIndex;
    }

    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public int getIsMarked() {
        return isMarked;
    }

    /**
     * Updates the flag first, then returns early when url is null or empty. For setIsMarked(1,
     * "u", 2), the flag becomes 1 and marks.get("u").get("2") is set to marked. A missing URL or
     * index leaves every MarkInfo unchanged. The matched MarkInfo is always set to true, whatever
     * value isMarked has.
     */
    public void setIsMarked(int isMarked, String url, int index) {
        if (this.isMarked != isMarked) {
            this.isMarked = isMarked;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, MarkInfo> markIconMap = marks.get(url);
        if (markIconMap != null) {
            // Turns the int into the string key form; for example, index 2 looks up "2".
            MarkInfo markInfo = markIconMap.get(index + "");
            if (markInfo != null) {
                markInfo.setMarked(true);
            }
        }
    }

    public void setIsMarked(int isMarked) {
        this.isMarked = isMarked;
    }

    public Map<String,  Map<String, MarkInfo>> getMarks() {
        return marks;
    }

    /**
     * Replaces the whole map. setPdfMarks and the URL branch of setIsMarked both need this map to
     * be non-null.
     */
    public void setMarks(Map<String, Map<String, MarkInfo>> marks) {
        this.marks = marks;
    }

    /**
     * put overwrites any marks already stored for the same URL.
     */
    public void setPdfMarks(String url, Map<String, MarkInfo> marks) {
        this.marks.put(url, marks);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "DocumentMarkCallback{" +
                "pdfIndex=" + pdfIndex +
                ", pageIndex=" + pageIndex +
                ", isMarked=" + isMarked +
                ", marks=" + Jsons.toJson(marks) +
                '}';
    }
}
