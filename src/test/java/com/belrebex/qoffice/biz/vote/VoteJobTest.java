package com.belrebex.qoffice.biz.vote;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.circle.CircleJobTest;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.qoffice.biz.vote.votelist.VoteListActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Votes from the work bench: a vote made on the app's own screens is listed and read back from the vote service. */
@RunWith(RobolectricTestRunner.class)
public class VoteJobTest {

    /** The vote list that the last new vote was started from. */
    private static VoteListActivity startedFrom;
    /** The main screen the last new vote was made from. */
    private static MainActivity main;

    /** The vote screen with a title, two options and 李四 as the one who votes. */
    private static ActCreateNewVote newVote(String title) {
        main = AppStart.loginToMain();
        return newVote(WorkBenchApps.openApp(main, "投票"), title);
    }

    /** The same, from that vote list. */
    private static ActCreateNewVote newVote(VoteListActivity list, String title) {
        click(list, R.id.action_add);
        ActCreateNewVote create = AppStart.next(list);
        type(create, R.id.editText_for_vote_title, title);
        List<View> options = WorkBenchApps.all(create.findViewById(R.id.voteOptionView), R.id.item_edit);
        type(options.get(0), "火锅");
        type(options.get(1), "烤鸭");
        click(create, R.id.vote_jump_to_chose_mamber);
        PickersJobTest.pick(create, "综合部/李四");
        startedFrom = list;
        return create;
    }

