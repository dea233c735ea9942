/*
 * Opens a screen that shows one FragmentBookList for a caller-chosen type. start passes that type
 * in the intent under the key "type", and onCreate reads it back and hands it to the fragment.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentBookList;
import com.belrebex.uban.R;

public class HistoryActivity extends SwipeBackActivity {
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_APPROVE = 2;
    private int type;

    public static void start(Context context,int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Without the extra the screen falls back to TYPE_BOOK (1); any other int is passed on
        // unchecked.
        type = getIntent().getIntExtra("type",TYPE_BOOK);

        FragmentBookList fragmentBookList = FragmentBookList.newInstance(type,true);
        // replace swaps out whatever fragment layout_content already holds instead of adding
        // another on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragmentBookList).commit();
    }
}
