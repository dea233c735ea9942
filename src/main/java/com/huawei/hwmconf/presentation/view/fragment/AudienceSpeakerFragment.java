package com.huawei.hwmconf.presentation.view.fragment;

public class AudienceSpeakerFragment {
    public void clearData() {
    }

    public static com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment newInstance() {
        return null;
    }

}
