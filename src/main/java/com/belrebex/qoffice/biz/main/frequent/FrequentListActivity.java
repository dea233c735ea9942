/*
 * Shows the user's frequent contacts, opens a contact's details on tap, deletes one after a
 * long-press dialog, and opens a picker to add more. The list comes from the frequent contacts
 * manager in onCreate and is shared with FrequentContactsAdapter, which calls back here through
 * MoreAction. A deleted contact leaves the adapter only once the server request completes.
 */
package com.belrebex.qoffice.biz.main.frequent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.main.frequent.adapter.FrequentContactsAdapter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Must implement MoreAction because the adapter casts the Context it is given to that interface.
 */
public class FrequentListActivity extends MBaseActivity implements FrequentContactsAdapter.MoreAction {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.list)
    RecyclerView recyclerList;
    @BindView(R.id.empty_view)
    View emptyView;

    private FrequentContactsAdapter adapter;
    /**
     * Loaded once in onCreate; the add button and the adapter both read this same list.
     */
    private List<FrequentUserVo> dataList;
    /**
     * Held in a field so the dialog's item listener can dismiss it; replaced on each long press.
     */
    private ListDialog dialog;

    public static void startActivity(Context mContext){
        Intent intent = new Intent(mContext, FrequentListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_frequent_list);
        dataList = ServiceManager.getInstance().getFrequentContactsManager().getFrequentList();
        // Binding must come before initView, which uses addBtn, recyclerList and emptyView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        setOnClickListener(addBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each current contact becomes a UserVo carrying only its uid, converted with
                // Long.valueOf, and the picker receives these as its final argument.
                ArrayList<UserVo> userVos = new ArrayList<>();
                if(dataList.size()>0){
                    for(FrequentUserVo user:dataList){
                        UserVo vo = new UserVo();
                        vo.uid = Long.valueOf(user.uid);
                        userVos.add(vo);
                    }
                }
                SelectPersonActivity.startCommonActivity(FrequentListActivity.this
                        , 4, 1
                        , 50, 1
                        , 19, userVos);
            }
        });

        // Given emptyView so it can show or hide it each time it counts its items.
        adapter = new FrequentContactsAdapter(this,dataList,emptyView);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }

    /**
     * The back view's debounced listener forwards here; any other id is ignored.
     */
    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.back) {
          finish();
        }
    }

    @Override
    public void onItemClick(FrequentUserVo userVo) {
        PersonDetailActivity.startActivity(FrequentListActivity.this, userVo.name, userVo.uid, "",null);
    }

    @Override
    public void onItemLongclick(FrequentUserVo userVo) {
        // Built anew on each long press from the long_click_delete array; only position 0 deletes,
        // and other positions do nothing here.
        dialog = new ListDialog(this, getResources().getStringArray(R.array.long_click_delete), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    // The delete request starts first and the dialog closes without waiting for
                    // its result.
                    deleteFrequent(userVo);
                    dialog.dismiss();
                }
            }
        });

        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    private void deleteFrequent(FrequentUserVo userVo){
        // The subscription joins mCompositeSubscription; on error the list stays as it was.
        mCompositeSubscription.add(ServiceManager.getInstance().getFrequentContactsManager().delFrequentContacts(userVo.uid).compose(TransformUtils.<Void>completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                adapter.delUser(userVo);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * The null check covers an event that arrives before initView has created the adapter.
     */
    public void onEventMainThread(EventFrequentRefresh e) {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
