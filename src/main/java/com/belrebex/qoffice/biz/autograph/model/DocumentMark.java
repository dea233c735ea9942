/*
 * Serializable holder for a list of PDF file URLs, together with the current pdf index, page index
 * and an image data string. getUrlByIndex reads a URL by position and falls back to an empty
 * string, and updateUrls overwrites URLs in place by position. The indices stored in the fields
 * are not checked against the list.
 */
package com.belrebex.qoffice.biz.autograph.model;

import com.belrebex.component.util.CollectionsUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DocumentMark implements Serializable {

    private int pdfIndex;
    private int pageIndex;
    private List<String> pdfFiles;
    private String imgData;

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


    public List<String> getPdfFiles() {
        return pdfFiles;
    }

    public void setPdfFiles(List<String> pdfFiles) {
        this.pdfFiles = pdfFiles;
    }

    public boolean isEmpty() {
        return CollectionsUtil.isEmpty(pdfFiles);
    }

    /**
     * Counts a null list as size 0 instead of throwing.
     */
    public int getPdfSize() {
        return pdfFiles == null ? 0 : pdfFiles.size();
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    /**
     * Returns "" when the list is empty or the index is out of range. For example, with three
     * files, indexes -1 and 3 give "", and index 2 gives the third URL.
     */
    public String getUrlByIndex(int pdfIndex) {
        if (isEmpty()) {
            return "";
        }

        if (pdfIndex < 0 || pdfIndex >= pdfFiles.size())
            return "";


        return pdfFiles.get(pdfIndex);
    }

    /**
     * Each key is a position in pdfFiles and each value replaces the URL at that position, so the
     * list size never changes. pdfFiles must be non-null and must support set, and a key outside
     * 0..size-1 makes List.set throw IndexOutOfBoundsException.
     */
    public void updateUrls(HashMap<Integer, String> urls) {
        Iterator<Map.Entry<Integer, String>> entries = urls.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, String> entry = entries.next();
            pdfFiles.set(entry.getKey(), entry.getValue());
        }
    }


    /**
     * Leaves out imgData, so the log line stays short.
     */
    @Override
    public String toString() {
        return "DocumentMark{" +
                "pdfIndex=" + pdfIndex +
                ", pageIndex=" + pageIndex +
                ", pdfFiles=" + pdfFiles +
                '}';
    }
}
