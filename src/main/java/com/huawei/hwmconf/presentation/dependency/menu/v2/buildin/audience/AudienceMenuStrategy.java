/*
 * Supplies, through IAudienceMenuStrategy, the actions offered on a single audience member's
 * entry. It reads no conference state, so each call returns a new list with the same seven entries
 * in the same order.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.audience;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.AllowSpeakerOrNotMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.MuteOrUnmuteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RenameMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.SetPaneListMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IAudienceMenuStrategy;

import java.util.ArrayList;
import java.util.List;

public class AudienceMenuStrategy implements IAudienceMenuStrategy {
    @Override
    public List<IConfMenu> buildAudienceItemMenuItems() {
        List<IConfMenu> list = new ArrayList<>();
        list.add(new MuteOrUnmuteMenu());
        // setDarkIcon is chained onto the constructor and its return value is what gets added, so
        // the hand entry carries the dark-icon setting. The participant item list uses the same
        // call.
        list.add(new HandsUpOrDownMenu().setDarkIcon(true));
        list.add(new RenameMenu());
        list.add(new AllowSpeakerOrNotMenu());
        list.add(new SetPaneListMenu());
        list.add(new AttendeeProfileMenu());
        list.add(new RemoveMenu());
        return list;
    }
}
