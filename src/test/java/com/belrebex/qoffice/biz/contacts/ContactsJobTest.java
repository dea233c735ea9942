package com.belrebex.qoffice.biz.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.main.contacts.OrgProblemActivity;
import com.belrebex.qoffice.biz.contacts.publicservice.SubServiceActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The contacts tab's jobs from the main screen against the servers' stand-in (its seed org 示例单位 with
 * 综合部, 技术部, 市场部 and their people): the org tree down to a person, their phone and department; a department made a 常用部门 there kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {

    static final long WAIT_MS = 30_000;

    /** On a phone-sized screen: the tab's top, the org tree's departments and the person's card rows (邮箱 and 职务 too) fit on it; 赵六's card lists both his units, each with his departments in it. */
    @Test
    public void orgTreeLeadsToAPersonsDetail() {
        MainActivity main = AppStart.loginToMain();
        tap(shown(main, "通讯录"));
        AppStart.pumpUntil(() -> shown(main, "示例单位") != null, WAIT_MS);
        // the tab's top: its title, no 返回 and no avatar (消息 and 我的 are tabs), 添加人员 on one line
        View bar = main.findViewById(R.id.title_bar);
        assertTrue(texts(main), "通讯录".contentEquals(((TextView) AppStart.seen(bar.findViewById(R.id.title))).getText())
                && !AppStart.canSee(bar.findViewById(R.id.back)) && !AppStart.canSee(main.findViewById(R.id.image_avatar))
                && shown(main, "添加人员").getLineCount() == 1);
        tap(shown(main, "示例单位"));
        OrgStructActivity tree = AppStart.next(main);
        AppStart.pumpUntil(() -> shown(tree, "市场部") != null, WAIT_MS);
        assertTrue(texts(tree), shown(tree, "技术部") != null && shown(tree, "综合部") != null);
        // 资料有误 says what it is about
        tap(shown(tree, "资料有误"));
        android.app.Dialog wrong = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(WorkBenchApps.texts(wrong.getWindow().getDecorView()), WorkBenchApps.texts(wrong.getWindow().getDecorView())
                .contains("单位资料有误 | “示例单位”的资料有误时，请联系该单位的管理员更正"));
        // 确定: the org's admins, each to be written to or called
        WorkBenchApps.click(WorkBenchApps.withText(wrong.getWindow().getDecorView(), "确定"));
        OrgProblemActivity problem = AppStart.next(tree);
        AppStart.pumpUntil(() -> shown(problem, "张三") != null, WAIT_MS);
        assertTrue(texts(problem), shown(problem, "打电话") != null);
        tap(shown(problem, "发消息"));
        assertTrue(String.valueOf(shadowOf(problem).peekNextStartedActivity().getExtras()).contains("20001"));
        shadowOf(problem).clearNextStartedActivities();
        AppStart.back(problem, tree);
        tap(shown(tree, "市场部"));
        OrgStructActivity dept = AppStart.next(tree);
        AppStart.pumpUntil(() -> shown(dept, "赵六") != null, WAIT_MS);
        // its star makes 市场部 a 常用部门 (see the end)
        assertTrue(texts(main), shown(main, "市场部") == null);
        tap(AppStart.seen(dept.findViewById(R.id.frequently_department)));
        WorkBenchApps.toast("设为常用部门");
        tap(shown(dept, "赵六"));
        PersonDetailActivity person = AppStart.next(dept);
        AppStart.pumpUntil(() -> shown(person, "赵六") != null, WAIT_MS);
        // the detail's rows: his units (the viewer's and 第二单位), the phone and the department the org keeps
        AppStart.pumpUntil(() -> shown(person, "部门信息") != null, WAIT_MS);
        assertTrue(texts(person), texts(person).contains("办公电话 | 13800000004 | ") && texts(person).contains("邮箱 | zhaoliu@mail.example | ")
                && texts(person).contains("部门信息 | 市场部 | ") && texts(person).contains("职务 | 经理 | "));
        // one row under another, each as high as its texts and all on a phone's screen
        for (String row : new String[] {"示例单位", "第二单位", "办公电话", "13800000004", "邮箱", "部门信息", "市场部", "职务", "经理"}) {
            assertTrue(row + ": " + texts(person), onScreen(shown(person, row)));
        }
        // the message action opens the chat with that person
        tap(shown(person, "发消息"));
        android.content.Intent chat = shadowOf(person).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(String.valueOf(chat.getExtras()), String.valueOf(chat.getExtras()).contains("20004"));
        // the call action dials their number
        shadowOf(person.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        View call = person.findViewById(R.id.call_btn);
        AppStart.pumpUntil(call::isEnabled, WAIT_MS);
        WorkBenchApps.click(call);
        AppStart.pumpUntil(() -> shadowOf(person).peekNextStartedActivity() != null, WAIT_MS);
        android.content.Intent dial = shadowOf(person).getNextStartedActivity();
        assertEquals(dial.toString(), "tel:13800000004", dial.getDataString());
        // the work circle row, on the screen too, opens the person's own work circle
        assertTrue(texts(person), onScreen(shown(person, "工作圈")));
        shadowOf(person).clearNextStartedActivities();
        tap(shown(person, "工作圈"));
        WorkCircleActivity circle = AppStart.next(person);
        AppStart.pumpUntil(() -> shown(circle, "赵六的主页") != null, WAIT_MS);
        // an enabled account: the card had no tip bar over it
        assertEquals(View.GONE, person.findViewById(R.id.ap_tip).getVisibility());
        // the department row opens that department with its people
        tap(shown(person, "部门信息"));
        OrgStructActivity own = AppStart.next(person);
        AppStart.pumpUntil(() -> shown(own, "赵六") != null, WAIT_MS);
        assertTrue(texts(own), onScreen(shown(own, "赵六")) && shown(own, "市场部") != null);
        // 第二单位 tapped in the org strip: his card in that org, where he has no department, has no 部门信息 row
        AppStart.back(own, person);
        tap(shown(person, "第二单位"));
        AppStart.pumpUntil(() -> shown(person, "办公电话") != null, WAIT_MS);
        assertTrue(texts(person), shown(person, "部门信息") == null && shown(person, "市场部") == null);
        // kept by the server: after a new install (the user's own store gone too), 市场部 is on the tab as a 常用部门
        com.belrebex.qoffice.biz.im.MessagingJobTest.newInstall(main);
        com.belrebex.base.core.utils.SharePrefsManager.getInstance().editor().clear().commit();
        MainActivity again = AppStart.loginToMain();
        tap(shown(again, "通讯录"));
        AppStart.pumpUntil(() -> shown(again, "市场部") != null, WAIT_MS);
    }

    /** 赵六's card shows the first of his work systems and work lines; each row's 更多 lists all of them; a system (and a line) opens to its orgs, an org to its tree. */
    @Test
    public void aPersonsWorkSystemsAndLinesOpenTheirLists() {
        MainActivity main = AppStart.loginToMain();
        tap(shown(main, "通讯录"));
        AppStart.pumpUntil(() -> shown(main, "示例单位") != null, WAIT_MS);
        tap(shown(main, "示例单位"));
        OrgStructActivity tree = AppStart.next(main);
        AppStart.pumpUntil(() -> shown(tree, "市场部") != null, WAIT_MS);
        tap(shown(tree, "市场部"));
        OrgStructActivity dept = AppStart.next(tree);
        AppStart.pumpUntil(() -> shown(dept, "赵六") != null, WAIT_MS);
        tap(shown(dept, "赵六"));
        PersonDetailActivity person = AppStart.next(dept);
        AppStart.pumpUntil(() -> shown(person, "工作系统") != null, WAIT_MS);
        assertTrue(texts(person), texts(person).contains("工作系统 | 安全生产体系 | 更多 | ")
                && texts(person).contains("工作线 | 数字政务条线 | 更多 | "));
        tap(((View) shown(person, "工作系统").getParent()).findViewById(R.id.tv_more_right));
        Activity systems = AppStart.next(person);
        AppStart.pumpUntil(() -> shown(systems, "安全生产体系") != null, WAIT_MS);
        // a system 张三 is on too opens to its org tree, as his own lines (getLinesByUid) hold it
        tap(shown(systems, "安全生产体系"));
        Activity system = AppStart.next(systems);
        AppStart.pumpUntil(() -> shown(system, "第二单位") != null, WAIT_MS);
        assertTrue(texts(system), onScreen(shown(system, "示例单位")) && texts(system).contains("安全生产体系"));
        // one of its orgs opens that org's tree
        tap(shown(system, "第二单位"));
        OrgStructActivity org = AppStart.next(system);
        AppStart.pumpUntil(() -> shown(org, "第二单位") != null, WAIT_MS);
        // its details (the info icon's 单位详情): the org's name as the server keeps it
        tap(org.findViewById(R.id.img_info));
        tap(WorkBenchApps.withText(shadowOf(org.getApplication()).getLatestPopupWindow().getContentView(), "单位详情"));
        Activity orgInfo = AppStart.next(org);
        AppStart.pumpUntil(() -> texts(orgInfo).contains("单位名称 | 第二单位"), WAIT_MS);
        AppStart.back(orgInfo, org);
        AppStart.back(org, system);
        // a department of the system's 示例单位: its details (内设机构详情) name it and its unit
        tap(shown(system, "示例单位"));
        OrgStructActivity own = AppStart.next(system);
        AppStart.pumpUntil(() -> shown(own, "市场部") != null, WAIT_MS);
        tap(shown(own, "市场部"));
        OrgStructActivity market = AppStart.next(own);
        tap(market.findViewById(R.id.img_info));
        tap(WorkBenchApps.withText(shadowOf(market.getApplication()).getLatestPopupWindow().getContentView(), "内设机构详情"));
        Activity deptInfo = AppStart.next(market);
        AppStart.pumpUntil(() -> texts(deptInfo).contains("内设机构名称 | 市场部") && texts(deptInfo).contains("隶属单位 | 示例单位"), WAIT_MS);
        AppStart.back(deptInfo, market);
        AppStart.back(market, own);
        AppStart.back(own, system);
        AppStart.back(system, systems);
        AppStart.back(systems, person);
        AppStart.pause(1100);
        tap(((View) shown(person, "工作线").getParent()).findViewById(R.id.tv_more_right));
        Activity lines = AppStart.next(person);
        AppStart.pumpUntil(() -> shown(lines, "数字政务条线") != null, WAIT_MS);
        // so does a line
        tap(shown(lines, "数字政务条线"));
        Activity line = AppStart.next(lines);
        AppStart.pumpUntil(() -> shown(line, "第三单位") != null, WAIT_MS);
        tap(shown(line, "第三单位"));
        OrgStructActivity lineOrg = AppStart.next(line);
        AppStart.pumpUntil(() -> shown(lineOrg, "第三单位") != null, WAIT_MS);
    }

    /** 服务号: the service numbers listed by service, one service opened to its numbers, a number dialed. */
    @Test
    public void aServiceNumberIsListedAndDialed() {
        MainActivity main = AppStart.loginToMain();
        tap(shown(main, "通讯录"));
        AppStart.pumpUntil(() -> shown(main, "服务号") != null, WAIT_MS);
        WorkBenchApps.click(((View) shown(main, "服务号").getParent()));
        AppStart.pumpUntil(() -> shown(main, "便民热线") != null, WAIT_MS);
        assertTrue(texts(main), shown(main, "应急求助") != null);
        tap(shown(main, "便民热线"));
        SubServiceActivity numbers = AppStart.next(main);
        assertTrue(texts(numbers), shown(numbers, "12345") != null && shown(numbers, "95598") != null);
        shadowOf(numbers.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(shown(numbers, "供电服务"));
        AppStart.pumpUntil(() -> shadowOf(numbers).peekNextStartedActivity() != null, WAIT_MS);
        assertEquals("tel:95598", shadowOf(numbers).getNextStartedActivity().getDataString());
    }

    /** A tap on the row or button that shows this view: a list's item click, else the first clickable view up. */
    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                WorkBenchApps.tapItem(list, position);
                break;
            }
            if (v.isClickable()) {
                WorkBenchApps.click(v);
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether this view is shown wholly on the screen, with a width and a height. */
    public static boolean onScreen(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.width() > 0
                && seen.height() == view.getHeight() && seen.height() > 0;
    }

    /** The text view that holds exactly this text, as a user sees it (scrolled to), or null. */
    public static TextView shown(Activity screen, String text) {
        return (TextView) WorkBenchApps.withText(screen.getWindow().getDecorView(), text);
    }

    /** The texts a user sees on the screen, each followed by " | ". */
    static String texts(Activity screen) {
        return WorkBenchApps.texts(screen) + " | ";
    }
}
