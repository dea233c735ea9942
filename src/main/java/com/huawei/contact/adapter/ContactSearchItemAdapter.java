package com.huawei.contact.adapter;

public interface ContactSearchItemAdapter {
    void onShowAllClicked(com.huawei.contact.presenter.ContactSearchResultItemType type);

    void onItemClicked(com.huawei.contact.model.ContactSearchResultModel item);

    void onImageBtnClicked(com.huawei.contact.model.ContactSearchResultModel item);

    boolean isEnablePullRefresh();

    void notifyDataSetChanged();

    void clearContactList();

    void setEnablePullRefresh(boolean value);

    void setmSearchKey(String str);

    int Listener = 128;
}
