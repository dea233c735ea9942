/*
 * Shows a sign-in QR code for either a meeting invitation or an activity, whichever object the
 * launching intent carries, and lets the user save the image to the gallery or ask for a new sign
 * code. onCreate reads both extras and finishes at once if neither is present. Otherwise it raises
 * the window brightness and chooses the hint text, and whether the update button shows, by which
 * object is non-null. updateUI builds a sign URL from that object's id and code and encodes it
 * into a bitmap. A code update goes through the presenter after a confirmation dialog, and its
 * callback onUpdateSignCode broadcasts a change event and redraws.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetSignQrCodeContract;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetSignQrCodePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Implements the contract's View so the presenter can report a finished code update through
 * onUpdateSignCode.
 */
public class MeetSignQrCodeActivity extends SwipeBackActivity implements MeetSignQrCodeContract.View {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.des1_tv)
    TextView des1Tv;
    @BindView(com.belrebex.uban.R.id.qr_code_iv)
    ImageView qrCodeIv;

    @BindView(com.belrebex.uban.R.id.download_layout)
    LinearLayout downloadLayout;

    /**
     * Created in onCreate before the extras check, so onDestroy still finds a presenter to release
     * after the early finish.
     */
    private MeetSignQrCodePresenter mPresent;

    /**
     * Each starter method puts only one of these two extras, so normally one is set and the other
     * is null; every branch tests mMeetInviteVo first.
     */
    private MeetInviteVo mMeetInviteVo;
    private ActivityVO mActivityVO;

    /**
     * The object travels through IntentWrapper under the key "meetInviteVo", which onCreate reads
     * back with the same key; this variant shows the update button.
     */
    public static void startActivity(Context context, MeetInviteVo vo) {
        Intent intent = new Intent(context, MeetSignQrCodeActivity.class);
        IntentWrapper.putExtra(intent, "meetInviteVo", vo);
        context.startActivity(intent);
    }

    /**
     * Activity variant, stored under "activityVO"; onCreate hides the update button for it.
     */
    public static void startActivity(Context context, ActivityVO vo) {
        Intent intent = new Intent(context, MeetSignQrCodeActivity.class);
        IntentWrapper.putExtra(intent, "activityVO", vo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_meetremind_qr_code);
        ButterKnife.bind(this);

        mPresent = new MeetSignQrCodePresenter(this);

        mMeetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "meetInviteVo");
        mActivityVO = (ActivityVO) IntentWrapper.getExtra(getIntent(), "activityVO");
        // Without either object there is nothing to encode, and returning here skips updateUI,
        // whose else branch would dereference the null mActivityVO.
        if (mMeetInviteVo == null && mActivityVO == null) {
            finish();
            return;
        }

        // Raised for scanning; onDestroy undoes it with setNormalBrightness, which also runs after
        // the early finish above.
        CommonUtils.setQrCodeWindowBrightness(this);

        titleTv.setText(com.belrebex.uban.R.string.meet_qr_code_title);
        if (mMeetInviteVo != null) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(com.belrebex.uban.R.string.meet_qr_code_update);
            des1Tv.setText(getString(R.string.meet_qr_code_common_hint, getString(R.string.app_name)));
        } else {
            rightTv.setVisibility(View.GONE);
            des1Tv.setText(getString(R.string.activity_qr_code_common_hint, getString(R.string.app_name)));
        }

        initListener();
        updateUI();

    }

    private void initListener() {
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        // One captured reference lets the nested lambdas reach the presenter and string resources.
        MeetSignQrCodeActivity activity = MeetSignQrCodeActivity.this;
        rightTv.setOnClickListener(v -> {
            // The presenter is only called from the callback handed to the dialog, and the object
            // passed is the same one updateUI encodes.
            ShowDialogUtil.showDialog(activity,
                    activity.getString(com.belrebex.uban.R.string.meet_qr_code_update_hint_1),
                    activity.getString(com.belrebex.uban.R.string.meet_qr_code_update_hint_2),
                    () -> {
                        if (mMeetInviteVo != null) {
                            activity.mPresent.updateSignCode(mMeetInviteVo);
                        } else {
                            activity.mPresent.updateSignCode(mActivityVO);
                        }
                    }
            );
        });

        downloadLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // updateUI sets the image with setImageBitmap, which wraps it in a BitmapDrawable,
                // so the bitmap can be taken back from the drawable here.
                Drawable drawable = qrCodeIv.getDrawable();
                saveCard(((BitmapDrawable)drawable).getBitmap());
            }
        });
    }

    /**
     * Writes the bitmap as a PNG into the DCIM path under a fresh UUID name, so repeated saves do
     * not overwrite earlier files, and then registers the file with saveToDb. Any exception in
     * these steps shows the failure toast instead of the success one. The quality value of 100 has
     * no effect for PNG, which is lossless.
     */
    private void saveCard(Bitmap bitmap) {
        try {
            String path = FileUtil.getDCIMPath();
            String name = UUID.randomUUID().toString() + ".png";
            // try-with-resources closes the stream before saveToDb runs, so the file is fully
            // written when it is registered.
            try (FileOutputStream out = new FileOutputStream(path + File.separator + name)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            CommonUtils.saveToDb(this, path, name);

            ToastUtil.show(this, com.belrebex.uban.R.string.meet_qr_code_download_success);
        } catch (Exception e) {
            ToastUtil.show(this, R.string.save_to_local_failed);
        }
    }


    /**
     * Both branches render at the same pixel size from meet_sign_qr_code_detail_size; only the URL
     * builder and the id and code fields differ.
     */
    private void updateUI() {
        Bitmap bitmap;

        if (mMeetInviteVo != null) {
            String url = MeetRemindUtil.genSignCodeURL(mMeetInviteVo.getMeetingId(), mMeetInviteVo.getSignCode());
            bitmap = CommonUtils.encodeAsBitmap(url, getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_detail_size));
        } else {
            String url = MeetRemindUtil.genActivitySignCodeURL(mActivityVO.getActivityId(), mActivityVO.getQRCode());
            bitmap = CommonUtils.encodeAsBitmap(url, getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_detail_size));
        }


        qrCodeIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the brightness change in onCreate.
        CommonUtils.setNormalBrightness(this);
        mPresent.onDestroy();
    }

    /**
     * Notifies other screens before redrawing. A meeting posts MeetChangeEvent with its id, the
     * value 4 and its current sign code, and an activity posts ActivityChangeEvent. updateUI then
     * re-encodes from the fields of the same object.
     */
    @Override
    public void onUpdateSignCode() {
        showToast(getString(com.belrebex.uban.R.string.meet_qr_code_update_success));
        if (mMeetInviteVo != null) {
            EventBus.getDefault().post(new MeetChangeEvent(mMeetInviteVo.getMeetingId(), 4, mMeetInviteVo.getSignCode()));
        } else if (mActivityVO != null) {
            EventBus.getDefault().post(new ActivityChangeEvent());
        }
        updateUI();
    }

}
