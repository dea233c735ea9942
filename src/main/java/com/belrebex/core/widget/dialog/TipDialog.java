/*
 * Shows one drawable resource in a non-cancelable dialog that closes when the image, the close
 * button or the root layout is tapped. onCreate sets the layout, binds the views and then loads
 * the image, and the click bindings route every tap to onClick.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class TipDialog extends Dialog {

    private int resId;
    private Context context;

    @BindView(R.id.close_btn)
    View closeBtn;

    @BindView(R.id.intro_image_view)
    SimpleDraweeView introImageView;

    public TipDialog(Context context, int resouceId) {
        super(context, R.style.share_dialog);
        resId = resouceId;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.tip_dialog);
        setCancelable(false);

        // Binding must follow setContentView because the views are looked up in the window;
        // introImageView is only set from here on, so the image load has to come after.
        ButterKnife.bind(this);
        introImageView.setImageURI("res:///" + resId);
    }

    @OnClick({R.id.intro_image_view, R.id.close_btn, R.id.root_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
            case R.id.intro_image_view:
            case R.id.close_btn:
                // All three ids close the dialog, and since it is non-cancelable these taps are
                // the only way to close it.
                dismiss();
                break;
            default:
                break;
        }
    }
}
