/*
 * Lists the album pictures from MultiManager by file name in a multiple-choice ListView and
 * returns the checked ones when the complete button is tapped. List position i stands for
 * pictures.get(i), and both preselection and the result rely on that mapping. The click listener
 * holds the number of checks to the remaining limit. MultiManager is cleared when the screen is
 * destroyed.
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
 * Picks pictures from the phone and returns them as the "bitmapUrls" list of MultiItem, with
 * "isOrigin" telling whether the originals are to be sent. Pictures passed in start out picked;
 * currentCount already chosen elsewhere count toward maxCount.
 */
public class MultiSelectorActivity extends AppBaseActivity {

    /**
     * Sends no "current_count", so the whole max_count is available, and preselects the given
     * items.
     */
    public static void startActivity(Activity activity, int requestCode, int maxCount, ArrayList<MultiItem> selected) {
        Intent intent = new Intent(activity, MultiSelectorActivity.class);
        intent.putExtra("max_count", maxCount);
        intent.putParcelableArrayListExtra("selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no preselected items; isOrigin is handed back unchanged in the result.
     */
    public static void startActivityFromWorkCircle(Activity activity, int currentCount, int maxCount, boolean isOrigin, int requestCode) {
        Intent intent = new Intent(activity, MultiSelectorActivity.class);
        intent.putExtra("current_count", currentCount);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("isOrigin", isOrigin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_selector);
        initBack();
        // Slots left: with max_count 9 and current_count 3 the user may check 6; with a limit of 0
        // or less, each new check is undone at once.
        int limit = getIntent().getIntExtra("max_count", 9) - getIntent().getIntExtra("current_count", 0);
        boolean isOrigin = getIntent().getBooleanExtra("isOrigin", false);
        List<MultiItem> selected = getIntent().getParcelableArrayListExtra("selected");
        List<MultiItem> pictures = MultiManager.getInstance().getAlbumPicture(this, false, false);
        List<String> names = new ArrayList<>();
        for (MultiItem item : pictures) {
            names.add(new File(item.getImagePath()).getName());
        }
        ListView listView = findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        if (selected != null) {
            for (int i = 0; i < pictures.size(); i++) {
                // Matches by MultiItem.equals; passed-in items that are not in the album list
                // cannot be checked and so never reach the result.
                listView.setItemChecked(i, selected.contains(pictures.get(i)));
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // ListView has already toggled the tapped row when this runs, so a count above the
            // limit means this tap added one too many, and it is undone. An uncheck lowers the
            // count and never trips this.
            if (listView.getCheckedItemCount() > limit) {
                listView.setItemChecked(position, false);
                ToastUtil.show(this, getString(R.string.exceed_max_select_all, limit));
            }
        });
        findViewById(R.id.complete).setOnClickListener(v -> {
            ArrayList<MultiItem> result = new ArrayList<>();
            // Walks positions in list order, so the result follows album order rather than tap
            // order.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < pictures.size(); i++) {
                if (checked.get(i)) {
                    result.add(pictures.get(i));
                }
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("bitmapUrls", result);
            data.putExtra("isOrigin", isOrigin);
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
