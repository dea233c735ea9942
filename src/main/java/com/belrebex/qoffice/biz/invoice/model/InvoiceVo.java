/*
 * Holds one invoice title's company and bank details plus the text of its QR code; it is
 * Serializable so it can travel in Intent extras, and equality and hashing use titleId only.
 */
package com.belrebex.qoffice.biz.invoice.model;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * An invoice title (personal or company) with its QR code.
 */
public class InvoiceVo implements Serializable {

    private long titleId;
    private String orgName;
    private String taxNumber;
    private String address;
    private String mobile;
    private String bankName;
    private String bankAccount;
    private boolean isPersonal;
    private String codeInfo;
    // Made from codeInfo on screen; not carried when the title is passed on.
    private transient Bitmap codeBitmap;

    public InvoiceVo() {
    }

    /**
     * Sets only the id, which is all equals and hashCode read, so such an object matches any full
     * title with that id in a list lookup.
     */
    public InvoiceVo(long titleId) {
        this.titleId = titleId;
    }

    /**
     * Titles are the same when their ids are.
     */
    @Override
    public boolean equals(Object o) {
        // Every other field is ignored, so two copies with different names but the same id are
        // equal; a null argument gives false through instanceof.
        return o instanceof InvoiceVo && ((InvoiceVo) o).titleId == titleId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same formula as
        // Long.hashCode, keeping it consistent with equals; e.g. id 5 hashes to 5.
        return (int) (titleId ^ (titleId >>> 32));
    }

    public long getTitleId() {
        return titleId;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * The mapper copies this flag through getIsPersonal and setIsPersonal on both sides.
     */
    public boolean getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(boolean isPersonal) {
        this.isPersonal = isPersonal;
    }

    public String getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    public void setCodeBitmap(Bitmap codeBitmap) {
        this.codeBitmap = codeBitmap;
    }

}
