/*
 * Lists requests to join groups and lets the user open a requester's profile, approve a request or
 * delete a record. The list comes from the conversation manager's join-group stream. Each emitted
 * list becomes mValues and is shown through a fresh adapter. Row clicks and long presses come back
 * to this activity with the row position in the view's tag, which indexes mValues. Every request
 * is added to mCompositeSubscription. Leaving the screen clears one unread conversation.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.adapter.GroupEnterInfoListAdapter;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own long-click listener so the adapter can send both taps and long presses on rows
 * back here.
 */
public class GroupEnterInfoListActivity extends SwipeBackActivity implements View.OnLongClickListener {

    GroupEnterInfoListAdapter adapter;
    private RecyclerView mList;
    /**
     * Backs the adapter, so positions read from view tags index straight into it; each load
     * replaces it and each delete shrinks it.
     */
    private List<JoinGroupEntity> mValues;
    private LinearLayoutManager manager;

    private RecycleViewDivider divider;
    private Paint mPaint;
    private String mUid;
    /**
     * Kept in a field so the delete item, which runs later, can close the menu that holds it.
     */
    private ListDialog mDeleteDialog;

    /**
     * Opens the screen with no extras; it loads everything itself.
     */
    public static void startactivity(Context c) {
        Intent intent = new Intent(c, GroupEnterInfoListActivity.class);
        c.startActivity(intent);
    }

    /**
     * initview runs before initdata because setAdapter, reached from the load's onNext, needs
     * mList to be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupenter_infolist_activity);
        initBack();
        initview();
        initdata();
    }

    private void initview() {
        mList = (RecyclerView) findViewById(R.id.recyclelist);
    }

    private void initdata() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
        // Id of the logged-in user, compared later with a group's createId to decide who may
        // approve requests.
        mUid = AccountManager.getInstance().getUserId();

        manager = new LinearLayoutManager(this);
        // Row gap of 10 dp, turned into pixels for this screen's density and drawn in the activity
        // background colour.
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, CommonUtils.dip2px(this, 10), getResources().getColor
                (com.belrebex.hwm.R.color.activity_bg));
        showProgressDialog();
        // The progress dialog is hidden in onComplete, or in onError, which also shows the error.
        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().getJoinGroupMessage()
                .subscribeWith(new DisposableObserver<List<JoinGroupEntity>>() {
                    @Override
                    public void onNext(List<JoinGroupEntity> list) {
                        // Each emitted list replaces the current one outright and gets a new
                        // adapter, so nothing is merged.
                        mValues = list;
                        setAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleIm(e, (code, errorD) -> ToastUtil.show(GroupEnterInfoListActivity.this, errorD));
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                    }
                }));
    }

    private void setAdapter() {
        // The activity is passed as the context and twice more, so row clicks and long presses
        // land in onClick and onLongClick.
        adapter = new GroupEnterInfoListAdapter(this, mValues, this, this);
        mList.setAdapter(adapter);
        mList.setLayoutManager(manager);
        mList.addItemDecoration(divider);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the row and status-button ids are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.item:
                // Views with no Integer tag are ignored, so a view the adapter has not tagged
                // can't index into mValues.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    JoinGroupEntity data = mValues.get(position);
                    if (data != null) {
                        // Opens the requester's profile with name and uid, an empty string as the
                        // fourth argument and the network source.
                        PersonDetailActivity.startActivity(GroupEnterInfoListActivity.this, data.getName(), data.getUid(), "", SourceEnum.SOURCE_NET);
                    }
                }
                break;
            case R.id.btn_status:
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    final int position = (int) v.getTag();
                    final JoinGroupEntity data = mValues.get(position);
                    if (data != null) {
                        // If the local group manager knows no group for this id, the tap does
                        // nothing and shows no message.
                        GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(data.getGroupId());
                        if (group != null) {
                            // Only the group's creator may approve; for example, if mUid is "7"
                            // and createId is "9", the user gets the no-permission toast and
                            // nothing is sent.
                            if (mUid.equals(group.createId)) {
                                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().passJoinApply(data).subscribeWith(new DisposableObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // Redraws only the approved row; the list itself is not
                                        // reloaded.
                                        adapter.notifyItemChanged(position);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the row is left as it was and the error text
                                        // is shown.
                                        ErrorCodeUtil.handleIm(e, (code, errorD) -> ToastUtil.show(GroupEnterInfoListActivity.this, errorD));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
                            } else {
                                ToastUtil.show(this, getString(com.belrebex.hwm.R.string.no_group_auth));
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Every long press returns true below, whatever the view, so it never falls through to a
        // plain click.
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.item:
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    final int position = (int) v.getTag();
                    final JoinGroupEntity data = mValues.get(position);
                    if (data != null) {
                        // The menu holds one entry, delete, which opens a confirm dialog instead
                        // of deleting straight away.
                        List<DialogItem> list = new ArrayList<>();
                        list.add(new DialogItem() {
                            @Override
                            public void onClick() {
                                final CommonDialog dialog = new CommonDialog(GroupEnterInfoListActivity.this);
                                dialog.setCancelListener(new CommonDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setTitle(getString(com.belrebex.hwm.R.string.finish), getString(com.belrebex.hwm.R.string.delete_join_group_item));
                                dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The server delete takes the group id and the requester's
                                        // uid turned into a String.
                                        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().delGroupJoinMsg(data.getGroupId(), String.valueOf(data.getUid()))
                                                .subscribeWith(new DisposableObserver<Boolean>() {
                                                    @Override
                                                    public void onNext(Boolean aBoolean) {
                                                        // Removes by object, not by index, so the record
                                                        // taken at press time goes even if its position has
                                                        // moved since.
                                                        mValues.remove(data);
                                                        adapter.notifyItemRemoved(position);
                                                        // After the removal event, a full rebind redraws the
                                                        // rows below the deleted one at their new positions.
                                                        adapter.notifyDataSetChanged();
                                                        dialog.dismiss();
                                                    }

                                                    // On failure the confirm dialog closes, the record
                                                    // stays listed and the error is shown.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        dialog.dismiss();
                                                        ErrorCodeUtil.handleIm(e, (code, errorD) -> ToastUtil.show(GroupEnterInfoListActivity.this, errorD));
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                }));
                                    }
                                });
                                dialog.show();
                                // The menu closes once the confirm dialog is up, so only the
                                // confirm dialog stays on screen.
                                mDeleteDialog.dismiss();
                            }

                            @Override
                            public String getShowText() {
                                return getString(com.belrebex.hwm.R.string.delete);
                            }
                        });
                        // The menu is built fresh on each long press and replaces the one held
                        // before.
                        mDeleteDialog = new ListDialog(this, list, false);
                        mDeleteDialog.show();
                    }
                }

                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit, whatever the user did, and passes the fixed id "250" to clear its
        // unread state.
        ServiceManager.getInstance().getConversationManager().clearUnreadConversation("250");
    }
}
