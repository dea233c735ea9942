/*
 * Holds one user or contact record and fills it from several sources: a database row (setFromDb,
 * with getFromDb building a row back), a network user paired with its organization (setFromNet), a
 * phone contact, a friend, or a business card (setFromRolodex, setFromRolodexInfo). The card
 * setters also set searchType to CARD and store the card id in customField. equals and hashCode
 * key on a positive uid, or else on the mobile, and compareTo orders by pinyin. Parcelling carries
 * only nine fields, which writeToParcel and the Parcel constructor must handle in the same order.
 * isContainKey matches a search key against many text fields, and getTagList parses customCode as
 * a JSON array.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.SearchRolodexInfo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.Selectable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getSelectType always reports "user" and getSelectId reports the uid, so pickers can tell these
 * items apart from other Selectable kinds.
 */
public class UserVo implements IUserVo, Comparable<UserVo>, Parcelable, PinyinMemberAble, Selectable {

    @Expose
    public long uid;
    /**
     * 用户手机号
     */
    @Expose
    public String mobile;
    @Expose
    public String name;
    /**
     * 组ID
     */
    @Expose
    public long orgId;
    /**
     * compareTo sorts by this value and isContainKey searches it; it may be null, and null sorts
     * first.
     */
    public String pinyin;
    public int sequence;
    public int sex;
    /**
     * 部门名称
     */
    public String deptName;
    /**
     * 组织名称
     */
    @Expose
    public String orgName;
    /**
     * 备注
     */
    public String remark;
    /**
     * Starts as true; setFromDb reads it from the row, setFromNet takes it from the network user's
     * active flag, and a Parcel stores it as 1 or 0.
     */
    @Expose
    public boolean isLogin = true;
    @Expose
    public String email;
    public String srcDepartName;
    /**
     * 部门id
     */
    @Expose
    public long departmentId;
    /**
     * 部门名称
     */
    @Expose
    public String departName;
    /**
     * 部门id列表
     */
    public List<Long> departmentIds = new ArrayList<>();
    /**
     * 工作电话
     */
    public String workPhone;
    /**
     * 传真
     */
    public String fax;
    /**
     * Searched by isContainKey only when non-empty; a friend's short pinyin goes into pinyin
     * instead, not into this field.
     */
    public String shortPinyin;
    /**
     * 短号
     */
    public String shortNum;
    public String shortNum2;
    /**
     * 个人手机
     */
    public String personalCellPhone;
    /**
     * 家庭电话
     */
    public String homePhone;
    /**
     * 个人信息
     */
    public String customField;
    /**
     * 职务
     */
    @Expose
    public String title;
    public String subordinateType;

    /**
     * 职级
     */
    public String postLevel;
    public String privilege;
    /**
     * 个人虚拟号码
     */
    @Expose
    public String virtualCellPhone;
    /**
     * 工作电话2
     */
    public String workPhone2;
    /**
     * 个人虚拟码
     */
    @Expose
    public String virtualCode;
    /**
     * Kept apart from isLogin; only the database and network paths copy it.
     */
    public boolean isAllowLogin;
    public int type = 0;
    /**
     * 员工编号
     */
    public String jobCode;
    /**
     * 自定义标签（JSON 数组）
     */
    public String customCode;
    /**
     * Built lazily by getNamePinyinUnits and never parcelled, so it is lost across a Parcel round
     * trip.
     */
    private List<PinyinUnit> namePinyinUnits;
    /**
     * Null unless set, except that both card setters set it to CARD.
     */
    private SearchType searchType;

    /**
     * Android uses this to rebuild instances, with each one delegating to the Parcel constructor
     * below.
     */
    public static final Creator<UserVo> CREATOR = new Creator<UserVo>() {
        @Override
        public UserVo createFromParcel(Parcel in) {
            return new UserVo(in);
        }

        @Override
        public UserVo[] newArray(int size) {
            return new UserVo[size];
        }
    };


    /**
     * Leaves every field at its default: uid 0, isLogin true, type 0 and an empty departmentIds
     * list.
     */
    public UserVo() {

    }

    public UserVo(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public UserVo(long uid, String name, String mobile) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
    }

