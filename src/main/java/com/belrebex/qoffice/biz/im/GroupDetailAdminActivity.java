/*
 * Shows and edits a group chat's admin settings. onCreate loads the group model by the "cid" extra
 * and copies its flags into the switches. Only after that does initView attach the listeners, so
 * the initial setChecked calls send no requests. Each switch change calls the conversation
 * manager, and on failure the switch is restored from the stored group value. The invite row's
 * state is a per-group timestamp in shared preferences, read by setInviteUnactive and written by
 * showUnactiveDialog. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;
import io.reactivex.observers.DisposableObserver;

public class GroupDetailAdminActivity extends SwipeBackActivity {
    @BindView(R.id.msg_shadow)
    SwitchButton mShadowView;
    @BindView(R.id.only_admin_manager)
    SwitchButton mOnlyAdminManageBt;
    @BindView(R.id.enter_auth)
    SwitchButton mJoinAuth;
    @BindView(R.id.msg_bida)
    SwitchButton mBida;
    @BindView(R.id.at_buttom)
    SwitchButton mAtView;
    @BindView(R.id.at_text)
    TextView atTextView;
    @BindView(R.id.unread_box)
    SwitchButton unreadBox;
    @BindView(R.id.unread_layout)
    RelativeLayout unreadLayout;
    @BindView(R.id.only_show_nick_box)
    SwitchButton onlyShowNickBox;

    @BindView(R.id.invite_unactive_desc)
    TextView inviteUnactiveDesc;

    @BindView(R.id.invite_status)
    TextView inviteStatus;
    @BindView(R.id.invite_layout)
    RelativeLayout inviteLayout;
    @BindView(R.id.invite_arrow)
    FontIcon inviteArrow;

    @BindView(R.id.set_nick_layout)
    View setNickLayout;

    /**
     * Group model read once in onCreate. Every listener compares the new switch state against it
     * and restores the switch from it, so it is the reference value for each setting on this
     * screen.
     */
    GroupVo mGroupVo;

    /**
     * Opens the screen for one group. The id travels as the long extra "cid", which onCreate reads
     * back with a default of 0.
     */
    public static void startActivity(Context context, long cid) {
        Intent intent = new Intent(context, GroupDetailAdminActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the null check. If the group is missing, finish() still
        // leads to onDestroy, which unregisters.
        EventBus.getDefault().register(this);

        long cid = getIntent().getLongExtra("cid", 0);
        mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(cid);
        // Closes at once when the manager returns no group for this id, so later code can use
        // mGroupVo without null checks.
        if (mGroupVo == null) {
            finish();
            return;
        }

        // Department groups hide the only-admin, join-authorization and permission-move rows, and
        // show a different label for the @ setting.
        if (mGroupVo.isDepartmentGroup()) {
            findViewById(R.id.only_admin_manager_layout).setVisibility(View.GONE);
            findViewById(R.id.enter_autu_layout).setVisibility(View.GONE);
            findViewById(R.id.permission_move_layout).setVisibility(View.GONE);
            atTextView.setText(com.belrebex.hwm.R.string.group_at_admin_set);
        }
        // The unread row is hidden only above 500 members: 500 keeps it and 501 hides it.
        if (mGroupVo.memberCount > 500) {
            unreadLayout.setVisibility(View.GONE);
        }

        mShadowView.setChecked(mGroupVo.backMask);
        mOnlyAdminManageBt.setChecked(mGroupVo.joinOnlyAdmin);
        mJoinAuth.setChecked(mGroupVo.joinAuth);
        mBida.setChecked(mGroupVo.canSendBida);
        // Inverted mapping: the switch shows checked when @ is not allowed, which matches the
        // listener in initView.
        mAtView.setChecked(!mGroupVo.canUseAt);
        unreadBox.setChecked(mGroupVo.aotoFeedback);
        onlyShowNickBox.setChecked(mGroupVo.onlyShowNick);
        // Listeners must be attached after the setChecked calls above; otherwise each initial
        // value would fire a change request.
        initView();
        initBack();
        setInviteUnactive();

        setNickLayout.setVisibility(View.GONE);
    }

    /**
     * Chooses between the pending and the already-invited look of the invite row from the stored
     * timestamp. Example: if the timestamp is T and now is T+90,000,000 ms, the gap exceeds
     * 86,400,000, so the row is clickable again at 60dp. At T+3,600,000 it stays disabled at 44dp.
     */
    private void setInviteUnactive() {

        // A stored value of 0 is treated as never invited, which shows the pending state.
        long unactive = SharePrefsManager.getInstance().getLong("group_unactive" + mGroupVo.cid);

        ViewGroup.LayoutParams layoutParams = inviteLayout.getLayoutParams();

        // An invitation counts as sent for one day
        if (unactive == 0 || (AccountManager.getInstance().getNowTime() - unactive) > 86400000L) {

            inviteStatus.setText("待邀请");
            inviteUnactiveDesc.setVisibility(View.VISIBLE);
            inviteLayout.setEnabled(true);
            inviteArrow.setVisibility(View.VISIBLE);
            layoutParams.height = CommonUtils.dip2px(this, 60);

        } else {
            inviteStatus.setText("已邀请");
            inviteUnactiveDesc.setVisibility(View.GONE);
            inviteLayout.setEnabled(false);
            inviteArrow.setVisibility(View.GONE);
            layoutParams.height = CommonUtils.dip2px(this, 44);
        }

        // The height is edited on the existing params object, and the params are then reassigned
        // so the new height takes effect in layout.
        inviteLayout.setLayoutParams(layoutParams);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Changes flagged as background-mask updates are ignored. A creator change closes this screen.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.isBackMask) {
            return;
        } else if (event.isModifyCreator){
            finish();
            return;
        }
    }

    protected void initView() {
        onlyShowNickBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard also stops the rollback in onException from sending a second request,
                // because that rollback sets the switch back to the stored value.
                if (mGroupVo.onlyShowNick == isChecked) {
                    return;
                }
                ServiceManager.getInstance().getConversationManager().setOnlyShowNick(mGroupVo.cid, isChecked, new
                        DefaultCallback<Void>(GroupDetailAdminActivity.this) {
                    @Override
                    public void onException(int error, String errorMsg) {
                        super.onException(error, errorMsg);
                        // Reverts to the stored value after a failed request. super.onException
                        // runs the callback's default error handling first.
                        onlyShowNickBox.setChecked(mGroupVo.onlyShowNick);
                    }

                    @Override
                    protected void onDataSuccess(Void aVoid) {

                    }
                });
            }
        });

        mShadowView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroupVo.backMask == isChecked) {
                    return;
                }
                // Logs the analytics event before the request, whether the switch is turned on or
                // off.
                DataClick.onEvent(EventConstant.watermark_open);
                ServiceManager.getInstance().getConversationManager().setBackMask(mGroupVo.cid, isChecked, new
                        DefaultCallback<Void>(GroupDetailAdminActivity.this) {
                    @Override
                    public void onException(int error, String errorMsg) {
                        super.onException(error, errorMsg);
                        mShadowView.setChecked(mGroupVo.backMask);
                    }

                    @Override
                    protected void onDataSuccess(Void aVoid) {

                    }
                });
            }
        });

        mOnlyAdminManageBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mGroupVo.joinOnlyAdmin == isChecked) {
                    return;
                }

                // Added to the base class's composite so the subscription is tracked with the
                // activity. The Boolean in onNext is not read; only an error undoes the switch.
                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager()
                        .modifyJoinOnlyAdmin(mGroupVo.cid, isChecked).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Boolean success) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the message from the common error handling as a toast, then
                        // reverts the switch to the stored value.
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(GroupDetailAdminActivity.this, msg));
                        mOnlyAdminManageBt.setChecked(mGroupVo.joinOnlyAdmin);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        });

        unreadBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroupVo.aotoFeedback == isChecked) {
                    return;
                }

                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().setAutoFeedback(mGroupVo.cid, isChecked)
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(Boolean success) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(GroupDetailAdminActivity.this, msg));
                                unreadBox.setChecked(mGroupVo.aotoFeedback);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            }
        });

        mJoinAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mGroupVo.joinAuth == isChecked) {
                    return;
                }

                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager()
                        .modifyJoinAuth(mGroupVo.cid, isChecked).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Boolean success) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(GroupDetailAdminActivity.this, msg));
                        mJoinAuth.setChecked(mGroupVo.joinAuth);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        });

        mBida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == mGroupVo.canSendBida) {
                    return;
                }
                ServiceManager.getInstance().getConversationManager().setCanBida(mGroupVo.cid, isChecked, new
                        DefaultCallback<Void>(GroupDetailAdminActivity.this) {
                    @Override
                    protected void onDataSuccess(Void aVoid) {
                    }

                    @Override
                    public void onException(int error, String errorMsg) {
                        super.onException(error, errorMsg);
                        mBida.setChecked(mGroupVo.canSendBida);
                    }
                });
            }
        });

        // The switch is checked when @ is disabled
        mAtView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with canUseAt true the switch shows unchecked. Checking it gives
                // !isChecked false, which differs from canUseAt, so setCanAt(cid, false) is sent.
                // A rollback sets the inverted stored value again, and this guard then skips it.
                if(mGroupVo.canUseAt == !isChecked) {
                    return;
                }

                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager()
                        .setCanAt(mGroupVo.cid, !isChecked).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Boolean success) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(GroupDetailAdminActivity.this, msg));
                        mAtView.setChecked(!mGroupVo.canUseAt);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        });
    }

    /**
     * Routes clicks on the four rows wired by the view binding. The invite row only reaches here
     * while enabled, that is, outside the one-day window.
     */
    @OnClick({R.id.invite_layout, R.id.no_speak_layout, R.id.permission_move_layout, R.id.set_nick_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_layout:
                showUnactiveDialog();
                break;
            case R.id.no_speak_layout:
                ChatSpeakActivity.startActivity(this, mGroupVo.cid);
                break;
            case R.id.permission_move_layout:
                SelectMemberActivity.startActivity(this, String.valueOf(mGroupVo.cid), 4);
                break;
            case R.id.set_nick_layout:
                GroupMemberNickActivity.startActivity(this, mGroupVo.cid);
                break;
        }
    }

    private void showUnactiveDialog() {
        // When the dialog's action runs, the current time is stored under this group's key.
        // setInviteUnactive then re-reads it and switches the row to the invited, disabled state.
        ShowDialogUtil.showDialog(this, "要请确认", "是否要邀请本群未激活成员进行激活？", new Runnable() {
            @Override
            public void run() {
                SharePrefsManager.getInstance().putLong("group_unactive" + mGroupVo.cid,
                        AccountManager.getInstance().getNowTime());
                setInviteUnactive();
            }
        });
    }

    @Override
    public int provideLayout() {
        // Layout resource handed to the base activity.
        return R.layout.chat_group_admin;
    }
}
