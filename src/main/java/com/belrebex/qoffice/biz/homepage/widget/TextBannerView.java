/*
 * Turns each string into its own TextView page and passes the list to the flipping parent, which
 * rotates through the pages while the banner is shown.
 */
package com.belrebex.qoffice.biz.homepage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

/**
 * A one-line text banner that shows its texts in turn.
 */
public class TextBannerView extends AnnounceAnimateView {

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<String> datas) {
        // Each text stays on one line, is cut with an ellipsis at its end and is centred
        // vertically.
        setDatas(datas, text -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(text);
            return textView;
        });
    }
}
