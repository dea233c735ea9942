/*
 * Passes each event from the add-contact screen's parts straight to one ContactViewListener. It
 * implements that same interface, so it can stand wherever a listener is expected. It adds no
 * state, checks or reordering: every method makes the one matching call with the same arguments.
 */
package com.huawei.contact.presenter;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.view.ContactViewListener;

import java.util.List;

/**
 * The add-contact screen's presenter: its parts report to it, and it hands each event on to the
 * screen it was made for.
 */
public class ContactPresenter implements ContactViewListener {
    /**
     * Set once in the constructor and never null-checked, so a null view throws
     * NullPointerException on the first event.
     */
    private final ContactViewListener mView;

    public ContactPresenter(ContactViewListener view) {
        this.mView = view;
    }

    @Override
    public void onClickAddAttendee(ContactModel model) {
        mView.onClickAddAttendee(model);
    }

    @Override
    public void onDeleteAddAttendee(ContactModel model) {
        mView.onDeleteAddAttendee(model);
    }

    @Override
    public void onClickSearch(ContactPageType type, String searchTitle) {
        mView.onClickSearch(type, searchTitle);
    }

    @Override
    public void onClickMyFavourite() {
        mView.onClickMyFavourite();
    }

    @Override
    public void onClickPhoneContact() {
        mView.onClickPhoneContact();
    }

    @Override
    public void onClickEnterprise() {
        mView.onClickEnterprise();
    }

    @Override
    public void onClickHardTerminal() {
        mView.onClickHardTerminal();
    }

    /**
     * The list is passed on as the same object, not a copy, so the view sees any later changes the
     * caller makes through it.
     */
    @Override
    public void onAddAllAttendees(List<ContactModel> models) {
        mView.onAddAllAttendees(models);
    }

    @Override
    public void onDeleteAllAttendees(List<ContactModel> models) {
        mView.onDeleteAllAttendees(models);
    }

    @Override
    public void onScroll() {
        mView.onScroll();
    }

    @Override
    public void onItemClicked() {
        mView.onItemClicked();
    }

    @Override
    public void onClickAddContactConfirm(List<ContactModel> addModels) {
        mView.onClickAddContactConfirm(addModels);
    }

    @Override
    public void onOpenContactDetail(ContactModel model) {
        mView.onOpenContactDetail(model);
    }

    @Override
    public void onClickSearchBack() {
        mView.onClickSearchBack();
    }
}
