/*
 * Non-cancelable feature-introduction dialog with an image, a title, description rows and one or
 * two buttons. Callers configure it through the setters before showing it, because onCreate reads
 * the stored fields only while building the view. Later setter calls do not change an already
 * created dialog. Each button click dismisses the dialog first and then notifies its listener if
 * one is set.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class FuncIntroDialogV2 extends Dialog {

    /**
     * 学习更多 回掉
     */
    public interface LearnMoreListener {
        void onCkicked(View view);
    }

    /**
     * 知道了 回掉
     */
    public interface IKnowListener {
        void onCkicked(View view);
    }


    private String mImageUrl;

    /**
     * Placeholder drawable resource id; it is applied only when greater than zero, so the default
     * 0 leaves the layout's placeholder.
     */
    private int mImageRes;

    private String mTitleText;

    private String[] mDescTexts;

    private IKnowListener mIKnowListener;

    private LearnMoreListener mLearnMoreListener;

    /**
     * Compared only against SHOW_ONE_BUTTON. Any other value, including the default 0, gives the
     * two-button layout.
     */
    private int mShowStyle;

    private String mLearnMoreText;

    public static final int SHOW_ONE_BUTTON = 1;

    public static final int SHOW_TWO_BUTTON = 2;

    @BindView(R.id.intro_image_view)
    SimpleDraweeView introImageView;

    @BindView(R.id.intro_title_tv)
    TextView introTitleTv;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.know_tv)
    TextView knowTv;

    @BindView(R.id.btn_divider_view)
    View btnDividerView;

    @BindView(R.id.learn_more_tv)
    TextView learnMoreTv;

    /**
     * Either listener can also be set later through its setter. With the one-argument constructor
     * both stay null, so clicks only dismiss.
     */
    public FuncIntroDialogV2(Context context, LearnMoreListener learnMoreListener) {
        super(context, R.style.share_dialog);
        mLearnMoreListener = learnMoreListener;
    }

    public FuncIntroDialogV2(Context context) {
        super(context, R.style.share_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_item_intro_v2);
        // Back press cannot close the dialog; only the two buttons dismiss it.
        setCancelable(false);
        ButterKnife.bind(this);
        // Url and placeholder are independent. When both are set, the placeholder shows until the
        // network image loads.
        if (!TextUtils.isEmpty(mImageUrl)) {
            introImageView.setImageURI(Uri.parse(mImageUrl));
        }

        if (mImageRes > 0) {
            introImageView.getHierarchy().setPlaceholderImage(mImageRes);
        }

        // Empty title, learn-more text or image url leaves whatever the layout already holds.
        if (!TextUtils.isEmpty(mTitleText)) {
            introTitleTv.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mLearnMoreText)) {
            learnMoreTv.setText(mLearnMoreText);
        }


        // Each non-empty description becomes one inflated row, appended in array order. Null or
        // empty entries are skipped and leave no gap. Only index 0 gets its top margin forced to
        // zero, so for {"", "a", "b"} both rows keep the top margin from their layout.
        if (mDescTexts != null && mDescTexts.length > 0) {
            for (int i = 0; i < mDescTexts.length; i++) {
                if (!TextUtils.isEmpty(mDescTexts[i])) {
                    View itemContent = View.inflate(getContext(), R.layout.dialog_intro_v2_content_item, null);
                    RelativeLayout eachContentLayout = (RelativeLayout) itemContent.findViewById(R.id.each_content_layout);
                    if (i == 0) {
                        // Replaces the first row's params with full width, wrapped height and no
                        // top margin, so the first row has no top gap.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = 0;
                        eachContentLayout.setLayoutParams(params);
                    }

                    TextView eachContentTv = (TextView) itemContent.findViewById(R.id.each_content_tv);
                    eachContentTv.setText(mDescTexts[i]);
                    contentLayout.addView(itemContent);
                }
            }
        }

        // One-button mode hides the divider and learn-more button and gives the remaining button
        // the brand colour. Two-button mode shows both and greys the know button.
        if (mShowStyle == SHOW_ONE_BUTTON) {
            btnDividerView.setVisibility(View.GONE);
            learnMoreTv.setVisibility(View.GONE);
            knowTv.setTextColor(getContext().getResources().getColor(R.color.c_brand));
        } else {
            btnDividerView.setVisibility(View.VISIBLE);
            learnMoreTv.setVisibility(View.VISIBLE);
            knowTv.setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }

    @OnClick({R.id.know_tv, R.id.learn_more_tv})
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id. Dismiss runs before the
        // listener, so the callback fires after this dialog has been dismissed.
        switch (v.getId()) {
            case R.id.know_tv:
                dismiss();
                if (mIKnowListener != null) {
                    mIKnowListener.onCkicked(v);
                }
                break;
            case R.id.learn_more_tv:
                dismiss();
                if (mLearnMoreListener != null) {
                    mLearnMoreListener.onCkicked(v);
                }
            default:
                break;
        }
    }


    /**
     * 设置图片占位图
     * @param imageRes
     */
    public void setImageRes(int imageRes) {
        this.mImageRes = imageRes;
    }

    /**
     * 网络图片url
     * @param imageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * 设置标题
     * @param title
     */
    public void setIntroTitle(String title) {
        mTitleText = title;
    }

    /**
     * 设置引导内容
     * @param descs
     */
    public void setIntroDescs(String[] descs) {
        mDescTexts = descs;
    }

    /**
     * 知道了 监听
     * @param iKnowListener
     */
    public void setKnowListener(IKnowListener iKnowListener) {
        mIKnowListener = iKnowListener;
    }

    /**
     * 学习更多 监听
     * @param learnMoreListener
     */
    public void setLearnListener(LearnMoreListener learnMoreListener) {
        mLearnMoreListener = learnMoreListener;
    }


    /**
     * 设置底部按钮样式
     * @param showStyle
     */
    public void setButtonStyle(int showStyle) {
        // Read only in onCreate. Pass SHOW_ONE_BUTTON for a single button; anything else shows
        // both.
        mShowStyle = showStyle;

    }


    /**
     * 设置学习更多 文本内容
     * @param learnMore
     */
    public void setLearnMoreStr(String learnMore) {
        // Null or empty text keeps the button's label from the layout.
        mLearnMoreText = learnMore;
    }
}
