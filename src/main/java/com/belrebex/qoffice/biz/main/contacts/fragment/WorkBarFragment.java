/*
 * Contacts tab built on BaseContactsTabFragment; onCreate sets TAG before super.onCreate and sets
 * position to 7 after it.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;

import com.belrebex.qoffice.biz.main.contacts.fragment.base.BaseContactsTabFragment;

/**
 * 团队职务
 */
public class WorkBarFragment extends BaseContactsTabFragment {

    public static WorkBarFragment newInstance() {
        return new WorkBarFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG = WorkBarFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
        position = 7;
    }
}