    /**
     * The vote made opens on its details as made, read back from the vote service, and is listed in progress; 历史投票
     * opens those ended, each read as ended there and on its detail.
     */
    @Test
    public void voteMadeIsListedAndOpensAsMade() {
        ActCreateNewVote create = newVote("年会节目选哪个");
        VoteListActivity list = startedFrom;
        click(create, R.id.btnRight);
        AppStart.pumpUntil(create::isFinishing, WorkBenchApps.WAIT_MS);
        ActVoteDetail detail = AppStart.next(create);
        View shown = detail.getWindow().getDecorView();
        AppStart.pumpUntil(() -> WorkBenchApps.withText(shown, "烤鸭") != null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(shown, "年会节目选哪个"));
        assertNotNull(WorkBenchApps.withText(shown, "火锅"));
        // its title bar: 返回, 投票详情 and 更多, whose menu offers what its maker may do
        assertNotNull(WorkBenchApps.withText(shown, "返回"));
        assertNotNull(WorkBenchApps.withText(shown, "投票详情"));
        // its people (the header's row): 李四 asked, not yet voted
        WorkBenchApps.tap(detail.findViewById(R.id.show_member));
        ActVoteMember people = AppStart.next(detail);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(people.getWindow().getDecorView(), "未投票(1)") != null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(people, "李四"));
        assertNotNull(WorkBenchApps.withText(people.getWindow().getDecorView(), "已投票(0)"));
        AppStart.back(people, detail);
        WorkBenchApps.tap(detail, "更多");
        View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        for (String item : new String[] {"分享投票", "复制投票", "导出结果", "删除投票"}) {
            assertNotNull(item, WorkBenchApps.withText(menu, item));
        }
        // 导出结果: the result's file, named by the vote, offered to download
        WorkBenchApps.tap(WorkBenchApps.withText(menu, "导出结果"));
        AppStart.pumpUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS); // once the file is made
        Activity export = AppStart.next(detail);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(export.getWindow().getDecorView(), "年会节目选哪个.csv") != null, WorkBenchApps.WAIT_MS);
        AppStart.back(export, detail);
        // the file, when its download ended first, was offered to open in another app: not followed here
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
        }
        while (shadowOf(detail).getNextStartedActivity() != null) {
        }

        AppStart.back(detail, list);
        assertNotNull(WorkBenchApps.withText(list, "年会节目选哪个"));
        assertNotNull(WorkBenchApps.withText(list, "团建去哪"));

        // deleted by its maker from the list (a long press): the list opened again from the vote service lacks it
        WorkBenchApps.longTap(row(list, "年会节目选哪个"));
        WorkBenchApps.tapItem(((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)), 0);
        WorkBenchApps.toast(list.getString(com.belrebex.hwm.R.string.vote_delete_success));
        list.finish();
        VoteListActivity again = WorkBenchApps.openApp(main, "投票");
        assertNotNull(WorkBenchApps.withText(again, "团建去哪"));
        assertNull(WorkBenchApps.find(again.getWindow().getDecorView(), "年会节目选哪个"));

        // a vote made to end at a whole minute some 5 to 65 s on: once that has passed, 历史投票, shown above
        // the votes listed, lists it (not 团建去哪) as 已结束, and its detail reads so, its options no longer to be picked
        ActCreateNewVote soon = newVote(again, "周四加班餐订哪家");
        long end = (System.currentTimeMillis() + 65_000) / 60_000 * 60_000;
        click(soon, R.id.rela_for_chose_alarm_time);
        View picker = soon.findViewById(R.id.time_picker);
        ((com.belrebex.base.core.widget.timepicker.TimePicker) picker).setTime(end);
        click(picker.findViewById(R.id.btnConfirm));
        click(soon, R.id.btnRight);
        AppStart.pumpUntil(soon::isFinishing, WorkBenchApps.WAIT_MS);
        AppStart.back(AppStart.next(soon), again);
        AppStart.pause(end - System.currentTimeMillis() + 1_000);
        WorkBenchApps.tap(WorkBenchApps.withText(again, "历史投票"));
        VoteListActivity history = AppStart.next(again);
        assertEquals("已结束", WorkBenchApps.texts(row(history, "周四加班餐订哪家").findViewById(R.id.status)));
        assertNotNull(WorkBenchApps.find(history.getWindow().getDecorView(), "历史投票"));
        assertNull(WorkBenchApps.find(history.getWindow().getDecorView(), "团建去哪"));
        WorkBenchApps.tap(history, "周四加班餐订哪家");
        ActVoteDetail ended = AppStart.next(history);
        assertNotNull(WorkBenchApps.withText(ended, "已结束"));
        assertFalse(AppStart.canSee(row(ended, "火锅").findViewById(R.id.cb_option)));
    }

    /**
     * A vote whose option 火锅 has a picture (picked, then uploaded on release): on its details the picture opens in the
     * viewer, held, 保存到网盘 into 我的文件, where the cloud disk lists it with the size of the picture the vote carries.
     */
    @Test
    public void votePictureIsSavedToTheDisk() throws Exception {
        ActCreateNewVote create = newVote("聚餐吃什么");
        click(WorkBenchApps.all(create.findViewById(R.id.voteOptionView), com.belrebex.hwm.R.id.add_btn).get(0));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{MeetingJobTest.png("hotpot.png")}));
        // the picture the vote carries: the copy the screen made of the one picked
        File carried = new File(((TextView) WorkBenchApps.all(create.findViewById(R.id.voteOptionView), R.id.img_url).get(0)).getText().toString());
        click(create, R.id.btnRight);
        AppStart.pumpUntil(create::isFinishing, WorkBenchApps.WAIT_MS);
        ActVoteDetail detail = AppStart.next(create);
        WorkBenchApps.tap(row(detail, "火锅").findViewById(R.id.iv_img));
        CircleJobTest.savedToMyFiles(main, AppStart.next(detail), "651B");
        assertEquals(651, carried.length());
    }

    /** The back key on a vote being made asks first: the vote stays, and the dialog asks to leave. */
    @Test
    public void backKeyOnAVoteBeingMadeAsksFirst() {
        ActCreateNewVote create = newVote("周五团建去哪");
        create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        create.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.isFinishing());
        assertNotNull(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投票还未完成，确定退出？"));
    }

    /**
     * Two options added, the fourth given a picture, then the third deleted: the picture, now the third
     * option's, opens in the viewer, whose 删除 takes it off that option.
     */
    @Test
    public void votePictureMovedUpByADeleteIsTakenOff() throws Exception {
        ActCreateNewVote create = newVote("午饭吃什么");
        View options = create.findViewById(R.id.voteOptionView);
        click(options.findViewById(R.id.linear_for_add_options));
        click(options.findViewById(R.id.linear_for_add_options));
        click(WorkBenchApps.all(options, com.belrebex.hwm.R.id.add_btn).get(3));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{MeetingJobTest.png("hotpot.png")}));
        click(WorkBenchApps.all(options, R.id.item_delete).get(2));
        click(WorkBenchApps.all(options, com.belrebex.hwm.R.id.img).get(2));
        Activity viewer = AppStart.next(create);
        WorkBenchApps.tap(viewer, "删除");
        shadowOf(create).receiveResult(viewer.getIntent(), shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        AppStart.back(viewer, create);
        assertEquals("", ((TextView) WorkBenchApps.all(options, R.id.img_url).get(2)).getText().toString());
        AppStart.seen(WorkBenchApps.all(options, com.belrebex.hwm.R.id.add_btn).get(2));
    }

    /** The row (a child of its AdapterView) showing that text. */
    private static View row(Activity screen, String text) {
        View row = WorkBenchApps.withText(screen, text);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** 张三 votes in 李四's vote from the list: the detail then shows the counts from the vote service. */
    @Test
    public void voteCastShowsItsResult() {
        VoteListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "投票");
        WorkBenchApps.tap(list, "团建去哪");
        ActVoteDetail detail = AppStart.next(list);
        View option = WorkBenchApps.withText(detail, "爬山");
        click(((View) option.getParent()).findViewById(R.id.cb_option));
        // the cast button at the foot of the options' list, scrolled to as a user would
        android.widget.ListView options = detail.findViewById(R.id.vote_lsit);
        options.setSelection(options.getCount() - 1);
        AppStart.pumpUntil(() -> detail.findViewById(R.id.btn_vote_cast).isShown(), WorkBenchApps.WAIT_MS);
        click(detail, R.id.btn_vote_cast);
        WorkBenchApps.toast("投票成功");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(detail.getWindow().getDecorView(), "1票") != null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(detail.getWindow().getDecorView(), "1票"));
        // its 1票 opens who picked 爬山: 张三
        WorkBenchApps.tap(WorkBenchApps.withText(detail.getWindow().getDecorView(), "1票"));
        ActVoteMember voters = AppStart.next(detail);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(voters.getWindow().getDecorView(), "张三") != null, WorkBenchApps.WAIT_MS);
    }
}
