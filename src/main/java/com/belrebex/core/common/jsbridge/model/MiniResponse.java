/*
 * Collects an HTTP response through setters: status code, status text, ok flag, headers as one
 * string and as a map, and the body. toString prints only the status, status text and ok flag.
 */
package com.belrebex.core.common.jsbridge.model;

import java.util.Map;

/**
 * An HTTP response made for a page: status, headers and body.
 */
public class MiniResponse {
    private String headers;
    private Map<String, Object> headersMap;
    private boolean ok;
    private String body;
    private int status;
    private String statusText;

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setHeadersMap(Map<String, Object> headersMap) {
        this.headersMap = headersMap;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public String toString() {
        // Headers and body are left out of this text, so a printed response stays short. A null
        // statusText prints as "null".
        return "MiniResponse{status=" + status + ", statusText=" + statusText + ", ok=" + ok + "}";
    }
}
