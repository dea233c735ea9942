/*
 * Constructs all seven helpers eagerly in the constructor from the same view and returns the same
 * instance from each getter, so callers share one helper of each kind instead of getting fresh
 * ones.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;

/**
 * Builds one helper of each kind for the given in-meeting screen.
 */
public class InMeetingHelperImpl implements InMeetingHelper {
    private final ConfHelper confHelper;

    private final CallHelper callHelper;

    private final ShareHelper shareHelper;

    private final DeviceHelper deviceHelper;

    private final DataConfHelper dataConfHelper;

    private final CommonHelper commonHelper;

    private final ChatHelper chatHelper;

    /**
     * Every helper receives the same view; a null view is passed on unchecked, so each helper must
     * cope with it, as ChatHelperImpl does by null-checking it in its callbacks.
     */
    public InMeetingHelperImpl(InMeetingView inMeetingView) {
        this.confHelper = new ConfHelperImpl(inMeetingView);
        this.callHelper = new CallHelperImpl(inMeetingView);
        this.shareHelper = new ShareHelperImpl(inMeetingView);
        this.deviceHelper = new DeviceHelperImpl(inMeetingView);
        this.dataConfHelper = new DataConfHelperImpl(inMeetingView);
        this.commonHelper = new CommonHelperImpl(inMeetingView);
        // The fields are final and no setter exists, so replacing a helper means building a new
        // InMeetingHelperImpl.
        this.chatHelper = new ChatHelperImpl(inMeetingView);
    }

    @Override
    public ConfHelper getConfHelper() {
        return confHelper;
    }

    @Override
    public CallHelper getCallHelper() {
        return callHelper;
    }

    @Override
    public ShareHelper getShareHelper() {
        return shareHelper;
    }

    @Override
    public DeviceHelper getDeviceHelper() {
        return deviceHelper;
    }

    @Override
    public DataConfHelper getDataConfHelper() {
        return dataConfHelper;
    }

    @Override
    public CommonHelper getCommonHelper() {
        return commonHelper;
    }

    @Override
    public ChatHelper getChatHelper() {
        return chatHelper;
    }
}
