/*
 * Shows the second-level page for one system label group, chosen by the label code that
 * startActivity stores under the "code" extra. initData looks the group up by that code in the
 * label groups cached in AccountManager and titles the page with the group's name. It then builds
 * the group's rows asynchronously through ContactsTabUtils. When the views arrive, they replace
 * the children of lyActivityBaseOrgstruct.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.baaslabel.LabelGroupDto;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统标签二级页
 */
public class SystemLabelOrgStructActivity extends BaseOrgStructActivity{

    public static void startActivity(Context context, String labelCode) {
        Intent intent = new Intent(context, SystemLabelOrgStructActivity.class);
        intent.putExtra("code",labelCode);
        context.startActivity(intent);
    }

    /*********************************activity生命周期相关***************************************/


    @Override
    public void initData() {
        ArrayList<LabelGroupDto> labelGroupDtoList = AccountManager.getInstance().getLabelGroupDtoList();
        if (CollectionsUtil.isNotEmpty(labelGroupDtoList)){
            for (LabelGroupDto dto:
                 labelGroupDtoList) {
                 // Compared against the inherited lgCode. Every matching group sets the title and
                 // starts its own build. If nothing matches, the title stays unset and the layout
                 // stays empty.
                 if(dto.getLgCode().equals(lgCode)){
                     tvTitle.setText(dto.getLgName());
                     buildOrgView(dto);
                 }
            }
        }
        // Search is hidden whether or not a group was found.
        imgSearch.setVisibility(View.GONE);
    }


    private void buildOrgView(LabelGroupDto orgLineDto) {
        // The group is passed with code 9; the work-bar second-level page calls the same helper
        // with 7.
        Disposable disposable1 = ContactsTabUtils.buildContactsTwoItemView(this, orgLineDto, 9)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        // The layout is cleared before the views are added, so each emission
                        // replaces the previous rows instead of appending to them.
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeSubscription.add(disposable1);
    }
}
