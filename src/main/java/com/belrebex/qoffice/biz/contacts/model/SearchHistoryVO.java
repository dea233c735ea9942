/*
 * Search-history entry that can be built from a user, a local contact, a group, a function app or
 * a small app. Each constructor copies an id into uid, sets a display name and, for apps, an icon,
 * records the kind of source in saveType, and stamps saveTime with the current time. Equality and
 * hashing rest on uid alone, so saving the same target again compares equal to the earlier entry.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.core.widget.tagview.IconTagViewData;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.router.model.MemberAble;

public class SearchHistoryVO implements MemberAble, IconTagViewData {

    /**
     * saveType values; 0 is also what an entry built from a null argument holds.
     */
    public static final int SAVE_TYPE_USER = 0;
    public static final int SAVE_TYPE_GROUP = 1;
    public static final int SAVE_TYPE_APP = 2;
    public static final int SAVE_TYPE_SMALL_APP = 3;

    /**
     * Copied only from UserVo.type; every other source leaves 0.
     */
    private int type = 0;
    private int saveType;
    private String uid;
    private String icon;
    private String name;
    /**
     * Set only from a UserVo.
     */
    private long orgId;
    private long saveTime;
    /**
     * Set only from a Contacts entry.
     */
    private String phone;
    private FunctionDetail appInfo;
    private SmallAppInfo smallAppInfo;

    public SearchHistoryVO(UserVo userVo) {
        // A null source leaves every field at its default, including a null uid, saveTime 0 and
        // saveType 0.
        if (userVo == null) {
            return;
        }
        this.uid = String.valueOf(userVo.uid);
        this.name = userVo.name;
        this.type = userVo.type;
        this.orgId = userVo.orgId;
        this.saveType = SAVE_TYPE_USER;
        // Wall-clock milliseconds at construction; setSaveTime can replace it.
        saveTime = System.currentTimeMillis();
    }

    public SearchHistoryVO(Contacts contacts) {
        if (contacts == null) {
            return;
        }
        // Because equals ignores saveType, a contact whose id text equals a user's uid or a
        // group's cid makes the two entries equal.
        this.uid = String.valueOf(contacts.getContactId());
        this.name = contacts.getName();
        this.phone = contacts.getPhoneNumber();
        this.saveType = SAVE_TYPE_USER;
        saveTime = System.currentTimeMillis();
    }

    public SearchHistoryVO(GroupVo groupVo) {
        if (groupVo == null) {
            return;
        }
        this.uid = String.valueOf(groupVo.cid);
        this.name = groupVo.name;
        this.saveType = SAVE_TYPE_GROUP;
        saveTime = System.currentTimeMillis();
    }

    public SearchHistoryVO(FunctionDetail functionDetail) {
        if (functionDetail == null) {
            return;
        }
        this.appInfo = functionDetail;
        // uid is the app id followed by the app name, e.g. id 12 and name "Mail" give "12Mail".
        this.uid = functionDetail.getAppId() + functionDetail.getAppName();
        this.name = functionDetail.getAppName();
        this.icon = functionDetail.getIconUrl();
        this.saveType = SAVE_TYPE_APP;
        saveTime = System.currentTimeMillis();
    }

    public SearchHistoryVO(SmallAppInfo smallAppInfo) {
        if (smallAppInfo == null) {
            return;
        }
        this.smallAppInfo = smallAppInfo;
        this.uid = smallAppInfo.getAppId() + smallAppInfo.getAppName();
        this.name = smallAppInfo.getAppName();
        this.icon = smallAppInfo.getIconUrl();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled resource
        // URI.
        if (TextUtils.isEmpty(icon)) {
            // 默认小程序图标资源
            this.icon = "res://com.belrebex.baasioc.zhenjiang/2131232522";
        }
        this.saveType = SAVE_TYPE_SMALL_APP;
        saveTime = System.currentTimeMillis();
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public FunctionDetail getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(FunctionDetail appInfo) {
        this.appInfo = appInfo;
    }

    public SmallAppInfo getSmallAppInfo() {
        return smallAppInfo;
    }

    public void setSmallAppInfo(SmallAppInfo smallAppInfo) {
        this.smallAppInfo = smallAppInfo;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Matches on uid only, as hashCode does, so an entry renamed since it was saved still matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchHistoryVO that = (SearchHistoryVO) o;

        // A null uid here throws NullPointerException; a null uid in the other entry just gives
        // false.
        return uid.equals(that.uid);

    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if uid is null.
        int result = uid.hashCode();
        return result;
    }
}
