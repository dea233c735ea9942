/*
 * Supplies the four participant-list menus required by IParticipantMenuStrategy: the
 * per-participant action list, the toolbar, the toolbar's overflow and a separate more list. Each
 * method is independent and builds a new list of new menu objects per call. Only the
 * per-participant list consults outside state, asking HWMBizSdk's public config whether this is a
 * China site. The toolbar's MoreMenu and the other toolbar items come from the participant.toolbar
 * package, not from the buildin package that the conference toolbar uses.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.participant;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.CameraMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.AllowUnmuteOrNotMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.GrantOrCancelLocalRecordMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.LockOrUnlockConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.ReleaseOrRequestChairManMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.BroastAndCacelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.CallOtherNumberMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.HangupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.InviteOrCancelShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.MuteOrUnmuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RecallMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RenameMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SelectWatchOrCacnelMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetAttendeeMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetChairmanMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetOrCancelCoHostMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.ContantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more.ParticipantShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.CancelAllMuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.HandsDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.HandsupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.MoreMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.MuteAllMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar.RequestChairmanMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IParticipantMenuStrategy;

import java.util.ArrayList;
import java.util.List;

public class ParticipantMenuHandle implements IParticipantMenuStrategy {

    /**
     * Two fixed entries; nothing here depends on role or site.
     */
    @Override
    public List<IConfMenu> buildParticipantMoreMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new ParticipantShareMenu());
        list.add(new ContantMenu());
        return list;
    }

    /**
     * Per-participant actions, kept in insertion order. Without the site check the list has 15
     * entries. On a China site, CallOtherNumberMenu is placed right after RecallMenu, making 16,
     * and HangupMenu and RemoveMenu always stay last.
     */
    @Override
    public List<IConfMenu> buildParticipantItemMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MuteOrUnmuteMenu());
        list.add(new CameraMenu());
        // Same dark-icon chaining as the audience item list, so the hand entry looks alike in both
        // lists.
        list.add(new HandsUpOrDownMenu().setDarkIcon(true));
        list.add(new SelectWatchOrCacnelMenu());
        list.add(new BroastAndCacelMenu());
        list.add(new RenameMenu());
        list.add(new InviteOrCancelShareMenu());
        list.add(new GrantOrCancelLocalRecordMenu());
        list.add(new SetAttendeeMenu());
        // ReleaseOrRequestChairManMenu also appears in the toolbar overflow list, so this type is
        // listed in two places.
        list.add(new ReleaseOrRequestChairManMenu());
        list.add(new SetChairmanMenu());
        list.add(new SetOrCancelCoHostMenu());
        list.add(new RecallMenu());
        if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            list.add(new CallOtherNumberMenu());
        }
        list.add(new HangupMenu());
        list.add(new RemoveMenu());
        return list;
    }

    /**
     * Six fixed entries. Both hand entries and both mute-all entries are added side by side, and
     * this method checks no state to choose between them.
     */
    @Override
    public List<IConfMenu> buildParticipantToolbarMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MuteAllMenu());
        list.add(new CancelAllMuteMenu());
        list.add(new MoreMenu());
        list.add(new HandsupMenu());
        list.add(new HandsDownMenu());
        list.add(new RequestChairmanMenu());
        return list;
    }

    /**
     * Three fixed entries, with the chair release or request entry first.
     */
    @Override
    public List<IConfMenu> buildParticipantToolbarMoreMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new ReleaseOrRequestChairManMenu());
        list.add(new AllowUnmuteOrNotMenu());
        list.add(new LockOrUnlockConfMenu());
        return list;
    }
}
