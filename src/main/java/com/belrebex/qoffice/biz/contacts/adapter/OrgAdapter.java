/*
 * Backs a ListView of organisation contacts whose rows mix section titles, departments, companies,
 * users with and without a quick-message button, organisations and a member-count item. Each
 * OrgViewItem picks its row through its type field. getView builds a layout and holder once per
 * recycled view, fills the row by type, then applies the right padding chosen by haveBar. The
 * adapter is also the list's scroll listener and pinned-header source, with section starts in
 * mPositions driving the section lookups. setData and setMemberSizeItem both refresh the list.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.CompanyVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrgAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener, SectionIndexer {

    /**
     * Row type codes read from OrgViewItem.type. They must stay between 0 and 6, because
     * getViewTypeCount reports 7 and ListView needs every type below that count.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_BRANCH = 1;
    public static final int ITEM_USER = 2;
    public static final int ITEM_ORG = 3;
    public static final int ITEM_MEMBER_SIZE = 4;
    public static final int ITEM_USER_NOBIDA = 5;
    public static final int ITEM_COMPANY = 6;

    /**
     * Holds the caller's list itself. setData swaps it, and setMemberSizeItem edits its items in
     * place.
     */
    private List<OrgViewItem> data;
    private boolean haveBar = false;
    private Context mContext;
    private boolean bottomBtnVisibility = false;

    private LayoutInflater inflater;

    /**
     * Section labels paired by index with the adapter positions where each section starts.
     * mPositions must be ascending for the binary search in getSectionForPosition.
     */
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mPositions = new ArrayList<>();

    public OrgAdapter(Context context, List<OrgViewItem> items) {
        data = items;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type code above, so that ListView keeps a separate pool of recycled
        // views for each one.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // ListView only offers a convertView built for the same view type, so the holder stored in
        // its tag matches the cast in the second switch. Branch and company rows share one layout
        // and holder, and so do the two user types.
        if (convertView == null) {
            switch (type) {
                case ITEM_TITLE:
                    convertView = inflater.inflate(R.layout.title_item, null);
                    convertView.setTag(new TitleViewHolder(convertView));
                    break;
                case ITEM_BRANCH:
                case ITEM_COMPANY:
                    convertView = inflater.inflate(R.layout.department_item, null);
                    convertView.setTag(new DepartmentViewHolder(convertView));
                    break;
                case ITEM_USER:
                case ITEM_USER_NOBIDA:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.simple_list_item_4, null);
                    convertView.setTag(new UserViewHolder(convertView));
                    break;
                case ITEM_ORG:
                    convertView = inflater.inflate(com.belrebex.uban.R.layout.select_baas_department_item, null);
                    convertView.setTag(new OrgViewHolder(convertView));
                    break;
                case ITEM_MEMBER_SIZE:
                    convertView = inflater.inflate(R.layout.org_member_size_item, null);
                    convertView.setTag(new ViewHolder(mContext, convertView));
                    break;
            }
        }
        switch (type) {
            case ITEM_TITLE:
                TitleViewHolder title = (TitleViewHolder) convertView.getTag();
                // Only a null title hides the text view; an empty string still leaves it visible.
                if (data.get(position).title != null) {
                    title.title.setVisibility(View.VISIBLE);
                    title.title.setText(data.get(position).title);
                } else {
                    title.title.setVisibility(View.GONE);
                }
                break;
            case ITEM_BRANCH:
                DepartmentViewHolder branch = (DepartmentViewHolder) convertView.getTag();
                final BranchVo branchVo = data.get(position).branchVo;
                final String departmentName = branchVo.name;
                branch.name.setText(departmentName);
                // Only the count's visibility changes here; its text is not set on this path.
                if (branchVo.isHiddenCount) {
                    branch.count.setVisibility(View.GONE);
                } else {
                    branch.count.setVisibility(View.VISIBLE);
                }
                // Both icon views get their visibility set on every bind, since the holder may
                // last have shown a company row.
                branch.iconDept.setVisibility(View.GONE);
                branch.imgIconDept.setVisibility(View.VISIBLE);
                branch.imgIconDept.setBackground(mContext.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_dept));
                break;
            case ITEM_USER:
                final UserViewHolder user = (UserViewHolder) convertView.getTag();
                final UserVo userVo = data.get(position).userVo;
                final String uid = String.valueOf(userVo.uid);

                AppCommonUtils.setBadge(user.imgBadge, userVo.orgId, uid);
                // A user who never logged in gets the not_activited status on the avatar and no
                // status text. A logged-in user has the avatar status cleared and the status text
                // filled by setUserStatus.
                if (!userVo.isLogin) {
                    user.avatar.setUserStatus(mContext.getString(R.string.not_activited));
                    user.tvStatus.setVisibility(View.GONE);

                } else {
                    user.avatar.setUserStatus("");
                    AppCommonUtils.setUserStatus(user.tvStatus, userVo, false);
                }

                user.name.setText(userVo.name);
                if (!TextUtils.isEmpty(userVo.title)) {
                    user.title.setVisibility(View.VISIBLE);
                    user.title.setText(userVo.title);
                } else {
                    user.title.setVisibility(View.GONE);
                }
                user.avatar.setAvatar(userVo.orgId, userVo.name, uid);
                // The quick-message area is hidden on the signed-in user's own row. Other rows get
                // a fresh listener on every bind, so a recycled view opens a chat with the user it
                // now shows, not the one it was first built for.
                if (AccountManager.getInstance().getUserId().equals(uid)) {
                    user.bidaLayout.setVisibility(View.GONE);
                } else {
                    user.bidaLayout.setVisibility(View.VISIBLE);
                    user.bidaLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataClick.onEvent(EventConstant.contacts_enterprise_list_intime_message_click);
                            ChatDetailActivity.startActivityForBida(mContext, uid, userVo.name);
                        }
                    });
                }

                break;

            case ITEM_USER_NOBIDA:
                UserViewHolder noBidaUser = (UserViewHolder) convertView.getTag();
                UserVo noBidaVo = data.get(position).userVo;
                String noBidaUid = String.valueOf(noBidaVo.uid);

                AppCommonUtils.setBadge(noBidaUser.imgBadge, noBidaVo.orgId, noBidaUid);
                if (!noBidaVo.isLogin) {
                    noBidaUser.avatar.setUserStatus(mContext.getString(R.string.not_activited));
                    noBidaUser.tvStatus.setVisibility(View.GONE);
                } else {
                    noBidaUser.avatar.setUserStatus("");
                    AppCommonUtils.setUserStatus(noBidaUser.tvStatus, noBidaVo, false);
                }

                noBidaUser.name.setText(noBidaVo.name);
                if (!TextUtils.isEmpty(noBidaVo.title)) {
                    noBidaUser.title.setVisibility(View.VISIBLE);
                    noBidaUser.title.setText(noBidaVo.title);
                } else {
                    noBidaUser.title.setVisibility(View.GONE);
                }
                noBidaUser.avatar.setAvatar(noBidaVo.orgId, noBidaVo.name, noBidaUid);
                // no quick-message entry for this item type
                noBidaUser.bidaLayout.setVisibility(View.GONE);
                break;

            case ITEM_ORG:
                OrgViewHolder org = (OrgViewHolder) convertView.getTag();
                final BaasOrgVo baasOrgVo = data.get(position).baasOrgVo;
                org.name.setText(baasOrgVo.getOrgName());
                break;

            case ITEM_MEMBER_SIZE:
                ViewHolder member = (ViewHolder) convertView.getTag();
                TextView memberCount = member.getView(R.id.member_count);
                int size = data.get(position).size;
                // A size of -1 hides the text with INVISIBLE, which keeps the row's height. Any
                // other value fills the member_count format; for example, 12 is passed as that
                // string's argument.
                if (size == -1) {
                    memberCount.setVisibility(View.INVISIBLE);
                } else {
                    memberCount.setVisibility(View.VISIBLE);
                    memberCount.setText(mContext.getResources().getString(R.string.member_count, size));
                }
                break;

            case OrgAdapter.ITEM_COMPANY:
                final DepartmentViewHolder dept = (DepartmentViewHolder) convertView.getTag();
                final CompanyVo companyVo = data.get(position).companyVo;
                dept.name.setText(companyVo.getName());

                // Company rows never show a count and use the org icon in place of the department
                // icon.
                dept.count.setVisibility(View.GONE);
                dept.iconDept.setVisibility(View.GONE);
                dept.imgIconDept.setVisibility(View.VISIBLE);
                dept.imgIconDept.setBackground(mContext.getDrawable(com.belrebex.uban.R.drawable.ic_contacts_org));
                break;
        }
        // Padding is set on both paths because a recycled view keeps whatever padding it last had.
        // With haveBar, the right edge is inset by 10dp converted to pixels.
        if (haveBar) {
            convertView.setPadding(0, 0, CommonUtils.dip2px(mContext, 10), 0);
        } else {
            convertView.setPadding(0, 0, 0, 0);
        }
        return convertView;
    }

    class TitleViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    class DepartmentViewHolder {
        View line;
        TextView name, iconDept, count;
        ImageView imgIconDept;

        DepartmentViewHolder(View view) {
            line = view.findViewById(R.id.line);
            name = (TextView) view.findViewById(R.id.tv_name);
            count = (TextView) view.findViewById(R.id.tv_user_count);
            iconDept = (TextView) view.findViewById(R.id.icon_dept);
            imgIconDept = (ImageView) view.findViewById(R.id.img_icon_dept);
        }
    }

    class UserViewHolder {
        View line, bidaLayout;
        TextView title, name, tvStatus;
        AvatarImageView avatar;
        ImageView imgBadge;

        UserViewHolder(View view) {
            line = view.findViewById(R.id.line);
            name = (TextView) view.findViewById(R.id.tv_title);
            title = (TextView) view.findViewById(R.id.tv_sub_title);
            tvStatus = (TextView) view.findViewById(com.belrebex.uban.R.id.tv_status);
            imgBadge = (ImageView) view.findViewById(R.id.img_badge);
            avatar = (AvatarImageView) view.findViewById(R.id.img_avatar);
            bidaLayout = view.findViewById(R.id.bida_layout);
        }
    }

    class OrgViewHolder {
        View line;
        TextView name;

        OrgViewHolder(View view) {
            line = view.findViewById(R.id.line);
            name = (TextView) view.findViewById(com.belrebex.mail.R.id.title_tv);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Only a PinnedHeaderListView has a header to reposition. i is the first visible position.
        if (absListView instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) absListView).configureHeaderView(i);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }

        // find the next section
        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        // Returns 2 when the position is the last row of its section and 1 otherwise. With
        // mPositions [0, 5, 9], position 4 lies in section 0 and the next section starts at 5, so
        // the result is 2. Position 6 gives 1. Position 10 is in the last section, where the
        // lookup for section 3 returns -1, so the result is 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Section numbers out of range return -1 instead of throwing. This covers every number
        // while mPositions is empty.
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }

        return mPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // binarySearch returns the index on an exact match, or minus the insertion point minus one
        // otherwise. Applying -index - 2 to a miss gives the last section starting before the
        // position. With mPositions [0, 5, 9], position 7 yields -3 and then 1, while position 5
        // matches index 1 directly. A position before the first section start gives -1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);

        return index >= 0 ? index : -index - 2;
    }

    public void setData(List<OrgViewItem> items, boolean haveBar) {
        // Later changes the caller makes to this list appear after the next refresh.
        data = items;
        this.haveBar = haveBar;
        notifyDataSetChanged();
    }

    public void setMemberSizeItem(int size) {
        if (CollectionsUtil.isNotEmpty(data)) {
            // Scans from the end and updates only the last member-size item found. With a null or
            // empty list nothing changes and no refresh is sent.
            for (int j = data.size() - 1; j >= 0; j--) {
                if (data.get(j).type == ITEM_MEMBER_SIZE) {
                    data.get(j).size = size;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }


    public void setBottomBtnVisibility(boolean visibility) {
        this.bottomBtnVisibility = visibility;
        notifyDataSetChanged();
    }
}
