/*
 * Contacts tab built on BaseContactsTabFragment; onCreate sets TAG before super.onCreate runs and
 * sets position to 9 only after it.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;

import com.belrebex.qoffice.biz.main.contacts.fragment.base.BaseContactsTabFragment;

/**
 * 标签
 */
public class SystemLabelFragment extends BaseContactsTabFragment {

    public static SystemLabelFragment newInstance() {
        return new SystemLabelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG = SystemLabelFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
        position = 9;
    }
}
