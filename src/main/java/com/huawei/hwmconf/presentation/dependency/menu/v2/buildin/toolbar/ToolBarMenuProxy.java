/*
 * Chooses a toolbar menu strategy from the live call and conference state, then forwards each of
 * the three build calls to it. Every build call goes back through getToolBarStrategy, which reads
 * the SDK state again, so the chosen strategy follows state changes between calls. The five
 * strategies are created lazily on first use and cached in fields. The fluent setters let a caller
 * put its own strategy in any slot.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.List;

@OpenSdkClass(name = "ToolBarMenuProxy")
public class ToolBarMenuProxy implements IToolbarMenuStrategy {

    /**
     * Each field stays null until its getter stores a default instance or a setter stores a
     * replacement. If a setter is passed null, the getter creates a default again on its next use.
     */
    private IToolbarMenuStrategy callAudioToolbarHandle;
    private IToolbarMenuStrategy callVideoToolbarHandle;
    private IToolbarMenuStrategy confAudioToolbarHandle;
    private IToolbarMenuStrategy confVideoToolbarHandle;
    private IToolbarMenuStrategy confWebinarToolbarHandle;

    private IToolbarMenuStrategy getToolBarStrategy() {
        // Precedence is call first, then conference. When neither is active, the call-video
        // strategy is used.
        boolean isInCall = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isVideoCall = PrivateNativeSDK.getPrivateCallApi().isVideoCall();
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Without meeting info the conference is treated as a video conference
        boolean isConfVideo = true;
        // Webinar defaults to false, so a conference with no meeting info goes to the plain
        // conference video strategy. For example: in a conference, not in a call, meetingInfo null
        // gives isConfVideo true and isWebinar false, so getConfVideoToolbarHandle is used.
        boolean isWebinar = false;
        if (meetingInfo != null) {
            isConfVideo = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            isWebinar = meetingInfo.getIsWebinar();
        }
        if (isInCall) {
            return isVideoCall ? getCallVideoToolbarHandle() : getCallAudioToolbarHandle();
        } else if (isInConf) {
            if (isConfVideo) {
                // The webinar flag only matters for video media. A meeting flagged as webinar but
                // with non-video media gets the conference audio strategy.
                return isWebinar ? getConfWebinarToolbarHandle() : getConfVideoToolbarHandle();
            } else {
                return getConfAudioToolbarHandle();
            }
        } else {
            return getCallVideoToolbarHandle();
        }
    }

    @Override
    public List<IConfMenu> buildMenuItems() {
        // getToolBarStrategy runs twice here, once for the check and once for the call, and each
        // run re-reads the call and conference state.
        if (getToolBarStrategy() != null) {
            return getToolBarStrategy().buildMenuItems();
        }
        return new ArrayList<>();
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        if (getToolBarStrategy() != null) {
            return getToolBarStrategy().buildMoreMenuItems();
        }
        return new ArrayList<>();
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        if (getToolBarStrategy() != null) {
            return getToolBarStrategy().buildSettingMenuItems();
        }
        return new ArrayList<>();
    }

    /**
     * The first call creates the default CallAudioToolbarHandle. Later calls return that same
     * instance until a setter replaces it. The other four getters follow the same pattern.
     */
    public IToolbarMenuStrategy getCallAudioToolbarHandle() {
        if (callAudioToolbarHandle == null) {
            callAudioToolbarHandle = new CallAudioToolbarHandle();
        }
        return callAudioToolbarHandle;
    }

    /**
     * Returns this so replacements can be chained, for example
     * proxy.setCallAudioToolbarHandle(a).setConfWebinarToolbarHandle(b).
     */
    public ToolBarMenuProxy setCallAudioToolbarHandle(IToolbarMenuStrategy handle) {
        this.callAudioToolbarHandle = handle;
        return this;
    }

    public IToolbarMenuStrategy getCallVideoToolbarHandle() {
        if (callVideoToolbarHandle == null) {
            callVideoToolbarHandle = new CallVideoToolbarHandle();
        }
        return callVideoToolbarHandle;
    }

    public ToolBarMenuProxy setCallVideoToolbarHandle(IToolbarMenuStrategy handle) {
        this.callVideoToolbarHandle = handle;
        return this;
    }

    public IToolbarMenuStrategy getConfAudioToolbarHandle() {
        if (confAudioToolbarHandle == null) {
            confAudioToolbarHandle = new ConfAudioToolbarHandle();
        }
        return confAudioToolbarHandle;
    }

    public ToolBarMenuProxy setConfAudioToolbarHandle(IToolbarMenuStrategy handle) {
        this.confAudioToolbarHandle = handle;
        return this;
    }

    public IToolbarMenuStrategy getConfVideoToolbarHandle() {
        if (confVideoToolbarHandle == null) {
            confVideoToolbarHandle = new ConfVideoToolbarHandle();
        }
        return confVideoToolbarHandle;
    }

    public ToolBarMenuProxy setConfVideoToolbarHandle(IToolbarMenuStrategy handle) {
        this.confVideoToolbarHandle = handle;
        return this;
    }

    /**
     * Defaults to the ConfWebinarToolbarHandle in this package, which picks its toolbar by
     * participant role.
     */
    public IToolbarMenuStrategy getConfWebinarToolbarHandle() {
        if (confWebinarToolbarHandle == null) {
            confWebinarToolbarHandle = new ConfWebinarToolbarHandle();
        }
        return confWebinarToolbarHandle;
    }

    public ToolBarMenuProxy setConfWebinarToolbarHandle(IToolbarMenuStrategy handle) {
        this.confWebinarToolbarHandle = handle;
        return this;
    }
}
