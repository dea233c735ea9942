/*
 * Shows a team's department names as a single-choice list and returns the one the user taps.
 * startActivity passes the team id and the current department. onCreate loads the team with
 * WbUtils.getTeamInfo and pre-checks the current department when it is in the list. A tap sets
 * RESULT_OK with the chosen name and closes the screen.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 从团队的部门里选一个, 部门名放在 "data" 里返回
 */
public class SelectDepartmentActivity extends SwipeBackActivity {

    /**
     * The request code the caller receives in onActivityResult. startActivity always uses this
     * value.
     */
    public static final int requestCode = 1001;

    @BindView(R.id.list_view)
    ListView listView;

    public static void startActivity(Activity activity, long teamId, String department) {
        Intent intent = new Intent(activity, SelectDepartmentActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("department", department);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_team_select_department;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(com.belrebex.hwm.R.id.title)).setText(R.string.select_department);
        // A missing teamId extra becomes 0 and is looked up like any other id.
        TeamMemberDetailVo team = WbUtils.getTeamInfo(getIntent().getLongExtra("teamId", 0));
        // A missing team or a missing name list gives an empty list, so the screen shows no rows
        // instead of failing.
        ArrayList<String> departments = team == null || team.getDepartmentNames() == null ? new ArrayList<>() : team.getDepartmentNames();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, departments));
        // indexOf returns -1 for a null or unknown department, which leaves no row checked. For
        // example, with names [A, B] and department B, row 1 is checked.
        int checked = departments.indexOf(getIntent().getStringExtra("department"));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // The name goes back under "data". Tapping the row that is already checked still
            // returns it and closes the screen.
            data.putExtra("data", departments.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
