/*
 * Contacts tab built on BaseContactsTabFragment; onCreate sets TAG before super.onCreate runs and
 * sets position to 8 only after it.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.main.contacts.fragment.base.BaseContactsTabFragment;

/**
 * 工作系统
 */
public class WorkSystemFragment extends BaseContactsTabFragment {

    public static WorkSystemFragment newInstance() {
        return new WorkSystemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG = WorkSystemFragment.class.getSimpleName();
        super.onCreate(savedInstanceState);
        position = 8;
    }

    /**
     * Only calls the base method unchanged, so the view and its contents come from
     * BaseContactsTabFragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
