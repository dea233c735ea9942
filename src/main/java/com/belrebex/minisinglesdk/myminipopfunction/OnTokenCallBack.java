/*
 * Callback that hands back a token string through OnSuccess; no failure path is declared.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

public interface OnTokenCallBack {
    void OnSuccess(String token);
}
