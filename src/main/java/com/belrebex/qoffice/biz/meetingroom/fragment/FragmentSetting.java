/*
 * Shows and edits two user lists for the current organization, exempted users and staff, and links
 * to room admin and device screens. A SettingPresenter does the loading and saving. On create it
 * fetches both lists without opening a picker; a row tap fetches again with showSelect true, and
 * the callback then opens a person picker seeded with the current list. onActivityResult compares
 * the picked users with the cached list, ignoring order, and saves only when they differ; the save
 * callbacks toast and update the count shown on the row.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.ManagerDevicesActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.presenter.SettingContract;
import com.belrebex.qoffice.biz.meetingroom.presenter.SettingPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentSetting extends MBaseFragment implements SettingContract.MView {

    @BindView(R.id.admin_layout)
    ItemMenuView adminLayout;
    @BindView(R.id.exempt_approver_layout)
    ItemMenuView exemptApproverLayout;
    @BindView(R.id.meet_staff_layout)
    ItemMenuView meetStaffLayout;
    @BindView(R.id.meet_setting_layout)
    ItemMenuView meetSettingLayout;

    /**
     * Request codes route picker results in onActivityResult, so the two must differ.
     */
    public static final int REQUEST_MEMBER_CODE = 1111;
    public static final int REQUEST_STAFF_CODE = 1112;
    private long orgId;
    /**
     * The last lists the presenter returned; onActivityResult compares picker results with them to
     * skip saves that change nothing.
     */
    private List<UserVo> exemptedList;
    private List<UserVo> staffList;
    private SettingPresenter presenter;
    public static final int MAX_STAFF = 100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgId = AccountManager.getInstance().getCurrentOrgId();
        presenter = new SettingPresenter(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        // With showSelect false the callbacks only cache the lists and show their sizes.
        presenter.getExemptedUsers(orgId, false);
        presenter.getStaffs(orgId, false);
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick({R.id.admin_layout, R.id.exempt_approver_layout, R.id.meet_staff_layout, R.id.meet_setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.admin_layout:
                RoomAdminManagerActivity.startActivity(getActivity(), orgId);
                break;
            case R.id.exempt_approver_layout:
                // Fetches again, so the picker opens with the current selection and not the cached
                // list.
                presenter.getExemptedUsers(orgId, true);
                break;
            case R.id.meet_staff_layout:
                presenter.getStaffs(orgId, true);
                break;
            case R.id.meet_setting_layout:
                ManagerDevicesActivity.startActivity(getContext(), orgId);
                break;
        }
    }

    @Override
    public void onGetExemptedUsers(ArrayList<UserVo> users, boolean showSelect) {
        exemptedList = users;
        if (showSelect) {
            if (CollectionsUtil.isEmpty(users)) {
                SelectPersonActivity.startOrgActivityForResult(this, 1, 500, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, null, REQUEST_MEMBER_CODE);
            } else {
                SelectReceiverActivity.startCommonActivityForResult(this, 1, 500, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, users, REQUEST_MEMBER_CODE);
            }
        }
        setExemptedSize(users.size());
    }

    @Override
    public void onGetStaffs(ArrayList<UserVo> users, boolean showSelect) {
        staffList = users;
        if (showSelect) {
            if (CollectionsUtil.isEmpty(users)) {
                SelectPersonActivity.startOrgActivityForResult(this, 1, MAX_STAFF, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, null, REQUEST_STAFF_CODE);
            } else {
                SelectReceiverActivity.startCommonActivityForResult(this, 1, MAX_STAFF, 0, orgId, AccountManager.getInstance().getOrgNameByOid(orgId), 1, users, REQUEST_STAFF_CODE);
            }
        }
        setStaffSize(users.size());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker falls through without saving.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MEMBER_CODE:
                    ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    // Example: cached [A, B] and picked [B, A] compare equal, so nothing is saved;
                    // picking only [A] saves A's uid as a string.
                    if (!CollectionsUtil.equalsNoOrder(exemptedList, userList)) {
                        // Exempted users are sent as uid strings, while staff go to the presenter
                        // as UserVo objects. An empty pick that differs from the cache still saves
                        // an empty list.
                        ArrayList<String> list = new ArrayList<>();
                        if (!CollectionsUtil.isEmpty(userList)) {
                            for (UserVo vo : userList) {
                                list.add(String.valueOf(vo.uid));
                            }
                        }
                        presenter.saveExemptedUsers(orgId, list);
                    }
                    break;
                case REQUEST_STAFF_CODE:
                    List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (!CollectionsUtil.equalsNoOrder(staffList, userVos)) {
                        presenter.saveStaffs(orgId, userVos);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSaveExemptedUsers(int counts) {
        toast(com.belrebex.hwm.R.string.edit_successful);
        setExemptedSize(counts);
    }

    @Override
    public void onSaveStaffs(int counts) {
        toast(com.belrebex.hwm.R.string.edit_successful);
        setStaffSize(counts);
    }

    /**
     * Zero shows an empty label instead of "0"; for example, 3 users show "3".
     */
    private void setExemptedSize(int userSize) {
        exemptApproverLayout.setRightTv(userSize == 0 ? "" : String.valueOf(userSize), true);
    }

    private void setStaffSize(int userSize) {
        meetStaffLayout.setRightTv(userSize == 0 ? "" : String.valueOf(userSize), true);
    }
}
