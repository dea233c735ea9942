package com.belrebex.qoffice.biz.qrcode;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.report.ScanCodeActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The web login by QR code: the code scanned with the work bench's 扫一扫 and confirmed on the phone logs
 * the web in (the stand-in tells the app); a web login waiting for the phone is confirmed through
 * WebStatus.confirmWebLogin. A scanned plain text is shown with one button to close it; the report assistant
 * (汇报助手) scans whom to push a file to and records with the microphone; 我的二维码 below the scanner opens the user's own code.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginJobTest {

    @Test
    public void aScannedWebLoginCodeConfirmedLogsTheWebIn() {
        MainActivity main = AppStart.loginToMain();
        // the login asked whether the web is logged in (WebStatus.getNotify): not before a scan
        AppStart.pumpUntil(() -> !SharePrefsManager.getInstance().getBoolean("webstatus_islogin", true), WAIT_MS);
        // the camera allowed, as the user does when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = openApp(main, "扫一扫");
        // the camera's decoder reads the web page's code and hands it to the screen's handler
        BarcodeCallback decoded = ReflectionHelpers.getField(scan, "callback");
        decoded.barcodeResult(new BarcodeResult(new Result("https://gov-portal.example/weblogin?token=web-42", null, null, BarcodeFormat.QR_CODE), null));
        AppStart.pumpUntil(scan::isFinishing, WAIT_MS);
        Activity confirm = AppStart.next(scan);
        assertTrue(confirm instanceof QrcodeLoginActivity);
        tap(confirm, R.id.btnConfirm);
        AppStart.pumpUntil(confirm::isFinishing, WAIT_MS);
        AppStart.pumpUntil(() -> SharePrefsManager.getInstance().getBoolean("webstatus_islogin", false), WAIT_MS);

        // the web, logged out, asks the phone to confirm its next login (an app message of type 100)
        SharePrefsManager.getInstance().putBoolean("webstatus_islogin", false);
        ImMessage ask = new ImMessage();
        ask.setType(100);
        StandInServer.get().push(20001L, "SingleChat", "notifyMsg", "20001", 25, PackData.struct2String(ask),
                false, 0L, System.currentTimeMillis(), false);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = new Intent[1];
        AppStart.pumpUntil(() -> (asked[0] = shadowOf(app).getNextStartedActivity()) != null
                && QrcodeLoginActivity.class.getName().equals(asked[0].getComponent().getClassName()), WAIT_MS);
        QrcodeLoginActivity web = Robolectric.buildActivity(QrcodeLoginActivity.class, asked[0]).setup().get();
        tap(web, R.id.btnConfirm);
        AppStart.pumpUntil(web::isFinishing, WAIT_MS);
        AppStart.pumpUntil(() -> SharePrefsManager.getInstance().getBoolean("webstatus_islogin", false), WAIT_MS);
    }

    @Test
    public void aScannedTextShowsWithOneButton() {
        MainActivity main = AppStart.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = openApp(main, "扫一扫");
        // below the scanner, 我的二维码 opens the user's own code
        WorkBenchApps.tap(scan, "我的二维码");
        ShowCodeActivity mine = AppStart.next(scan);
        AppStart.back(mine, scan);
        BarcodeCallback decoded = ReflectionHelpers.getField(scan, "callback");
        decoded.barcodeResult(new BarcodeResult(new Result("三号会议室 投影仪", null, null, BarcodeFormat.QR_CODE), null));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT_MS);
        Dialog shown = ShadowDialog.getLatestDialog();
        AppStart.seen(WorkBenchApps.find(shown.getWindow().getDecorView(), "三号会议室 投影仪"));
        assertNull(shown.findViewById(com.belrebex.base.R.id.dialog_confirm));
        assertEquals(scan.getString(R.string.confirm), WorkBenchApps.texts(AppStart.seen(shown.findViewById(com.belrebex.base.R.id.dialog_cancel))));
        WorkBenchApps.tap(shown, com.belrebex.base.R.id.dialog_cancel);
        assertTrue(!shown.isShowing());
    }

    /**
     * 汇报助手: the screen's code scanned names whom to report to; a picture of the phone's picked is uploaded and
     * pushed to that person, and the screen shows the file reported until 结束.
     */
    @Test
    public void theReportAssistantPushesAPickedFileToTheScannedPerson() throws Exception {
        MainActivity main = AppStart.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity report = openApp(main, "汇报助手");
        tap(report, R.id.layout_scan);
        AppStart.pumpUntil(() -> shadowOf(report).peekNextStartedActivityForResult() != null, WAIT_MS);
        QrcodeActivity scan = AppStart.next(report);
        BarcodeCallback decoded = ReflectionHelpers.getField(scan, "callback");
        decoded.barcodeResult(new BarcodeResult(new Result("https://gov-portal.example/report?data=%7B%22uid%22%3A%2220002%22%7D",
                null, null, BarcodeFormat.QR_CODE), null));
        AppStart.pumpUntil(scan::isFinishing, WAIT_MS);
        shadowOf(report).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        AppStart.pumpUntil(() -> shadowOf(report).peekNextStartedActivityForResult() != null, WAIT_MS);
        Activity picker = AppStart.next(report);
        assertTrue(picker instanceof DiskUploadSelectActivity);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report/周报.png");
        picture.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/icons/1.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AppStart.back(picker, report);
        shadowOf(report).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("paths", new String[]{picture.getPath()}));
        AppStart.pumpUntil(() -> "文件推送成功".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertTrue(AppStart.canSee(WorkBenchApps.withText(report, "周报.png")));
        assertTrue(!AppStart.canSee(report.findViewById(R.id.layout_scan)));
        // 结束 ends the report: 扫码 again for the next one
        tap(report, R.id.brn_end_report);
        assertTrue(AppStart.canSee(report.findViewById(R.id.layout_scan)) && WorkBenchApps.withText(report.getWindow().getDecorView(), "周报.png") == null);
    }

    /** 汇报助手 records by voice: with the microphone and storage allowed as a user allows them, 录音 records until tapped again. */
    @Test
    public void theReportAssistantRecordsWithTheMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanCodeActivity report = openApp(AppStart.loginToMain(), "汇报助手");
        tap(report, R.id.btn_audio);
        AppStart.pumpUntil(() -> AppStart.canSee(report.findViewById(R.id.layout_record)), WAIT_MS);
        tap(report, R.id.btn_audio);
        AppStart.pumpUntil(() -> AppStart.canSee(report.findViewById(R.id.layout_normal)), WAIT_MS);
    }
}
