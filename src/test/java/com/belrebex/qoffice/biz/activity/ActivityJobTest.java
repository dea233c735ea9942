package com.belrebex.qoffice.biz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.workbench.newcalendar.SearchAddressActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.SelectAddressActivity;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity;
import com.belrebex.qoffice.biz.task.taskdetail.CommentActivity;
import com.belrebex.uban.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Activities from the work bench: the org's activities listed, one opened to its details, commented on, signed up for; one made, signed in to, cancelled and deleted; one made past its deadline. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobTest {

    /**
     * An activity listed opens to its details; a comment written there shows on them opened again (read
     * back from the server), and once deleted (a long press on it) is gone from them opened again.
     */
    @Test
    public void activityListedOpensToItsDetails() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.click(list, R.id.tv_order);
        AppStart.seen(list.findViewById(R.id.fi_order_time));
        WorkBenchApps.click(list, R.id.tv_order_time);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "各部门报名参加"));
        assertFalse(AppStart.canSee(detail.findViewById(R.id.open_sign_tv)));
        String published = ((TextView) AppStart.seen(detail.findViewById(R.id.publish_time_tv))).getText().toString();
        assertTrue(published, published.startsWith("发布于2024-03-31"));
        // its people's row: titled, their number after
        String people = WorkBenchApps.texts((View) WorkBenchApps.withText(detail, "通知人").getParent());
        assertTrue(people, people.matches("通知人 \\| \\d+"));

        WorkBenchApps.click(detail, R.id.comment_tv);
        CommentActivity comment = AppStart.next(detail);
        WorkBenchApps.type(comment, R.id.contentEdit, "市场部报名接力赛");
        WorkBenchApps.click(comment, R.id.btn_complete);
        WorkBenchApps.returnTo(detail, comment);
        assertNotNull(shown(detail, "市场部报名接力赛"));
        detail.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity again = AppStart.next(list);
        assertNotNull(shown(again, "市场部报名接力赛"));
        WorkBenchApps.longTap(shown(again, "市场部报名接力赛"));
        confirm();
        AppStart.pumpUntil(() -> !WorkBenchApps.texts(again).contains("市场部报名接力赛"), WorkBenchApps.WAIT_MS);
        again.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity third = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(third, "各部门报名参加"));
        AppStart.pause(500);
        RecyclerView rows = third.findViewById(com.belrebex.hwm.R.id.recycler_view);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppStart.pause(300);
        assertNull(containing(rows, "市场部报名接力赛"));
    }

    /** A comment with a file of the user's 网盘 (the comment screen's 网盘): the details opened again list it. */
    @Test
    public void commentCarriesAFileFromTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        CloudDiskJobTest.onTheDisk(main, "接力名单.txt", "市场部四人".getBytes("UTF-8"));
        ActivityListActivity list = WorkBenchApps.openApp(main, "活动");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        WorkBenchApps.click(detail, R.id.comment_tv);
        CommentActivity comment = AppStart.next(detail);
        WorkBenchApps.type(comment, R.id.contentEdit, "名单见附件");
        WorkBenchApps.click(comment, R.id.btn_disk);
        CloudDiskJobTest.pickOnTheDisk(comment, "接力名单.txt");
        WorkBenchApps.click(comment, R.id.btn_complete);
        WorkBenchApps.returnTo(detail, comment);
        detail.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity again = AppStart.next(list);
        assertNotNull(shown(again, "接力名单.txt"));
    }

    /** The details' row (a comment) whose text holds that, scrolled to as a user scrolls the details down. */
    private static View shown(Activity detail, String text) {
        RecyclerView rows = detail.findViewById(com.belrebex.hwm.R.id.recycler_view);
        View[] found = new View[1];
        AppStart.pumpUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            rows.requestLayout();
            found[0] = containing(rows, text);
            return found[0] != null && AppStart.canSee(found[0]);
        }, WorkBenchApps.WAIT_MS);
        return found[0];
    }

    private static View containing(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = containing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the details' sign-in QR code shows, read from its picture as a camera does. */
    private static String qrCode(Activity detail) throws Exception {
        ImageView[] qr = new ImageView[1];
        AppStart.pumpUntil(() -> {
            for (View shown : WorkBenchApps.all(detail.getWindow().getDecorView(), R.id.qr_code_iv)) {
                qr[0] = shown.isShown() && ((ImageView) shown).getDrawable() != null ? (ImageView) shown : qr[0];
            }
            return qr[0] != null;
        }, WorkBenchApps.WAIT_MS);
        Bitmap picture = ((BitmapDrawable) qr[0].getDrawable()).getBitmap();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    /** 确定 tapped on the dialog the screen asks with. */
    private static void confirm() {
        View[] ok = new View[1];
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ok[0] = WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) != null,
                WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(ok[0]);
    }

    /** An entry of the details' menu (the more icon) tapped. */
    private static void menu(Activity detail, String entry) {
        WorkBenchApps.click(detail, R.id.more_fi);
        PopupWindow menu = shadowOf(detail.getApplication()).getLatestPopupWindow();
        WorkBenchApps.tap(WorkBenchApps.withText(menu.getContentView(), entry));
    }

    /**
     * Signing up from an activity's details: the details opened again show the sign-up, from the server, and
     * its people (the row of their number) show the user among those signed up, the newest sign-up's time
     * shown no later than the user's was made.
     */
    @Test
    public void signUpReachesTheActivityService() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        WorkBenchApps.tap(detail, "我要报名");
        assertNotNull(WorkBenchApps.withText(detail, "取消报名"));
        String signedUp = TimeUtils.formatToSecond(System.currentTimeMillis());
        detail.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity again = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(again, "取消报名"));

        WorkBenchApps.click(again, R.id.member_num_layout);
        AppStart.pumpUntil(() -> shadowOf(again).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        CommonMembersStatusActivity people = AppStart.next(again);
        assertNotNull(WorkBenchApps.withText(people, "全部(4)"));
        assertNotNull(WorkBenchApps.withText(people, "已报名(4)"));
        assertNotNull(WorkBenchApps.withText(people, "未报名(0)"));
        WorkBenchApps.tab(people, R.id.tab_layout, 1);
        View newest = WorkBenchApps.all(people.getWindow().getDecorView(), R.id.time_tv).stream().filter(AppStart::canSee).findFirst().orElse(null);
        String time = ((TextView) AppStart.seen(newest)).getText().toString();
        assertTrue(time + " after " + signedUp, time.compareTo(signedUp) <= 0);
    }

    /**
     * The seed's activity, 报名中 on the list, opened by its sponsor 李四 (signed up in the seed) shows his sign-up;
     * cancelled, the details read back one sign-up fewer and offer 我要报名; signed up again, the count is back.
     */
    @Test
    public void seedSignUpIsCancelledAndCounted() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain("13800000002", AppStart.PASSWORD), "活动");
        AppStart.pumpUntil(() -> rowOf(list, "春季运动会").contains("报名中"), WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(list, "春季运动会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "取消报名"));
        int before = signUps(detail);
        WorkBenchApps.tap(detail, "取消报名");
        AppStart.pumpUntil(() -> signUps(detail) == before - 1, WorkBenchApps.WAIT_MS);
        AppStart.pause(1100);
        WorkBenchApps.tap(detail, "我要报名");
        AppStart.pumpUntil(() -> signUps(detail) == before, WorkBenchApps.WAIT_MS);
    }

    /** The sign-ups counted on an activity's details, as its sponsor sees them. */
    private static int signUps(Activity detail) {
        View counted = AppStart.seen(detail.findViewById(R.id.member_sign_status_layout).findViewById(R.id.status_type_num_tv));
        return Integer.parseInt(((TextView) counted).getText().toString());
    }

    /**
     * The list's filter as 王五 sets it: none he started (我发起的); those he signed up for, 报名中, the seed's; of
     * those none of the type 培训, then of any type again; none beginning by today; all once reset.
     */
    @Test
    public void filterShowsTheActivitiesAsked() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain("13800000003", AppStart.PASSWORD), "活动");
        assertNotNull(WorkBenchApps.withText(list, "春季运动会"));
        filter(list, false, "我发起的");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会") == null, WorkBenchApps.WAIT_MS);
        filter(list, false, "我发起的", "我报名的", "报名中");
        assertNotNull(WorkBenchApps.withText(list, "春季运动会"));
        filter(list, false, "培训");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会") == null, WorkBenchApps.WAIT_MS);
        filter(list, false, "培训");
        assertNotNull(WorkBenchApps.withText(list, "春季运动会"));
        filter(list, true);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会") == null, WorkBenchApps.WAIT_MS);
        filter(list, false, "重置");
        assertNotNull(WorkBenchApps.withText(list, "春季运动会"));

        // the filter screen's title bar: 筛选, its 返回 at the top, which closes it
        WorkBenchApps.click(list, R.id.tv_filter);
        FilterActivityActivity filter = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(filter, "筛选"));
        int[] back = new int[2], confirm = new int[2];
        AppStart.seen(filter.findViewById(com.belrebex.hwm.R.id.back)).getLocationOnScreen(back);
        AppStart.seen(filter.findViewById(R.id.cb_filter_confirm)).getLocationOnScreen(confirm);
        assertTrue(back[1] < confirm[1]);
        WorkBenchApps.click(filter, com.belrebex.hwm.R.id.back);
        WorkBenchApps.returnTo(list, filter);
    }

    /** The filter screen opened from the list, those tags tapped (or today picked as the end date), then 确定. */
    private static void filter(ActivityListActivity list, boolean endToday, String... tags) {
        WorkBenchApps.click(list, R.id.tv_filter);
        FilterActivityActivity filter = AppStart.next(list);
        for (String tag : tags) {
            WorkBenchApps.tap(filter, tag);
        }
        if (endToday) {
            WorkBenchApps.click(WorkBenchApps.field(filter, "结束时间"));
            WorkBenchApps.tap(ShadowDialog.getLatestDialog(), R.id.confirm_tv);
        }
        WorkBenchApps.click(filter, R.id.cb_filter_confirm);
        WorkBenchApps.returnTo(list, filter);
    }

    /**
     * A new activity made on its screen: the times picked, its address found with the map's place search (AMap's,
     * a stand-in here), the one told picked in the org's picker; the list then shows it, and it opens on
     * its own details. There its maker opens sign-in, signs up and signs in: opened again, the details show
     * the sign-up and the sign-in counted; then cancels it (the list shows it cancelled, its sign-up counted)
     * and deletes it (gone from the list).
     */
    @Test
    public void activityCreatedWithAnAddressFromTheMapSearchIsListed() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ActivityListActivity list = WorkBenchApps.openApp(main, "活动");
        CreateOrEditActivityActivity create = newActivity(list, "读书会");

        addressAndPeople(create, list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "读书会") != null, WorkBenchApps.WAIT_MS);
        // its row wraps its content: the seed's activity shows below it
        assertNotNull(WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会"));
        WorkBenchApps.tap(list, "读书会");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "市图书馆"));

        WorkBenchApps.click(detail, R.id.open_sign_tv);
        confirm();
        // a sign-in code not the activity's (its QR's), scanned with 扫一扫, is refused
        String id = Uri.parse(qrCode(detail)).getQueryParameter("id");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = WorkBenchApps.openApp(main, "扫一扫");
        ReflectionHelpers.<BarcodeCallback>getField(scan, "callback").barcodeResult(new BarcodeResult(new Result(
                MeetRemindUtil.genActivitySignCodeURL(Long.parseLong(id), "sign-other"), null, null, BarcodeFormat.QR_CODE), null));
        WorkBenchApps.toast("签到无效");
        AppStart.leave(scan);
        WorkBenchApps.tap(detail, "我要报名");
        AppStart.pumpUntil(() -> detail.findViewById(R.id.small_sign_tv).isShown(), WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(detail, R.id.small_sign_tv);
        detail.finish();

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "读书会");
        ActivityDetailActivity signed = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(signed, "已签到1人"));
        assertNotNull(WorkBenchApps.withText(signed.findViewById(R.id.member_sign_status_layout), "1"));
        assertFalse(signed.findViewById(R.id.small_sign_tv).isShown() || AppStart.canSee(signed.findViewById(R.id.open_sign_tv)));

        menu(signed, "取消活动");
        confirm();
        AppStart.pumpUntil(() -> signed.findViewById(R.id.register_tv).getVisibility() != View.VISIBLE, WorkBenchApps.WAIT_MS);
        signed.finish();
        AppStart.backTo(list, signed);
        AppStart.pumpUntil(() -> rowOf(list, "读书会").contains("已取消"), WorkBenchApps.WAIT_MS);
        assertTrue(rowOf(list, "读书会").contains("1/不限"));

        AppStart.pause(1100);
        WorkBenchApps.tap(list, "读书会");
        ActivityDetailActivity cancelled = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(cancelled, "市图书馆"));
        menu(cancelled, "删除");
        confirm();
        AppStart.pumpUntil(cancelled::isFinishing, WorkBenchApps.WAIT_MS);
        AppStart.backTo(list, cancelled);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会") != null
                && WorkBenchApps.withText(list.getWindow().getDecorView(), "读书会") == null, WorkBenchApps.WAIT_MS);
    }

    /** 通知部门 picked twice on a new activity's screen, 综合部 then 技术部 added to it: both are told. */
    @Test
    public void departmentsPickedTwiceAreBothTold() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        CreateOrEditActivityActivity create = newActivity(list, "茶话会");
        for (String department : new String[]{"综合部", "技术部"}) {
            AppStart.pause(1100);
            WorkBenchApps.click(create, R.id.department_layout);
            SelectDepartActivity picker = AppStart.next(create);
            WorkBenchApps.tap(picker, department);
            WorkBenchApps.click(picker, R.id.btn_confirm);
            WorkBenchApps.returnTo(create, picker);
        }
        assertEquals("综合部,技术部", ((TextView) AppStart.seen(create.findViewById(R.id.department_tv))).getText().toString());
    }

    /** An activity made with a file of the user's 网盘 (添加附件, 网盘): its details, opened from the list, list it. */
    @Test
    public void activityCarriesAFileFromTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        CloudDiskJobTest.onTheDisk(main, "路线图.txt", "北门集合".getBytes("UTF-8"));
        ActivityListActivity list = WorkBenchApps.openApp(main, "活动");
        CreateOrEditActivityActivity create = newActivity(list, "登山活动");
        WorkBenchApps.click(create, R.id.add_attach_tv);
        CloudDiskJobTest.attachFromTheDisk(create, "路线图.txt");
        assertNotNull(WorkBenchApps.withText(create, "路线图.txt"));
        addressAndPeople(create, list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "登山活动") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(list, "登山活动");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "路线图.txt"));
    }

    /** 活动's add: a new activity's screen, titled, starting an hour into tomorrow, its sign-in from tomorrow on. */
    /** An activity made here, changed from its details' 修改: the list and its details read the new title. */
    @Test
    public void activityChangedFromItsDetailsIsReadBackChanged() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        addressAndPeople(newActivity(list, "插花课"), list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "插花课") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(list, "插花课");
        ActivityDetailActivity detail = AppStart.next(list);
        assertNotNull(WorkBenchApps.withText(detail, "市图书馆"));
        menu(detail, "修改");
        CreateOrEditActivityActivity edit = AppStart.next(detail);
        WorkBenchApps.type(edit, R.id.title_et, "插花进阶课");
        WorkBenchApps.click(edit, R.id.right_tv);
        WorkBenchApps.returnTo(detail, edit);
        detail.finish();
        AppStart.backTo(list, detail);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "插花进阶课") != null, WorkBenchApps.WAIT_MS);
        AppStart.pause(1100);
        WorkBenchApps.tap(list, "插花进阶课");
        ActivityDetailActivity changed = AppStart.next(list);
        AppStart.pumpUntil(() -> WorkBenchApps.texts(changed).contains("插花进阶课"), WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(changed, "市图书馆"));
        // 导出: its people, as the service wrote them into a file, offered to download
        menu(changed, "导出");
        AppStart.pumpUntil(() -> shadowOf(changed).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        Activity export = AppStart.next(changed);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(export.getWindow().getDecorView(), "插花进阶课.csv") != null, WorkBenchApps.WAIT_MS);
    }

    /** An edit that no longer tells 赵六, who signed up, names him first (the service's check); confirmed, it is saved. */
    @Test
    public void editDroppingOneWhoSignedUpNamesHimFirst() {
        MainActivity main = AppStart.loginToMain();
        ActivityListActivity list = WorkBenchApps.openApp(main, "活动");
        addressAndPeople(newActivity(list, "茶艺课"), list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "茶艺课") != null, WorkBenchApps.WAIT_MS);
        closed(list, main);
        MainActivity his = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        ActivityListActivity theirs = WorkBenchApps.openApp(his, "活动");
        WorkBenchApps.tap(theirs, "茶艺课");
        ActivityDetailActivity signUp = AppStart.next(theirs);
        WorkBenchApps.tap(signUp, "我要报名");
        assertNotNull(WorkBenchApps.withText(signUp, "取消报名"));
        closed(signUp, theirs, his);

        ActivityListActivity mine = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.tap(mine, "茶艺课");
        ActivityDetailActivity detail = AppStart.next(mine);
        assertNotNull(WorkBenchApps.withText(detail, "市图书馆"));
        menu(detail, "修改");
        CreateOrEditActivityActivity edit = AppStart.next(detail);
        AppStart.pause(1100);
        WorkBenchApps.click(edit, R.id.recorder_view);
        PickersJobTest.pick(edit, "市场部/赵六", "综合部/李四");
        WorkBenchApps.click(edit, R.id.right_tv);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赵六已报名，确定删除？") != null,
                WorkBenchApps.WAIT_MS);
        confirm();
        WorkBenchApps.returnTo(detail, edit);
    }

    /** Those screens ended, as the user leaves the app for another's login. */
    private static void closed(Activity... screens) {
        for (Activity screen : screens) {
            screen.finish();
            AppStart.leave(screen);
        }
    }

    private static CreateOrEditActivityActivity newActivity(ActivityListActivity list, String title) {
        WorkBenchApps.click(list, R.id.add);
        CreateOrEditActivityActivity create = AppStart.next(list);
        WorkBenchApps.type(create, R.id.title_et, title);
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        pickTime(create, R.id.start_time_layout, tomorrow + 3_600_000L);
        pickTime(create, R.id.sign_time_layout, tomorrow);
        return create;
    }

    /** Its address found with the map's place search, 赵六 told of it in the org's picker; then made (right_tv). */
    private static void addressAndPeople(CreateOrEditActivityActivity create, ActivityListActivity list) {
        WorkBenchApps.click(create, R.id.location_layout);
        SelectAddressActivity where = AppStart.next(create);
        WorkBenchApps.click(where, com.belrebex.hwm.R.id.search_layout);
        SearchAddressActivity search = AppStart.next(where);
        WorkBenchApps.type(search, R.id.et_search, "图书馆");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(search, "市图书馆") != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.tap(search, "市图书馆");
        WorkBenchApps.returnTo(where, search);
        WorkBenchApps.returnTo(create, where);
        assertNotNull(WorkBenchApps.withText(create, "市图书馆"));

        AppStart.pause(1100);
        WorkBenchApps.click(create, R.id.recorder_view);
        PickersJobTest.pick(create, "市场部/赵六");

        WorkBenchApps.click(create, R.id.right_tv);
        WorkBenchApps.returnTo(list, create);
    }

    /** The texts of the list's row showing that title. */
    private static String rowOf(Activity list, String title) {
        View view = WorkBenchApps.withText(list.getWindow().getDecorView(), title);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? "" : WorkBenchApps.texts(view);
    }

    /** A time picked on the screen's time picker, opened from that row. */
    private static void pickTime(Activity screen, int row, long time) {
        AppStart.pause(600);
        WorkBenchApps.click(screen, row);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.setSelectedTime(time);
        WorkBenchApps.click(picker.findViewById(R.id.btnConfirm));
    }

    /**
     * A new activity without a theme is refused on its screen, which stays open; given one, and a sign-up
     * deadline already past, it is made and the list's filter 报名截止 shows it (and not the seed's, 报名中).
     */
    @Test
    public void activityWithoutThemeIsRefusedAndOnePastItsDeadlineIsClosed() {
        ActivityListActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "活动");
        WorkBenchApps.click(list, R.id.add);
        CreateOrEditActivityActivity create = AppStart.next(list);
        WorkBenchApps.click(create, R.id.right_tv);
        WorkBenchApps.toast("请输入活动主题");
        assertFalse(create.isFinishing());

        WorkBenchApps.type(create, R.id.title_et, "年终总结会");
        pickTime(create, R.id.start_time_layout, System.currentTimeMillis() + 86_400_000L);
        pickTime(create, R.id.sign_time_layout, System.currentTimeMillis() - 3_600_000L);
        addressAndPeople(create, list);
        filter(list, false, "报名截止");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list.getWindow().getDecorView(), "年终总结会") != null
                && WorkBenchApps.withText(list.getWindow().getDecorView(), "春季运动会") == null, WorkBenchApps.WAIT_MS);
    }
}
