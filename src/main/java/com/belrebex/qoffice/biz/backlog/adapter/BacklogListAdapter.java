/*
 * Shows backlog entries in a RecyclerView and sends row and button actions to a
 * BacklogOptListener. Each row has an icon, name, title, tag texts, organization name, time and up
 * to two action buttons. onBindViewHolder hands each entry to the holder's bind, which fills the
 * row and wires its click listeners. Button clicks go through bindButton and end in clickOpt,
 * which picks between the listener's onClick and openUrl. For entries of type 42 a reason dialog
 * comes first: it either writes the typed reason into the entry before clickOpt reads it, or hands
 * off to toAutograph when a signature is still needed.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.worknum.BacklogButtonInfo;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.backlog.model.ButtonBusiness;
import com.belrebex.qoffice.biz.backlog.model.ButtonExtra;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class BacklogListAdapter extends RecyclerView.Adapter<BacklogListAdapter.BacklogInfoHolder> {

    /**
     * Held by reference, not copied. A null list is allowed and shows as zero rows.
     */
    private List<BacklogInfo> mBacklogInfo;

    Activity mContext;
    BacklogOptListener mOptListener;

    public BacklogListAdapter(List<BacklogInfo> backlogInfos, Activity context, BacklogOptListener listener) {
        this.mBacklogInfo = backlogInfos;
        this.mContext = context;
        this.mOptListener = listener;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notices.
     */
    public void setData(List<BacklogInfo> backlogInfos) {
        this.mBacklogInfo = backlogInfos;
        notifyDataSetChanged();
    }

    @Override
    public BacklogInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BacklogInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_backlog_info_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BacklogInfoHolder holder, int position) {
        holder.bind(mBacklogInfo.get(position));
    }

    @Override
    public int getItemCount() {
        return mBacklogInfo == null ? 0 : mBacklogInfo.size();
    }


    /**
     * ButterKnife.bind fills the fields in the constructor, using ids from two resource classes
     * that must match the inflated layout.
     */
    class BacklogInfoHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.sdv_icon)
        SimpleDraweeView mSdvIcon;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(com.belrebex.hwm.R.id.tv_sub_title)
        TextView mTvSubTitle;
        @BindView(R.id.ll_content_container)
        LinearLayout mLlContentContainer;
        @BindView(R.id.btn_positive)
        CustomizedButton mBtnPositive;
        @BindView(R.id.btn_negative)
        CustomizedButton mBtnNegative;
        @BindView(R.id.rl_btn_container)
        RelativeLayout mRlBtnContainer;
        @BindView(com.belrebex.hwm.R.id.ll_root)
        LinearLayout mLlRoot;

        public BacklogInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BacklogInfo backlogInfo) {
            CommonUtils.setImgUrl(mSdvIcon, backlogInfo.getIconUrl());
            mTvTitle.setText(backlogInfo.getName());
            mTvSubTitle.setText(backlogInfo.getTitle());
            // Rows are recycled, so the old tag views must be removed before new ones are added,
            // or tags from earlier entries would pile up.
            mLlContentContainer.removeAllViews();
            // First-type tags are added before second-type tags, each as its own inflated
            // TextView. A null or empty list adds nothing.
            if (!CollectionsUtil.isEmpty(backlogInfo.getFirstTypes())) {
                for (String firstType : backlogInfo.getFirstTypes()) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_backlog_info_item, mLlContentContainer, false);
                    textView.setText(firstType);
                    mLlContentContainer.addView(textView);
                }

            }
            if (!CollectionsUtil.isEmpty(backlogInfo.getSecondTypes())) {
                for (String secondType : backlogInfo.getSecondTypes()) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_backlog_info_item, mLlContentContainer, false);
                    textView.setText(secondType);
                    mLlContentContainer.addView(textView);
                }
            }

            List<BacklogButtonInfo> buttonInfos = backlogInfo.getButtons();
            // With one button only the positive button shows. With two or more, the first two are
            // used in order as positive and negative, and any further entries are not shown.
            if (CollectionsUtil.isEmpty(buttonInfos)) {
                mRlBtnContainer.setVisibility(View.GONE);
            } else {
                mRlBtnContainer.setVisibility(View.VISIBLE);
                if (buttonInfos.size() == 1) {
                    mBtnNegative.setVisibility(View.GONE);
                    bindButton(mBtnPositive, backlogInfo, buttonInfos.get(0), true);
                } else {
                    mBtnNegative.setVisibility(View.VISIBLE);
                    bindButton(mBtnPositive, backlogInfo, buttonInfos.get(0), true);
                    bindButton(mBtnNegative, backlogInfo, buttonInfos.get(1), false);
                }
            }

            // The organization name is set when the organization is found. Otherwise it is
            // cleared so a recycled view does not keep the name it showed before.
            OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(backlogInfo.getOrgId());
            if (organizationVo != null) {
                mTvOrgName.setText(organizationVo.name);
            } else {
                mTvOrgName.setText("");
            }

            // The listener is replaced on each bind, so a recycled row opens the URL of the entry
            // it now shows. DebouncingOnClickListener drops rapid repeat clicks.
            mLlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOptListener != null) {
                        mOptListener.openUrl(backlogInfo.getOpenUrl());
                    }
                }
            });

            mTvTime.setText(TimeUtil2.getDetailDateString(backlogInfo.getTime()));

        }
    }

    /**
     * Sets the label and click handling for one button entry. isPass marks the positive button,
     * which picks the approve dialog for type 42. For other types a click goes straight to
     * clickOpt.
     */
    private void bindButton(CustomizedButton button, BacklogInfo backlogInfo, BacklogButtonInfo btn, boolean isPass) {
        button.setText(btn.getName());
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (backlogInfo.getType() == 42) {
                    // The button's extra JSON decides whether a reason is required and whether a
                    // signature is involved. A null result counts as no reason required and no
                    // signature.
                    ButtonExtra extra = Jsons.fromJson(btn.getExtra(), ButtonExtra.class);
                    String content = (extra != null && extra.isFillReason()) ? "(必填)" : "(非必填)";
                    if (isPass) {
                        boolean toSign = false;
                        String text = "确定";
                        // The button reads as a go-to-sign label only when signing is on and no
                        // sign URL exists yet. For example, isOpenSign true with signUrl "" gives
                        // toSign true, while a non-empty signUrl keeps the confirm label.
                        if (extra != null && extra.getIsOpenSign() && TextUtils.isEmpty(extra.getSignUrl())) {
                            text = "去签名";
                            toSign = true;
                        }

                        // The lambda may capture only effectively final locals, hence this copy of
                        // toSign.
                        boolean finalToSign = toSign;
                        ShowDialogUtil.showMultiInputDialog(mContext, "同意审批", "",
                                "请输入同意理由" + content, 200, text, "取消", (dialog, paramString) -> {
                                    // Returning without dismiss keeps the dialog open so the user
                                    // can type a reason. A blank reason passes when the extra does
                                    // not require one.
                                    if (TextUtils.isEmpty(paramString.trim()) && extra != null && extra.isFillReason()) {
                                        ToastUtil.show(mContext, "同意理由不能为空");
                                        return;
                                    }

                                    ButtonBusiness buttonBusiness = new ButtonBusiness(paramString);
                                    // An existing sign URL is sent along with the reason, so the
                                    // approval carries it.
                                    if (extra != null && !TextUtils.isEmpty(extra.getSignUrl())) {
                                        buttonBusiness.setApprove_sign_url(extra.getSignUrl());
                                    }
                                    // When a signature is still needed, the reason goes to
                                    // toAutograph instead of clickOpt, and the entry's business
                                    // string is left unchanged.
                                    if (finalToSign) {
                                        if (mOptListener != null) {
                                            mOptListener.toAutograph(backlogInfo, btn.getCode(), buttonBusiness);
                                        }
                                    } else {
                                        // The JSON must be stored on the entry before clickOpt
                                        // runs, because clickOpt reads it back through
                                        // getBusinessStr for the listener. The value stays on the
                                        // entry afterwards.
                                        backlogInfo.setBusinessStr(Jsons.toJson(buttonBusiness));
                                        clickOpt(backlogInfo, btn);
                                    }
                                    dialog.dismiss();

                                });
                    } else {
                        ShowDialogUtil.showMultiInputDialog(mContext, "拒绝审批", "",
                                "请输入拒绝理由" + content, 200, "确定", "取消", (dialog, paramString) -> {
                                    if (TextUtils.isEmpty(paramString.trim()) && extra != null && extra.isFillReason()) {
                                        ToastUtil.show(mContext, "拒绝理由不能为空");
                                        return;
                                    }
                                    // The reject path never involves signing, so only the reason
                                    // is stored.
                                    backlogInfo.setBusinessStr(Jsons.toJson(new ButtonBusiness(paramString)));
                                    clickOpt(backlogInfo, btn);
                                    dialog.dismiss();

                                });
                    }
                } else {
                    clickOpt(backlogInfo, btn);
                }
            }
        });
    }

    /**
     * A non-empty button URL wins: the listener's openUrl gets it and onClick is not called, so
     * any business string on the entry goes unused. Without a listener the click does nothing.
     */
    final void clickOpt(BacklogInfo backlogInfo, BacklogButtonInfo btn) {
        if (mOptListener != null) {
            if (TextUtils.isEmpty(btn.getUrl())) {
                mOptListener.onClick(backlogInfo.getType(), backlogInfo.getBusinessId(), backlogInfo.getBusinessStr(), btn.getCode());
            } else {
                mOptListener.openUrl(btn.getUrl());
            }
        }
    }

    public interface BacklogOptListener {
        /**
         * 根据类型 具体处理操作
         *
         * @param type          类型
         * @param businessId    业务id
         * @param businessValue 业务对象
         * @param code          操作类型
         */
        void onClick(int type, String businessId, String businessValue, String code);

        /**
         * 打开网页
         *
         * @param url url
         */
        void openUrl(String url);

        /**
         * 去签名
         *
         * @param buttonBusiness 填写的内容
         */
        void toAutograph(BacklogInfo backlogInfo, String code, ButtonBusiness buttonBusiness);
    }
}
