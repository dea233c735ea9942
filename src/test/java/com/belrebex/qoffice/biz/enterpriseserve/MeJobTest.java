package com.belrebex.qoffice.biz.enterpriseserve;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ScalePageTransformer;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The me tab against the servers' stand-in: the user's name, org and avatar (two pictures uploaded in
 * turn, each shown), the info screen (the department, the title under 职务), the sex changed; the service line called.
 * Real graphics: pictures are PNG bytes both ways, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobTest {

    @Test
    public void meTabShowsTheUserAndEditsTheInfo() throws Exception {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        View me = main.findViewById(R.id.linear_info);
        assertTrue(texts(main), withText(me.getRootView(), "张三") != null && withText(me.getRootView(), "示例单位") != null);
        AvatarImageView avatar = me.getRootView().findViewById(R.id.image_avatar);

        // no picture yet: a tap picks one, cropped by the phone's crop screen and uploaded; the tab shows it
        // from the file server
        tap(avatar);
        pickAndCrop(main, 12);
        AppStart.pumpUntil(() -> WorkBenchApps.picture(avatar) != null && WorkBenchApps.picture(avatar).getWidth() == 12, WAIT_MS);

        // a second one in turn: the viewer's 更换头像, a picture picked and cropped; the tab shows the new one
        tap(avatar);
        Activity viewer = AppStart.next(main);
        tap(viewer, R.id.change_header);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(items, 0);
        pickAndCrop(viewer, 20);
        AppStart.backTo(main, viewer);
        AppStart.pumpUntil(() -> WorkBenchApps.picture(avatar) != null && WorkBenchApps.picture(avatar).getWidth() == 20, WAIT_MS);
        AppStart.pause(1200);
        tap(main, R.id.linear_info);
        Activity info = AppStart.next(main);
        assertTrue(texts(info), withText(info, "13800000001") != null && withText(info, "综合部") != null);
        // the title is read under its own label: the row of 职务 reads 主任
        assertEquals("职务 | 主任", texts((View) withText(info, "职务").getParent()));
        for (int id : new int[] {R.id.back, R.id.tv_phone, R.id.phone_number}) AppStart.seen(info.findViewById(id));
        // 信息有误: its buttons with their words; 联系管理员 shows the admin's card
        tap(info, R.id.right);
        Activity error = AppStart.next(info);
        assertTrue(texts(error), withText(error, "联系客服") != null && withText(error, "推荐管理员") != null);
        AppStart.seen(error.findViewById(R.id.back));
        tap(error, "联系管理员");
        Activity admins = AppStart.next(error);
        for (String text : new String[] {"张三", "综合部", "打电话", "发消息"}) assertTrue(texts(admins), withText(admins, text) != null);
        // the centred card grown by the pager's transformer (about its middle) stays in the pager: its avatar not cut at the top
        View page = AppStart.seen(admins.findViewById(R.id.img_avatar));
        int top = 0;
        for (; page.getParent() != admins.findViewById(R.id.viewpager); page = (View) page.getParent()) {
            top += page.getTop();
        }
        float grown = page.getTop() + page.getHeight() / 2f - (page.getHeight() / 2f - top) * ScalePageTransformer.MAX_SCALE;
        assertTrue(texts(admins) + " " + grown, grown >= 0);
        AppStart.back(admins, error);
        AppStart.back(error, info);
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

    /** 客服: the service line's numbers under its title; the one tapped is dialled. */
    @Test
    public void theServiceLineDialsTheNumberTapped() {
        MainActivity main = AppStart.loginToMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        tap(main, "我的");
        tap(main, R.id.kefu_layout);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(list), withText(list, "拨打客服电话") != null && withText(list, "0511-80000000") != null);
        WorkBenchApps.tapItem(((ListView) list.findViewById(R.id.dialog_list)), 1);
        Intent[] call = new Intent[1];
        AppStart.pumpUntil(() -> (call[0] = shadowOf(main).getNextStartedActivity()) != null, WAIT_MS);
        assertEquals("tel:0511-80000000", call[0].getDataString());
    }

    /** The picker {@code from} started answers with a picture; the crop screen it starts then, with one of that side. */
    private static void pickAndCrop(Activity from, int side) throws Exception {
        Intent picker = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("bitmapUrls",
                new String[]{picture(new File(from.getCacheDir(), "photo.png"), 40).getPath()}));
        Intent crop = shadowOf(from).getNextStartedActivityForResult().intent;
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), side);
        shadowOf(from).receiveResult(crop, Activity.RESULT_OK, new Intent());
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

    private static String sexShown(Activity info) {
        return ((TextView) AppStart.seen(info.findViewById(R.id.sex_text))).getText().toString();
    }
}
