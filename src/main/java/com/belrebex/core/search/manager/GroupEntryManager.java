/*
 * Builds the group search index from every Group row. Each entry's text is the group name followed
 * by the user names of its members, all joined with "|". Groups without member rows are left out,
 * and the filled entry becomes this manager's mEntry.
 */
package com.belrebex.core.search.manager;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.base.core.db.generator.GroupMemberDao;
import com.belrebex.component.search.Entry;
import com.belrebex.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class GroupEntryManager extends TemplateManager<String> {

    public GroupEntryManager(String name, int method) {
        super(name, method);
    }

    @Override
    protected void batchInsert(final Entry mEntry) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        List<Group> groupList = daoSession.getGroupDao().queryBuilder().build().list();
        if (groupList == null) {
            return;
        }

        for (Group group : groupList) {
            // Runs one member query per group, filtered on the group id, so the cost grows with
            // the number of groups.
            List<GroupMember> memberList = daoSession.getGroupMemberDao().queryBuilder()
                    .where(GroupMemberDao.Properties.Cid.eq(group.getGroupId()))
                    .build().list();


            if (memberList == null || memberList.size() <= 0) {
                continue;
            }

            List<String> members = new ArrayList<>();
            for (GroupMember member : memberList) {
                // Members with an empty user name are dropped before joining.
                if (!TextUtils.isEmpty(member.getUserName())) {
                    members.add(member.getUserName());
                }
            }
            String memberName = "";
            if (members.size() > 0) {
                memberName = Joiner.on("|").join(members);
            }
            // A null group id is stored as key 0 and a null name as "". For example, group "Sales"
            // with members "ann" and "bo" gives "Sales|ann|bo"; if every member name is empty,
            // memberName stays "" and the text is "Sales|".
            mEntry.addEntry(group.getGroupId() != null ? group.getGroupId() : 0,
                    Joiner.on("|").join(group.getName() != null ? group.getName() : "", memberName));
        }
        this.mEntry = mEntry;
    }

}
