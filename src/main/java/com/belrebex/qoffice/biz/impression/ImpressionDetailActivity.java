/*
 * Lists the colleagues who gave one label in one org. start packs orgId and label into the Intent,
 * and onCreate reads them back. onCreate then binds an adapter to mUsers and asks LabelManager for
 * the users. On success the list contents are replaced and the adapter refreshed; on failure
 * ErrorCodeUtil turns the error into a message for showError.
 */
package com.belrebex.qoffice.biz.impression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.impression.adapter.ImpressionDetailAdapter;
import com.belrebex.qoffice.biz.impression.data.impl.LabelManager;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The colleagues who gave one impression label, with when they gave it.
 */
public class ImpressionDetailActivity extends SwipeBackActivity {

    /**
     * Final and shared with the adapter. New results are therefore copied into this same list
     * instead of replacing the reference.
     */
    private final List<LabelUserVo> mUsers = new ArrayList<>();

    public static void start(Context context, long orgId, String label) {
        Intent intent = new Intent(context, ImpressionDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("label", label);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression_detail);
        initBack();
        // A missing orgId extra reads as 0, and a missing label as null.
        long orgId = getIntent().getLongExtra("orgId", 0);
        String label = getIntent().getStringExtra("label");
        RecyclerView listView = findViewById(R.id.listview);
        ImpressionDetailAdapter adapter = new ImpressionDetailAdapter(this, orgId, label, mUsers);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Adding the subscription to mCompositeSubscription ties the request to that container
        // instead of leaving it free-standing.
        mCompositeSubscription.add(LabelManager.getInstance().getLabelUsers(orgId, label)
                .compose(TransformUtils.<List<LabelUserVo>>schedule())
                .subscribe(users -> {
                    // clear and then addAll keep the adapter's list reference valid.
                    // notifyDataSetChanged then redraws every row from the new contents.
                    mUsers.clear();
                    mUsers.addAll(users);
                    adapter.notifyDataSetChanged();
                }, t -> ErrorCodeUtil.handleCommon(t, (errorCode, errorMsg) -> showError(errorMsg))));
    }
}