    /**
     * Long.parseLong throws NumberFormatException when the member's uid string is null or not a
     * number, so that case must not be passed in.
     */
    public UserVo(ActivityMemberVo member) {
        this.name = member.getName();
        this.uid = Long.parseLong(member.getUid());
    }

    public UserVo(MeetInviteMemberVo member) {
        this.name = member.getName();
        this.uid = Long.parseLong(member.getUid());
        this.pinyin = member.getPinyin();
    }

    /**
     * The friend's short pinyin is stored in pinyin, so compareTo sorts friends by it; isLogin is
     * forced to true.
     */
    public UserVo(FriendVo friendVo) {
        this.uid = Long.parseLong(friendVo.getUid());
        this.name = friendVo.getName();
        this.mobile = friendVo.getMobile();
        this.pinyin = friendVo.getShortPinyin();
        this.isLogin = true;
    }

    /**
     * Reads must follow writeToParcel's order exactly, since a Parcel has no field names. Fields
     * outside the nine parcelled ones, such as pinyin, departmentId and workPhone, come back at
     * their defaults.
     */
    protected UserVo(Parcel in) {
        uid = in.readLong();
        mobile = in.readString();
        name = in.readString();
        email = in.readString();
        virtualCellPhone = in.readString();
        isLogin = in.readInt() == 1;
        virtualCode = in.readString();
        orgId = in.readLong();
        orgName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getSelectType() {
        return "user";
    }

    /**
     * Copies a stored row into this object and returns this for chaining. departName, deptName,
     * postLevel and searchType are not touched.
     */
    public UserVo setFromDb(User user) {
        this.uid = user.getUid();
        this.name = user.getName();
        this.orgId = user.getOrgId();
        this.departmentId = user.getDepartmentId();
        this.customField = user.getCustomField();
        this.email = user.getEmail();
        this.fax = user.getFax();
        this.homePhone = user.getHomePhone();
        this.isAllowLogin = user.getIsAllowLogin();
        this.mobile = user.getMobile();
        this.personalCellPhone = user.getPersonalCellPhone();
        this.pinyin = user.getPinyin();
        this.privilege = user.getPrivilege();
        this.remark = user.getRemark();
        this.sequence = user.getSequence();
        // The row's sex is checked for null before it is assigned, with null mapped to 0, so
        // assigning it straight to the int field cannot throw.
        this.sex = null == user.getSex() ? 0 : user.getSex();
        this.shortNum = user.getShortNum();
        this.shortNum2 = user.getShortNum2();
        this.shortPinyin = user.getShortPinyin();
        this.title = user.getTitle();
        this.virtualCellPhone = user.getVirtualCellPhone();
        this.virtualCode = user.getVirtualCode();
        this.workPhone = user.getWorkPhone();
        this.workPhone2 = user.getWorkPhone2();
        // orgName is not read from the row but looked up from the account data by orgId, so orgId
        // must be assigned first, as it is above.
        this.orgName = AccountManager.getInstance().getOrgNameByOid(orgId);
        this.isLogin = user.getIsLogin();
        this.type = user.getType();
        this.jobCode = user.getJobCode();
        this.customCode = user.getCustomCode();
        return this;
    }

    /**
     * Builds a new row from this object. orgName is written to the row, yet setFromDb recomputes
     * it from orgId when reading back. Lists, pinyin units, departName, deptName and postLevel are
     * not stored.
     */
    public User getFromDb() {
        User user = new User();
        user.setCustomField(this.customField);
        user.setEmail(this.email);
        user.setFax(this.fax);
        user.setHomePhone(this.homePhone);
        user.setIsAllowLogin(this.isAllowLogin);
        user.setMobile(this.mobile);
        user.setName(this.name);
        user.setPersonalCellPhone(this.personalCellPhone);
        user.setPinyin(this.pinyin);
        user.setPrivilege(this.privilege);
        user.setRemark(this.remark);
        user.setSequence(this.sequence);
        user.setSex(this.sex);
        user.setShortNum(this.shortNum);
        user.setShortNum2(this.shortNum2);
        user.setShortPinyin(this.shortPinyin);
        user.setTitle(this.title);
        user.setUid(this.uid);
        user.setOrgId(this.orgId);
        user.setDepartmentId(this.departmentId);
        user.setVirtualCellPhone(this.virtualCellPhone);
        user.setVirtualCode(this.virtualCode);
        user.setWorkPhone(this.workPhone);
        user.setWorkPhone2(this.workPhone2);
        user.setOrgName(this.orgName);
        user.setIsLogin(this.isLogin);
        user.setType(this.type);
        user.setJobCode(this.jobCode);
        user.setCustomCode(this.customCode);
        return user;
    }

    /**
     * orgId and orgName come from the organization argument, not from the network user. isLogin
     * mirrors the user's active flag.
     */
    public UserVo setFromNet(OrgVo orgVo, com.belrebex.protocol.contacts.User user) {
        this.customField = user.getCustomField();
        this.departmentId = user.getDepartmentId();
        this.email = user.getEmail();
        this.fax = user.getFax();
        this.homePhone = user.getHomePhone();
        this.isAllowLogin = user.getIsAllowLogin();
        this.mobile = user.getMobile();
        this.name = user.getName();
        this.personalCellPhone = user.getPersonalCellPhone();
        this.pinyin = user.getPinyin();
        this.privilege = user.getPrivilege();
        this.remark = user.getRemark();
        this.sequence = user.getSequence();
        this.sex = user.getSex();
        this.shortNum = user.getShortNum();
        this.shortNum2 = user.getShortNum2();
        this.shortPinyin = user.getShortPinyin();
        this.title = user.getTitle();
        this.uid = user.getUid();
        this.orgId = orgVo.getId();
        this.orgName = orgVo.getName();
        this.departmentId = user.getDepartmentId();
        this.virtualCellPhone = user.getVirtualCellPhone();
        this.virtualCode = user.getVirtualCode();
        this.workPhone = user.getWorkPhone();
        this.workPhone2 = user.getWorkPhone2();
        this.isLogin = user.getIsActive();
        this.type = user.getType();
        this.jobCode = user.getJobCode();
        this.customCode = user.getCustomCode();
        return this;
    }

    /**
     * Sets only name, a filtered phone number and email, so uid keeps its earlier value, which is
     * 0 on a fresh object, and equality then rests on the mobile.
     */
    public UserVo setFromContacts(Contacts contacts) {
        this.name = contacts.getName();
        this.mobile = CommonUtils.filterPhoneNumber2(contacts.getPhoneNumber());
        this.email = contacts.getEmail();
        return this;
    }

    public UserVo setFromFriend(FriendVo user) {
        this.uid = Long.parseLong(user.getUid());
        this.name = user.getName();
        this.mobile = user.getMobile();
        return this;
    }


    /**
     * The first number and first email found on the card fill mobile and email, the head address
     * is kept in remark, and the card id is kept in customField.
     */
    public UserVo setFromRolodex(SearchRolodexInfo searchRolodexInfo) {

        RolodexInfo rolodexInfo = searchRolodexInfo.getRolodexInfo();
        RolodexInfoVo infoVo = new RolodexInfoVo(rolodexInfo);
        this.name = searchRolodexInfo.getName();
        this.mobile = infoVo.getFirstNumber();
        this.email = infoVo.getFirstEmail();
        this.orgName = searchRolodexInfo.getOrg();
        this.remark = infoVo.getHeadAddress();
        this.searchType = SearchType.CARD;
        this.customField = rolodexInfo.getCardId();
        return this;
    }

    /**
     * Reads phone and email out of the card content only for the listed select modes; for any
     * other type, mobile and email keep their earlier values. Name, org, address and card id are
     * set in every case.
     */
    public UserVo setFromRolodexInfo(RolodexInfo rolodexInfo, int type) {
        if (AppCommonUtils.isSelectPhone(type) || AppCommonUtils.isSelectPhoneAndHide(type) ||
                AppCommonUtils.isSelectVirtual(type) || AppCommonUtils.isSelectPhoneAndCheck(type)
                || AppCommonUtils.isSelectEmail(type)) { //如果是选手机号的话默认给取第一个手机号，以及邮箱时取出来
            if (!TextUtils.isEmpty(rolodexInfo.getContent())) {
                JSONObject que = null;
                // A content string that fails to parse is ignored, leaving que null for both
                // lookups below.
                try {
                    que = new JSONObject(rolodexInfo.getContent());
                } catch (Exception e) {
                }
                ArrayList<RolodexItemVo> phones = RolodexUtils.getContentListVo(ApplicationContext.getInstance(), 1, que);

                // Only the first entry of each list is used; a null or empty list leaves the field
                // unchanged.
                if (null != phones && phones.size() > 0) {
                    mobile = phones.get(0).getValue();
                }

                ArrayList<RolodexItemVo> emails = RolodexUtils.getContentListVo(ApplicationContext.getInstance(), 2, que);
                if (emails != null && emails.size() > 0) {
                    email = emails.get(0).getValue();
                }
            }
        }
        this.name = rolodexInfo.getName();
        this.orgName = rolodexInfo.getOrg();
        this.remark = rolodexInfo.getHeadAddress();
        this.searchType = SearchType.CARD;
        this.customField = rolodexInfo.getCardId();

        return this;
    }

    /**
     * Builds a new AdminInfo from mobile, uid as text and name; this object is not changed.
     */
    public AdminInfo setAdminInfo() {
        AdminInfo adminInfo = new AdminInfo();
        adminInfo.setMobile(this.mobile);
        adminInfo.setUid(String.valueOf(this.uid));
        adminInfo.setUserName(this.name);
        return adminInfo;
    }

    public void setNamePinyinUnits(List<PinyinUnit> namePinyinUnits) {
        this.namePinyinUnits = namePinyinUnits;
    }

    /**
     * Creates and keeps an empty list on first access, so callers never get null and what they add
     * stays stored here.
     */
    public List<PinyinUnit> getNamePinyinUnits() {
        if (namePinyinUnits == null) {
            namePinyinUnits = new ArrayList<>();
        }
        return namePinyinUnits;
    }

    /**
     * hashCode follows equals: the uid when it is positive, otherwise the mobile.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserVo) {

            UserVo user = (UserVo) obj;
            // When either side has a positive uid, identity is the uid alone, so a uid of 5 never
            // equals a uid of 0 even if the mobiles match. Only when both uids are 0 or below does
            // a non-empty mobile decide; two distinct such users with empty mobiles are never
            // equal.
            if (user.uid > 0 || this.uid > 0) {
                return user.uid == this.uid;
            } else {
                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(user.mobile)) {
                    return mobile.equals(user.mobile);
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    @Override
    public int hashCode() {
        if (uid > 0) {
            // Folds the 64-bit uid into 32 bits, for example uid 5 gives 5 ^ 0 = 5. This matches
            // equals, which also uses the uid alone when it is positive.
            return (int) (uid ^ (uid >>> 32));
        }
        // Equal objects with a non-positive uid share a non-empty mobile, so they get the same
        // hash.
        return mobile == null ? 0 : mobile.hashCode();
    }

    @Override
    public int compareTo(UserVo another) {
        // Ordering by pinyin puts a null argument or a null pinyin on the other side first:
        // returns 1 then, and -1 when only this pinyin is null. Two users with null pinyin
        // compare as equal.
        if (null == another) {
            return 1;
        }

        if (null == another.pinyin) {
            return null == pinyin ? 0 : 1;
        }

        if (null == pinyin) {
            return -1;
        }

        // String.compareTo compares character by character and is case sensitive; for example "li"
        // against "wang" is negative, so "li" sorts first.
        return pinyin.compareTo(another.pinyin);
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getSelectId() {
        return String.valueOf(this.uid);
    }

    @Override
    public SearchType getSearchType() {
        return searchType;
    }

    @Override
    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor: a long, four strings, an int
        // flag, a string, a long and a string.
        dest.writeLong(uid);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(virtualCellPhone);
        dest.writeInt(isLogin ? 1 : 0);
        dest.writeString(virtualCode);
        dest.writeLong(orgId);
        dest.writeString(orgName);
    }

    /**
     * Returns the first non-empty number in the order mobile, workPhone, homePhone, workPhone2,
     * and otherwise "" rather than null. For example, with mobile empty and workPhone "123", it
     * returns "123".
     */
    @Override
    public String getPhone() {
        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        if (!TextUtils.isEmpty(workPhone)) {
            return workPhone;
        }
        if (!TextUtils.isEmpty(homePhone)) {
            return homePhone;
        }
        if (!TextUtils.isEmpty(workPhone2)) {
            return workPhone2;
        }
        return "";

    }


    /**
     * 用户UID
     */
    @Override
    public String getUid() {
        return String.valueOf(uid);
    }

    /**
     * 用户名称
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param userName 用户名称
     */
    @Override
    public void setName(String userName) {
        this.name = userName;
    }

    /**
     * 用户id
     */
    @Override
    public long getUserId() {
        return this.uid;
    }
    /**
     * @param userId 用户id
     */
    @Override
    public void setUid(long userId) {
        this.uid = userId;
    }

    /**
     * Only the value is lowercased, so callers should pass a lowercase key. For example, key "li"
     * matches name "Li Ming", but key "Li" never does. An empty key matches any non-empty value,
     * and a null or empty value never matches.
     */
    boolean isContain(String key, String value) {
        if (!TextUtils.isEmpty(value) && value.toLowerCase().contains(key)) {
            return true;
        }
        return false;
    }

    /**
     * Checks the fields in a fixed order and stops at the first substring match. The order affects
     * only speed, since any hit gives true.
     */
    public boolean isContainKey(String key) {
        if (isContain(key, name)) {
            return true;
        }
        if (isContain(key, mobile)) {
            return true;
        }
        if (isContain(key, homePhone)) {
            return true;
        }
        if (isContain(key, virtualCellPhone)) {
            return true;
        }
        if (isContain(key, workPhone)) {
            return true;
        }
        if (isContain(key, workPhone2)) {
            return true;
        }
        if (isContain(key, shortNum)) {
            return true;
        }
        if (isContain(key, shortNum2)) {
            return true;
        }
        if (isContain(key, customField)) {
            return true;
        }
        if (isContain(key, pinyin)) {
            return true;
        }
        // The short pinyin is tried only when it is non-empty.
        if (!TextUtils.isEmpty(shortPinyin)) {
            if (isContain(key, shortPinyin)) {
                return true;
            }
            if (isContain(key, shortPinyin.toLowerCase())) {
                return true;
            }
        }
        if (isContain(key, title)) {
            return true;
        }
        if (isContain(key, email)) {
            return true;
        }
        if (isContain(key, fax)) {
            return true;
        }
        if (isContain(key, remark)) {
            return true;
        }
        // customCode is passed through AppCommonUtils.getTagString with a full-width bar as
        // separator, and the result is searched like the other fields.
        if (isContain(key, AppCommonUtils.getTagString(customCode, "｜"))) {
            return true;
        }
        return false;
    }

    /**
     * @return 用户手机号
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getVirtualCellPhone() {
        return virtualCellPhone;
    }

    @Override
    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone = virtualCellPhone;
    }

    @Override
    public String getVirtualCode() {
        return virtualCode;
    }

    @Override
    public void setVirtualCode(String virtualCode) {
        this.virtualCode = virtualCode;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }


    @Override
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getShortNum() {
        return shortNum;
    }

    @Override
    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    @Override
    public String getWorkPhone() {
        return workPhone;
    }

    @Override
    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    @Override
    public String getDepartName() {
        return departName;
    }

    @Override
    public void setDepartName(String departName) {
        this.departName = departName;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * deptName and departName are separate fields; the IUserVo accessors use departName, while
     * this pair uses deptName.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPostLevel() {
        return postLevel;
    }

    public void setPostLevel(String postLevel) {
        this.postLevel = postLevel;
    }

    /**
     * Returns the non-empty "name" values from customCode parsed as a JSON array of objects. For
     * example, [{"name":"A"},{"name":""},{"name":"B"}] gives [A, B]. Empty customCode gives an
     * empty list. A parse error, or an element that is not an object, ends the loop and keeps the
     * names collected so far.
     */
    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(customCode)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(customCode);

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                String name = object.optString("name", "");
                if (!TextUtils.isEmpty(name)) {
                    list.add(name);
                }
            }
        }catch (Exception e){

        }
        return list;
    }
}
