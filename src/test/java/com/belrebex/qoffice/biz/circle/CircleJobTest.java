package com.belrebex.qoffice.biz.circle;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.im.ChatSaveToDiskJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.selector.ShowAlbumImageActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.protocol.workcircle.WorkCircleClient;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** The work circle from the work bench: a post with a picture, its picture uploaded first, shown in the circle and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobTest {

    @Test
    public void postWithAPictureReachesTheCircleAndIsDeleted() throws Exception {
        MainActivity main = AppStart.loginToMain();
        WorkCircleActivity circle = WorkBenchApps.openApp(main, "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "今天的团建照片");

        // the add cell of the picture grid, its first choice (pictures), and the picker hands one back
        RecyclerView grid = publish.findViewById(R.id.pic_recycler_view);
        click(grid.getChildAt(grid.getChildCount() - 1));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(choices, 0);
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        File picture = new File(MeetingJobTest.png("team.png"));
        ArrayList<MultiItem> picked = new ArrayList<>();
        picked.add(new MultiItem(1, picture.getAbsolutePath(), System.currentTimeMillis(), picture.length()));
        Intent data = new Intent().putParcelableArrayListExtra("bitmapUrls", picked).putExtra("isOrigin", true);
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, data);
        AppStart.pumpUntil(() -> grid.getAdapter().getItemCount() > 1, WorkBenchApps.WAIT_MS);

        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        // the circle's feed again from the server: the post by its author, with its picture
        View post = WorkBenchApps.row(circle, "今天的团建照片");
        assertEquals("张三", ((android.widget.TextView) AppStart.seen(post.findViewById(com.belrebex.hwm.R.id.tv_name))).getText().toString());
        ViewGroup pictures = post.findViewById(R.id.ngv_img);
        AppStart.seen(pictures);
        assertEquals(1, pictures.getChildCount());

        // its picture opened and held: 保存到网盘 into 我的文件, where the cloud disk lists it with the picture's size
        click(pictures.getChildAt(0));
        Activity files = savedToMyFiles(main, AppStart.next(circle), "4.8K");
        assertEquals(4898, picture.length()); // 4.8K
        files.finish();

        // deleted by its author, confirmed: gone, and the circle opened again from the server lists it no more
        click(post.findViewById(R.id.tv_delete));
        WorkBenchApps.tap(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppStart.pumpUntil(() -> WorkBenchApps.find(circle.getWindow().getDecorView(), "今天的团建照片") == null, WorkBenchApps.WAIT_MS);
        circle.finish();
        WorkCircleActivity again = WorkBenchApps.openApp(main, "工作圈");
        WorkBenchApps.row(again, "周末去爬山");
        assertNull(WorkBenchApps.find(again.getWindow().getDecorView(), "今天的团建照片"));
        AppStart.seen(WorkBenchApps.withText(again, again.getString(R.string.comment_no_more)));
    }

    /** The viewer's picture held, 保存到网盘 into 我的文件, the viewer closed: 云盘's 我的文件, listing it at that size. */
    public static Activity savedToMyFiles(MainActivity main, Activity viewer, String size) {
        View image = viewer.findViewById(R.id.show_goods_image);
        AppStart.pumpUntil(() -> AppStart.canSee(image), WorkBenchApps.WAIT_MS);
        MeetingJobTest.saveToDisk(image);
        ChatSaveToDiskJobTest.saveHere(viewer);
        viewer.finish();
        Activity files = CloudDiskJobTest.myFiles(main);
        AppStart.seen(WorkBenchApps.withText(files, size));
        return files;
    }

    /**
     * 拍视频 on a new post, with the camera and microphone allowed as a user allows them: the record button held over the
     * camera's preview makes a video (the host's recorder: see the README), 确定 puts it on the post, and the post in the
     * circle plays it from the file server on VedioPlayActivity, as long as it was held.
     */
    @Test
    public void videoTakenGoesWithThePostAndPlays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "运动会的视频");
        RecyclerView grid = publish.findViewById(R.id.pic_recycler_view);
        click(grid.getChildAt(grid.getChildCount() - 1));
        WorkBenchApps.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 2);
        VedioActivity video = AppStart.next(publish);
        ViewGroup preview = video.findViewById(com.belrebex.hwm.R.id.previewContainer);
        AppStart.pumpUntil(() -> preview.getChildCount() > 0, WorkBenchApps.WAIT_MS);
        AppStart.seen(WorkBenchApps.withText(video, "按住拍摄"));
        View record = AppStart.seen(video.findViewById(R.id.vedio_record));
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppStart.pause(2700);
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        WorkBenchApps.tap(WorkBenchApps.withText(video, "确定"));
        WorkBenchApps.returnTo(publish, video);
        AppStart.pumpUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0, WorkBenchApps.WAIT_MS);

        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        ViewGroup cells = WorkBenchApps.row(circle, "运动会的视频").findViewById(R.id.ngv_img);
        AppStart.seen(cells);
        assertEquals(1, cells.getChildCount());
        WorkBenchApps.tap(cells.getChildAt(0));
        VedioPlayActivity play = AppStart.next(circle);
        // a tap on the playing video shows its controls: the time played and the video's length
        AppStart.pumpUntil(() -> play.isPlaying(), WorkBenchApps.WAIT_MS);
        long tap = SystemClock.uptimeMillis();
        play.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, 100, 300, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 80, MotionEvent.ACTION_UP, 100, 300, 0));
        AppStart.seen(WorkBenchApps.withText(play, "00:02"));
    }

    /**
     * 拍照 on a new post: the camera app (played here) writes its shot to the output it is given, as the intent's grant
     * lets it, and answers; 完成 on the shot puts it on the post, and the post in the circle shows it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoTakenGoesWithThePost() throws IOException {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "新楼落成");
        RecyclerView grid = publish.findViewById(R.id.pic_recycler_view);
        click(grid.getChildAt(grid.getChildCount() - 1));
        WorkBenchApps.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        ShadowActivity.IntentForResult capture = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = publish.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(publish).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShowAlbumImageActivity shot = AppStart.next(publish);
        click(shot, R.id.complete);
        WorkBenchApps.returnTo(publish, shot);
        AppStart.pumpUntil(() -> grid.getAdapter().getItemCount() > 1, WorkBenchApps.WAIT_MS);

        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        ViewGroup pictures = WorkBenchApps.row(circle, "新楼落成").findViewById(R.id.ngv_img);
        AppStart.seen(pictures);
        assertEquals(1, pictures.getChildCount());
    }

    /**
     * 李四 likes 张三's new post from his app while the circle is closed: the circle opened again shows the news; his
     * comment while it is open is told to 张三's app (notifyMsg), which asks for the news and shows it, and its row
     * opens the list of both, newest first.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void newsAtOpenAndPushedWhileOpenAreShown() {
        MainActivity main = AppStart.loginToMain();
        WorkCircleActivity closed = WorkBenchApps.openApp(main, "工作圈");
        click(closed, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(closed);
        type(publish, R.id.content_et, "周五读书会");
        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(closed, publish);
        WorkBenchApps.row(closed, "周五读书会");
        closed.finish();
        // 李四's app: the circle's feed, his like on that post; the circle opened again, his comment
        long talkId = ((ArrayList<WorkCircleInfo>) StandInServer.get().callAs(20002, WorkCircleClient.class, "WorkCircle", "getOrg",
                1001L, 0L, 0, 20)[2]).stream().filter(f -> "周五读书会".equals(f.getContent().getText())).findFirst().get().getContent().getId();
        StandInServer.get().callAs(20002, WorkCircleClient.class, "WorkCircle", "setTalkThumbup", 1001L, talkId, true, "李四");
        WorkCircleActivity circle = WorkBenchApps.openApp(main, "工作圈");
        AppStart.seen(WorkBenchApps.withText(circle, "1条新消息"));
        StandInServer.get().callAs(20002, WorkCircleClient.class, "WorkCircle", "addTalkComment", 1001L, talkId, "我也去", "", "李四", "");
        WorkBenchApps.tap(circle, "2条新消息");
        CircleMessageActivity messages = AppStart.next(circle);
        View comment = WorkBenchApps.row(messages, "我也去");
        assertEquals("李四", WorkBenchApps.texts(comment.findViewById(com.belrebex.hwm.R.id.name_tv)));
        // newest first: the comment, then the like
        RecyclerView list = (RecyclerView) comment.getParent();
        assertEquals(0, list.indexOfChild(comment));
        AppStart.seen(list.getChildAt(1).findViewById(R.id.like_fi));
        assertEquals("李四", WorkBenchApps.texts(list.getChildAt(1).findViewById(com.belrebex.hwm.R.id.name_tv)));
    }

    /**
     * 张三, the org's admin: 工作圈管理 under his name in the circle's header; a sensitive word added is read back when
     * 敏感词 opens again, and a post or a comment holding it is refused; 限制 on 赵六 lists him.
     */
    @Test
    public void adminKeepsWordsAndRestrictions() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        AppStart.seen(WorkBenchApps.withText(circle, "示例单位"));
        WorkBenchApps.tap(circle, "工作圈管理");
        Activity admin = AppStart.next(circle);
        WorkBenchApps.tap(admin, "敏感词");
        Activity words = AppStart.next(admin);
        WorkBenchApps.tap(words, "添加敏感词");
        type(ShadowDialog.getLatestDialog().findViewById(com.belrebex.hwm.R.id.editText), "广告");
        WorkBenchApps.tap(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppStart.seen(WorkBenchApps.withText(words, "广告"));
        words.finish();
        WorkBenchApps.tap(admin, "敏感词");
        Activity again = AppStart.next(admin);
        AppStart.seen(WorkBenchApps.withText(again, "广告"));
        AppStart.seen(WorkBenchApps.withText(again, "屏蔽词(1)"));
        again.finish();

        WorkBenchApps.tap(admin, "限制");
        Activity restrict = AppStart.next(admin);
        WorkBenchApps.tap(restrict, "添加限制成员");
        PickersJobTest.pick(restrict, "市场部/赵六");
        AppStart.seen(WorkBenchApps.withText(restrict, "赵六"));

        // a post or a comment holding the kept word is refused
        restrict.finish();
        admin.finish();
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "有人在群里发广告");
        click(publish, R.id.right_tv);
        WorkBenchApps.toast("内容违规");
        publish.finish();
        ShadowToast.reset();
        click(WorkBenchApps.row(circle, "周末去爬山").findViewById(R.id.fi_comment));
        type(circle, R.id.et_comment, "别发广告");
        click(circle, R.id.comment_send);
        WorkBenchApps.toast("内容违规");
        assertNull(WorkBenchApps.find(circle.getWindow().getDecorView(), "张三：别发广告"));
    }

    /** 张三 gags 李四 for 30 days (the screen's own deadline): 禁言 lists him, and 李四's circle closes to him. */
    @Test
    public void aGaggedMemberIsClosedOut() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        WorkBenchApps.tap(circle, "工作圈管理");
        Activity admin = AppStart.next(circle);
        WorkBenchApps.tap(admin, "禁言");
        Activity gags = AppStart.next(admin);
        WorkBenchApps.tap(gags, "添加禁言成员");
        Activity picker = AppStart.next(gags);
        WorkBenchApps.tap(((View) WorkBenchApps.withText(picker, "综合部").getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(picker, "李四"));
        Activity gag = AppStart.next(picker);
        type(gag, R.id.et_desc, "发布广告");
        WorkBenchApps.tap(gag, "确定");
        Activity listed = AppStart.next(gag);
        View row = WorkBenchApps.row(listed, "李四");
        AppStart.seen(WorkBenchApps.withText(row, "发布广告"));
        AppStart.seen(WorkBenchApps.withText(row, "解除"));

        WorkBenchApps.openApp(AppStart.loginToMain("13800000002", "123456"), "工作圈");
        AppStart.seen(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您没有权限查看"));
    }

    /** A post that reminds 李四: 显示部门 shows the user's department, 提醒谁看 picks him, and the post's 相关 lists him. */
    @Test
    public void remindedPeopleAreListedOnThePost() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "下周一例会");
        AppStart.seen(WorkBenchApps.withText(publish, "显示部门"));
        AppStart.seen(WorkBenchApps.withText(publish, "综合部"));
        WorkBenchApps.tap(publish, "提醒谁看");
        PickersJobTest.pick(publish, "综合部/李四");
        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        click(WorkBenchApps.row(circle, "下周一例会").findViewById(R.id.fi_relation));
        Activity related = AppStart.next(circle);
        AppStart.seen(WorkBenchApps.withText(related, "李四"));
    }

    /** A draft kept with 不显示部门 picked opens again with that pick, not the user's department. */
    @Test
    public void aKeptDraftKeepsItsDepartmentPick() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "周末值班安排");
        WorkBenchApps.tap(publish, "综合部");
        Activity departments = AppStart.next(publish);
        WorkBenchApps.tap(departments, "不显示部门");
        WorkBenchApps.returnTo(publish, departments);
        publish.onBackPressed(); // the back key: the emoji panel closes first
        publish.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 放弃发布: 保存, on the dialog shown last
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        WorkBenchApps.tap(WorkBenchApps.withText(shown.get(shown.size() - 1).getWindow().getDecorView(), "保存"));
        WorkBenchApps.returnTo(circle, publish);
        click(circle, R.id.add_circle);
        PublishWCActivity again = AppStart.next(circle);
        AppStart.seen(WorkBenchApps.withText(again, "周末值班安排"));
        assertEquals("不显示部门", WorkBenchApps.texts(again.findViewById(R.id.tv_dept_name)));
    }

    /** 李四's post liked and commented on: the circle opened again shows both from the server. */
    @Test
    public void likeAndCommentReachThePost() {
        MainActivity main = AppStart.loginToMain();
        WorkCircleActivity circle = WorkBenchApps.openApp(main, "工作圈");
        click(WorkBenchApps.row(circle, "周末去爬山").findViewById(R.id.fi_like));
        AppStart.pumpUntil(() -> WorkBenchApps.withText(WorkBenchApps.row(circle, "周末去爬山"), "张三") != null, WorkBenchApps.WAIT_MS);
        click(WorkBenchApps.row(circle, "周末去爬山").findViewById(R.id.fi_comment));
        type(circle, R.id.et_comment, "同去");
        click(circle, R.id.comment_send);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(circle.getWindow().getDecorView(), "张三：同去") != null, WorkBenchApps.WAIT_MS);
        circle.finish();

        WorkCircleActivity again = WorkBenchApps.openApp(main, "工作圈");
        View post = WorkBenchApps.row(again, "周末去爬山");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(post, "张三：同去") != null, WorkBenchApps.WAIT_MS);
        assertEquals("张三", ((android.widget.TextView) AppStart.seen(post.findViewById(R.id.tv_like_name))).getText().toString());
    }

    /** A like on a new post taken back: the circle opened offline, from what the app keeps, shows the post without a like. */
    @Test
    public void aLikeTakenBackIsGoneOffline() {
        MainActivity main = AppStart.loginToMain();
        WorkCircleActivity circle = WorkBenchApps.openApp(main, "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "午饭去哪");
        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        click(WorkBenchApps.row(circle, "午饭去哪").findViewById(R.id.fi_like));
        AppStart.pumpUntil(() -> WorkBenchApps.row(circle, "午饭去哪").findViewById(R.id.tv_like_name).isShown(), WorkBenchApps.WAIT_MS);
        click(WorkBenchApps.row(circle, "午饭去哪").findViewById(R.id.fi_like));
        AppStart.pumpUntil(() -> !WorkBenchApps.row(circle, "午饭去哪").findViewById(R.id.tv_like_name).isShown(), WorkBenchApps.WAIT_MS);
        circle.finish();
        shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WorkCircleActivity offline = WorkBenchApps.openApp(main, "工作圈");
        View post = WorkBenchApps.row(offline, "午饭去哪");
        AppStart.pause(500);
        assertFalse(post.findViewById(R.id.tv_like_name).isShown());
    }

    /** 51 comments on a new post: its 查看全部 opens its detail with the first 50; scrolled down to their end, the 51st follows from the server. */
    @Test
    public void commentsPastTheFirstFiftyFollowInThePostsDetail() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "接龙报名");
        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        for (int i = 1; i <= 51; i++) {
            click(WorkBenchApps.row(circle, "接龙报名").findViewById(R.id.fi_comment));
            type(circle, R.id.et_comment, "第" + i + "位");
            click(circle, R.id.comment_send);
            AppStart.pumpUntil(() -> ((android.widget.EditText) circle.findViewById(R.id.et_comment)).length() == 0, WorkBenchApps.WAIT_MS);
        }
        click(WorkBenchApps.row(circle, "接龙报名").findViewById(R.id.ll_comment_load_more));
        Activity detail = AppStart.next(circle);
        RecyclerView rows = detail.findViewById(R.id.rv_detail);
        AppStart.pumpUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 50, WorkBenchApps.WAIT_MS);
        AppStart.pumpUntil(() -> {
            rows.scrollBy(0, 2000);
            return WorkBenchApps.texts(rows).contains("第51位");
        }, WorkBenchApps.WAIT_MS);
    }

    /** An empty comment is refused on the screen: the post shows no more comments than before. */
    @Test
    public void emptyCommentIsRefused() {
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        View post = WorkBenchApps.row(circle, "周末去爬山");
        String comments = WorkBenchApps.texts(post);
        click(post.findViewById(R.id.fi_comment));
        click(circle, R.id.comment_send);
        WorkBenchApps.toast(circle.getString(R.string.comment_empty_tips));
        AppStart.pause(500);
        assertEquals(comments, WorkBenchApps.texts(WorkBenchApps.row(circle, "周末去爬山")));
    }

    /** A post's 所在位置: the picker lists the places near where the device is; the one picked goes with the post and shows in the circle. */
    @Test
    public void postWithAPlaceShowsThePlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.at(32.2044, 119.4551);
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        type(publish, R.id.content_et, "图书馆读书会");
        click(publish, R.id.address_layout);
        PositionSendActivity places = AppStart.next(publish);
        WorkBenchApps.tap(places, "文化广场");
        WorkBenchApps.tap(places, "完成");
        WorkBenchApps.returnTo(publish, places);
        assertEquals("文化广场", WorkBenchApps.texts(publish.findViewById(R.id.address_tv)));
        click(publish, R.id.right_tv);
        WorkBenchApps.returnTo(circle, publish);
        assertNotNull(WorkBenchApps.withText(WorkBenchApps.row(circle, "图书馆读书会"), "文化广场"));
    }

    /** The place picker's search: a keyword typed and cleared (its ✕) before the places answer leaves the list empty. */
    @Test
    public void aPlaceSearchClearedShowsNoPlaces() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.at(32.2044, 119.4551);
        WorkCircleActivity circle = WorkBenchApps.openApp(AppStart.loginToMain(), "工作圈");
        click(circle, R.id.add_circle);
        PublishWCActivity publish = AppStart.next(circle);
        click(publish, R.id.address_layout);
        PositionSendActivity places = AppStart.next(publish);
        click(places, R.id.search_text);
        Activity search = AppStart.next(places);
        type(search, com.belrebex.hwm.R.id.et_search, "图书馆");
        assertNotNull(WorkBenchApps.withText(search, "市图书馆"));
        ((android.widget.TextView) search.findViewById(com.belrebex.hwm.R.id.et_search)).setText("广场");
        click(search, com.belrebex.hwm.R.id.img_delete);
        AppStart.pause(500);
        assertNull(WorkBenchApps.texts(search), WorkBenchApps.withText(search.getWindow().getDecorView(), "文化广场"));
    }
}
