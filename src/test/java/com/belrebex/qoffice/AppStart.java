package com.belrebex.qoffice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactHelper;
import com.belrebex.qoffice.biz.login.InputCodeActivity;
import com.belrebex.qoffice.biz.login.InputPhoneActivity;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.LoginSelectOrgActivity;
import com.belrebex.qoffice.biz.login.PrivacyActivity;
import com.belrebex.qoffice.biz.login.SplashActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The start as a user meets it, under Robolectric: the launcher, the privacy screen, the login screen
 * typed into and pressed, then the main screen, against the servers' stand-in. Job tests begin here;
 * the start (AppMain) follows the same screens.
 */
public final class AppStart {
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    private static final long STEP_MS = 60_000;

    /** Each screen built here, with the controller that moves it through its lifecycle. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new IdentityHashMap<>();
    /** Each screen started for a result, with the screen that waits for it and the intent it was given. */
    private static final Map<Activity, Activity> CALLERS = new IdentityHashMap<>();

    private AppStart() {
    }

    /** Stand-in up; Splash -> Privacy (agree) -> Login (the account typed in) -> MainActivity with its tabs. */
    public static MainActivity loginToMain() {
        return loginToMain(PHONE, PASSWORD);
    }

    /** The same start with another of the stand-in's people. */
    public static MainActivity loginToMain(String phone, String password) {
        // a fresh install: the app's stores outlive a test in their static fields
        SharePrefsManager.getCommonInstance().editor().clear().commit();
        // the per-user store too: its singleton would keep the last test's preferences (the schedule's view)
        SharePrefsManager.getInstance().recycle();
        AccountUtils.getInstance().clearData();
        // and the org versions the contacts keep in memory: with them a new login downloads no org
        ContactHelper.INSTANCE.recycle();
        // and the FileProvider's roots, kept by the process: a new install's folders are a new test's
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        tapsAgain();
        Activity screen = follow(launch(), phone, password, null, null);
        if (!(screen instanceof MainActivity)) {
            throw new AssertionError("the login stopped on " + screen.getClass().getName() + ": " + texts(screen));
        }
        return (MainActivity) screen;
    }

