// Stand-in for the app's servers (AACE and the file server), not available here: a group's members,
// the user's groups and their settings, on the groups that ChatCalls keeps.
package com.belrebex.standin;

import com.belrebex.protocol.groupstruct.GroupInfo;

import java.util.ArrayList;
import java.util.Map;

final class GroupCalls {

    private GroupCalls() {
    }

    /** getGroupMembersBatch(gid, version, num, type) -> users, final: all of them at once. */
    static void GroupChat_getGroupMembersBatch(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g != null) {
            c.reply[0] = ChatCalls.users(c, c.<Long>arg(0), g);
            c.reply[1] = true;
        }
    }

    /** getJoinedGroups(gid, version, count) -> final, infos, next version: every group the user is in. */
    static void GroupChat_getJoinedGroups(Call c) {
        ArrayList<GroupInfo> infos = new ArrayList<GroupInfo>();
        for (Map.Entry<Long, Object[]> e : ChatCalls.GROUPS.entrySet()) {
            Object[] g = e.getValue();
            if (!ChatCalls.members(g).contains(String.valueOf(c.uid()))) {
                continue;
            }
            GroupInfo info = Wire.fill(new GroupInfo());
            info.setGroupId(e.getKey());
            info.setGroupName((String) g[0]);
            info.setGroupToken("group-" + e.getKey()); // the name of the group's file space
            info.setCreatorId((String) g[2]);
            info.setType(g[3] == null ? 0 : (Integer) g[3]);
            info.setOrgId(g[4] == null ? 0 : (Long) g[4]);
            info.setJoinOnlyAdmin((Boolean) g[5]);
            info.setGroupNotice(ChatCalls.GROUP_NOTICES.getOrDefault(e.getKey(), ""));
            info.setAvatarUser(ChatCalls.users(c, e.getKey(), g));
            info.setAllMemberCount(ChatCalls.members(g).size());
            infos.add(info);
        }
        c.reply[0] = true;
        c.reply[1] = infos;
        c.reply[2] = System.currentTimeMillis();
    }

    static void GroupChat_modifyGroupJoinOnlyAdmin(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g != null) {
            g[5] = Boolean.TRUE.equals(c.arg(1));
        }
    }
}
