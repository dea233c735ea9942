/*
 * Lets the user rate an app from one to five stars with optional text, or shows the rating already
 * given. onCreateView binds views, initReCeive reads the PopFragmentDataBean argument, initView
 * wires the back, submit and counter handlers, and initData fetches a token and the existing
 * evaluation, which setDataView renders. Submitting fetches a token again, writes content and
 * level into mDataBean and posts it. Stars and the server level map 1→"1", 2→"3", 3→"5", 4→"7",
 * 5→"9" in both directions. A progress dialog covers the post until its success or exception
 * callback.
 */
package com.belrebex.minisinglesdk.myminipopfunction.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.ResponseEvaluationBean;
import com.belrebex.minisinglesdk.api.model.ResponseSimpleBean;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.widget.MagicImageView;

public class EvaluationFragment extends Fragment {
    private TextView title;
    private LinearLayout back;
    private MagicImageView img;
    private TextView tvName;
    private EditText tvContent;
    private TextView submitBtn, contentNum;
    private int hasEvaluation = 0;
    private LinearLayout llSubmit, llContentLayout;
    private AppCompatRatingBar rbBar;

    public EvaluationFragment() {
    }

    /**
     * The bean travels in the arguments Bundle under "dataBean" and is read back by initReCeive.
     */
    public static EvaluationFragment newInstance(PopFragmentDataBean dataBean) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluation, container, false);
        back = view.findViewById(R.id.ll_navigator);
        title = view.findViewById(R.id.tv_title);
        img = view.findViewById(R.id.img_title);
        tvName = view.findViewById(R.id.tv_name);
        submitBtn = view.findViewById(R.id.tv_sub);
        tvContent = view.findViewById(R.id.tv_content);
        llContentLayout = view.findViewById(R.id.ll_content_layout);
        contentNum = view.findViewById(R.id.tv_num);
        llSubmit = view.findViewById(R.id.ll_submit);
        rbBar = view.findViewById(R.id.rb_bar);
        initReCeive();
        initView();
        initData();
        return view;
    }

    private void initReCeive() {
        // Runs before initView and initData, which both read mDataBean; initData uses it without a
        // null check.
        mDataBean = (PopFragmentDataBean) getArguments().getSerializable("dataBean");
    }

    private void initView() {
        title.setText("评价小程序");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                if (miniAppInterface != null && miniAppInterface.getMiniSingleManager() != null) {
                    // Index 1 is also what the post's success path passes, so both routes close
                    // this panel the same way.
                    miniAppInterface.getMiniSingleManager().hidePopFragment(1);
                }
            }
        });
        tvContent.addTextChangedListener(mTextWatcher);
        if (mDataBean != null) {
            img.loadImage(mDataBean.iconUrl);
            tvName.setText(mDataBean.appName);

        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating means no star was chosen, so nothing is sent and no dialog is
                // shown.
                if (rbBar.getRating() == 0) {
                    ToastUtil.show(getActivity(), "请选择评分");
                    return;
                }
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                // The dialog shown here is hidden by the post's success or exception callback in
                // submitData.
                miniAppInterface.showMiniProgressDialog();
                GetTokenHelper.getAccessToken(getActivity(), new OnTokenCallBack() {
                    @Override
                    public void OnSuccess(String token) {
                        submitData(token);
                    }
                });
            }
        });
    }

    private PopFragmentDataBean mDataBean;

    private void initData() {
        GetTokenHelper.getAccessToken(getActivity(), new OnTokenCallBack() {
            @Override
            public void OnSuccess(String token) {
                // appId is sent as a string; the reply is rendered by setDataView.
                BelrebexApi.getInstance().getEvaluation(mDataBean.appId + "", token, new DefaultCallback<ResponseEvaluationBean>(getActivity()) {
                    @Override
                    protected void onDataSuccess(ResponseEvaluationBean responseEvaluationBean) {
                        setDataView(responseEvaluationBean);
                    }
                });
            }
        });

    }

    private void setDataView(ResponseEvaluationBean responseEvaluationBean) {
        if (responseEvaluationBean.data != null) {//已经做过评价
            llSubmit.setVisibility(View.GONE);
            // Maps the stored level back to stars, e.g. "7" gives 4; any other string leaves the
            // bar unchanged.
            switch (responseEvaluationBean.data.level) {
                case "1":
                    rbBar.setRating(1);
                    break;
                case "3":
                    rbBar.setRating(2);
                    break;
                case "5":
                    rbBar.setRating(3);
                    break;
                case "7":
                    rbBar.setRating(4);
                    break;
                case "9":
                    rbBar.setRating(5);
                    break;
            }

            // The content area is hidden when the earlier evaluation had no text.
            if (TextUtils.isEmpty(responseEvaluationBean.data.content)) {
                llContentLayout.setVisibility(View.GONE);
            } else {
                llContentLayout.setVisibility(View.VISIBLE);
            }
            // Indicator mode makes the bar display-only, so the rating cannot be changed once an
            // evaluation exists.
            rbBar.setIsIndicator(true);
            tvContent.setText(responseEvaluationBean.data.content);
            tvContent.setEnabled(false);
        } else {
            // No earlier evaluation: the submit row is shown and the text is editable.
            llSubmit.setVisibility(View.VISIBLE);
            rbBar.setClickable(false);
            tvContent.setEnabled(true);
        }
    }

    private void submitData(String token) {
        // Content is trimmed, so whitespace-only input is posted as an empty string.
        mDataBean.content = tvContent.getText().toString().trim();
        // The rating is truncated to int, so 2.5 would give 2 and level "3"; a value outside 1–5
        // after truncation leaves level as it was.
        switch ((int) rbBar.getRating()) {
            case 1:
                mDataBean.level = "1";
                break;
            case 2:
                mDataBean.level = "3";
                break;
            case 3:
                mDataBean.level = "5";
                break;
            case 4:
                mDataBean.level = "7";
                break;
            case 5:
                mDataBean.level = "9";
                break;
        }
        // The whole data bean, including the content and level just set, is posted with the token.
        BelrebexApi.getInstance().postEvaluation(mDataBean, token, new DefaultCallback<ResponseSimpleBean>(getActivity()) {
            @Override
            protected void onDataSuccess(ResponseSimpleBean responseSimpleBean) {
                // The dialog is hidden before the toast, and the panel is then closed with index
                // 1.
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                miniAppInterface.hideMiniProgressDialog();
                ToastUtil.show(mContext, "评价成功");
                MiniAppInterface miniAppInterface1 = (MiniAppInterface) getActivity();
                if (miniAppInterface1 != null && miniAppInterface1.getMiniSingleManager() != null) {
                    miniAppInterface1.getMiniSingleManager().hidePopFragment(1);
                }

            }

            @Override
            public void onException(int code, String msg) {
                // super runs the default error handling first; the dialog is then hidden.
                super.onException(code, msg);
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                miniAppInterface.hideMiniProgressDialog();
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows 0 for whitespace-only text, otherwise the raw length including
            // spaces: "  ab " gives "5/200", "   " gives "0/200".
            if (TextUtils.isEmpty(s.toString().trim())) {
                contentNum.setText("0/200");
            } else {
                contentNum.setText(s.length() + "/200");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
}
