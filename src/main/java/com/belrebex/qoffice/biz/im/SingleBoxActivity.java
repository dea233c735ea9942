/*
 * Hosts a MessageBoxFragment for the conversation named by the "cid" extra and shares this
 * activity's ChatPresenter with it. The activity also handles the batch-delete bar and select mode
 * on back, clears the list on EventClear type 1, and marks the conversation read on destroy. The
 * ChatLoadView callbacks react to presenter results: they claim a traffic bonus with an activation
 * choice, open a joined group's chat, and show red-packet details or open dialogs. It registers
 * with EventBus in onCreate and unregisters in onDestroy, so both must stay paired.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventClear;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.bonus.GetBonusActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.presenter.ChatLoadView;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenBelongDialog;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SingleBoxActivity extends SwipeBackActivity<ChatPresenter> implements ChatLoadView {

    @BindView(com.belrebex.hwm.R.id.back)
    TextView mBack;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(R.id.editbatch)
    LinearLayout editbatch;
    @BindView(R.id.cancel_view)
    LinearLayout cancelView;
    @BindView(R.id.delete_view)
    LinearLayout deleteView;
    /**
     * Conversation id used for the fragment, the unread clearing in onDestroy and the bonus
     * detail.
     */
    private String mCid;
    private String mName;
    /**
     * Set by checkSuccess; the bonus dialog writes the chosen activation date into it, and
     * getBonusSuccess reads it back.
     */
    GiveDetail mGiveDetail;
    /**
     * Accessed directly by the click handlers and the event handler for its mList, mAdapter and
     * select mode.
     */
    public MessageBoxFragment messageBoxFragment;

    @Override
    public int provideLayout() {
        return R.layout.activity_singlebox;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    public static final void startActivity(Context context, String cid, String circleName) {
        Intent intent = new Intent(context, SingleBoxActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", circleName);
        // With CLEAR_TOP, any activities above an existing instance in the task are finished when
        // this screen is started again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mCid = getIntent().getStringExtra("cid");
        mName = getIntent().getStringExtra("name");
        title.setText(mName);
        // Only attaches a listener, which reads messageBoxFragment at click time, so running it
        // before the fragment is created is fine.
        initData();

        messageBoxFragment = MessageBoxFragment.getInstance(mCid, mName, 3);
        // Gives the fragment the same presenter instance, so requests it makes report back through
        // this activity's ChatLoadView methods.
        messageBoxFragment.mChatPresenter = getPresenter();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(com.belrebex.hwm.R.id.content, messageBoxFragment);
        ft.commit();
    }


    /**
     * Shows or hides the batch-delete bar; it is also hidden when an EventClear of type 1 arrives.
     */
    public void setBottomView(boolean isview) {
        if (isview) {
            editbatch.setVisibility(View.VISIBLE);
        } else {
            editbatch.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.editbatch)
    public void onViewClickedEditbatch() {
        messageBoxFragment.onDelete();
    }

    public  void initData(){
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageAdapter adapter = messageBoxFragment.mAdapter;
                // Select mode is left only when the list has items and the adapter is in select
                // mode; otherwise the tap does nothing.
                if (!CollectionsUtil.isEmpty(messageBoxFragment.mList) && adapter.ismIsselectMode()) {
                    messageBoxFragment.setIsSelect(false);
                }
            }
        });
    }

    /**
     * Back first leaves select mode under the same condition as the cancel view, and closes the
     * screen only otherwise.
     */
    @OnClick({R.id.back})
    void onBackClick() {
        MessageAdapter adapter = messageBoxFragment.mAdapter;
        if (!CollectionsUtil.isEmpty(messageBoxFragment.mList) && adapter.ismIsselectMode()) {
            messageBoxFragment.setIsSelect(false);
        } else {
            finish();
        }
    }


    /**
     * Delivered on the main thread by EventBus; only type 1 is handled.
     */
    public void onEventMainThread(EventClear event) {
        if (event.type == 1) {
            List<MessageVo> deleteList = messageBoxFragment.mList;
            // Removing the list's own contents from itself empties it, and the adapter is then
            // refreshed to show no messages.
            messageBoxFragment.mList.removeAll(deleteList);
            messageBoxFragment.mAdapter.notifyDataSetChanged();
            if (editbatch.getVisibility() == View.VISIBLE) {
                editbatch.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.message_view)
    public void onViewClicked() {
        SystemDetailActivity.startActivity(this,mCid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Marks the conversation read up to its last message id, but only if the manager still
        // knows this cid.
        IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(mCid);
        if (conversation != null) {
            ServiceManager.getInstance().getConversationManager().clearUnreadMessage(conversation.getCid(),
                    conversation.getConversationType(), conversation.getLastMsgId());
        }
    }

    @Override
    public void checkSuccess(GiveDetail giveDetail) {
        mGiveDetail = giveDetail;
        // Already received goes to the bonus detail, expired shows a fixed dialog, and anything
        // else offers activation choices.
        if (giveDetail.getIsReceive()) {
            GetBonusActivity.startActivity(this, new BonusDetailVo(mCid, mName, giveDetail.getOrgId(), giveDetail.getTrafficCount(),
                    giveDetail.getTitle(), giveDetail.getActivationDate()));
        } else if (giveDetail.getIsExpired()) {
            DialogUtils.showSimpleDialog(this, "流量已过期!", "我知道了", null);
        } else {
            final BonusDialog bonusDialog = new BonusDialog(SingleBoxActivity.this);
            bonusDialog.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    bonusDialog.dismiss();
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    // The calendar starts from the account's current time, not the device clock.
                    calendar.setTimeInMillis(AccountManager.getInstance().getNowTime());
                    switch (view.getId()) {
                        case R.id.button_now:
                            mGiveDetail.setActivationDate(AccountManager.getInstance().getNowTime());
                            getPresenter().getBonus(giveDetail.getTrafficGiveDetailId(), 1);
                            break;
                        case R.id.button_nexmonth:
                            // Lenient Calendar rolls overflow forward: from December, month 12
                            // becomes January of the next year; from 31 January, month February
                            // with day 31 becomes 3 March, or 2 March in a leap year.
                            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                            mGiveDetail.setActivationDate(calendar.getTimeInMillis());
                            // Options 1, 2 and 3 match the now, next-month and month-after
                            // buttons; the date is stored first so getBonusSuccess can show it.
                            getPresenter().getBonus(giveDetail.getTrafficGiveDetailId(), 2);
                            break;
                        case R.id.button_after_nexmonth:
                            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 2);
                            mGiveDetail.setActivationDate(calendar.getTimeInMillis());
                            getPresenter().getBonus(giveDetail.getTrafficGiveDetailId(), 3);
                            break;
                    }
                }
            });
            bonusDialog.setData(giveDetail, mCid, mName);
            bonusDialog.show();
        }
    }

    // 领取流量成功
    @Override
    public void getBonusSuccess() {
        // Guards against a success arriving before any checkSuccess has set mGiveDetail.
        if (mGiveDetail != null)
            GetBonusActivity.startActivity(this, new BonusDetailVo(mCid, mName, mGiveDetail.getOrgId(), mGiveDetail.getTrafficCount(),
                    mGiveDetail.getTitle(), mGiveDetail.getActivationDate()));
    }

    @Override
    public void getBonusError(int code, String msg) {
        // Codes 701 and 702 each get a fixed dialog, and any other code shows the server message
        // as a toast.
        if (code == 701) {
            DialogUtils.showSimpleDialog(this, "流量已领取!", "我知道了", null);
        } else if (code == 702) {
            DialogUtils.showSimpleDialog(this, "流量在该时间点会过期!", "我知道了", null);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    //加入群成功
    @Override
    public void joinGroupSuccess(long gid) {
        // Loads the group's basic info first and opens the group chat with the id as a string and
        // mode 2 only once that load succeeds.
        ServiceManager.getInstance().getConversationManager().passGetBasicInfo(gid, AccountManager.getInstance()
                .getUserId(), new DefaultCallback<GroupVo>(SingleBoxActivity.this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                ChatDetailActivity.startActivity(SingleBoxActivity.this, String.valueOf(gid), 2);
            }
        });
    }

    @Override
    public void checkPacketSuccess(RedPacketCheckInfo redPacketCheckInfo, RedPacketVo packetVo, LatLng position) {
        int status = redPacketCheckInfo.getCheckStatus();
        // Status 1 or 6 goes straight to the packet detail; otherwise packet type 3 gets
        // OpenBelongDialog, and other types get OpenPacketDialog with the given position.
        if (status == 1 || status == 6) {
            PacketDetailActivity.startActivity(this, packetVo.getPacketId(), packetVo.getType());
        } else {
            if (packetVo.getType() == 3) {
                OpenBelongDialog dialog = new OpenBelongDialog(this, redPacketCheckInfo, packetVo);
                dialog.show();
            } else {
                OpenPacketDialog dialog = new OpenPacketDialog(this, redPacketCheckInfo, packetVo);
                dialog.setMyPosition(position);
                dialog.show();
            }
        }
    }
}
