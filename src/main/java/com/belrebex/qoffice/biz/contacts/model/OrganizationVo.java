/*
 * Organization model exposed through IOrganizationVo and Selectable, filled from the Organization
 * database entity or the OrgVo network object and written back to the entity. setFromDb and
 * getFromDb move the same thirteen fields, so a round trip keeps those but drops logo, isShare,
 * industryName and both lists. setFromNet derives pinyin from the name instead of reading it, and
 * leaves customName untouched. Selection identifies it as type "org" with the id as text.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.generator.Organization;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.Selectable;

import java.util.ArrayList;
import java.util.List;

public class OrganizationVo implements IOrganizationVo, Selectable {
    public long id;
    public String name;
    public String pinyin;
    public int userType = 0;
    public String avatar;
    /**
     * Empty by default; only setFromDb replaces it.
     */
    public String customName = "";
    /**
     * Neither list is filled by any method in this class.
     */
    public ArrayList<UserVo> userlist;
    public List<BranchVo> branchList;
    public String customerManager;
    public String customerManagerPhone;
    public boolean isAuth = true;
    public String address = "";
    /**
     * Set only by setFromNet.
     */
    public String logo = "";
    public long userVersion;
    public boolean modifyInfo = true;
    public int industryType = 0;
    public String industryName = "";
    /**
     * Changed only through setShare.
     */
    public boolean isShare = false;

    /**
     * Returns this so a call can be chained, e.g. new OrganizationVo().setFromDb(org).
     */
    public OrganizationVo setFromDb(Organization org) {
        this.id = org.getId();
        this.name = org.getName();
        this.pinyin = org.getPinyin();
        this.avatar = org.getAvatar();
        this.userType = org.getUserType();
        this.customName = org.getCustomName();
        this.customerManager = org.getCustomerManager();
        this.customerManagerPhone = org.getCustomerManagerPhone();
        this.userVersion = org.getUserVersion();
        this.isAuth = org.getIsAuth();
        this.address = org.getAddress();
        this.modifyInfo = org.getModifyInfo();
        this.industryType = org.getIndustryType();
        return this;
    }

    public Organization getFromDb() {
        Organization org = new Organization();
        org.setId(this.id);
        org.setName(this.name);
        org.setPinyin(this.pinyin);
        org.setAvatar(this.avatar);
        org.setUserType(this.userType);
        org.setCustomName(this.customName);
        org.setCustomerManager(this.customerManager);
        org.setCustomerManagerPhone(this.customerManagerPhone);
        org.setUserVersion(this.userVersion);
        org.setIsAuth(this.isAuth);
        org.setAddress(this.address);
        org.setModifyInfo(this.modifyInfo);
        org.setIndustryType(this.industryType);
        return org;
    }


    /**
     * isShare and industryName are not set here.
     */
    public void setFromNet(OrgVo org) {
        this.id = org.getId();
        this.name = org.getName();
        // Pinyin is computed locally from the name with getPinyin2, so it always follows the name
        // received.
        this.pinyin = PinyinSearchUtil.getPinyin2(org.getName());
        // avatar receives the avatar prefix value as given.
        this.avatar = org.getAvatarPrefix();
        // The network user type is narrowed to int by the cast.
        this.userType = (int) org.getUserType();
        this.customerManager = org.getCustomerManager();
        this.customerManagerPhone = org.getCustomerManagerPhone();
        this.userVersion = org.getUserVersion();
        this.isAuth = org.getIsAuth();
        this.address = org.getAddress();
        this.logo = org.getLogo();
        this.modifyInfo = org.getModifyInfo();
        this.industryType = org.getIndustryType();
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPinyin() {
        return this.pinyin;
    }

    @Override
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public void setAvatar(String avatarPrefix) {
        this.avatar = avatarPrefix;
    }

    @Override
    public boolean isAuth() {
        return isAuth;
    }

    @Override
    public void setAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    @Override
    public boolean isShare() {
        return isShare;
    }

    @Override
    public void setShare(boolean share) {
        isShare = share;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int getIndustryType() {
        // This class has no setter for industryType; it changes only through setFromDb, setFromNet
        // or the public field.
        return this.industryType;
    }

    @Override
    public String getSelectId() {
        // The id as decimal text, e.g. 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public String getSelectType() {
        return "org";
    }

}
