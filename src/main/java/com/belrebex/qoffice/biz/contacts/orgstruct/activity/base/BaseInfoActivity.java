/*
 * Base screen for read-only info pages. onCreate applies the push theme, inflates the layout,
 * reads rootId, orgId and deptId from the intent, finds the title and container, then calls
 * initData, which subclasses override to fill the container. buildItem and buildEmptyItem make the
 * title/value rows and 10dp spacers for that, and ClickCallIconListener turns a tap into a phone
 * call plus a click event.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

public class BaseInfoActivity extends SwipeBackActivity {

    public static final String ROOTID = "rootId";
    public static final String ORGID = "orgId";
    public static final String DEPTID = "deptId";

    protected long rootId, orgId, deptId;
    protected LinearLayout lyActivityBaseInfo;
    protected TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在super.onCreate方法之前调用
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        // initData runs after the ids are read and the views are found, so overrides can use both.
        init();
    }

    private void init() {
        initParams();
        initView();
        initData();
    }

    private void initParams() {
        // Each id is 0 when its extra is absent.
        rootId = getIntent().getLongExtra(BaseInfoActivity.ROOTID, 0);
        orgId = getIntent().getLongExtra(BaseInfoActivity.ORGID, 0);
        deptId = getIntent().getLongExtra(BaseInfoActivity.DEPTID, 0);
    }


    private void initView() {
        initBack();
        tvTitle = (TextView) findViewById(R.id.title);
        lyActivityBaseInfo = (LinearLayout) findViewById(R.id.ly_activity_base_info);
    }

    protected void initData(){
    }

    /**
     * lineIsGone goes straight to the divider's setVisibility, so pass View.VISIBLE, INVISIBLE or
     * GONE. The row is inflated against the container only for layout params and is not attached,
     * so callers must add it themselves.
     */
    protected View buildItem(String title, final String valueStr, int lineIsGone) {
        View itemView = getLayoutInflater().inflate(R.layout.person_info_item, lyActivityBaseInfo, false);
        TextView titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        titleTv.setText(title);
        TextView valueTv = (TextView) itemView.findViewById(R.id.value_tv);
        itemView.findViewById(R.id.line).setVisibility(lineIsGone);
        valueTv.setText(valueStr);
        itemView.setBackgroundColor(0xffffffff);
        return itemView;
    }

    protected View buildEmptyItem() {
        View emptyView = new View(getBaseContext());
        // Full width, and 10dp converted to pixels for the screen density.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(getBaseContext(), 10)));
        return emptyView;
    }

    public class ClickCallIconListener implements View.OnClickListener {
        private String number, userName;

        public ClickCallIconListener(String number, String userName) {
            this.number = number;
            this.userName = userName;
        }

        @Override
        public void onClick(View v) {
            // The event is recorded after the call helper returns, once per tap.
            PersonDetailUtils.doPhoneCall(BaseInfoActivity.this, "", number, userName, null);
            DataClick.onEvent(EventConstant.contacts_person_detail_infolist_call_click);
        }
    }
}
