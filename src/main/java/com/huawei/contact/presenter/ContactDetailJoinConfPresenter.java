package com.huawei.contact.presenter;

import com.huawei.contact.view.ContactDetailJoinConfView;
import com.huawei.hwmconf.presentation.presenter.BaseJoinConfPresenter;

/**
 * Joins a contact's personal meeting from the contact detail screen, through the common join
 * logic. The screen has no lifecycle work for it.
 */
public class ContactDetailJoinConfPresenter extends BaseJoinConfPresenter {
    public ContactDetailJoinConfPresenter(ContactDetailJoinConfView view) {
        super(view);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
