package com.huawei.hwmconf.presentation.view;


public interface BaseJoinConfView {
    void showLoadingDialog();

    void setJoinConfBtnEnable(boolean joinConfBtnEnable);

    void hideLoadingDialog();

    Object getActivity();

    void showToast(String str, int value, Object obj);

    void showBaseDialog(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);

    void setConfHistoryBtnVisibility(Object confHistoryBtnVisibility);

    void updateHistoryConfList(java.util.List list);

    void setClearConfIdBtnVisibility(Object clearConfIdBtnVisibility);

    void clearConfIdText();
}
