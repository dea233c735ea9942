package com.belrebex.qoffice.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.view.DraweeView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the work bench app tests do as a user: open an app by its item on the work bench tab (openApp),
 * tap and type on a screen, and read what it shows.
 */
public final class WorkBenchApps {
    public static final long WAIT_MS = 30_000;

    private WorkBenchApps() {
    }

    private static <T extends Activity> T redirected(Activity main) {
        Activity redirect = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(redirect).peekNextStartedActivity() != null, WAIT_MS);
        return AppStart.next(redirect);
    }

    /**
     * The work bench tab (工作台) shown and the org's app of that name tapped on it, the list scrolled
     * as a user scrolls to it (withText): the app's first screen (opened through its action, CommonRedirectActivity).
     */
    public static <T extends Activity> T openApp(MainActivity main, String name) {
        // the app's opennative action takes no second open within half a second: a user's pause first
        AppStart.pause(700);
        click(main, R.id.tab_agenda);
        tap(withText(main, name));
        return redirected(main);
    }

    /** The shown views under root that scroll up and down, outermost first. */
    private static List<View> scrolling(View root) {
        List<View> out = new ArrayList<>();
        if (!root.isShown()) {
            return out;
        }
        if (root.canScrollVertically(1) || root.canScrollVertically(-1)) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(scrolling(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** A user looking for what the screen doesn't show scrolls on: a list half a page on, all back to their top at their ends. */
    private static void scrollOn(View root) {
        List<View> lists = scrolling(root);
        for (View list : lists) {
            if (list.canScrollVertically(1)) {
                if (list instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) list).scrollListBy(list.getHeight() / 2);
                } else {
                    list.scrollBy(0, list.getHeight() / 2);
                }
                return;
            }
        }
        for (View list : lists) {
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).setSelection(0);
            } else if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(0);
            } else {
                list.scrollTo(0, 0);
            }
        }
    }

    /** The list's row (a child of its RecyclerView) showing that text. */
    public static View row(Activity screen, String text) {
        View view = withText(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A screen started for a result has ended: its result goes back to the screen that waits for it. */
    public static void returnTo(Activity waiting, Activity ended) {
        AppStart.pumpUntil(ended::isFinishing, WAIT_MS);
        shadowOf(waiting).receiveResult(ended.getIntent(), shadowOf(ended).getResultCode(),
                shadowOf(ended).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a user waits for before a tap: a screen's content (a button, a row) that comes after it opens, shown and enabled. */
    private static void ready(View view) {
        if (view != null && !(AppStart.canSee(view) && view.isEnabled())) {
            try {
                AppStart.pumpUntil(() -> AppStart.canSee(view) && view.isEnabled(), WAIT_MS);
            } catch (AssertionError notYet) {
                // told by the tap
            }
        }
    }

    /** A tap, as a user's: only on a view that is seen and enabled. */
    public static void click(View view) {
        ready(view);
        if (!AppStart.seen(view).isEnabled()) {
            throw new AssertionError("can't be pressed: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press, as a user's, on a view that is seen. */
    public static void longTap(View view) {
        AppStart.seen(view).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a list's row at that position, the list scrolled to it as a user scrolls. */
    public static void tapItem(android.widget.AdapterView<?> list, int position) {
        list.setSelection(position);
        AppStart.pumpUntil(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null, WAIT_MS);
        View row = AppStart.seen(list.getChildAt(position - list.getFirstVisiblePosition()));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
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
        ready(view);
        if (!AppStart.seen(view).isEnabled()) {
            throw new AssertionError("nothing shown to tap: " + view);
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tab of the TabLayout of that id tapped, and a user's pause while the pages slide to it. */
    public static void tab(Activity screen, int tabs, int index) {
        tap(((ViewGroup) ((ViewGroup) screen.findViewById(tabs)).getChildAt(0)).getChildAt(index));
        AppStart.pause(1000);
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
        AppStart.seen(field).requestFocus();
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    /**
     * A search run on a keystroke only, typed again as a user types again till the list of that id shows that text: a
     * SearchActivity drops the words typed while a login's contacts are still downloaded and indexed (on a slow machine
     * past the login; the contacts sync waits up to ContactManager.WAIT_TIME, 60 s), and a row keeps what it showed.
     */
    public static View typeUntil(Activity screen, int id, String text, int list, String shown) {
        View results = screen.findViewById(list);
        long[] typed = {System.currentTimeMillis()};
        type(screen, id, text);
        AppStart.pumpUntil(() -> {
            if (withText(results, shown) != null) {
                return true;
            }
            if (System.currentTimeMillis() - typed[0] > 2_000) {
                typed[0] = System.currentTimeMillis();
                type(screen, id, text);
            }
            return false;
        }, 3 * WAIT_MS);
        return withText(results, shown);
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

    /** The view whose text is that, as a user sees it (scrolled to), or null. */
    public static View withText(View root, String text) {
        for (TextView shown : shownTexts(root)) {
            if (text.contentEquals(shown.getText()) && AppStart.canSee(shown)) {
                return shown;
            }
        }
        return null;
    }

    /** The text views shown under root, in order, whether on the screen or not. */
    private static List<TextView> shownTexts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            out.add((TextView) root);
        }
        for (int i = 0; root.isShown() && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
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

    /** The view showing that text, waited for and scrolled to as a user looks for it. */
    public static View withText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        AppStart.pumpUntil(() -> {
            root.requestLayout();
            if (withText(root, text) != null) {
                return true;
            }
            scrollOn(root);
            return false;
        }, WAIT_MS);
        return withText(root, text);
    }

    /** The texts a screen shows, in order. */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts under a view that a user sees, in order (scrolling to them). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView shown : shownTexts(view)) {
            if (shown.getText().length() > 0 && AppStart.canSee(shown)) {
                out.append(out.length() > 0 ? " | " : "").append(shown.getText());
            }
        }
        return out.toString();
    }

    /** Waits for a toast with that text. */
    public static void toast(String text) {
        AppStart.pumpUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
    }

    /** The picture a drawee shows (inside Fresco's layers around it), null while it shows none. */
    public static Bitmap picture(DraweeView<?> drawee) {
        return picture(drawee.getTopLevelDrawable());
    }

    private static Bitmap picture(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap picture = d instanceof DrawableParent ? picture(((DrawableParent) d).getDrawable()) : null;
        for (int i = 0; picture == null && d instanceof ArrayDrawable && i < ((ArrayDrawable) d).getNumberOfLayers(); i++) {
            picture = picture(((ArrayDrawable) d).getDrawable(i));
        }
        return picture;
    }
}
