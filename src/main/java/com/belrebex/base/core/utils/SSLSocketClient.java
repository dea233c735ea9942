/*
 * Supplies a TLS socket factory and a hostname verifier, both built from the platform defaults.
 */
package com.belrebex.base.core.utils;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认证书校验的 SSL 配置, 用于图片加载
 */
public class SSLSocketClient {

    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the default installed ones, so
            // server certificates are checked against the system trust store.
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // A missing TLS provider or a failed init is rethrown unchecked, so callers need no
            // try block.
            throw new RuntimeException(e);
        }
    }


    public static HostnameVerifier getHostnameVerifier() {
        // Returns the verifier that HttpsURLConnection uses by default.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
