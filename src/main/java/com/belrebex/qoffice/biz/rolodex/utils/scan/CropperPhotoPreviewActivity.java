/*
 * Full-screen preview of a list of image files passed in by the caller, paged through with a
 * ViewPager backed by CropperAdapter. The caller starts it through one of the static startActivity
 * helpers, which put the start index, the path list and, optionally, a single-mode flag into the
 * intent, and initEvent reads them back. Deleting removes the current file from disk and from the
 * list. Leaving reports the remaining list and position, or just a result code, back to the caller
 * through the intent.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.FileUtils;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CropperPhotoPreviewActivity extends Activity implements
        View.OnClickListener {
    /**
     * Result codes used besides RESULT_OK and RESULT_CANCELED: RESULT_CLEAR after the last picture
     * is deleted, and RESULT_FINISH when the finish button returns the list.
     */
    public static final int RESULT_CLEAR = 3;
    public static final int RESULT_FINISH = 4;

    private ViewPager vp_photos;
    private TextView tv_delete;
    private View tv_back;
    private CropperAdapter adapter;

    private int position;
    private boolean isSingle;
    private ArrayList<String> urls;

    /**
     * The list is cast to ArrayList for the intent extra, so callers must pass an ArrayList or the
     * cast throws ClassCastException. Without the isSingle argument the preview runs in multi
     * mode.
     */
    public static void startActivity(Activity activity, int position,
                                     List<String> list, int requestCode) {
        Intent intent = new Intent(activity, CropperPhotoPreviewActivity.class);
        intent.putExtra("num", position);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int position,
                                     List<String> list, int requestCode, boolean isSingle) {
        Intent intent = new Intent(activity, CropperPhotoPreviewActivity.class);
        intent.putExtra("num", position);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        intent.putExtra("isSingle", isSingle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper_camera_photo_list);

        initView();
        initEvent();
    }

    private void initView() {
        vp_photos = (ViewPager) findViewById(com.belrebex.hwm.R.id.vp_camera_photo_preview_list);
        tv_delete = (TextView) findViewById(com.belrebex.hwm.R.id.tv_camera_delete);

        tv_back = findViewById(com.belrebex.hwm.R.id.back);
    }

    private void initEvent() {
        tv_delete.setOnClickListener(this);
        tv_back.setOnClickListener(this);

        Intent intent = getIntent();
        // Falls back to -1 when the caller gave no start index.
        position = intent.getIntExtra("num", -1);
        urls = intent.getStringArrayListExtra("list");
        isSingle = intent.getBooleanExtra("isSingle", false);
        // The adapter is built from urls, the list that delete later shrinks before it notifies
        // the adapter.
        adapter = new CropperAdapter(urls, this);
        vp_photos.setAdapter(adapter);
        vp_photos.setCurrentItem(position);
        vp_photos.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    public void onClick(View v) {
        final Intent intent = getIntent();
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.back: {
                back(intent);
            }
            break;
            // 删除图片
            case com.belrebex.hwm.R.id.tv_camera_delete: {
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setContent("您确定要删除吗?");
                dialog.setConfirmListener(() -> {
                    // Deleting the only picture leaves nothing to show, so the file is removed and
                    // the screen closes with RESULT_CLEAR without updating the pager.
                    if (urls.size() == 1) {
                        FileUtils.deleteFile(urls.get(0));
                        setResult(RESULT_CLEAR, intent);
                        finish();
                    } else {
                        // The file and list entry at the current page are removed first, and then
                        // the pager steps back one page unless it is on the first. With three
                        // pictures and page 2 shown, two remain and the pager moves to page 1.
                        FileUtils.deleteFile(urls.get(vp_photos
                                .getCurrentItem()));
                        urls.remove(vp_photos.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        int curItem = vp_photos.getCurrentItem();
                        vp_photos.setCurrentItem(curItem == 0 ? 0 : curItem - 1);
                    }
                });
                dialog.show();
            }
            break;
            case com.belrebex.hwm.R.id.tv_camera_finsh: {
                // Returns the current list under data_back together with RESULT_FINISH.
                intent.putStringArrayListExtra("data_back", urls);
                setResult(RESULT_FINISH, intent);
                finish();
            }
            break;
        }
    }

    /**
     * In multi mode the caller gets the remaining paths and the page last shown, with RESULT_OK.
     * In single mode it gets only RESULT_CANCELED and no data.
     */
    private void back(Intent intent) {
        if (!isSingle) {
            intent.putStringArrayListExtra("data_back", urls);
            intent.putExtra("data_position", vp_photos.getCurrentItem());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Routed through back so that the system back key sets the same result as the on-screen back
     * button.
     */
    @Override
    public void onBackPressed() {
        back(getIntent());
    }
}
