package com.belrebex.qoffice.biz.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Documents, from the work bench's 文档助手 (the document assistant's action), against the servers' stand-in:
 * a document made from a picture is converted, saved and listed under "my created".
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest {

    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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

    private static View find(View v, int id) {
        View found = v.findViewById(id);
        if (found == null) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
            found = v.findViewById(id);
        }
        return found;
    }

    /** The new-document screen, from the document assistant the work bench's 文档助手 opens. */
    private static NewCreateActivity newDocument(MainActivity main) {
        DocumentAssistantActivity assistant = WorkBenchApps.openApp(main, "文档助手");
        assistant.findViewById(R.id.new_document_tv).performClick();
        return AppStart.next(assistant);
    }

    @Test
    public void aDocumentMadeFromAPictureIsSavedListedAndOpened() throws IOException {
        MainActivity main = AppStart.loginToMain();
        NewCreateActivity create = newDocument(main);
        File png = picture("会议纪要.png");

        create.findViewById(R.id.add_attachment_tv).performClick();
        RecyclerView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        kinds.layout(0, 0, 1080, 1920);
        kinds.getChildAt(2).findViewById(R.id.common_cl).performClick(); // 照片
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{png.getPath()}));
        AppStart.pumpUntil(() -> create.getAttachments() != null && !create.getAttachments().isEmpty(), 30_000);
        assertEquals("会议纪要.pdf", create.getAttachments().get(0).getFileName());

        create.findViewById(R.id.automatic_acquisition_tv).performClick();
        assertEquals("会议纪要", ((TextView) create.findViewById(R.id.automatic_acquisition_name_tv)).getText().toString());
        AppStart.pause(1_500); // the document screens take no second tap within a second (ClickUtil)
        create.findViewById(R.id.save_bt).performClick();
        AppStart.pumpUntil(create::isFinishing, 30_000);

        List<DocAsstInfo> sent = StandInServer.get().kept(DocAsstInfo.class);
        assertEquals("会议纪要", sent.get(sent.size() - 1).getName());
        assertTrue(sent.get(sent.size() - 1).getAttach().get(0).getFileCode().endsWith(".pdf"));

        DocumentAssistantActivity list = AppStart.next(create);
        AppStart.pumpUntil(() -> shows(list.getWindow().getDecorView(), "会议纪要"), 30_000);

        // its row opens the details, with the converted attachment
        View row = find(list.getWindow().getDecorView(), R.id.wait_approve_cl);
        AppStart.pause(1_500); // the document screens take no second tap within a second (ClickUtil)
        row.performClick();
        HistoryDetailsActivity details = AppStart.next(list);
        AppStart.pumpUntil(() -> shows(details.getWindow().getDecorView(), "会议纪要.pdf"), 30_000);
    }

    @Test
    public void aDocumentNeedsAnAttachmentAndATitle() {
        MainActivity main = AppStart.loginToMain();
        NewCreateActivity create = newDocument(main);
        create.findViewById(R.id.save_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传文档附件", ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.save_bt).getVisibility() == View.VISIBLE && !create.isFinishing());
    }
}
