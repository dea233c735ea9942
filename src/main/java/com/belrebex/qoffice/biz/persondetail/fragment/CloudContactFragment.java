/*
 * Shows a cloud contact's details as a vertical RecyclerView list of title/value rows. The
 * CloudContactVo arrives through the fragment arguments and is restored in onCreate. onCreateView
 * then builds the list from its phones, emails, location, company and job title. Taps on a phone
 * row open a call dialog, start a call or send an SMS. canChildScrollVertically lets a scrolling
 * header container ask whether the list can still scroll.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.persondetail.adapter.RecycleAdapter;
import com.belrebex.qoffice.biz.persondetail.adapter.RecycleDivider;
import com.belrebex.qoffice.biz.persondetail.model.SinRecycleElem;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CloudContactFragment extends BaseFragment implements View.OnClickListener, ScrollingViewChild {
    private RecycleDivider divider;
    private RecycleAdapter recycleAdapter;
    private List<SinRecycleElem> listDatas = new ArrayList<SinRecycleElem>();
    private CloudContactVo cloudContactVo;
    private RecyclerView mRecycleView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Stores the contact under the "data" key as a Serializable so it survives fragment
     * recreation. onCreate reads it back from that key.
     */
    public static CloudContactFragment getnewIInstance(CloudContactVo cloudContactVo) {
        CloudContactFragment fragment = new CloudContactFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", cloudContactVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments cloudContactVo stays null, and initdata then shows an empty list.
        if (getArguments() != null) {
            cloudContactVo = (CloudContactVo) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with a null parent, so the fragment's container does not provide layout
        // parameters for the root.
        View view = inflater.inflate(R.layout.fragment_cloud, null);
        initview(view);
        initdata();
        return view;
    }

    private void initview(View view) {
        mRecycleView = (RecyclerView) view.findViewById(R.id.fc_layout);

        // Only creates the divider and layout manager here. initdata attaches them to the
        // RecyclerView after the adapter is set.
        divider = new RecycleDivider(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

    }

    private void initdata() {


        // listDatas is a field that outlives the view, so clearing it stops rows from being
        // duplicated when onCreateView runs again for the same fragment.
        listDatas.clear();
        recycleAdapter = new RecycleAdapter(getActivity(), listDatas, this);
        mRecycleView.setAdapter(recycleAdapter);
        mRecycleView.addItemDecoration(divider);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter, divider and layout manager are attached before this check, so a null
        // contact still leaves a working, empty list.
        if (cloudContactVo == null) {
            return;
        }

        if (cloudContactVo.phonesary != null && cloudContactVo.phonesary.size() > 0) {
            // At most three phone numbers are shown. For example, five numbers in phonesary
            // produce rows for indexes 0, 1 and 2 only, each flagged as callable.
            for (int i = 0; i < cloudContactVo.phonesary.size() && i < 3; i++) {
                addCloudContactView(getString(com.belrebex.hwm.R.string.work_mobile), cloudContactVo.phonesary.get(i), true);
            }
        }
        if (cloudContactVo.emailsaddress != null && cloudContactVo.emailsaddress.size() > 0) {
            // Emails are also capped at three. A null or empty entry skips trimming but still gets
            // a row.
            for (int i = 0; i < cloudContactVo.emailsaddress.size() && i < 3; i++) {
                String emailsaddress = cloudContactVo.emailsaddress.get(i);
                if (!StringUtils.isNull(emailsaddress)) {
                    if (emailsaddress.startsWith("\"")) {
                        emailsaddress = emailsaddress.substring(1);
                    }
                    if (emailsaddress.endsWith("、")) {
                        emailsaddress = emailsaddress.substring(0, emailsaddress.length() - 1);
                    }
                    if (emailsaddress.endsWith("\"")) {
                        emailsaddress = emailsaddress.substring(0, emailsaddress.length() - 1);
                    }
                }
                addCloudContactView(getString(com.belrebex.hwm.R.string.email), emailsaddress, false);
            }
        }

        // Location, company and job title each add at most one row, and only when non-empty, in
        // that fixed order after phones and emails.
        if (!StringUtils.isNull(cloudContactVo.location)) {
            addCloudContactView(getString(com.belrebex.hwm.R.string.address), cloudContactVo.location, false);
        }

        if (!StringUtils.isNull(cloudContactVo.companyname)) {
            addCloudContactView(getString(com.belrebex.hwm.R.string.company), cloudContactVo.companyname, false);
        }
        if (!StringUtils.isNull(cloudContactVo.jobtitle)) {
            addCloudContactView(getString(com.belrebex.hwm.R.string.job), cloudContactVo.jobtitle, false);
        }

    }

    /**
     * Phone rows pass 1 and 0 as the last two constructor values, and all other rows pass 0 and
     * -1. onClick acts only on elements whose getDatatype() returns 1.
     */
    private void addCloudContactView(String title, String value, boolean call) {
        SinRecycleElem sinRecycleElem;
        sinRecycleElem = new SinRecycleElem(title, value, 0, call ? 1 : 0, call ? 0 : -1);
        listDatas.add(sinRecycleElem);
    }

    @Override
    public void onClick(View view) {
        // The adapter is expected to tag clickable views with their SinRecycleElem. Views with any
        // other tag, or none, are ignored.
        if (view.getTag() != null) {
            if (view.getTag() instanceof SinRecycleElem) {
                SinRecycleElem sin = (SinRecycleElem) view.getTag();
                if (sin.getDatatype() == 1) {

                    switch (view.getId()) {
                    case R.id.mobile_bar:
                        // cloudContactVo is non-null here because rows are added only when it
                        // exists. An empty uid is passed because a cloud contact has no uid in
                        // this fragment.
                        DialogUtils.showcommonDialogWithOutBiness(getActivity(), sin.getValue(), true, cloudContactVo.username, "");
                        break;
                    case com.belrebex.hwm.R.id.img_mobile:
                        PersonDetailUtils.doPhoneCall(getActivity(), "", sin.getValue(), cloudContactVo.username, "");
                        break;
                    case R.id.img_msn:

                        PersonDetailUtils.doSendSms(getActivity(), sin.getValue());
                        break;
                    default:
                        break;
                    }

                }

            }


        }
    }

    /**
     * The header scrolling container calls this to decide whether the list, rather than the
     * header, should receive a vertical scroll in the given direction.
     */
    @Override
    public boolean canChildScrollVertically(int direction) {
        return ScrollingViewDelegate.canScrollVertical(mRecycleView, direction);
    }
}
