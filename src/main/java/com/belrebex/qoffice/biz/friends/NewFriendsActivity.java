/*
 * Lists friend requests and lets the user accept pending ones. onCreate builds the list with an
 * empty adapter, clears the friend manager's request count and then calls load. load asks the
 * friend manager for the requests and hands them to the adapter, toggling the empty view.
 * Accepting a request with state UNACCEPT calls the manager and, once that succeeds, runs load
 * again, so the list always shows the manager's state rather than a local edit.
 */
package com.belrebex.qoffice.biz.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.BaseConstants;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.friends.adapter.FriendsReqListAdapter;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests received, newest state from the friend manager.
 */
public class NewFriendsActivity extends SwipeBackActivity {

    /**
     * Created once in onCreate; both load and the accept callback write into it.
     */
    private FriendsReqListAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        initBack();
        RecyclerView listView = findViewById(R.id.listview);
        View emptyView = findViewById(R.id.emptyview);
        // Starts with an empty list so the screen draws before the first query answers; the
        // adapter also gets the empty view.
        mAdapter = new FriendsReqListAdapter(this, new ArrayList<FriendVo>(), emptyView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(mAdapter);
        // Cleared as soon as the screen opens, before any request list has arrived.
        ServiceManager.getInstance().getFriendManager().clearReqFriendSize();
        mAdapter.setMoreAction(new FriendsReqListAdapter.MoreAction() {
            @Override
            public void onBtnStatusClick(FriendVo vo) {
                // Only requests still in the UNACCEPT state react to the status button; taps in
                // any other state do nothing.
                if (BaseConstants.UNACCEPT.equals(vo.getState())) {
                    // The request is converted to a SimpleUser before it is accepted;
                    // DefaultCallback is given this activity.
                    ServiceManager.getInstance().getFriendManager().acceptFriend(new SimpleUser().transfer(vo),
                            new DefaultCallback<Void>(NewFriendsActivity.this) {
                                @Override
                                protected void onDataSuccess(Void data) {
                                    // Reloads the whole list instead of changing the item, so the
                                    // accepted state comes back from the manager.
                                    load(emptyView);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(int position, FriendVo vo) {
            }
        });
        // First fetch; the same method also serves the reload after an accept.
        load(emptyView);
    }

    private void load(View emptyView) {
        ServiceManager.getInstance().getFriendManager().queryNewFriends(new ApiCallback<List<FriendVo>>() {
            @Override
            public void onDataReceived(List<FriendVo> data) {
                // Null or empty data is passed to the adapter as well; the next line then shows
                // the empty view.
                mAdapter.setData(data);
                emptyView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // On failure only the empty view is shown; whatever the adapter already holds
                // stays as it was.
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(Object msgType, int percent) {
            }
        });
    }
}
