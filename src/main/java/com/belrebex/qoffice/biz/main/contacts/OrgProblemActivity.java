package com.belrebex.qoffice.biz.main.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

/**
 * Tells the user that an organisation (not a team) could not be connected.
 */
public class OrgProblemActivity extends SwipeBackActivity {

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
    }
}
