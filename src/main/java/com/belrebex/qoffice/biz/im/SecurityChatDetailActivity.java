/*
 * Opens a swipe-back screen with a back control and a ListView bound from the layout, using the
 * same layout as the security list screen.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.hwm.R;

public class SecurityChatDetailActivity extends SwipeBackActivity {

    @BindView(R.id.listview)
    ListView mListView;

    /**
     * Passes no extras, so the screen takes no input.
     */
    public static void startActivity(Context context) {
        Intent i = new Intent(context, SecurityChatDetailActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initBack();
    }

    @Override
    public int provideLayout() {
        // The base class gives no layout (-1): this screen shows the security list's back and list.
        return com.belrebex.uban.R.layout.activity_security_list;
    }
}
