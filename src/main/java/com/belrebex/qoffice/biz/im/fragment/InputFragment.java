/*
 * Builds and drives a chat input bar: a text field, send, voice, face and add buttons, a secondary
 * menu row, and a batch bar for forward, delete and collect actions. A host creates it with
 * getInstance to attach an OnFragmentListener. setData must be called before the view is created,
 * because getMyView applies setMode right after finding the views. Send and batch clicks and a
 * view-created callback reach the host through the listener; other buttons are exposed through
 * getters and the two listener setters. Outside visibility and enabled changes are posted to the
 * main thread, and select mode saves and restores the bar's visibility around the batch bar.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.uban.R;

public class InputFragment extends BaseFragment implements View.OnClickListener {
    protected TextView mSendView;
    protected View mEditLy;
    protected FontIcon mVoiceBtn;
    protected EditText mTextView;
    protected FontIcon mAddView;
    protected FontIcon mFaceView;
    protected ZanIconfont mZanView;
    protected View mHuojianView;
    protected View mBottomLine;
    protected FontIcon newAddView;
    protected FontIcon newFaceView;

    private View mRoot;
    private View mTextLayout;
    private AudioRecorderButton mAudioView;
    protected OnFragmentListener mListener;
    private View mForwordTv;
    private View mDeleteTv;
    private View mCollectTv;
    private View mAtView;
    private View mPhotoView;
    private View mMeetView;
    private View menuLayout;
    private View btnCollection;
    private View richBtn;
    //草稿箱显示
    private ImageView iconRich;
    private View iconRichDot;
    private View mBottomView;

    private String cid;
    private int type;
    private boolean isSecurity;
    private boolean isKefu;
    private boolean isRobot;

    public View getmSendView() {
        return mSendView;
    }

    public EditText getmTextView() {
        return mTextView;
    }

    public FontIcon getNewAddView() {
        return newAddView;
    }

    public FontIcon getmVoiceBtn() {
        return mVoiceBtn;
    }

    public FontIcon getNewFaceView() {
        return newFaceView;
    }

    public View getmHuojianView() {
        return mHuojianView;
    }

    public View getmTextLayout() {
        return mTextLayout;
    }

    public AudioRecorderButton getmAudioView() {
        return mAudioView;
    }

    public ZanIconfont getmZanView() {
        return mZanView;
    }

    public View getAtView() {
        return mAtView;
    }

    public View getPhotoView() {
        return mPhotoView;
    }

    public View getMeetView() {
        return mMeetView;
    }

    public View getBtnCollection() {
        return btnCollection;
    }

    public View getRichBtn() {
        return richBtn;
    }


    //切换草稿箱按钮图标
    public void setRichBtnView(boolean draft) {
        if (iconRich != null) {
            iconRich.setImageResource(draft ? R.drawable.icon_rich_draft : R.drawable.icon_rich);
        }
    }

    /**
     * The listener lives only in a field, not in the arguments. An instance built any other way,
     * including one the framework recreates with the no-argument constructor, has a null listener,
     * and every callback is skipped.
     */
    public static InputFragment getInstance(OnFragmentListener listener) {
        InputFragment fragment = new InputFragment();
        fragment.mListener = listener;
        return fragment;
    }

    /**
     * onCLickSend, onClickForword, onDelete and onCollect are fired from onClick, and
     * onViewCreateed from onViewCreated.
     */
    public interface OnFragmentListener {
        void onCLickSend();

        void onSwitch();

        void onViewCreateed();

        void onDelete();

        void onCollect();

        void onClickForword();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return getMyView(inflater);
    }

    /**
     * Order matters: setMode reads the views that initCommon and initbatch assign and the flags
     * stored by setData. Because the layout is inflated without a parent, its root's layout params
     * are not taken from a container.
     */
    protected View getMyView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_input_normal, null);
        initCommon(root);
        initbatch(root);
        setMode();
        return root;
    }

    /**
     * A request to show the add button becomes a hide while the menu row is visible, so this call
     * never shows both; a request to hide always goes through.
     */
    public void setAddViewVisibility(boolean visibility) {
        if (mAddView != null) {
           if (visibility && (menuLayout != null && menuLayout.getVisibility() == View.VISIBLE)) {
               visibility  = false;
           }
           mAddView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Finds and keeps every view the bar works with and makes this fragment the send button's
     * click listener; setting mRoot here is what the null checks in setShow, setGone, enable and
     * disable test for.
     */
    protected void initCommon(View view) {
        mRoot = view;
        mSendView = (TextView) view.findViewById(R.id.chat_detail_send);
        mTextView = (EditText) view.findViewById(R.id.chat_detail_text);
        mAddView = (FontIcon) view.findViewById(R.id.detail_add);
        mVoiceBtn = (FontIcon) view.findViewById(R.id.chat_detail_voice);
        mFaceView = (FontIcon) view.findViewById(R.id.chat_smile_btn);
        newFaceView = (FontIcon) view.findViewById(R.id.smile_btn);
        newAddView = (FontIcon) view.findViewById(R.id.chat_detail_add);
        mHuojianView = view.findViewById(R.id.chat_huojian_layout);
        mBottomLine = view.findViewById(com.belrebex.hwm.R.id.bottom_line);
        mBottomView = view.findViewById(R.id.bottomContainer);
        mSendView.setOnClickListener(this);

        mAudioView = (AudioRecorderButton) view.findViewById(R.id.audio);
        mTextLayout = view.findViewById(R.id.chat_detail_text_layout);
        mAtView = view.findViewById(R.id.chat_at_btn);
        mPhotoView = view.findViewById(R.id.chat_photo);
        mMeetView = view.findViewById(R.id.chat_mess_meet);
        menuLayout = view.findViewById(com.belrebex.hwm.R.id.menu_layout);
        btnCollection = view.findViewById(R.id.chat_collection);

        richBtn = view.findViewById(R.id.btn_rich);
        iconRich = (ImageView) view.findViewById(R.id.icon_rich);
        iconRichDot = view.findViewById(R.id.icon_rich_dot);
    }

    private View mAddDot;

    /**
     * Finds the batch bar and its three actions and registers this fragment as their click
     * listener; it also finds the add-button dot and the zan icon.
     */
    protected void initbatch(View view) {
        mForwordTv = view.findViewById(R.id.forword);
        mDeleteTv = view.findViewById(R.id.delete);
        mCollectTv = view.findViewById(R.id.collect);
        mEditLy = view.findViewById(R.id.editbatch);
        mAddDot = view.findViewById(R.id.add_dot_view);
        mForwordTv.setOnClickListener(this);
        mDeleteTv.setOnClickListener(this);
        mCollectTv.setOnClickListener(this);
        mZanView = (ZanIconfont) view.findViewById(R.id.input_zan);
    }

    public void setDotShow(int visibility) {
        if (mAddDot != null) {
            mAddDot.setVisibility(visibility);
        }
    }

    public void setRichDotShow(int visibility) {
        if (iconRichDot != null) {
            iconRichDot.setVisibility(visibility);
        }
    }

    public void setZanShow(int visibility) {
        if (mZanView != null) {
            mZanView.setVisibility(visibility);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            mListener.onViewCreateed();
        }
    }

    public void setData(String cid, int type, boolean isSecurity, boolean isKefu, boolean isRobot) {
        this.cid = cid;
        this.type = type;
        this.isSecurity = isSecurity;
        this.isKefu = isKefu;
        this.isRobot = isRobot;
    }

    /**
     * Branches are checked in order, so the first match wins. isRobot shows add and hides the menu
     * row and face. Type 3, isSecurity, isKefu or cid "19999" shows add and face. Types 1 and 2
     * show the menu row and hide both, with type 1 showing collection instead of @ and type 2 the
     * reverse. Any other type, including the default 0 when setData was never called, only hides
     * the menu row.
     */
    public void setMode() {
        if (isRobot) {
            menuLayout.setVisibility(View.GONE);
            mAddView.setVisibility(View.VISIBLE);
            mFaceView.setVisibility(View.GONE);
        } else if (type == 3 || isSecurity || isKefu || "19999".equals(cid)) {
            menuLayout.setVisibility(View.GONE);
            mAddView.setVisibility(View.VISIBLE);
            mFaceView.setVisibility(View.VISIBLE);
        } else if (type == 1 || type == 2) {
            menuLayout.setVisibility(View.VISIBLE);
            mAddView.setVisibility(View.GONE);
            mFaceView.setVisibility(View.GONE);
            if (type == 1) {
                mAtView.setVisibility(View.GONE);
                btnCollection.setVisibility(View.VISIBLE);
            } else {
                mAtView.setVisibility(View.VISIBLE);
                btnCollection.setVisibility(View.GONE);
            }
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the same listener on both add buttons, skipping either one that was not found.
     */
    public void setAddOnClickListener(View.OnClickListener listener) {
        if (mAddView != null) {
            mAddView.setOnClickListener(listener);
        }
        if (newAddView != null) {
            newAddView.setOnClickListener(listener);
        }
    }

    public void setFaceOnClickListener(View.OnClickListener listener) {
        if (mFaceView != null) {
            mFaceView.setOnClickListener(listener);
        }
        if (newFaceView != null) {
            newFaceView.setOnClickListener(listener);
        }
    }

    /**
     * Applies gray to the line and icons, the brand color to send and the main text color to
     * input; none of these fields is null-checked, so the view must exist.
     */
    public void setNormalMode() {
        mBottomLine.setBackgroundColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        mVoiceBtn.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        mFaceView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        mAddView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        mSendView.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        mTextView.setTextColor(getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
    }

    /**
     * The change is posted through Handlers.postMain instead of being applied during this call, so
     * isGone called right after may still see the old state; nothing is posted before the view
     * exists.
     */
    public void setShow() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    mRoot.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    public void setGone() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    mRoot.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Re-enables the input controls and clears the hint. The first seven views are used without
     * null checks, while the rest go through setViewEnabled, which skips views that were not
     * found.
     */
    public void enable() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    mSendView.setEnabled(true);
                    mTextView.setEnabled(true);
                    mAddView.setEnabled(true);
                    mVoiceBtn.setEnabled(true);
                    mFaceView.setEnabled(true);
                    mHuojianView.setEnabled(true);
                    mZanView.setEnabled(true);

                    mTextView.setHint("");
                    setViewEnabled(newFaceView, true);
                    setViewEnabled(mAtView, true);
                    setViewEnabled(btnCollection, true);
                    setViewEnabled(mPhotoView, true);
                    setViewEnabled(mMeetView, true);
                    setViewEnabled(newAddView, true);
                }
            });
        }
    }

    /**
     * Mirror of enable that also discards any typed text and replaces the hint with the 禁言中 text.
     */
    public void disable() {
        if (mRoot != null) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    mSendView.setEnabled(false);
                    mTextView.setEnabled(false);
                    mAddView.setEnabled(false);
                    mVoiceBtn.setEnabled(false);
                    mFaceView.setEnabled(false);
                    mHuojianView.setEnabled(false);
                    mZanView.setEnabled(false);

                    mTextView.setText("");
                    mTextView.setHint("禁言中");
                    setViewEnabled(newFaceView, false);
                    setViewEnabled(mAtView, false);
                    setViewEnabled(btnCollection, false);
                    setViewEnabled(mPhotoView, false);
                    setViewEnabled(mMeetView, false);
                    setViewEnabled(newAddView, false);
                }
            });
        }
    }

    private void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Reads the root directly, so the view must exist, and it reflects only changes already run
     * from the main-thread queue.
     */
    public boolean isGone() {
        return mRoot.getVisibility() == View.GONE;
    }

    @Override
    public void onClick(View view) {
        // Only the send button and the three batch actions register this fragment as their
        // listener, so these four ids are the only cases; each callback is dropped when no
        // listener was attached.
        switch (view.getId()) {
            case R.id.chat_detail_send:
                if (mListener != null) {
                    mListener.onCLickSend();
                }
                break;
            case R.id.forword:
                if (mListener != null) {
                    mListener.onClickForword();
                }
                break;
            case R.id.delete:
                if (mListener != null) {
                    mListener.onDelete();
                }
                break;
            case R.id.collect:
                if (mListener != null) {
                    mListener.onCollect();
                }
                break;
        }
    }

    /**
     * Visibilities of the root and the bottom container, saved on entering select mode; both start
     * at 0, which is View.VISIBLE.
     */
    private int mRootLastStatus;
    private int mBottomLastStatus;

    public void setisselectMode(boolean selectMode) {
        // Leaving select mode while the batch bar is already hidden returns early, so stale saved
        // states are not reapplied over later changes.
        if (mEditLy.getVisibility() == View.GONE && !selectMode) {
            return;
        }
        // Entering select mode again while already in it keeps the states saved on the first
        // entry, so leaving restores them.
        if (selectMode) {
            if (mEditLy.getVisibility() != View.VISIBLE) {
                mRootLastStatus = mRoot.getVisibility();
                mBottomLastStatus = mBottomView.getVisibility();
            }
            mRoot.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.GONE);
            mEditLy.setVisibility(View.VISIBLE);
        } else {
            // Restores what was saved on entry; e.g. a bar that was GONE before selection goes
            // back to GONE, even though it was forced visible to show the batch bar.
            mRoot.setVisibility(mRootLastStatus);
            mBottomView.setVisibility(mBottomLastStatus);
            mEditLy.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles forward, delete and collect together; these views come from initbatch, so the view
     * must exist first.
     */
    public void setSelsecEnable(boolean enable) {
        mForwordTv.setEnabled(enable);
        mDeleteTv.setEnabled(enable);
        mCollectTv.setEnabled(enable);
    }
}
