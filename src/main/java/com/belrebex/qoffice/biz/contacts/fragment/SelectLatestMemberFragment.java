/*
 * Offers a caller-supplied list of users, passed as parcelables through the fragment arguments,
 * for selection. Nothing is loaded here: onCreate reads the list, and onCreateView binds it and
 * sets up the check-all row at once. A single tap sends one user through the inherited callback.
 * The check-all box sends a bulk add event for eligible unselected users, or a remove event for
 * all of them.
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

import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLatestMemberFragment extends SelectBaseFragment
        implements AdapterView.OnItemClickListener {
    /**
     * Stays null until onCreate reads the arguments, and remains null if none were given.
     */
    private List<UserVo> mUserList;

    private ListView listView;
    private SelectMemberAdapter adapter;

    private View checkboxLayout;
    private CheckBox allCheckBox;

    public static SelectLatestMemberFragment newInstance(ArrayList<UserVo> mUserList) {
        SelectLatestMemberFragment fragment = new SelectLatestMemberFragment();
        Bundle bundle = new Bundle();
        // Storing the list in the arguments bundle lets it be restored when the system recreates
        // the fragment.
        bundle.putParcelableArrayList("list", mUserList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserList = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = (ListView) view.findViewById(com.belrebex.hwm.R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);

        allCheckBox = (CheckBox) view.findViewById(com.belrebex.hwm.R.id.check_box);
        // Receives the list read in onCreate together with the inherited selection maps and mode
        // values.
        adapter = new SelectMemberAdapter(getActivity(), mUserList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                handleAllCheck();
            }
        });
        // With no asynchronous load, the check-all state is settled before the view is returned.
        handleCheckBox();
        return view;
    }

    /**
     * Reads the box state after the click toggled it. Checked sends, with isAdd set to true, the
     * users that pass isValid and are in neither selection map. Unchecked sends every user with
     * isAdd set to false.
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
        // Mode 1 always hides the check-all row. Other modes show it only when the list has
        // entries.
        if (mMode != 1) {
            if (this.mUserList != null && this.mUserList.size() != 0) {
                checkboxLayout.setVisibility(View.VISIBLE);

                // With both maps empty the box is cleared directly. For example, sizes 0 and 3
                // give 3, so isCheckAllContains decides.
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
        // Positions outside the list bounds are ignored.
        if (i >= 0 && i < mUserList.size()) {
            handleuser(mUserList.get(i));
        }
    }

    private void handleuser(UserVo userVo) {
        callback(new EventSelectPerson(userVo));

    }


    @Override
    public void onRefresh() {
        // Does nothing before onCreateView has created the adapter. Otherwise it recomputes the
        // check-all state against the current selection maps.
        if (adapter != null) {
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }
}
