/*
 * Runs the in-meeting chat screen. On the first onCreateView it inflates and caches the layout,
 * then sets up the message list, the text input with its send button, and a keyboard-height area
 * below them. User actions go to a ChatPresenter created in onCreate, and the presenter drives the
 * screen back through the ChatView methods: message data, scrolling, popups, input text and title
 * colour. Back, settings, edit and colour events go out to a ChatFragmentClickListener that the
 * host sets. Keyboard visibility is kept in isSoftBoardShow by a global-layout listener, which is
 * attached when the view is created and detached in onDestroyView.
 */
package com.huawei.hwmchat.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.presenter.ChatPresenter;
import com.huawei.hwmchat.util.SoftBoardModeC;
import com.huawei.hwmchat.util.SoftBoardUtil;
import com.huawei.hwmchat.util.SoftInputUtil;
import com.huawei.hwmchat.view.ChatView;
import com.huawei.hwmchat.view.adapter.ChatAdapter;
import com.huawei.hwmchat.view.adapter.ChatAdapterListener;
import com.huawei.hwmchat.view.widget.ForbidShareActionMode;
import com.huawei.hwmchat.view.widget.OnSoftBoardGLListener;
import com.huawei.hwmchat.view.widget.PopupWindowList;
import com.huawei.hwmchat.view.widget.SpanPasteEditText;
import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ChatFragment extends Fragment implements ChatView, View.OnClickListener {

    private static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * Created in initChatAdapter during the first onCreateView and null before that, so every
     * method the presenter calls checks it first.
     */
    protected ChatAdapter mChatAdapter;

    protected SoftDownListView mChatContentLv;

    /**
     * Created in onCreate and set to null in onDestroy; each call into it is null-checked because
     * adapter and view callbacks can still arrive after destruction.
     */
    private ChatPresenter mChatPresenter;

    /**
     * Reports keyboard shown and hidden by watching underArea's layout. It is attached in
     * initUnderLayout, detached in onDestroyView, and attached again in onCreateView when the
     * cached view is reused.
     */
    private OnSoftBoardGLListener onSoftBoardGLListener;

    /**
     * Area whose height follows the keyboard height; the keyboard-shown callback resizes it to the
     * measured height and hides it.
     */
    private ViewGroup underArea;

    private SoftBoardModeC softBoardModeC;

    // 输入框
    private SpanPasteEditText mInputEt;

    // 发送按钮
    private TextView mSendTxtBtn;

    // 底部填充
    private View mSpaceView;

    private View mQueryRtmMessageLayout;

    private View mChatFragmentEmptyLayout;

    private View mChatFragmentLayout;

    private RelativeLayout titleLayout;

    private View backLayout;

    private TextView backText;

    private View backImage;

    private View rightBtn;

    /**
     * Maximum input length. The 3000 default stays in force when the configured limit arrives as 0
     * or never arrives.
     */
    private int maxWordCount = 3000;

    /**
     * Set on rotation so that the one list size change that follows does not force a scroll to the
     * last message; handleOnSizeChange clears it.
     */
    protected boolean isConfigureChanged;

    /**
     * Written only by the keyboard callbacks. List and item touches hide the keyboard only while
     * this is true.
     */
    private boolean isSoftBoardShow = false;

    /**
     * Built on first use by showPopupWindow and dropped by hidePopupWindow, so every popup shown
     * after a hide is a new instance.
     */
    private PopupWindowList mPopupWindowList = null;

    /**
     * Last first-visible row reported by the scroll listener. It is compared with the new value to
     * detect when the list crosses between the top (0) and a scrolled position (>0).
     */
    private int mOldFirstVisibleItem = 0; // 此时检查的是第一条消息

    /**
     * Starts from SoftBoardUtil's stored height and is replaced whenever the keyboard reports a
     * different measured height.
     */
    private int mSoftBoardHeight;

    /**
     * Cached root view; once it is non-null, later onCreateView calls skip all setup and return it
     * as is.
     */
    private View mParentView;

    /**
     * Package-private so that RightBtnClickListener can read it.
     */
    ChatFragmentClickListener chatFragmentClickListener;

    public static ChatFragment newInstance() {
        ChatFragment chatFragment = new ChatFragment();
        HCLog.i(TAG, " newInstance chatFragment " + chatFragment);
        return chatFragment;
    }

    public ChatFragment() {
        super();
        HCLog.i(TAG, " new ChatFragment ");
    }

    /**
     * The presenter has to exist before onCreateView, which forwards to it once setup is done.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        setPresenter();
        if (mChatPresenter != null) {
            mChatPresenter.onCreate(savedInstanceState);
        }
    }

    /**
     * Only the first call builds the view, because the result is cached in mParentView. Later
     * calls return the same tree and only re-attach the keyboard listener that onDestroyView
     * removed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView " + this);
        if (mParentView == null) {
            mParentView = inflater.inflate(R.layout.hwmconf_fragment_chat_layout, container, false);
            mSoftBoardHeight = SoftBoardUtil.getSoftBoardHeight(getActivity());
            mQueryRtmMessageLayout = mParentView.findViewById(R.id.hwmeeting_query_rtm_message);
            titleLayout = mParentView.findViewById(R.id.hwmeeting_chat_fragment);
            backLayout = mParentView.findViewById(R.id.conf_title_back_view);
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(this);
            backText = mParentView.findViewById(R.id.conf_title_text);
            backText.setText(Utils.getResContext().getString(R.string.hwmconf_chat));
            backImage = mParentView.findViewById(R.id.conf_title_back);
            mChatFragmentEmptyLayout = mParentView.findViewById(R.id.hwmconf_chat_fragment_empty);
            mChatFragmentEmptyLayout.setOnClickListener(this);
            mChatFragmentLayout = mParentView.findViewById(R.id.hwmconf_chat_fragment_layout);
            // Matches the initial orientation to the state onConfigurationChanged sets: in
            // landscape the back arrow is hidden and the empty area is shown as an extra back
            // target.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                backImage.setVisibility(View.GONE);
                mChatFragmentEmptyLayout.setVisibility(View.VISIBLE);
            }
            rightBtn = mParentView.findViewById(R.id.conf_title_right_btn);
            // The settings button is visible only when the own role is host or co-host, and hidden
            // for every other role.
            boolean isManager = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST
                    || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
            rightBtn.setVisibility(isManager ? View.VISIBLE : View.GONE);
            rightBtn.setOnClickListener(new RightBtnClickListener(this));
            setLayoutParams();
            initChatContentLayout();
            initBottomLayout();
            initUnderLayout();
            // The presenter is told only after the adapter, input and keyboard area exist, so the
            // view calls it makes at this point find them ready.
            if (mChatPresenter != null) {
                mChatPresenter.onCreateView();
            }
            showChatFragmentAnimation();
        } else if (underArea != null && onSoftBoardGLListener != null) {
            underArea.getViewTreeObserver().addOnGlobalLayoutListener(onSoftBoardGLListener);
        }
        return mParentView;
    }

    private void setPresenter() {
        HCLog.i(TAG, " setPresenter ");
        mChatPresenter = new ChatPresenter(this);
    }

    /**
     * In portrait the title bar is pushed down by the status bar height; in landscape its top
     * margin is reset to 0. This runs at creation and on every configuration change.
     */
    private void setLayoutParams() {
        if (titleLayout != null) {
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) titleLayout.getLayoutParams());
            layoutParams.topMargin = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.topMargin = LayoutUtil.getStatusBarHeight(getContext());
            }
            titleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * The presenter is destroyed and set to null, so later adapter or click callbacks skip it.
     */
    @Override
    public void onDestroy() {
        HCLog.i(TAG, " start onDestroy " + this);
        super.onDestroy();
        if (mChatPresenter != null) {
            mChatPresenter.onDestroy();
            mChatPresenter = null;
        }
    }

    /**
     * The cached view outlives this call, so without the removal the next onCreateView would
     * attach a second copy of the same listener.
     */
    @Override
    public void onDestroyView() {
        if (underArea != null && onSoftBoardGLListener != null) {
            underArea.getViewTreeObserver().removeOnGlobalLayoutListener(onSoftBoardGLListener);
        }
        super.onDestroyView();
    }

    /**
     * The empty area acts as a second back button. Tapping the input does not start editing here:
     * the input is made unfocusable and its text goes to the host's onClickEdit, and it can come
     * back later through onInputSendViewHide.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_title_back_view || id == R.id.hwmconf_chat_fragment_empty) {
            if (chatFragmentClickListener != null) {
                chatFragmentClickListener.onBackClicked();
            }
        } else if (id == R.id.conf_title_right_btn) {
            if (chatFragmentClickListener != null) {
                chatFragmentClickListener.onSettingImageClicked();
            }
        } else if (id == R.id.hwmconf_confmsg_message_send) {
            onSendBtnClick();
        } else if (id == R.id.et_txt_input) {
            if (mInputEt != null) {
                mInputEt.setFocusable(false);
                if (chatFragmentClickListener != null) {
                    chatFragmentClickListener.onClickEdit(mInputEt.getText().toString());
                }
            }
        } else {
            HCLog.i(TAG, "onClick run else");
        }
    }

    /**
     * Re-sizes underArea for the keyboard height in the new orientation, swaps the back arrow and
     * the empty area (landscape: arrow gone, empty area shown), and resets the title margin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigureChanged = true;
        if (underArea != null) {
            ViewGroup.LayoutParams layoutParams = underArea.getLayoutParams();
            layoutParams.height = SoftBoardUtil.getSoftBoardHeight(getActivity());
            underArea.setLayoutParams(layoutParams);
        }
        if (backImage != null) {
            backImage.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        }
        if (mChatFragmentEmptyLayout != null) {
            mChatFragmentEmptyLayout.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    View.VISIBLE : View.GONE);
        }
        setLayoutParams();
    }

    private void initChatContentLayout() {
        if (mParentView != null) {
            mChatContentLv = mParentView.findViewById(R.id.lvChatHistory);
            mChatContentLv.savePullLoadEnable(true);
            initChatAdapter();
        }
    }

    /**
     * Long clicks and fail-tip clicks on items go to the presenter. While the keyboard is shown,
     * an ACTION_UP on the list or on an item hides it.
     */
    private void initChatAdapter() {
        mChatAdapter = new ChatAdapter(getActivity());
        mChatAdapter.setListView(mChatContentLv);
        mChatAdapter.setChatListener(new ChatAdapterListener() {
            @Override
            public void onLongClick(View view, ChatItemModel chatItemModel) {
                if (mChatPresenter != null) {
                    mChatPresenter.onLongClick(view, chatItemModel);
                }
            }

            @Override
            public void onFailTipClick(View view, ChatItemModel chatItemModel) {
                if (mChatPresenter != null) {
                    mChatPresenter.onFailTipClick(view, chatItemModel);
                }
            }
        });
        mChatContentLv.setAdapter(mChatAdapter);
        mChatContentLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isSoftBoardShow) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hideSoftBoard();
                    }
                }
                // Returning false leaves the event to the list, so scrolling and item clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });

        mChatContentLv.setOnSizeChangeListener(new SoftDownListView.OnSizeChangeListener() {
            @Override
            public void onSizeChange() {
                handleOnSizeChange();
            }
        });
        mChatContentLv.setOnXScrollListener(new SoftDownListView.OnXScrollListener() {
            @Override
            public void onXScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onXScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: when the first visible row goes from 0 to 3, the title takes the input
                // colour; from 3 back to 0, it gets the chat colour again; moves between non-zero
                // rows change nothing.
                if (mOldFirstVisibleItem == 0 && firstVisibleItem > 0) {
                    setNavigationBackgroundColor(R.color.hwmconf_chat_fragment_input_bg);
                }
                if (mOldFirstVisibleItem > 0 && firstVisibleItem == 0) {
                    setNavigationBackgroundColor(R.color.hwmconf_chat_bg);
                }
                mOldFirstVisibleItem = firstVisibleItem;
            }
        });
        mChatAdapter.setTouchListener(new ChatAdapter.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                if (isSoftBoardShow) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hideSoftBoard();
                    }
                }
            }
        });
    }

    /**
     * A size change that rotation caused is ignored once. Every other size change scrolls to the
     * last message and then updates the title colour for the resulting position.
     */
    private void handleOnSizeChange() {
        if (isConfigureChanged) {
            isConfigureChanged = false;
        } else {
            if (mChatContentLv != null) {
                mChatContentLv.setSelection(Integer.MAX_VALUE); // 滑到底部

                // setSelection(MAX_VALUE) 之后不保证已滚动到底部，延迟更新导航栏颜色
                mChatContentLv.postDelayed(()
                        -> setNavigationBackgroundColor(isLocatedAtTop() ? R.color.hwmconf_chat_bg :
                        R.color.hwmconf_chat_fragment_input_bg), 100);
            }
        }
    }

    /**
     * The input starts unfocusable, so a tap reaches onClick and is passed to the host instead of
     * opening the keyboard here.
     */
    private void initBottomLayout() {
        if (mParentView != null) {
            mSpaceView = mParentView.findViewById(R.id.chat_bottom_space);
            mSendTxtBtn = mParentView.findViewById(R.id.hwmconf_confmsg_message_send);
            mSendTxtBtn.setOnClickListener(this);
            mInputEt = mParentView.findViewById(R.id.et_txt_input);
            mInputEt.setFocusable(false);
            mInputEt.setOnClickListener(this);
            // The configured text limit sets both the widget's maximum and a LengthFilter. For
            // example, a limit of 500 caps input at 500 characters, while 0 keeps the current
            // value, initially 3000.
            UsgConfigImpl.getInstance(Utils.getApp()).getImTextLimit().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(limit -> {
                        // The limit can arrive after mInputEt has been cleared; it is then
                        // ignored.
                        if (mInputEt == null) {
                            return;
                        }

                        HCLog.i(TAG, " maxWordCount is " + limit);
                        maxWordCount = limit != 0 ? limit : maxWordCount;
                        mInputEt.setMaxMessageLength(maxWordCount);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWordCount)});
                    }, throwable -> HCLog.e(TAG, " ChatPresenter on error "));

            mInputEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String inputContent = s.toString();
                    // Trimming means input that is only whitespace counts as empty and disables
                    // send. For example, "  hi " trims to 2 characters and enables it.
                    int inputNum = inputContent == null ? 0 : inputContent.trim().length();
                    switchSendMsgBtn(inputNum <= 0);
                }
            });
            mInputEt.setCustomSelectionActionModeCallback(new ForbidShareActionMode());
        }
    }

    /**
     * Sizes underArea to the stored keyboard height and attaches the keyboard listener. When the
     * keyboard shows, the bottom spacer is hidden, underArea is resized to the measured height and
     * hidden, and setResizeHidden is applied again. When it hides, only the spacer comes back and
     * underArea is not touched.
     */
    private void initUnderLayout() {
        if (mParentView != null) {
            underArea = (ViewGroup) mParentView.findViewById(R.id.more_layout);
            ViewGroup.LayoutParams layoutParams = underArea.getLayoutParams();
            layoutParams.height = SoftBoardUtil.getSoftBoardHeight(getActivity());
            underArea.setLayoutParams(layoutParams);
            underArea.setBackgroundColor(getResources().getColor(R.color.hwmconf_dial_title_txt_color));

            onSoftBoardGLListener = new OnSoftBoardGLListener(getActivity(), new OnSoftBoardGLListener.OnSoftBoardListener() {
                @Override
                public void onSoftBoardHidden() {
                    mSpaceView.setVisibility(View.VISIBLE);
                    isSoftBoardShow = false;
                }

                @Override
                public void onSoftBoardShown(int softBoardHeight) {
                    mSpaceView.setVisibility(View.GONE);
                    isSoftBoardShow = true;
                    ViewGroup.LayoutParams params = underArea.getLayoutParams();
                    params.height = softBoardHeight;
                    underArea.setLayoutParams(params);

                    underArea.setVisibility(View.GONE);

                    softBoardModeC.setResizeHidden();
                    if (softBoardHeight != mSoftBoardHeight) {
                        mSoftBoardHeight = softBoardHeight;
                    }
                }
            });

            // This listener is removed in onDestroyView and added again when the cached view is reused.
            underArea.getViewTreeObserver().addOnGlobalLayoutListener(onSoftBoardGLListener);

            // Created after the listener is registered, but the listener only uses it in its shown
            // callback, which runs on a later layout pass.
            softBoardModeC = new SoftBoardModeC(getActivity());
            softBoardModeC.setResizeHidden();

            clearUnderFocus();
        }
    }

    private void showInputEt() {
        if (mInputEt != null) {
            mInputEt.setVisibility(View.VISIBLE);
            mInputEt.requestFocus();
        }
    }

    /**
     * Makes the input visible and gives it focus once setup is done.
     */
    private void clearUnderFocus() {
        showInputEt();
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hideSoftBoard() {
        SoftInputUtil.hideSoftInput(getActivity(), mInputEt);
    }

    /**
     * 设置发送按钮是否可点击
     */
    @Override
    public void setSendBtnEnabled(boolean enabled) {
        if (mSendTxtBtn != null) {
            mSendTxtBtn.setEnabled(enabled);
        }
    }

    /**
     * 获取输入框的内容
     */
    @Override
    public String getEditViewInput() {
        // Returns an empty string rather than null when there is no input view.
        return null != mInputEt ? mInputEt.getText().toString() : "";
    }

    @Override
    public void setEditTextSelection(int position) {
        if (null != mInputEt) {
            mInputEt.setSelection(position);
        }
    }

    @Override
    public void requestEditTextFocus() {
        if (null != mInputEt) {
            mInputEt.requestFocus();
        }
    }

    @Override
    public boolean isLocatedAtBottom() {
        if (mChatAdapter != null) {
            return mChatAdapter.isLocatedAtBottom();
        }
        return false;
    }

    @Override
    public boolean isLocatedAtTop() {
        // Defaults to true when there is no adapter, so the delayed colour update in
        // handleOnSizeChange falls back to the chat colour.
        if (mChatAdapter != null) {
            return mChatAdapter.isLocatedAtTop();
        }

        return true;
    }

    /**
     * Does nothing while the activity is missing or finishing. The popup object is reused, 80 dp
     * wide and non-modal, and the item listener is attached after show.
     */
    @Override
    public void showPopupWindow(View anchor, List<String> data, AdapterView.OnItemClickListener onItemClickListener) {
        if (getActivity() == null || getActivity().isFinishing()) {
            HCLog.e(TAG, " showPopupWindow activity is null or activity is finishing ");
            return;
        }

        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(getActivity());
        }

        // The navigation container may not be in this window; when it is not found, the popup
        // keeps its previous bar height.
        View view = getActivity().getWindow().getDecorView().findViewById(R.id.navigation_back_container);
        if (view != null) {
            mPopupWindowList.setNativeBarHeight(view.getHeight());
        }

        mPopupWindowList.setAnchorView(anchor);
        mPopupWindowList.setPopupWindowWidth(LayoutUtil.dip2px(Utils.getApp(), 80));
        mPopupWindowList.setItemData(data);
        mPopupWindowList.setModal(false);
        mPopupWindowList.show();

        mPopupWindowList.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindowList != null) {
            mPopupWindowList.hide();
            mPopupWindowList = null;
        }
    }

    /**
     * Fragment.getResources throws once the fragment is detached, and the delayed post from
     * handleOnSizeChange can run after that; the isAdded check skips both the title and the host
     * call in that case.
     */
    @Override
    public void setNavigationBackgroundColor(int colorId) {
        HCLog.i(TAG, " setNavigationBackgroundColor: " + colorId);
        if (isAdded()) {
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(getResources().getColor(colorId));
            }
            if (chatFragmentClickListener != null) {
                chatFragmentClickListener.onNavigationColorChange(colorId);
            }
        }
    }

    @Override
    public void setQueryRtmMessageVisibility(int visibility) {
        mQueryRtmMessageLayout.setVisibility(visibility);
    }

    @Override
    public void setQueryRtmMessageText(String note) {
        ((TextView) mQueryRtmMessageLayout.findViewById(R.id.hwmeeting_query_rtm_message_note)).setText(note);
    }

    /**
     * 切换发送按钮状态
     */
    private void switchSendMsgBtn(boolean isShowSend) {
        // A true argument disables the button; the text watcher passes true when the trimmed input
        // is empty.
        if (isShowSend) {
            mSendTxtBtn.setEnabled(false);
        } else {
            mSendTxtBtn.setEnabled(true);
        }
    }

    /**
     * Passes the untrimmed text; the presenter decides what is actually sent.
     */
    private void onSendBtnClick() {
        if (mInputEt == null) {
            HCLog.e(TAG, " onSendBtnClick inputEt is null ");
            return;
        }

        String content = mInputEt.getText().toString();
        if (mChatPresenter != null) {
            mChatPresenter.processMessageToSend(content);
        }
    }

    /**
     * Null text is ignored here, while setEditTextInput passes its text through unchecked.
     */
    @Override
    public void setInputText(String text) {
        if (mInputEt != null && text != null) {
            mInputEt.setText(text);
        }
    }

    @Override
    public void setMessageData(List<ChatItemModel> messageData) {
        if (mChatAdapter != null) {
            mChatAdapter.setMessageData(messageData);
        }
    }

    /**
     * The selection is applied now, applied again on the next post, and followed by a smooth
     * scroll to the same row, so the row ends up in view even if the list lays out new data in
     * between.
     */
    @Override
    public void select(final int position, int top) {
        setListSelection(position, top);
        if (mChatContentLv != null) {
            mChatContentLv.post(() -> setListSelection(position, top));
            mChatContentLv.smoothScrollToPosition(position);
        }
    }

    @Override
    public SoftDownListView getListView() {
        return mChatContentLv;
    }

    @Override
    public void updateMessageStatus(Object model) {
        if (mChatAdapter != null) {
            mChatAdapter.updateMessageStatus(model);
        }
    }

    @Override
    public void setEditTextHint(String text) {
        if (null != mInputEt) {
            mInputEt.setHint(text);
        }
    }

    /**
     * True enables the input and false disables it, whatever the parameter name suggests.
     */
    @Override
    public void setEditTextEnabled(boolean isHasNoFocus) {
        if (null != mInputEt) {
            mInputEt.setEnabled(isHasNoFocus);
        }
    }

    @Override
    public void setEditTextInput(String text) {
        if (null != mInputEt) {
            mInputEt.setText(text);
        }
    }

    /**
     * An id of 0 hides the settings button; any other id becomes its background and shows it.
     */
    public void setSureBgImg(int id) {
        if (rightBtn != null) {
            if (id == 0) {
                rightBtn.setVisibility(View.GONE);
            } else {
                rightBtn.setBackgroundResource(id);
                rightBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A top of 0 or less posts a plain setSelection; a positive top places the row that many
     * pixels below the list top. For example, (5, 0) posts setSelection(5), and (5, 40) shows row
     * 5 at 40 px.
     */
    private void setListSelection(int position, int top) {
        if (top <= 0) {
            mChatContentLv.post(() -> mChatContentLv.setSelection(position));
        } else {
            setSelectionFromTop(position, top);
        }
    }

    final void setSelectionFromTop(final int position, int top) {
        if (mChatContentLv != null) {
            mChatContentLv.setSelectionFromTop(position, top);
        }
    }

    /**
     * Slides the chat layout in from the right over 250 ms and keeps it at its final position,
     * then makes the status bar visible.
     */
    private void showChatFragmentAnimation() {
        Animation rightInAnim = AnimationUtils.loadAnimation(Utils.getResContext(),
                com.mapp.hccommonui.R.anim.hwmconf_enter_right);
        rightInAnim.setDuration(250);// 动画时间250ms
        rightInAnim.setFillAfter(true);// 表示动画播放完停到当前位置
        if (mChatFragmentLayout != null) {
            mChatFragmentLayout.startAnimation(rightInAnim);
            mChatFragmentLayout.setVisibility(View.VISIBLE);
            LayoutUtil.setStatusBarVisibility(getActivity(), true);
        }
    }

    /**
     * Runs only while the layout is visible. GONE is set when the exit animation ends, so the
     * slide-out stays on screen until it finishes.
     */
    public void hideChatFragment() {
        if (mChatFragmentLayout != null) {
            int visibility = mChatFragmentLayout.getVisibility();
            if (visibility == View.VISIBLE) {
                Animation rightOutAnim = AnimationUtils.loadAnimation(Utils.getResContext(),
                        com.mapp.hccommonui.R.anim.hwmconf_exit_right);
                rightOutAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mChatFragmentLayout != null) {
                            mChatFragmentLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mChatFragmentLayout.startAnimation(rightOutAnim);
            }
        }
    }

    /**
     * Undoes the focus lock set in onClick: the input becomes focusable again, takes focus, shows
     * the cursor and gets back the text the host returns.
     */
    public void onInputSendViewHide(String content) {
        if (mInputEt != null) {
            mInputEt.setFocusable(true);
            mInputEt.setFocusableInTouchMode(true);
            mInputEt.requestFocus();
            mInputEt.setCursorVisible(true);
            mInputEt.setText(content);

        }
    }

    public void setChatFragmentClickListener(ChatFragmentClickListener chatFragmentClickListener) {
        this.chatFragmentClickListener = chatFragmentClickListener;
    }

    /**
     * Callbacks to the host for back, settings, edit taps and title colour changes; each call site
     * skips them when no listener is set.
     */
    public interface ChatFragmentClickListener {
        void onClickEdit(String text);

        void onBackClicked();

        void onSettingImageClicked();

        void onNavigationColorChange(int colorId);
    }
}
