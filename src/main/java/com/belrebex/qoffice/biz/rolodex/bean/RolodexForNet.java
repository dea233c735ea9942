/*
 * Holds an editable card as a name, a remark and six lists of RolodexItemVo, one per
 * RolodexConstant type code, and serializes it to a JSON string. getListByType, setListByType and
 * getKey map a type code to its list field or JSON key. getJsonString walks codes 1 to 6 through
 * them to build one array per type. Plain getters and setters also expose each field directly and
 * share the same list references.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexForNet {
    private String name;
    private String remark;
    private List<RolodexItemVo> phoneList;
    private List<RolodexItemVo> emailList;
    private List<RolodexItemVo> companyList;
    private List<RolodexItemVo> addressList;
    private List<RolodexItemVo> urlList;
    private List<RolodexItemVo> socialList;


    /**
     * Returns the list field for a code from 1 to 6; any other code, or a list that was never set,
     * gives null.
     */
    public List<RolodexItemVo> getListByType(int type) {
        List<RolodexItemVo> list = null;
        switch (type) {
            case RolodexConstant.TYPE_PHONE:
                list = phoneList;
                break;
            case RolodexConstant.TYPE_EMAIL:
                list = emailList;
                break;
            case RolodexConstant.TYPE_COMPANY:
                list = companyList;
                break;
            case RolodexConstant.TYPE_ADDRESS:
                list = addressList;
                break;
            case RolodexConstant.TYPE_URL:
                list = urlList;
                break;
            case RolodexConstant.TYPE_SOCIAL:
                list = socialList;
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * Stores the given list in the field for the code whatever the parameter is named; unknown
     * codes change nothing, and the return value is always null.
     */
    public List<RolodexItemVo> setListByType(int type, List<RolodexItemVo> phoneList) {
        switch (type) {
            case RolodexConstant.TYPE_PHONE:
                this.phoneList = phoneList;
                break;
            case RolodexConstant.TYPE_EMAIL:
                this.emailList = phoneList;
                break;
            case RolodexConstant.TYPE_COMPANY:
                this.companyList = phoneList;
                break;
            case RolodexConstant.TYPE_ADDRESS:
                this.addressList = phoneList;
                break;
            case RolodexConstant.TYPE_URL:
                this.urlList = phoneList;
                break;
            case RolodexConstant.TYPE_SOCIAL:
                this.socialList = phoneList;
                break;
            default:
                break;
        }
        return null;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Builds an object such as
     * {"name":..,"remark":..,"phone":[..],"email":[..],"company":[..],"address":[..],"url":[..],"social":[..]}.
     * Every type key appears even when its list is null or empty, in which case it holds an empty
     * array.
     */
    public String getJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null name or remark is left out
            // rather than written as null.
            jsonObject.put(RolodexConstant.NAME, name);
            jsonObject.put(RolodexConstant.REMARK, remark);
            // The loop runs i from 1 through 6, matching TYPE_PHONE through TYPE_SOCIAL, and each
            // item is serialized by its own toJson.
            for (int i = 1; i < 7; i++) {
                JSONArray jsonArray = new JSONArray();
                List<RolodexItemVo> list = getListByType(i);
                if (list != null && list.size() > 0) {
                    for (RolodexItemVo rolodexItemVo : list) {
                        jsonArray.put(rolodexItemVo.toJson());
                    }
                }
                jsonObject.put(getKey(i), jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Maps a type code to the JSON key used in getJsonString; codes outside 1 to 6 return null.
     */
    public String getKey(int type) {
        String key = null;
        switch (type) {
            case RolodexConstant.TYPE_PHONE:
                key = "phone";
                break;
            case RolodexConstant.TYPE_EMAIL:
                key = "email";
                break;
            case RolodexConstant.TYPE_COMPANY:
                key = "company";
                break;
            case RolodexConstant.TYPE_ADDRESS:
                key = "address";
                break;
            case RolodexConstant.TYPE_URL:
                key = "url";
                break;
            case RolodexConstant.TYPE_SOCIAL:
                key = "social";
                break;
            default:
                break;
        }
        return key;
    }
}
