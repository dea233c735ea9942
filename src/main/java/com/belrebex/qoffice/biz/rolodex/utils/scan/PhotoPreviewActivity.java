/*
 * Full-screen pager over a list of photo file paths that lets the user page through them, delete
 * the one shown from disk, and hand the remaining list back to the activity that started it. A
 * startActivity helper packs the start index, the path list and an optional single-mode flag into
 * the intent, and initEvent reads them back, builds the pager and keeps the "n/total" title in
 * step with the page. The urls list is shared state that deletes shrink in place, and each way out
 * reports it with its own result code.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.component.util.FileUtils;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends Activity implements View.OnClickListener {
    /**
     * 3 and 4 differ from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
     * tell a cleared list or a confirmed list from a plain back exit.
     */
    public static final int RESULT_CLEAR = 3;
    public static final int RESULT_FINISH = 4;

    private ViewPager vp_photos;
    private TextView tv_title;

    private BigVPAdapter adapter;
    private ArrayList<String> urls;
    private int position;

    private TextView tv_delete;
    private TextView tv_finish;
    private View tv_back;

    private boolean isSingle;

    /**
     * list is cast to ArrayList, so passing any other List implementation throws
     * ClassCastException here; this form leaves single mode at its default of false.
     */
    public static void startActivity(Activity activity, int num, List<String> list, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", num);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int num, List<String> list, int requestCode, boolean isSingle) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", num);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        intent.putExtra("isSingle", isSingle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo_list);
        initView();
        initEvent();
    }

    private void initView() {
        vp_photos = findViewById(R.id.vp_camera_photo_preview_list);
        tv_title = findViewById(R.id.tv_title_num);
        tv_delete = findViewById(R.id.tv_camera_delete);
        tv_finish = findViewById(R.id.tv_camera_finsh);
        tv_back = findViewById(R.id.back);
    }

    private void initEvent() {
        tv_delete.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_back.setOnClickListener(this);

        Intent intent = getIntent();
        position = intent.getIntExtra("num", -1);
        urls = intent.getStringArrayListExtra("list");
        isSingle = intent.getBooleanExtra("isSingle", false);
        // Runs only after urls is read, because the title's total comes from urls.size().
        setTitleNum(position);
        adapter = new BigVPAdapter(urls, this);
        vp_photos.setAdapter(adapter);
        vp_photos.setCurrentItem(position);
        vp_photos.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setTitleNum(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The launching intent is reused as the result, so every result below also carries the
        // original "num", "list" and "isSingle" extras.
        Intent intent = getIntent();
        switch (view.getId()) {
            case R.id.back:
                back(intent);
                break;

            case R.id.tv_camera_delete:
                // Deleting the only photo leaves at once with RESULT_CLEAR instead of showing an
                // empty pager, and no "data_back" list is added in that case.
                if (urls.size() == 1) {
                    FileUtils.deleteFile(urls.get(0));
                    setResult(RESULT_CLEAR, intent);
                    finish();
                } else {
                    // The file is deleted before its entry is removed, while getCurrentItem still
                    // matches the same index in urls; removing first would shift the list and
                    // delete the next path instead.
                    FileUtils.deleteFile(urls.get(vp_photos.getCurrentItem()));
                    urls.remove(vp_photos.getCurrentItem());
                    adapter.notifyDataSetChanged();       //更新UI当前页数和总共数量
                    int currentItem = vp_photos.getCurrentItem();
                    vp_photos.setCurrentItem(currentItem == 0 ? 0 : (currentItem - 1));     //若删除为第一张，则viewpager当前为第一张(系统默认)，其他情况为当前项-1
                    setTitleNum(vp_photos.getCurrentItem());
                }
                break;

            case R.id.tv_camera_finsh:
                intent.putStringArrayListExtra("data_back", urls);
                setResult(RESULT_FINISH, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * In multi mode returns the list and the page being viewed under "data_back" and
     * "data_position" with RESULT_OK; in single mode it cancels without data.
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
     * Skips the default handling so the back key gives the same result as the on-screen back view.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        back(intent);
    }

    /**
     * Shows the 0-based page index as 1-based over the list size, e.g. index 2 of five photos
     * gives "3/5".
     */
    public void setTitleNum(int num) {
        tv_title.setText((num + 1) + "/" + urls.size());
    }

}
