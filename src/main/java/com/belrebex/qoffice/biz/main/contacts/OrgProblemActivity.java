/*
 * Builds the screen from two intent extras. The organisation name fills the explanation text, and
 * the id drives one request for the organisation's admins through the contact manager, scheduled
 * by TransformUtils. Each admin returned gets its own row with a chat button and a call button for
 * that user, added under the admin container in list order. On an error the stack trace is
 * printed, a toast is shown and the admin area stays empty.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Tells the user that an organisation's (not a team's) data is wrong, and lists the organisation's admins
 * to mend it, each with a message or a call.
 */
public class OrgProblemActivity extends SwipeBackActivity {

    /**
     * Both extras are needed: a missing orgId is read as 0, and a missing name is formatted into
     * the text as "null".
     */
    public static void start(Context context, long orgId, String orgName) {
        Intent intent = new Intent(context, OrgProblemActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_problem);
        initBack();
        TextView content = findViewById(R.id.org_problem_content);
        content.setText(getString(R.string.connect_org_error, getIntent().getStringExtra("orgName")));
        LinearLayout admins = findViewById(R.id.org_problem_admins);
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager()
                .getOrgAdminsByOrgId(getIntent().getLongExtra("orgId", 0), 10)
                .compose(TransformUtils.schedule())
                .subscribe(users -> {
                    for (UserVo user : users) {
                        // Inflated against admins only for layout params, not attached; addView
                        // below attaches it in list order.
                        View row = getLayoutInflater().inflate(R.layout.item_org_problem_admin, admins, false);
                        ((TextView) row.findViewById(R.id.org_problem_admin_name)).setText(user.name);
                        // Opens a chat keyed by the admin's uid as text, passing 1 as the last
                        // argument.
                        row.findViewById(R.id.org_problem_admin_chat).setOnClickListener(v ->
                                ChatDetailActivity.startActivity(this, String.valueOf(user.uid), user.name, 1));
                        // Dials the admin's mobile number and also passes the name and the uid as
                        // text.
                        row.findViewById(R.id.org_problem_admin_call).setOnClickListener(v ->
                                AppCommonUtils.doAPhoneCall(this, user.mobile, user.name, String.valueOf(user.uid)));
                        admins.addView(row);
                    }
                }, e -> {
                    // Nothing is retried; the toast asks the user to try again later.
                    e.printStackTrace();
                    Toast.makeText(this, "管理员加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }));
    }
}
