/*
 * Publishes a release file on the server with an HTTP PUT, then logs in and follows the app's
 * upgrade path from start to install. The test waits for the update dialog, taps its upgrade
 * button, and waits for a started activity whose intent carries the package-archive MIME type. It
 * then compares the downloaded file's bytes with the published ones. The external storage root is
 * set before login so the download lands in the Downloads folder the test later reads.
 */
package com.belrebex.qoffice.upgrade;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.belrebex.core.widget.dialog.UpdateDialog;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * The upgrade check at the start: a newer release published on the file server's stand-in is offered
 * by the update dialog, downloaded from the file server and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        StandInServer.get();
        byte[] apk = "a release 1.4.0 of the app".getBytes("UTF-8");
        HttpURLConnection put = (HttpURLConnection) new URL("https://gov-portal.example:21006/release/baas/1.4.0.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(apk);
        }
        // A status other than 200 fails here, before login, so a failed publish is never mistaken
        // for the app offering no upgrade.
        assertEquals(200, put.getResponseCode());

        // one storage root, as on a phone (Robolectric keeps the public folders apart from it)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        MainActivity main = AppStart.loginToMain();
        // The update dialog appears only after the login's background check, so the main looper is
        // pumped until the latest dialog is an UpdateDialog or WAIT_MS runs out.
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, WAIT_MS);
        Dialog update = ShadowDialog.getLatestDialog();
        tap(update, R.id.upgrade_btn);
        File got = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "com.belrebex.baasioc.zhenjiang_1.4.0.apk");
        Intent[] install = new Intent[1];
        // Each poll takes the next started activity and keeps it in install[0], so started
        // activities of another type are consumed and skipped until the installer intent shows up.
        AppStart.pumpUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(install[0].getType()), WAIT_MS);
        // Byte-for-byte equality with what was PUT shows the file handed to the installer is the
        // one served, unchanged.
        assertArrayEquals(apk, Files.readAllBytes(got.toPath()));
        // The dialog must be dismissed once the download has been handed to the installer.
        assertTrue(!update.isShowing());
    }
}
