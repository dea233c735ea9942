package com.belrebex.qoffice;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The program's start (README "Start"): the servers' stand-in, then the app in its host, Robolectric, from
 * the manifest's Application and launcher, following each screen it opens. Each screen reached is printed
 * (activity and the texts shown) and drawn to a PNG under the screens directory. With an account
 * (-Dphone and -Dpassword, or -Dphone alone for a check code, -Dcode to give it) it logs in and opens each
 * tab of the main screen; without one it stops on the first screen that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {
    private static final int[] TABS = {R.id.tab_message, R.id.tab_agenda, R.id.tab_work, R.id.tab_contacts,
            R.id.tab_service};
    private static final int[] TITLES = {R.id.tab_message_tv, R.id.tab_agenda_tv, R.id.tab_work_tv, R.id.tab_contact_tv,
            R.id.tab_service_tv};

    private int shown;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppMain.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a thread that keeps the JVM up
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        return value == null || value.isEmpty() ? null : value;
    }

    @Test
    public void start() {
        Activity last = AppStart.follow(AppStart.launch(), property("phone"), property("password"),
                property("code"), screen -> show(screen, ""));
        if (!(last instanceof MainActivity)) {
            System.out.println("stopped on " + last.getClass().getName() + ", waiting for the user");
            return;
        }
        for (int i = 0; i < TABS.length; i++) {
            if (last.findViewById(TABS[i]).getVisibility() != View.VISIBLE) {
                continue;
            }
            AppStart.click(last, TABS[i]);
            // the tab's fragment asks the stand-in for its data: a moment for the answers
            long settled = System.currentTimeMillis() + 2000;
            AppStart.pumpUntil(() -> System.currentTimeMillis() > settled, 10_000);
            show(last, ((TextView) last.findViewById(TITLES[i])).getText().toString());
        }
    }

    /** Prints the screen and writes its PNG. */
    private void show(Activity screen, String part) {
        String name = screen.getClass().getSimpleName() + (part.isEmpty() ? "" : "-" + part);
        System.out.println("== " + screen.getClass().getName() + (part.isEmpty() ? "" : " [" + part + "]"));
        System.out.println("   " + AppStart.texts(screen));
        // laid out as it stands now, the screen's full size
        View decor = screen.getWindow().getDecorView();
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shown, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   " + file.getPath());
    }
}
