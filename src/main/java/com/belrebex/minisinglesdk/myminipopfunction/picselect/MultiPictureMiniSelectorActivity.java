/*
 * Shows a grid of device pictures and lets the user pick one, pick several, or take a photo, then
 * returns the chosen paths to the caller as a String array under RET_KEY. The static launchers
 * pack options into Intent extras, which onCreate reads. Once storage permission is granted, the
 * layout is inflated and a background task loads items from MultiManager, then posts them to the
 * main thread. mImagePathList (all items) and mSelectImagePath (chosen paths) are shared by the
 * grid adapter, both click listeners, the preview round trip in onActivityResult, and complete().
 * Position 0 with image id 0 is the camera tile, which starts a capture with request code 10000.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.AppBaseActivity;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.utils.CameraUtils;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.Md5Util;
import com.belrebex.minisinglesdk.utils.ThumbnailUtils;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.utils.mypermission.BelrebexPermission;
import com.belrebex.minisinglesdk.widget.myimageview.cache.Freeza;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiPictureMiniSelectorActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Request code for the ShowAlbumImageActivity preview; its result comes back through the
     * REQUEST_CODE branch of onActivityResult.
     */
    public static final int REQUEST_CODE = 123;
    public final static String RET_KEY = "bitmapUrls";
    public final static String RET_KEY_ORIGIN = "isOrigin";
    /**
     * In this mode a tap on a picture selects it and finishes at once, and the complete and
     * preview buttons are hidden.
     */
    public final static int MODE_SINGLE = 1;

    private GalleryPickerAdapter mGridAdapter;

    private TextView mCompleteBtn;

    private TextView mPreView;
    private GridView mGridView;
    // 是否包含相机
    private boolean hasCamera = true;

    /**
     * URI of the pending camera capture; it is saved in onSaveInstanceState so the 10000 result
     * can still find it if the activity is recreated while the camera is open.
     */
    private Uri mPictureUri;

    /**
     * Compared against 0 when deciding whether to drop the camera entry before opening the
     * preview.
     */
    private long mBucketId;

    // 所有的
    private ArrayList<MultiItem> mImagePathList = new ArrayList<MultiItem>();

    // 已选择的
    private ArrayList<String> mSelectImagePath = new ArrayList<String>();

    /**
     * Count the caller already holds; the remaining capacity is mMaxPictureCount - mCurrentCount,
     * e.g. max 9 with 3 held leaves 6.
     */
    private int mCurrentCount = 0;
    private int mMaxPictureCount;
    private int mMode;

    /**
     * True only from the launcher that passes preselected paths; a camera shot is then appended
     * instead of replacing the selection, and openCamer refuses when the selection is full.
     */
    private boolean keepSelect = false;

    /**
     * 只选择一张
     */
    public static void startSingleActivity(Activity activity, int requestCode) {
        // Only "mode" is set, so onCreate falls back to current 0, max 9 and camera enabled.
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("mode", MODE_SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startActivity(Activity activity, int currentCount, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int currentCount,
                                     int requestCode, int maxCount) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int currentCount,
                                     int requestCode, int maxCount, boolean hasCamera) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("has_camera", hasCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int currentCount, int maxCount, int type, int requestCode) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, int currentCount,
                                     int requestCode, int maxCount, boolean hasCamera, ArrayList<String> hasselect) {
        Intent intent = new Intent(activity, MultiPictureMiniSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("has_camera", hasCamera);
        intent.putExtra("hasselect", hasselect);
        // keepSelect travels with the preselected list so later camera results keep those paths.
        intent.putExtra("keepSelect", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the capture URI first, because the camera result may arrive in a recreated
        // instance.
        if (savedInstanceState != null) {
            mPictureUri = savedInstanceState.getParcelable("picture_uri");
        }
        Intent intent = getIntent();
        mCurrentCount = intent.getIntExtra("current_count", 0);
        // Default limit of 9 when the caller passes no max.
        mMaxPictureCount = intent.getIntExtra("max_count", 9);
        mMode = intent.getIntExtra("mode", 0);

        hasCamera = intent.getBooleanExtra("has_camera", true);

        ArrayList<String> hasselect = intent.getStringArrayListExtra("hasselect");
        keepSelect = intent.getBooleanExtra("keepSelect", false);

        if (hasselect != null && hasselect.size() > 0) {
            this.mSelectImagePath.addAll(hasselect);
        }

        // Views are inflated only after permission is granted, so nothing that touches
        // mCompleteBtn or mGridAdapter may run before this callback. A refusal finishes without
        // setResult, so the caller gets the default canceled result.
        new BelrebexPermission(this).request(granted -> {
            if (granted) {
                setContentView(R.layout.multi_mini_single_picture_selector);
                initView();
                initData();
            } else {
                finish();
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picture_uri", mPictureUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared album data held by MultiManager and the image cache when the screen
        // goes away.
        MultiManager.getInstance().clear();
        if(Freeza.getInstance().getImageCache() != null){
            Freeza.getInstance().getImageCache().clearCaches();
        }

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The grid adapter stores the item position as each view's tag (keyed by the grid's id), and it indexes
            // mImagePathList.
            int tag = (Integer) v.getTag(R.id.multi_picture_select_albums);
            MultiItem item = mImagePathList.get(tag);

            // Position 0 with image id 0 is the camera tile, not a picture.
            if (item.getImageId() == 0 && tag == 0) {
                openCamer();
            } else {
                if (mMode == MODE_SINGLE) {
                    mSelectImagePath.clear();
                    mSelectImagePath.add(item.getImagePath());
                    // Single mode replaces any selection with this one path and returns it
                    // immediately.
                    complete();
                } else {
                    ArrayList<MultiItem> ll = new ArrayList<>();
                    ll.addAll(mImagePathList);
                    // Because of operator precedence this reads as (placeholder-at-0 OR hasCamera)
                    // AND bucket 0. In that case the camera entry is removed from the copy and the
                    // index shifted down, e.g. a tap at position 5 opens the preview at index 4 of
                    // the camera-free list.
                    if ((mImagePathList.get(0).getImageId() == 0 && TextUtils.isEmpty((mImagePathList.get(0)).getImagePath()) || hasCamera) && mBucketId == 0) {
                        tag = tag - 1;
                        ll.remove(0);
                    }
                    // Passes the remaining capacity, not the raw max, so the preview enforces the
                    // same limit as the grid.
                    ShowAlbumImageActivity.startActivity(MultiPictureMiniSelectorActivity.this,ll,mSelectImagePath,tag,  mMaxPictureCount - mCurrentCount,
                            REQUEST_CODE);
                }
            }
        }
    };

    private View.OnClickListener mOnSelectListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The selection control uses the view's default tag for the position, unlike the keyed
            // tag read by the item click listener.
            int tag = (Integer) v.getTag();
            MultiItem item = mImagePathList.get(tag);
            if (item.getImageId() == 0 && tag == 0) {
                openCamer();
            } else {
                if (item.isSelect() == 0) {
                    // Adding is refused once the selection reaches the remaining capacity, e.g.
                    // max 9, 3 held and 6 selected shows the toast and changes nothing.
                    if (mSelectImagePath.size() >= mMaxPictureCount - mCurrentCount) {
                        Toast.makeText(MultiPictureMiniSelectorActivity.this,
                                getResources().getString(R.string.multi_picture_selected_full),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    item.setSelect(1);
                    if (!mSelectImagePath.contains(item.getImagePath())) {
                        // The thumbnail cache file is named by the MD5 of the big-image path; if
                        // it is missing, it is written on a background task while selection
                        // continues without waiting.
                        String bathPath = Md5Util.getStringMD5(ThumbnailUtils.getBigPath(item.getImagePath()));
                        File cacheFile = new File(FileUtils.getImageCachePath(MiniSdk.getContext()), bathPath);
                        if (!cacheFile.exists()) {
                            AsyncTask.start(() -> {
                                ThumbnailUtils.compressAndRotateToBitmapThumbFile(MiniSdk.getContext(), item.getImagePath(), cacheFile.getAbsolutePath());
                            });
                        }
                        // The contains check keeps duplicate paths out of the result.
                        mSelectImagePath.add(item.getImagePath());
                    }

                } else {
                    item.setSelect(0);
                    if (mSelectImagePath.contains(item.getImagePath())) {
                        mSelectImagePath.remove(item.getImagePath());
                    }
                }
            }

            // Updates the counters and buttons, then redraws so the checked state matches the item
            // flags.
            enableCompleteButton();
            mGridAdapter.notifyDataSetChanged();
        }
    };


    private void initView() {
        findViewById(R.id.multi_title_layout).setOnClickListener(this);
        mGridView = (GridView) findViewById(R.id.multi_picture_select_albums);
        mGridAdapter = new GalleryPickerAdapter(this, mImagePathList, mSelectImagePath, mOnSelectListener, mOnClickListener, mMode);
        mGridView.setAdapter(mGridAdapter);
        mCompleteBtn = (TextView) findViewById(R.id.picture_selector_save);
        mCompleteBtn.setOnClickListener(this);
        mPreView = (TextView) findViewById(R.id.multi_look);
        mPreView.setOnClickListener(this);
        if (mMode == MODE_SINGLE) {
            mCompleteBtn.setVisibility(View.GONE);
            mPreView.setVisibility(View.GONE);
        }
    }

    private void openCamer() {
        // Only with keepSelect is the camera blocked, and then against mMaxPictureCount itself
        // rather than the remaining capacity.
        if (keepSelect && mSelectImagePath != null && mSelectImagePath.size() >= mMaxPictureCount) {
            ToastUtil.show(MultiPictureMiniSelectorActivity.this,
                    getResources().getString(R.string.multi_picture_selected_full));
            return;
        }
        File f = FileUtils.newImageCacheFile(MultiPictureMiniSelectorActivity.this);
        // Request code 10000 must match the camera branch of onActivityResult, which reads the
        // stored mPictureUri.
        mPictureUri = CameraUtils.openCapture(MultiPictureMiniSelectorActivity.this, f.getAbsolutePath(), 10000);
    }

    private void initData() {
        enableCompleteButton();
        loadImage();
    }

    private void loadImage() {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; a null list posts nothing and the grid stays empty.
                List<MultiItem> list = MultiManager.getInstance().getAlbumPicture(MultiPictureMiniSelectorActivity.this, false, hasCamera);
                if (list != null) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            refresh(list);
                        }
                    });
                }
            }
        });
    }

    private void refresh(List<MultiItem> list) {
        // The list is cleared, the new items are flagged, and only then added, so the adapter
        // never renders items with stale selection flags.
        mImagePathList.clear();
        reset(list);
        mImagePathList.addAll(list);
        mGridAdapter.notifyDataSetChanged();
    }

    /**
     * Sets each item's flag to 1 if its path equals any selected path and to 0 otherwise; with an
     * empty selection every flag is cleared. The cost is items times selected paths.
     */
    private void reset(List<MultiItem> list) {
        if (mSelectImagePath.size() > 0) {
            for (MultiItem item1 : list) {
                item1.setSelect(0);
                for (String path : mSelectImagePath) {
                    if (item1.getImagePath().equals(path)) {
                        item1.setSelect(1);
                    }
                }
            }

        } else {
            for (MultiItem item1 : list) {
                item1.setSelect(0);
            }
        }

        enableCompleteButton();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The preview returns its edited selection under "select"; if that is absent, the
                // current selection stays as it is.
                ArrayList<String> paths = data.getStringArrayListExtra("select");
                if (paths != null) {
                    mSelectImagePath.clear();
                    mSelectImagePath.addAll(paths);
                }
                // When the preview asks to finish, the result is returned directly; otherwise the
                // grid flags are re-synced to the edited selection.
                if (data.getBooleanExtra("isFinish", false)) {
                    complete();
                } else {
                    reset(mImagePathList);
                    mGridAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10000) {
                // Without a stored URI nothing is added and no result is set.
                if (mPictureUri == null) {
                    return;
                }
                if (mSelectImagePath == null) {
                    mSelectImagePath = new ArrayList<String>();
                }

                // Without keepSelect the photo replaces any picked pictures, so the result holds
                // just that one path.
                if (!keepSelect) {
                    mSelectImagePath.clear();
                }

                // The URI path is used as the file path of the captured image.
                mSelectImagePath.add(mPictureUri.getPath());

                complete();

            }
        }
    }

    /**
     * 可用性
     */
    private void enableCompleteButton() {
        int size = mSelectImagePath.size();
        if (size > 0) {
            // With 2 selected, max 9 and 3 held, the strings are formatted with 2 and 6.
            mCompleteBtn.setText(getString(R.string.multi_picture_selected_text,
                    size, mMaxPictureCount - mCurrentCount));
            mPreView.setText(getString(R.string.pre_view_desc,
                    String.valueOf(size)));
            mCompleteBtn.setEnabled(true);
            mPreView.setEnabled(true);
        } else {
            // The empty state shows 0 over mMaxPictureCount, without subtracting mCurrentCount.
            mCompleteBtn.setText("确定(0/" + mMaxPictureCount + ")");
            mPreView.setText(getString(R.string.pre_view));
            mCompleteBtn.setEnabled(false);
            mPreView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.multi_title_layout) {
            // Tapping the title bar scrolls the grid back to the top.
            mGridView.setSelection(0);
        } else if (id == R.id.picture_selector_save) {
            complete();
        } else if (id == R.id.multi_look) {
            if (mSelectImagePath.size() == 0) {
                return;
            }
            ArrayList<MultiItem> items = new ArrayList<>();
            // Only paths that MultiManager can map to an item are previewed, so the preview may
            // list fewer entries than the selection holds.
            for (String name : mSelectImagePath) {
                MultiItem item = MultiManager.getInstance().getImageItem(name);
                if (item != null)
                    items.add(item);
            }
            ShowAlbumImageActivity.startActivity(MultiPictureMiniSelectorActivity.this,items,mSelectImagePath, 0, mMaxPictureCount - mCurrentCount,
                    REQUEST_CODE);
        }
    }

    private void complete() {
        // The button is disabled before finishing so a second tap cannot call complete() again.
        mCompleteBtn.setEnabled(false);
        int size = mSelectImagePath.size();
        Intent intent = new Intent();
        // Two or more paths are copied in selection order, and one path becomes a one-element
        // array. With none, RESULT_OK is still set but RET_KEY is absent, so the caller must
        // handle a missing extra.
        if (size > 1) {
            String[] urls = new String[size];
            for (int i = 0; i < size; i++) {
                urls[i] = mSelectImagePath.get(i);
            }
            intent.putExtra(RET_KEY, urls);
        } else if (size == 1) {
            intent.putExtra(RET_KEY, new String[]{mSelectImagePath.get(0)});
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the menu key is swallowed
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the menu key so the base class never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
