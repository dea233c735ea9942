/*
 * Lets the user edit the remark kept for one contact within one organisation and returns the saved
 * text to the calling fragment. The caller passes the org id, user id and current remark as
 * extras. initdata reads them, fills the editor and arms a length hint. clickSave sends the
 * trimmed text to the profile service. Only a successful response sets RESULT_OK with the text
 * under "remark" and finishes; a failure shows a toast and leaves the page open.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;
import io.reactivex.observers.DisposableObserver;

/**
 * 个人资料备注编辑页
 */
public class PersonRemarkActivity extends SwipeBackActivity {

    @BindView(R.id.content)
    EditText mInputEt;

    @BindView(com.belrebex.uban.R.id.textnumbertips)
    TextView mTextLengthTips;

    @BindView(R.id.save)
    TextView mSaveTv;

    private long orgid;
    private String uid;
    private String remark;

    /**
     * The extra keys "uid", "orgid" and "remark" must match what initdata reads. The result
     * arrives in the fragment's onActivityResult under requestCode.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, long orgid, String uid, String remark) {
        Intent intent = new Intent(fragment.getActivity(), PersonRemarkActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("orgid", orgid);
        intent.putExtra("remark", remark);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_remark);
        ButterKnife.bind(this);
        initBack();
        initdata();
    }

    private void initdata(){
        // A missing org id reads as 0.
        orgid = getIntent().getLongExtra("orgid",0l);
        uid = getIntent().getStringExtra("uid");
        remark = getIntent().getStringExtra("remark");
        // The listener is attached before the initial setText below, so that setText also fires
        // afterTextChanged.
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit enables saving. The hint stays blank below 230 characters; from 230 on
                // it shows what is left of 240, e.g. 235 characters shows "5".
                mSaveTv.setEnabled(true);
                if (s == null || s.length() < 230){
                    mTextLengthTips.setText("");
                }else{
                    mTextLengthTips.setText(""+ (240-s.length()));
                }
            }
        });
        // A null remark becomes empty, so setText and setSelection get a valid length.
        if (remark == null){
            remark = "";
        }
        mInputEt.setText(remark);
        // This must follow setText, whose change callback has just enabled the button, so the page
        // opens with saving off until the user edits.
        mSaveTv.setEnabled(false);
        mInputEt.setSelection(remark.length());
        showSoftKeyBoard(this,mInputEt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.save)
    void clickSave(){
        // The same trimmed string is sent and returned, so the caller gets exactly the saved
        // value.
        final String text = mInputEt.getText().toString().trim();
        mCompositeSubscription.add(ServiceManager.getInstance().getUserProficeCenterManager().setOrgContactDesc(orgid, uid, text).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.putExtra("remark",text);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only the message is shown, and the activity stays open so the user can try
                // again.
                ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(PersonRemarkActivity.this,msg));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
