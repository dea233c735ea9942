/*
 * Lists the organisations a person belongs to and lets the user pick one. The row whose id equals
 * the org id passed in is marked with a check icon and the brand color. The caller supplies the
 * current id and a serializable list of PersonOrgInfo. startActivity opens the page for a result
 * under SELECT_ORG. Tapping any row returns that row's org id under "select_org_id" with RESULT_OK
 * and closes the page.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonSelectOrgActivity extends MBaseActivity {

    /**
     * The request code the caller checks in onActivityResult for the chosen org.
     */
    public static final int SELECT_ORG = 1002;

    @BindView(R.id.select_list)
    RecyclerView selectList;

    private long orgId;

    private ArrayList<PersonOrgInfo> personOrgInfos;

    private MAdapter adapter;

    /**
     * Despite its name, this starts the page for a result, always under SELECT_ORG.
     */
    public static void startActivity(Activity activity, long orgId, ArrayList<PersonOrgInfo> personOrgInfos) {
        Intent intent = new Intent(activity, PersonSelectOrgActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("PersonOrgInfo", personOrgInfos);
        activity.startActivityForResult(intent, SELECT_ORG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, ahead of any layout inflation.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.person_select_org);
        ButterKnife.bind(this);
        initBack();
        // A missing id falls back to 0, which marks no row unless some org has id 0.
        orgId = getIntent().getLongExtra("orgId", 0);
        // The list travels as a Serializable extra and is cast back to ArrayList, so the caller
        // must put in that list type.
        personOrgInfos = (ArrayList<PersonOrgInfo>) getIntent().getSerializableExtra("PersonOrgInfo");
        adapter = new MAdapter(this, orgId, personOrgInfos);
        selectList.setLayoutManager(new LinearLayoutManager(this));
        selectList.setAdapter(adapter);
    }

    /**
     * Row adapter whose selectOrgId is fixed at construction. The selection never changes on
     * screen, because a tap finishes the activity.
     */
    class MAdapter extends CommonAdapter<PersonOrgInfo> {

        private long selectOrgId;

        public MAdapter(Context context, long selectOrgId, List<PersonOrgInfo> mDatas) {
            super(context, com.belrebex.uban.R.layout.select_org_item, mDatas);
            this.selectOrgId = selectOrgId;
        }

        /**
         * Left empty; all binding happens in the overload that also receives the position.
         */
        @Override
        protected void convert(ViewHolder holder, PersonOrgInfo personOrgInfo) {

        }

        @Override
        public void convert(ViewHolder holder, final PersonOrgInfo personOrgInfo, int position) {
            View moreIcon = holder.getView(R.id.more_icon);
            moreIcon.setVisibility(View.GONE);
            View line = holder.getView(R.id.line);
            // The last row hides its separator. INVISIBLE keeps the space, so every row keeps the
            // same height.
            if (position == mDatas.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            FontIcon selectIv = holder.getView(R.id.select_iv);
            TextView nameTv = holder.getView(R.id.name);
            if (personOrgInfo.getOrgId() == selectOrgId) {
                selectIv.setVisibility(View.VISIBLE);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
            } else {
                // Unselected rows hide the check icon but keep its space, so names stay aligned.
                selectIv.setVisibility(View.INVISIBLE);
                nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            }
            nameTv.setText(personOrgInfo.getOrgName());
            // The listener captures this row's item, so the result carries the tapped org's id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("select_org_id", personOrgInfo.getOrgId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
