package com.belrebex.qoffice.biz.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.document.fragment.AlreadyApproveFragment;
import com.belrebex.qoffice.biz.document.fragment.WaitApproveFragment;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.shockwave.pdfium.shadows.ShadowPdfiumCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Documents, from the work bench's 文档助手 (the document assistant's action), against the servers' stand-in:
 * a document made from a picture is converted, saved and listed under "my created", then sent for
 * signing, marked, given the signer's handwritten signature (kept for the next document) and signed, leaving 待我签批
 * for 已签批.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest {

    /** The phone's camera folder, whose pictures its gallery shows. */
    private static File cameraFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    /** The phone's gallery as the media provider gives it: the pictures in its camera folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] pictures = cameraFolder().listFiles();
            for (int i = 0; pictures != null && i < pictures.length; i++) {
                Object[] row = new Object[projection.length];
                for (int j = 0; j < projection.length; j++) {
                    String column = projection[j];
                    row[j] = column.equals(MediaStore.Images.Media._ID) ? (Object) (i + 1L)
                            : column.equals(MediaStore.Images.Media.DATA) ? pictures[i].getPath()
                            : column.equals(MediaStore.Images.Media.DATE_TAKEN) ? (Object) pictures[i].lastModified()
                            : column.equals(MediaStore.Images.Media.SIZE) ? (Object) pictures[i].length()
                            : column.equals(MediaStore.Images.Media.BUCKET_ID) ? String.valueOf(cameraFolder().getPath().hashCode())
                            : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A picture taken with the phone: in its camera folder, so in its gallery. */
    private static File picture(String name) throws IOException {
        cameraFolder().mkdirs();
        File file = new File(cameraFolder(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && AppStart.canSee(v)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The new-document screen, from the document assistant the work bench's 文档助手 opens. */
    private static NewCreateActivity newDocument(MainActivity main) {
        DocumentAssistantActivity assistant = WorkBenchApps.openApp(main, "文档助手");
        WorkBenchApps.click(assistant.findViewById(R.id.new_document_tv));
        return AppStart.next(assistant);
    }

    /**
     * 智能扫描 on a new document, with the camera allowed as a user allows it: the page shot, cropped (完成), 合成 into a
     * PDF that the reader shows, named there and handed back: the document carries it as its attachment.
     */
    @Test
    @Config(shadows = ShadowPdfiumCore.class)
    public void aScannedPageIsCroppedIntoTheDocument() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NewCreateActivity create = newDocument(AppStart.loginToMain());
        WorkBenchApps.click(create.findViewById(R.id.add_attachment_tv));
        WorkBenchApps.tap(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "智能扫描"));
        Camera2Activity scan = AppStart.next(create);
        AppStart.pause(1_000); // the preview comes up
        WorkBenchApps.click(scan, com.belrebex.hwm.R.id.camera_shot_btn);
        AppStart.pumpUntil(() -> shadowOf(scan).peekNextStartedActivityForResult() != null, 30_000);
        Activity crop = AppStart.next(scan);
        WorkBenchApps.click(crop, R.id.right_tv);
        WorkBenchApps.returnTo(scan, crop);
        WorkBenchApps.tap(scan, "合成(1)");
        Activity reader = AppStart.next(scan);
        WorkBenchApps.tap(reader, "完成");
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) AppStart.seen(name.findViewById(R.id.create_group_name))).setText("扫描件");
        WorkBenchApps.click(name.findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(reader::isFinishing, 30_000);
        WorkBenchApps.returnTo(create, scan);
        AppStart.pumpUntil(() -> create.getAttachments() != null && !create.getAttachments().isEmpty(), 30_000);
        AppStart.seen(WorkBenchApps.withText(create, "扫描件.pdf"));
    }

    @Test
    @Config(shadows = ShadowPdfiumCore.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDocumentMadeFromAPictureIsSavedListedAndOpened() throws IOException {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        MainActivity main = AppStart.loginToMain();
        NewCreateActivity create = newDocument(main);
        File png = picture("会议纪要.png");

        WorkBenchApps.click(create.findViewById(R.id.add_attachment_tv));
        WorkBenchApps.tap(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片"));
        // the gallery: after its camera cell, the picture; ticked, then 确定
        MultiPictureSelectorActivity gallery = AppStart.next(create);
        GridView pictures = gallery.findViewById(R.id.multi_picture_select_albums);
        AppStart.pumpUntil(() -> pictures.getChildCount() == 2, 30_000);
        View shot = pictures.getChildAt(1);
        WorkBenchApps.tap(shot.findViewById(R.id.image_checkbox));
        WorkBenchApps.click(gallery, R.id.picture_selector_save);
        WorkBenchApps.returnTo(create, gallery);
        AppStart.pumpUntil(() -> create.getAttachments() != null && !create.getAttachments().isEmpty(), 30_000);
        assertEquals("会议纪要.pdf", create.getAttachments().get(0).getFileName());

        WorkBenchApps.click(create.findViewById(R.id.automatic_acquisition_tv));
        assertEquals("会议纪要", ((TextView) AppStart.seen(create.findViewById(R.id.automatic_acquisition_name_tv))).getText().toString());
        AppStart.pause(1_500); // the document screens take no second tap within a second (ClickUtil)
        WorkBenchApps.click(create.findViewById(R.id.save_bt));
        AppStart.pumpUntil(create::isFinishing, 30_000);

        DocumentAssistantActivity list = AppStart.next(create);
        AppStart.pumpUntil(() -> shows(list.getWindow().getDecorView(), "会议纪要"), 30_000);
        // not sent yet: no 签批人; its time, when it was made
        assertEquals("-", ((TextView) AppStart.seen(list.findViewById(R.id.approve_name_tv))).getText().toString());
        String made = ((TextView) AppStart.seen(list.findViewById(R.id.approve_data_time_tv))).getText().toString();

        // its row opens the details, with the converted attachment
        AppStart.pause(1_500); // the document screens take no second tap within a second (ClickUtil)
        WorkBenchApps.tap(WorkBenchApps.withText(list, "[1]会议纪要"));
        HistoryDetailsActivity details = AppStart.next(list);
        AppStart.pumpUntil(() -> shows(details.getWindow().getDecorView(), "会议纪要.pdf"), 30_000);

        // 历史版本: its making, by the user, when it was made
        details.finish();
        AppStart.backTo(list, details);
        AppStart.pause(1_500);
        WorkBenchApps.click(WorkBenchApps.row(list, "[1]会议纪要").findViewById(R.id.history_version_tv));
        Activity history = AppStart.next(list);
        AppStart.seen(WorkBenchApps.withText(history, "张三"));
        assertTrue(WorkBenchApps.texts(history), WorkBenchApps.texts(history).contains(made));
        history.finish();
        AppStart.backTo(list, history);

        // 转签 to the one picked (the user, in 综合部), confirmed: it waits in 待我签批
        AppStart.pause(1_500);
        WorkBenchApps.click(WorkBenchApps.row(list, "[1]会议纪要").findViewById(R.id.give_sign_tv));
        SelectPersonActivity people = AppStart.next(list);
        WorkBenchApps.tap(WorkBenchApps.withText(people, "示例单位"));
        WorkBenchApps.tap(((View) WorkBenchApps.withText(people, "综合部").getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(people, "张三"));
        WorkBenchApps.returnTo(list, people);
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(shows(send.getWindow().getDecorView(), "送签给张三"));
        WorkBenchApps.click(send.findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.toast("送签成功");
        WorkBenchApps.click(list.findViewById(R.id.document_assistant_ftv));
        AppStart.pumpUntil(() -> shows(list.getWindow().getDecorView(), "待我签批")
                && shows(list.getWindow().getDecorView(), "会议纪要"), 30_000);
        AppStart.pause(1_500);
        WorkBenchApps.tap(WorkBenchApps.withText(list, "[1]会议纪要"));

        // signed: a stroke from the page's edge on the attachment in the marking view, composed onto it, the composed file sent
        DocumentSignActivity sign = AppStart.next(list);
        AppStart.pumpUntil(() -> markingView(sign.getWindow().getDecorView()) != null
                && markingView(sign.getWindow().getDecorView()).getHeight() > 0, 30_000);
        stroke(markingView(sign.getWindow().getDecorView()));
        // 签名: none saved yet; 新建签名, written on the pad, 完成: the signer's signature, kept
        WorkBenchApps.click(sign.findViewById(R.id.fi_autograph));
        AppStart.pumpUntil(() -> AppStart.canSee(sign.findViewById(R.id.tv_create)), 30_000);
        assertFalse(AppStart.canSee(sign.findViewById(R.id.rl_autograph)));
        WorkBenchApps.click(sign.findViewById(R.id.tv_create));
        com.belrebex.qoffice.biz.autograph.DocAutographActivity pad = AppStart.next(sign);
        stroke(pad.findViewById(R.id.annotation_view));
        WorkBenchApps.click(pad, R.id.btn_complete);
        WorkBenchApps.returnTo(sign, pad);
        AppStart.backTo(sign, pad);
        AppStart.pause(1_500);
        // signed in a later minute than it was made, so that the two times differ
        AppStart.pumpUntil(() -> !minute().equals(made), 65_000);
        String signing = minute();
        WorkBenchApps.click(sign.findViewById(R.id.sign_tv));
        WorkBenchApps.toast("签批完成");
        String done = minute();
        assertTrue(sign.isFinishing());

        // back on the lists: it has left 待我签批 and is listed under 已签批
        WorkBenchApps.returnTo(list, sign);
        AppStart.backTo(list, sign);
        WorkBenchApps.click(((View) WorkBenchApps.withText(list, "已签批").getParent())); // its tab
        AppStart.pumpUntil(() -> shows(page(list, AlreadyApproveFragment.class), "会议纪要"), 30_000);
        assertFalse(shows(page(list, WaitApproveFragment.class), "会议纪要"));
        // its 处理时间: when it was signed
        String handled = ((TextView) AppStart.seen(page(list, AlreadyApproveFragment.class).findViewById(R.id.approve_data_time_tv))).getText().toString();
        assertTrue(handled, handled.equals(signing) || handled.equals(done));
        assertFalse(AppStart.canSee(page(list, AlreadyApproveFragment.class).findViewById(R.id.sign_tv))); // signed: no 签批 offered

        // the signed file, fetched back: its page carries the red mark (no screen of the app shows the signed file)
        List<DocAsstInfo> kept = StandInServer.get().kept(DocAsstInfo.class);
        String signed = kept.get(kept.size() - 1).getAttach().get(0).getFileCode();
        assertTrue(signed, redPictureOnPage1(fetch(signed)));

        // sent for signing again and returned (退回) from 待我签批: reloaded, it stays returned, under 已签批 for its
        // signer, and its maker may send it again
        WorkBenchApps.click(list.findViewById(R.id.my_create_ftv));
        AppStart.pumpUntil(() -> shows(list.getWindow().getDecorView(), "会议纪要"), 30_000);
        AppStart.pause(1_500);
        WorkBenchApps.click(WorkBenchApps.row(list, "[1]会议纪要").findViewById(R.id.give_sign_tv));
        SelectPersonActivity again = AppStart.next(list);
        WorkBenchApps.tap(WorkBenchApps.withText(again, "示例单位"));
        WorkBenchApps.tap(((View) WorkBenchApps.withText(again, "综合部").getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(again, "张三"));
        WorkBenchApps.returnTo(list, again);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.toast("送签成功");
        WorkBenchApps.click(list.findViewById(R.id.document_assistant_ftv));
        AppStart.pumpUntil(() -> shows(page(list, WaitApproveFragment.class), "会议纪要"), 30_000);
        // opened again: 签名 offers the signature saved before, which 删除 deletes; back to the list
        AppStart.pause(1_500);
        WorkBenchApps.tap(WorkBenchApps.withText(page(list, WaitApproveFragment.class), "[1]会议纪要"));
        DocumentSignActivity reopened = AppStart.next(list);
        AppStart.pumpUntil(() -> markingView(reopened.getWindow().getDecorView()) != null, 30_000);
        WorkBenchApps.click(reopened.findViewById(R.id.fi_autograph));
        AppStart.pumpUntil(() -> AppStart.canSee(reopened.findViewById(R.id.rl_autograph)), 30_000);
        WorkBenchApps.click(reopened.findViewById(R.id.fi_delete));
        AppStart.pumpUntil(() -> !AppStart.canSee(reopened.findViewById(R.id.rl_autograph)), 30_000);
        WorkBenchApps.click(reopened.findViewById(com.belrebex.hwm.R.id.back));
        WorkBenchApps.returnTo(list, reopened);
        AppStart.backTo(list, reopened);
        AppStart.pumpUntil(() -> shows(page(list, WaitApproveFragment.class), "会议纪要"), 30_000);
        AppStart.pause(1_500);
        WorkBenchApps.click(page(list, WaitApproveFragment.class).findViewById(R.id.send_back_tv));
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(shows(back.getWindow().getDecorView(), "您确定要退回吗？"));
        AppStart.pause(1_500);
        WorkBenchApps.click(back.findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.toast("退回成功");
        WorkBenchApps.click(list.findViewById(R.id.my_create_ftv));
        AppStart.pumpUntil(() -> shows(list.getWindow().getDecorView(), "会议纪要"), 30_000);
        AppStart.seen(WorkBenchApps.row(list, "[1]会议纪要").findViewById(R.id.give_sign_tv));
        WorkBenchApps.click(list.findViewById(R.id.document_assistant_ftv));
        WorkBenchApps.click(((View) WorkBenchApps.withText(list, "已签批").getParent()));
        AppStart.pumpUntil(() -> shows(page(list, AlreadyApproveFragment.class), "会议纪要"), 30_000);
        assertFalse(shows(page(list, WaitApproveFragment.class), "会议纪要"));
    }

    /** The minute now, as the lists show times. */
    private static String minute() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** The page of the approvals' tab shown that holds that list (a page of the approvals' fragment). */
    private static View page(DocumentAssistantActivity list, Class<?> tab) {
        for (android.support.v4.app.Fragment approvals : list.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment f : approvals.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    /** The sign screen's marking view, once the attachment is shown in it. */
    private static AnnotationView markingView(View v) {
        if (v instanceof AnnotationView) {
            return (AnnotationView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                AnnotationView found = markingView(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's stroke from the page's top left corner (the page fitted into the view, centred) to the view's middle. */
    private static void stroke(AnnotationView view) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth(), h = view.getHeight();
        Bitmap page = view.getPicBitmap();
        if (page == null) { // a signature pad: all of it
            page = Bitmap.createBitmap(Math.max(1, (int) w), Math.max(1, (int) h), Bitmap.Config.ALPHA_8);
        }
        float scale = Math.min(w / page.getWidth(), h / page.getHeight());
        float x = (w - page.getWidth() * scale) / 2 + 1, y = (h - page.getHeight() * scale) / 2 + 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x + (w / 2 - x) * i / 10, y + (h / 2 - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w / 2, h / 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] fetch(String url) throws IOException {
        try (java.io.InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Whether page 1 of the PDF draws a picture holding red pixels. */
    private static boolean redPictureOnPage1(byte[] pdf) throws IOException {
        boolean[] red = {false};
        new PdfReaderContentParser(new PdfReader(pdf)).processContent(1, new RenderListener() {
            @Override
            public void renderImage(ImageRenderInfo info) {
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(info.getImage().getImageAsBytes()));
                    for (int x = 0; image != null && x < image.getWidth(); x++) {
                        for (int y = 0; y < image.getHeight(); y++) {
                            int rgb = image.getRGB(x, y);
                            red[0] |= (rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) < 80 && (rgb & 0xff) < 80;
                        }
                    }
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void beginTextBlock() {
            }

            @Override
            public void renderText(TextRenderInfo info) {
            }

            @Override
            public void endTextBlock() {
            }
        });
        return red[0];
    }

    @Test
    public void aDocumentNeedsAnAttachmentAndATitle() {
        MainActivity main = AppStart.loginToMain();
        NewCreateActivity create = newDocument(main);
        WorkBenchApps.click(create.findViewById(R.id.save_bt));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传文档附件", ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.save_bt).getVisibility() == View.VISIBLE && !create.isFinishing());
    }
}
