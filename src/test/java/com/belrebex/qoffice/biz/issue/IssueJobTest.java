package com.belrebex.qoffice.biz.issue;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.issue.apply.IssueApplyActivity;
import com.belrebex.qoffice.biz.issue.apply.IssueApplyListActivity;
import com.belrebex.qoffice.biz.issue.apply.detail.IssueAppliedDetailActivity;
import com.belrebex.qoffice.biz.issue.apply.detail.IssueApplyDetailActivity;
import com.belrebex.qoffice.biz.issue.apply.review.IssueReviewActivity;
import com.belrebex.qoffice.biz.issue.center.IssueCenterActivity;
import com.belrebex.qoffice.biz.issue.center.declare.IssueDeclareActivity;
import com.belrebex.qoffice.biz.issue.center.detail.IssueDetailActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectActivity;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectAddActivity;
import com.belrebex.qoffice.biz.issue.collect.detail.IssueCollectDetailActivity;
import com.belrebex.qoffice.biz.issue.collect.select.IssueSelectActivity;
import com.belrebex.qoffice.biz.issue.collect.select.IssuePromptSelectActivity;
import com.belrebex.qoffice.biz.issue.collect.select.IssueSelectSearchActivity;
import com.belrebex.qoffice.biz.issue.setting.IssueAdminActivity;
import com.belrebex.qoffice.biz.issue.setting.IssueParamSettingActivity;
import com.belrebex.qoffice.biz.issue.setting.IssueSettingActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Issues (meeting topics), opened by the work bench's 议题 app; the stand-in gives the org's admin (the login
 * account, 张三) the topic admin role (11), the other members the declarer's (12), and those kept as 议题管理员 or
 * 核准人 that role (11 or the approver's, 1).
 */
@RunWith(RobolectricTestRunner.class)
public class IssueJobTest {

    /** The collections' screen that the last new collection was started from. */
    private static IssueCollectActivity startedFrom;

    /** The new collection screen, reached from the issues' own entries, with a meeting name typed. */
    private static IssueCollectAddActivity newCollection(String meeting) {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题收集");
        IssueCollectActivity collect = AppStart.next(issues);
        click(collect, R.id.tv_collect);
        IssueCollectAddActivity add = AppStart.next(collect);
        type(WorkBenchApps.field(add, "请输入会议主题"), meeting);
        startedFrom = collect;
        return add;
    }

    /**
     * A collection made (its convener and departments picked from their labelled rows, no time) is listed again
     * from the topic service, with no time; once 王五 (技术部) has declared in it, its progress reads (1/2) and its
     * details, as made, list only 综合部 as not done.
     */
    @Test
    public void collectionOfIssuesForAMeetingIsListedAndOpens() {
        IssueCollectAddActivity add = newCollection("半年工作推进会");
        IssueCollectActivity collect = startedFrom;
        // the convener: one picked, which ends the picker
        WorkBenchApps.tap(add, "召集人");
        SelectPersonActivity people = AppStart.next(add);
        WorkBenchApps.tap(((View) WorkBenchApps.withText(people, "市场部").getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(people, "赵六"));
        WorkBenchApps.returnTo(add, people);
        assertNotNull(WorkBenchApps.withText(add, "赵六"));
        // the department picker: 综合部 and 技术部 ticked on their rows, then 确定
        WorkBenchApps.tap(add, "部门");
        SelectDepartActivity picker = AppStart.next(add);
        WorkBenchApps.tap(picker, "综合部");
        WorkBenchApps.tap(picker, "技术部");
        click(picker, R.id.btn_confirm);
        WorkBenchApps.returnTo(add, picker);

        click(add, R.id.btn_submit);
        WorkBenchApps.returnTo(collect, add);
        List<TopicCollectCreateInfo> made = StandInServer.get().kept(TopicCollectCreateInfo.class);
        assertEquals("赵六", made.get(made.size() - 1).getConvener().getName());
        assertNotNull(WorkBenchApps.withText(WorkBenchApps.row(collect, "半年工作推进会"), "(0/2)"));
        assertEquals("", ((TextView) WorkBenchApps.row(collect, "半年工作推进会").findViewById(R.id.tv_time)).getText().toString());

        declare(WorkBenchApps.openApp(AppStart.loginToMain("13800000003", AppStart.PASSWORD), "议题"), "半年工作推进会", "机房空调更换");
        IssueMainActivity admin = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(admin, "议题收集");
        IssueCollectActivity managed = AppStart.next(admin);
        View row = WorkBenchApps.row(managed, "半年工作推进会");
        assertNotNull(WorkBenchApps.withText(row, "(1/2)"));
        click(row.findViewById(R.id.tv_detail));
        IssueCollectDetailActivity detail = AppStart.next(managed);
        assertNotNull(WorkBenchApps.withText(detail, "半年工作推进会"));
        assertNotNull(WorkBenchApps.withText(detail, "综合部"));
        assertNull(WorkBenchApps.withText(detail.getWindow().getDecorView(), "技术部"));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }

    /** An issue declared with the first urgency from the collections (议题申报) for that meeting; back on the collections. */
    private static IssueCollectActivity declare(IssueMainActivity issues, String meeting, String title) {
        WorkBenchApps.tap(issues, "议题申报");
        IssueCollectActivity collect = AppStart.next(issues);
        click(WorkBenchApps.row(collect, meeting).findViewById(R.id.tv_declare));
        IssueDeclareActivity declare = AppStart.next(collect);
        type(WorkBenchApps.field(declare, "请输入议题名称"), title);
        assertNull(WorkBenchApps.withText(declare.getWindow().getDecorView(), "删除"));
        click(declare, R.id.rl_urgency);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null, WorkBenchApps.WAIT_MS);
        ListView urgencies = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(urgencies, 0);
        // the urgency picked and the reporter (the user) shown in their rows
        assertNotNull(WorkBenchApps.withText(declare.findViewById(R.id.rl_urgency), "紧急"));
        String reporter = WorkBenchApps.texts(declare.findViewById(R.id.rl_reporter));
        assertTrue(reporter, reporter.matches("汇报人 \\| (李四|王五)"));
        click(declare, R.id.btn_submit);
        AppStart.backTo(collect, declare);
        return collect;
    }

    /** Without a department to collect from, the collection is refused on the screen and not sent. */
    @Test
    public void collectionWithoutDepartmentIsRefused() {
        IssueCollectAddActivity add = newCollection("月度例会");
        int before = StandInServer.get().kept(TopicCollectCreateInfo.class).size();
        click(add, R.id.btn_submit);
        WorkBenchApps.toast("议题收集内设机构不能为空");
        assertFalse(add.isFinishing());
        assertEquals(before, StandInServer.get().kept(TopicCollectCreateInfo.class).size());
    }

    /**
     * An issue declared by 李四 for a collection open to him, its urgency picked: it reaches the topic service,
     * the collection then reads 已上报, and the issue is listed in 议题中心 and opens on its title and urgency;
     * the org's admin applies it to a meeting from the collection's 申报 (its three issues one under another,
     * one of them taken out by its 删除), and the application waits in 议题核准.
     */
    @Test
    public void issueDeclaredForACollectionReachesTheTopicService() {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain("13800000002", AppStart.PASSWORD), "议题");
        for (String title : new String[] {"车辆购置", "培训计划"}) {
            AppStart.back(declare(issues, "年度总结会", title), issues);
        }
        IssueCollectActivity collect = declare(issues, "年度总结会", "预算调整");

        List<MeetingTopicCreateInfo> sent = StandInServer.get().kept(MeetingTopicCreateInfo.class);
        MeetingTopicCreateInfo issue = sent.get(sent.size() - 1);
        assertEquals("预算调整", issue.getTopicTitle());
        assertEquals("紧急", issue.getTopicPriority().getName());
        assertEquals(601, issue.getTopicCollectId());
        assertEquals(2001, issue.getCreatorDept().getId());

        // the collections opened again: the one declared in reads 已上报, from the topic service
        AppStart.back(collect, issues);
        WorkBenchApps.tap(issues, "议题申报");
        IssueCollectActivity again = AppStart.next(issues);
        assertNotNull(WorkBenchApps.withText(WorkBenchApps.row(again, "年度总结会"), "已上报"));

        // the issue read back from the topic service: listed in 议题中心, its detail as declared
        AppStart.back(again, issues);
        WorkBenchApps.tap(issues, "议题中心");
        IssueCenterActivity center = AppStart.next(issues);
        click(WorkBenchApps.row(center, "预算调整"));
        IssueDetailActivity detail = AppStart.next(center);
        assertNotNull(WorkBenchApps.withText(detail, "预算调整"));
        assertNotNull(WorkBenchApps.withText(detail, "紧急"));
        // 编辑 on it, its title changed: the detail, read again, shows it as sent
        click(detail, R.id.tv_edit);
        IssueDeclareActivity edit = AppStart.next(detail);
        type(WorkBenchApps.field(edit, "请输入议题名称"), "预算调整方案");
        click(edit, R.id.btn_submit);
        WorkBenchApps.returnTo(detail, edit);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(detail.getWindow().getDecorView(), "预算调整方案") != null, WorkBenchApps.WAIT_MS);

        // 张三 applies it to a meeting: picked among the declared issues, the application sent waits for his review
        IssueMainActivity admin = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(admin, "议题收集");
        IssueCollectActivity managed = AppStart.next(admin);
        // the seed's collection asks the org's three departments: 李四's (综合部) is done
        assertNotNull(WorkBenchApps.withText(WorkBenchApps.row(managed, "年度总结会"), "(1/3)"));
        click(WorkBenchApps.row(managed, "年度总结会").findViewById(R.id.tv_apply));
        IssueApplyActivity apply = AppStart.next(managed);
        // the collection's meeting and convener (its labelled row), with the issues declared into it, each row seen
        assertNotNull(WorkBenchApps.withText(apply, "年度总结会"));
        assertNotNull(WorkBenchApps.withText(apply, "召集人"));
        assertEquals("李四", ((TextView) AppStart.seen(apply.findViewById(R.id.tv_convener))).getText().toString());
        View issueRows = apply.findViewById(R.id.ll_issue_container);
        for (String title : new String[] {"车辆购置", "培训计划", "预算调整方案"}) {
            assertNotNull(title, WorkBenchApps.withText(issueRows, title));
        }
        // one taken out by its row's 删除: the others stay and are sent
        click(((View) WorkBenchApps.withText(issueRows, "培训计划").getParent()).findViewById(R.id.fi_delete));
        assertNull(WorkBenchApps.withText(issueRows, "培训计划"));
        type(apply, R.id.edt_name, "季度工作会");
        click(apply, R.id.ll_add_issue);
        IssueSelectActivity select = AppStart.next(apply);
        // picked in the search by a word of its title
        click(select, R.id.ll_search_container);
        IssueSelectSearchActivity search = AppStart.next(select);
        type(search, R.id.et_search, "调整");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WorkBenchApps.tap(search, "预算调整方案");
        AppStart.back(search, select);
        click(select, R.id.btn_submit);
        WorkBenchApps.returnTo(apply, select);
        // the issue already shown is not added again, nor sent twice
        assertEquals(2, ((ViewGroup) apply.findViewById(R.id.ll_issue_container)).getChildCount());
        click(apply, R.id.btn_submit);
        AppStart.pumpUntil(apply::isFinishing, WorkBenchApps.WAIT_MS);
        List<TopicApplyCreateInfo> applied = StandInServer.get().kept(TopicApplyCreateInfo.class);
        assertEquals(2, applied.get(applied.size() - 1).getTopicInfos().size());
        AppStart.backTo(managed, apply);
        AppStart.back(managed, admin);
        WorkBenchApps.tap(admin, "议题核准");
        IssueApplyListActivity applies = AppStart.next(admin);
        approvals(applies);
        AppStart.pumpUntil(() -> approve(applies, "季度工作会") != null, WorkBenchApps.WAIT_MS);
        click(approve(applies, "季度工作会"));
        IssueReviewActivity review = AppStart.next(applies);
        assertNotNull(WorkBenchApps.withText(review, "预算调整方案"));

        // rejected (驳回) with a comment: the application read back is not passed, its issues none passed
        type(review, R.id.edt_remark, "材料不全");
        click(review, R.id.refuse_tv);
        AppStart.backTo(applies, review);
        AppStart.back(applies, admin);
        AppStart.pause(1100);
        WorkBenchApps.tap(admin, "议题核准");
        IssueApplyListActivity mine = AppStart.next(admin);
        View row = WorkBenchApps.row(mine, "季度工作会");
        assertNull(WorkBenchApps.withText(row, "已核准"));
        click(row.findViewById(R.id.tv_detail));
        IssueAppliedDetailActivity rejected = AppStart.next(mine);
        assertNotNull(WorkBenchApps.withText(rejected, "材料不全"));
        assertNotNull(WorkBenchApps.withText(rejected, "已通过 0"));
    }

    /** An application of issues reviewed from the approvals, its issue passed: the list and its details show the review. */
    @Test
    public void issuesReviewedReachTheTopicService() {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题核准");
        IssueApplyListActivity applies = AppStart.next(issues);
        approvals(applies);
        AppStart.pumpUntil(() -> approve(applies, "年度总结会") != null, WorkBenchApps.WAIT_MS);
        click(approve(applies, "年度总结会"));
        IssueReviewActivity review = AppStart.next(applies);
        ListView topics = review.findViewById(R.id.remind_list);
        AppStart.pumpUntil(() -> topics.getCount() == 1 && topics.isItemChecked(0), WorkBenchApps.WAIT_MS);
        type(review, R.id.edt_remark, "同意上会");
        click(review, R.id.btn_submit);
        AppStart.backTo(applies, review);

        // reviewed: the application's state in the list, its issue passed and the comment read back
        View row = WorkBenchApps.row(applies, "年度总结会");
        assertNotNull(WorkBenchApps.withText(row, "我已核准"));
        click(row.findViewById(R.id.tv_detail));
        IssueAppliedDetailActivity reviewed = AppStart.next(applies);
        assertNotNull(WorkBenchApps.withText(reviewed, "同意上会"));
        assertNotNull(WorkBenchApps.withText(reviewed, "已通过 1"));
    }

    /**
     * 议题设置 (the org's admin): its rows read their words; an urgency added, renamed and deleted there is read
     * back so from the topic service; a 议题管理员 (赵六) and a 核准人 (王五) picked are kept as such, each not as the
     * other, and their 议题 homes offer what the role opens: 赵六 manages the collections, 王五 reviews applications.
     */
    @Test
    public void issueSettingsAreKept() {
        IssueMainActivity issues = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(issues, "议题设置");
        IssueSettingActivity settings = AppStart.next(issues);
        for (String row : new String[] {"类型", "紧急程度", "议题管理员", "核准人"}) {
            assertNotNull(row, WorkBenchApps.withText(settings, row));
        }
        WorkBenchApps.tap(settings, "紧急程度");
        IssueParamSettingActivity urgencies = AppStart.next(settings);
        assertNotNull(WorkBenchApps.withText(urgencies, "一般"));
        click(urgencies, R.id.tv_add);
        input("特急");
        WorkBenchApps.toast("添加成功");
        click(WorkBenchApps.withText(WorkBenchApps.row(urgencies, "特急"), "编辑"));
        input("特别紧急");
        WorkBenchApps.toast("编辑成功");
        click(WorkBenchApps.withText(WorkBenchApps.row(urgencies, "特别紧急"), "删除"));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("删除成功");
        View list = urgencies.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "特别紧急") == null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(urgencies, "一般"));
        AppStart.back(urgencies, settings);

        // 赵六 picked as 议题管理员, then 王五 as 核准人: each listed there again, 赵六 not among the 核准人
        WorkBenchApps.tap(settings, "议题管理员");
        pick(AppStart.next(settings), settings, "市场部", "赵六");
        // 赵六 picked there again: listed once
        WorkBenchApps.tap(settings, "议题管理员");
        IssueAdminActivity admins = AppStart.next(settings);
        RecyclerView.Adapter<?> listed = ((RecyclerView) admins.findViewById(R.id.rv_list)).getAdapter();
        AppStart.pumpUntil(() -> listed.getItemCount() > 0, WorkBenchApps.WAIT_MS);
        int before = listed.getItemCount();
        pick(admins, settings, "市场部", "赵六");
        assertEquals(before, listed.getItemCount());
        WorkBenchApps.tap(settings, "核准人");
        IssueAdminActivity approvers = AppStart.next(settings);
        AppStart.pause(1000);
        assertNull(WorkBenchApps.withText(approvers.getWindow().getDecorView(), "赵六"));
        pick(approvers, settings, "技术部", "王五");
        WorkBenchApps.tap(settings, "议题管理员");
        assertNotNull(WorkBenchApps.withText(AppStart.next(settings), "赵六"));

        // 赵六's 议题收集 manages the collections (进行中); 王五's 议题核准 lists the applications to review
        IssueMainActivity manager = WorkBenchApps.openApp(AppStart.loginToMain("13800000004", AppStart.PASSWORD), "议题");
        WorkBenchApps.tap(manager, "议题收集");
        assertNotNull(WorkBenchApps.withText(AppStart.next(manager), "进行中"));
        IssueMainActivity approver = WorkBenchApps.openApp(AppStart.loginToMain("13800000003", AppStart.PASSWORD), "议题");
        WorkBenchApps.tap(approver, "议题核准");
        assertNotNull(WorkBenchApps.withText(AppStart.next(approver), "年度总结会"));
    }

    /** On a 议题管理员 or 核准人 screen, the person picked from their department and saved; back on the settings. */
    private static void pick(IssueAdminActivity users, IssueSettingActivity settings, String department, String name) {
        click(users, R.id.title_btn);
        SelectPersonActivity picker = AppStart.next(users);
        WorkBenchApps.tap(WorkBenchApps.withText(picker, "示例单位"));
        WorkBenchApps.tap(((View) WorkBenchApps.withText(picker, department).getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(picker, name));
        click(picker, R.id.btn_confirm);
        WorkBenchApps.returnTo(users, picker);
        WorkBenchApps.toast("保存成功");
        AppStart.back(users, settings);
    }

    /** The input dialog on screen: its field typed, then 确定. */
    private static void input(String text) {
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.editText) != null, WorkBenchApps.WAIT_MS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.editText), text);
        WorkBenchApps.tap(dialog, com.belrebex.base.R.id.dialog_confirm);
    }

    /**
     * An application withdrawn (撤回) by its maker reads 已撤回 when his applications are listed again; the
     * collection's departments not done are prompted (提醒申报), each row reading its people and department, and
     * 赵六 (市场部) finds the reminder in his messages.
     */
    @Test
    public void anApplicationIsWithdrawnAndTheUndoneArePrompted() {
        declare(WorkBenchApps.openApp(AppStart.loginToMain("13800000003", AppStart.PASSWORD), "议题"), "年度总结会", "网络改造");
        IssueMainActivity admin = WorkBenchApps.openApp(AppStart.loginToMain(), "议题");
        WorkBenchApps.tap(admin, "议题收集");
        IssueCollectActivity managed = AppStart.next(admin);
        click(WorkBenchApps.row(managed, "年度总结会").findViewById(R.id.tv_apply));
        IssueApplyActivity apply = AppStart.next(managed);
        type(apply, R.id.edt_name, "专题办公会");
        click(apply, R.id.btn_submit);
        AppStart.backTo(managed, apply);
        click(WorkBenchApps.row(managed, "年度总结会").findViewById(R.id.tv_apply));
        IssueApplyActivity second = AppStart.next(managed);
        type(second, R.id.edt_name, "安全工作会");
        click(second, R.id.btn_submit);
        AppStart.backTo(managed, second);
        AppStart.back(managed, admin);
        WorkBenchApps.tap(admin, "议题核准");
        IssueApplyListActivity mine = AppStart.next(admin);
        click(WorkBenchApps.row(mine, "专题办公会").findViewById(R.id.tv_detail));
        IssueApplyDetailActivity detail = AppStart.next(mine);
        WorkBenchApps.tap(detail, "撤回");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("撤回成功");
        AppStart.back(detail, mine);
        AppStart.back(mine, admin);
        AppStart.pause(1100);
        WorkBenchApps.tap(admin, "议题核准");
        IssueApplyListActivity again = AppStart.next(admin);
        assertNotNull(WorkBenchApps.withText(WorkBenchApps.row(again, "专题办公会"), "已撤回"));
        // 安全工作会 withdrawn on its row: it reads 已撤回 and offers 撤回 no more
        View safety = WorkBenchApps.row(again, "安全工作会");
        click(safety.findViewById(R.id.tv_undo));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("撤回成功");
        assertNotNull(WorkBenchApps.withText(safety, "已撤回"));
        assertFalse(AppStart.canSee(safety.findViewById(R.id.tv_undo)));
        AppStart.back(again, admin);

        // 提醒申报 from the collection's details: 市场部 not done, its row reads its person
        WorkBenchApps.tap(admin, "议题收集");
        IssueCollectActivity collects = AppStart.next(admin);
        click(WorkBenchApps.row(collects, "年度总结会").findViewById(R.id.tv_detail));
        IssueCollectDetailActivity undone = AppStart.next(collects);
        WorkBenchApps.tap(undone, "提醒申报");
        IssuePromptSelectActivity prompt = AppStart.next(undone);
        assertNotNull(WorkBenchApps.withText(prompt, "赵六-市场部"));
        click(prompt, R.id.btn_prompt);
        WorkBenchApps.toast("催一催成功");
        ListView tab = MessagingJobTest.messageTab(AppStart.loginToMain("13800000004", AppStart.PASSWORD));
        AppStart.pumpUntil(() -> "年度总结会：请尽快申报议题".equals(MessagingJobTest.rowText(tab, "10107", R.id.tv_content)), WorkBenchApps.WAIT_MS);
    }

    /** 我核准的 tapped: its page slides in, frame by frame (computeScroll, as each frame drawn calls it). */
    private static void approvals(Activity applies) {
        click((View) WorkBenchApps.withText(applies, "我核准的").getParent());
        View pager = applies.findViewById(R.id.vp_container);
        AppStart.pumpUntil(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        }, WorkBenchApps.WAIT_MS);
    }

    /** The shown 核准 button of the application for that meeting in the approvals' list, or null. */
    private static View approve(Activity applies, String meeting) {
        for (View v : WorkBenchApps.all(applies.getWindow().getDecorView(), R.id.tv_approve)) {
            if (v.isShown() && WorkBenchApps.withText((View) v.getParent().getParent(), meeting) != null) {
                return v;
            }
        }
        return null;
    }
}
