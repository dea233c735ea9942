/*
 * Renders the mail settings list: one row per account followed by a single footer holding the
 * add-account, signature, organization binding and update-frequency entries. Each tap goes through
 * a MyClick that carries a type code, plus the account for account rows, and forwards to the
 * matching MoreAction callback, so the hosting screen decides what each tap does. getCount adds
 * one position for the footer, and getView treats the last position as that footer.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailSettingManager;

import java.util.List;

/**
 * 邮箱设置显示适配器
 */

public class MailSettingAdapter extends MyBaseAdapter<Account> {
    private LayoutInflater inflater;
    protected Context mContext;
    private MoreAction moreAction;
    /**
     * Labels for the update-frequency choices, indexed by the stored frequency value.
     */
    private String[] strArr;

    public interface MoreAction {
        void onAddClick();

        void onLayoutClick(Account model);

        void onSignatureClick();

        void onBindClick();

        void onUpdataClick();
    }

    public MailSettingAdapter(Context context, MoreAction moreAction, List<Account> list) {
        super(context, list);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mList = list;
        this.moreAction = moreAction;
        strArr = context.getResources().getStringArray(R.array.updata_time_select);
    }

    @Override
    public int getCount() {
        if (mList != null) {
            // The extra position is the footer; with no accounts or a null list, the footer is the
            // only row.
            return mList.size() + 1;
        }
        return 1;
    }

    /** The footer is a row type of its own, so the list never hands it back for an account row. */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With two accounts, positions 0 and 1 are type 0 and position 2, the footer, is type 1.
        return position == getCount() - 1 ? 1 : 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewgroup) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mail_add_item, null);
        }
        LinearLayout topLayout = ViewHolder.get(convertView, R.id.top_layout);
        LinearLayout mailAdd = ViewHolder.get(convertView, R.id.item_layout);
        ImageView iconImg = ViewHolder.get(convertView, R.id.app_icon);
        TextView nameTv = ViewHolder.get(convertView, R.id.name);

        if (index == getCount() - 1) {
            // The footer is built from its own layout on each call and returned instead of
            // convertView.
            final View view = View.inflate(mContext, R.layout.mail_setting_item_foot, null);
            View addLayout = ViewHolder.get(view, R.id.add_layout);
            addLayout.setOnClickListener(new MyClick("add", MyClick.AddClick, null));
            TextView updataSetting = ViewHolder.get(view, R.id.tv_updata_setting);
            // MailSettingManager.getUpdateFrequency must return an index inside the label array,
            // or this throws.
            updataSetting.setText(strArr[MailSettingManager.getUpdateFrequency()]);

            View footLayout = ViewHolder.get(view, R.id.foot_layout);
            View footSigRl = ViewHolder.get(view, R.id.signature_layout);
            View footBindRl = ViewHolder.get(view, R.id.bind_layout);
            View footTopLayout = ViewHolder.get(view, R.id.foot_top_layout);
            View updataSettingLayout = ViewHolder.get(view, R.id.updata_setting_layout);
            // A count of one means there are no accounts, so the signature entry is hidden.
            if (getCount() == 1) {
                footSigRl.setVisibility(View.GONE);
            } else {
                footSigRl.setVisibility(View.VISIBLE);
            }
            // Without accounts, footTopLayout is shown in place of footLayout.
            if (mList != null && mList.size() != 0) {
                footTopLayout.setVisibility(View.GONE);
                footLayout.setVisibility(View.VISIBLE);
            } else {
                footTopLayout.setVisibility(View.VISIBLE);
                footLayout.setVisibility(View.GONE);
            }
            footSigRl.setOnClickListener(new MyClick("signature_layout", MyClick.SignatureClick, null));
            footBindRl.setOnClickListener(new MyClick("bind_layout", MyClick.BingOrg, null));
            updataSettingLayout.setOnClickListener(new MyClick("updata_layout", MyClick.UPDATA_SETTING, null));

            return view;
        }

        Account model = mList.get(index);
        String email = model.getEmail();
        // Each bind sets a new listener that captures this position's account, replacing the one
        // left on the recycled row.
        mailAdd.setOnClickListener(new MyClick(email, MyClick.NormalClick, mList.get(index)));
        nameTv.setText(email);
        iconImg.setImageResource(MailUtils.getIconByType(email));

        // The header above the list appears only on the first account row.
        if (mList != null && mList.size() > 0 && index == 0) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    class MyClick implements View.OnClickListener {
        private String tag;
        private int type;
        private Account account;

        /**
         * The type code passed at construction selects which callback onClick invokes.
         */
        public static final int AddClick = 1;
        public static final int SignatureClick = 2;
        public static final int NormalClick = 3;
        public static final int BingOrg = 4;
        public static final int UPDATA_SETTING = 5;

        MyClick(String tag, int type, Account account) {
            this.tag = tag;
            this.type = type;
            this.account = account;
        }

        @Override
        public void onClick(View v) {
            // With no MoreAction set, taps do nothing.
            if (moreAction != null) {
                switch (type) {
                    case AddClick:
                        moreAction.onAddClick();
                        break;
                    case SignatureClick:
                        moreAction.onSignatureClick();
                        break;
                    case BingOrg:
                        moreAction.onBindClick();
                        break;
                    case NormalClick:
                        moreAction.onLayoutClick(account);
                        break;
                    case UPDATA_SETTING:
                        moreAction.onUpdataClick();
                        break;
                }
            }
        }
    }
}
