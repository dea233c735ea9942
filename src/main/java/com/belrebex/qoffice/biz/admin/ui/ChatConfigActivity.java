/*
 * Lets an admin create the chat group for one organization. The org id arrives as an intent extra
 * set by startActivity, and onCreate asks the group manager whether a group for that org already
 * exists and configures the switch row to match. Turning the switch on opens a confirmation
 * dialog, and confirming calls createDepartmentGroup. Success locks the row into its created
 * state, while failure or cancel turns the switch back off.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class ChatConfigActivity extends SwipeBackActivity {

    @BindView(R.id.create_group_tip)
    TextView createGroupTip;
    @BindView(R.id.create_group_layout)
    View createGroupLayout;
    @BindView(R.id.create_group_item)
    ItemMenuView createGroupItem;
    private long orgId;

    /**
     * Puts orgId under the key onCreate reads; callers should pass a real org id, since -1 is
     * treated as missing.
     */
    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, ChatConfigActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_config);
        ButterKnife.bind(this);
        initBack();
        orgId = getIntent().getLongExtra("orgId", -1);
        // -1 is the default when the extra is absent, and in that case the activity asks to
        // finish.
        if (orgId == -1) {
            finish();
        }
        // The second argument 0 is passed both here and to createDepartmentGroup, so the existence
        // check and the creation target the same group.
        initGroupItem(ServiceManager.getInstance().getGroupManager().isExists(orgId, 0) != null);
    }

    /**
     * With a group, the switch is hidden and its listener removed so nothing can trigger creation
     * again. Without one, the switch starts unchecked and any toggle starts creation, whatever
     * isOpen says.
     */
    private void initGroupItem(boolean haveGroup) {
        if (haveGroup) {
            createGroupItem.setHaveBtn(false);
            createGroupItem.setRightTv(getString(R.string.admin_group_created), false);
            createGroupItem.setSwitchButtonClickListener(null);
            createGroupTip.setText(R.string.admin_add_org_group_tip);
        } else {
            createGroupItem.setHaveBtn(true);
            createGroupItem.getSwitchBtn().setChecked(false);
            createGroupTip.setText(R.string.admin_create_group_tip);
            createGroupItem.setSwitchButtonClickListener(new ItemMenuView.SwitchButtonItemClick() {
                @Override
                public void onSwitchButtonItemClick(boolean isOpen) {
                    createGroupChat();
                }
            });

        }

    }

    private void createGroupChat() {
        confirmDialog(getString(com.belrebex.hwm.R.string.create_org_group_tip), new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // Success and failure both hide the progress dialog before updating the row.
                showProgressDialog();
                ServiceManager.getInstance().getConversationManager().createDepartmentGroup(orgId, 0, new ApiCallback<Long>() {
                    @Override
                    public void onDataReceived(Long aLong) {
                        hideProgressDialog();
                        initGroupItem(true);
                        ToastUtil.show(ChatConfigActivity.this, getString(com.belrebex.hwm.R.string.create_org_group_success));
                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        hideProgressDialog();
                        // Unchecks the switch so the row again shows no group and creation can be
                        // retried.
                        createGroupItem.getSwitchBtn().setChecked(false);
                        ToastUtil.show(ChatConfigActivity.this, msg);
                    }

                    @Override
                    public void onProgress(Object o, int i) {
                    }
                });
            }
        });
    }

    /**
     * Cancelling dismisses the dialog and unchecks the switch the user just toggled; the confirm
     * listener is passed through unchanged.
     */
    private void confirmDialog(String msg, CommonDialog.onConfirmListener onConfirmListener) {
        final CommonDialog dialog = new CommonDialog(ChatConfigActivity.this);
        dialog.setTitle("", msg);
        dialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                createGroupItem.getSwitchBtn().setChecked(false);
            }
        });
        dialog.setConfirmListener(onConfirmListener);
        dialog.show();
    }
}
