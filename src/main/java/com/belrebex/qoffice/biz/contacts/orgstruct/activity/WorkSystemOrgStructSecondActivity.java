/*
 * Shows one work-system org line as a screen of contact views. startActivity puts an int under the
 * base class's "id" key. The base onCreate reads that into orgStructId and then calls initData.
 * initData finds the line with that id in the account's cached work-system list, sets the title
 * from it, builds its views asynchronously into the base layout, and collects its org ids for the
 * search button that the base class handles.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class WorkSystemOrgStructSecondActivity extends BaseOrgStructActivity {

    /**
     * The id must equal a line's getId() in AccountManager's work-system list; with no match the
     * screen keeps its empty layout and default title.
     */
    public static void startActivity(Context mContext, int id) {
        Intent intent = new Intent(mContext, WorkSystemOrgStructSecondActivity.class);
        intent.putExtra(WorkSystemOrgStructSecondActivity.id, id);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        ArrayList<BaasOrgLineRspDto> workSystemList = AccountManager.getInstance().getWorkSystemList();
        if(CollectionsUtil.isNotEmpty(workSystemList)){
            for(BaasOrgLineRspDto baasOrgLineRspDto : workSystemList){
                // Every matching entry is applied, and setOrgIds clears first, so the last match
                // decides which org ids search uses.
                if(baasOrgLineRspDto.getId() == orgStructId){
                    tvTitle.setText(baasOrgLineRspDto.getLineName());
                    buildOrgView(baasOrgLineRspDto);
                    setOrgIds(baasOrgLineRspDto);
                }
            }
        }
    }

    private void buildOrgView(BaasOrgLineRspDto baasOrgLineRspDto){
        // 8 is the same contact type id the adapter uses for the branch that opens this screen;
        // the subscription is kept in the inherited mCompositeSubscription rather than dropped.
        mCompositeSubscription.add(ContactsTabUtils.buildContactsTwoItemView(this, baasOrgLineRspDto, 8)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<View>>() {
                    @Override
                    public void onNext(List<View> list) {
                        if (lyActivityBaseOrgstruct != null) {
                            // Clearing first makes each emitted list replace the layout's children
                            // instead of appending to them.
                            lyActivityBaseOrgstruct.removeAllViews();
                            for (View view : list) {
                                lyActivityBaseOrgstruct.addView(view);
                            }
                        }
                    }

                    // Errors are logged; on failure the layout keeps its previous content.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("WorkSystemOrgStruct", "Failed to build work-system org line views", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void setOrgIds(BaasOrgLineRspDto baasOrgLineRspDto){
        // Rebuilt from scratch so ids from an earlier call do not carry into search.
        orgIds.clear();
        if (CollectionsUtil.isNotEmpty(baasOrgLineRspDto.getTreeVoList())) {
            for (BaasOrgTreeVo baasOrgTreeVo : baasOrgLineRspDto.getTreeVoList()) {
                // Keeps first-seen order without repeats, so tree org ids 3, 3, 5 give [3, 5].
                if (!orgIds.contains(baasOrgTreeVo.getOrgId())) {
                    orgIds.add(baasOrgTreeVo.getOrgId());
                }
            }
        }
    }
}
