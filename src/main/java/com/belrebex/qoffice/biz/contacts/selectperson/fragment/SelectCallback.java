/*
 * Receives the SelectCallbackVo requests that picker fragments send through callback.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;

public interface SelectCallback {

    void onCallback(SelectCallbackVo vo);
}
