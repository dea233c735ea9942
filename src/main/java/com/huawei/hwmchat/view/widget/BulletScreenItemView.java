/*
 * Renders one chat message as a bullet item, choosing between a single styled line and a split
 * name-and-content layout by measured text width. init inflates the layout, finds the child views
 * and schedules a fade-out of the inner container. setmBulletScreenTxt measures the sender name,
 * plus the chairman label when the sender is a chairman, with the TextView's own paint, then
 * passes it to the chairman or guest path. Each path shows either the single TextView or the
 * name-and-content container and hides the other.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmconf.presentation.view.drawable.RoundedBackgroundSpan;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

/**
 * 单条弹幕消息view
 */
public class BulletScreenItemView extends RelativeLayout {

    private static final String TAG = BulletScreenItemView.class.getSimpleName();
    private TextView mBulletScreenTxt;
    private LinearLayout mBulletScreenListContainer;
    private LinearLayout mChatAndNameContainer;
    private TextView mChatName;
    private TextView mChatTxt;
    private TextView mChairManLabel;
    /**
     * Fixed pixel amount added to the measured chairman text width before it is compared with the
     * maximum width.
     */
    private static final int CHAIRMAN_LABEL_LENGTH = 40;

    public BulletScreenItemView(Context context) {
        super(context);
        init(context);
    }

    public BulletScreenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BulletScreenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.hwmconf_bullet_screen_item_layout, this, false);
        addView(inflate);
        mBulletScreenListContainer = findViewById(R.id.hwmconf_bullet_screen_list_container);
        mBulletScreenTxt = findViewById(R.id.hwmconf_bullet_screen_txt);
        mChatAndNameContainer = findViewById(R.id.chat_name_and_txt_container);
        mChatName = findViewById(R.id.chat_name);
        mChatTxt = findViewById(R.id.chat_txt);
        mChairManLabel = findViewById(R.id.chairman_label);
        //5秒后淡出
        new Handler().postDelayed(() -> {
            // The Handler uses the Looper of the thread that built the view; after 5 s the inner
            // container fades to alpha 0 over 2 s, while the view itself stays attached.
            if (mBulletScreenListContainer != null) {
                mBulletScreenListContainer.animate().alpha(0).setDuration(2000).start();
            }
        }, 5000);
    }

    /**
     * 弹幕消息显示
     * 当bullet消息在屏幕中占据空间小于mBulletScreenTxt的最大宽度时，显示在一个TextView中
     * 当bullet消息超过mBulletScreenTxt的最大宽度时，使用两个TextView显示，一个显示姓名另外一个是消息体
     *
     * @param chatItemModel ChatItemModel
     */
    public void setmBulletScreenTxt(ChatItemModel chatItemModel) {
        if (mBulletScreenTxt == null || chatItemModel == null) {
            HCLog.e(TAG, "mBulletScreenTxt or chatItemModel is null");
            return;
        }
        // Paint of the TextView itself, so measurements match what it would draw.
        TextPaint textPaint = mBulletScreenTxt.getPaint();
        //使用TextView当前字号测量文本宽度
        textPaint.setTextSize(mBulletScreenTxt.getTextSize());
        //在名字后面加两个空格
        String chatName = chatItemModel.getName() + "  ";
        // Label text taken from resources; it is also measured on the chairman path.
        String isChairMan = Utils.getResContext().getString(R.string.hwmconf_is_chairman);
        String messageContent = chatItemModel.getContent().toString();
        // The chairman flag alone picks the layout path; the content is turned into a plain String
        // for both paths.
        if (chatItemModel.isChairman()) {
            chairmanBulletView(chatItemModel, textPaint, chatName, isChairMan, messageContent);
        } else {
            guestBulletView(chatItemModel, textPaint, chatName, messageContent);
        }
    }

    private void guestBulletView(ChatItemModel chatItemModel, TextPaint textPaint, String chatName, String messageContent) {
        // Width includes the two trailing spaces and is taken before the null checks.
        int chatNameLength = (int) textPaint.measureText(chatName);
        if (mBulletScreenTxt == null || mChatAndNameContainer == null ||
            mChairManLabel == null || mChatName == null || mChatTxt == null) {
            return;
        }
        // Only the name width is checked, and it must be strictly greater: with a maximum of 300
        // px, a 280 px name stays on one line whatever the message length.
        if (chatNameLength > mBulletScreenTxt.getMaxWidth()) {
            mBulletScreenTxt.setVisibility(GONE);
            mChatAndNameContainer.setVisibility(VISIBLE);
            mChairManLabel.setVisibility(GONE);
            // In the split layout the name is capped to a dimension resource and the content goes
            // in its own TextView.
            mChatName.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_224));
            mChatName.setText(chatName);
            mChatTxt.setText(chatItemModel.getContent().toString());
        } else {
            mBulletScreenTxt.setVisibility(VISIBLE);
            mChatAndNameContainer.setVisibility(GONE);
            SpannableStringBuilder messageTxt = new SpannableStringBuilder(chatName + messageContent);
            // Name and message spans split the text at the name length: a name "Li  " of 4 chars
            // with content "hi" gives ranges 0-4 and 4-6.
            messageTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)),
                    0, chatName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)),
                    chatName.length(), chatName.length() + messageContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBulletScreenTxt.setText(messageTxt);
        }
    }

    private void chairmanBulletView(ChatItemModel chatItemModel, TextPaint textPaint, String chatName, String isChairMan, String messageContent) {
        // Width is name plus label text plus CHAIRMAN_LABEL_LENGTH: a 150 px name and a 60 px
        // label give 250 px, compared with the maximum width.
        int chatNameAndLabelLength = (int) textPaint.measureText(chatName + isChairMan) + CHAIRMAN_LABEL_LENGTH;
        if (mBulletScreenTxt == null || mChatAndNameContainer == null ||
            mChairManLabel == null || mChatName == null || mChatTxt == null) {
            return;
        }
        // Uses >= here, where the guest path uses a strict greater-than.
        if (chatNameAndLabelLength >= mBulletScreenTxt.getMaxWidth()) {
            mBulletScreenTxt.setVisibility(GONE);
            mChatAndNameContainer.setVisibility(VISIBLE);
            Spannable contentMessage = new SpannableStringBuilder(chatName);
            contentMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)),
                    0, chatName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The split layout shows the separate label view, which the guest path hides.
            mChairManLabel.setVisibility(VISIBLE);
            mChatName.setText(contentMessage);
            mChatTxt.setText(chatItemModel.getContent().toString());
        } else {
            mBulletScreenTxt.setVisibility(VISIBLE);
            mChatAndNameContainer.setVisibility(GONE);
            // Text reads name, label, two spaces, message: with a 4-char name and an L-char label,
            // the name span covers 0-4, the label span covers 4 to 4+L, and the white span runs
            // from 4+L to the end, spaces included.
            String messageWrite = chatName + isChairMan + "  " + messageContent;
            SpannableString chatNameTxt = new SpannableString(messageWrite);
            chatNameTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)),
                    0, chatName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span gets the label text and a color resource, and is laid over the label range
            // only.
            RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(getContext(),
                    R.color.hwmconf_color_0d94ff, isChairMan);
            chatNameTxt.setSpan(roundedBackgroundSpan,
                    chatName.length(), chatName.length() + isChairMan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            chatNameTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)),
                    chatName.length() + isChairMan.length(), messageWrite.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBulletScreenTxt.setText(chatNameTxt);
        }
    }
}
