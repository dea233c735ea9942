/*
 * Shows a transparent popup after a quick clock-in, labelled by sign type and followed by the
 * clock time formatted as hour and minute. The constructor only stores type, time and url.
 * onCreate builds and binds the view from those stored values, so they must be passed in before
 * the dialog is shown. Tapping the inner container opens a details screen, and tapping the outer
 * root only closes the popup.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;

public class AutoSignDialog extends Dialog {

    @BindView(R.id.fi_icon)
    FontIcon mFiIcon;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Formatted only once in onCreate by TimeUtils.getHourAndMin, so it must be in the unit that
     * method expects.
     */
    private long time;
    private String url;
    private int type;

    public AutoSignDialog(Context context, int type, long time, String url) {
        super(context, R.style.dialog_transparent);
        this.type = type;
        this.time = time;
        this.url = url;
        LogUtil.releasePrint("sign", "@@@@ AutoSignDialog Constructor type :" + type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_auto_sign);

        // Binding has to follow setContentView, because the binding looks the views up in the
        // window's decor view and throws if any is missing.
        ButterKnife.bind(this);

        StringBuilder builder = new StringBuilder();
        // Type 3 swaps in the off-work label and type 4 the late label plus an orange icon. Any
        // other type keeps this default on-work label. The text ends up as label, separator dot,
        // then the formatted time.
        String tips = "上班快捷打卡 · ";
        if (type == 3) {
            tips = "下班快捷打卡 · ";
        } else if (type == 4) {
            tips = "上班迟到打卡 · ";
            mFiIcon.setTextColor(getContext().getResources().getColor(R.color.c_a_orange));
        }
        String workTime = TimeUtils.getHourAndMin(time);
        builder.append(tips);
        builder.append(workTime);

        mTvTips.setText(builder.toString());

        LogUtil.releasePrint("sign", "@@@@ AutoSignDialog onCreate :" + builder.toString() );
    }


    @OnClick(R.id.ll_container)
    void goDetail() {
        // A null or empty url falls back to launching an app screen through AppCommonUtils. In
        // both branches the dialog is dismissed after navigation starts.
        if (!TextUtils.isEmpty(url)) {
            CommonWebViewActivity.startActivity(getContext(), url);
        } else {
            AppCommonUtils.startApp(getContext(), "4", "", "", 1, true);
        }
        dismiss();
        LogUtil.releasePrint("sign", "@@@@ AutoSignDialog goDetail type :" + type);
    }

    @OnClick(R.id.rl_root)
    void backClick() {
        dismiss();
    }
}
