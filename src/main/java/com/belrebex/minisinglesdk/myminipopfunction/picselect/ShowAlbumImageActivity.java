/*
 * Full-screen pager over a list of images, where the user marks images by path up to a maximum
 * count. The caller passes the list, current selection, start page and maximum through
 * startActivity. onCreate reads them, builds the bar and pager in code, and each page change
 * re-syncs the check box with the selection. Both the done text and the back key return RESULT_OK
 * with the selection under the select key, differing only in the isFinish flag.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.minisinglesdk.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图时的大图预览：左右翻页，可勾选；返回时把选中的路径（select）和是否直接完成（isFinish）交回
 */
public class ShowAlbumImageActivity extends Activity {
    private static final String KEY_LIST = "list";
    private static final String KEY_SELECT = "select";
    private static final String KEY_POSITION = "position";
    private static final String KEY_MAX = "max";

    private ArrayList<MultiItem> mList;
    private ArrayList<String> mSelect;
    private int mMaxCount;
    private CheckBox mCheckBox;
    private ViewPager mViewPager;

    /**
     * Launches for a result; the items travel as a Parcelable list and the selection as a string
     * list, under the same keys onCreate reads.
     */
    public static void startActivity(Activity activity, ArrayList<MultiItem> list, ArrayList<String> select,
                                     int position, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, ShowAlbumImageActivity.class);
        intent.putParcelableArrayListExtra(KEY_LIST, list);
        intent.putStringArrayListExtra(KEY_SELECT, select);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_MAX, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        mSelect = getIntent().getStringArrayListExtra(KEY_SELECT);
        // Missing extras become empty lists, so the adapter and selection logic need no null
        // checks.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mSelect == null) {
            mSelect = new ArrayList<>();
        }
        // With no max extra the limit is 0, so every attempt to add an image shows the full
        // message instead.
        mMaxCount = getIntent().getIntExtra(KEY_MAX, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mCheckBox = new CheckBox(this);
        mCheckBox.setText("选择");
        mCheckBox.setOnClickListener(v -> toggle());
        // Zero width with weight 1 lets the check box take all bar space left of the done text.
        bar.addView(mCheckBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(30, 30, 30, 30);
        done.setOnClickListener(v -> back(true));
        bar.addView(done);
        root.addView(bar);

        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowAlbumImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page loads its file through Glide into a fresh view, and destroyItem
                // removes that view when the pager drops the page.
                Glide.with(ShowAlbumImageActivity.this).load(new File(mList.get(position).getImagePath())).into(imageView);
                container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCheck();
            }
        });
        // Zero height with weight 1 makes the pager fill the space under the bar.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Jumps without animation; the explicit updateCheck covers a start page that is already
        // current, which sends no page-selected event.
        mViewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0), false);
        updateCheck();
    }

    private void updateCheck() {
        // An empty list has no current item to read.
        if (mList.isEmpty()) {
            return;
        }
        mCheckBox.setChecked(mSelect.contains(mList.get(mViewPager.getCurrentItem()).getImagePath()));
    }

    private void toggle() {
        if (mList.isEmpty()) {
            return;
        }
        String path = mList.get(mViewPager.getCurrentItem()).getImagePath();
        // Selection is kept by path, so duplicate paths in the list share one checked state.
        if (mSelect.contains(path)) {
            mSelect.remove(path);
        } else if (mSelect.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.multi_picture_selected_full), Toast.LENGTH_SHORT).show();
        } else {
            mSelect.add(path);
        }
        // The check box flips itself on click, so it is reset from mSelect here; when the limit
        // blocks an add it returns to unchecked.
        updateCheck();
    }

    private void back(boolean finish) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECT, mSelect);
        // Both exits return RESULT_OK, so the caller tells done (true) from back (false) only by
        // this flag.
        data.putExtra("isFinish", finish);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        back(false);
    }
}
