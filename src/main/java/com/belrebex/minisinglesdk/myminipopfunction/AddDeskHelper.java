/*
 * Pins a home-screen shortcut that relaunches a mini app, and checks the launcher for an existing
 * shortcut. addShortCutCompact first rejects a duplicate by comparing the ids of pinned shortcuts
 * with the app id. It then downloads the app icon asynchronously and builds and requests the pin
 * only inside that callback. The shortcut id is the app id as text, which lets the duplicate check
 * match it later. hasShortcut works on its own and queries the launcher's favorites provider by
 * the application label.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ToastUtil;

import java.util.List;

public class AddDeskHelper {
    /**
     * Public extra key, set to true on every shortcut launch intent built here.
     */
    public static final String APP_IN_DESK = "app_in_desk";

    private static final String APP_ID = "app_id";
    private static final String APP_SECRET = "app_secret";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void addShortCutCompact(Context context,PopFragmentDataBean mDataBean){
        // Launchers without pin support get only a toast and no shortcut.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {

            // getPinnedShortcuts needs the platform ShortcutManager from API 26, so the duplicate
            // check runs only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
                List<ShortcutInfo> shortcutInfos = shortcutManager.getPinnedShortcuts();
                boolean gothis = false;
                for (ShortcutInfo info : shortcutInfos) {
                    // Appending "" turns the id into text, so 1024 becomes "1024", the same form
                    // used as the ShortcutInfoCompat id below.
                    if ((mDataBean.appId + "").equals(info.getId())) {
                        gothis = true;
                        break;
                    }
                }
                if (gothis) {
                    ToastUtil.show(context,"该应用桌面快捷方式已创建");
                    return;
                }
            }

            // The pin request is made only after the icon bitmap arrives, because onDataSuccess is
            // the only override here and nothing is pinned from any other path.
            BelrebexApi.getInstance().downloadImg(context, mDataBean.iconUrl, new DefaultCallback<Bitmap>(context) {
                @Override
                protected void onDataSuccess(Bitmap t) {
                    Intent shortcutIntent = new Intent();
                    // A custom action plus setPackage makes the launch intent resolve only inside
                    // this app's package, and the extras carry the id, secret, desktop flag and
                    // relevance ids.
                    shortcutIntent.setAction("com.belrebex.in_desk_startMiniApp");
                    shortcutIntent.setPackage(context.getPackageName());
                    shortcutIntent.putExtra(APP_ID, mDataBean.appId);
                    shortcutIntent.putExtra(APP_SECRET, mDataBean.secret);
                    shortcutIntent.putExtra(APP_IN_DESK, true);
                    shortcutIntent.putExtra("app_relevance_ids", mDataBean.relevanceIds);

                    ShortcutInfoCompat pinShortcutInfo =
                            new ShortcutInfoCompat.Builder(context, mDataBean.appId +"")
                                    .setIcon(IconCompat.createWithBitmap(t))
                                    .setShortLabel(mDataBean.appName)
                                    .setIntent(shortcutIntent)
                                    .build();

                    // The system sends this PendingIntent once the user confirms the pin, and
                    // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // calls.
                    Intent pinnedShortcutCallbackIntent = new Intent(context,MyReceiver.class);
                    PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                            pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo,
                            successCallback.getIntentSender());


                }

            });

        } else {
            ToastUtil.show(context,"添加");
        }
    }
    /**
     * Returns true when the launcher favorites table holds any row whose title equals this app's
     * label. If the label lookup throws, title stays null and is still passed as the selection
     * argument.
     */
    public static boolean hasShortcut(Context activity) {
        boolean isInstallShortcut = false;
        String title = null;
        try {
            final PackageManager pm = activity.getPackageManager();
            title = pm.getApplicationLabel(
                    pm.getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
        }


        final String AUTHORITY;

        // The authority depends on SDK level: launcher before FROYO, launcher2 before KITKAT, and
        // launcher3 from KITKAT on. A provider that is not installed yields a null cursor and so
        // false.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
            AUTHORITY = "content://com.android.launcher.settings/favorites?notify=true";
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            AUTHORITY = "content://com.android.launcher2.settings/favorites?notify=true";
        } else {
            AUTHORITY = "content://com.android.launcher3.settings/favorites?notify=true";
        }


        final Uri CONTENT_URI = Uri.parse(AUTHORITY);
        final String SELECTION = "title=?";
        final String[] SELECTION_ARGS = new String[]{title};

        Cursor c = activity.getContentResolver().query(CONTENT_URI, null, SELECTION, SELECTION_ARGS, null);

        // A null cursor and an empty result both give false, and the cursor is closed in either
        // case.
        if (c != null && c.getCount() > 0) {
            isInstallShortcut = true;
        }
        if (c != null) {
            c.close();
        }
        return isInstallShortcut;
    }
}
