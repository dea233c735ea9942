/*
 * Shows the phone entries of one public service category and dials the tapped entry. startActivity
 * packs the title and entry list into the intent under "name" and "data". initView reads them back
 * under the same keys to fill the title and the list. The search icon opens SearchActivity.
 */
package com.belrebex.qoffice.biz.contacts.publicservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.adapter.SubServiceAdapter;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.search.SearchActivity;

import java.io.Serializable;
import java.util.List;

public class SubServiceActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private View imgSearch;
    private SubServiceAdapter adapter;
    private List<ServiceVO> data;
    private String name;

    public static void startActivity(Context context, String title, List<ServiceVO> data) {
        Intent intent = new Intent(context, SubServiceActivity.class);
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the theme is in place when the
        // window is created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_service_phone);
        initBack();
        initView();
    }

    private void initView() {
        name = getIntent().getStringExtra("name");
        data = (List<ServiceVO>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText(name);
        listView = (ListView) findViewById(R.id.service_phone_list);
        adapter = new SubServiceAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        imgSearch = findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceVO serviceVO = (ServiceVO) adapter.getItem(position);
        // Dials the entry's phone number, passing the sub-service name alongside it.
        AppCommonUtils.doAPhoneCall(this, serviceVO.phone, serviceVO.subService, "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_search) {
            SearchActivity.startActivity(this, 4, "");
        }
        // Every click, including the search icon, is also forwarded to the superclass handler.
        super.onClick(v);
    }
}
