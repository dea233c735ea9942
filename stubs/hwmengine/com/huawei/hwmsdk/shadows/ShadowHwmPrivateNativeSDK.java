// Stand-in for the native side of the TUP JSON commands (local SQLite databases and KMC), not available:
// keeps the databases in memory and answers each command through the SDK's own private JSON callback.
package com.huawei.hwmsdk.shadows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.HwmPrivateNativeSDK", isInAndroidSdk = false)
public class ShadowHwmPrivateNativeSDK {
    private static final String[] KEY_VALUE_FIELDS = {"id", "strkey", "strvalue"};

    private static final String[] LOGIN_INFO_FIELDS = {"id", "account", "displayaccount", "userpwd", "isautologin",
        "isrememberpwd", "userrandom", "timestamp"};

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Rows live only in these static lists for as long as this class stays loaded, not in the
     * SQLite databases the native side keeps, so nothing stored here reaches disk.
     */
    private static final Map<String, List<JSONObject>> TABLES = new HashMap<>();

    private static long jsonCallback;

    private static String saltValue;

    private static SecretKey kmcKey;

    @Implementation
    protected static void setPrivateJsonCallback(long callback) {
        jsonCallback = callback;
    }

    /**
     * Runs a {"cmd","sno","param"} command and answers {"rsp","sno","result","param"}; commands it
     * does not keep get no answer, as before.
     */
    @Implementation
    protected static synchronized int sendPrivateJsonMsg(int msgId, String json) {
        try {
            JSONObject command = new JSONObject(json);
            int cmd = command.optInt("cmd");
            JSONObject param = command.optJSONObject("param");
            JSONObject answer = msgId == 4 ? kmc(cmd, param) : db(cmd, param == null ? new JSONObject() : param);
            if (answer == null) {
                return 0;
            }
            String response = new JSONObject().put("rsp", cmd).put("sno", command.optInt("sno"))
                .put("result", 0).put("param", answer).toString();
            EngineCallbacks.deliver(jsonCallback, "notifyMsgFunPtr",
                new JSONObject().put("cmd", msgId).put("msg", response).toString());
        } catch (JSONException | GeneralSecurityException e) {
            return 1;
        }
        return 0;
    }

    private static JSONObject db(int cmd, JSONObject param) throws JSONException {
        switch (cmd) {
            case 1: // init db
            case 79: // init db path
                return new JSONObject();
            case 2:
                return put("sysconfig", param.getJSONObject("_keyvalue"), "strkey");
            case 3:
                return delete("sysconfig", param, KEY_VALUE_FIELDS);
            case 4:
                return query("sysconfig", param, KEY_VALUE_FIELDS, "_sysconfiglist");
            case 5:
                return put("logininfo", param.getJSONObject("_logininfo"), "account");
            case 6:
                return delete("logininfo", param, LOGIN_INFO_FIELDS);
            case 7:
                return query("logininfo", param, LOGIN_INFO_FIELDS, "_logininfo");
            case 25:
                return put("userconfig", param.getJSONObject("_keyvalue"), "strkey");
            case 26:
                return delete("userconfig", param, KEY_VALUE_FIELDS);
            case 27:
                return query("userconfig", param, KEY_VALUE_FIELDS, "_userconfiglist");
            case 75:
                JSONArray list = param.getJSONArray("_keyvaluelist");
                for (int i = 0; i < list.length(); i++) {
                    put("userconfig", list.getJSONObject(i), "strkey");
                }
                return new JSONObject();
            case 77:
                saltValue = param.optString("secvalue");
                return new JSONObject();
            case 78:
                return saltValue == null ? new JSONObject() : new JSONObject().put("secvalue", saltValue);
            default:
                return null;
        }
    }

    /**
     * A row with the same unique field replaces the stored one.
     */
    private static JSONObject put(String table, JSONObject row, String unique) {
        List<JSONObject> rows = rows(table);
        Iterator<JSONObject> it = rows.iterator();
        while (it.hasNext()) {
            if (it.next().optString(unique).equals(row.optString(unique))) {
                it.remove();
            }
        }
        rows.add(row);
        return new JSONObject();
    }

    private static JSONObject delete(String table, JSONObject param, String[] fields) {
        JSONObject match = param.optJSONObject("_matchinfo");
        Iterator<JSONObject> it = rows(table).iterator();
        while (it.hasNext()) {
            if (matches(it.next(), match, fields)) {
                it.remove();
            }
        }
        return new JSONObject();
    }

    private static JSONObject query(String table, JSONObject param, String[] fields, String listName)
        throws JSONException {
        JSONObject match = param.optJSONObject("_matchinfo");
        JSONArray found = new JSONArray();
        for (JSONObject row : rows(table)) {
            if (matches(row, match, fields)) {
                found.put(row);
            }
        }
        return new JSONObject().put(listName, found);
    }

    /**
     * keytype names a field by its index; a keytype past the fields means all rows.
     */
    private static boolean matches(JSONObject row, JSONObject match, String[] fields) {
        int type = match == null ? fields.length : match.optInt("keytype");
        return type >= fields.length || row.optString(fields[type]).equals(match.optString("match_value"));
    }

    private static List<JSONObject> rows(String table) {
        List<JSONObject> rows = TABLES.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(table, rows);
        }
        return rows;
    }

    private static JSONObject kmc(int cmd, JSONObject param) throws JSONException, GeneralSecurityException {
        switch (cmd) {
            case 262149: // start
            case 262150: // stop
                return new JSONObject();
            case 262148: // real random, hex digits
                StringBuilder random = new StringBuilder();
                for (int i = 0; i < param.getInt("RandLen"); i++) {
                    random.append(Integer.toHexString(RANDOM.nextInt(16)));
                }
                return new JSONObject().put("realrandom", random.toString());
            case 262151: // encrypt, the plain text arrives Base64-encoded
                byte[] plain = Base64.getMimeDecoder().decode(param.getString("PlainText"));
                byte[] iv = new byte[12];
                RANDOM.nextBytes(iv);
                byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain);
                byte[] out = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                return new JSONObject().put("CiperText", Base64.getEncoder().encodeToString(out));
            case 262152: // decrypt
                byte[] in = Base64.getDecoder().decode(param.getString("CiperText"));
                byte[] opened = cipher(Cipher.DECRYPT_MODE, java.util.Arrays.copyOf(in, 12))
                    .doFinal(in, 12, in.length - 12);
                return new JSONObject().put("PlainText", new String(opened, StandardCharsets.UTF_8));
            default:
                return null;
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        if (kmcKey == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            kmcKey = generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, kmcKey, new GCMParameterSpec(128, iv));
        return cipher;
    }
}
