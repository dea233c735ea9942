/*
 * Message view with a title and a content TextView that folds content taller than 500 dp behind a
 * more button. setText reuses the ImageSetCallback cached for the message id in the caller's map,
 * or creates one, stores it, and passes it to SmileUtils.getRichSpannable. Text reaches the
 * content through the callback's MoreAction. An update is shown only if the content's tag, set by
 * setOnLongClickListener, is a MessageVo with the same messageId. The expanded state lives on the
 * callback, so it survives rebinding for the same message.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.util.Map;

public class MoreTextView extends RelativeLayout {

    private TextView tvContent;
    private TextView tvTitle;
    private View moreBtn;
    private ViewGroup.LayoutParams layoutParams;
    private ImageSetCallback callback;
    private Context mContext;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.more_text_view, this);
        tvContent = findViewById(com.belrebex.hwm.R.id.tv_content);
        // The shared ClickableMovementMethod lets link and image spans in the content react to
        // taps.
        tvContent.setMovementMethod(ClickableMovementMethod.getInstance());
        tvTitle = findViewById(com.belrebex.hwm.R.id.tv_title);
        moreBtn = findViewById(R.id.btn_more);
        mContext = context;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleVisibility(boolean visibility) {
        tvTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setText(long msgId, final String text, Map<Long, ImageSetCallback> mBigTextMap) {
        // Views are reused, so an update is applied only when the tagged MessageVo has the same
        // messageId. A late result for another message therefore cannot overwrite this one.
        ImageSetCallback.MoreAction moreAction = new ImageSetCallback.MoreAction() {
            @Override
            public void onUpdate(long msgId, Spannable smiledText) {
                MessageVo vo = (MessageVo) tvContent.getTag();
                if (vo != null && vo.messageId == msgId)
                    tvContent.setText(smiledText);
            }
        };
        // Cached path: the callback's listener is pointed at this view and the stored text is
        // shown at once.
        if (CollectionsUtil.isNotEmpty(mBigTextMap) && mBigTextMap.get(msgId) != null) {
            callback = mBigTextMap.get(msgId);
            callback.setMoreAction(moreAction);
            tvContent.setText(callback.getSmiledText());
        } else {
            callback = new ImageSetCallback();
            callback.msgId = msgId;
            callback.setMoreAction(moreAction);
            // In this branch the content is set only through moreAction when the callback's
            // onUpdate runs.
            SmileUtils.getRichSpannable(mContext, msgId, text, callback);
            // Cached before any text arrives, so a later setText for the same id takes the cached
            // path.
            mBigTextMap.put(msgId, callback);
        }
        initView();
    }

    private void initView() {
        // Measured without limits so the height reflects the full text. For example, 1800 px
        // against 500 dp at density 3 (1500 px) gets folded.
        tvContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int textHeight = tvContent.getMeasuredHeight();
        layoutParams = tvContent.getLayoutParams();
        int h = CommonUtils.dip2px(500);
        // Folds only when the callback does not record an earlier expansion.
        if (textHeight > h && !callback.isOpen) {
            layoutParams.height = h;
            tvContent.setLayoutParams(layoutParams);
            moreBtn.setVisibility(VISIBLE);
            moreBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recorded on the callback so the message stays expanded when bound again.
                    callback.isOpen = true;
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    tvContent.setLayoutParams(layoutParams);
                    moreBtn.setVisibility(GONE);
                }
            });
        } else {
            // Resets the height and button so a reused view does not keep an earlier fold.
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            tvContent.setLayoutParams(layoutParams);
            moreBtn.setVisibility(GONE);
            moreBtn.setOnClickListener(null);
        }
    }

    /**
     * Puts the same tag and listener on the container and both text views, so a long press
     * anywhere reports the message.
     */
    public void setOnLongClickListener(MessageVo vo, @Nullable OnLongClickListener l) {
        this.setTag(vo);
        this.setOnLongClickListener(l);

        tvContent.setTag(vo);
        tvContent.setOnLongClickListener(l);

        tvTitle.setTag(vo);
        tvTitle.setOnLongClickListener(l);
    }

}
