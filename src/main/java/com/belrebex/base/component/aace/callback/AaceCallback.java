/*
 * Declares the single method that receives an asynchronous call's response.
 */
package com.belrebex.base.component.aace.callback;

import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 异步请求回调接口
 *
 */
public interface AaceCallback {
    void __process(ResponseNode response);
}
