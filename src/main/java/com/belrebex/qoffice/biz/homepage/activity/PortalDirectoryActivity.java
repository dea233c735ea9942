/*
 * Lists the items inside one folder of a portal directory element. startActivity puts the element
 * and the folder into the intent. onCreate reads the folder back and titles the page with the
 * folder's name. getPortalContent narrows the base class's paged request to that folder's
 * children. A tapped row of type 0 opens another instance of this page one level deeper, passing
 * the same element, so nesting goes as deep as the data does. Any other row hands its action to
 * CommonRedirectActivity.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDirectoryAdapter;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

/**
 * The content of one folder of a directory element: a folder (type 0) opens another such page,
 * any other item follows its action.
 */
public class PortalDirectoryActivity extends BasePortalListActivity {

    /**
     * The folder being shown. When the intent carries none it is null: the request then goes out
     * without a parentId, and the title from getTitleId stays.
     */
    private ItemDTOVo mDirectory;

    public static void startActivity(Context context, ItemDTOVo directory, AppPortalElementVo element) {
        Intent intent = new Intent(context, PortalDirectoryActivity.class);
        IntentWrapper.putExtra(intent, "portal_module_entity", element);
        IntentWrapper.putExtra(intent, "portal_directory", directory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set for anything the base class runs
        // while it creates the page.
        mDirectory = (ItemDTOVo) IntentWrapper.getExtra(getIntent(), "portal_directory");
        super.onCreate(savedInstanceState);
        // The folder name replaces the title only when a folder was passed and the page was not
        // closed during super.onCreate.
        if (mDirectory != null && !isFinishing()) {
            titleTv.setText(mDirectory.getName());
        }
    }

    @Override
    protected void getPortalContent(AppPortalElementVo portalElementVo) {
        AppRequest request = pagedRequest(portalElementVo);
        if (mDirectory != null) {
            // The server sees the parent as a string, e.g. item id 42 becomes "42"; the paging
            // values come from pagedRequest unchanged.
            request.getOtherParams().put("parentId", String.valueOf(mDirectory.getItemId()));
        }
        getPresenter().getPortalContent(request);
    }

    @Override
    protected int getTitleId() {
        return R.string.portal_more;
    }

    @Override
    protected CommonAdapter getAdapter() {
        PortalDirectoryAdapter adapter = new PortalDirectoryAdapter(this, R.layout.layout_portal_directory_item, mContentList);
        // Rows are typed only by the cast below, so mContentList must hold ItemDTOVo entries.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ItemDTOVo item = (ItemDTOVo) o;
                if (item.getType() == 0) {
                    startActivity(PortalDirectoryActivity.this, item, mPortalComponent);
                } else {
                    CommonRedirectActivity.startActivity(PortalDirectoryActivity.this, item.getAction());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Returning false leaves long presses unhandled, so they fall through to any
                // default behaviour.
                return false;
            }
        });
        return adapter;
    }
}
