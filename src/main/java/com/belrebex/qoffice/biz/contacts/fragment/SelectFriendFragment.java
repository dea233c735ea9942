/*
 * Shows the user's friends as a selectable list; each friend becomes a UserVo whose email is
 * filled in from local contact records. A single tap sends that one person through the inherited
 * callback. The check-all box sends either every eligible friend not yet selected as an add event,
 * or every friend as a remove event. handleCheckBox keeps the check-all row's visibility and
 * checked state in step with the inherited selection maps; it runs after the list loads and on
 * each onRefresh. onCreateView must run before initData or handleCheckBox, because both use the
 * views it sets.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.data.DbContactManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendFragment extends SelectBaseFragment
        implements AdapterView.OnItemClickListener {

    /**
     * The adapter is given this list, so it is cleared and refilled in place rather than replaced.
     */
    private List<UserVo> mUserList = new ArrayList<>();

    private ListView listView;
    private SelectMemberAdapter adapter;

    private View checkboxLayout;
    private CheckBox allCheckBox;

    public static SelectFriendFragment newInstance() {
        SelectFriendFragment fragment = new SelectFriendFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);

        allCheckBox = (CheckBox) view.findViewById(com.belrebex.hwm.R.id.check_box);
        // The adapter receives mUserList and the inherited selection maps before initData fills
        // the list. handleCheckBox then calls notifyDataSetChanged so the new rows appear.
        adapter = new SelectMemberAdapter(getActivity(), mUserList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                handleAllCheck();
            }
        });
        // Runs synchronously, so the friends are read from local storage on this thread before the
        // view is returned.
        initData();
        return view;
    }

    private void initData() {
        // Clearing first keeps a repeated call from appending duplicates.
        mUserList.clear();
        List<FriendVo> friendList = ServiceManager
                .getInstance().getFriendManager().queryMyFriendsFromLocal();

        if (friendList != null && friendList.size() > 0) {
            DbContactManager dbContactManager = DatabaseManager.getInstance().getContactManager();
            for (FriendVo friend : friendList) {
                UserVo user = new UserVo(friend);
                List<UserVo> users = dbContactManager.queryUsersByUid(Long.valueOf(friend.getUid()));
                // A friend with no matching contact record, or with no record holding an email,
                // keeps the email that the UserVo constructor gave it.
                if (users != null && users.size() > 0) {
                    // take the first non-empty email among the contact records
                    for (UserVo u : users) {
                        if (!TextUtils.isEmpty(u.email)) {
                            user.email = u.email;
                            break;
                        }
                    }
                }
                mUserList.add(user);
            }
        }
        // Runs even when no friends are found, so the check-all row is hidden for an empty list.
        handleCheckBox();
    }


    /**
     * Reads the box state after the click has already toggled it. Checked builds an add event from
     * friends that pass isValid and are in neither selection map, so selected and default entries
     * are not sent again. Unchecked sends a remove event naming every friend.
     */
    private void handleAllCheck() {
        EventSelectPerson selectPerson = new EventSelectPerson();
        List<UserVo> userList = new ArrayList<>();

        if (allCheckBox.isChecked()) {
            selectPerson.isAdd = true;
            for (UserVo userVo : mUserList) {
                if (AppCommonUtils.isValid(userVo, unableList, mType, selectMeType)) {
                    if (AppCommonUtils.isContains(selectedMap, userVo, mType)
                            || AppCommonUtils.isContains(defaultSelectedMap, userVo, mType)) {
                        continue;
                    }

                    userList.add(userVo);
                }
            }
        } else {
            selectPerson.isAdd = false;
            userList.addAll(mUserList);
        }

        selectPerson.userList = userList;
        callback(selectPerson);
    }

    public void handleCheckBox() {
        // In mode 1 the check-all row is always hidden. In other modes it appears only when the
        // list has entries.
        if (mMode != 1) {
            if (this.mUserList != null && this.mUserList.size() != 0) {
                checkboxLayout.setVisibility(View.VISIBLE);
                // With both maps empty nothing is selected, so the box is cleared without calling
                // isCheckAllContains. For example, sizes 2 and 0 give 2, and isCheckAllContains
                // then decides.
                if (selectedMap.size() + defaultSelectedMap.size() == 0) {
                    allCheckBox.setChecked(false);
                } else {
                    allCheckBox
                            .setChecked(AppCommonUtils.isCheckAllContains(selectedMap, defaultSelectedMap, mUserList
                                    , unableList, mType, selectMeType));
                }
            } else {
                checkboxLayout.setVisibility(View.GONE);
            }

        } else {
            checkboxLayout.setVisibility(View.GONE);

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions outside the current list bounds are ignored.
        if (i >= 0 && i < mUserList.size()) {
            handleuser(mUserList.get(i));
        }
    }

    private void handleuser(IUserVo userVo) {
        callback(new EventSelectPerson(userVo));

    }


    @Override
    public void onRefresh() {
        // adapter stays null until onCreateView runs, so a refresh that arrives earlier does
        // nothing.
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }
}
