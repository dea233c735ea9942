/*
 * Renders a card-style chat entry for app notices and approval messages. initView inflates the
 * layout and caches its views. initContent hides or resets the optional parts, then unpacks either
 * an AppMessageVo or an ApproveMessageVo and passes its fields to setState. setState fills the
 * title, body, organization label (through setOrg), action button and header image, and picks the
 * colour scheme. Clicks on the card and on the action button go to this holder and long clicks go
 * to mOnLongClickListener, with the message or the button action kept in the view tags.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class SignHolder extends ChatBaseViewHolder {

    TextView content;

    TextView newArrow;

    TextView assTime;

    TextView title;

    View root;

    TextView orgTv;

    SimpleDraweeView mImage;

    Button mActionBt;

    SimpleDraweeView mTitleImage;

    View mTitleRl;

    /**
     * Shown, together with mArrowflag, only when setState receives a true flag.
     */
    View mTitleViewFlag;

    View mArrowflag;

    /**
     * Holds the formatted attachment count; its container attachview is shown only when the count
     * is above zero.
     */
    TextView count;

    View attachview;


    public SignHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View convertView = View.inflate(mContext, R.layout.chat_assistant_new, null);
        initCommon(convertView);

        title = (TextView) convertView.findViewById(R.id.chat_assistant_title);
        assTime = (TextView) convertView.findViewById(R.id.chat_assistant_time);
        content = (TextView) convertView.findViewById(R.id.chat_assistant_content);
        newArrow = (TextView) convertView.findViewById(R.id.new_arrow);
        root = convertView.findViewById(R.id.chat_assistant_root);

        orgTv = (TextView) convertView.findViewById(R.id.detail_text);
        mActionBt = (Button) convertView.findViewById(R.id.action_button);
        mTitleRl = convertView.findViewById(R.id.title_imagely);

        mTitleViewFlag = convertView.findViewById(com.belrebex.hwm.R.id.title_image_pressflag);
        mArrowflag = convertView.findViewById(com.belrebex.hwm.R.id.arrow_v);

        mTitleImage = (SimpleDraweeView) convertView.findViewById(com.belrebex.hwm.R.id.title_image);

        count = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.attachment_count);
        attachview = convertView.findViewById(R.id.attach_view);

        mImage = (SimpleDraweeView) convertView.findViewById(com.belrebex.hwm.R.id.image);

        return convertView;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {

        // The same views can be bound again for another message, so every optional part is hidden
        // or reset here before the message type decides what to show. The base time view is hidden
        // because this card shows its own time in assTime.
        time.setVisibility(View.GONE);
        attachview.setVisibility(View.GONE);
        assTime.setVisibility(View.VISIBLE);
        orgTv.setVisibility(View.GONE);
        mActionBt.setVisibility(View.GONE);

        assTime.setText(TimeUtil2.getSimpleDateString(messageVo.sendTime));
        // The message rides in the root tag so the click handler in this holder can read it back
        // from the tapped view.
        root.setTag(messageVo);
        root.setOnClickListener(this);
        root.setOnLongClickListener(mOnLongClickListener);

        mImage.setVisibility(View.GONE);
        attachview.setVisibility(View.GONE);

        // A message that is neither an AppMessageVo nor an ApproveMessageVo only gets the resets
        // above.
        if (messageVo instanceof AppMessageVo) {
            AppMsgVo appMsgVo = ((AppMessageVo) messageVo).appMsgVo;

            if (appMsgVo != null) {
                // Any non-zero state selects the grey style in setState; zero selects the dark
                // style.
                setState(appMsgVo.getState() != 0,
                    appMsgVo.getOrgId(),
                    appMsgVo.getSource(),
                    appMsgVo.getTitle(),
                    appMsgVo.getContent(),
                    appMsgVo.getIcon(),
                    appMsgVo.getBtnText(),
                    appMsgVo.getBtnAction());

                // A count of zero or below leaves the attachment row hidden by the reset above.
                if (appMsgVo.getCount() > 0) {
                    attachview.setVisibility(View.VISIBLE);
                    count.setText(mContext.getString(com.belrebex.hwm.R.string.anno_attachment_count, String.valueOf(appMsgVo.getCount())));
                }

                // The picture slot appears when the message carries an image URL or its cid is
                // "10108". The URL wins, and the bundled ann_bg drawable fills the slot only when
                // no URL is present.
                if (!TextUtils.isEmpty(appMsgVo.getImage()) || messageVo.cid.equals("10108")) {
                    mImage.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(appMsgVo.getImage())) {
                        mImage.setImageURI(appMsgVo.getImage());
                    } else {
                        mImage.setImageResource(com.belrebex.hwm.R.drawable.ann_bg);
                    }
                }
            }
        }

        if (messageVo instanceof ApproveMessageVo) {
            ApproveVo approveVo = ((ApproveMessageVo) messageVo).approveVo;
            if (approveVo != null) {
                // Approvals carry no source, header icon or button. The empty strings make
                // setState hide the button and header image, and the label falls back to the
                // organization-name rule in setOrg.
                setState(approveVo.getState() != 0,
                    approveVo.getOrgId(),
                    "",
                    approveVo.getApplyDesc(),
                    approveVo.getApplyReasonV2(),
                    "",
                    "",
                    "");
            }
        }
    }

    /**
     * Chooses the organization label. A non-empty source is shown as is. Otherwise the name for
     * orgId is shown only when the account has more than one organization id and the name lookup
     * is non-empty; else the label is hidden. For example, with org ids [1, 2], an empty source
     * and orgId 2, the label shows the name of org 2; with a single org id it is hidden.
     */
    private void setOrg(long orgId, String source) {
        if (!TextUtils.isEmpty(source)) {
            orgTv.setVisibility(View.VISIBLE);
            orgTv.setText(source);
        } else {
            List<Long> orgIds = AccountManager.getInstance().getOrgIds();
            if (orgIds != null && orgIds.size() > 1) {
                String orgname = AccountManager.getInstance().getOrgNameByOid(orgId);
                if (!TextUtils.isEmpty(orgname)) {
                    orgTv.setVisibility(View.VISIBLE);
                    orgTv.setText(orgname);
                } else {
                    orgTv.setVisibility(View.GONE);
                }
            } else {
                orgTv.setVisibility(View.GONE);
            }
        }
    }

    private void setState(boolean flag,
                          long orgid, String source,
                          String titletext, String contentText,
                          String titleImgUrl,
                          String buttonText, String buttonTag) {
        setText(title, titletext);
        if (!TextUtils.isEmpty(contentText)) {
            // Runs of CR and LF collapse into one space so the body reads as one line; for
            // example, "a\r\n\nb" becomes "a b".
            setText(content, contentText.replaceAll("(\\r|\\n)+", " "));
        } else {
            content.setVisibility(View.GONE);
        }

        setOrg(orgid, source);

        // A non-empty button text shows the action button, stores the button action string in its
        // tag and routes its click to this holder.
        if (!StringUtils.isNull(buttonText)) {
            mActionBt.setVisibility(View.VISIBLE);
            mActionBt.setText(buttonText);
            mActionBt.setTag(buttonTag);
            mActionBt.setOnClickListener(this);
        } else {
            mActionBt.setVisibility(View.GONE);
        }

        // The header image appears only for values starting with "http", which also covers
        // "https". Any other value, including an empty string, hides its container.
        if (!StringUtils.isNull(titleImgUrl) && titleImgUrl.startsWith("http")) {
            mTitleRl.setVisibility(View.VISIBLE);
            mTitleImage.setImageURI(titleImgUrl);
        } else {
            mTitleRl.setVisibility(View.GONE);
        }

        // A true flag shows the arrow and title flag and turns all six text views grey (c_gray3).
        // A false flag hides both and uses c_dark for title and content and c_gray4 for the rest.
        if (flag) {
            mArrowflag.setVisibility(View.VISIBLE);
            mTitleViewFlag.setVisibility(View.VISIBLE);
            title.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            content.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            assTime.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            newArrow.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            orgTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            count.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        } else {
            mArrowflag.setVisibility(View.GONE);
            mTitleViewFlag.setVisibility(View.GONE);
            title.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            content.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            newArrow.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            assTime.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            orgTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            count.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }
}
