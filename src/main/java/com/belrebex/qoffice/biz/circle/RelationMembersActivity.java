/*
 * Shows the users related to a talk within an organization. startActivity packs both ids as
 * extras, and onCreate reads them back. It then shows a progress dialog and requests the users
 * from CircleApiWrapper. On success it builds the adapter from the result; on failure it shows the
 * error message. The dialog is hidden on both paths.
 */
package com.belrebex.qoffice.biz.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.adapter.RelationMembersAdapter;
import com.belrebex.qoffice.biz.circle.data.CircleApiWrapper;
import com.belrebex.uban.R;

public class RelationMembersActivity extends AppBaseActivity {


    public static final String EXTRA_TALK_ID = "talk_id";
    public static final String EXTRA_ORG_ID = "org_id";

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @Override
    public int provideLayout() {
        return R.layout.activity_relation_members;
    }

    public static void startActivity(Context context, long talkId, long orgId) {
        Intent intent = new Intent(context, RelationMembersActivity.class);
        intent.putExtra(EXTRA_TALK_ID, talkId);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        RelationMembersActivity activity = this;

        // Missing extras default to 0, and that value is passed on to the request unchanged.
        long talkId = getIntent().getLongExtra(EXTRA_TALK_ID, 0);
        long orgId = getIntent().getLongExtra(EXTRA_ORG_ID, 0);

        // The layout manager is set now, but the adapter is attached only when the result arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog();
        // The subscription is added to the inherited mCompositeSubscription, so it is kept with
        // the activity's other subscriptions.
        mCompositeSubscription.add(CircleApiWrapper.getInstance().getTalkRelationUsers(orgId, talkId)
                .compose(TransformUtils.taskSchedule())
                .subscribe(
                        list -> {
                            activity.hideProgressDialog();

                            RelationMembersAdapter adapter = new RelationMembersAdapter(list, activity);
                            mRecyclerView.setAdapter(adapter);
                        },
                        e -> {
                            activity.hideProgressDialog();
                            // handleCommon passes an error code and a message to the callback, and
                            // only the message is shown.
                            ErrorCodeUtil.handleCommon(e, (errorCode, msg) -> activity.showError(msg));
                        }
                )
        );

    }


}
