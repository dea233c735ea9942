/*
 * Opens a BasePortalListActivity for one portal element of tasks, passed in the intent under
 * "portal_module_entity", and supplies its title and an adapter that draws mContentList with the
 * task row layout.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalTaskAdapter;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.uban.R;

/**
 * The full, paged list of one portal element of tasks.
 */
public class PortalTaskActivity extends BasePortalListActivity {

    public static void startActivity(Context context, AppPortalElementVo element) {
        Intent intent = new Intent(context, PortalTaskActivity.class);
        IntentWrapper.putExtra(intent, "portal_module_entity", element);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleId() {
        // The title is the shared "more" string, not the element's own name.
        return R.string.portal_more;
    }

    @Override
    protected CommonAdapter getAdapter() {
        // A new adapter is built on each call, always with the task item layout.
        return new PortalTaskAdapter(this, R.layout.layout_portal_task_item, mContentList);
    }
}
