/*
 * Lists every video MultiManager finds, by file name, in a multiple-choice ListView and lets the
 * user check up to max_count of them. The complete button returns their paths in list order. Both
 * public entry points open the same screen with just a request code and a limit, and MultiManager
 * is cleared once the screen is destroyed.
 */
package com.belrebex.qoffice.biz.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.selector.utils.MultiManager;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxCount videos from the phone and returns their paths as the "VideoUrls" string
 * array.
 */
public class MultiVideoSelectorActivity extends AppBaseActivity {

    private static void start(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(activity, MultiVideoSelectorActivity.class);
        intent.putExtra("max_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForDisk(Activity activity, int requestCode, int maxCount) {
        start(activity, requestCode, maxCount);
    }

    public static void startActivityForMail(Activity activity, int requestCode, int maxCount) {
        start(activity, requestCode, maxCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_selector);
        initBack();
        // Defaults to 9 when the caller sent no limit; with 0 or less, no video can stay checked.
        int maxCount = getIntent().getIntExtra("max_count", 9);
        List<MultiItem> videos = MultiManager.getInstance().getAllVideo(this);
        List<String> names = new ArrayList<>();
        for (MultiItem item : videos) {
            names.add(new File(item.getImagePath()).getName());
        }
        ListView listView = findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Runs after ListView has toggled the tapped row, so a count above maxCount means this
            // tap added one too many; the row is unchecked again and a toast names the limit.
            if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                ToastUtil.show(this, getString(R.string.exceed_max_select_all, maxCount));
            }
        });
        findViewById(R.id.complete).setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            // Position i in the list is videos.get(i), so checked positions map straight back to
            // the paths of their MultiItems.
            for (int i = 0; i < videos.size(); i++) {
                if (checked.get(i)) {
                    paths.add(videos.get(i).getImagePath());
                }
            }
            Intent data = new Intent();
            // Sent with RESULT_OK even when nothing is checked; the array is then empty.
            data.putExtra("VideoUrls", paths.toArray(new String[0]));
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MultiManager.getInstance().clear();
    }
}
