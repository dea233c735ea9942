/*
 * Renders matched phone contacts as rows with a name, mobile number, avatar, an optional alphabet
 * section header and a status button. updateState asks the friend manager for the state of every
 * item's uid and caches the resulting map, which getView reads on each bind. The list must
 * therefore be followed by an updateState call for the buttons to show fresh states. Status button
 * clicks go to the MoreAction callback together with the contact and its cached state. Section
 * headers come from the MatchedContactsIndex given at construction, looked up by row position.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.qoffice.biz.contacts.model.MatchedContactsIndex;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsMatchedListAdapter extends MyBaseAdapter<ContactsMatchedVo> {
    private MoreAction moreAction;
    private MatchedContactsIndex shortNameIndexer;
    /**
     * Keyed by uid. It starts empty, so until updateState runs every lookup gives null and each
     * row takes the final has_been_add branch in getView.
     */
    private Map<String, PhoneContactState> phoneContactStateMap = new HashMap<>();


    public ContactsMatchedListAdapter(Context context, List<ContactsMatchedVo> vos, MatchedContactsIndex index) {
        super(context, vos);
        shortNameIndexer = index;
    }

    public void updateState() {
        // Replaces the whole map instead of merging, so uids no longer in mList drop out.
        phoneContactStateMap = ServiceManager.getInstance().getFriendManager().getPhonesState(getPhoneList(mList));
    }

    /**
     * Builds the lookup keys from each item's uid, in list order, not from its mobile number.
     */
    private List<String> getPhoneList(List<ContactsMatchedVo> vos) {
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < vos.size(); i++) {
            phones.add(vos.get(i).getUid());
        }
        return phones;
    }

    public Map<String, PhoneContactState> getPhoneContactStateMap() {
        return phoneContactStateMap;
    }

    public void setMoreAction(MoreAction moreAction) {
        this.moreAction = moreAction;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first inflation caches child views in the tag and recycled rows reuse them. Every
        // field below is therefore set on every bind, so nothing from the row's previous item
        // remains.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.tv_sub_title);
            viewHolder.avatarImg = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.sectionLayout = convertView.findViewById(R.id.section_layout);
            viewHolder.sectionTV = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            viewHolder.status = (CustomizedButton) convertView.findViewById(R.id.status);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        final ContactsMatchedVo contacts = (ContactsMatchedVo) getItem(position);

        //处理通讯录中好友状态或者邀请状态
        final PhoneContactState phoneContactState = phoneContactStateMap.get(contacts.getUid());
        // Only UnInvited rows get an enabled type-1 button; type 2 contacts get a different label.
        if (phoneContactState==PhoneContactState.UnInvited) {
            viewHolder.status.setBtnType(1);
            viewHolder.status.build();
            viewHolder.status.setEnabled(true);
            if(contacts.getType()==2){
                viewHolder.status.setText(mContext.getString(R.string.has_been_unsent_unactivated));
            }else{
                viewHolder.status.setText(mContext.getString(R.string.has_been_unsent));
            }
        } else {
            // Every other state, including null, disables the button. Sended gets its own label
            // and everything else falls to has_been_add.
            setUnClickView(viewHolder.status);
            if (phoneContactState==PhoneContactState.Sended)
                viewHolder.status.setText(mContext.getString(R.string.has_been_sent));
            else
                viewHolder.status.setText(mContext.getString(R.string.has_been_add));

        }

        viewHolder.status.setVisibility(View.VISIBLE);
        // A new listener per bind captures this row's contact and state, so a recycled row reports
        // its current item. The state passed is the one seen at bind time, not reread at click.
        viewHolder.status.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(moreAction!=null){
                    moreAction.onBtnStatusClick(contacts, phoneContactState);
                }
            }
        });

        // A negative result hides the header; otherwise the section's letter label is shown.
        int section = shortNameIndexer.getAlphaSession(position);
        if (section >= 0) {
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.sectionTV.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            viewHolder.sectionLayout.setVisibility(View.GONE);
        }

        viewHolder.nameTV.setText(contacts.getName());
        viewHolder.titleTV.setText(contacts.getMobile());
        // An empty uid is passed as null, so the avatar never receives an empty string.
        String uid = null;
        if(!TextUtils.isEmpty(contacts.getUid())){
            uid = contacts.getUid();
        }
        viewHolder.avatarImg.setAvatar(contacts.getName(), uid);
        return convertView;
    }

    static class ViewHolder {
        TextView nameTV;
        TextView titleTV;
        AvatarImageView avatarImg;
        View sectionLayout;
        TextView sectionTV;
        CustomizedButton status;
    }

    public interface MoreAction{
        void onBtnStatusClick(ContactsMatchedVo contactsMatchedVo, PhoneContactState phoneContactState);
    }

    /**
     * A gray foreground on a transparent background, type 3, disabled. Shared by every state that
     * cannot be invited.
     */
    private void setUnClickView(CustomizedButton btn) {
        btn.setBtnType(3);
        btn.build(ContextCompat.getColor(mContext, R.color.c_gray4), ContextCompat.getColor(mContext, R.color.transparent));
        btn.setEnabled(false);
    }


}
