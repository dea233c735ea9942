/*
 * Shows a given list of users for picking, one at a time or all at once with a select-all
 * checkbox. newInstance keeps the list by reference; onCreateView builds the adapter over it and
 * the selection maps, then sets the checkbox with handleCheckBox. Row taps and the select-all box
 * send EventSelectPerson events through callback, and onRefresh brings the checkbox back in line
 * with the maps.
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

/**
 * 成员列表
 */
public class SelectUserFragment extends SelectBaseFragment implements
        AdapterView.OnItemClickListener {
    private ListView listView;
    private SelectMemberAdapter adapter;
    private View checkboxLayout;
    private CheckBox allCheckBox;
    private List<UserVo> mUserList = new ArrayList<>();

    /**
     * The list is kept as given, not copied or put into the Bundle; a null argument replaces the
     * default empty list.
     */
    public static SelectUserFragment newInstance(List<UserVo> list) {
        SelectUserFragment selectUserFragment = new SelectUserFragment();
        selectUserFragment.mUserList = list;
        Bundle args = new Bundle();
        selectUserFragment.setArguments(args);
        return selectUserFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_select_person, container, false);
        listView = (ListView) layout.findViewById(com.belrebex.hwm.R.id.listview);
        checkboxLayout = layout.findViewById(R.id.checkbox_layout);
        allCheckBox = (CheckBox) layout.findViewById(com.belrebex.hwm.R.id.check_box);
        adapter = new SelectMemberAdapter(getActivity(), mUserList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType);
        adapter.setIsShowStatus(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Debounced through DebouncingOnClickListener, so a burst of clicks on the box is handled
        // once.
        allCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                handleAllCheck();
            }
        });

        handleCheckBox();
        return layout;
    }

    /**
     * 全选
     */
    private void handleAllCheck() {
        EventSelectPerson selectPerson = new EventSelectPerson();
        List<UserVo> userVos = new ArrayList<>();
        // CompoundButton toggles before click listeners run, so checked here means select all.
        // Adding skips users that fail isValid and those already in selectedMap or
        // defaultSelectedMap; with users A, B, C where B is selected and C invalid, only [A] is
        // sent.
        if (allCheckBox.isChecked()) {
            /**
             * add
             */
            selectPerson.isAdd = true;
            for (UserVo vo : mUserList) {
                if(!AppCommonUtils.isValid(vo, unableList, mType, selectMeType)) {
                    continue;
                }
                if (AppCommonUtils.isContains(selectedMap, vo, mType)) {
                    continue;
                }
                if (AppCommonUtils.isContains(defaultSelectedMap, vo, mType)) {
                    continue;
                }
                userVos.add(vo);
            }
        } else {
            // Unchecking sends every user in the list for removal, whether or not each was
            // selected.
            selectPerson.isAdd = false;
            userVos.addAll(mUserList);
        }
        selectPerson.userList = userVos;
        callback(selectPerson);

    }

    /**
     * checkbox判断是否显示
     */
    public void handleCheckBox() {
        // With mMode 1 the select-all row is never shown; a null or empty list hides it too.
        if (mMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            if (mUserList == null || mUserList.size() == 0) {
                checkboxLayout.setVisibility(View.GONE);
            } else {
                checkboxLayout.setVisibility(View.VISIBLE);
                // With selectedMap null the box keeps its current state; with both maps empty it
                // is unchecked straight away, otherwise isCheckAllContains decides.
                if (selectedMap != null) {
                    if (selectedMap.size() + defaultSelectedMap.size() == 0) {
                        allCheckBox.setChecked(false);
                    } else {
                        allCheckBox.setChecked(AppCommonUtils
                                .isCheckAllContains(selectedMap, defaultSelectedMap, mUserList, unableList, mType, selectMeType));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理点击事件
     */
    private void handleuser(UserVo userVo) {
        EventSelectPerson selectPerson = new EventSelectPerson(userVo);
        callback(selectPerson);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions outside mUserList are ignored.
        if (position < 0 || position >= mUserList.size()) {
            return;
        }
        UserVo userVo = mUserList.get(position);
        handleuser(userVo);
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // handleCheckBox recomputes the select-all state from the current maps before the
            // redraw.
            handleCheckBox();
            adapter.notifyDataSetChanged();
        }
    }
}
