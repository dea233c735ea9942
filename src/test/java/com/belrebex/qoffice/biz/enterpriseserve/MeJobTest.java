package com.belrebex.qoffice.biz.enterpriseserve;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.Constants;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The me tab against the servers' stand-in: the user's name, org and avatar (a new one
 * uploaded), the info screen, the sex changed.
 * Real graphics: pictures are PNG bytes both ways, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobTest {

    @Test
    public void meTabShowsTheUserAndEditsTheInfo() throws Exception {
        StandInServer.get();
        putPicture(Constants.URL_FILE_SYSTEM + "20001.png", 12);
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        View me = main.findViewById(R.id.linear_info);
        assertTrue(texts(main), withText(me.getRootView(), "张三") != null && withText(me.getRootView(), "示例单位") != null);
        // 张三's picture, from the file server
        AvatarImageView avatar = me.getRootView().findViewById(R.id.image_avatar);
        AppStart.pumpUntil(() -> pictureWidth(avatar.getTopLevelDrawable()) == 12, WAIT_MS);

        // a new picture: the viewer's 更换头像, a picture picked, cropped by the phone's crop screen, uploaded
        tap(avatar);
        Activity viewer = AppStart.next(main);
        tap(viewer, R.id.change_header);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        items.performItemClick(null, 0, 0);
        Intent picker = shadowOf(viewer).getNextStartedActivityForResult().intent;
        shadowOf(viewer).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("bitmapUrls",
                new String[]{picture(new File(viewer.getCacheDir(), "photo.png"), 40).getPath()}));
        Intent crop = shadowOf(viewer).getNextStartedActivityForResult().intent;
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 20);
        shadowOf(viewer).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppStart.pumpUntil(viewer::isFinishing, WAIT_MS);
        try (InputStream got = new URL(Constants.URL_FILE + "sfs/avatar?uid=20001").openStream()) {
            assertEquals(20, BitmapFactory.decodeStream(got).getWidth());
        }
        AppStart.pause(1200);
        tap(main, R.id.linear_info);
        Activity info = AppStart.next(main);
        assertTrue(texts(info), withText(info, "13800000001") != null && withText(info, "综合部") != null);
        tap(info, R.id.sex);
        ChooseType sex = info.findViewById(R.id.choose_Type);
        sex.setSelected("女");
        tap(sex.findViewById(R.id.btnConfirm));
        assertEquals("女", sexShown(info));

        // the screen opened again with nothing kept on the phone: the sex comes from the stand-in
        SharePrefsManager.getInstance().remove("SEX2");
        info.finish();
        AppStart.pause(1200);
        tap(main, R.id.linear_info);
        Activity again = AppStart.next(main);
        AppStart.pumpUntil(() -> "女".equals(sexShown(again)), WAIT_MS);
    }

    /** A square PNG of the given side put on the file server at an address. */
    private static void putPicture(String url, int side) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = put.getOutputStream()) {
            square(side).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(200, put.getResponseCode());
    }

    /** A square PNG of the given side in a file. */
    private static File picture(File file, int side) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            square(side).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap square(int side) {
        Bitmap picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        return picture;
    }

    /** The width of the picture in the avatar's drawable (Fresco's layers around it), -1 for none. */
    private static int pictureWidth(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap().getWidth();
        }
        int width = -1;
        if (d instanceof DrawableParent) {
            width = pictureWidth(((DrawableParent) d).getDrawable());
        }
        for (int i = 0; d instanceof ArrayDrawable && i < ((ArrayDrawable) d).getNumberOfLayers(); i++) {
            width = Math.max(width, pictureWidth(((ArrayDrawable) d).getDrawable(i)));
        }
        return width;
    }

    private static String sexShown(Activity info) {
        return ((TextView) info.findViewById(R.id.sex_text)).getText().toString();
    }
}
