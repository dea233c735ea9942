/*
 * Lists the organisations of one VirtualOrgVo and sends the tapped one through callback as zbOrgVo
 * on an EventSelectPerson. newInstance puts the VirtualOrgVo into the arguments as a Serializable,
 * onCreate copies its zbOrgVos into mList, and onCreateView builds a RecyclerView in code with the
 * OtherOrg adapter over that list.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectVirtualOrgFragment extends SelectBaseFragment {

    private RecyclerView mListView;
    private OtherOrg mAdapter;


    private List<ZBOrgVo> mList = new ArrayList<>();


    public static SelectVirtualOrgFragment newInstance(VirtualOrgVo virtualOrgVo) {
        SelectVirtualOrgFragment fragment = new SelectVirtualOrgFragment();
        Bundle args = new Bundle();
        // Stored in the Bundle, so onCreate can read it back even after the system recreates the
        // fragment.
        args.putSerializable("zbGroupVo", virtualOrgVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            VirtualOrgVo zbGroupVo = (VirtualOrgVo) getArguments().getSerializable("zbGroupVo");
            // Missing arguments, a null value or an empty zbOrgVos leave the list empty.
            if (zbGroupVo != null && CollectionsUtil.isNotEmpty(zbGroupVo.zbOrgVos)) {
                mList.addAll(zbGroupVo.zbOrgVos);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No layout is inflated; the RecyclerView itself is the fragment's view, with the
        // over-scroll effect turned off.
        mListView = new RecyclerView(getActivity());
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OtherOrg(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        return mListView;
    }

    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    class OtherOrg extends CommonAdapter<ZBOrgVo> {

        public OtherOrg(Context context, List<ZBOrgVo> list) {
            super(context, R.layout.select_baas_department_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, ZBOrgVo zbOrgVo) {

            // A new listener is set on each bind, replacing the earlier one, so a recycled row
            // sends the org it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventSelectPerson event = new EventSelectPerson();
                    event.zbOrgVo = zbOrgVo;
                    callback(event);
                }
            });

            TextView titleTx = holder.getView(com.belrebex.mail.R.id.title_tv);
            titleTx.setText(zbOrgVo.getName());

            View iconView = holder.getView(com.belrebex.hwm.R.id.icon_view);
            // The department row layout's icon is hidden, leaving only the name.
            iconView.setVisibility(View.GONE);
        }
    }
}
