package com.huawei.hwmbiz.contact.cache.model;

public class CorporateContactInfoV1Model {
    public CorporateContactInfoV1Model(org.json.JSONObject jSONObject) {
    }

    public com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel toCorporateContactInfoModel() {
        return null;
    }

}
