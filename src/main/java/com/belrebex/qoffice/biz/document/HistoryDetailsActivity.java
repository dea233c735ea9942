/*
 * Shows one stored version of a document as read-only text. onCreate passes the intent's id and
 * version to a NewCreatePresenter that is not kept, and the text appears when its documentDetail
 * callback arrives.
 */
package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.qoffice.biz.document.presenter.NewCreatePresenter;
import com.belrebex.uban.R;

import java.util.Map;

/**
 * 公文某一版本的详情（只读）
 */
public class HistoryDetailsActivity extends SwipeBackActivity implements NewCreateContract.MView {

    private TextView titleTv;
    private TextView contentTv;

    public static void startActivity(Activity context, long id, long version) {
        Intent intent = new Intent(context, HistoryDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_history_details);
        titleTv = findViewById(com.belrebex.hwm.R.id.title);
        contentTv = findViewById(R.id.content_tv);
        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(v -> finish());
        new NewCreatePresenter(this).getDocumentDetail(getIntent().getLongExtra("id", 0),
                getIntent().getLongExtra("version", 0));
    }

    @Override
    public void documentDetail(DocAsstDetail detail) {
        titleTv.setText(detail.getName());
        // Builds a single block with sender, signer and update time, each written as label,
        // full-width colon, value and newline, then one line per attachment file name. A null
        // value prints as the word null, because StringBuilder appends null that way.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.send_people)).append("：").append(detail.getAuthor()).append('\n');
        sb.append(getString(R.string.sign_people)).append("：").append(detail.getSigner()).append('\n');
        sb.append(getString(R.string.update_time)).append("：").append(detail.getModifyAt()).append('\n');
        // With no attachments, only the three header lines are shown.
        if (detail.getAttach() != null) {
            for (DocAsstAttach attach : detail.getAttach()) {
                sb.append(attach.getFileName()).append('\n');
            }
        }
        contentTv.setText(sb.toString());
    }

    @Override
    public void success(String doc) {
        // Unlike the sign screen, a success message here only toasts and keeps the page open.
        toast(doc);
    }

    @Override
    public void Url(Map<String, String> data, String type) {
    }

    @Override
    public void showMsg(String s) {
        toast(s);
    }
}
