package com.huawei.contact.view;

public interface ContactViewListener {
    void onClickAddAttendee(com.huawei.contact.model.ContactModel model);

    void onDeleteAddAttendee(com.huawei.contact.model.ContactModel model);

    void onClickSearch(com.huawei.contact.presenter.ContactPageType type, String searchTitle);

    void onClickMyFavourite();

    void onClickPhoneContact();

    void onClickEnterprise();

    void onClickHardTerminal();

    void onAddAllAttendees(java.util.List models);

    void onDeleteAllAttendees(java.util.List models);

    void onScroll();

    void onItemClicked();

    void onClickAddContactConfirm(java.util.List addModels);

    void onOpenContactDetail(com.huawei.contact.model.ContactModel model);

    void onClickSearchBack();
}
