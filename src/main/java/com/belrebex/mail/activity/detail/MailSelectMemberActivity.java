/*
 * Contact picker screen for mail flows that passes the chosen users on to a team, a phone call or
 * a chat. Callers start it through one of the startActivity helpers with candidate users, a mode
 * type, the mail subject and, optionally, a MailShareVO. onCreate reads these extras, sets a
 * selection limit, builds the list and pre-selects the current user plus the passed users. The
 * selection lives in mSelectIds, keyed by user ID, and the adapter, the check-all box and the
 * confirm button label all read this map. The confirm button acts according to the mode, and the
 * add-people row forwards the selection to a person picker and closes this screen.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.adapter.MailSelectMemberAdapter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.ImService;
import com.belrebex.router.service.MailService;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选联系人页面
 * 用于邮件的各种场景的跳转
 */

@RouterUri(path = {"/mail/mailSelectMemberActivity"})
public class MailSelectMemberActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    // Values of the "type" extra. They set the title, the limit, whether check-all is shown and
    // what confirm does.
    public static final int TYPE_YOUBAN = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_CHAT = 3;
    // Request code that onActivityResult accepts for a returned user list.
    private static final int REQUEST_ADD = 100;
    @BindView(R.id.title)
    TextView title;
    private TextView mCompleteView;
    private ListView mListView;
    private MailSelectMemberAdapter mAdapter;

    // mList holds the users the adapter shows, and mAllList keeps every passed user for search.
    // mSelectIds is keyed by user ID, so adding the same user twice keeps one entry. It also holds
    // the current user, who counts toward its size.
    private List<IUserVo> mList = new ArrayList<>();
    //全部成员
    private List<IUserVo> mAllList = new ArrayList<>();
    //选中的成员
    private Map<Long, IUserVo> mSelectIds = new HashMap<>();

    private CheckBox mCheckALl;

    private View mCheckAllLayout;

    // Selection limit, shown after the slash on the confirm button. Only phone mode enforces it,
    // and only when a user is tapped.
    private int mType;
    private long mUserId;
    private int mCount;
    private IUserVo mUserVo;
    private String subject;

    private LinearLayout addPeopleLayout;
    private MailShareVO mailShareVO;


    // The cast throws ClassCastException if the list's class is not Serializable.
    public static void startActivity(Activity activity, List<IUserVo> members, int type, String subject, int requestCode) {
        Intent intent = new Intent(activity, MailSelectMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        intent.putExtra("users", (Serializable) members);
        activity.startActivityForResult(intent, requestCode);
    }

    // Also puts the MailShareVO under "mail". onCreate reads it as a Parcelable and passes it on
    // to later screens.
    public static void startActivity(Activity activity,List<IUserVo> members,int type, String subject, int requestCode, MailShareVO mailShareVO) {
        Intent intent = new Intent(activity, MailSelectMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        intent.putExtra("users", (Serializable) members);
        intent.putExtra("mail", mailShareVO);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_member_for_mail);
        ButterKnife.bind(this);
        initBack();
        // Must run before initDataList, which puts mUserVo under mUserId as the first selection.
        getMyInfo();
        mType = getIntent().getIntExtra("type", 0);
        subject = getIntent().getStringExtra("subject");
        mailShareVO = getIntent().getParcelableExtra("mail");
        // Phone mode allows 20, so the button reads the confirm text plus "3/20" with three
        // selected. Every other mode shows "/500".
        if (mType == TYPE_PHONE) {
            mCount = 20;
        } else {
            mCount = 500;
        }
        // initView must come first, because initData uses mAdapter, mCompleteView and
        // mCheckAllLayout, which initView creates.
        initView();
        initData();
    }

    private void getMyInfo() {
        // Long.valueOf parses the stored ID string and throws NumberFormatException if it is not
        // numeric.
        mUserId = Long.valueOf(AccountUtils.getInstance().getUserId());
        mUserVo = Router.getService(ContactService.class, "app").getUserByUid(mUserId);
    }

    private void initView() {
        addPeopleLayout = (LinearLayout) findViewById(R.id.add_people_layout);
        addPeopleLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Picker parameters for each mode. For a type outside the three modes, all four
                // stay 0.
                int bizType = 0;
                int itemType = 0;
                int count = 0;
                int needType = 0;
                switch (mType) {
                    case TYPE_CHAT:
                        title.setText(R.string.select_chat_group);
                        bizType = 8;
                        itemType = 1393;
                        // In chat mode the picker's limit comes from the IM service's maximum
                        // group size, not from mCount.
                        count = Router.getService(ImService.class, "app").MAX_GROUP_NUMBER_NUM();
                        break;
                    case TYPE_PHONE:
                        title.setText(R.string.select_meeting);
                        bizType = 9;
                        itemType = Router.getService(MailService.class, "app").chooseMemberMode();
                        count = 20;
                        needType = 2;
                        break;
                    case TYPE_YOUBAN:
                        title.setText(R.string.select_task);
                        bizType = 10;
                        itemType = 433;
                        count = 500;
                        String s = subject;
                        break;
                    default:
                        break;
                }
                // Builds the list of selected users for the picker, leaving out the current user.
                ArrayList<IUserVo> list = new ArrayList<>();
                for (IUserVo member : mSelectIds.values()) {
                    if (member.getUserId() != mUserId) {
                        list.add(member);
                    }
                }
                //跳转
                new DefaultUriRequest(MailSelectMemberActivity.this, "/app/selectPersonActivity")
                        .putExtra("bizType", bizType)
                        .putExtra("needType", needType)
                        .putExtra("count", count)
                        .putExtra("selectMeType", 2)
                        .putExtra("itemType", itemType)
                        .putExtra("selectedList", list)
                        .putExtra("defaultType", 1)
                        .putExtra("subject",subject)
                        .putExtra("mail",mailShareVO)
                        .putExtra("isRouter",true)
                        .start();
                // Closes this screen once the picker has been started with the selection, subject
                // and mail.
                MailSelectMemberActivity.this.finish();
            }
        });
        mCompleteView = (TextView) findViewById(R.id.complete);
        mCheckAllLayout = findViewById(R.id.checkbox_layout);
        mCheckALl = (CheckBox) findViewById(R.id.check_box);
        if (mType == TYPE_YOUBAN) {
            mCheckALl.setText(getString(R.string.all_member2));
        }
        mCheckALl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checking selects every user currently in mList. Unchecking clears the map and
                // puts the current user back through setMe.
                if (mCheckALl.isChecked()) {
                    for (IUserVo member : mList) {
                        mSelectIds.put(member.getUserId(), member);
                    }
                } else {
                    mSelectIds.clear();
                    setMe();
                }
                setComplete();
                // The adapter shares mSelectIds, so the refresh redraws the checkmarks from the
                // map.
                mAdapter.notifyDataSetChanged();
            }
        });

        mListView = (ListView) findViewById(android.R.id.list);
        mAdapter = new MailSelectMemberAdapter(this, mList, true);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // Title follows the mode; an unknown type keeps the layout's own title.
        switch (mType) {
            case TYPE_YOUBAN:
                title.setText(R.string.select_task);
                break;
            case TYPE_PHONE:
                title.setText(R.string.select_meeting);
                break;
            case TYPE_CHAT:
                title.setText(R.string.select_chat_group);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Gives the adapter the same map instance, so later changes to it show after
        // notifyDataSetChanged.
        mAdapter.setOnCheckChange(mSelectIds);
        mCompleteView.setVisibility(View.VISIBLE);
        // The activity is the listener; onClick sends this button to complete().
        mCompleteView.setOnClickListener(this);
        setComplete();
        //群聊 ,添加团队成员
        if (mType == TYPE_CHAT || mType == TYPE_YOUBAN) {
            // Phone mode hides check-all here, but initDataList shows it again when at most 20
            // users are passed.
            mCheckAllLayout.setVisibility(View.VISIBLE);
        } else {
            mCheckAllLayout.setVisibility(View.GONE);
        }

        List<IUserVo> users = (List<IUserVo>) getIntent().getSerializableExtra("users");
        initDataList(users);
    }

    private void initDataList(List<IUserVo> users) {
        // The current user goes in first. With 25 users in phone mode, the map ends up as the
        // current user plus the first 19, which is 20 entries and equals mCount. Every user is
        // still added to both lists whether or not they are selected.
        mSelectIds.put(mUserId, mUserVo);
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (mType == TYPE_PHONE) {
                    if (i < 19) {
                        mSelectIds.put(users.get(i).getUserId(), users.get(i));
                    }
                } else {
                    mSelectIds.put(users.get(i).getUserId(), users.get(i));
                }
                mList.add(users.get(i));
                mAllList.add(users.get(i));
            }
            if (users.size() <= 20 && mType == TYPE_PHONE) {
                mCheckAllLayout.setVisibility(View.VISIBLE);
            }
            // The box starts checked whenever a user list is passed.
            mCheckALl.setChecked(true);
            setComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mList, the list on screen, not mAllList.
        IUserVo member = mList.get(position);
        long id1 = member.getUserId();
        // The current user cannot be toggled off.
        if (id1 == mUserId) {
            return;
        }
        if (mSelectIds.containsKey(id1)) {
            mCheckALl.setChecked(false);
            mSelectIds.remove(id1);
        } else {
            // Example: in phone mode with 20 selected and mCount 20, tapping an unselected user
            // shows a toast and changes nothing. Removing a user is never blocked.
            if (mType == TYPE_PHONE && mSelectIds.size() >= mCount) {
                ToastUtil.show(MailSelectMemberActivity.this, getString(R.string.phone_select_error));
                return;
            }
            mSelectIds.put(id1, member);
        }
        // Compares the map size, which includes the current user, with the count of passed users.
        if (mSelectIds.size() == mAllList.size()) {
            mCheckALl.setChecked(true);
        }
        setComplete();
        mAdapter.notifyDataSetChanged();

    }

    // Sets the button text, such as the confirm text plus "5/500". The button is disabled only
    // when the single selected entry is the current user; an empty map leaves it enabled.
    private void setComplete() {
        int size = mSelectIds.size();
        mCompleteView.setText(getString(R.string.confirm) + size + "/" + mCount);
        //仅当只有本人时按钮置灰
        boolean contains = mSelectIds.get(mUserId) != null;
        if (size <= 1) {
            if (contains) {
                mCompleteView.setEnabled(false);
            } else {
                mCompleteView.setEnabled(true);
            }
        } else {
            mCompleteView.setEnabled(true);
        }

    }

    // Puts the current user back in. The loop then replaces that entry with the matching list
    // member, matching on the parsed getUid value. A non-numeric uid throws NumberFormatException.
    private void setMe() {
        mSelectIds.put(mUserId, mUserVo);
        for (IUserVo member : mAllList) {
            long memberUid = Long.valueOf(member.getUid());
            if (memberUid == mUserId) {
                mSelectIds.put(Long.valueOf(member.getUid()), member);
                break;
            }
        }
    }

    // Rebuilds mList from mAllList, keeping members whose name contains s (case-sensitive).
    // mSelectIds is left as it is.
    private void search(String s) {
        mList.clear();
        for (IUserVo member : mAllList) {
            if (member.getName().contains(s)) {
                mList.add(member);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Runs the base class handler first, then handles the confirm button.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.complete) {
            complete();
        }
    }

    private void complete() {
        Map<Long, IUserVo> selectIds;
        switch (mType) {
            case TYPE_YOUBAN:
                Intent intent = new Intent();
                // isAll is set only while the box is checked. The current user is left out of the
                // list passed to createTeamActivity, which also gets this screen's intent.
                if (mCheckALl.isChecked()) {
                    intent.putExtra("isAll", true);
                }
                ArrayList<IUserVo> list = new ArrayList<>();
                for (IUserVo members : mSelectIds.values()) {
                    long userId = Long.valueOf(members.getUserId());
                    if (userId != mUserId) {
                        list.add(members);
                    }
                }
                Router.getService(MailService.class, "app").createTeamActivity(this, subject, list, getIntent());
                finish();
                break;
            case TYPE_PHONE: //去通话
                // Phone mode passes every selected user, the current user included, and does not
                // finish this screen.
                selectIds = mSelectIds;
                if (null != selectIds && selectIds.size() > 0) {
                    List<IUserVo> memberList = new ArrayList<>();
                    for (IUserVo user : selectIds.values()) {
                        memberList.add(user);
                    }
                    Router.getService(MailService.class, "app").startCallPhone(this, memberList);
                }
                break;
            case TYPE_CHAT:
                createGroup();
                break;
            default:
                break;
        }
    }

    // Copies the selected users, the current user included, in the map's iteration order.
    private ArrayList<IUserVo> getUsers() {
        ArrayList<IUserVo> users = new ArrayList<>();
        Set<Map.Entry<Long, IUserVo>> ids = mSelectIds.entrySet();
        for (Map.Entry<Long, IUserVo> id : ids) {
            users.add(id.getValue());
        }
        return users;
    }

    private void createGroup(String name) {
        // CommonUtils validates the name first; an invalid name only shows a toast.
        if (CommonUtils.isNameCanCreateGroup(name)) {
            name = name.trim();
            showProgressDialog();
            // createConversation emits the new conversation ID. On success the chat detail screen
            // opens with type 2 and CLEAR_TOP, and this screen finishes. On failure a toast is
            // shown, and the dialog is hidden in both cases.
            Router.getService(MailService.class, "app").createConversation(this, getUsers(), name, 0, 0L).
                    compose(TransformUtils.schedule()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long cid) throws Exception {
                    hideProgressDialog();
                    new DefaultUriRequest(MailSelectMemberActivity.this, "/app/chatDetailActivity")
                            .putExtra("cid",String.valueOf(cid))
                            .putExtra("type",2)
                            .putExtra("mail", mailShareVO)
                            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("isRouter", true)
                            .start();
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    toast("创建失败");
                    hideProgressDialog();
                }
            });
        } else {
            ToastUtil.show(MailSelectMemberActivity.this, getString(R.string.name_error));
        }
    }


    private void createGroup() {
        // Does nothing when no user is selected.
        if (mSelectIds.size() < 1) {
            return;
        }
        String name = getIntent().getStringExtra("name");
        long userId;
        // The chat is one-to-one when one entry is selected, or two when one of them is the
        // current user. For example, {me, 42} opens a chat with 42, named after that user.
        if (mSelectIds.size() == 1 || (mSelectIds.size() == 2 && mSelectIds.get(mUserId) != null)) {
            userId = 0;
            //单聊：取本人以外的成员
            Set<Map.Entry<Long, IUserVo>> entrys = mSelectIds.entrySet();
            for (Map.Entry<Long, IUserVo> entry : entrys) {
                if (mUserId != Long.valueOf(entry.getKey())) {
                    userId = entry.getKey();
                    name = entry.getValue().getName();
                }
            }

            // Stops here, without opening a chat, when the chosen ID equals the logged-in user's
            // ID string.
            if (String.valueOf(userId).equals(AccountUtils.getInstance().getUserId())) {
                return;
            }

            new DefaultUriRequest(this, "/app/chatDetailActivity")
                    .putExtra("cid",String.valueOf(userId))
                    .putExtra("type",Router.getService(ImService.class, "app").TYPE_P2P())
                    .putExtra("name", name)
                    .putExtra("mail", mailShareVO)
                    .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("isRouter", true)
                    .start();
        } else {
            // With three or more selected, or two without the current user, it creates a group
            // whose default name is built from the account name.
            String username = AccountUtils.getInstance().getName();
            createGroup(getString(R.string.default_group, username));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_ADD with RESULT_OK is handled. initDataList then adds the returned users to
        // the map and to both lists.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            List<IUserVo> users = (List) Router.getService(MailService.class, "app").getSelectPersonExtraData(data);
            initDataList(users);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
