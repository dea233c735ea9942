package com.belrebex.qoffice.biz.clouddisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * The cloud disk from the work bench, against the servers' stand-in: folders, uploads and downloads,
 * on the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskJobTest {

    private MainActivity main;
    /** the disk's index, the last one opened */
    private static DiskIndexActivity disk;

    @Before
    public void login() {
        main = AppStart.loginToMain();
    }

    /** The work bench's 云盘 app tapped, then "my files". */
    public static FileListActivity myFiles(MainActivity main) {
        disk = WorkBenchApps.openApp(main, "云盘");
        for (int id : new int[] {R.id.close_btn, R.id.org_name_title, R.id.web_url}) AppStart.seen(disk.findViewById(id));
        WorkBenchApps.click(disk.findViewById(R.id.my_file_item));
        return listed(AppStart.next(disk));
    }

    /** The list once it came: its rows, or its notice that there are none. */
    private static FileListActivity listed(FileListActivity list) {
        AppStart.pumpUntil(() -> list.findViewById(R.id.emptyview).getVisibility() == View.VISIBLE
                || rows(list).getAdapter().getItemCount() > 0, 20_000);
        return list;
    }

    /** The disk picker the screen opened: that file of my files picked, back on the screen. */
    public static void pickOnTheDisk(Activity from, String name) {
        Activity disk = AppStart.next(from);
        WorkBenchApps.tap(WorkBenchApps.row(disk, name));
        WorkBenchApps.returnTo(from, disk);
    }

    /** The attach choice's 网盘 row (its second) tapped, then that file of my files picked on the disk: back on the screen. */
    public static void attachFromTheDisk(Activity from, String name) {
        WorkBenchApps.tapItem((android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 1);
        pickOnTheDisk(from, name);
    }

    /** A file of the phone's of that name uploaded into my files from the work bench's 云盘; back on the work bench. */
    public static File onTheDisk(MainActivity main, String name, byte[] bytes) throws IOException {
        FileListActivity list = myFiles(main);
        File file = stored(list, name, bytes);
        AppStart.back(list, disk);
        AppStart.back(disk, main);
        // the work bench's apps take no second open within half a second: a user's pause first
        AppStart.pause(700);
        return file;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** The row showing that name, as a user sees it (scrolled to), or null. */
    private static View row(Activity list, String name) {
        View v = WorkBenchApps.withText(rows(list), name);
        while (v != null && v.getParent() != rows(list)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The screen a started screen returns to, with its result, as the system hands it back. */
    private static void back(Activity screen, Activity caller) {
        AppStart.pumpUntil(screen::isFinishing, 20_000);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FileListActivity createFolder(FileListActivity list, String name) {
        AppStart.pause(700); // the list's buttons take one tap in half a second (throttleFirst)
        WorkBenchApps.click(list.findViewById(R.id.create_dir_tv));
        CreateOrRenameActivity create = AppStart.next(list);
        WorkBenchApps.type(create, R.id.et_name, name);
        WorkBenchApps.click(create.findViewById(R.id.btnRight));
        back(create, list);
        AppStart.pumpUntil(() -> row(list, name) != null, 20_000);
        return list;
    }

    @Test
    public void aFolderMadeInMyFilesShowsAndOpens() {
        FileListActivity list = createFolder(myFiles(main), "资料");
        WorkBenchApps.click(row(list, "资料"));
        FileListActivity folder = AppStart.next(list);
        assertEquals("资料", WorkBenchApps.texts(folder.findViewById(R.id.title)));
    }

    @Test
    public void anEmptyOrBlankFolderNameCantBeSent() {
        FileListActivity list = myFiles(main);
        WorkBenchApps.click(list.findViewById(R.id.create_dir_tv));
        CreateOrRenameActivity create = AppStart.next(list);
        TextView name = create.findViewById(R.id.et_name);
        WorkBenchApps.type(name, "   ");
        assertFalse(create.findViewById(R.id.btnRight).isEnabled());
        WorkBenchApps.type(name, "?");
        assertFalse(create.findViewById(R.id.btnRight).isEnabled());
        WorkBenchApps.type(name, "a/b");
        assertEquals("ab", WorkBenchApps.texts(name));
        assertTrue(create.findViewById(R.id.btnRight).isEnabled());
    }

    /** A file of the phone's, picked in the list's upload dialog (its third item, a file) and sent. */
    private static File upload(FileListActivity list, String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        WorkBenchApps.click(list.findViewById(R.id.upload_tv));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView items = dialog.findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(items, 2);
        Activity picker = AppStart.next(list);
        assertEquals(DiskUploadSelectActivity.class, picker.getClass());
        shadowOf(list).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("paths", new String[]{file.getPath()}));
        return file;
    }

    @Test
    public void anUploadedFileShowsAndItsBytesComeBack() throws IOException {
        byte[] bytes = "本周完成云盘上传".getBytes(StandardCharsets.UTF_8);
        // opened from the list once the phone's own copy is gone, the file comes back from the file server
        File file = storedThenGone("周报.txt", bytes);
        FileListActivity list = myFiles(main);
        AppStart.pumpUntil(() -> row(list, "周报.txt") != null && row(list, "周报.txt").findViewById(R.id.more_icon).isShown(), 20_000);
        // renamed first, it opens under its new name
        rename(list, "周报.txt", "月报", "月报.txt");
        WorkBenchApps.click(row(list, "月报.txt"));
        Activity reader = AppStart.next(list);
        AppStart.pumpUntil(() -> WorkBenchApps.texts(reader).contains("月报.txt\n"), 30_000);
        File[] back = new File[1];
        AppStart.pumpUntil(() -> (back[0] = find(new File(com.belrebex.component.util.FileUtils.getCachePath(RuntimeEnvironment.getApplication())),
                ".txt", file)) != null,
                30_000);
        assertArrayEquals(bytes, java.nio.file.Files.readAllBytes(back[0].toPath()));
        // 点击用其他应用打开: the other app is handed the file through the app's FileProvider, allowed to read it
        WorkBenchApps.click(WorkBenchApps.withText(reader, "月报.txt\n点击用其他应用打开"));
        handedOver(reader, shadowOf(reader).getNextStartedActivity(), bytes);
    }

    /** 搜索 in my files and on the disk's index: a file kept is found by a part of its name, another word finds nothing. */
    @Test
    public void aFileKeptIsFoundByItsName() throws IOException {
        FileListActivity list = myFiles(main);
        stored(list, "二〇二六预算.txt", "预算".getBytes(StandardCharsets.UTF_8));
        AppStart.pause(700);
        WorkBenchApps.click(list.findViewById(R.id.action_search));
        Activity search = AppStart.next(list);
        WorkBenchApps.type(search, R.id.et_search, "预算");
        WorkBenchApps.tap(search, "搜索");
        AppStart.seen(WorkBenchApps.withText(search, "二〇二六预算.txt"));
        AppStart.back(search, list);
        AppStart.back(list, disk);

        AppStart.pause(700);
        WorkBenchApps.click(disk.findViewById(R.id.action_search));
        Activity all = AppStart.next(disk);
        WorkBenchApps.type(all, R.id.et_search, "二〇二六");
        WorkBenchApps.tap(all, "搜索");
        AppStart.seen(WorkBenchApps.withText(all, "二〇二六预算.txt"));
        WorkBenchApps.type(all, R.id.et_search, "决算");
        WorkBenchApps.tap(all, "搜索");
        AppStart.pumpUntil(() -> all.findViewById(R.id.no_result_view).isShown(), 20_000);
        assertTrue(WorkBenchApps.texts(all), WorkBenchApps.withText(all.getWindow().getDecorView(), "二〇二六预算.txt") == null);
    }

    /** A file of a kind the app shows not (a zip), opened: the other app the user chooses is handed it. */
    @Test
    public void aFileOfNoViewerGoesToTheAppChosen() throws IOException {
        byte[] bytes = "资料包".getBytes(StandardCharsets.UTF_8);
        storedThenGone("资料.zip", bytes);
        Activity reader = open(myFiles(main), "资料.zip");
        AppStart.pumpUntil(reader::isFinishing, 30_000);
        Activity choice = AppStart.next(reader);
        Intent chooser = shadowOf(choice).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        handedOver(choice, chooser.getParcelableExtra(Intent.EXTRA_INTENT), bytes);
    }

    /** The file handed to another app to view: a uri of the app's FileProvider, with leave to read it, that reads these bytes. */
    private static void handedOver(Activity from, Intent other, byte[] bytes) throws IOException {
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("content", other.getData().getScheme());
        assertEquals(from.getPackageName() + ".fileProvider", other.getData().getAuthority());
        assertTrue(String.valueOf(other), (other.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = from.getContentResolver().openInputStream(other.getData())) {
            assertArrayEquals(bytes, org.apache.commons.io.IOUtils.toByteArray(in));
        }
    }

    /** A file under dir whose name ends so, other than the one given (the app saves by the content's hash). */
    private static File find(File dir, String name, File not) {
        File[] files = dir == null ? null : dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            File got = f.isDirectory() ? find(f, name, not) : f.getName().endsWith(name) && !f.equals(not) && f.length() > 0 ? f : null;
            if (got != null) {
                return got;
            }
        }
        return null;
    }

    /** The file uploaded, its row shown and the disk's record finished; the picker's own system chooser left behind. */
    private static File stored(FileListActivity list, String name, byte[] bytes) throws IOException {
        File file = upload(list, name, bytes);
        AppStart.pumpUntil(() -> row(list, name) != null && uploaded(name), 30_000);
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
        }
        return file;
    }

    private static boolean uploaded(String name) {
        for (DiskFileInfoVo e : DatabaseManager.getInstance().getDbDiskManager()
                .syncGetFilesFromDb(0, 1, 0, 0, FileListActivity.ORDER_BY_MODIFY_TIME)) {
            if (name.equals(e.name) && e.status == DiskFileState.FINISHED.value()) {
                return true;
            }
        }
        return false;
    }

    /** The row's "more" menu, and the item with that label in it. */
    private static void more(FileListActivity list, String name, int label) {
        WorkBenchApps.click(row(list, name).findViewById(R.id.more_icon));
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView items = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (list.getString(label).equals(items.getAdapter().getItem(i).toString())) {
                WorkBenchApps.tapItem(items, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + list.getString(label) + " for " + name);
    }

    /** The row's 重命名, the new name typed and sent: the row then shows as renamed. */
    private static void rename(FileListActivity list, String name, String typed, String renamed) {
        more(list, name, R.string.disk_menu_rename);
        CreateOrRenameActivity rename = AppStart.next(list);
        WorkBenchApps.type(rename, R.id.et_name, typed);
        WorkBenchApps.click(rename.findViewById(R.id.btnRight));
        back(rename, list);
        AppStart.pumpUntil(() -> row(list, renamed) != null && row(list, name) == null, 20_000);
    }

    /** A file of the public space that its admin (张三) sets to 安全模式: read back from the server, its menu turns it off. */
    @Test
    public void aPublicFileSetToSafeModeIsKept() throws IOException {
        disk = WorkBenchApps.openApp(main, "云盘");
        WorkBenchApps.click(disk.findViewById(R.id.public_item));
        FileListActivity list = listed(AppStart.next(disk));
        upload(list, "制度.txt", "安全制度".getBytes(StandardCharsets.UTF_8));
        AppStart.pumpUntil(() -> row(list, "制度.txt") != null && row(list, "制度.txt").findViewById(R.id.more_icon).isShown(), 30_000);
        AppStart.pause(700);
        more(list, "制度.txt", R.string.disk_safe_mode_on);
        AppStart.pause(3000);
        list.onRefresh();
        AppStart.pause(3000);
        more(list, "制度.txt", R.string.disk_safe_mode_off);
    }

    @Test
    public void aFolderRenamedThenDeletedIsGoneFromTheServerToo() {
        FileListActivity list = createFolder(myFiles(main), "旧文件夹");
        rename(list, "旧文件夹", "新文件夹", "新文件夹");

        more(list, "新文件夹", R.string.disk_menu_del);
        WorkBenchApps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> row(list, "新文件夹") == null, 20_000);
        // pulled down, the list comes from the server again
        list.onRefresh();
        long settled = System.currentTimeMillis() + 3_000;
        AppStart.pumpUntil(() -> System.currentTimeMillis() > settled, 10_000);
        assertTrue(row(list, "新文件夹") == null);
    }

    @Test
    public void aFolderMovedIntoAnotherLeavesItsPlaceAndShowsThere() {
        FileListActivity list = createFolder(createFolder(myFiles(main), "甲"), "乙");
        more(list, "甲", R.string.disk_menu_move);
        Activity here = AppStart.next(list);
        AppStart.pumpUntil(() -> row(here, "乙") != null, 20_000);
        WorkBenchApps.click(row(here, "乙"));
        Activity into = AppStart.next(here);
        AppStart.pumpUntil(() -> into.findViewById(R.id.move_tv).isShown(), 20_000);
        WorkBenchApps.click(into.findViewById(R.id.move_tv));
        back(into, here);
        // both pickers' intents match as filters, so the system's record of who waits holds the later one
        AppStart.pumpUntil(here::isFinishing, 20_000);
        shadowOf(list).callOnActivityResult(DiskSelectDirOrFileActivity.REQUEST_SELECT_DISK_FILE,
                shadowOf(here).getResultCode(), shadowOf(here).getResultIntent());
        AppStart.pumpUntil(() -> row(list, "甲") == null, 20_000);
        WorkBenchApps.click(row(list, "乙"));
        FileListActivity folder = AppStart.next(list);
        AppStart.pumpUntil(() -> row(folder, "甲") != null, 20_000);
    }

    @Test
    public void anUploadShowsItsProgressInItsRowUntilDone() throws IOException {
        FileListActivity list = myFiles(main);
        upload(list, "录像.txt", new byte[5 << 20]);
        // the main looper's messages one at a time, the row looked at after each, as the screen draws between them
        int[] shown = {0};
        android.os.Looper main = Looper.getMainLooper();
        long end = System.currentTimeMillis() + 60_000;
        while (!uploaded("录像.txt") || !row(list, "录像.txt").findViewById(R.id.more_icon).isShown()) {
            if (shadowOf(main).isIdle()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5));
            } else {
                shadowOf(main).runOneTask();
            }
            View r = row(list, "录像.txt");
            android.widget.ProgressBar bar = r == null ? null : r.findViewById(R.id.progressbar);
            if (bar != null && AppStart.canSee(bar) && bar.getProgress() > shown[0]
                    && AppStart.canSee(r.findViewById(R.id.stop_btn))) {
                shown[0] = bar.getProgress();
            }
            assertTrue("uploading", System.currentTimeMillis() < end);
        }
        assertTrue("progress shown: " + shown[0], shown[0] > 0);
        assertFalse(row(list, "录像.txt").findViewById(R.id.progressbar).isShown());
        // back on the disk's index, my files read what the file takes
        AppStart.back(list, disk);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(disk.getWindow().getDecorView(), "5.0M/" + disk.getString(R.string.unlimited)) != null, 20_000);
        AppStart.seen(WorkBenchApps.withText(disk, "5.0M/" + disk.getString(R.string.unlimited)));
    }

    /**
     * A file of the phone's uploaded into my files from the work bench, the phone's own copy then gone. My files opened
     * again then show it as stored: their rows come only with the server's list (a list pulled down instead could come
     * late, over what is done next, e.g. put a renamed file's old name back).
     */
    private File storedThenGone(String name, byte[] bytes) throws IOException {
        File file = onTheDisk(main, name, bytes);
        assertTrue(file.delete());
        return file;
    }

    /** The row of a file stored, as my files show it once opened, tapped: the screen it opens. */
    private Activity open(FileListActivity list, String name) {
        AppStart.pumpUntil(() -> row(list, name) != null && row(list, name).findViewById(R.id.more_icon).isShown(), 20_000);
        AppStart.pause(1_100);
        WorkBenchApps.click(row(list, name));
        return AppStart.next(list);
    }

    @Test
    public void aPdfAndAPictureFromTheDiskOpenInTheirViewers() throws Exception {
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        com.itextpdf.text.Document doc = new com.itextpdf.text.Document();
        com.itextpdf.text.pdf.PdfWriter.getInstance(doc, pdf);
        doc.open();
        doc.add(new com.itextpdf.text.Paragraph("contract"));
        doc.close();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        storedThenGone("合同.pdf", pdf.toByteArray());
        storedThenGone("白板.png", png.toByteArray());
        FileListActivity list = myFiles(main);
        Activity reader = open(list, "合同.pdf");
        // the file comes back from the file server and goes to the PDF viewer
        AppStart.pumpUntil(() -> shown(reader.getWindow().getDecorView(), com.github.barteksc.pdfviewer.PDFView.class) != null, 30_000);
        File back = find(new File(com.belrebex.component.util.FileUtils.getCachePath(RuntimeEnvironment.getApplication())), ".pdf", null);
        assertArrayEquals(pdf.toByteArray(), java.nio.file.Files.readAllBytes(back.toPath()));
        reader.finish();
        Activity pictures = open(list, "白板.png");
        AppStart.pumpUntil(() -> {
            View v = shown(pictures.getWindow().getDecorView(), com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.class);
            return v != null && ((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) v).hasImage();
        }, 30_000);
        // a picture named in capitals is under the 图片 tab, the phone's language Turkish too
        pictures.finish();
        stored(list, "动图.GIF", png.toByteArray());
        java.util.Locale was = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("tr"));
        try {
            WorkBenchApps.tab(list, R.id.tab_layout, 2);
            AppStart.pumpUntil(() -> row(list, "合同.pdf") == null, 20_000);
            AppStart.seen(row(list, "动图.GIF"));
        } finally {
            java.util.Locale.setDefault(was);
        }
    }

    /** The view of that type under v that a user sees, or null. */
    private static View shown(View v, Class<?> type) {
        if (type.isInstance(v) && AppStart.canSee(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
