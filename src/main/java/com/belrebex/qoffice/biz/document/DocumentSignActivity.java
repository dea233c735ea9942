package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.qoffice.biz.document.adapter.DocumentHorizontalRecyclerViewAdapter;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.qoffice.biz.document.presenter.NewCreatePresenter;
import com.belrebex.qoffice.biz.document.util.ClickUtil;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 公文签批：显示公文的附件（横向切换），签批后提交
 */
public class DocumentSignActivity extends SwipeBackActivity implements NewCreateContract.MView {

    private long docId;
    private long version;
    private DocAsstDetail detail;
    private final ArrayList<DocAsstAttach> attaches = new ArrayList<>();
    private int currentIndex;
    private String currentFileCode;
    private TextView titleTv;
    private TextView fileNameTv;
    private DocumentHorizontalRecyclerViewAdapter adapter;
    private NewCreateContract.Presenter mPresenter;

    public static void startActivity(Activity context, long id, long version) {
        Intent intent = new Intent(context, DocumentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_sign);
        docId = getIntent().getLongExtra("id", 0);
        version = getIntent().getLongExtra("version", 0);
        titleTv = findViewById(com.belrebex.hwm.R.id.title);
        fileNameTv = findViewById(R.id.file_name);
        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(v -> finish());
        mPresenter = new NewCreatePresenter(this);
        RecyclerView recyclerView = findViewById(com.belrebex.hwm.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DocumentHorizontalRecyclerViewAdapter(this, attaches, mPresenter);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.sign_tv).setOnClickListener(v -> {
            if (ClickUtil.isFastClick() && detail != null) {
                DocAsstInfo info = new DocAsstInfo();
                info.setId(detail.getId());
                info.setType(detail.getType());
                info.setName(detail.getName());
                info.setAttach(attaches);
                info.setCount(attaches.size());
                mPresenter.signDocument(info);
            }
        });
        mPresenter.getDocumentDetail(docId, version);
    }

    /**
     * 切换到第position个附件
     */
    public void composePdf(int position, int lastIndex, String fileCode) {
        currentIndex = position;
        currentFileCode = fileCode;
        if (position >= 0 && position < attaches.size()) {
            fileNameTv.setText(attaches.get(position).getFileName());
        }
    }

    @Override
    public void documentDetail(DocAsstDetail detail) {
        this.detail = detail;
        titleTv.setText(detail.getName());
        attaches.clear();
        if (detail.getAttach() != null) {
            attaches.addAll(detail.getAttach());
        }
        adapter.initIndex();
        adapter.notifyDataSetChanged();
        if (!attaches.isEmpty()) {
            composePdf(0, -1, attaches.get(0).getFileCode());
        }
    }

    @Override
    public void success(String doc) {
        toast(doc);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void Url(Map<String, String> data, String type) {
    }

    @Override
    public void showMsg(String s) {
        toast(s);
    }
}
