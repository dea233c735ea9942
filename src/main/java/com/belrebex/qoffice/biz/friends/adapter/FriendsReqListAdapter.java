/*
 * Binds friend request rows for a CommonAdapter: a display name, a source line, an optional
 * organisation name, an avatar and a status button whose label and enablement follow the request
 * state. Phone contact states are fetched from the friend manager at construction and on each
 * setData, and they only matter for UNADDED rows. orgNameConfMap decides per uid whether the
 * organisation is shown. getItemCount doubles as the switch for emptyView, and button clicks and
 * long presses go to MoreAction.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.BaseConstants;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.friends.data.FriendManager;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsReqListAdapter extends CommonAdapter<FriendVo> {
    private MoreAction moreAction;
    /**
     * Keyed by uid. Refreshed only when a non-empty list arrives, so an empty or null list keeps
     * the previous map.
     */
    private Map<String, PhoneContactState> phoneContactStateMap = new HashMap<>();
    private Map<String, Boolean> orgNameConfMap = new HashMap<>();
    private View emptyView;
    private FriendManager manager;
    private Context context;

    public FriendsReqListAdapter(Context context, List<FriendVo> vos, View emptyView) {
        super(context,R.layout.new_friend_item,vos);
        this.context=context;
        this.emptyView=emptyView;
        manager= ServiceManager.getInstance().getFriendManager();
        // Must follow the manager assignment, because getStateMap calls it.
        getStateMap(vos);
    }

    /**
     * Replaces the data, refetches the states for it and only then redraws, so bound rows see
     * matching states.
     */
    public void setData(List<FriendVo> vos) {
        this.mDatas=vos;
        getStateMap(vos);
        notifyDataSetChanged();
    }

    /**
     * A null map is allowed and hides the organisation line on every row.
     */
    public void setOrgNameConfMap(Map<String, Boolean> orgNameConfMap) {
        this.orgNameConfMap = orgNameConfMap;
        notifyDataSetChanged();
    }

    private void getStateMap(List<FriendVo> vos){
        if(vos!=null && vos.size()>0){
            phoneContactStateMap=manager.getPhonesState(getPhoneList(vos));
        }
    }

    private List<String> getPhoneList(List<FriendVo> vos) {
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < vos.size(); i++) {
            phones.add(vos.get(i).getUid());
        }
        return phones;
    }


    public void setMoreAction(MoreAction moreAction) {
        this.moreAction = moreAction;
    }

    /**
     * Each count query also shows or hides emptyView, so emptyView must be non-null and stays in
     * step with the data.
     */
    @Override
    public int getItemCount() {
        if (CollectionsUtil.isEmpty(mDatas)) {
            emptyView.setVisibility(View.VISIBLE);
            return 0;
        } else {
            emptyView.setVisibility(View.GONE);
            return mDatas.size();
        }
    }

    @Override
    public void convert(final ViewHolder holder, final FriendVo friendReqEntity, final int position) {
        final CustomizedButton btnStatus=holder.getView(R.id.btn_status);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_jobs=holder.getView(R.id.tv_company);
        TextView tv_content=holder.getView(R.id.tv_source);
        AvatarImageView imgHead=holder.getView(R.id.img_head);

        // A long press on the whole item returns true to consume the event.
        holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(moreAction!=null) {
                    moreAction.onItemLongClick(position, friendReqEntity);
                }
                return true;
            }
        });

        btnStatus.setVisibility(View.VISIBLE);
        btnStatus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(moreAction!=null){
                    moreAction.onBtnStatusClick(friendReqEntity);
                }
            }
        });
        // Falls back to the mobile number when the name is empty. This value feeds both the source
        // text and the title.
        String name=null;
        if (TextUtils.isEmpty(friendReqEntity.getName())){
            name=friendReqEntity.getMobile();
        }else {
            name=friendReqEntity.getName();
        }
        // With no content_new, the friend_source template is filled with source and name, then
        // everything from the first space to the end is coloured gray. For a formatted text "ab
        // cd", indexOf(" ") is 2, so " cd" (indices 2 to 5) is gray.
        if (TextUtils.isEmpty(friendReqEntity.getContent_new())) {
            String text = mContext.getString(R.string.friend_source, friendReqEntity.getSource(), name);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_gray5)), text.indexOf(" "), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(spannableString);
        }else {
            tv_content.setText(friendReqEntity.getContent_new());
        }

        if (orgNameConfMap == null) {
            tv_jobs.setVisibility(View.GONE);
        } else {
            // The organisation is shown only when the map holds true for the uid; a missing entry
            // or false hides it.
            if (orgNameConfMap.get(friendReqEntity.getUid()) == null || !orgNameConfMap.get(friendReqEntity.getUid())) {
                tv_jobs.setVisibility(View.GONE);
            } else {
                tv_jobs.setVisibility(View.VISIBLE);
                tv_jobs.setText(friendReqEntity.getOrgName());
            }
        }
        // The title prefers userName, then the name or mobile fallback.
        tv_name.setText(TextUtils.isEmpty(friendReqEntity.getUserName()) ? name : friendReqEntity.getUserName());
        // ADDED and SENDED disable the button, UNACCEPT enables a type-0 button and UNADDED
        // depends on the phone state. Any other state leaves the button's text and style as they
        // were from the view's earlier bind.
        if(friendReqEntity.getState() == BaseConstants.ADDED){
            btnStatus.setText(R.string.friend_added);
            setUnClickView(btnStatus);
        }else if(friendReqEntity.getState() == BaseConstants.UNACCEPT){
            btnStatus.setText(R.string.friend_accept);
            btnStatus.setBtnType(0);
            btnStatus.build();
            btnStatus.setEnabled(true);
        }else if(friendReqEntity.getState() == BaseConstants.SENDED){
            btnStatus.setText(R.string.friend_sended);
            setUnClickView(btnStatus);
        }else if(friendReqEntity.getState() == BaseConstants.UNADDED){
            PhoneContactState phoneContactState=phoneContactStateMap.get(friendReqEntity.getUid());
            // A phone-side Sended state overrides UNADDED so the row shows sent; a null or other
            // state offers add.
            if(phoneContactState == PhoneContactState.Sended){
                btnStatus.setText(R.string.friend_sended);
                setUnClickView(btnStatus);
            }else {
                btnStatus.setText(R.string.friend_add);
                btnStatus.setBtnType(1);
                btnStatus.build();
                btnStatus.setEnabled(true);
            }
        }
        String uid = null;
        if(!TextUtils.isEmpty(friendReqEntity.getUid())){
            uid = friendReqEntity.getUid();
        }
        // Uses the raw name, not the mobile fallback, with an empty uid passed as null.
        imgHead.setAvatar(friendReqEntity.getName(), uid);
    }

    /**
     * All binding happens in the three-argument overload above; this one does nothing.
     */
    @Override
    protected void convert(ViewHolder holder, FriendVo friendReqEntity) {

    }


    public interface MoreAction{
        void onBtnStatusClick(FriendVo friendReqEntity);
        void onItemLongClick(int position, FriendVo friendReqEntity);
    }

    /**
     * A gray foreground on a transparent background, type 3, disabled.
     */
    private void setUnClickView(CustomizedButton btn) {
        btn.setBtnType(3);
        btn.build(ContextCompat.getColor(mContext,R.color.c_gray4),ContextCompat.getColor(mContext,R.color.transparent));
        btn.setEnabled(false);
    }

}
