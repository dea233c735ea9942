package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static com.belrebex.qoffice.biz.im.Groups.pickMember;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;

import com.belrebex.qoffice.AppStart;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group's members and settings, as its admin, against the servers' stand-in (a class of its own: a fresh start). */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsJobTest {
    private static final long WAIT = 30_000;

    /** Its creator, the group's admin, renames it, removes a member and lets only admins add members. */
    @Test
    public void membersAndSettingsAsAdmin() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "项目组");
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        withText(detail, "群成员(3)");
        for (int id : new int[] {R.id.group_name, R.id.group_type_name, R.id.group_type_desc, R.id.group_code, R.id.group_nick, R.id.group_notice, R.id.group_file, R.id.quit_group}) AppStart.seen(detail.findViewById(id));

        tap(detail.findViewById(R.id.change_group_name));
        GroupModifyNameActivity rename = AppStart.next(detail);
        type(rename, R.id.group_name_text, "新项目组");
        tap(rename.findViewById(R.id.group_name_save));
        AppStart.pumpUntil(rename::isFinishing, WAIT);
        withText(detail, "新项目组");

        tap(detail.findViewById(R.id.delete_member));
        SelectMemberActivity delete = AppStart.next(detail);
        pickMember(delete, "李四");
        tap(delete.findViewById(R.id.btn_confirm));
        AppStart.pumpUntil(delete::isFinishing, WAIT);
        withText(detail, "群成员(2)");
        assertTrue(texts(detail), withText(detail.getWindow().getDecorView(), "李四") == null);

        tap(detail.findViewById(R.id.group_manager));
        GroupDetailAdminActivity admin = AppStart.next(detail);
        Checkable onlyAdmin = admin.findViewById(R.id.only_admin_manager);
        tap((View) onlyAdmin);
        AppStart.pause(1000); // a refusal would turn it off again
        assertTrue(onlyAdmin.isChecked());
    }
}
