/*
 * Shows the details of one internal department. start passes the root, org and dept ids as long
 * extras. initData sets the title and calls getDeptInfo, which requests the department with the
 * inherited rootId, orgId and deptId. On success it appends label–value rows to lyActivityBaseInfo
 * using the base class's buildItem and buildEmptyItem; on failure it shows a toast.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baascontactext.DeptDTO;
import com.belrebex.protocol.baascontactext.ExtInfoDTO;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseInfoActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class DeptInfoActivity extends BaseInfoActivity {

    public static void start(Context context, long rootId, long orgId, long deptId) {
        Intent intent = new Intent(context, DeptInfoActivity.class);
        intent.putExtra("rootId", rootId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        context.startActivity(intent);
    }


    /*********************************activity生命周期相关***************************************/

    @Override
    public void initData() {
        tvTitle.setText("内设机构详情");
        getDeptInfo();
    }


    public void getDeptInfo() {
        // Rows are appended to lyActivityBaseInfo without clearing it first, so a second call
        // would add a second copy of the details.
        Disposable disposable = ContactClientWrapper.getInstance().getDeptInfo(rootId, orgId, deptId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<DeptDTO>() {
                    @Override
                    public void onNext(DeptDTO deptDTO) {
                        // A null DTO adds no rows, leaving only the title.
                        if (deptDTO != null){
                            lyActivityBaseInfo.addView(buildEmptyItem());
                            lyActivityBaseInfo.addView(buildItem("内设机构名称",deptDTO.getName(),View.VISIBLE));
                            ArrayList<ExtInfoDTO> extInfos = deptDTO.getExtInfos();
                            // Order when extension info exists: spacer, name, office phone, owning
                            // unit, parent, spacer, then one row per alias. Without extension info
                            // the page shows spacer, name, a phone placeholder, owning unit and
                            // parent.
                            if (CollectionsUtil.isNotEmpty(extInfos)){
                                boolean isOfficePhone = false;
                                for (ExtInfoDTO extInfoDTO: extInfos) {
                                    // Each entry keyed dept_office_phone adds its own phone row.
                                    // That row passes View.GONE as buildItem's third argument and
                                    // shows the img_mobile icon, which is wired to
                                    // ClickCallIconListener with the number and the department
                                    // name.
                                    if(extInfoDTO.getKey().equals("dept_office_phone")){
                                        View officePhoneView = buildItem("办公电话",extInfoDTO.getValue(),View.GONE);
                                        View imgMobile = officePhoneView.findViewById(R.id.img_mobile);
                                        imgMobile.setVisibility(View.VISIBLE);
                                        imgMobile.setOnClickListener(new ClickCallIconListener(extInfoDTO.getValue(),deptDTO.getName()));
                                        lyActivityBaseInfo.addView(officePhoneView);
                                        isOfficePhone = true;
                                    }
                                }
                                // If no phone entry matched, a row with a null value still keeps
                                // the phone label on the page.
                                if (!isOfficePhone){
                                    lyActivityBaseInfo.addView(buildItem("办公电话",null,View.VISIBLE));
                                }

                                lyActivityBaseInfo.addView(buildItem("隶属单位",deptDTO.getOrgName(),View.VISIBLE));
                                lyActivityBaseInfo.addView(buildItem("上级组织",deptDTO.getDepartmentname(),View.VISIBLE));
                                lyActivityBaseInfo.addView(buildEmptyItem());

                                // A second pass over the same list, so aliases land after the
                                // spacer wherever they sit among the extension entries.
                                for (ExtInfoDTO extInfoDTO: extInfos) {
                                    if(extInfoDTO.getKey().equals("org_alias")){
                                        // The alias value is array-like text. Brackets and double
                                        // quotes are removed and the rest is split on commas.
                                        // Example: ["A","B"] becomes A,B and gives the aliases A
                                        // and B.
                                        String[] split = extInfoDTO.getValue().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").split(",");
                                        for (int i=0;i< split.length;i++){
                                            // Every alias row passes View.VISIBLE except the last,
                                            // which passes View.GONE; a single alias therefore
                                            // gets View.GONE.
                                            if(i != (split.length-1)){
                                                lyActivityBaseInfo.addView(buildItem("内设机构别名",split[i],View.VISIBLE));
                                            }else {
                                                lyActivityBaseInfo.addView(buildItem("内设机构别名",split[i],View.GONE));
                                            }
                                        }
                                    }
                                }
                            }else {
                                // Fallback without extension info. Here the parent row uses the
                                // label 上级内设机构 and View.GONE, while the branch above uses 上级组织 and
                                // View.VISIBLE.
                                lyActivityBaseInfo.addView(buildItem("办公电话",null,View.VISIBLE));
                                lyActivityBaseInfo.addView(buildItem("隶属单位",deptDTO.getOrgName(),View.VISIBLE));
                                lyActivityBaseInfo.addView(buildItem("上级内设机构",deptDTO.getDepartmentname(),View.GONE));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast and adds no rows.
                        Toast.makeText(DeptInfoActivity.this, "获取内设机构详情失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Adding the disposable to the inherited mCompositeSubscription ties the request to that
        // container, so the request ends when the container is disposed.
        mCompositeSubscription.add(disposable);
    }
}
