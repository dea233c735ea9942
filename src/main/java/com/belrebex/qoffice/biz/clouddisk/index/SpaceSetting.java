/*
 * Opened with an org id and a directory id, the activity loads two things at creation: the admin
 * list with an edit flag, and the visible range as departments and users. Each response replaces
 * the stored lists and rewrites a summary text. Tapping the admin row or the range row passes the
 * latest stored data and the edit flag to the matching editing screen. Requests go into the base
 * class's mCompositeSubscription. A RESULT_OK coming back reloads only the part that matches the
 * request code.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * 公共空间（或其中文件夹）的管理设置：管理员和可见范围，dirId为0时是公共空间本身
 */
public class SpaceSetting extends SwipeBackActivity {

    /**
     * Compared in onActivityResult: 997 reloads the admins and 999 reloads the visible range.
     */
    private static final int EDIT_ADMIN = 997;
    private static final int EDIT_VISIBLE = 999;

    private long orgId;
    private long dirId;
    /**
     * Stays false until getAdmins delivers, so a tap before the first response opens the editors
     * with false.
     */
    private boolean canEdit;
    /**
     * adminUsers is cleared and refilled in place, while deptList and userList get new references
     * on every load.
     */
    private ArrayList<ShareGroupUserVo> adminUsers = new ArrayList<>();
    private ArrayList<VisibleRangeItemVo> deptList = new ArrayList<>();
    private ArrayList<VisibleRangeItemVo> userList = new ArrayList<>();
    private TextView adminSizeTv;
    private TextView selectTv;
    private CloudDiskManager manager;

    public static void start(Activity activity, long orgId, long dirId) {
        Intent intent = new Intent(activity, SpaceSetting.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_setting);
        // A missing extra reads as 0, which is the public space itself.
        orgId = getIntent().getLongExtra("orgId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        manager = new CloudDiskManagerImpl();
        adminSizeTv = findViewById(R.id.admin_size_tv);
        selectTv = findViewById(R.id.select_tv);
        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.admin_layout).setOnClickListener(v ->
                EditDiskAdminActivity.start(this, orgId, dirId, canEdit, adminUsers));
        findViewById(R.id.visible_range_layout).setOnClickListener(v ->
                VisibleRangeActivity.start(this, orgId, dirId, canEdit, deptList, userList));
        // The two requests are independent, and either one may finish first.
        getAdmins();
        getVisibleRange();
    }

    private void getAdmins() {
        mCompositeSubscription.add(manager.getOrgDirAdmin2(orgId, dirId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Pair<Boolean, List<ShareGroupUserVo>>>() {
                    @Override
                    public void onNext(Pair<Boolean, List<ShareGroupUserVo>> pair) {
                        // A null first value counts as not editable, and it is never unboxed.
                        canEdit = pair.first != null && pair.first;
                        adminUsers.clear();
                        if (pair.second != null) {
                            adminUsers.addAll(pair.second);
                        }
                        // For example, three admins format disk_member_size with 3.
                        adminSizeTv.setText(getString(R.string.disk_member_size, adminUsers.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast, and the values shown before stay as they were.
                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void getVisibleRange() {
        mCompositeSubscription.add(manager.getOrgDirVisible(orgId, dirId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>>>() {
                    @Override
                    public void onNext(Pair<ArrayList<VisibleRangeItemVo>, ArrayList<VisibleRangeItemVo>> pair) {
                        // A null half becomes an empty list, so size() below and the started
                        // screens never get null.
                        deptList = pair.first != null ? pair.first : new ArrayList<>();
                        userList = pair.second != null ? pair.second : new ArrayList<>();
                        // For example, 2 departments and 5 users format disk_visible_range_size
                        // with 2 and 5.
                        selectTv.setText(getString(R.string.disk_visible_range_size, deptList.size(), userList.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results reload nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_ADMIN) {
                getAdmins();
            } else if (requestCode == EDIT_VISIBLE) {
                getVisibleRange();
            }
        }
    }
}
