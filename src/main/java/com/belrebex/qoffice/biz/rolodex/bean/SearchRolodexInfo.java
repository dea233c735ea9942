/*
 * Records one search hit on a card: the matched name, org, job and phone texts, plus the position
 * where the query matched each one, with -1 meaning no match. isEffective decides whether the hit
 * counts at all. compareFirstThan ranks two hits field by field through compareData, which prefers
 * an earlier match over a later one and any match over none. isShowPhoneNum switches which fields
 * count toward isEffective.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.base.core.db.generator.RolodexInfo;

public class SearchRolodexInfo {
    private RolodexInfo rolodexInfo;
    private String name="";
    private String org = "";
    private String job="";
    private String phoneNum="";
    /**
     * A value of -1 marks a field the query did not match; isEffective and compareData both depend
     * on this.
     */
    private int indexOfName=-1;
    private int indexOfOrg=-1;
    private int indexOfJob=-1;
    private int indexOfPhoneNum=-1;
    private boolean isShowPhoneNum=false;

    public boolean isShowPhoneNum() {
        return isShowPhoneNum;
    }

    public void setIsShowPhoneNum(boolean isShowPhoneNum) {
        this.isShowPhoneNum = isShowPhoneNum;
    }

    public RolodexInfo getRolodexInfo() {
        return rolodexInfo;
    }

    public void setRolodexInfo(RolodexInfo rolodexInfo) {
        this.rolodexInfo = rolodexInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getIndexOfName() {
        return indexOfName;
    }

    public void setIndexOfName(int indexOfName) {
        this.indexOfName = indexOfName;
    }

    public int getIndexOfOrg() {
        return indexOfOrg;
    }

    public void setIndexOfOrg(int indexOfOrg) {
        this.indexOfOrg = indexOfOrg;
    }

    public int getIndexOfJob() {
        return indexOfJob;
    }

    public void setIndexOfJob(int indexOfJob) {
        this.indexOfJob = indexOfJob;
    }

    public int getIndexOfPhoneNum() {
        return indexOfPhoneNum;
    }

    public void setIndexOfPhoneNum(int indexOfPhoneNum) {
        this.indexOfPhoneNum = indexOfPhoneNum;
    }

    /**
     * With phone numbers shown, a hit needs a match in name, org or phone; otherwise it needs a
     * match in name, job or org.
     */
    public boolean isEffective(){
        if(isShowPhoneNum){
            if(indexOfName >-1||indexOfOrg>-1||indexOfPhoneNum>-1){
                return true;
            }else{
                return false;
            }
        }else{
            if(indexOfName >-1||indexOfJob>-1||indexOfOrg>-1){
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * Returns true when this hit ranks ahead of other. Name decides first in both modes, and the
     * phone index never takes part in the ranking.
     */
    public boolean compareFirstThan(SearchRolodexInfo other){
        if(isShowPhoneNum){
            if(compareData(indexOfName,other.getIndexOfName())>0){
                return true;
            }else if(compareData(indexOfName,other.getIndexOfName())<0){
                return false;
            }else {
                return compareIndexInOrder(other);
            }
        }else{
            return compareIndexInOrder(other);
        }
    }

    /**
     * Checks name, then org, then job, and stops at the first field where the two differ; a full
     * tie returns true.
     */
    public boolean compareIndexInOrder(SearchRolodexInfo other){
        //name
        if(compareData(indexOfName,other.getIndexOfName())>0){
            return true;
        }else if(compareData(indexOfName,other.getIndexOfName())<0){
            return false;
        }
        //org
        if(compareData(indexOfOrg,other.getIndexOfOrg())>0){
            return true;
        }else if(compareData(indexOfOrg,other.getIndexOfOrg())<0){
            return false;
        }
        //job
        if(compareData(indexOfJob,other.getIndexOfJob())>0){
            return true;
        }else if (compareData(indexOfJob,other.getIndexOfJob())<0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Returns 1 when me ranks better, -1 when worse and 0 when equal. Any match beats -1, and
     * between two matches the smaller index wins: me 0 and other 3 give 1, while me -1 and other 5
     * give -1.
     */
    public int compareData(int me,int other){
        if(me==other){
            return 0;
        }else if(me==-1||other==-1){
            if(me==-1){
                return -1;
            }else{
                return 1;
            }
        }else {
            if(me>other){
                return -1;
            }else{
                return 1;
            }
        }

    }

    public static final String JOB="title";
    public static final String ORG="org";
}
