/*
 * Holds one FREQUENT row as plain public fields with matching getters and setters. FrequentDao
 * calls these to bind statement parameters and to refill entities from a cursor. The uid value is
 * the row's primary key, so it must be set before the object is inserted.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "FREQUENT".
 */
public class Frequent {

    /**
     * Key column, declared TEXT PRIMARY KEY NOT NULL by FrequentDao, so rows are identified by
     * this string rather than by a row id.
     */
    public String uid;
    public String name;
    public String title;
    public long modifytime;
    public String mobile;
    public int clickSize;
    public boolean isLogin;

    public Frequent() {
    }

    /**
     * Arguments follow the table's column order, which is the order in which
     * FrequentDao.readEntity passes the cursor values.
     */
    public Frequent(String uid, String name, String title, long modifytime, String mobile, int clickSize, boolean isLogin) {
        this.uid = uid;
        this.name = name;
        this.title = title;
        this.modifytime = modifytime;
        this.mobile = mobile;
        this.clickSize = clickSize;
        this.isLogin = isLogin;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getModifytime() {
        return this.modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getClickSize() {
        return this.clickSize;
    }

    public void setClickSize(int clickSize) {
        this.clickSize = clickSize;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

}
