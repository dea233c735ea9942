/*
 * Shows the details of one organization. start passes the root and org ids. initData sets the
 * title and calls getOrgInfo, which fetches an OrgDTO and appends label–value rows to
 * lyActivityBaseInfo with the base class's buildItem and buildEmptyItem; on failure it shows a
 * toast. The extension info is read in a single pass: short names are added as they are met, while
 * the phone row and the aliases are held back and added after the loop.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baascontactext.ExtInfoDTO;
import com.belrebex.protocol.baascontactext.OrgDTO;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseInfoActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class OrgInfoActivity extends BaseInfoActivity {

    /**
     * Only rootId and orgId are passed; the organization request takes no dept id.
     */
    public static void start(Context context, long rootId, long orgId) {
        Intent intent = new Intent(context, OrgInfoActivity.class);
        intent.putExtra("rootId", rootId);
        intent.putExtra("orgId", orgId);

        context.startActivity(intent);
    }

    /*********************************activity生命周期相关***************************************/

    @Override
    public void initData() {
        tvTitle.setText("单位详情");
        getOrgInfo();
    }


    public void getOrgInfo() {
        Disposable disposable = ContactClientWrapper.getInstance().getOrgInfo(rootId, orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<OrgDTO>() {
                    @Override
                    public void onNext(OrgDTO orgDTO) {
                        if (orgDTO != null) {
                            lyActivityBaseInfo.addView(buildEmptyItem());
                            lyActivityBaseInfo.addView(buildItem("单位名称", orgDTO.getName(), View.VISIBLE));
                            ArrayList<ExtInfoDTO> extInfos = orgDTO.getExtInfos();
                            if (CollectionsUtil.isNotEmpty(extInfos)) {
                                // Aliases are buffered so they can follow the phone row and the
                                // spacer. Each org_alias value is used whole, not split.
                                List<String> orgAlis = new ArrayList<>();
                                // Holds the last phone row built. If several entries have the
                                // dept_office_phone key, each later one replaces the earlier, so
                                // only one phone row is shown.
                                View officePhoneView = null;
                                for (ExtInfoDTO extInfoDTO : extInfos) {
                                    // Short-name rows go in as soon as they are met, so they sit
                                    // after the name row and before the phone row. Their label
                                    // comes from the entry's getZwKey.
                                    if (extInfoDTO.getKey().equals("short_name")) {
                                        lyActivityBaseInfo.addView(buildItem(extInfoDTO.getZwKey(), extInfoDTO.getValue(), View.VISIBLE));
                                    }
                                    if (extInfoDTO.getKey().equals("dept_office_phone")) {
                                        // The phone row also takes its label from getZwKey. It
                                        // shows the call icon, wired to ClickCallIconListener with
                                        // the number and the organization name.
                                        officePhoneView = buildItem(extInfoDTO.getZwKey(), extInfoDTO.getValue(), View.GONE);
                                        View imgMobile = officePhoneView.findViewById(R.id.img_mobile);
                                        imgMobile.setVisibility(View.VISIBLE);
                                        imgMobile.setOnClickListener(new ClickCallIconListener(extInfoDTO.getValue(), orgDTO.getName()));
                                    }
                                    if (extInfoDTO.getKey().equals("org_alias")) {
                                        orgAlis.add(extInfoDTO.getValue());
                                    }
                                }
                                // With no phone entry, a placeholder with a null value and
                                // View.GONE keeps the phone label on the page.
                                if (officePhoneView == null) {
                                    lyActivityBaseInfo.addView(buildItem("办公电话", null, View.GONE));
                                } else {
                                    lyActivityBaseInfo.addView(officePhoneView);
                                }

                                lyActivityBaseInfo.addView(buildEmptyItem());

                                // Example: aliases X then Y give two 挂牌名称 rows, X with
                                // View.VISIBLE and Y, the last one, with View.GONE.
                                if (!orgAlis.isEmpty()) {
                                    for (int i = 0; i < orgAlis.size(); i++) {
                                        if (i == orgAlis.size() - 1) {
                                            lyActivityBaseInfo.addView(buildItem("挂牌名称", orgAlis.get(i), View.GONE));
                                        } else {
                                            lyActivityBaseInfo.addView(buildItem("挂牌名称", orgAlis.get(i), View.VISIBLE));
                                        }
                                    }

                                }
                            } else {
                                // Without extension info the page shows only a spacer, the name
                                // and the phone placeholder.
                                lyActivityBaseInfo.addView(buildItem("办公电话", null, View.GONE));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast and adds no rows.
                        Toast.makeText(OrgInfoActivity.this, "获取单位详情失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeSubscription.add(disposable);
    }
}
