package com.belrebex.qoffice.biz;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the work bench apps' screens, for their job tests: find a text, tap, type. */
public final class WorkBenchTaps {
    public static final long WAIT_MS = 30_000;

    private WorkBenchTaps() {
    }

    /**
     * The work bench item of a native app tapped, as its tap goes (AppCommonUtils.startApp of the item:
     * its native://opennative action through CommonRedirectActivity); the app's first screen.
     */
    public static <T extends Activity> T openApp(MainActivity main, int appId, String name) {
        // the app's opennative action takes no second open within half a second: a user's pause first
        long later = System.currentTimeMillis() + 700;
        AppStart.pumpUntil(() -> System.currentTimeMillis() > later, 5_000);
        FunctionDetail item = new FunctionDetail();
        item.setAppId(appId);
        item.setAppName(name);
        item.setType(3);
        item.setAction("native://opennative?data=" + Uri.encode("{\"appid\":\"" + appId + "\"}"));
        AppCommonUtils.startApp(main, item);
        Activity redirect = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(redirect).peekNextStartedActivity() != null, WAIT_MS);
        return AppStart.next(redirect);
    }

    /** The shown text view holding exactly that text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text field with that hint. */
    public static TextView field(Activity screen, String hint) {
        return field(screen.getWindow().getDecorView(), hint);
    }

    private static TextView field(View root, String hint) {
        if (root instanceof TextView && root.isShown() && hint.contentEquals(((TextView) root).getHint() == null ? "" : ((TextView) root).getHint())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap where the user sees the view: on it, or on the item around it that takes taps. */
    public static void tap(View view) {
        if (view == null || !view.isShown() || !view.isEnabled()) {
            throw new AssertionError("nothing shown to tap: " + view);
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        }
        tap(found);
    }

    /** The view of that id on a dialog. */
    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    public static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under a view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
