/*
 * Shows the second-level page of one work-bar line, chosen by the int that startActivity stores
 * under the "id" extra. initData finds the matching line in the work-bar list cached in
 * AccountManager and titles the page with the line's name. It then builds the line's views
 * asynchronously through ContactsTabUtils and records the distinct org ids of the line's tree in
 * the inherited orgIds list.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作吧二级页
 */
public class WorkBarOrgStructSecondActivity extends BaseOrgStructActivity{

    public static void startActivity(Context context, int posi) {
        Intent intent = new Intent(context, WorkBarOrgStructSecondActivity.class);
        intent.putExtra("id",posi);
        context.startActivity(intent);
    }



    /*********************************activity生命周期相关***************************************/


    @Override
    public void initData() {
        ArrayList<BaasOrgLineRspDto> workBarList = AccountManager.getInstance().getWorkBarList();
        if (CollectionsUtil.isNotEmpty(workBarList)){
            for (BaasOrgLineRspDto dto:
                    workBarList) {
                // Lines are matched by getId() against the inherited orgStructId rather than by
                // their position in the list. Each match is titled, built and recorded.
                if(dto.getId() == orgStructId){
                    tvTitle.setText(dto.getLineName());
                    buildOrgView(dto);
                    setOrgIds(dto);
                 }
            }
        }
    }


    /**
     * The line is passed with code 7; when the views arrive, they replace the layout's current
     * children.
     */
    private void buildOrgView(BaasOrgLineRspDto orgLineDto) {
        Disposable disposable1 = ContactsTabUtils.buildContactsTwoItemView(this, orgLineDto, 7)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        if(lyActivityBaseOrgstruct != null){
                            lyActivityBaseOrgstruct.removeAllViews();
                            for (View view:
                                    views) {
                                lyActivityBaseOrgstruct.addView(view);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged with its cause and reported by a short toast; the
                        // layout keeps what it already showed.
                        Log.e("WorkBarOrgStructSecond", "buildContactsTwoItemView failed", e);
                        Toast.makeText(WorkBarOrgStructSecondActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeSubscription.add(disposable1);
    }

    private void setOrgIds(BaasOrgLineRspDto orgLineDto) {
        // Cleared first, so a line without a tree list leaves orgIds empty.
        orgIds.clear();
        if (CollectionsUtil.isNotEmpty(orgLineDto.getTreeVoList())){
            for (BaasOrgTreeVo treeVo:
                    orgLineDto.getTreeVoList()) {
                // The contains check keeps orgIds free of duplicates in first-seen order. Example:
                // tree org ids 5, 5, 7 give [5, 7].
                if(!orgIds.contains(treeVo.getOrgId())){
                    orgIds.add(treeVo.getOrgId());
                }
            }
        }
    }
}
