/*
 * Provides a chat input bar: it inflates chat_input_topic, binds the send button, text field, face
 * icon, at icon and bottom line, and reports send clicks and view creation to the
 * OnFragmentListener given to getInstance. Once the view exists, enable and disable switch all
 * four controls together, and setNormalMode recolors them. Subclasses can override getMyView to
 * supply another layout and still bind it through initCommon.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.uban.R;

public class InputTopicFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only by getInstance, not stored in the arguments. Every callback checks it for null, so
     * a fragment created another way simply reports nothing.
     */
    protected OnFragmentListener mListener;

    private View mRoot;

    protected Button mSendView;

    protected EditText mTextView;

    protected FontIcon mFaceView;

    public Button getmSendView() {
        return mSendView;
    }

    public EditText getmTextView() {
        return mTextView;
    }
    public FontIcon getmFaceView() {
        return mFaceView;
    }

    public FontIcon getmAtView() {
        return mAtView;
    }

    protected FontIcon mAtView;
    protected View mBottomLine;

    public static InputTopicFragment getInstance(OnFragmentListener listener) {
        InputTopicFragment fragment = new InputTopicFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getMyView(inflater);
    }

    /**
     * Subclass hook: the returned view must go through initCommon, because enable, disable and
     * setNormalMode read the fields bound there. Inflating with a null parent means the parent's
     * layout params are not applied to the root.
     */
    protected View getMyView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_input_topic, null);

        initCommon(root);
        return root;
    }

    protected void initCommon(View root) {
        this.mRoot = root;
        mSendView = (Button) mRoot.findViewById(R.id.chat_detail_send);
        mTextView = (EditText) mRoot.findViewById(R.id.chat_detail_text);
        AppCommonUtils.disableCopyAndPaste(mTextView);
        mFaceView = (FontIcon) mRoot.findViewById(R.id.chat_smile_btn);
        mAtView = (FontIcon) mRoot.findViewById(R.id.chat_at_btn);
        mBottomLine = mRoot.findViewById(R.id.bottom_line);
        // Only the send button is wired to this fragment; the face and at icons are reachable only
        // through their getters for the host to wire.
        mSendView.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the fields, so the listener can already use the
        // getters here.
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            mListener.onViewCreateed();
        }
    }

    /**
     * Requires bound views; unlike enable and disable it does not check mRoot first.
     */
    public void setNormalMode() {
        mBottomLine.setBackgroundColor(getResources().getColor(R.color.c_gray3));
        mFaceView.setTextColor(getResources().getColor(R.color.c_gray4));
        mSendView.setTextColor(getResources().getColor(R.color.c_brand));
        mTextView.setTextColor(getResources().getColor(R.color.s_text_main_color));
    }

    /**
     * Ignored until initCommon has stored mRoot. The changes run in a Runnable handed to
     * Handlers.postMain, and clearing the hint undoes the one that disable sets.
     */
    public void enable() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    mSendView.setEnabled(true);
                    mTextView.setEnabled(true);
                    mFaceView.setEnabled(true);
                    mAtView.setEnabled(true);
                    mTextView.setHint("");
                }
            });
        }
    }

    /**
     * Besides disabling the four controls it discards any typed text, so re-enabling starts from
     * an empty field.
     */
    public void disable() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {

                    mSendView.setEnabled(false);
                    mTextView.setEnabled(false);
                    mFaceView.setEnabled(false);
                    mAtView.setEnabled(false);
                    mTextView.setText("");
                    mTextView.setHint("禁言中...");
                }
            });

        }
    }

    public boolean isGone() {
        return mRoot.getVisibility() == View.GONE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_detail_send:
                if (mListener != null) {
                    mListener.onCLickSend();
                }
                break;
        }
    }

    public interface OnFragmentListener {
        void onCLickSend();

        void onViewCreateed();
    }
}
