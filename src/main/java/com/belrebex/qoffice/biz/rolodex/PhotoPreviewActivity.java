/*
 * Shows a list of photo file paths full screen in a ViewPager, where the user can delete the
 * current photo from disk or return a result. Callers launch it for a result through a static
 * startActivity method, passing a start index, the path list and optionally a single mode flag.
 * onCreate binds the views and then reads those extras. The urls list is shared by the adapter,
 * the title counter and the result intents, so a deletion shows up in all three.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrebex.component.util.FileUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.rolodex.utils.scan.BigVPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照私密大图预览页面
 * 
 */
public class PhotoPreviewActivity extends Activity implements View.OnClickListener {
    /**
     * 显示第几张图片
     */
    private int position;

    /** 选中的url */
    private ArrayList<String> urls;

    /** 是否是单选模式 */
    private boolean isSingle;

    private TextView tv_title;

    private TextView tv_delete;

    private TextView tv_finish;

    private View tv_back;

    /** vp图片 */
    private ViewPager vp_photos;

    private BigVPAdapter adapter;

    /**
     * The list must actually be an ArrayList or the cast throws ClassCastException; this overload
     * leaves isSingle unset, so the page reads it as false.
     */
    public static void startActivity(Activity activity, int postion, List<String> list, int code) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", postion);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        activity.startActivityForResult(intent, code);
    }

    public static void startActivity(Activity activity, int postion, List<String> list,
            int code, boolean isSingle) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("num", postion);
        intent.putStringArrayListExtra("list", (ArrayList<String>) list);
        intent.putExtra("isSingle", isSingle);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo_list);
        // initView must come first because initEvent attaches listeners to and fills the views it
        // binds.
        initView();
        initEvent();
    }

    private void initView() {
        vp_photos = (ViewPager) findViewById(R.id.vp_camera_photo_preview_list);
        tv_title = (TextView) findViewById(R.id.tv_title_num);
        tv_delete = (TextView) findViewById(R.id.tv_camera_delete);
        tv_finish = (TextView) findViewById(R.id.tv_camera_finsh);
        tv_back = findViewById(R.id.back);
    }

    private void initEvent() {
        tv_delete.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        Intent intent = getIntent();
        // If "num" is missing, position is -1 and the title reads "0/size".
        position = intent.getIntExtra("num", -1);
        urls = intent.getStringArrayListExtra("list");
        isSingle = intent.getBooleanExtra("isSingle", false);
        setTitleNum(position);
        adapter = new BigVPAdapter(urls,this);
        vp_photos.setAdapter(adapter);
        vp_photos.setCurrentItem(position);
        vp_photos.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setTitleNum(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The launching intent is reused as the result intent, so results also carry the original
        // "num" and "list" extras.
        Intent intent = getIntent();
        switch (v.getId()) {
            case R.id.back:
                back(intent);
                break;
            case R.id.tv_camera_delete:
                // Deleting the last remaining photo ends the page with RESULT_CLEAR and no list,
                // rather than leaving an empty pager.
                if (urls.size() == 1) {
                    FileUtils.deleteFile(urls.get(0));
                    setResult(RESULT_CLEAR, intent);
                    finish();
                } else {
                    // The file is deleted and its path removed at the same index, so the disk and
                    // the list stay in step.
                    FileUtils.deleteFile(urls.get(vp_photos.getCurrentItem()));
                    urls.remove(vp_photos.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    int currentItem = vp_photos.getCurrentItem();
                    // This steps back one page, e.g. deleting index 2 of 4 leaves 3 photos and
                    // shows index 1, while at index 0 the pager stays at 0, which now holds the
                    // former second photo.
                    vp_photos.setCurrentItem(currentItem == 0 ? 0 : currentItem - 1);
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
     * In multi mode the current list and page index go back with RESULT_OK; in single mode the
     * result is RESULT_CANCELED with no data.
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

    @Override
    public void onBackPressed() {
        back(getIntent());
    }

    public void setTitleNum(int position) {
        // The position is 0-based, so page 0 of 5 photos shows "1/5".
        tv_title.setText((position + 1) + "" + "/" + "" + urls.size());
    }

    /**
     * Activity uses -1 for RESULT_OK and 0 for RESULT_CANCELED, so codes 3 and 4 stay distinct
     * from both.
     */
    public static final int RESULT_CLEAR = 3;

    public static final int RESULT_FINISH = 4;
}
