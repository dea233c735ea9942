package com.huawei.hwmconf.presentation.presenter;

public class ParticipantPresenter {
    public ParticipantPresenter(Object obj) {
    }

    public void onClickShareBtn(android.view.View view) {
    }

    public void onClickAddAttendeesBtn(android.view.View view) {
    }

    public void initDataWithIntent() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public static void addAttendeesPageInCall(Object obj, Object obj2) {
    }

}
