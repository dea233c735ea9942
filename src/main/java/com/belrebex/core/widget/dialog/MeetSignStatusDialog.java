/*
 * Shows a meeting sign-in result that the user must acknowledge. onCreate sets the content view,
 * binds the views with ButterKnife, then picks icon, title and time text from signStatus; the
 * dialog cannot be cancelled and closes only through the acknowledge button.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

public class MeetSignStatusDialog extends Dialog {

    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.sign_title_tv)
    TextView signTitleTv;
    @BindView(R.id.sign_time_tv)
    TextView signTimeTv;
    @BindView(R.id.know_tv)
    TextView knowTv;

    /**
     * 1 selects the already-signed display; any other value shows the sign-in success display.
     */
    private int signStatus;
    /**
     * Timestamp passed to TimeUtils.formatToChineseDate for the time line.
     */
    private long time;

    public MeetSignStatusDialog(Context context, int signStatus, long time) {
        super(context, R.style.share_dialog);
        this.signStatus = signStatus;
        this.time = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_meet_sign_status);
        // Back press and outside taps do not close the dialog, leaving knowTv as the only way out.
        setCancelable(false);

        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        if (signStatus == 1) { //已签
            statusIv.setImageResource(R.drawable.meet_sign_again);
            signTitleTv.setText(R.string.had_sign);
            // The already-signed case wraps the formatted time in the sign_time string, while the
            // success case below shows the bare formatted time.
            signTimeTv.setText(getContext().getString(R.string.sign_time, TimeUtils.formatToChineseDate(time)));
        } else {
            statusIv.setImageResource(R.drawable.meet_sign_success);
            signTitleTv.setText(R.string.sign_success);
            signTimeTv.setText(TimeUtils.formatToChineseDate(time));
        }

        knowTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

    }
}
