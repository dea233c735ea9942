/*
 * Holds one ROLODEX_INFO row as plain fields with getters and setters and contains no database
 * logic itself. RolodexInfoDao builds instances with the full constructor or fills them through
 * the setters when reading a cursor, and reads them through the getters when binding insert and
 * update statements. Boxed fields (Long, String, Integer, Boolean) may be null and map to nullable
 * columns, while the two int fields map to NOT NULL columns and so always hold a value.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "ROLODEX_INFO".
 */
public class RolodexInfo {

    /**
     * Primary key, stored in _id; stays null until the caller sets it or RolodexInfoDao writes
     * back the rowid after insert, and a null id lets SQLite choose the rowid.
     */
    private Long id;
    private String userId;
    private String name;
    private String org;
    private Long managerPerson;
    private String ecid;
    private String content;
    private String cardId;
    private String phoneNum;
    private String address;
    private Integer type;
    private String account;
    private String headAddress;
    private String createDate;
    private String updateDate;
    private String remarks;
    /**
     * Persisted as INTEGER 1 or 0; null here means the column is NULL, which is not the same as
     * false.
     */
    private Boolean isEffective;
    private String headImagePath;
    private Long groupId;
    private String workPhones;
    /**
     * This and isIdentify are primitives, so they are never null and are always written to the
     * database; after the no-argument constructor both are 0.
     */
    private int cardType;
    private int isIdentify;

    /**
     * Leaves every object field null and both int fields 0; RolodexInfoDao.readEntity(cursor,
     * entity, offset) can then fill it through the setters.
     */
    public RolodexInfo() {
    }

    /**
     * Parameter order matches column ordinals 0 to 21, which RolodexInfoDao.readEntity passes
     * positionally; several neighbouring parameters share a type, so a swapped pair of Strings
     * still compiles and stores values in the wrong columns.
     */
    public RolodexInfo(Long id, String userId, String name, String org, Long managerPerson, String ecid, String content, String cardId, String phoneNum, String address, Integer type, String account, String headAddress, String createDate, String updateDate, String remarks, Boolean isEffective, String headImagePath, Long groupId, String workPhones, int cardType, int isIdentify) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.org = org;
        this.managerPerson = managerPerson;
        this.ecid = ecid;
        this.content = content;
        this.cardId = cardId;
        this.phoneNum = phoneNum;
        this.address = address;
        this.type = type;
        this.account = account;
        this.headAddress = headAddress;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.remarks = remarks;
        this.isEffective = isEffective;
        this.headImagePath = headImagePath;
        this.groupId = groupId;
        this.workPhones = workPhones;
        this.cardType = cardType;
        this.isIdentify = isIdentify;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Also used by RolodexInfoDao.updateKeyAfterInsert to store the new rowid.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg() {
        return this.org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public Long getManagerPerson() {
        return this.managerPerson;
    }

    public void setManagerPerson(Long managerPerson) {
        this.managerPerson = managerPerson;
    }

    public String getEcid() {
        return this.ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadAddress() {
        return this.headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * May return null when the stored column was NULL, so unboxing the result directly into a
     * boolean throws a NullPointerException in that case.
     */
    public Boolean getIsEffective() {
        return this.isEffective;
    }

    public void setIsEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public String getHeadImagePath() {
        return this.headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWorkPhones() {
        return this.workPhones;
    }

    public void setWorkPhones(String workPhones) {
        this.workPhones = workPhones;
    }

    /**
     * Read from and written to CARD_TYPE without any null handling, as the column is NOT NULL.
     */
    public int getCardType() {
        return this.cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getIsIdentify() {
        return this.isIdentify;
    }

    public void setIsIdentify(int isIdentify) {
        this.isIdentify = isIdentify;
    }

}
