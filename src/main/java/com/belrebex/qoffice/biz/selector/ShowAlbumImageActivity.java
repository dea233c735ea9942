/*
 * Previews one picture from the passed list at full size with a check box. On complete it returns
 * the caller's selection, updated for that picture, together with "isFinish" true. The selection
 * is a list of image paths, and this screen only adds or removes the one shown.
 */
package com.belrebex.qoffice.biz.selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one picked picture large with a check to keep it; returns the kept paths as "select"
 * and "isFinish" when the user is done.
 */
public class ShowAlbumImageActivity extends AppBaseActivity {

    public static void startActivity(Activity activity, ArrayList<MultiItem> list, ArrayList<String> select, int position,
                                     int maxCount, int type, boolean isOrigin, int requestCode) {
        Intent intent = new Intent(activity, ShowAlbumImageActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putStringArrayListExtra("select", select);
        intent.putExtra("position", position);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("type", type);
        intent.putExtra("isOrigin", isOrigin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_album_image);
        initBack();
        ArrayList<MultiItem> list = getIntent().getParcelableArrayListExtra("list");
        ArrayList<String> select = getIntent().getStringArrayListExtra("select");
        int position = getIntent().getIntExtra("position", 0);
        // A null list or a position past its end leaves path null: the box starts unchecked, no
        // image is shown and the selection comes back unchanged.
        String path = list != null && position < list.size() ? list.get(position).getImagePath() : null;
        CheckBox selectCb = findViewById(R.id.check_box);
        selectCb.setChecked(select != null && select.contains(path));
        if (path != null) {
            ((ImageView) findViewById(R.id.img)).setImageURI(Uri.fromFile(new File(path)));
        }
        findViewById(R.id.complete).setOnClickListener(v -> {
            // Builds a new list so the incoming selection is not changed in place.
            ArrayList<String> result = new ArrayList<>(select == null ? new ArrayList<String>() : select);
            if (path != null) {
                // Removing and then re-adding when checked keeps one entry for this path, moved to
                // the end: for [a, b, c] with b shown, checked gives [a, c, b] and unchecked gives
                // [a, c].
                result.remove(path);
                if (selectCb.isChecked()) {
                    result.add(path);
                }
            }
            Intent data = new Intent();
            data.putStringArrayListExtra("select", result);
            data.putExtra("isFinish", true);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
