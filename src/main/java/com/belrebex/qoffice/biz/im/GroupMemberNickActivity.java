/*
 * Shows the members of one group conversation and lets the user set the nickname each member is
 * shown by in that group. onCreate reads the conversation id and closes the screen if no group
 * matches it; otherwise it builds the lists and requests the members. The reply fills mAllList,
 * which feeds the letter-indexed main list. The search box filters that same list into
 * mSearchList, and visibility toggles switch between the browsing and searching layouts. Tapping a
 * member opens an input dialog whose text is sent to the server; on success the member record is
 * edited in place and both lists are redrawn.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.MemberLetterIndex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.SelectMemberNickAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberNickActivity extends SwipeBackActivity {

    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(com.belrebex.uban.R.id.listView)
    ListView mListView;
    @BindView(com.belrebex.uban.R.id.list_layout)
    View mListViewLayout;
    @BindView(com.belrebex.uban.R.id.search)
    View mSearchView;
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.img_delete)
    View mSearchDeleteView;
    @BindView(com.belrebex.uban.R.id.et_search_layout)
    View mSearchLayout;
    @BindView(com.belrebex.uban.R.id.search_listView)
    ListView mSearchListView;
    @BindView(R.id.title)
    TextView mTitleView;

    //无结果提示
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;

    /**
     * Fetched only to check that the group exists; onCreate finishes when it is null.
     */
    private GroupVo mGroup;
    SelectMemberNickAdapter mAdapter;
    SelectMemberNickAdapter mSearchAdapter;
    MemberLetterIndex mLetterIndex;
    /**
     * mSearchList and mAllList are created once and then only cleared and refilled, never
     * reassigned, because the adapters and letter index are built around these exact list objects.
     */
    private List<GroupMemberVo> mSearchList = new ArrayList<>();
    private List<GroupMemberVo> mAllList = new ArrayList<>();
    /**
     * Conversation id from the intent; 0 means no id was given.
     */
    long mCid;


    public static void startActivity(Context context, long cid) {
        Intent intent = new Intent(context, GroupMemberNickActivity.class);
        // The id travels as a long extra under the key that onCreate reads back.
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getLongExtra("cid", 0);
        mGroup = ServiceManager.getInstance().getGroupManager().getGroup(mCid);
        // Both checks return before initView, so a bad id closes the screen without binding
        // listeners or asking for members.
        if (mCid ==0 || mGroup == null) {
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        mSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter fires on both key down and key up. Only the release is handled, and only
                // non-empty text hides the keyboard.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String text = mSearchText.getText().toString();
                    if (!text.equals("")) {
                        hideKeyBoard();
                    }
                }
                // Returning false leaves the key event to the EditText's default handling.
                return false;
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();

                // Results are cleared on every change, including the change made when search mode
                // is left.
                mSearchList.clear();

                // Search mode is closed: clickBack empties the text after hiding the layout. This
                // path just empties the results and stops, without touching the no-result view.
                if (mSearchLayout.getVisibility() == View.GONE) {
                    if (mSearchAdapter != null) {
                        mSearchAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                if (string.length() > 0) {
                    //显示删除图标
                    mSearchDeleteView.setVisibility(View.VISIBLE);

                    //显示搜索结果，本地搜索
                    for (GroupMemberVo item : mAllList) {
                        // A plain case-sensitive substring match on either the display name or its
                        // pinyin form, so typing zh matches any member whose pinyin contains zh.
                        if (item.name.contains(string) || item.pinyin.contains(string)) {
                            mSearchList.add(item);
                        }
                    }

                    if (mSearchList.size() == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        mSearchListView.setVisibility(View.GONE);

                        int color = getResources().getColor(R.color.c_brand);
                        SpannableString spannableString = new SpannableString(getString(R.string.no_result_hint, string));
                        // Colors the query inside the hint from index 4 up to 4 plus its length,
                        // so a two-letter query colors characters 4 and 5. This relies on
                        // no_result_hint placing the query at that offset.
                        spannableString.setSpan(new ForegroundColorSpan(color), 4, string.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        noResultTV.setText(spannableString);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        mSearchListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With an empty query the search list stays visible but empty, and the delete
                    // icon hides.
                    noResultView.setVisibility(View.GONE);
                    mSearchListView.setVisibility(View.VISIBLE);
                    mSearchDeleteView.setVisibility(View.GONE);
                }
                // The watcher is registered before mSearchAdapter is created at the end of
                // initView, hence the null checks.
                if (mSearchAdapter != null) {
                    mSearchAdapter.setKey(string);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLetterIndex = new MemberLetterIndex(mAllList);
        mAdapter = new SelectMemberNickAdapter(this, mAllList, mLetterIndex, 0, mCid);
        mAdapter.setOnclickListener(mSetClickListener);
        mListView.setAdapter(mAdapter);

        // The letter view reads the same mLetterIndex that mAdapter was given, so refresh must
        // update the index before either view redraws.
        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    int section = mLetterIndex.getSectionForItem(s);
                    // A negative section means no member falls under the touched letter, and the
                    // touch is ignored.
                    if (section < 0) {
                    } else {
                        int index = mLetterIndex.getPositionForSection(section);
                        if (index >= 0) {
                            // ListView positions count header views, so the header count is added
                            // to the section's first item.
                            mListView.setSelection(index + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });
        // The search adapter gets no letter index and the same nickname click handler as the main
        // list.
        mSearchAdapter = new SelectMemberNickAdapter(this, mSearchList, null, 7, mCid);
        mSearchAdapter.setOnclickListener(mSetClickListener);
        mSearchListView.setAdapter(mSearchAdapter);
    }

    private void initData() {
        // Members are requested by the conversation id as a string, and a null result leaves the
        // current list untouched. This also runs again after a nickname is cleared.
        ServiceManager.getInstance().getConversationManager().getMembers(String.valueOf(mCid), new DefaultCallback<List<GroupMemberVo>>(this) {

            @Override
            public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                if (groupMemberVos != null) {
                    refresh(groupMemberVos);
                }
            }
        });
    }

    private void refresh(List<GroupMemberVo> list) {
        // Refilled in place because mAllList is the object handed to mLetterIndex and mAdapter in
        // initView.
        mAllList.clear();
        if (list != null) {
            for (GroupMemberVo groupMemberVo : list) {

                String nick = ServiceManager.getInstance().getConversationManager().getNick(String.valueOf(mCid),
                        groupMemberVo.uid);

                // A non-empty group nickname replaces the member's name and its pinyin, so
                // searching and letter grouping use the nickname. Otherwise the member keeps its
                // own values.
                if (!TextUtils.isEmpty(nick)) {
                    groupMemberVo.name = nick;
                    groupMemberVo.pinyin = PinyinSearchUtil.getPinYingFirst(nick);
                }
                mAllList.add(groupMemberVo);
            }
        }
        // The index is rebuilt before the letter view and list redraw, so neither reads positions
        // from the old list.
        mLetterIndex.updateIndexer();
        mLetterView.invalidate();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(com.belrebex.uban.R.id.search)
    void clickSearch() {
        // Enters search mode: the search box and result list replace the search button, the main
        // list and the title.
        mSearchView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.VISIBLE);
        mListViewLayout.setVisibility(View.GONE);

        mTitleView.setVisibility(View.GONE);

        showSoftKeyBoard(this, mSearchText);
    }

    @OnClick(R.id.img_delete)
    void clickDelete() {
        // Emptying the text goes through the watcher, which hides the delete icon and clears the
        // results.
        mSearchText.setText("");
    }

    @OnClick(R.id.back)
    void clickBack() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSearchLayout.setVisibility(View.GONE);
            mSearchView.setVisibility(View.VISIBLE);
            mSearchListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            mListViewLayout.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
            // Done after the search layout is gone, so the watcher returns early after clearing
            // the results.
            mSearchText.setText("");
            hideKeyBoard();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through clickBack, so the first press leaves search mode and only a
        // second press closes the screen.
        clickBack();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_group_member_nick;
    }


    private View.OnClickListener mSetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the tapped row's tag to hold its GroupMemberVo; the lambda below captures
            // that member for the reply.
            GroupMemberVo memberVo = (GroupMemberVo) v.getTag();

            ShowDialogUtil.showInputDialog(GroupMemberNickActivity.this, "请输入成员昵称", "", "请输入", "", 10, (text) -> {
                // Trimming turns whitespace-only input into an empty nickname, which then takes
                // the clearing path below.
                String value = text.trim();

                // The nickname is set for this conversation and the member's uid. The request is
                // kept in mCompositeSubscription, which the base activity provides.
                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().setOtherGroupNick(mCid,
                        memberVo.uid, value).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                        // A cleared nickname reloads the members so the real name is shown again.
                        if (TextUtils.isEmpty(value)) {
                            initData();
                            return;
                        }

                        // The record is edited in place, so the change shows in whichever list
                        // holds it without a refetch. Both adapters are notified and the index is
                        // rebuilt, because the new name can move the member under another letter.
                        memberVo.name = value;
                        memberVo.pinyin = PinyinSearchUtil.getPinYingFirst(value);

                        mSearchAdapter.notifyDataSetChanged();
                        mLetterIndex.updateIndexer();
                        mLetterView.invalidate();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are mapped through ErrorCodeUtil.handleIm and shown as a toast;
                        // the member record is left unchanged.
                        ErrorCodeUtil.handleIm(e, (code, msg) -> ToastUtil.show(GroupMemberNickActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

            });

        }
    };

}
