/*
 * Lets the user annotate and sign the attachments of one document version. onCreate asks the
 * presenter for the detail, and documentDetail refills the attachment list and shows the first
 * file. Each switch between attachments, and the final sign, first goes through compose. compose
 * bakes any marks into the current file and replaces that attachment's file code with the composed
 * one, so the sign request carries the marked files.
 */
package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.qoffice.biz.autograph.NativeMarkFragment;
import com.belrebex.qoffice.biz.document.adapter.DocumentHorizontalRecyclerViewAdapter;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.qoffice.biz.document.presenter.NewCreatePresenter;
import com.belrebex.qoffice.biz.document.util.ClickUtil;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 公文签批：在标注页显示当前附件（横向切换），切换和签批前把标注合成到附件上，用合成后的文件签批
 */
public class DocumentSignActivity extends SwipeBackActivity implements NewCreateContract.MView {

    /**
     * Request code used by startActivity; success sets RESULT_OK before finishing, and the caller
     * receives that result under this code.
     */
    public static final int REQUEST_CODE_SIGN = 30002;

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
    private NativeMarkFragment markFragment;

    public static void startActivity(Activity context, long id, long version) {
        Intent intent = new Intent(context, DocumentSignActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("version", version);
        context.startActivityForResult(intent, REQUEST_CODE_SIGN);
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
            // Signing proceeds only when ClickUtil.isFastClick returns true and the detail has
            // arrived, because the request copies id, type and name from it.
            if (ClickUtil.isFastClick() && detail != null) {
                // The current attachment is composed first so the info built below carries its new
                // file code; if composing fails, nothing is sent.
                compose(currentIndex, () -> {
                    DocAsstInfo info = new DocAsstInfo();
                    info.setId(detail.getId());
                    info.setType(detail.getType());
                    info.setName(detail.getName());
                    info.setAttach(attaches);
                    info.setCount(attaches.size());
                    mPresenter.signDocument(info);
                });
            }
        });
        mPresenter.getDocumentDetail(docId, version);
    }

    /**
     * 切换到第position个附件：先合成第lastIndex个附件的标注，再在标注页显示这个附件
     */
    public void composePdf(int position, int lastIndex, String fileCode) {
        // The outgoing attachment is composed before currentIndex moves, so its marks land on the
        // old index. On the first call from documentDetail, lastIndex is -1 but markFragment is
        // still null, so compose runs the step at once without reading that index.
        compose(lastIndex, () -> {
            currentIndex = position;
            currentFileCode = fileCode;
            if (position >= 0 && position < attaches.size()) {
                fileNameTv.setText(attaches.get(position).getFileName());
            }
            // The mark fragment is created once and then reused through showDocument, so its
            // marked state always refers to the file it currently shows.
            if (markFragment == null) {
                markFragment = NativeMarkFragment.newInstance(fileCode);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, markFragment).commit();
            } else {
                markFragment.showDocument(fileCode);
            }
        });
    }

    /**
     * 有标注时合成第index个附件，合成后的文件替换该附件，然后继续；合成失败时停下
     */
    private void compose(int index, Runnable next) {
        // With nothing to bake in, the follow-up runs synchronously on the caller's thread.
        if (markFragment == null || !markFragment.isMarked()) {
            next.run();
            return;
        }
        showLoading();
        mCompositeSubscription.add(markFragment.composePdf()
                .compose(TransformUtils.schedule())
                .subscribe(url -> {
                    hideLoading();
                    // An empty url counts as failure: next is not run, so the switch or sign is
                    // abandoned until the user tries again.
                    if (TextUtils.isEmpty(url)) {
                        toast("合成失败，请重试");
                        return;
                    }
                    attaches.get(index).setFileCode(url);
                    next.run();
                }, throwable -> {
                    hideLoading();
                    toast("合成失败，请重试");
                }));
    }

    @Override
    public void documentDetail(DocAsstDetail detail) {
        this.detail = detail;
        titleTv.setText(detail.getName());
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object. A null attachment list leaves it empty, and then no file is shown.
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
