/*
 * Builds the personal detail screen as a vertical list of label/value rows, one block for each
 * UserVo entry. The host passes the user entries and custom field definitions to setUserVo before
 * onCreateView runs. onCreateView then calls initdata, which adds the shared name, virtual phone
 * and home phone rows. After those, setDeparmentLayout adds a block for each entry with its
 * department, title, phones, fax and custom fields. While building those blocks it stores the last
 * entry's organisation id in orgid, which getOrgid later returns.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.qoffice.biz.contacts.LongCopyAction;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyselfFragment extends BaseFragment implements AppBaseActivity.OnActivityResultListener {
    /**
     * Definitions whose customId is above zero, keyed by custom name; none of the methods here
     * read this map back.
     */
    private Map<String, CustomUpdateDo> fieldMap = new LinkedHashMap<>();
    /**
     * Definitions whose customId is zero or negative, keyed by custom name in insertion order;
     * setDeparmentLayout shows one row per entry here.
     */
    private Map<String, CustomUpdateDo> customMap = new LinkedHashMap<>();
    private List<UserVo> userVoList;
    private LinearLayout mView;
    /**
     * Set in setDeparmentLayout to the orgId of each non-null entry in turn, so it keeps the value
     * of the last one, even when that entry's block was skipped.
     */
    private long orgid;
    /**
     * Cached from onCreateView so initdata can return early when no view has been created yet.
     */
    private LayoutInflater inflater;


    /**
     * Creates the fragment with no arguments bundle; all data reaches it later through setUserVo.
     */
    public static MyselfFragment getneInstance() {
        return new MyselfFragment();
    }

    /**
     * Must run before onCreateView, because initdata returns without adding rows when userVoList
     * is still null. A later definition with the same name replaces the earlier one but keeps the
     * earlier position in the LinkedHashMap. When the list is not reported as non-empty, only
     * customMap is cleared and fieldMap keeps its entries.
     */
    public void setUserVo(List<UserVo> userDetail, ArrayList<CustomUpdateDo> customizations) {
        this.userVoList = userDetail;
        if(CollectionsUtil.isNotEmpty(customizations)){
            for(CustomUpdateDo cud : customizations){
                boolean isDef = cud.getCustomId() <= 0;
                if (isDef) {
                    customMap.put(cud.getCustomName(), cud);
                } else {
                    fieldMap.put(cud.getCustomName(), cud);
                }
            }
        }else {
            customMap.clear();
        }
    }

    public List<UserVo> getUserVoList() {
        return userVoList;
    }

    public long getOrgid(){
        return orgid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        this.inflater = inflater;

        // The root is created in code, and both it and inflater must be set before initdata,
        // because initdata returns early when either is null.
        mView = new LinearLayout(getActivity());
        mView.setOrientation(LinearLayout.VERTICAL);
        initdata();
        mView.addView(PersonDetailUtils.getspace(getActivity(), CommonUtils.dp2px(getActivity(), 10)));
        // The cast below requires the host activity to be a MySelfDetailActivity, or a
        // ClassCastException is thrown. The right button is hidden only when the first entry's
        // organisation is known and its industryType is 1.
        if (CollectionsUtil.isNotEmpty(userVoList) && getActivity() != null) {
            OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(userVoList.get(0).orgId);
            ((MySelfDetailActivity) getActivity()).hideRightBtn(organizationVo != null&&organizationVo.industryType==1);
        }
        return mView;
    }

    /**
     * Inflates one myself_item row with no parent, fills the label and value, and hides the icon.
     * Only taskKey and taskValue reach the view. An empty value still produces a visible row.
     */
    private View setItemViewBaseInfo(LayoutInflater inflater, String taskKey, String taskValue, UserVo userVo, boolean isCustom) {
        View view = inflater.inflate(R.layout.myself_item,null);
        TextView myself_itemkey = (TextView) view
                .findViewById(R.id.tv_phone);
        TextView myself_itemvalue = (TextView) view
                .findViewById(R.id.phone_number);
        myself_itemkey.setText(taskKey);
        myself_itemvalue.setText(taskValue);
        view.findViewById(com.belrebex.hwm.R.id.icon).setVisibility(View.GONE);

        return view;
    }

    private void initdata() {
        if(inflater == null || mView == null){
            return;
        }
        // Shared by the virtual phone and home phone checks, so a number is shown once across all
        // entries. For example, if two entries both have virtual phone "A", only one row appears.
        // If an entry's home phone equals an earlier virtual phone, that home phone row is
        // skipped.
        Set<String> representPhones = new HashSet<>();
        // work mobile rows are added after all other rows of the loop
        List<View> hidePhones = new ArrayList<>();
        if (userVoList==null||userVoList.size()<=0) {
            return;
        }
        // The name row is taken from the first non-null entry that has a name; names on later
        // entries are ignored.
        boolean existName = false;
        for (int i=0;i<userVoList.size();i++) {
            UserVo vo = userVoList.get(i);
            if (vo==null) {
                continue;
            }
            if (!StringUtils.isNull(vo.name)&&!existName) {
                View view = setItemViewBaseInfo(inflater, getString(com.belrebex.hwm.R.string.name), vo.name, vo,  false);
                mView.addView(view);
                existName = true;
            }

            if(!StringUtils.isNull(vo.virtualCellPhone)&&!representPhones.contains(vo.virtualCellPhone)){
                representPhones.add(vo.virtualCellPhone);
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.virture_phone));
                myself_itemvalue.setText(vo.virtualCellPhone);
                // The long-click listener is built from the value TextView, the same pattern used
                // for every copyable row below.
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                // The divider is made visible after the row is added; this works because
                // findViewById searches the already inflated row.
                view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            }

            if(!StringUtils.isNull(vo.homePhone)&&!representPhones.contains(vo.homePhone)){
                representPhones.add(vo.homePhone);
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                // The row is labelled with the work_mobile2 string, although it shows homePhone.
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.work_mobile2));
                myself_itemvalue.setText(vo.homePhone);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
                hidePhones.add(view);
            }
        }

        if(CollectionsUtil.isNotEmpty(hidePhones)){
            for(View view:hidePhones){
                mView.addView(view);
            }
        }
        // The per-entry blocks always follow the shared rows and the deferred home phone rows.
        setDeparmentLayout(inflater);
    }


    private void setDeparmentLayout(LayoutInflater inflater) {
        for (int i = 0; i < userVoList.size(); i++) {
            if(userVoList.get(i) == null) {
                continue;
            }
            orgid = userVoList.get(i).orgId;
            UserVo userVo = userVoList.get(i);
            // An entry with all nine fields empty gets no block and no spacer, but its orgId has
            // already been stored in orgid.
            if (TextUtils.isEmpty(userVo.departName)
                    && TextUtils.isEmpty(userVo.title)
                    && TextUtils.isEmpty(userVo.workPhone)
                    && TextUtils.isEmpty(userVo.workPhone2)
                    && TextUtils.isEmpty(userVo.shortNum)
                    && TextUtils.isEmpty(userVo.shortNum2)
                    && TextUtils.isEmpty(userVo.fax)
                    && TextUtils.isEmpty(userVo.email)
                    && TextUtils.isEmpty(userVo.customField)) {
                continue;
            }
            mView.addView(PersonDetailUtils.getspace(getActivity(), CommonUtils.dp2px(getActivity(), 10)));
            boolean hasPrevItem = false;
            // A department row also appears when departName is empty but departmentId is 0. In
            // that case the value comes from the organisation name looked up by orgid.
            if(!TextUtils.isEmpty(userVo.departName) || userVo.departmentId == 0){
                String depName = TextUtils.isEmpty(userVo.departName) ? AccountManager.getInstance().getOrgNameByOid(orgid): userVo.departName;
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.department));
                myself_itemvalue.setText(depName);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                // hasPrevItem records whether a row above already exists in this block. The first
                // row of a block keeps its divider hidden, because this method never makes the
                // department row's divider visible.
                hasPrevItem = true;
            }

            if(!TextUtils.isEmpty(userVo.title)){
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.department_title));
                myself_itemvalue.setText(userVo.title);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                if(hasPrevItem){
                    view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
                }
                hasPrevItem = true;
            }

            // The mail, fixed phone and short number rows are added for every non-skipped entry,
            // even when their values are empty. The mail row gets a divider only if a department
            // or title row came before it.
            View mailView = setItemViewBaseInfo(inflater, getString(com.belrebex.hwm.R.string.mail_box), userVo.email,  userVo,  false);
            mView.addView(mailView);
            if(hasPrevItem){
                mailView.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            }
            View workPhoneView = setItemViewBaseInfo(inflater, getString(com.belrebex.hwm.R.string.fixed_phone), userVo.workPhone, userVo, false);
            mView.addView(workPhoneView);
            workPhoneView.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            View shortNumView = setItemViewBaseInfo(inflater, getString(com.belrebex.hwm.R.string.short_num), userVo.shortNum, userVo, false);
            mView.addView(shortNumView);
            shortNumView.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            // The second fixed phone, second short number and fax rows appear only when their
            // values are non-empty, and each one shows its divider.
            if (!TextUtils.isEmpty(userVo.workPhone2)) {
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.fixed_phone2));
                myself_itemvalue.setText(userVo.workPhone2);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(userVo.shortNum2)) {
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.short_num2));
                myself_itemvalue.setText(userVo.shortNum2);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userVo.fax)) {
                View view = inflater.inflate(R.layout.myself_item, null);
                TextView myself_itemkey = (TextView) view
                        .findViewById(R.id.tv_phone);
                TextView myself_itemvalue = (TextView) view
                        .findViewById(R.id.phone_number);
                myself_itemkey.setText(getString(com.belrebex.hwm.R.string.fax));
                myself_itemvalue.setText(userVo.fax);
                view.setOnLongClickListener(new LongCopyAction(myself_itemvalue,getActivity()));
                mView.addView(view);
                view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
            }

            // Any exception, such as malformed customField JSON, is caught and printed here. Rows
            // added before the failure stay in place, and the loop continues with the next entry.
            try {
                if(CollectionsUtil.isNotEmpty(customMap)){
                    Map<String, String> customInfos = null;
                    if(!StringUtils.isNull(userVo.customField)){
                        // customField is parsed as a JSON object of string keys to string values.
                        // The keys are matched against the custom names of the definitions.
                        customInfos = new Gson().fromJson(userVo.customField,new TypeToken<LinkedHashMap<String, String>>(){}.getType());
                    }
                    // Rows follow customMap order, not the order of the JSON.
                    for(CustomUpdateDo cud : customMap.values()){
                        if(cud.getCustomId() <= 0) {
                            String key = cud.getCustomName();
                            // An empty customField gives "" for every definition. A customField
                            // that lacks the key gives null from the map, and that null is passed
                            // to formatEscape.
                            String value = customInfos==null?"":customInfos.get(key);
                            View view = setItemViewBaseInfo(inflater, key, PersonDetailUtils.formatEscape(value), userVo, true);
                            mView.addView(view);
                            view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
