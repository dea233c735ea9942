/*
 * All three callbacks have empty bodies, so an override need not call super, and the callbacks
 * left alone do nothing.
 */
package com.belrebex.base.core.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现, 子类只需覆写关心的回调
 */
public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