    /**
     * ButterKnife takes one tap a frame: a tap turns its static guard off until the main looper runs the
     * frame that turns it on again. A test's looper ends with the test, so a tap in its last frame would
     * leave the next test's taps unheard; a new start, like a new process, begins with it on. So with the app's
     * open guard (ClickUtils: no second open within half a second), which the last test's open would set off.
     */
    static void tapsAgain() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field opened = com.belrebex.minisinglesdk.utils.ClickUtils.class.getDeclaredField("lastClickTime");
            opened.setAccessible(true);
            opened.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity {@code from} started last, built, created and resumed; {@code from} paused, or ended if finishing. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        if (shadow.peekNextStartedActivityForResult() == null) {
            // a start after the servers' answer: as a user waits for the next screen
            try {
                pumpUntil(() -> shadow.peekNextStartedActivityForResult() != null, STEP_MS);
            } catch (AssertionError none) {
                // told below
            }
        }
        ShadowActivity.IntentForResult started = null;
        for (ShadowActivity.IntentForResult s; (s = shadow.getNextStartedActivityForResult()) != null; ) {
            started = s;
        }
        while (shadow.getNextStartedActivity() != null) {
            // the same starts, kept in a second list
        }
        if (started == null) {
            throw new AssertionError(from.getClass().getName() + " started no activity: " + texts(from));
        }
        Intent intent = started.intent;
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        leave(from);
        T screen = build(type, intent);
        if (started.requestCode >= 0) {
            CALLERS.put(screen, from);
        }
        return screen;
    }

    /** When (real time) the main looper's clock was last moved on: the time a test spends between pumps passes on the phone too. */
    private static long clockMoved = System.currentTimeMillis();

    /** Pumps the main looper, its clock going with the real one, while the app's threads work, until done. */
    public static void pumpUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clockMoved));
            clockMoved = now;
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing came after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** A user's pause: the app's tap guards (a second tap within a given time is dropped) read this clock. */
    public static void pause(long ms) {
        long later = System.currentTimeMillis() + ms;
        pumpUntil(() -> System.currentTimeMillis() > later, ms + 5_000);
    }

    /** Whether a crash on another thread is printed yet (set up at the first launch, for the run). */
    private static boolean crashTold;

    /** The stand-in started, the permissions the launcher asks for allowed, and the launcher activity opened. */
    static Activity launch() {
        clockMoved = System.currentTimeMillis();
        StandInServer.get();
        devices();
        Application app = RuntimeEnvironment.getApplication();
        if (!crashTold) { // once: the handler outlives the launch
            crashTold = true;
            Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { // the crash told before the crash reporter ends the run
                java.io.StringWriter trace = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(trace));
                System.err.print(trace);
                if (thread.getName().equals("Keep-Alive-SocketCleaner")) {
                    return; // the host JDK's own cleaner of kept-alive HTTPS streams (conscrypt's freed engine), no app thread
                }
                try { // and kept for .ci/run, which prints it after a failed build (a console's end may not hold it)
                    java.nio.file.Files.write(java.nio.file.Paths.get("target", "crashes.txt"), (thread.getName() + ": " + trace).getBytes(),
                            java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
                } catch (java.io.IOException unwritten) {
                    unwritten.printStackTrace();
                }
                if (reporter != null) {
                    reporter.uncaughtException(thread, e);
                }
            });
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        main.setClassName(app, launcher);
        return build(SplashActivity.class, main);
    }

    /**
     * The phone's devices under the host: a microphone whose samples (a quiet room) come at the rate they are recorded at;
     * a back camera (ShadowPhoneCamera) whose preview surfaces the window hands on once they are laid out, with its
     * recording profiles; a recorder (ShadowPhoneRecorder) whose files the player (ShadowPhonePlayer) plays.
     */
    static void devices() {
        Application app = RuntimeEnvironment.getApplication();
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        android.hardware.camera2.CameraManager cameras = (android.hardware.camera2.CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameras.getCameraIdList().length == 0) {
                android.hardware.camera2.CameraCharacteristics lens = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
                ((org.robolectric.shadows.ShadowCameraCharacteristics) org.robolectric.shadow.api.Shadow.extract(lens)).set(
                        android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
                shadowOf(cameras).addCamera("0", lens);
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, android.media.CamcorderProfile.QUALITY_LOW,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(30, android.media.CamcorderProfile.QUALITY_LOW,
                        android.media.MediaRecorder.OutputFormat.THREE_GPP, android.media.MediaRecorder.VideoEncoder.H264, 192000, 30, 176, 144,
                        android.media.MediaRecorder.AudioEncoder.AMR_NB, 12200, 8000, 1));
        org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, android.media.CamcorderProfile.QUALITY_HIGH,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(30, android.media.CamcorderProfile.QUALITY_HIGH,
                        android.media.MediaRecorder.OutputFormat.MPEG_4, android.media.MediaRecorder.VideoEncoder.H264, 12000000, 30, 1280, 720,
                        android.media.MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2));
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(com.belrebex.qoffice.shadows.ShadowPhonePlayer::played);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle saved) {
                View decor = activity.getWindow().getDecorView();
                decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> surfaces(decor));
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle out) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                heard(record, size);
                java.util.Arrays.fill(data, offset, offset + size, (short) 0);
                return size;
            }

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                heard(record, size / 2);
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0);
                return size;
            }
        });
    }

    /** Surface views given their surface already. */
    private static final Map<View, Boolean> SURFACED = Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** As the window does on a device: each surface view laid out gets its surface, its holder's callbacks told. */
    private static void surfaces(View view) {
        if (view.getClass().getName().startsWith("com.amap.")) {
            return; // AMap's map view draws with its native engine, which the host lacks (ShadowAMap stands in for the map)
        }
        if (view instanceof android.view.SurfaceView && view.getWidth() > 0 && view.getHeight() > 0
                && SURFACED.put(view, true) == null) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder fake = ((org.robolectric.shadows.ShadowSurfaceView)
                    org.robolectric.shadow.api.Shadow.extract(view)).getFakeSurfaceHolder();
            android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(false));
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = new org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder() {
                @Override
                public android.view.Surface getSurface() {
                    return surface;
                }

                @Override
                public android.graphics.Rect getSurfaceFrame() {
                    return new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
                }
            };
            for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(fake.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        }
        if (view instanceof android.view.TextureView && view.getWidth() > 0 && view.getHeight() > 0
                && ((android.view.TextureView) view).getSurfaceTextureListener() != null && SURFACED.put(view, true) == null) {
            android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(false);
            ((android.view.TextureView) view).setSurfaceTexture(texture);
            ((android.view.TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            surfaces(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /** The time a microphone takes to hear that many samples. */
    private static void heard(android.media.AudioRecord record, int samples) {
        try {
            Thread.sleep(Math.max(1, samples * 1000L / (record.getSampleRate() * Math.max(1, record.getChannelCount()))));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Goes from screen to screen as a user does: agrees to the privacy screen and logs in with the account
     * given (a password, or else a check code: the one given or the one the stand-in sent), picks the seed's
     * org when a first login asks for one, and ends on
     * MainActivity with its tabs, or on the first screen that waits for a user when no account is given.
     */
    public static Activity follow(Activity screen, String phone, String password, String code, Consumer<Activity> seen) {
        while (true) {
            if (seen != null && !screen.isFinishing()) {
                seen.accept(screen);
            }
            if (screen instanceof MainActivity && shadowOf(screen).peekNextStartedActivity() != null
                    && shadowOf(screen).peekNextStartedActivity().getComponent().getClassName().equals(LockSetupActivity.class.getName())) {
                // a login offers the gesture lock's setup over it: the user goes back from it
                back(next(screen), screen);
            }
            if (screen instanceof MainActivity) {
                // the tabs come from the portal menus the servers give: the first tab's title shows then
                TextView firstTab = screen.findViewById(R.id.tab_message_tv);
                pumpUntil(() -> firstTab.getText().length() > 0, STEP_MS);
                return screen;
            }
            if (phone == null && !(screen instanceof SplashActivity)) {
                return screen;
            }
            if (screen instanceof PrivacyActivity) {
                click(screen, R.id.remember_privacy);
                click(screen, R.id.tv_agree);
            } else if (screen instanceof LoginActivity) {
                if (password != null) {
                    type(screen, R.id.tvPhone, phone);
                    type(screen, R.id.tvPasswd, password);
                    click(screen, R.id.iv_agree);
                    click(screen, R.id.ib_submit);
                } else {
                    click(screen, R.id.tv_cannot_login);
                }
            } else if (screen instanceof InputPhoneActivity) {
                type(screen, R.id.register_phone, phone);
                click(screen, com.belrebex.hwm.R.id.next_step);
            } else if (screen instanceof InputCodeActivity) {
                // the code as the user reads it from the SMS: the stand-in made it; six digits submit themselves
                String sms = code != null ? code : StandInServer.get().checkCode(phone);
                type(screen, R.id.register_checkcode, sms);
                if (sms.length() != 6) {
                    click(screen, com.belrebex.hwm.R.id.next_step);
                }
            } else if (screen instanceof LoginSelectOrgActivity) {
                // a first login of a person of two orgs asks which: the user picks the seed's org, 示例单位, unless
                // the test (seen) picked another
                android.widget.ListView orgs = screen.findViewById(R.id.select_list);
                if (!screen.isFinishing()) {
                    com.belrebex.qoffice.biz.WorkBenchApps.tapItem(orgs,
                            orgs.getPositionForView(com.belrebex.qoffice.biz.WorkBenchApps.withText(screen, "示例单位")));
                }
            } else if (!(screen instanceof SplashActivity)) {
                return screen;
            }
            Activity current = screen;
            pumpUntil(() -> startedOrFinished(current), STEP_MS);
            screen = advance(current);
        }
    }

    /** The screen the user sees next: one that {@code current} started, or the one it returns to. */
    private static Activity advance(Activity current) {
        if (shadowOf(current).peekNextStartedActivityForResult() != null) {
            return next(current);
        }
        Activity caller = CALLERS.remove(current);
        if (caller == null) {
            throw new AssertionError(current.getClass().getName() + " ended with nothing to go back to");
        }
        ShadowActivity shadow = shadowOf(current);
        leave(current);
        shadowOf(caller).receiveResult(current.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ActivityController<?> controller = CONTROLLERS.get(caller);
        onTop(caller.getComponentName());
        if (controller != null && !caller.isFinishing()) {
            controller.restart().resume();
        }
        return caller;
    }

    /** The user goes back from {@code screen}, which ends, to {@code to}, shown again. */
    public static void back(Activity screen, Activity to) {
        screen.finish();
        leave(screen);
        onTop(to.getComponentName());
        CONTROLLERS.get(to).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean startedOrFinished(Activity screen) {
        return shadowOf(screen).peekNextStartedActivityForResult() != null || screen.isFinishing();
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        onTop(new ComponentName(RuntimeEnvironment.getApplication(), type));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        T screen = controller.get();
        CONTROLLERS.put(screen, controller);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The task's top activity, as the device's activity manager reports it. */
    private static void onTop(ComponentName screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** Back on a screen that {@code ended} covered (started with no result awaited): it ends, the screen restarts and resumes. */
    public static void backTo(Activity screen, Activity ended) {
        pumpUntil(ended::isFinishing, STEP_MS);
        leave(ended);
        onTop(screen.getComponentName());
        ActivityController<?> controller = CONTROLLERS.get(screen);
        if (controller != null && !screen.isFinishing()) {
            controller.restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app from {@code screen} (the home key) for that long, then comes back to it. */
    public static void awayAndBack(Activity screen, Duration away) {
        onTop(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
        leave(screen);
        shadowOf(Looper.getMainLooper()).idleFor(away);
        onTop(screen.getComponentName());
        CONTROLLERS.get(screen).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses and stops a screen the user leaves, and ends it if it is finishing. */
    public static void leave(Activity screen) {
        ActivityController<?> controller = CONTROLLERS.get(screen);
        if (controller == null) {
            return;
        }
        controller.pause().stop();
        if (screen.isFinishing()) {
            controller.destroy();
            CONTROLLERS.remove(screen);
        }
    }

    /** A tap on the view, as a user's: only when it is seen and enabled. */
    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        if (view == null || !canSee(view) || !view.isEnabled()) {
            throw new AssertionError(screen.getResources().getResourceEntryName(id) + " can't be pressed on "
                    + screen.getClass().getSimpleName() + ": " + describe(view) + " " + texts(screen));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        TextView field = (TextView) seen(screen.findViewById(id));
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view, as a user sees it on the phone's screen (scrolled to where the screen scrolls); else an AssertionError. */
    public static View seen(View view) {
        if (view == null || !canSee(view)) {
            throw new AssertionError("a user can't see " + describe(view));
        }
        return view;
    }

    /**
     * Whether a user could see the view: shown, with a width and a height, not wholly cut off by its parents or
     * the screen, a text at least half a line of it, and showing something: a text view its text, hint or drawable, an
     * image view its image, a control that takes taps a word, an image or a drawn background, at least a line of text
     * high. The screens that scroll are scrolled to it first, as a user does.
     */
    public static boolean canSee(View view) {
        if (view == null || !view.isShown() || blank(view)) {
            return false;
        }
        // as a frame drawn does (Robolectric draws none): the parents that slide by themselves, such as a
        // pager's page after its tab was tapped, move on to where their time has brought them
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen) || !enough(view, seen)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!view.isShown() || !view.getGlobalVisibleRect(seen)) {
                return false;
            }
        }
        return enough(view, seen);
    }

    /**
     * A text view that shows no text, no hint and no drawable (a field shows its box), or an image view with no image
     * (a plain one may draw it as its background, a button's background is only its shape): nothing to see.
     */
    private static boolean blank(View view) {
        if (view instanceof TextView && !(view instanceof android.widget.EditText && view.getBackground() != null)) {
            TextView text = (TextView) view;
            android.widget.CompoundButton button = view instanceof android.widget.CompoundButton ? (android.widget.CompoundButton) view : null;
            // a check box shows its box, a switch its thumb
            boolean drawn = button != null && (button.getButtonDrawable() != null || view instanceof android.widget.Switch
                    || view instanceof android.support.v7.widget.SwitchCompat);
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) {
                drawn |= drawable != null;
            }
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            return !drawn && (shown == null || shown.length() == 0);
        }
        if (view instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) view).getDrawable() == null
                    && (view instanceof android.widget.ImageButton || !drawn(view.getBackground()));
        }
        return view.isClickable() && !shows(view);
    }

    /** A view, or one shown inside it, draws its background, a word or an image. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (drawn(view.getBackground()) || (view instanceof TextView || view instanceof android.widget.ImageView) && !blank(view)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** A background that draws something while not pressed: not a clear colour, nor a state list or ripple clear until touched. */
    private static boolean drawn(android.graphics.drawable.Drawable background) {
        android.graphics.drawable.Drawable now = background == null ? null : background.getCurrent();
        if (now instanceof android.graphics.drawable.RippleDrawable) {
            return ((android.graphics.drawable.RippleDrawable) now).getNumberOfLayers() > 0;
        }
        return now != null && !(now instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) now).getAlpha() == 0);
    }

    /** Half a line of a text seen; a control that takes taps a whole line of 14sp text high. */
    private static boolean enough(View view, android.graphics.Rect seen) {
        int line = view instanceof TextView ? ((TextView) view).getLineHeight() : 1;
        float finger = 1.2f * android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 14,
                view.getResources().getDisplayMetrics());
        return seen.width() > 0 && seen.height() * 2 >= line && (!view.isClickable() || view.getHeight() >= finger);
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = "";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made in code
        }
        return view.getClass().getSimpleName() + " " + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** The texts a screen shows, in order. */
    static String texts(Activity screen) {
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The device's GPS fix at a position, as a walk gives one: the location service hands it on to those listening. */
    public static void at(double latitude, double longitude) {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(8);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }
}
