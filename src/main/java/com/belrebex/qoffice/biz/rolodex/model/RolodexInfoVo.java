/*
 * Holds one business card in memory and converts it between three shapes: a database row
 * (RolodexInfo), a JSON string, and the RolodexForNet bean. The constructor and setFromDb copy a
 * row's columns and split its JSON content into six typed item lists. setInfoFromJson fills the
 * same fields from a JSON string. RolodexInfoFromDb and getRolodexForNet convert the other way.
 * getListByType, getFirstNumber and getFirstEmail read those lists using the same numeric type
 * codes 1 to 6 that setFromDb uses to build them.
 */
package com.belrebex.qoffice.biz.rolodex.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexForNet;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class RolodexInfoVo implements Serializable {
    private long id;
    private String userId;
    /**
     * Raw JSON text of the card; the six item lists below are parsed out of it, by setFromDb or by
     * setInfoFromJson.
     */
    private String content;
    private String name;
    private String org;
    private String ecid;
    private long managerPerson;
    private String cardId;
    private String phoneNum;
    private String address;
    private String account;
    private String headAddress;
    private String createDate;
    private String updateDate;
    private String remarks;
    private Boolean isEffective;
    private String headImagePath;
    private int type;
    private  String workPhones;

    /**
     * Stays 0 until setFromDb, setInfoFromJson or setCardType assigns it.
     */
    private int cardType = 0;

    // 根据分组ID，显示属于分组的名片
    private long groupId;
    /**
     * Filled per type code: phone 1, email 2, company 3, address 4, url 5, social 6. getListByType
     * must keep the same mapping, or the first-number and first-email lookups read the wrong list.
     */
    private List<RolodexItemVo> phoneList;
    private List<RolodexItemVo> addressList;
    private List<RolodexItemVo> emailList;
    private List<RolodexItemVo> socialList;
    private List<RolodexItemVo> companyList;
    private List<RolodexItemVo> urlList;

    /**
     * Stored as a plain int flag; isIdentify() treats the value 1 as identified.
     */
    private int isIdentify;

    public RolodexInfoVo() {
    }

    /**
     * Builds the object from a database row; the row must not be null, because setFromDb calls its
     * getters without a null check.
     */
    public RolodexInfoVo(RolodexInfo rolodexInfo) {
        setFromDb(rolodexInfo);
    }

    /**
     * Overwrites every field of this object from the row, including the six lists, so calling it
     * again replaces the previous state.
     */
    public void setFromDb(RolodexInfo rolodexInfo) {
        this.content = rolodexInfo.getContent();
        JSONObject jsonObject = null;
        try {
            // Invalid or missing JSON is swallowed here and leaves jsonObject null; the column
            // copies below still run, and the list builders then receive null.
            jsonObject = new JSONObject(rolodexInfo.getContent());
        } catch (Exception e) {
        }

        if (jsonObject != null) {
            // Runs before the column copies below, so if it updates rolodexInfo, those updates are
            // what this object receives.
            RolodexUtils.analyzeContent(jsonObject, rolodexInfo);
        }

        // Nullable boxed ids, manager and type values become 0 here, so a row without an id reads
        // back as id 0.
        this.id = rolodexInfo.getId() == null ? 0 : rolodexInfo.getId();
        this.userId = rolodexInfo.getUserId();
        this.name = rolodexInfo.getName();
        this.org = rolodexInfo.getOrg();
        this.managerPerson = rolodexInfo.getManagerPerson() == null ? 0 : rolodexInfo.getManagerPerson();
        this.ecid = rolodexInfo.getEcid();
        this.cardId = rolodexInfo.getCardId();
        this.phoneNum = rolodexInfo.getPhoneNum();
        this.address = rolodexInfo.getAddress();
        this.type = rolodexInfo.getType() == null ? 0 : rolodexInfo.getType();
        this.account = rolodexInfo.getAccount();
        this.headAddress = rolodexInfo.getHeadAddress();
        this.createDate = rolodexInfo.getCreateDate();
        this.updateDate = rolodexInfo.getUpdateDate();
        this.remarks = rolodexInfo.getRemarks();
        this.isEffective = rolodexInfo.getIsEffective();
        this.headImagePath = rolodexInfo.getHeadImagePath();
        this.groupId = rolodexInfo.getGroupId() != null ? rolodexInfo.getGroupId() : 0;
        // 1 电话, 2 邮箱, 3 公司, 4 地址, 5 网址, 6 社交
        this.phoneList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                1, jsonObject);
        this.emailList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                2, jsonObject);
        this.companyList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                3, jsonObject);
        this.addressList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                4, jsonObject);
        this.urlList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                5, jsonObject);
        this.socialList = RolodexUtils.getContentListVo(
                ApplicationContext.getInstance(),
                6, jsonObject);

        workPhones = rolodexInfo.getWorkPhones();
        cardType = rolodexInfo.getCardType();
        isIdentify = rolodexInfo.getIsIdentify();
    }

    public String getFirstNumber() {
        // Returns the first phone item's value, or "" when the list is null or empty, so callers
        // never get null from this method.
        List<RolodexItemVo> itemVoList = getListByType(1);
        return itemVoList != null && itemVoList.size() > 0 ? itemVoList
                .get(0).getValue() : "";
    }

    public String getFirstEmail() {
        // Same rule as getFirstNumber, but reads the email list (type 2).
        List<RolodexItemVo> itemVoList = getListByType(2);
        return itemVoList != null && itemVoList.size() > 0 ? itemVoList.get(0)
                .getValue() : "";
    }

    /**
     * Maps a type code to its list; any code outside 1 to 6 falls through the switch and returns
     * null. A known code can also return null when that list was never set.
     */
    public List<RolodexItemVo> getListByType(int type) {
        List<RolodexItemVo> itemVoList = null;
        switch (type) {
            case 3:
                itemVoList = companyList;
                break;
            case 4:
                itemVoList = addressList;
                break;
            case 6:
                itemVoList = socialList;
                break;
            case 2:
                itemVoList = emailList;
                break;
            case 1:
                itemVoList = phoneList;
                break;
            case 5:
                itemVoList = urlList;
                break;
        }
        return itemVoList;
    }

    /**
     * 获取数据库的数据对象
     */
    public RolodexInfo RolodexInfoFromDb() {
        // Conversion back to a database row is delegated to RolodexUtils, which reads this
        // object's current field values.
        return RolodexUtils.changeRolodexInfoVoToDB(this);
    }

    /**
     * Only the name, the remarks and the six item lists are placed in the bean; fields such as id,
     * org, groupId and cardType are not set on it.
     */
    public RolodexForNet getRolodexForNet() {
        RolodexForNet forNet = new RolodexForNet();
        forNet.setName(this.name);
        forNet.setRemark(this.remarks);
        forNet.setPhoneList(phoneList);
        forNet.setAddressList(addressList);
        forNet.setCompanyList(companyList);
        forNet.setEmailList(emailList);
        forNet.setSocialList(socialList);
        forNet.setUrlList(urlList);

        return forNet;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public List<RolodexItemVo> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<RolodexItemVo> phoneList) {
        this.phoneList = phoneList;
    }

    public List<RolodexItemVo> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<RolodexItemVo> addressList) {
        this.addressList = addressList;
    }

    public List<RolodexItemVo> getEmailList() {
        return emailList;
    }

    public void setEmailList(List<RolodexItemVo> emailList) {
        this.emailList = emailList;
    }

    public List<RolodexItemVo> getSocialList() {
        return socialList;
    }

    public void setSocialList(List<RolodexItemVo> socialList) {
        this.socialList = socialList;
    }

    public List<RolodexItemVo> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<RolodexItemVo> companyList) {
        this.companyList = companyList;
    }

    public List<RolodexItemVo> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<RolodexItemVo> urlList) {
        this.urlList = urlList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getManagerPerson() {
        return managerPerson;
    }

    public void setManagerPerson(long managerPerson) {
        this.managerPerson = managerPerson;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads and writes the same isEffective field as getIsEffective and setIsEffective.
     */
    public Boolean getEffective() {
        return isEffective;
    }

    public void setEffective(Boolean effective) {
        isEffective = effective;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getWorkPhones() {
        return workPhones;
    }

    public void setWorkPhones(String workPhones) {
        this.workPhones = workPhones;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * True when either the stored flag or the card type equals 1. For example, isIdentify 0 with
     * type 1 gives true, and isIdentify 2 with type 0 gives false.
     */
    public boolean isIdentify() {
        return isIdentify == 1 || type == 1;
    }

    public int getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(int isIdentify) {
        this.isIdentify = isIdentify;
    }


    /**
     * Reads each key in its own try block, so one missing or malformed key does not stop the rest
     * from being read. A key whose number fails to parse leaves that field at its earlier value.
     */
    public void setInfoFromJson(String info) {
        try {
            setAddress(RolodexUtils.getKey(info, "address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCardId(RolodexUtils.getKey(info, "cardId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCardType(Integer.parseInt(RolodexUtils.getKey(info, "cardType")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCreateDate(RolodexUtils.getKey(info, "createDate"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setGroupId(Long.parseLong(RolodexUtils.getKey(info, "groupId")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both image fields come from the same "addressUrl" key.
            setHeadAddress(RolodexUtils.getKey(info, "addressUrl"));
            setHeadImagePath(RolodexUtils.getKey(info, "addressUrl"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setManagerPerson(Long.parseLong(RolodexUtils.getKey(info, "managerPerson")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setType(Integer.parseInt(RolodexUtils.getKey(info, "type")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setUserId(RolodexUtils.getKey(info, "userId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = null;
        try {
            // Name and the item lists are read from this nested content string, not from info, so
            // "address" here sets the single address field while "address" inside content fills
            // addressList.
            content = RolodexUtils.getKey(info, "content");
            setContent(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(content))
            return;
        try {
            setName(RolodexUtils.getKey(content, "name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPhoneList(RolodexUtils.getListRolodexItemVo(content, "phone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setAddressList(RolodexUtils.getListRolodexItemVo(content, "address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCompanyList(RolodexUtils.getListRolodexItemVo(content, "company"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setEmailList(RolodexUtils.getListRolodexItemVo(content, "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setSocialList(RolodexUtils.getListRolodexItemVo(content, "social"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setUrlList(RolodexUtils.getListRolodexItemVo(content, "url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
