package com.huawei.cloudlink.tup.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command for the native engine: {"cmd":..,"sno":..,"description":..,"param":{..}}. Its response
 * comes back with "rsp" set to the cmd and the same "sno", which together make the response key.
 */
public class TupParam {
    private final int cmd;

    private final int sno;

    private final String description;

    private final JSONObject param;

    public TupParam(int cmd, String description, JSONObject param) {
        this.cmd = cmd;
        this.sno = Sno.buildSno();
        this.description = description;
        this.param = param;
    }

    public static TupParam newInstance(int cmd, String description, JSONObject param) {
        return new TupParam(cmd, description, param);
    }

    /**
     * The key its response is matched by.
     */
    public String getRspKey() {
        return buildRspKey(cmd, sno);
    }

    public static String buildRspKey(int rsp, int sno) {
        return rsp + "_" + sno;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("sno", sno);
            json.put("description", description);
            json.put("param", param == null ? new JSONObject() : param);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
