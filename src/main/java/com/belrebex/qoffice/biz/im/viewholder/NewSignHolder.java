/*
 * Shows one notification-style row for three kinds of message: app messages, approval messages and
 * new system messages. The row has avatar, name, time, title, content and organization name.
 * initView inflates the layout and binds the annotated fields through ButterKnife. initContent
 * sets the root's tag and listeners and the time, then picks the message kind by type and passes
 * its fields to setState. setState fills the texts, calls setOrg for the organization line, and
 * colors every text c_gray3 when the item's state is nonzero, darker colors otherwise.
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
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class NewSignHolder extends ChatBaseViewHolder {

    /**
     * Filled by ButterKnife.bind in initView from these ids, which come from several resource
     * packages; each id must exist in the inflated layout.
     */
    @BindView(com.belrebex.mail.R.id.root)
    View root;
    @BindView(com.belrebex.hwm.R.id.image)
    AvatarImageView image;
    @BindView(com.belrebex.hwm.R.id.chat_name)
    TextView name;
    @BindView(R.id.chat_time)
    TextView time;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(com.belrebex.hwm.R.id.content)
    TextView content;
    @BindView(R.id.company)
    TextView company;

    public NewSignHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_new_sigh, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initContent(int position, MessageVo messageVo) {
        // This holder does not call super.initContent, so only the views bound here are updated.
        root.setTag(messageVo);
        root.setOnClickListener(this);
        root.setOnLongClickListener(mOnLongClickListener);
        time.setText(TimeUtil2.getSimpleDateString(messageVo.sendTime));
        // The three instanceof checks are independent. A message matching none of them, or one
        // whose inner value is null, gets only the time, tag and listeners set above, and the
        // other views keep what the previous message put there.
        if (messageVo instanceof AppMessageVo) {
            AppMessageVo appMessageVo = (AppMessageVo) messageVo;
            AppMsgVo appMsgVo = appMessageVo.appMsgVo;
            if (appMsgVo != null) {
                setState(appMsgVo.getState() != 0, appMsgVo.getOrgId(), appMsgVo.getTitle(),
                        appMsgVo.getContent(), appMessageVo);
            }
        }

        if (messageVo instanceof ApproveMessageVo) {
            ApproveMessageVo approveMessageVo = (ApproveMessageVo) messageVo;
            ApproveVo approveVo = approveMessageVo.approveVo;
            if (approveVo != null) {
                // For approvals the apply description serves as title and the apply reason as
                // content.
                setState(approveVo.getState() != 0, approveVo.getOrgId(), approveVo.getApplyDesc(),
                        approveVo.getApplyReasonV2(), approveMessageVo);
            }
        }

        if (messageVo instanceof NewSystemMessageVo) {
            NewSystemMessageVo newSystemMessageVo = (NewSystemMessageVo) messageVo;
            NewSystemVo systemVo = newSystemMessageVo.systemVo;
            if (systemVo != null) {
                String content = systemVo.getContent();
                // An empty content falls back to the first desc entry; e.g. content "" with desc
                // ["Leave approved", ...] shows "Leave approved".
                if (TextUtils.isEmpty(content) && systemVo.getDesc() != null && systemVo.getDesc().size() > 0) {
                    content = systemVo.getDesc().get(0);
                }
                // Null is normalized to empty; setState treats both alike and hides the content
                // view.
                if (content == null) {
                    content = "";
                }
                // System messages pass org id 0, which setOrg hands to getOrgNameByOid like any
                // other id.
                setState(systemVo.getState() != 0, 0, systemVo.getTitle(), content, newSystemMessageVo);
            }
        }
    }

    /**
     * Shows the organization name only when the account has more than one org id and the name
     * found for orgId is not empty; with a null list, zero or one org, or no name, the company
     * line is hidden.
     */
    private void setOrg(long orgId) {
        List<Long> orgIds = AccountManager.getInstance().getOrgIds();
        if (orgIds != null && orgIds.size() > 1) {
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


    /**
     * isDone selects the color set; t and c become title and content. Line breaks in the content
     * are collapsed, because each run of \r or \n becomes one space: "a\r\n\nb" turns into "a b".
     */
    private void setState(boolean isDone, long orgId, String t, String c, MessageVo messageVo) {
        setText(title, t);
        if (!TextUtils.isEmpty(c)) {
            setText(content, c.replaceAll("(\\r|\\n)+", " "));
        } else {
            content.setVisibility(View.GONE);
        }

        setOrg(orgId);

        // For all three kinds, the avatar and name come from the message itself, not from the
        // inner item.
        image.setAvatar(messageVo.getName(), messageVo.cid);
        name.setText(messageVo.getName());

        if (isDone) {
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
}
