/*
 * Sets an org's logo in three steps. pick opens the gallery for an image. onActivityResult
 * previews it and uploads the file through the file manager. The upload callback then saves the
 * returned file address for the org with AdminManager.saveOrgLogo. A progress dialog shown before
 * the upload is hidden on each outcome: a successful save (which toasts and finishes the screen),
 * a failed save, or a failed upload. The save runs on the io scheduler, reports on the main
 * thread, and is added to mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the org's logo: a picture from the gallery is uploaded and its address saved.
 */
public class SetOrgLogoActivity extends AppBaseActivity {

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_PICK = 10001;

    private final AdminManager mAdminManager = new AdminManager();
    @BindView(R.id.iv_logo)
    ImageView mLogo;
    private long mOrgId;

    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, SetOrgLogoActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        setContentView(R.layout.activity_admin_set_org_logo);
        ButterKnife.bind(this);
        initBack();
    }

    @OnClick(R.id.btn_pick)
    void pick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no content Uri, ends here with no preview or upload.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The preview is set before the upload, so it stays even if the upload or save fails.
        mLogo.setImageURI(uri);
        showProgressDialog();
        // ThumbnailUtils.getPath turns the picked content Uri into the path that upload takes.
        ServiceManager.getInstance().getFileManager().upload(ThumbnailUtils.getPath(this, uri), false, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String fileUrl) {
                // The save is sent only once the upload has returned its address, chaining the two
                // calls.
                mCompositeSubscription.add(mAdminManager.saveOrgLogo(mOrgId, fileUrl)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            hideProgressDialog();
                            toast(getString(R.string.screens_set_done));
                            finish();
                        }, throwable -> {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCommon(throwable, (code, msg) -> toast(msg));
                        }));
            }

            @Override
            public void onException(int code, String message) {
                // Upload errors show a fixed message; the callback's code and message are not
                // displayed.
                hideProgressDialog();
                toast(getString(R.string.screens_upload_failed));
            }

            @Override
            public void onProgress(Object data, int status) {
            }
        });
    }
}
