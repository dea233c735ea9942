/*
 * Parses a raw authorization result map into a status, a result code and an auth code; any field
 * not found stays null.
 */
package com.belrebex.base.core.share;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult 授权返回的键值, 其中 result 为 "k1=v1&k2=v2" 形式
     */
    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // When result is null or empty, only resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: result_code="A"&auth_code="B" yields resultCode A and authCode B; other keys
        // are ignored, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // eq <= 0 skips pairs with no '=' and pairs with an empty key such as "=x".
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // Only the first '=' separates key from value, so a value containing '=' keeps it;
            // every double quote in the value is removed.
            String value = pair.substring(eq + 1).replace("\"", "");
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
