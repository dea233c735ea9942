/*
 * Shows a titled list of meeting members. A caller passes a title and a member list to
 * startActivity, which packs both into the launching Intent. onCreate reads them back, puts the
 * title in the header, and hands the list to a MeetStatusAdapter inside a vertical RecyclerView.
 * The extra keys written in startActivity must match the ones read in onCreate.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.adapter.MeetStatusAdapter;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.List;

@RouterUri(path = {"/app/recordersListActivity"})
public class RecordersListActivity extends SwipeBackActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;

    // The member list goes through IntentWrapper under the "memberVo" key, so it must be read back
    // with IntentWrapper.getExtra and not with a plain getter.
    public static void startActivity(Context context, String title, List<MemberAble> memberList) {
        Intent intent = new Intent(context, RecordersListActivity.class);
        intent.putExtra("title", title);
        IntentWrapper.putExtra(intent, "memberVo", memberList);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetremind_recorders);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated; recycleView and titleTv stay null until this call.
        ButterKnife.bind(this);
        List<MemberAble> memberVo = (List<MemberAble>) IntentWrapper.getExtra(getIntent(), "memberVo");
        String title= getIntent().getStringExtra("title");
        titleTv.setText(title);
        initBack();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        MeetStatusAdapter meetStatusAdapter = new MeetStatusAdapter(this, memberVo);
        recycleView.setAdapter(meetStatusAdapter);
    }
}
