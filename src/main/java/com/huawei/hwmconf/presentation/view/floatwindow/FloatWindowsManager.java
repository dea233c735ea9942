package com.huawei.hwmconf.presentation.view.floatwindow;

public class FloatWindowsManager {
    private static FloatWindowsManager instance;

    public static synchronized FloatWindowsManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowsManager();
        }
        return instance;
    }

    public Object isAudioFloatMode() {
        return null;
    }

    public Object checkPermission(android.app.Application application) {
        return null;
    }

    public Object isVideoFloatMode() {
        return null;
    }

    public Object getInviteMicOperation() {
        return null;
    }

    public Object getInviterUserId() {
        return null;
    }

    public Object setInviteMicOperation(Object obj) {
        return null;
    }

    public Object isInviteCamera() {
        return null;
    }

    public Object setInviteCamera(boolean value) {
        return null;
    }

    public Object isInviteShare() {
        return null;
    }

    public Object setInviteShare(boolean value) {
        return null;
    }

    public Object refreshInviteOperateImageVisibility() {
        return null;
    }

    public Object removeAllFloatWindow(android.app.Application application) {
        return null;
    }

    public Object hadAddVideoPrompt() {
        return null;
    }

    public Object showFloatWindow() {
        return null;
    }

    public Object openOrCloseFloatingWindowPrompt(int value) {
        return null;
    }

    public Object removeVideoFloatWindow(android.app.Application application) {
        return null;
    }

    public Object createAudioFloatWindow(android.app.Application application, long value) {
        return null;
    }

    public Object removeAllScreenShareFloatWindow(android.app.Application application) {
        return null;
    }

    public Object applyPermission(boolean value, int value2) {
        return null;
    }

    public Object createScreenShareFloatWindow(android.content.Context context) {
        return null;
    }

    public Object createVideoFloatWindow(android.app.Application application, boolean value, boolean value2, int value3) {
        return null;
    }
}
