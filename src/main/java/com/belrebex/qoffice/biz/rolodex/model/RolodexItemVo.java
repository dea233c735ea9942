package com.belrebex.qoffice.biz.rolodex.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One labelled field of a business card, e.g. key "手机" with value "13800000000"; stored as a
 * one-pair JSON object.
 */
public class RolodexItemVo implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
