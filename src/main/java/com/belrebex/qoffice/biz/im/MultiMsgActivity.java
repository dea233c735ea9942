/*
 * Shows a list of messages in a swipe-back screen titled by the string passed to startActivity.
 * startActivity puts the title in the intent but parks the list in a static field. onCreate builds
 * a MultiMsgAdapter over whatever that field holds. onSaveInstanceState turns the list into a
 * string so that a recreated activity can rebuild it through MultiMessageVo.getList.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.MultiMsgAdapter;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;

import java.util.List;

public class MultiMsgActivity extends SwipeBackActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView mTitleView;

    MultiMsgAdapter mAdapter;

    /**
     * Shared by every instance and written by startActivity just before the activity starts, so
     * only the last list passed in is shown.
     */
    private static List<MessageVo> mMessageList;

    public static void startActivity(Context context, String cid, List<MessageVo> notify) {
        Intent i = new Intent(context, MultiMsgActivity.class);
        i.putExtra("title", cid);
        mMessageList = notify;
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mMessageList is set by startActivity; after the process was recreated it comes back from
        // the saved state.
        if (savedInstanceState != null) {
            mMessageList = MultiMessageVo.getList(savedInstanceState.getString("list"));
        }
        // Runs after the restore step above, so the adapter gets the restored list when there is
        // saved state and the static one otherwise.
        mAdapter = new MultiMsgAdapter(this, mMessageList);
        recyclerView.setAdapter(mAdapter);
        mTitleView.setText(getIntent().getStringExtra("title"));


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "list" key that onCreate reads back; the false flag goes to
        // getExtraData unchanged.
        outState.putString("list", MultiMessageVo.getExtraData(mMessageList, false));
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.multi_msg_detail;
    }


}
