/*
 * Lists the user's groups and either opens a group chat or sends a pending payload to the picked
 * group. One of three static starters puts a payload in the Intent: one message, a list of
 * messages, or a file. onCreate reads all three extras, and whichever is non-null decides what a
 * tap does. The group list is read once from the group cache, filtered, sorted and shown through
 * an adapter that holds the same list instance. Sending goes through a confirmation dialog, then
 * the activity returns RESULT_OK and finishes.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.OutShareDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.adapter.MyGroupAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupManager;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyGroupActivity extends SwipeBackActivity {

    private RecyclerView mListView;
    private MyGroupAdapter mAdapter;
    /**
     * Single message from the first starter; null when another starter was used.
     */
    private ForwardMessageVo mMessageVo;
    /**
     * Message list from the second starter; null or empty otherwise.
     */
    private ArrayList<ForwardMessageVo> mMessageVoList;
    /**
     * Group the message came from, passed on when forwarding one message; stays 0 when launched
     * with the file starter, which never writes this extra.
     */
    private long srcGroupId;
    /**
     * File from the third starter; only sent when neither message payload is present.
     */
    private BaseFileInfo baseFileInfo;
    /**
     * The adapter keeps this same instance, so refresh changes it in place with clear and add;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<GroupVo> mGroupList = new ArrayList<>();

    //是不是外部分享调入
    private boolean isOutSide = false;


    /**
     * Started for a result so the caller can see RESULT_OK after a send; cid is read back as
     * srcGroupId.
     */
    public static void startActivity(Activity activity, long cid, ForwardMessageVo mMessageVo, int requestCode, boolean isSend, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putExtra("message", mMessageVo);
        intent.putExtra("isSend", isSend);
        intent.putExtra("srcGroupId", cid);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startActivity(Activity activity, long cid, ArrayList<ForwardMessageVo> mMessageVoList, int requestCode, boolean isSend, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putParcelableArrayListExtra("messageList", mMessageVoList);
        intent.putExtra("isSend", isSend);
        intent.putExtra("srcGroupId", cid);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * No srcGroupId extra is written here, so onCreate falls back to 0.
     */
    public static void startActivity(Activity activity, BaseFileInfo baseFileInfo, int requestCode, boolean isSend, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("isSend", isSend);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in effect when the window and views
        // are created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_group);
        // All three payload extras are read unconditionally; any extra the starter did not write
        // comes back null.
        mMessageVo = getIntent().getParcelableExtra("message");
        baseFileInfo = (BaseFileInfo)getIntent().getSerializableExtra("baseFileInfo");
        mMessageVoList = getIntent().getParcelableArrayListExtra("messageList");

        isOutSide = getIntent().getBooleanExtra("fromOutside", false);
        srcGroupId = getIntent().getLongExtra("srcGroupId", 0);
        // initView must run before initData because refresh calls mAdapter.notifyDataSetChanged
        // and needs the adapter to exist.
        initBack();
        initView();
        initData();
    }

    private void initView() {
        mListView = (RecyclerView) findViewById(android.R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyGroupAdapter(this, mGroupList, mItemClickListener);
        mListView.setAdapter(mAdapter);
    }


    private void initData() {
        // Adding the observer to mCompositeSubscription ties this subscription to that container.
        mCompositeSubscription.add(ServiceManager.getInstance().getGroupManager().getGroupFromCache().compose(TransformUtils.schedule()).subscribeWith(
                new DisposableObserver<List<GroupVo>>() {

                    @Override
                    public void onNext(List<GroupVo> groupVos) {
                        // Each emission rebuilds the whole shown list.
                        refresh(groupVos);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Errors are ignored, so the list stays empty on failure.
                    @Override
                    public void onError(Throwable e) {
                    }
                }
        ));
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            DataClick.onEvent(EventConstant.grouplist_chat_list);
            // The view's tag is read as an int position; the bounds check drops taps whose
            // position no longer fits the current list, for example after a refresh shrank it.
            int pos = (int) view.getTag();
            if (pos < 0 || pos >= mGroupList.size()) {
                return;
            }
            GroupVo groupVo = mGroupList.get(pos);
            // With no payload at all, a tap just opens the group chat, using request code 2.
            if (mMessageVo == null && CollectionsUtil.isEmpty(mMessageVoList) && baseFileInfo == null) {
                ChatDetailActivity.startActivity(MyGroupActivity.this, String.valueOf(groupVo.cid), 2);
            } else {
                forward(groupVo);
            }
        }
    };

    /**
     * A null list is ignored and the previous contents stay on screen.
     */
    private void refresh(List<GroupVo> list) {
        if (list != null) {
            mGroupList.clear();
            if (!isOutSide) {
                //转发和发送名片需要过滤
                if (mMessageVo == null && CollectionsUtil.isEmpty(mMessageVoList)) {
                    mGroupList.addAll(list);
                } else {
                    for (GroupVo group : list) {
                        if (!group.isSecurit()) {
                            mGroupList.add(group);
                        }
                    }
                }


            } else {
                //外部转发全过滤安全群
                for (GroupVo group : list) {
                    if (!group.isSecurit()) {
                        mGroupList.add(group);
                    }
                }
            }


            // Sorting after filtering keeps the adapter order consistent with what is shown.
            Collections.sort(mGroupList, GroupManager.tribeComparator);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void forward(GroupVo groupVo) {
        MyGroupActivity activity = MyGroupActivity.this;
        // An outside share of a type 10 message takes a separate path through OutShareDialog,
        // whose callback receives optional extra text.
        if (mMessageVo != null && isOutSide && mMessageVo.getType() == 10) {
            OutShareDialog outShareDialog = new OutShareDialog(MyGroupActivity.this, txt -> {
                // The conversation is looked up by the group cid as a string; when none exists, a
                // new one is built from the group.
                final ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(String.valueOf(groupVo.cid));
                if (conversation == null) {
                    final ConversationImpl newConversation = new ConversationImpl();
                    newConversation.setFromGroup(groupVo);
                    newConversation.forwardMessage(mMessageVo,false,false);

                    // The extra text goes out as a second message after the forwarded one, and
                    // only when it is non-empty.
                    if (!TextUtils.isEmpty(txt)){
                        newConversation.sendTxtMsg(txt,false,null,null,false,false);
                    }
                } else {

                    conversation.forwardMessage(mMessageVo,false,false);
                    if (!TextUtils.isEmpty(txt)){
                        conversation.sendTxtMsg(txt,false,null,null,false,false);
                    }
                }

                // Both choices set RESULT_OK and finish; onStay also starts MainActivity first.
                new ShareSuccessDialog(activity, new ShareSuccessDialog.OnSuccessListener() {
                    @Override
                    public void onStay() {
                        MainActivity.startActivity(activity);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onBack() {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }, mMessageVo.getAssistant().getFrom()).show();
            },mMessageVo);
            // Showing only when not already showing avoids calling show on a visible dialog.
            if (!outShareDialog.isShowing()) {
                outShareDialog.show();
            }
            // Returning here keeps the ordinary ForwardDialog from also opening.
            return;
        }
        // Payloads are checked in a fixed order, single message, then list, then file, so only one
        // of them is sent even if several extras were present.
        ForwardDialog forwarDialog = new ForwardDialog(MyGroupActivity.this, () -> {
            ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(String.valueOf(groupVo.cid));
            if (conversation == null) {
                ConversationImpl newConversation = new ConversationImpl();
                newConversation.setFromGroup(groupVo);
                if (mMessageVo != null) {
                    // A single message is forwarded with its source group id; the list and file
                    // paths take no source id.
                    newConversation.forwardMessage(srcGroupId, mMessageVo, true);
                } else {
                    if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                        newConversation.forwardMessage(mMessageVoList);
                    } else {
                        if (baseFileInfo!=null){
                            newConversation.sendFileMsg(baseFileInfo);
                        }
                    }
                }
            } else {
                if (mMessageVo != null) {
                    conversation.forwardMessage(srcGroupId, mMessageVo, true);
                } else {
                    if (!CollectionsUtil.isEmpty(mMessageVoList)) {
                        conversation.forwardMessage(mMessageVoList);
                    } else {
                        if (baseFileInfo!=null){
                            conversation.sendFileMsg(baseFileInfo);
                        }
                    }
                }

            }
            // forward is only reached when at least one payload is present, so one branch above
            // has sent something before this toast.
            ToastUtil.show(MyGroupActivity.this, MyGroupActivity.this.getString(R.string.send_success));
            MyGroupActivity.this.setResult(RESULT_OK);
            MyGroupActivity.this.finish();
        });
        // The dialog is given the target group's cid and name before it is shown.
        forwarDialog.setGroup(groupVo.cid, groupVo.name);
        if (!forwarDialog.isShowing()) {
            forwarDialog.show();
        }
    }
}
