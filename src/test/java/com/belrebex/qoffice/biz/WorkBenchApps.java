package com.belrebex.qoffice.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.main.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the work bench app tests do as a user: open an app the way a work bench item opens it (its
 * action, through CommonRedirectActivity), tap and type on a screen, and read what it shows.
 */
public final class WorkBenchApps {
    public static final long WAIT_MS = 30_000;

    private WorkBenchApps() {
    }

    /** The app's first screen, opened from MainActivity by the work bench item's action. */
    public static <T extends Activity> T open(Activity main, String action) {
        // the app's opennative action takes no second open within half a second: a user's pause first
        AppStart.pause(700);
        CommonRedirectActivity.startActivity(main, action);
        return redirected(main);
    }

    private static <T extends Activity> T redirected(Activity main) {
        Activity redirect = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(redirect).peekNextStartedActivity() != null, WAIT_MS);
        return AppStart.next(redirect);
    }

    /**
     * The work bench item of a native app tapped, as its tap goes (AppCommonUtils.startApp of the item:
     * its native://opennative action through CommonRedirectActivity); the app's first screen.
     */
    public static <T extends Activity> T openApp(MainActivity main, int appId, String name) {
        AppStart.pause(700);
        FunctionDetail item = new FunctionDetail();
        item.setAppId(appId);
        item.setAppName(name);
        item.setType(3);
        item.setAction("native://opennative?data=" + Uri.encode("{\"appid\":\"" + appId + "\"}"));
        AppCommonUtils.startApp(main, item);
        return redirected(main);
    }

    /** The native app of that id, as the work bench's opennative action opens it. */
    public static <T extends Activity> T openNative(Activity main, String appId) {
        return open(main, "native://opennative?data=%7B%22appid%22%3A%22" + appId + "%22%7D");
    }

    /** A screen started for a result has ended: its result goes back to the screen that waits for it. */
    public static void returnTo(Activity waiting, Activity ended) {
        AppStart.pumpUntil(ended::isFinishing, WAIT_MS);
        shadowOf(waiting).receiveResult(ended.getIntent(), shadowOf(ended).getResultCode(),
                shadowOf(ended).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, as a user's: only on a view that is shown and enabled. */
    public static void click(View view) {
        if (view == null || !view.isShown() || !view.isEnabled()) {
            throw new AssertionError("can't be pressed: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row showing that text: on the nearest view holding it that takes taps. */
    public static void tap(Activity screen, String text) {
        View view = withText(screen, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        click(view);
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

    /** The view of that id on a dialog. */
    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        if (view == null) {
            throw new AssertionError(screen.getResources().getResourceEntryName(id) + " is not on "
                    + screen.getClass().getSimpleName() + ": " + texts(screen));
        }
        click(view);
    }

    public static void type(View field, String text) {
        field.requestFocus();
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    /** Every view of that id under root, in order. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The shown view whose text is that, or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view holding exactly that text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) withText(root, text);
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

    public static View withText(Activity screen, String text) {
        AppStart.pumpUntil(() -> withText(screen.getWindow().getDecorView(), text) != null, WAIT_MS);
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** The texts a screen shows, in order. */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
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

    /** Waits for a toast with that text. */
    public static void toast(String text) {
        AppStart.pumpUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
    }
}
