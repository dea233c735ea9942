/*
 * Lists the members of a group whose isGag flag is set and lets the user remove or add such
 * members. On create, getMembers fills mList with only the isGag members and then shows the add
 * button. A row's button calls setGag(groupId, [member], false) for that one member and removes
 * them from the list on completion. The add button opens SelectMemberActivity with request code
 * 111, and a RESULT_OK reply's "data" list is appended to mList.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.im.adapter.ChatSpeakAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableCompletableObserver;

public class ChatSpeakActivity extends SwipeBackActivity {
    @BindView(com.belrebex.hwm.R.id.listview)
    ListView mListView;
    @BindView(R.id.action_add)
    View mAddView;
    ChatSpeakAdapter mAdater;
    ArrayList<GroupMemberVo> mList = new ArrayList<GroupMemberVo>();

    long mGroupId;

    public final static void startActivity(Context context, long groupId) {
        Intent intent = new Intent(context, ChatSpeakActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Defaults to 0 when absent. The id goes to getMembers as a string and to setGag as a
        // long.
        mGroupId = getIntent().getLongExtra("groupId", 0L);
        mAdater = new ChatSpeakAdapter(this, mList, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter must tag each clicked view with its row position as an Integer, or
                // this cast fails.
                int position = (Integer) v.getTag();
                GroupMemberVo memberVo = mList.get(position);
                // The view is disabled so the same member can't be sent twice while a request is
                // pending. It is re-enabled only on error, because success removes the row.
                v.setEnabled(false);
                ArrayList<GroupMemberVo> privInfo = new ArrayList<>();
                privInfo.add(memberVo);

                showProgressDialog();
                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager()
                        .setGag(mGroupId, privInfo, false)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                hideProgressDialog();
                                // The member is removed by object rather than by position, so the
                                // right row goes even if the list changed while the request ran.
                                mList.remove(memberVo);
                                mAdater.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                v.setEnabled(true);
                                // handleCommon supplies the message shown in the toast; the row
                                // stays in the list.
                                ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                                    ToastUtil.show(ChatSpeakActivity.this, msg);
                                });
                            }
                        }));
            }
        });

        mListView.setAdapter(mAdater);
        initData();
    }

    private void initData() {
        ServiceManager.getInstance().getConversationManager()
                .getMembers(String.valueOf(mGroupId), new DefaultCallback<List<GroupMemberVo>>(this) {
                            @Override
                            public void onDataSuccess(List<GroupMemberVo> members) {
                                // A null member list leaves mList empty but still reveals the add
                                // button.
                                if (members != null) {
                                    for (GroupMemberVo vo : members) {
                                        if (vo.isGag) {
                                            mList.add(vo);
                                        }
                                    }
                                }
                                // The add button is shown only here, once the current gagged
                                // members are known.
                                mAddView.setVisibility(View.VISIBLE);
                                mAdater.notifyDataSetChanged();
                            }
                        }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Returned members are appended as
        // given, with no duplicate check against mList.
        if (resultCode == RESULT_OK) {
            ArrayList<GroupMemberVo> list = data.getParcelableArrayListExtra("data");
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mAdater.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.action_add)
    void add() {
        // The current list is passed along with 12 and request code 111; the reply arrives in
        // onActivityResult.
        SelectMemberActivity.startActivity(this, String.valueOf(mGroupId), 12, mList, 111);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_chat_speak;
    }
}
