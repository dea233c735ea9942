/*
 * A notice dialog that cannot be cancelled, with its views and clicks bound by ButterKnife.
 * setContent or setGroupContent store text before the dialog is shown. initView, run from
 * onCreate, then chooses one of two header styles depending on whether content was given. After
 * the text is in place, it scans the content view for web addresses and turns each into an
 * underlined span that opens the address through the router's RedirectService. Both buttons
 * dismiss first and then call the listener's onConfirm or onClose.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.widget.gesture.LinkMovementClickMethod;
import com.belrebex.router.service.RedirectService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoticeDialog extends Dialog {

    private String mTitle;
    private String mContent;

    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.content)
    TextView mContentView;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_icon)
    TextView mTitleIcon;
    @BindView(R.id.time)
    TextView mTimeView;
    @BindView(R.id.cancel_tv)
    TextView mCancelView;
    @BindView(R.id.confirm_tv)
    TextView mConformView;

    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private Activity activity;

    public NoticeDialog(Activity context) {
        super(context, R.style.dialog_transparent);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Set on every creation, so the back key cannot close the dialog; only the two buttons
        // can.
        setCancelable(false);
        initView();
    }

    /**
     * Stores only the title. mContent stays empty, so initView takes the group-notice branch and
     * shows this text in the content view.
     */
    public void setGroupContent(String title) {
        if(!TextUtils.isEmpty(title)){
            this.mTitle = title;
        }
    }

    public void setContent(String title, String content) {
        if(!TextUtils.isEmpty(title)){
            this.mTitle = title;
        }
        if(!TextUtils.isEmpty(content)){
            this.mContent = content;
        }
    }

    protected void initView() {
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        // With no content, the title text moves into the content view in dark colour, the separate
        // title view is hidden, and the group_notice header is used.
        if (TextUtils.isEmpty(mContent)) {
            mContentView.setText(mTitle);
            mTitleView.setVisibility(View.GONE);
            mContentView.setTextColor(getContext().getResources().getColor(R.color.c_dark));
            mTitleText.setText(R.string.group_notice);
        } else {
            mTitleView.setText(mTitle);
            mContentView.setText(mContent);
            mTitleText.setText(R.string.company_notice);
        }
        // Must run after the text is set, because it reads the current text of mContentView and
        // rebuilds it with spans.
        handleTextMessage(activity, mContentView);
        mTimeView.setVisibility(View.GONE);
        mConformView.setText(R.string.look_detail);
        mCancelView.setText(R.string.just_for_close);
        mTitleIcon.setText(R.string.icon_font_gonggao2);
    }

    @OnClick({R.id.confirm_tv})
    void confirm() {
        // The dialog is dismissed before the listener runs, in both confirm() and close().
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    @OnClick({R.id.cancel_tv})
    void close() {
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onClose();
        }
    }

    /**
     * Despite its name, updateDrawState turns the underline on. Its onClick is empty, and
     * handleTextMessage supplies the real action through an anonymous subclass.
     */
    private class NoLineClickSpan extends ClickableSpan {

        String text;

        public NoLineClickSpan(String text) {
            super();
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(true);
            // The link colour comes from the application-wide resources, not the dialog's context.
            textPaint.linkColor = ApplicationContext.getInstance().getResources().getColor(R.color.c_link);
            textPaint.setColor(textPaint.linkColor);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * An optional http/https scheme or a leading "@", then either a dotted host ending in 2–6
     * letters or four dot-separated groups of 1–3 digits, then any number of ":port" groups and an
     * optional path. Because the scheme is optional, a plain word such as file.txt also matches.
     */
    public static final String httpRegex = "(((http|https)://|@)?)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%#_\\./-~-]*)?";

    // Turns web addresses in the text into clickable links; matches starting with "@" are skipped
    public void handleTextMessage(final Activity context, TextView view) {
        CharSequence charSequence = view.getText();
        SpannableString spannableString = new SpannableString(charSequence);
        // ClickableSpans only receive taps when the TextView has a movement method that dispatches
        // them.
        view.setMovementMethod(LinkMovementClickMethod.getInstance());
        Pattern p = Pattern.compile(httpRegex);
        Matcher m = p.matcher(charSequence);
        while (m.find()) {
            // Text is read from the original sequence at the match bounds. The span below covers
            // the same range, so the link and its target always agree.
            String url = charSequence.subSequence(m.start(), m.end()).toString();
            if (url.startsWith("@")) {
                continue;
            }
            spannableString.setSpan(new NoLineClickSpan(url) {
                @Override
                public void onClick(View widget) {
                    RedirectService service = Router.getService(RedirectService.class, "app");
                    // Each span captures its own url and the activity passed in, so a tap opens
                    // exactly the matched text.
                    service.commonWebRedirect(context, url);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces the view's text with the spanned copy; calling this twice would rescan
        // already-spanned text.
        view.setText(spannableString);
    }

    /**
     * One listener covers both buttons, so callers must implement onClose even if they only need
     * onConfirm.
     */
    public interface OnConfirmListener {
        void onConfirm();

        void onClose();
    }

}
