/*
 * Contacts tab built on BaseContactsTabFragment; onCreate sets TAG before super.onCreate runs and
 * sets position to 5 only after it.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;

import com.belrebex.qoffice.biz.main.contacts.fragment.base.BaseContactsTabFragment;

/**
 * 资源组织
 */
public class VirtualOrgFragment extends BaseContactsTabFragment {

    public static VirtualOrgFragment newInstance() {
        return new VirtualOrgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG = VirtualOrgFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
        position = 5;
    }
}
