/*
 * Binds RolodexInfo business cards to card_list_item rows by parsing each card's content string
 * for name, first phone number, company and job title. The adapter keeps the caller's list by
 * reference, so sortPostion reorders that same list in place. NormalViewHolder caches the row
 * views, and its setdata does all binding. During binding the phone number is written onto the
 * RolodexInfo and then used to enable the dial and message icons, whose clicks go to the listener
 * the caller supplied.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.uban.R;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 名片adapter
 *
 */
public class CardAdapter extends BaseAdapter {
    /**
     * The caller's list itself, so sorting and the phone numbers set during binding are visible to
     * everyone holding it.
     */
    private List<RolodexInfo> mRolodexInfoList;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public CardAdapter(Context context, List<RolodexInfo> list, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mRolodexInfoList = list;
        this.onClickListener = onClickListener;
    }

    /**
     * 按创建时间倒序排序
     */
    public void sortPostion() {

        // Compares the createDate strings with the default-locale Collator, arguments swapped so
        // larger strings come first; a new Collator is fetched on every comparison, and nothing
        // here notifies the list to redraw.
        Collections.sort(mRolodexInfoList, new Comparator<RolodexInfo>() {
            @Override
            public int compare(RolodexInfo info1, RolodexInfo info2) {
                Collator localCollator = Collator.getInstance();
                return localCollator.compare(info2.getCreateDate(), info1.getCreateDate());
            }

        });
    }

    @Override
    public int getCount() {
        return mRolodexInfoList.size();
    }

    @Override
    public RolodexInfo getItem(int position) {
        return mRolodexInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NormalViewHolder holder;
        // View-holder reuse: a row is inflated only when no recycled view is offered, and the
        // holder is kept on the view's tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.card_list_item, null);
            holder = new NormalViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NormalViewHolder) convertView.getTag();
        }
        holder.setdata(position);
        return convertView;
    }

    /**
     * 每个信息对象中包含的控件
     */
    class NormalViewHolder {
        //名字
        TextView name;
        //短信
        TextView imgMsn;
        //拨号
        TextView imgMobile;
        //所在公司
        TextView orgname;
        //职位
        TextView post;
        //名片类型图标，cardType非0时显示
        View typeIcon;
        //云名片标识，type为1时显示
        View cloudLayout;

        public NormalViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(com.belrebex.hwm.R.id.name);
            post = (TextView) itemView.findViewById(R.id.post);
            orgname = (TextView) itemView.findViewById(R.id.orgname);
            imgMobile = (FontIcon) itemView.findViewById(com.belrebex.hwm.R.id.img_mobile);
            imgMsn = (FontIcon) itemView.findViewById(R.id.img_msn);
            typeIcon = itemView.findViewById(R.id.org_type_icon);
            cloudLayout = itemView.findViewById(R.id.cloud_layout);
        }

        /**
         * 数据绑定
         */
        public void setdata(int position) {
            // Rows are recycled, so the previous card's text is cleared before binding.
            name.setText("");
            post.setText("");
            orgname.setText("");
            RolodexInfo rolodexInfo = getItem(position);
            String content = rolodexInfo.getContent();
            int cardType = rolodexInfo.getCardType();
            // The type icon shows for any non-zero cardType; the cloud marker shows only when type
            // equals 1.
            if (cardType != 0) {
                typeIcon.setVisibility(View.VISIBLE);
            } else {
                typeIcon.setVisibility(View.GONE);
            }
            if (rolodexInfo.getType() == 1) {
                cloudLayout.setVisibility(View.VISIBLE);
            } else {
                cloudLayout.setVisibility(View.GONE);
            }
            if (!StringUtils.isNull(content)) {
                try {
                    // All parsing sits in one try, so a failure midway keeps the fields bound so
                    // far and skips the rest.
                    name.setText(RolodexUtils.formatString(RolodexUtils.getKey(content, "name")));
                    //电话
                    List<RolodexItemVo> phones = RolodexUtils.getListRolodexItemVo(content, "phone");
                    if (CollectionsUtil.isNotEmpty(phones)) {
                        // Only the first phone entry is kept, stored on the model so the icon
                        // wiring below can read it.
                        rolodexInfo.setPhoneNum(phones.get(0).getValue());
                    }
                    List<RolodexItemVo> companies = RolodexUtils.getListRolodexItemVo(content, "company");
                    if (CollectionsUtil.isNotEmpty(companies)) {
                        // The first org entry fills the company line and the first title entry the
                        // post line; the loop stops once both are filled, and entries with other
                        // keys are ignored.
                        for (int i = 0; i < companies.size(); i++) {
                            String companyKey = companies.get(i).getKey();
                            String companyValue = companies.get(i).getValue();
                            if (companyKey.equals("org") && orgname.getText().length() == 0) {
                                orgname.setText(companyValue);
                            }
                            if (companyKey.equals("title") && post.getText().length() == 0) {
                                post.setText(companyValue);
                            }
                            if (orgname.getText().length() > 0 && post.getText().length() > 0) {
                                break;
                            }
                        }
                        // A line that stayed empty is hidden.
                        orgname.setVisibility(orgname.getText().length() > 0 ? View.VISIBLE : View.GONE);
                        post.setVisibility(post.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        orgname.setVisibility(View.GONE);
                        post.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The dial icon's tag is the number with a dialog* prefix and the message icon's tag
            // is the bare number, so the shared listener can tell the two taps apart.
            if (!StringUtils.isNull(rolodexInfo.getPhoneNum())) {
                imgMobile.setEnabled(true);
                imgMsn.setEnabled(true);
                imgMobile.setTag("dialog*" + rolodexInfo.getPhoneNum());
                imgMsn.setTag(rolodexInfo.getPhoneNum());
                imgMobile.setOnClickListener(onClickListener);
                imgMsn.setOnClickListener(onClickListener);
            } else {
                imgMobile.setEnabled(false);
                imgMsn.setEnabled(false);
            }

            // When neither a name nor a company nor a title came out of the content, the row shows
            // the recognition-failed text instead of staying blank.
            if (name.getText().length() == 0 && orgname.getText().length() == 0 && post.getText().length() == 0) {
                name.setText(R.string.rolodex_recognize_failed);
            }
        }
    }
}
