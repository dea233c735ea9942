/*
 * Lists the members of one group, identified by the groupId argument, so the user can pick people
 * from it. Members are fetched asynchronously through the conversation manager. For some selection
 * types, as decided by AppCommonUtils, they arrive already as UserVo; otherwise they arrive as
 * GroupMemberVo and are converted. Each result replaces mUserList and then runs handleCheckBox, so
 * the check-all row reflects the loaded members. A single tap sends one member through the
 * inherited callback, and the check-all box sends a bulk add or remove event.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupMemberFragment extends SelectBaseFragment
        implements AdapterView.OnItemClickListener {
    private long groupId;

    private List<UserVo> mUserList = new ArrayList<>();

    private ListView listView;
    private SelectMemberAdapter adapter;

    private View checkboxLayout;
    private CheckBox allCheckBox;

    /**
     * groupId travels in the arguments bundle so it survives the system recreating the fragment.
     */
    public static SelectGroupMemberFragment newInstance(long groupId) {
        SelectGroupMemberFragment fragment = new SelectGroupMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without this key, groupId stays 0 and is still sent to the
            // member queries as "0".
            groupId = getArguments().getLong("groupId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);

        allCheckBox = (CheckBox) view.findViewById(com.belrebex.hwm.R.id.check_box);
        adapter = new SelectMemberAdapter(getActivity(), mUserList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                handleAllCheck();
            }
        });
        // The view is returned before the members arrive, so the list starts empty.
        initData();
        return view;
    }

    private void initData() {
        // Any of these four selection types uses getMembersBySelect, which returns UserVo records
        // directly. Every other type uses getMembers and builds a minimal UserVo for each member.
        if (AppCommonUtils.isSelectPhone(mType) || AppCommonUtils.isSelectHasLogin(mType) || AppCommonUtils.isSelectVirtual(mType) || AppCommonUtils.isSelectPhoneAndHide(mType)) {
            ServiceManager.getInstance().getConversationManager()
                    .getMembersBySelect(String.valueOf(groupId), new DefaultCallback<List<UserVo>>(getActivity()) {
                        @Override
                        public void onDataSuccess(List<UserVo> list) {
                            // Clearing before adding makes a repeated callback replace the list
                            // instead of appending to it. A null or empty result leaves the list
                            // empty, and handleCheckBox then hides the check-all row.
                            mUserList.clear();
                            if (list != null && list.size() > 0) {
                                mUserList.addAll(list);
                            }
                            handleCheckBox();
                        }
                    });
        } else {
            ServiceManager.getInstance().getConversationManager()
                    .getMembers(String.valueOf(groupId), new DefaultCallback<List<GroupMemberVo>>(getActivity()) {
                        @Override
                        public void onDataSuccess(List<GroupMemberVo> list) {
                            mUserList.clear();
                            if (list != null && list.size() > 0) {
                                for (GroupMemberVo member : list) {
                                    UserVo user = new UserVo();
                                    // member.uid is a String parsed with Long.parseLong, so a
                                    // non-numeric uid throws NumberFormatException inside this
                                    // callback.
                                    user.uid = Long.parseLong(member.uid);
                                    // Only uid, name and the active flag (stored as isLogin) are
                                    // copied. Every other UserVo field keeps its default value.
                                    user.name = member.name;
                                    user.isLogin = member.isActive;
                                    mUserList.add(user);
                                }
                            }
                            handleCheckBox();
                        }
                    });
        }
    }

    /**
     * Runs after the click has toggled the box. When checked, it collects members that pass
     * isValid and are in neither selectedMap nor defaultSelectedMap, and sends them with isAdd set
     * to true. When unchecked, it sends every loaded member with isAdd set to false.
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
        // Mode 1 always hides the check-all row. Other modes show it only for a non-empty member
        // list.
        if (mMode != 1) {
            if (this.mUserList != null && this.mUserList.size() != 0) {
                checkboxLayout.setVisibility(View.VISIBLE);
                // When selectedMap is null, the box keeps its current checked state.
                if (selectedMap != null) {
                    // For example, one selected entry and zero defaults gives 1, so
                    // isCheckAllContains decides. Zero in both maps clears the box directly.
                    if (selectedMap.size() + defaultSelectedMap.size() == 0) {
                        allCheckBox.setChecked(false);
                    } else {
                        allCheckBox
                                .setChecked(AppCommonUtils.isCheckAllContains(selectedMap, defaultSelectedMap
                                        , mUserList, unableList, mType, selectMeType));
                    }
                }

            } else {
                checkboxLayout.setVisibility(View.GONE);
            }

        } else {
            checkboxLayout.setVisibility(View.GONE);

        }
        // Runs on every path, including the hidden ones, so the rows always redraw with the
        // current selection maps.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions outside the loaded list are ignored, which covers taps made while mUserList is
        // still empty.
        if (i >= 0 && i < mUserList.size()) {
            handleuser(mUserList.get(i));
        }
    }

    private void handleuser(UserVo userVo) {
        callback(new EventSelectPerson(userVo));

    }


    @Override
    public void onRefresh() {
        // Does nothing before onCreateView has created the adapter.
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }
}
