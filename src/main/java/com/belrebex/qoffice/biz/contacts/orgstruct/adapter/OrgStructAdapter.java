/*
 * Binds a list of org entries to rows, one per element, and opens the matching second-level screen
 * on tap. contactTypeId decides the element type, not T. For 7 and 8 the elements are
 * BaasOrgLineRspDto and open the work-bar or work-system screen with the line's id. For 6 they are
 * VirtualOrgVo and open the deliberation-coordination screen with the whole object. Each branch
 * sets the name, an icon and a listener that records department_click before starting the screen.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.DeliberationCoordinationOrgStructSecondActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkBarOrgStructSecondActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.WorkSystemOrgStructSecondActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.adapter.vh.OrgStructViewHolder;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 通讯录组织
 *
 */
public class OrgStructAdapter<T> extends RecyclerView.Adapter<OrgStructViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, not copied; later changes to the caller's list reach the rows only
     * after the adapter is notified.
     */
    private ArrayList<T> orgStructList;
    private int contactTypeId;

    public OrgStructAdapter(Context mContext,int contactTypeId, ArrayList<T> orgStructList) {
        this.mContext = mContext;
        this.orgStructList = orgStructList;
        this.contactTypeId = contactTypeId;
    }

    @Override
    public OrgStructViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new OrgStructViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_contact_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrgStructViewHolder orgViewHolder, int i) {
        // Guards the position lookups when the list is null or empty; getItemCount already reports
        // 0 for both.
        if(orgStructList == null || orgStructList.isEmpty()){
            return;
        }

        //工作协同内嵌组织架构
        if(contactTypeId == 7){
            // The cast throws ClassCastException if the list holds a type other than the one this
            // id implies.
            BaasOrgLineRspDto baasOrgLineRspDto = (BaasOrgLineRspDto) orgStructList.get(i);
            orgViewHolder.setData(baasOrgLineRspDto.getLineName());
            orgViewHolder.setIcon(mContext.getDrawable(R.drawable.ic_contacts_workbar));
            // The lambda captures this position's item, and a recycled holder gets a fresh
            // listener on every bind.
            orgViewHolder.setOnClick(v -> {
                        DataClick.onEvent(EventConstant.department_click);
                        WorkBarOrgStructSecondActivity.startActivity(mContext,baasOrgLineRspDto.getId());
                    }
            );
        }

        //员工体系内嵌组织架构
        else if(contactTypeId == 8){
            BaasOrgLineRspDto baasOrgLineRspDto = (BaasOrgLineRspDto) orgStructList.get(i);
            orgViewHolder.setData(baasOrgLineRspDto.getLineName());
            orgViewHolder.setIcon(mContext.getDrawable(R.drawable.ic_contacts_worksystem));
            orgViewHolder.setOnClick(v -> {
                        DataClick.onEvent(EventConstant.department_click);
                        WorkSystemOrgStructSecondActivity.startActivity(mContext,baasOrgLineRspDto.getId());
                    }
            );
        }

        //虚拟组织内嵌组织架构
        else if(contactTypeId == 6){
            // For any id other than 7, 8 or 6 no branch runs, so the row gets only the divider
            // setting below.
            VirtualOrgVo virtualOrgVo = (VirtualOrgVo) orgStructList.get(i);
            orgViewHolder.setData(virtualOrgVo.getGroupName());
            orgViewHolder.setIcon(mContext.getDrawable(R.drawable.ic_contacts_virtual_org));
            orgViewHolder.setOnClick(v -> {
                        DataClick.onEvent(EventConstant.department_click);
                        DeliberationCoordinationOrgStructSecondActivity.start(mContext,virtualOrgVo);
                    }
            );
        }



        // Hides the divider under the last row. Because holders are recycled, every other row
        // sets the divider back to visible.
        if(i == orgStructList.size() -1){
            orgViewHolder.setUnderlineVisibility(View.GONE);
        } else {
            orgViewHolder.setUnderlineVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows.
        return orgStructList == null ? 0 : orgStructList.size();
    }
}
