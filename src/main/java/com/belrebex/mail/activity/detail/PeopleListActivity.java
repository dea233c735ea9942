/*
 * Shows the recipients of a mail as a searchable list, looks each address up as a contact in the
 * background, and lets the header buttons start a call, a chat or goYban with the matched
 * contacts. startActivity packs the account, rows, senders and subject into the intent and passes
 * share data through a static field. onCreate reads them before building views, because initView
 * and initEvent both use the row list. The adapter exists only when that list is non-empty, and
 * queryPeople fills each row's user in place, so later button taps see the matches. Picker results
 * come back through onActivityResult.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.PeopleListAdapter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.NavigatorService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleListActivity extends MailBaseActivity implements PeopleListAdapter.MoreAction {
    private ListView listView;
    private PeopleListAdapter adapter;

    private EditText editText;
    private View imageView;
    private ListView searchListView;

    private Account account;
    /**
     * Rows from the intent; queryPeople attaches contacts to these same objects, and the adapter
     * is built over this list.
     */
    private List<PeopleListVo> list;
    /**
     * Reused buffer for what the adapter shows while filtering; it is cleared and refilled on
     * every text change.
     */
    private List<PeopleListVo> mList = new ArrayList<>();
    private String subject;

    /**
     * Maps an email to its contact for rows matched in the background; onComplete only checks
     * whether it is empty.
     */
    private Map<String, IUserVo> map = new HashMap<>();

    @BindView(R.id.title_more)
    View titleMore;

    @BindView(R.id.title_chat)
    View titleChat;

    @BindView(R.id.title_phone)
    View titlePhone;

    private static final int type_chat = 10001;
    private static final int type_call = 10002;
    private static final int type_youban = 10003;

    private IUserVo mUserVo;
    private long mUid;

    /**
     * The lists are cast to Serializable, so callers must pass serializable list types such as
     * ArrayList.
     */
    public static void startActivity(Activity activity, Account account, List<PeopleListVo> list, List<PeopleListVo> fromPerson, String subject, MailShareVO mailShareVO) {
        Intent intent = new Intent(activity, PeopleListActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("data", (Serializable) list);
        intent.putExtra("fromPerson", (Serializable) fromPerson);
        intent.putExtra("subject", subject);
        // Share data goes through a static field, not the intent; each instance keeps the value
        // it was created with, and onDestroy clears the field only if it still holds that value.
        PeopleListActivity.mailShareVO = mailShareVO;
        activity.startActivity(intent);
    }

    /**
     * Static, so a second launch overwrites it; an instance that is still open uses shareVO.
     */
    public static MailShareVO mailShareVO;

    private MailShareVO shareVO;

    private List<PeopleListVo> fromPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareVO = mailShareVO;
        MailManager.getInstance().updateLastTime();
        setContentView(R.layout.activity_people_list);
        // Fills mUid and mUserVo, which the button handlers, onActivityResult and rmSelf use.
        getMyInfo();
        ButterKnife.bind(this);
        initBack();
        getIntentData();
        initView();
        initEvent();
    }

    private void getMyInfo() {
        // Long.valueOf throws NumberFormatException if the stored user id is not a decimal number.
        mUid = Long.valueOf(AccountUtils.getInstance().getUserId());
        mUserVo = Router.getService(ContactService.class, "app").getUserByUid(mUid);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        account = (Account) intent.getSerializableExtra("Account");
        list = (List<PeopleListVo>) intent.getSerializableExtra("data");
        fromPerson = (List<PeopleListVo>) intent.getSerializableExtra("fromPerson");
        subject = intent.getStringExtra("subject");
    }

    /**
     * Returns contacts in no fixed order, one per user id, so a person listed twice counts once.
     * With rows for uid 5, uid 5 again and the current user at 7, includeSelf false gives just the
     * uid 5 contact.
     */
    private List<IUserVo> getUsers(boolean includeSelf) {
        List<IUserVo> users = new ArrayList<>();
        Map<Long, IUserVo> map = getUsersVoMap();
        if (!includeSelf) {
            // The long mUid autoboxes to Long, the map's key type, so the current user's entry is
            // found.
            map.remove(mUid);
        }
        users.addAll(map.values());
        return users;
    }

    /**
     * Rows with no matched contact are skipped, and when two rows share a user id the later one
     * wins. Before queryPeople finishes, this map can be empty.
     */
    private Map<Long, IUserVo> getUsersVoMap() {
        Map<Long, IUserVo> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserVo() != null) {
                map.put(list.get(i).getUserVo().getUserId(), list.get(i).getUserVo());
            }
        }
        return map;
    }

    private List<Long> getUserIds(List<IUserVo> users) {
        List<Long> uids = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            uids.add(users.get(i).getUserId());
        }
        return uids;
    }
    @OnClick(R.id.title_phone)
    void goCall() {
        DataClick.onEvent(EventConstant.email_callbutton_click);
        List<IUserVo> users = new ArrayList<>();
        // Passes every matched contact with the current user included, the same set getUsers(true)
        // gives.
        users.addAll(getUsersVoMap().values());
        MailUtils.goCall(PeopleListActivity.this, users, mUserVo, subject, true);
    }

    @OnClick(R.id.title_chat)
    void goChat() {
        DataClick.onEvent(EventConstant.email_chatbutton_click);
        List<IUserVo> users = new ArrayList<>();
        users.addAll(getUsersVoMap().values());
        MailUtils.goChat(PeopleListActivity.this, users, mUserVo, subject, true, shareVO);
    }

    @OnClick(R.id.title_more)
    void goYban() {
        DataClick.onEvent(EventConstant.email_ubanbutton_click);
        List<IUserVo> users = getUsers(true);
        Router.getService(MailService.class, "app").goYban(PeopleListActivity.this, users, mUserVo, subject, "", "", "", true);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.lv_people_list);
        editText = (EditText) findViewById(R.id.et_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied box restores the full list with an empty highlight key.
                if (TextUtils.isEmpty(charSequence)) {
                    mList.clear();
                    mList.addAll(list);
                    adapter.setData(mList, "");
                } else {
                    search(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imageView = findViewById(R.id.img_delete);
        searchListView = (ListView) findViewById(R.id.search_listview);
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clearing the text fires the empty branch of onTextChanged, which restores the
                // full list before the visibility swap.
                editText.setText("");
                listView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
        });
    }

    private void search(String key) {
        mList.clear();

        // Only rows without a title are searched, so titled rows drop out of any filtered result.
        // Matching is a case-sensitive contains on email, row name or contact name: key "an"
        // matches "Jane" but not "Anna".
        for(PeopleListVo vo: list) {
            if(TextUtils.isEmpty(vo.getTitle())){
                IUserVo userVo = vo.getUserVo();
                if (vo.getEmail().contains(key) || vo.getName().contains(key) || (userVo != null && userVo.getName().contains(key))) {
                    mList.add(vo);
                }
            }
        }
        adapter.setData(mList, key);
    }

    private void initEvent() {
        // With an empty list no adapter or lookup is created, so nothing is shown.
        if (list.size() != 0) {
            adapter = new PeopleListAdapter(this, account.getEmail(), this, list);
            listView.setAdapter(adapter);
            queryPeople();
        }

    }

    private void queryPeople() {
        submitTask("queryPeople", new Callback<Object>() {
            @Override
            public Object doBackground() throws Exception {
                // Does one contact lookup per title-less row by its email, storing each hit on the
                // row itself and in map.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if(TextUtils.isEmpty(list.get(i).getTitle())){
                            IUserVo userVo = Router.getService(ContactService.class, "app").getUserByMail(list.get(i).getEmail());
                            if (userVo != null) {
                                list.get(i).setUserVo(userVo);
                                map.put(list.get(i).getEmail(), userVo);
                            }
                        }
                    }
                }
                return super.doBackground();
            }

            @Override
            public void onComplete(Object o) {
                // Refreshes the adapter only when at least one address matched; otherwise the rows
                // already shown stay as they are.
                if (map.size() > 0) {
                    adapter.setData(list);
                }
            }
        });
    }

    @Override
    public void onPeopleClick(PeopleListVo vo) {
        // A matched contact opens by name and uid; an unmatched row falls back to its email and
        // name.
        if (vo.getUserVo() != null) {
            Router.getService(ContactService.class, "app").startPersonDetailActivityForMail(PeopleListActivity.this, vo.getUserVo().getName(), vo.getUserVo().getUid(), "");
        } else {
            Router.getService(ContactService.class, "app").startPersonDetailActivityForMail(PeopleListActivity.this, vo.getEmail(), vo.getName());
        }
    }

    @Override
    public void onSendClick(PeopleListVo vo) {
        // Prefills the recipient with the contact's name when matched, else with the row's own
        // name.
        MailWriteActivity.startActivity(PeopleListActivity.this, vo.getUserVo() == null ? vo.getName() : vo.getUserVo().getName(), vo.getEmail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == type_call) {
                // The picker returns raw uids, which are boxed one by one into the list the call
                // service takes.
                long[] uids = data.getLongArrayExtra("uids");
                List<Long> ids = new ArrayList<>();
                for (long uid : uids) {
                    ids.add(uid);
                }
                Router.getService(NavigatorService.class, "app").startCallForIds(this, ids);
            } else if (requestCode == type_youban) {
                ArrayList<IUserVo> users = new ArrayList<>();
                // Selected users with the current user removed; if none came back, the reminder is
                // created with an empty list.
                ArrayList<IUserVo> vos = (ArrayList<IUserVo>) data.getSerializableExtra("data");
                if (vos != null) {
                    users = rmSelf(vos);
                }

                // An empty or null subject is replaced with the no-subject string.
                Router.getService(NavigatorService.class,"app").
                        createNewRemindActivityForMail(this,
                                TextUtils.isEmpty(subject) ? getString(R.string.mail_no_subject) : subject,
                                users, "");
            }
        }

    }
    // Removes the current user from the selected users.
    private ArrayList<IUserVo> rmSelf(ArrayList<IUserVo> vos) {
        // Stops at the first match and edits the passed list in place, so a second entry with the
        // same uid stays.
        for (int i = 0; i < vos.size(); i++) {
            if ((vos.get(i).getUserId()) == mUid) {
                vos.remove(i);
                return vos;
            }
        }
        return vos;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so a later launch does not see stale share data; kept for the
        // instance recreated after a configuration change, and for a newer launch's value.
        if (!isChangingConfigurations() && mailShareVO == shareVO) {
            mailShareVO = null;
        }
        super.onDestroy();
    }
}
