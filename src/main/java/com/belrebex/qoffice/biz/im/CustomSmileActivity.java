/*
 * Shows the user's custom smiles in a four-column grid backed by two lists held here: mList with
 * every smile and mSelectList with the ones picked in edit mode. Both lists are handed to the
 * adapter, and every change to them is followed by notifyDataSetChanged. Taps on grid cells go to
 * the adapter's listener, and taps on the title and bottom buttons go to onClick. Delete,
 * move-to-front and add each call the emoticon manager asynchronously and update the lists only in
 * the success callback. Picked pictures come back through onActivityResult.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.im.adapter.CustomSmileEditAdapter;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom smiles in a grid; its last cell adds pictures picked as smiles; in edit mode chosen ones can be
 * deleted or moved to the front.
 */
public class CustomSmileActivity extends SwipeBackActivity {

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int CODE_PICTURE = 101;

    private RecyclerView mRecyclerView;
    private TextView mEditView;
    private View mBottomLayout;
    private CustomSmileEditAdapter mAdapter;
    private List<CustomSmileEntity> mList = new ArrayList<>();
    private List<CustomSmileEntity> mSelectList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CustomSmileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_smile);
        initBack();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mEditView = (TextView) findViewById(R.id.tv_right);
        mBottomLayout = findViewById(R.id.bottom_layout);
        // The title's right text and both bottom buttons share onClick, which tells them apart by
        // view id.
        findViewById(R.id.move_front).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        mEditView.setOnClickListener(this);

        mList.addAll(ServiceManager.getInstance().getEmotIconSrvClientManager().getList());
        mAdapter = new CustomSmileEditAdapter(this, mList, mSelectList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the cell position, and position mList.size() is the extra add cell
                // after the last smile. For example, with 3 smiles, positions 0 to 2 are smiles
                // and 3 is the add cell.
                int position = (Integer) v.getTag();
                if (!mAdapter.isEditMode() && position == mList.size()) {
                    // Opens the multi-picture selector, and its result arrives in onActivityResult
                    // under CODE_PICTURE.
                    MultiPictureSelectorActivity.startActivity(CustomSmileActivity.this, 0, CODE_PICTURE, 9);
                    return;
                }
                // Outside edit mode, smile cells do nothing. In edit mode, the add cell is
                // ignored, so only real smiles can be selected.
                if (!mAdapter.isEditMode() || position >= mList.size()) {
                    return;
                }
                CustomSmileEntity entity = mList.get(position);
                // Tapping a smile toggles it: the first tap selects it and a second tap unselects
                // it.
                if (mSelectList.contains(entity)) {
                    mSelectList.remove(entity);
                } else {
                    mSelectList.add(entity);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        // The bottom bar holding delete and move-to-front stays hidden until edit mode is entered.
        mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_right) {
            boolean edit = !mAdapter.isEditMode();
            // The selection is cleared both when entering and when leaving edit mode, so each edit
            // session starts empty and leaving it discards the picks.
            mSelectList.clear();
            mAdapter.setMode(edit ? CustomSmileEditAdapter.MODE_EDIT : 0);
            mEditView.setText(edit ? R.string.complete : R.string.edit);
            mBottomLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        } else if (id == R.id.tv_delete) {
            if (mSelectList.isEmpty()) {
                return;
            }
            ArrayList<Long> ids = new ArrayList<>();
            // The callback removes this snapshot rather than mSelectList, because the selection
            // can change, for example by toggling edit mode, before the server answers.
            final List<CustomSmileEntity> deleted = new ArrayList<>(mSelectList);
            for (CustomSmileEntity entity : mSelectList) {
                ids.add(entity.getIconId());
            }
            ServiceManager.getInstance().getEmotIconSrvClientManager().delEmotIcon(ids, new ApiCallback<Void>() {
                @Override
                public void onDataReceived(Void obj) {
                    // Deleted smiles are removed locally instead of reloading the list from the
                    // manager.
                    mList.removeAll(deleted);
                    mSelectList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onProgress(Object obj, int progress) {
                }

                @Override
                public void onException(int errorCode, String msg) {
                    // On failure the grid and the selection stay unchanged, so the user can try
                    // again.
                    ToastUtil.show(CustomSmileActivity.this, msg);
                }
            });
        } else if (id == R.id.move_front) {
            if (mSelectList.isEmpty()) {
                return;
            }
            // The success path reloads mList from the manager instead of reordering it locally.
            ServiceManager.getInstance().getEmotIconSrvClientManager().move2Front(new ArrayList<>(mSelectList), new ApiCallback<Void>() {
                @Override
                public void onDataReceived(Void obj) {
                    mList.clear();
                    mList.addAll(ServiceManager.getInstance().getEmotIconSrvClientManager().getList());
                    mSelectList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onProgress(Object obj, int progress) {
                }

                @Override
                public void onException(int errorCode, String msg) {
                    ToastUtil.show(CustomSmileActivity.this, msg);
                }
            });
        }
    }

    /** Each picture picked added as a smile, shown once the server has it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // paths stays null unless the result is OK, carries CODE_PICTURE and has data, and the
        // loop condition then skips every step.
        String[] paths = resultCode == RESULT_OK && requestCode == CODE_PICTURE && data != null ? data.getStringArrayExtra("bitmapUrls") : null;
        for (int i = 0; paths != null && i < paths.length; i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and does
            // not load the pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths[i], options);
            PictureVo picture = new PictureVo();
            picture.setPath(paths[i]);
            picture.setWidth(options.outWidth);
            picture.setHeight(options.outHeight);
            // The suffix check is case-sensitive, so "a.gif" is flagged as a GIF but "a.GIF" is
            // not.
            picture.setIsGif(paths[i].endsWith("gif"));
            // Each picture is added by its own call, and each success reloads the whole list, so
            // picking three pictures reloads it three times.
            ServiceManager.getInstance().getEmotIconSrvClientManager().addEmotIcon(picture, new ApiCallback<CustomSmileEntity>() {
                @Override
                public void onDataReceived(CustomSmileEntity smile) {
                    mList.clear();
                    mList.addAll(ServiceManager.getInstance().getEmotIconSrvClientManager().getList());
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onProgress(Object obj, int progress) {
                }

                @Override
                public void onException(int errorCode, String msg) {
                    ToastUtil.show(CustomSmileActivity.this, msg);
                }
            });
        }
    }
}
