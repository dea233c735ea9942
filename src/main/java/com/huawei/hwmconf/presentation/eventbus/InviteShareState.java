/*
 * Carries two fixed flags: whether invite sharing applies, and whether its dialog should be shown.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class InviteShareState {
    private boolean inviteShare;

    private boolean showInviteShareDialog;

    /**
     * value becomes inviteShare and value2 becomes showInviteShareDialog, so the argument order
     * matters.
     */
    public InviteShareState(boolean value, boolean value2) {
        this.inviteShare = value;
        this.showInviteShareDialog = value2;
    }

    public boolean isInviteShare() {
        return inviteShare;
    }

    public boolean isShowInviteShareDialog() {
        return showInviteShareDialog;
    }

}
