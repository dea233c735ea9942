/*
 * Binds one card-style chat row for app, approval, mini-app rich-text, new-style system and other
 * messages. initView binds the annotated views through ButterKnife and then calls initCommon.
 * initContent pulls a read flag, an org id, a title and a body out of whichever message type it
 * receives and passes them to setState. setState fills the texts and the company line, then
 * applies the read or unread colors. In select mode, tapping the row ticks or clears the checkbox
 * instead of running the normal click handling.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppTxtImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniappTxtImageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class BaasSignHolder extends ChatBaseViewHolder {

    @BindView(com.belrebex.mail.R.id.root)
    View root;
    @BindView(com.belrebex.hwm.R.id.image)
    AvatarImageView image;
    @BindView(com.belrebex.hwm.R.id.chat_name)
    TextView     name;
    @BindView(R.id.chat_time)
    TextView     time;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView     title;
    @BindView(com.belrebex.hwm.R.id.content)
    TextView     content;
    @BindView(R.id.company)
    TextView     company;

    public BaasSignHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_baas_sigh, null);
        // ButterKnife fills the annotated fields from this view, and initContent dereferences
        // them, so binding has to happen here before the row is used.
        ButterKnife.bind(this, view);
        initCommon(view);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo vo) {
        // The message is stored as the root's tag so that doClick can read it back.
        root.setTag(vo);
        root.setOnClickListener(this);
        root.setOnLongClickListener(mOnLongClickListener);
        time.setText(TimeUtil2.getSimpleDateString(vo.sendTime));

        //APP消息
        if (vo instanceof AppMessageVo) {
            AppMessageVo appVo = (AppMessageVo) vo;
            AppMsgVo appMsgVo = appVo.appMsgVo;
            if (appMsgVo != null) {
                // Any nonzero state counts as read. App and approval messages pass their own org
                // id, while the mini-app, system and fallback branches pass 0.
                setState(appMsgVo.getState() != 0, appMsgVo.getOrgId(), appMsgVo.getTitle(), appMsgVo.getContent(),
                        appVo);
            }
        }

        //审批
        else if (vo instanceof ApproveMessageVo) {
            ApproveMessageVo approveVo = (ApproveMessageVo) vo;
            ApproveVo approveVo1 = approveVo.approveVo;
            if (approveVo1 != null) {
                setState(approveVo1.getState() != 0, approveVo1.getOrgId(), approveVo1.getApplyDesc(),
                        approveVo1.getApplyReasonV2(), approveVo);
            }
        }

        //小程序富文本
        else if (vo instanceof MiniAppTxtImageMessageVo) {
            MiniAppTxtImageMessageVo miniApp = (MiniAppTxtImageMessageVo) vo;
            MiniappTxtImageVo miniappTxtImageVo = miniApp.miniAppVo;
            if (miniappTxtImageVo != null) {
                // For mini-app rows, the read flag comes from the message status rather than the
                // payload, and the body is the message's own content.
                setState(miniApp.status != 0, 0, miniappTxtImageVo.getTitle(), miniApp.getContent(), miniApp);
            }
        }

        //新的系统消息,富文本格式
        else if (vo instanceof NewSystemMessageVo) {
            NewSystemMessageVo newSystemMessageVo = (NewSystemMessageVo) vo;
            NewSystemVo newSystemVo = newSystemMessageVo.systemVo;
            if (newSystemVo != null) {
                String content = newSystemVo.getContent();
                // When the content is empty, the first desc entry is used instead. A null or empty
                // desc list leaves the content unchanged, and a null result is then turned into an
                // empty string.
                if (TextUtils.isEmpty(content) && newSystemVo.getDesc() != null && newSystemVo.getDesc().size() > 0) {
                    content = newSystemVo.getDesc().get(0);
                }

                if (content == null) {
                    content = "";
                }

                setState(newSystemVo.getState() != 0, 0, newSystemVo.getTitle(), content, newSystemMessageVo);
            }
        } else {
            // Any other message type falls back to its name as the title and its raw content as
            // the body.
            setState(vo.status != 0, 0, vo.getName(), vo.content, vo);
        }
    }

    /**
     * Shows the org name only when the account has more than one org id and a non-empty name is
     * found for orgId. With one org, no org list, or an empty name, the company line is hidden.
     */
    private void setOrg(long orgId) {
        List<Long> orgs = AccountManager.getInstance().getOrgIds();
        if (orgs != null && orgs.size() > 1) {
            String orgName = AccountManager.getInstance().getOrgNameByOid(orgId);
            if (!TextUtils.isEmpty(orgName)) {
                company.setVisibility(View.VISIBLE);
                company.setText(orgName);
            } else {
                company.setVisibility(View.GONE);
            }
        } else {
            company.setVisibility(View.GONE);
        }
    }

    private void setState(boolean isRead, long orgId, String titleStr, String contentStr, MessageVo vo) {
        setText(title, titleStr);
        if (!TextUtils.isEmpty(contentStr)) {
            // Each run of carriage returns and newlines becomes one space, so the body reads as
            // one line; for example, "a\r\n\nb" becomes "a b".
            setText(content, contentStr.replaceAll("(\\r|\\n)+", " "));
        } else {
            content.setVisibility(View.GONE);
        }
        setOrg(orgId);
        // The avatar and sender name always come from the message itself, not from the extracted
        // payload.
        image.setAvatar(vo.getName(), vo.cid);
        name.setText(vo.getName());

        // Read rows use c_gray3 for all five texts. Unread rows use c_dark for the title and
        // c_gray4 for the other four.
        if (isRead) {
            title.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            content.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            time.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            company.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            name.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        } else {
            title.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            content.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            time.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            company.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            name.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

    @Override
    public void doClick(View view) {
        MessageVo tag = (MessageVo) view.getTag();
        // In select mode, the checkbox is set to the opposite of whether the tagged message is in
        // the adapter's selection list; a null list counts as not selected.
        if (mSelectMode) {
            if (messageAdapter.getSelectList() != null && messageAdapter.getSelectList().contains(tag)) {
                selectbox.setChecked(false);
            } else {
                selectbox.setChecked(true);
            }
        } else {
            super.doClick(view);
        }

    }
}
