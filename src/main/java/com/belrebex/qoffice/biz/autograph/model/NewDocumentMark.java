/*
 * Serializable holder for a document made of several PDF files. Each file is a PdfFilesBean that
 * carries its URL and two maps of RegDataBean lists. The holder also keeps the current page and
 * pdf indices plus two change flags that start as true. getUrlByIndex reads the URL from the bean
 * at a position. updateUrls sets the URL on the bean at each given position and leaves that bean's
 * maps as they were.
 */
package com.belrebex.qoffice.biz.autograph.model;

import com.belrebex.component.util.CollectionsUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewDocumentMark implements Serializable {

    //页码
    private int pageIndex;
    //pdf文件Index
    private int pdfIndex;
    //文件列表
    private List<PdfFilesBean> pdfFiles;
    /**
     * Starts as true, so a new instance counts as having changed file and page until the setters
     * clear the flags.
     */
    private boolean hasChangeFile = true;

    private boolean hasChangePage = true;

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


    public List<PdfFilesBean> getPdfFiles() {
        return pdfFiles;
    }

    public void setPdfFiles(List<PdfFilesBean> pdfFiles) {
        this.pdfFiles = pdfFiles;
    }

    /**
     * Counts a null list as size 0.
     */
    public int getPdfSize() {
        return pdfFiles == null ? 0 : pdfFiles.size();
    }

    public boolean isHasChangeFile() {
        return hasChangeFile;
    }

    public void setHasChangeFile(boolean hasChangeFile) {
        this.hasChangeFile = hasChangeFile;
    }

    public boolean isHasChangePage() {
        return hasChangePage;
    }

    public void setHasChangePage(boolean hasChangePage) {
        this.hasChangePage = hasChangePage;
    }

    public boolean isEmpty() {
        return CollectionsUtil.isEmpty(pdfFiles);
    }

    /**
     * Returns "" when the list is empty or the index is out of range. For example, with two beans,
     * index 1 returns the second bean's URL, which is null if it was never set, and index 2
     * returns "".
     */
    public String getUrlByIndex(int pdfIndex) {
        if (isEmpty()) {
            return "";
        }

        if (pdfIndex < 0 || pdfIndex >= pdfFiles.size())
            return "";


        return pdfFiles.get(pdfIndex).getUrl();
    }

    /**
     * Each key is a position in pdfFiles, and only that bean's URL changes while its regData maps
     * stay the same. pdfFiles must be non-null, and a key outside 0..size-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public void updateUrls(HashMap<Integer, String> urls) {
        Iterator<Map.Entry<Integer, String>> entries = urls.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, String> entry = entries.next();
            pdfFiles.get(entry.getKey()).setUrl(entry.getValue());
        }
    }

    /**
     * One file's entry: its URL plus the regData and regData_unLimit maps, each from string keys
     * to lists of RegDataBean. The getters return the stored maps themselves.
     */
    public static class PdfFilesBean implements Serializable {

        /**
         * A fixed serialVersionUID keeps serialized beans readable by another build as long as the
         * fields are compatible.
         */
        private static final long serialVersionUID = -773880775482562895L;
        private String url;
        private HashMap<String, List<RegDataBean>> regData;
        private HashMap<String, List<RegDataBean>> regData_unLimit;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public HashMap<String, List<RegDataBean>> getRegData() {
            return regData;
        }

        public void setRegData(HashMap<String, List<RegDataBean>> regData) {
            this.regData = regData;
        }


        public HashMap<String, List<RegDataBean>> getRegData_unLimit() {
            return regData_unLimit;
        }

        public void setRegData_unLimit(HashMap<String, List<RegDataBean>> regData_unLimit) {
            this.regData_unLimit = regData_unLimit;
        }

    }

}
