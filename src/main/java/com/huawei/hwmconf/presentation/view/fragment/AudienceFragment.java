/*
 * Shows the meeting audience as a searchable list, with a placeholder view when there is no
 * audience. An AudiencePresenter is created in onCreate and drives the screen through the
 * AudienceView callbacks. Several of those callbacks post their work through
 * ConfMsgHandler.runOnMainThread, so they may be called from any thread. The order matters:
 * onCreate must create the presenter before onCreateView, which tells the presenter its views
 * exist only when the layout is first inflated. onDestroy releases the presenter, and every later
 * presenter call is skipped by a null check.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.adapter.AudienceAdapter;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.presenter.AudiencePresenter;
import com.huawei.hwmconf.presentation.view.AudienceView;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.component.BeforeMeetingView;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudienceFragment extends ParticipantBaseFragment
    implements AudienceView, View.OnClickListener, AudienceAdapter.Listener,
    BeforeMeetingView.BeforeMeetingClickListener {

    public static final String TAG = AudienceFragment.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy; each use checks for null, so callbacks arriving
     * after destruction do nothing.
     */
    private AudiencePresenter mAudiencePresenter;

    /**
     * Inflated once; later onCreateView calls return this hierarchy without repeating the setup or
     * notifying the presenter again.
     */
    private View mParentView;

    private RecyclerView mAudienceRecyclerView;

    private AudienceAdapter mAudienceAdapter;

    private LinearLayout mBottomArea;

    /**
     * Keeps the rename dialog currently shown, so a new rename request can dismiss it before
     * opening another.
     */
    private EditDialogBuilder mEditDialogBuilder;

    private SearchLayout mSearchLayout;
    // 观众列表界面和空界面 父类
    private RelativeLayout mAudienceListView;

    /**
     * Placeholder shown when there is no audience; its click callbacks come back to this fragment.
     */
    private BeforeMeetingView mBeforeMeetingView;

    public static AudienceFragment newInstance() {
        HCLog.i(TAG, " newInstance AudienceFragment ");
        return new AudienceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView " + this);
        if (mParentView == null) {
            mParentView = inflater.inflate(R.layout.hwmconf_fragment_audience_layout, container, false);
            mAudienceListView = mParentView.findViewById(R.id.conf_attendee);
            mSearchLayout = mParentView.findViewById(R.id.conf_audience_search_layout);
            mSearchLayout.setEmptyView(mParentView.findViewById(R.id.conf_empty_view));
            mSearchLayout.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke re-filters the adapter with the whole current text, not just
                    // the changed characters.
                    searchParticipant(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mAudienceRecyclerView = mParentView.findViewById(R.id.conf_audience_list);
            CustomLayoutManager customLayoutManager = new CustomLayoutManager(getActivity());
            // Scrolling runs at half speed through CustomLayoutManager's speed ratio.
            customLayoutManager.setSpeedRatio(0.5);
            if (mAudienceRecyclerView != null) {
                mAudienceRecyclerView.setLayoutManager(customLayoutManager);
                mAudienceRecyclerView.setHasFixedSize(true);
                // Zero change and move durations, plus disabled change animations, make item
                // updates such as speaker-state changes redraw in place instead of cross-fading.
                if (mAudienceRecyclerView.getItemAnimator() != null) {
                    mAudienceRecyclerView.getItemAnimator().setChangeDuration(0);
                    mAudienceRecyclerView.getItemAnimator().setMoveDuration(0);
                    ((SimpleItemAnimator)mAudienceRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                }
            }
            mAudienceAdapter = new AudienceAdapter(this);
            if (mAudienceRecyclerView != null) {
                mAudienceRecyclerView.setAdapter(mAudienceAdapter);
                // The footer is attached only when the list view exists; setFooterView also needs
                // the adapter, which was created just above.
                setFooterView(mAudienceRecyclerView);
            }
            mBottomArea = mParentView.findViewById(R.id.conf_audience_bottom_area);
            List<IConfMenu> confMenus = new ArrayList<>();
            // With no menus the bottom bar is hidden. Otherwise it is rebuilt with one button per
            // menu, each using the menu id as its view id and carrying the IConfMenu as its tag.
            if (confMenus.size() == 0) {
                mBottomArea.setVisibility(View.GONE);
            } else {
                mBottomArea.setVisibility(View.VISIBLE);
                mBottomArea.removeAllViews();
                mBottomArea.setPadding(0, (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 16),
                                                0, (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 16));
                for (IConfMenu menu : confMenus) {
                    TextView textView = (TextView) inflater.inflate(R.layout.hwmconf_participant_toolbar_menu, null);
                    textView.setText(menu.getTextRes());
                    textView.setId(menu.getId());
                    textView.setOnClickListener(this);
                    textView.setTag(menu);
                    // Zero width with weight 1 splits the row evenly, so three menus would each
                    // take a third. The 0.5dp top margin leaves a thin gap above each button.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,
                            (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 49.5f));
                    p.weight = 1;
                    p.setMargins(0, (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 0.5f), 0, 0);
                    mBottomArea.addView(textView, p);
                }
                // Runs after all buttons are added, so the leading divider can be removed from
                // whichever button ends up first.
                hideBottomAreaFirstDivider();
            }
            // 会前填充
            mBeforeMeetingView = mParentView.findViewById(R.id.conf_no_audience);
            if (mBeforeMeetingView != null) {
                mBeforeMeetingView.setBeforeMeetingClickListener(this);
            }

            // The presenter already exists here because onCreate runs before onCreateView.
            if (mAudiencePresenter != null) {
                mAudiencePresenter.onCreateView();
            }
        }
        return mParentView;
    }

    /**
     * Walks the children in order. The first visible TextView gets no left drawable and each later
     * visible one gets the divider. For example, with A visible, B gone and C visible, A has no
     * divider, B is left untouched and C gets one.
     */
    private void hideBottomAreaFirstDivider() {
        if (mBottomArea.getVisibility() == View.VISIBLE) {
            boolean v = true;
            for (int child = 0; child < mBottomArea.getChildCount(); ++child) {
                View textView = mBottomArea.getChildAt(child);
                if ((textView instanceof TextView) && textView.getVisibility() == View.VISIBLE) {
                    int divider = v ? 0 : R.drawable.hwmconf_participant_oper_divider;
                    ((TextView) textView).setCompoundDrawablesWithIntrinsicBounds(divider, 0, 0, 0);
                    v = false;
                }
            }
        }
    }

    private void setFooterView(RecyclerView recyclerView) {
        if (mAudienceAdapter != null) {
            // Inflated with the list as parent for its layout parameters but not attached; the
            // adapter decides where the footer goes.
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.hwmconf_audience_item_footer,
                recyclerView, false);
            mAudienceAdapter.setFooterView(footerView);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        // A new presenter replaces any existing one before it receives the saved state.
        setPresenter();
        if (mAudiencePresenter != null) {
            mAudiencePresenter.onCreate(savedInstanceState);
        }
    }

    public void setPresenter() {
        HCLog.i(TAG, " setPresenter ");
        mAudiencePresenter = new AudiencePresenter(this);
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " start onDestroy " + this);
        super.onDestroy();
        if (mAudiencePresenter != null) {
            // The presenter is told to shut down and then dropped, so later view callbacks become
            // no-ops.
            mAudiencePresenter.onDestroy();
            mAudiencePresenter = null;
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClicked(AttendeeInfo item) {
        if (mAudiencePresenter != null) {
            // The presenter decides what clicking an attendee does.
            mAudiencePresenter.onAudienceItemClick(item);
        }
    }

    @Override
    public void showToast(String pMsg, int pDuration, int pGravity) {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached. It allows several lines and applies no truncation.
        ToastBuilder.getInstance()
            .setmContextReference(Utils.getApp())
            .setmText(pMsg)
            .setSingleLine(false)
            .setTruncateAt(null)
            .setMaxTextWidth(0)
            .setmDuration(pDuration)
            .setmGravity(pGravity)
            .showToast();
    }

    @Override
    public void showBaseDialog(String title, ButtonParams.OnDialogButtonClick leftClick,
                                String entity, ButtonParams.OnDialogButtonClick rightClick) {
        // Shown only when the host is a ConfBaseActivity that is not finishing; otherwise the
        // request is dropped. The content text is passed empty.
        if (getActivity() instanceof ConfBaseActivity && !getActivity().isFinishing()) {
            ((ConfBaseActivity) getActivity()).showBaseDialog(title, "", leftClick, entity, rightClick);
        }
    }

    @Override
    public void showBaseTitleDialog(String title, String content,
                                    ButtonParams.OnDialogButtonClick leftClick, String entity,
                                    ButtonParams.OnDialogButtonClick rightClick) {
        // Same guard as showBaseDialog. Here the caller's content is passed and the third argument
        // is null.
        if (getActivity() instanceof ConfBaseActivity && !getActivity().isFinishing()) {
            ((ConfBaseActivity) getActivity()).showBaseTitleDialog(title, content, null, leftClick, entity, rightClick);
        }
    }

    @Override
    public void updateAudienceList(List<AttendeeInfo> list) {
        final List<AttendeeInfo> ls = list;
        // The adapter update is posted to the main thread, and the adapter is checked inside the
        // runnable, when it actually runs.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (mAudienceAdapter != null) {
                mAudienceAdapter.updateAudienceList(ls);
            }
        });
    }

    @Override
    protected List<Integer> getGroupOneId() {
        // Supplies ParticipantBaseFragment with its first group of item ids: mute/unmute and the
        // hands-up toast.
        return Arrays.asList(R.id.hwmconf_participant_item_mute_unmute,
            R.id.hwmconf_inmeeting_hands_up_toast);
    }

    @Override
    protected List<Integer> getGroupTwoId() {
        // Supplies the second group of ids: rename, allow speaking, set panelist, attendee profile
        // and report.
        return Arrays.asList(R.id.hwmconf_menu_rename, R.id.hwmconf_menu_allow_speak_or_not,
            R.id.hwmconf_menu_set_panelist, R.id.hwmconf_menu_attendee_profile,
            R.id.hwmconf_participant_item_report);
    }

    @Override
    public void updateAudienceSpeaker(List<ConfSpeaker> pSpeaker) {
        // Unlike the list update, this runs on the calling thread without posting.
        if (mAudienceAdapter != null) {
            mAudienceAdapter.updateSpeakerState(pSpeaker);
        }
    }

    @Override
    public void searchParticipant(String name) {
        // Depends on the adapter created in onCreateView; text events only come from the search
        // field inflated there.
        mAudienceAdapter.getFilter().filter(name);
    }

    @Override
    public void showChangeNickNameDialog(ButtonParams.OnDialogButtonClick onDialogButtonClick,
                                         boolean mNameSaveHint, String mObjName) {
        // Builds a new rename dialog on each call and does nothing if the fragment has no
        // activity. Names are capped at 64 characters. Cancel only dismisses the dialog, while
        // confirm goes to the caller's handler.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (getActivity() == null) {
                return;
            }
            if (mEditDialogBuilder != null) {
                mEditDialogBuilder.dismiss();
                mEditDialogBuilder = null;
            }
            mEditDialogBuilder = new EditDialogBuilder(getActivity());
            mEditDialogBuilder.setTitle(Utils.getResContext().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_joinconf_your_new_nickname))
                .setTitlePosition(Gravity.CENTER)
                .setTitleColor(R.color.hwmconf_dialog_title_gray)
                .setTitleSize(R.dimen.hwmconf_sp_20)
                .setMaxLength(64)
                .setHint(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name_hint_new_name))
                .addAction(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                    R.style.hwmconf_ClBtnTransBgGrayTxt, R.id.hwmconf_participant_item_rename_cancel,
                    (dialog, button, extraId) -> dialog.dismiss())
                .addAction(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    -1, R.id.hwmconf_participant_item_rename_confirm, onDialogButtonClick);
            // The "save name" checkbox starts unchecked and is added only when the caller asks for
            // it.
            if (mNameSaveHint) {
                mEditDialogBuilder.addCheckboxBelow(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name_save), false);
            }
            // The field is prefilled only with a non-empty name; otherwise the hint shows.
            if (!TextUtils.isEmpty(mObjName)) {
                mEditDialogBuilder.setDefaultValue(mObjName);
            }
            mEditDialogBuilder.show();
        });
    }

    @Override
    public void updateAudienceListVisible(boolean show) {
        // Posted to the main thread. This toggles the shared parent of the list and its empty view
        // together.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (mAudienceListView != null) {
                mAudienceListView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void updateBeforeMeetingViewVisible(boolean show) {
        // Posted to the main thread, like the other visibility updates.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (mBeforeMeetingView != null) {
                mBeforeMeetingView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void updateWaitingAudienceSize(int size) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            // The waiting count is drawn by the placeholder view, so it updates even while the
            // list is hidden.
            if (mBeforeMeetingView != null) {
                mBeforeMeetingView.updateAttendeeWaitingSize(size);
            }
        });
    }

    @Override
    public void enableViewListener() {
        // Passes the request to the presenter, which re-enables view click handling.
        if (mAudiencePresenter != null) {
            mAudiencePresenter.enableViewClickListener();
        }
    }
}
