/*
 * A long-press handler that logs an analytics event and offers the trimmed text of the given
 * TextView in a copy dialog.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;

public class LongCopyAction implements View.OnLongClickListener {
    private TextView textView;
    private Context activity;

    public LongCopyAction(TextView textView, Context activity) {
        this.textView = textView;
        this.activity = activity;
    }

    /**
     * Reads the text at press time, so later changes to the view are picked up.
     */
    public String getText() {
        return textView.getText().toString().trim();
    }

    @Override
    public boolean onLongClick(View view) {
        DataClick.onEvent(EventConstant.contacts_detailpage_allitem_copy_click);
        DialogUtils.showCopyDialog(activity, getText());
        // Returning false leaves the long click unconsumed, so Android may still run other
        // long-press handling for the view.
        return false;
    }
}
