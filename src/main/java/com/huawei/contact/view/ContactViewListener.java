package com.huawei.contact.view;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.presenter.ContactPageType;

import java.util.List;

/**
 * What the add-contact screen's parts (search, contact pages, selected grid, main fragment) report
 * to the screen: picks and removals, page switches, scrolling and the final confirm.
 */
public interface ContactViewListener {
    void onClickAddAttendee(ContactModel model);

    void onDeleteAddAttendee(ContactModel model);

    void onClickSearch(ContactPageType type, String searchTitle);

    void onClickMyFavourite();

    void onClickPhoneContact();

    void onClickEnterprise();

    void onClickHardTerminal();

    void onAddAllAttendees(List<ContactModel> models);

    void onDeleteAllAttendees(List<ContactModel> models);

    void onScroll();

    void onItemClicked();

    void onClickAddContactConfirm(List<ContactModel> addModels);

    void onOpenContactDetail(ContactModel model);

    void onClickSearchBack();
}
