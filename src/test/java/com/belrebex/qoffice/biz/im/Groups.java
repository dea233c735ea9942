package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.all;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

/** The group jobs' shared steps: a group made from the contacts tab, a member picked, a tap as a user's. */
public final class Groups {
    private static final long WAIT = 30_000;

    private Groups() {
    }

    /** The contacts tab's 群组 page: a new group of 赵六 and 李四, named, a normal group; its chat. */
    public static ChatDetailActivity createGroup(MainActivity main, String name) {
        return createGroup(main, name, "市场部", "赵六", "综合部", "李四");
    }

    /** The same, of the people named, each after its department. */
    public static ChatDetailActivity createGroup(MainActivity main, String name, String... departmentsAndPeople) {
        tap(withText(main, "通讯录"));
        withText(main, "示例单位"); // the org's contacts loaded, which the picker shows
        tap(withText(main, "群组"));
        tap(withText(main, "创建群组"));
        SelectPersonActivity pick = AppStart.next(main);
        for (int i = 0; i < departmentsAndPeople.length; i += 2) {
            if (i > 0) {
                tap(pick.findViewById(R.id.back));
            }
            // the org's departments, opened from its row (again for a person of several orgs, back at their list)
            for (View org : all(pick.getWindow().getDecorView(), R.id.company_item_layout)) {
                if (org.getTag() != null && withText(org, "示例单位") != null
                        && (i == 0 || withText(pick.getWindow().getDecorView(), departmentsAndPeople[i]) == null)) {
                    tap(org);
                }
            }
            tap(((View) withText(pick, departmentsAndPeople[i]).getParent()).findViewById(R.id.department_next));
            tap(withText(pick, departmentsAndPeople[i + 1]));
        }
        tap(pick.findViewById(R.id.btn_confirm));
        CreateGroupActivity create = AppStart.next(pick);
        assertTrue(texts(create), withText(create, "群成员(3)") != null);
        type(create, R.id.group_name, name);
        tap(create.findViewById(R.id.group_type_layout));
        CreateGroupTypeActivity type = AppStart.next(create);
        tap(type.findViewById(R.id.normal_group));
        returnTo(create, type);
        withText(create, "普通群");
        tap(create.findViewById(R.id.submit));
        AppStart.pumpUntil(() -> shadowOf(create).peekNextStartedActivity() != null, WAIT);
        return AppStart.next(create);
    }

    /** A tap on the member's row in a group's member list, once the list holds the group's members. */
    public static void pickMember(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.listview);
        AppStart.pumpUntil(() -> row(list, name) >= 0, WAIT);
        int i = row(list, name);
        WorkBenchApps.tapItem(list, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int row(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof GroupMemberVo && name.equals(((GroupMemberVo) list.getAdapter().getItem(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /** A tap on the row or button that shows this view: the first clickable view up, else a list's item click. */
    public static void tap(View view) {
        AppStart.seen(view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                WorkBenchApps.click(v);
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                WorkBenchApps.tapItem(list, position);
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
