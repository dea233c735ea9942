package com.huawei.hwmbiz.contact.cache.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user record of the contact server's v1 users API, read by its field names.
 */
public class CorporateContactInfoV1Model {
    private final JSONObject json;

    public CorporateContactInfoV1Model(JSONObject jSONObject) {
        this.json = jSONObject == null ? new JSONObject() : jSONObject;
    }

    /**
     * The record's status code; 0 when the record carries none.
     */
    public int getStatusCode() {
        return json.optInt("statusCode");
    }

    /**
     * A record without an id is no user record and throws.
     */
    public CorporateContactInfoModel toCorporateContactInfoModel() throws JSONException {
        CorporateContactInfoModel model = new CorporateContactInfoModel();
        model.setContactId(json.getString("id"));
        model.setAccount(json.optString("account"));
        model.setName(json.optString("name"));
        model.setEmail(json.optString("email"));
        model.setMobile(json.optString("mobile"));
        model.setCorpName(json.optString("corpName"));
        model.setDeptName(json.optString("deptName"));
        model.setDeptNameEn(json.optString("deptNameEn"));
        model.setDeptNameCN(json.optString("deptNameCN"));
        model.setShowAccount(json.optString("showAccount"));
        model.setBindNum(json.optString("bindNum"));
        model.setDeptCodes(json.optJSONArray("deptCodes"));
        return model;
    }
}
