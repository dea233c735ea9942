/*
 * Shows the conference participant list for an ordinary attendee and passes that user's actions to
 * a GuestPresenter, which calls back through the GuestView methods here to refresh the list, the
 * bottom toolbar, the title and the dialogs. onCreate must build the presenter before
 * onCreateView, because onCreateView calls it once the views exist. onDestroy drops the presenter,
 * so later clicks are ignored. Bottom toolbar buttons come from the participant menu strategy and
 * are found again by view id when the presenter changes their visibility. updateAttendee and
 * updateAttendeeInWaitingRoom share two counters whose sum becomes the navigation bar title.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.ParticipantAdapter;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.presenter.GuestPresenter;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.view.GuestView;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.component.StickyHeadersLinearLayoutManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 普通与会人权限
 *
 */
public class GuestFragment extends ParticipantBaseFragment implements GuestView, View.OnClickListener,
    ParticipantAdapter.Listener {
    /**
     * Log tag for every HCLog call in this fragment.
     */
    private static final String TAG = GuestFragment.class.getSimpleName();

    /**
     * Created in onCreate through setPresenter and set to null in onDestroy; each handler checks
     * for null, so events that arrive after destroy do nothing.
     */
    private GuestPresenter mGuestPresenter;

    private RecyclerView mParticipantRecyclerView;

    /**
     * Root view kept across calls; onCreateView inflates and wires the views only while this is
     * null, then returns the same instance, so the adapter and toolbar survive view recreation.
     */
    private View mParentView;

    private ParticipantAdapter mParticipantAdapter;

    private LinearLayout mBottomArea;

    /**
     * Set only by the constructors and read once, when the view is first built, to show or hide
     * the search layout.
     */
    private boolean isSearchShow;

    private SearchLayout mSearchLayout;

    /**
     * One edit dialog builder shared by the password, plain edit and nickname dialogs; each of
     * them dismisses the previous builder before making a new one, so at most one is held.
     */
    private EditDialogBuilder mEditDialogBuilder;

    // 参加者列表操作部分的布局
    private View mParticipantOperArea;

    // 等候室更新时，更新与会人总数，需要：当前与会人 + 当前等候室的与会人
    private int attendeesInMeetingCount;   // 当前与会人
    /**
     * Each update method recomputes only its own counter and reuses the other's last value, both
     * starting at 0; e.g. 5 in the meeting and 2 waiting give a title formatted with 7.
     */
    private int attendeesInWaitingRoomCount;  // 当前等候室的与会人

    /**
     * A fragment with a non-default constructor; when the system recreates it, it uses the no-arg
     * constructor, so the recreated instance has the search box hidden.
     */
    @SuppressLint("ValidFragment")
    public GuestFragment(boolean isSearchShow) {
        this.isSearchShow = isSearchShow;
        HCLog.i(TAG, " new GuestFragment ");
    }

    /**
     * Path taken when the framework rebuilds the fragment; the search flag is not restored from
     * any Bundle.
     */
    public GuestFragment() {
        isSearchShow = false;
        HCLog.i(TAG, " new GuestFragment ");
    }

    /**
     * 创建fragment
     *
     * @param isSearchShow 是否显示搜索框
     * @return GuestFragment对象
     */
    public static GuestFragment newInstance(boolean isSearchShow) {
        // The flag goes through the constructor, not through fragment arguments.
        GuestFragment guestFragment = new GuestFragment(isSearchShow);
        HCLog.i(TAG, " newInstance GuestFragment " + guestFragment);
        return guestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView runs, since that method calls
        // mGuestPresenter.onCreateView only when the presenter is non-null.
        setPresenter();
        if (null != mGuestPresenter) {
            mGuestPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle saveInstanceState) {
        HCLog.i(TAG, " onCreateView " + this);
        // Inflation and wiring happen once; on later calls the cached view is returned unchanged
        // and the presenter's onCreateView is not called again.
        if (mParentView == null) {
            mParentView = inflater.inflate(R.layout.hwmconf_fragment_guest_layout, container, false);
            mParticipantRecyclerView = (RecyclerView) mParentView.findViewById(R.id.conf_participant_list);
            mSearchLayout = (SearchLayout) mParentView.findViewById(R.id.conf_participant_search_layout);
            // Search layout visibility follows the constructor flag; it stays in the layout either
            // way and is still wired below.
            mSearchLayout.setVisibility(isSearchShow ? View.VISIBLE : View.GONE);
            if (null != mParticipantRecyclerView) {
                mParticipantRecyclerView.setOnClickListener(this);
            }

            mSearchLayout.setEmptyView(mParentView.findViewById(R.id.conf_empty_view));
            mSearchLayout.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit to the search text refilters the adapter at once through
                    // searchParticipant, including when the text is cleared.
                    searchParticipant(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            if (mParticipantRecyclerView != null) {
                // Sticky-header layout manager keeps section headers pinned while the list
                // scrolls.
                mParticipantRecyclerView.setLayoutManager(new StickyHeadersLinearLayoutManager<>(getActivity()));
                mParticipantRecyclerView.setHasFixedSize(true);

                // Zero change and move durations, plus change animations turned off below, make
                // rows redraw in place when attendee updates arrive often.
                if (null != mParticipantRecyclerView.getItemAnimator()) {
                    mParticipantRecyclerView.getItemAnimator().setChangeDuration(0);
                    mParticipantRecyclerView.getItemAnimator().setMoveDuration(0);
                }

                // The cast assumes the default animator is a SimpleItemAnimator.
                if (null != mParticipantRecyclerView.getItemAnimator()) {
                    ((SimpleItemAnimator)mParticipantRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                }
            }

            // The adapter takes this fragment as its Listener, so item taps, admit, admit all and
            // waiting-room "more" taps come back to the methods below.
            mParticipantAdapter = new ParticipantAdapter(this);

            if (null != mParticipantRecyclerView) {
                mParticipantRecyclerView.setAdapter(mParticipantAdapter);
            }

            mParticipantOperArea = mParentView.findViewById(R.id.conf_participant_oper_area);
            mBottomArea = (LinearLayout) mParentView.findViewById(R.id.conf_participant_bottom_area);
            // Toolbar items come from the configured menu strategy; a null or empty list hides the
            // bottom area completely and removes its padding.
            List<IConfMenu> items = ConfUI.getParticipantMenuStrategy().buildParticipantToolbarMenuItems();
            if ((items == null) || (items.size() == 0)) {
                mBottomArea.setVisibility(View.GONE);
                mBottomArea.setPadding(0, 0, 0, 0);
            } else {
                mBottomArea.setVisibility(View.VISIBLE);
                // Clears any children from the layout before the menu items are added, so only
                // strategy items remain.
                mBottomArea.removeAllViews();
                mBottomArea.setPadding(0, 0, 0, 0);
                for (IConfMenu menu : items) {
                    // Each item's view id is the menu id, so onClick and the set...BtnVisibility
                    // methods can find it by id; the tag keeps the IConfMenu for custom menu
                    // clicks.
                    TextView toolbarItem = (TextView) inflater.inflate(R.layout.hwmconf_participant_toolbar_menu,
                            null);
                    toolbarItem.setText(menu.getTextRes());
                    toolbarItem.setId(menu.getId());
                    toolbarItem.setOnClickListener(this);
                    toolbarItem.setTag(menu);
                    // Width 0 with weight 1 splits the row equally; e.g. three items each get a
                    // third of the width, 49.5dp tall, with a 0.5dp top margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                            (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 49.5f));
                    layoutParams.weight = 1;
                    layoutParams.setMargins(0, (int) LayoutUtil.convertDpToPixel(Utils.getApp(), 0.5f), 0, 0);
                    mBottomArea.addView(toolbarItem, layoutParams);
                }
                // Sets the left divider drawables once all items are added.
                hideBottomAreaFirstDivider();
            }
            if (mGuestPresenter != null) {
                // Called only after the toolbar exists, so the presenter can set button visibility
                // at once.
                mGuestPresenter.onCreateView();
            }
        }

        return mParentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground clears the global flag that asks for the waiting dialog.
        ConfUIConfig.getInstance().setNeedShowWaitingDialog(false);
    }

    /**
     * Walks the toolbar children: the first visible TextView gets no left drawable, and every
     * later visible one gets the divider. E.g. with items A hidden, B and C visible, B has no
     * divider and C has one. Hidden items keep whatever drawable they had, so this must run again
     * after every visibility change.
     */
    private void hideBottomAreaFirstDivider() {
        if (mBottomArea.getVisibility() == View.VISIBLE) {
            boolean hideTopDivider = true;
            for (int i = 0; i < mBottomArea.getChildCount(); i++) {
                View childAt = mBottomArea.getChildAt(i);
                if (childAt instanceof TextView) {
                    if (childAt.getVisibility() == View.VISIBLE) {
                        ((TextView)childAt).setCompoundDrawablesWithIntrinsicBounds(
                                hideTopDivider ? 0 : R.drawable.hwmconf_participant_oper_divider, 0, 0, 0);
                        hideTopDivider = false;
                    }
                }
            }
        }
    }

    /**
     * Replaces any existing presenter with a new one bound to this view.
     */
    public void setPresenter() {
        HCLog.i(TAG, " setPresenter ");
        mGuestPresenter = new GuestPresenter(this);
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " start onDestroy " + this);
        super.onDestroy();
        // After this the null checks in the handlers turn clicks and callbacks into no-ops.
        if (mGuestPresenter != null) {
            mGuestPresenter.onDestroy();
            mGuestPresenter = null;
        }
    }

    @Override
    public void updateAttendee(final List<AttendeeInfo> attendeeList) {
        // The work is posted through runOnMainThread so the counter, title and adapter change
        // together on the main thread, whatever thread calls in.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            // Only attendees in the IN_CONF state count toward the title; e.g. 4 entries with 3 in
            // the meeting and 2 waiting give 5. The whole list, other states included, still goes
            // to the adapter.
            attendeesInMeetingCount = 0;
            for (AttendeeInfo attendeeInfo : attendeeList) {
                if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                    attendeesInMeetingCount++;
                }
            }

            // Only a ParticipantActivity host gets the count in its title; other hosts keep their
            // own title.
            if (getActivity() instanceof ParticipantActivity) {
                String title = String.format(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_participant_num_only_online),
                    attendeesInMeetingCount + attendeesInWaitingRoomCount);
                ((ParticipantActivity)getActivity()).setNavigationBarTitle(title);
            }

            if (null != mParticipantAdapter) {
                mParticipantAdapter.updateParticipant(attendeeList);
            }
        });
    }

    @Override
    public void setHandsUpBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            // The item exists only if the menu strategy produced one with this id; otherwise the
            // call does nothing and the dividers stay as they are.
            TextView bottomHandsUp = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_bottom_hands_up);
            if (null != bottomHandsUp) {
                bottomHandsUp.setVisibility(visibility);
                hideBottomAreaFirstDivider();
            }
        });
    }

    @Override
    public void setHandsDownBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != mBottomArea) {
                TextView bottomHandsDown = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_bottom_hands_down);
                if (null != bottomHandsDown) {
                    bottomHandsDown.setVisibility(visibility);
                    hideBottomAreaFirstDivider();
                }
            }
        });
    }

    @Override
    public void setRequestChairmanBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != mBottomArea) {
                // Each setter follows the same pattern: find the toolbar item by id, change its
                // visibility, then recompute which visible item leads without a divider.
                TextView bottomChairman = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_apply_chair);
                if (null != bottomChairman) {
                    bottomChairman.setVisibility(visibility);
                    hideBottomAreaFirstDivider();
                }
            }
        });
    }

    @Override
    public void setAllMuteBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != mBottomArea) {
                TextView bottomMute = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_mute_all);
                if (null != bottomMute) {
                    bottomMute.setVisibility(visibility);
                    hideBottomAreaFirstDivider();
                }

            }
        });
    }

    @Override
    public void setParticipantOperAreaVisibility(int visibility) {
        // Unlike the other visibility setters, this one is not posted to the main thread and runs
        // on the caller's thread.
        if (mParticipantOperArea != null) {
            mParticipantOperArea.setVisibility(visibility);
        }
    }

    @Override
    public void setBottomAreaVisibility(int visibility) {

        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (mBottomArea != null) {
                // Hides or shows the whole toolbar row without touching individual items or
                // dividers.
                mBottomArea.setVisibility(visibility);
            }
        });
    }

    @Override
    public void setCancelMuteBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != mBottomArea) {
                TextView bottomUnMute = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_unmute_all);
                if (null != bottomUnMute) {
                    bottomUnMute.setVisibility(visibility);
                    hideBottomAreaFirstDivider();
                }
            }
        });
    }

    @Override
    public void setMoreBtnVisibility(final int visibility) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != mBottomArea ) {
                TextView bottomMore = (TextView) mBottomArea.findViewById(R.id.hwmconf_participant_more_btn);
                if (null != bottomMore) {
                    bottomMore.setVisibility(visibility);
                    hideBottomAreaFirstDivider();
                }
            }
        });
    }

    @Override
    public void showToast(String str, int duration, int gravity) {
        // Uses the application context, so the toast does not depend on this fragment being
        // attached; long text wraps across lines with no truncation.
        ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(str)
                .setSingleLine(false).setTruncateAt(null).setMaxTextWidth(0)
                .setmDuration(duration).setmGravity(gravity).showToast();
    }

    @Override
    public void showCheckboxDialog(final String title, final String content, final String secondBtn,
        final boolean checkBoxValue, final OnDialogButtonClick onDialogButtonClick) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (null != getActivity()) {
                // Shown only while the fragment has an activity; otherwise the request is dropped.
                ConfUI.getInstance().getiBaseDailogHandle()
                        .showCheckBoxDialog(title, content, secondBtn, -1, checkBoxValue, null,
                        onDialogButtonClick, getActivity());
            }
        });
    }

    @Override
    public void showMorePopupWindow(View view, List<PopWindowItem> itemList, PopupWindowItemCallBack callBack) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (getActivity() == null) {
                HCLog.w(TAG, " showMorePopupWindow getActivity is null ");
                return;
            }
            // The rotation value picks which screen dimension is passed to the builder's portrait
            // and landscape offsets.
            int currDispalyRotation = LayoutUtil.getCurrDispalyRotation(getActivity());
            PopupWindowBuilder mMoreBottomPopupWindowBuilder = new PopupWindowBuilder(getActivity());
            mMoreBottomPopupWindowBuilder.setItemList(itemList);
            mMoreBottomPopupWindowBuilder.setmWidth(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_238));
            mMoreBottomPopupWindowBuilder.setmGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mMoreBottomPopupWindowBuilder.setOutsideCancel(true);
            mMoreBottomPopupWindowBuilder.setPopupWindowItemCallBack(callBack);
            if (currDispalyRotation == 1 || currDispalyRotation == 3) {
                // Offset is 18dp minus a sixth of the screen width; e.g. with 1080px width and 3x
                // density it is 54 - 180 = -126, so the popup shifts 126px toward the start.
                int xOffset = DensityUtil.dp2px(18) - LayoutUtil.getScreenWidth(Utils.getApp()) / 6;
                int yOffset = DensityUtil.dp2px(18) - LayoutUtil.getScreenHeight(Utils.getApp()) / 6;
                mMoreBottomPopupWindowBuilder.setXLandOff(xOffset);
                mMoreBottomPopupWindowBuilder.setXPortOff(yOffset);
                mMoreBottomPopupWindowBuilder.showAsDropDown(view, xOffset, 0, Gravity.END | Gravity.TOP);

            } else {
                // In this branch the width-based offset is the portrait offset and the
                // height-based one the landscape offset; both branches pass the width-based value
                // to showAsDropDown.
                int xOffset = DensityUtil.dp2px(18) - LayoutUtil.getScreenWidth(Utils.getApp()) / 6;
                mMoreBottomPopupWindowBuilder.setXLandOff(DensityUtil.dp2px(18) - LayoutUtil.getScreenHeight(Utils.getApp()) / 6);
                mMoreBottomPopupWindowBuilder.setXPortOff(xOffset);
                mMoreBottomPopupWindowBuilder.showAsDropDown(view, xOffset, 0, Gravity.END | Gravity.TOP);
            }
        });
    }

    @Override
    public void showPwdEditDialog(String title, String hint, OnDialogButtonClick onDialogButtonClick) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            // A true result means the activity is gone or finishing and nothing should be shown; a
            // false result leaves a fresh builder in mEditDialogBuilder.
            if (isEditDialogBuilderInited()) {
                return;
            }

            // Password entry: masked input, screenshot blocking and a show/hide toggle. Cancel
            // only dismisses; confirm goes to the caller's callback under the apply-chair confirm
            // id.
            mEditDialogBuilder
                    .setTitle(title)
                    .setTitleColor(R.color.hwmconf_dialog_title_gray)
                    .setTitleSize(R.dimen.hwmconf_sp_20)
                    .setTitlePosition(Gravity.CENTER_HORIZONTAL)
                    .setTitleMargin(0, 0, 0, 0)
                    .setHint(hint)
                    .setInputTypePassword()
                    .setAntiScreenshot(true)
                    .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                            R.style.hwmconf_ClBtnTransBgGrayTxt, R.id.hwmconf_participant_apply_chair_cancel, (dialog, btnView, btnId) ->
                            dialog.dismiss())
                    .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), -1,
                            R.id.hwmconf_participant_apply_chair_confirm, onDialogButtonClick)
                    .supportShowAndHideToggle(true)
                    .show();
        });

    }

    @Override
    public void showEditDialog(String title, String hint, OnDialogButtonClick onDialogButtonClick) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (isEditDialogBuilderInited()) {
                return;
            }

            // Plain text entry with default button styles; cancel dismisses and confirm goes to
            // the caller's callback.
            mEditDialogBuilder
                .setTitle(title)
                .setHint(hint)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, btnView, btnId) ->
                        dialog.dismiss())
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    onDialogButtonClick)
                .show();
        });
    }

    /**
     * Side effect: when the activity is usable, any open edit dialog is dismissed and replaced by
     * a new builder, so only the latest dialog stays.
     */
    private boolean isEditDialogBuilderInited() {
        if (getActivity() == null || getActivity().isFinishing()) {
            HCLog.w(TAG, " isEditDialogBuilderInited getActivity is null or finishing");
            return true;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }
        mEditDialogBuilder = new EditDialogBuilder(getActivity());
        return false;
    }

    @Override
    public void showBaseDialog(String title, String content, OnDialogButtonClick onDialogButtonClick) {
        if (getActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getActivity()).showBaseDialog(title, content, onDialogButtonClick);
        }
    }

    @Override
    public void showBaseDialog(String title, String content, OnDialogButtonClick firstBtnListener, String secondBtn,
        OnDialogButtonClick secondBtnListener) {
        if (getActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getActivity()).showBaseDialog(title, content, firstBtnListener, secondBtn, secondBtnListener);
        }
    }

    @Override
    public void promptDialog(String title, String content, String secondBtn, OnDialogButtonClick onDialogButtonClick) {
        if (getActivity() instanceof ConfBaseActivity) {
            ConfUI.getInstance().getiBaseDailogHandle().promptDialog(title, content, secondBtn, onDialogButtonClick, getActivity());
        }
    }


    @Override
    public void leaveParticipantActivity(boolean disMissConf) {
        if (getActivity() instanceof ParticipantActivity) {
            ((ParticipantActivity) getActivity()).leaveParticipantActivity(disMissConf);
        } else if (getActivity() instanceof WebinarParticipantActivity) {
            ((WebinarParticipantActivity) getActivity()).leaveParticipantActivity(disMissConf);
        }

    }

    @Override
    protected List<Integer> getGroupOneId() {
        // First id group handed to ParticipantBaseFragment; Arrays.asList gives a fixed-size list,
        // so callers cannot add or remove ids.
        return Arrays.asList(R.id.hwmconf_participant_item_mute_unmute, R.id.hwmconf_inmeeting_video_btn,
                R.id.hwmconf_inmeeting_hands_up_toast, R.id.hwmconf_participant_item_watch,
                R.id.hwmconf_participant_item_broadcast);
    }

    @Override
    protected List<Integer> getGroupTwoId() {
        // Second id group for ParticipantBaseFragment, also fixed-size.
        return Arrays.asList(R.id.hwmconf_menu_rename, R.id.hwmconf_participant_item_local_record,
                R.id.hwmconf_menu_set_attendee, R.id.hwmconf_participant_release_host,
                R.id.hwmconf_participant_item_set_chair, R.id.hwmconf_participant_item_set_cohost,
                R.id.hwmconf_participant_item_redial, R.id.hwmconf_participant_item_call_other_numbers,
                R.id.hwmconf_menu_attendee_profile, R.id.hwmconf_participant_allow_unmute_self,
                R.id.hwmconf_participant_lock_meeting, R.id.hwmconf_participant_item_report);
    }

    @Override
    public void showChangeNickNameDialog(final OnDialogButtonClick onDialogButtonClick, final boolean needSave,
        final String defaultNickname, final boolean needHistory) {
        // Posted to the main thread and dropped when detached; an open edit dialog is dismissed
        // first so the nickname dialog replaces it.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (getActivity() == null) {
                return;
            }
            if (mEditDialogBuilder != null) {
                mEditDialogBuilder.dismiss();
                mEditDialogBuilder = null;
            }

            mEditDialogBuilder = new EditDialogBuilder(getActivity());
            // Nickname input is capped at 64 characters; confirm goes to the caller's callback
            // under the rename confirm id.
            mEditDialogBuilder.setTitle(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_joinconf_your_new_nickname))
                    .setTitlePosition(Gravity.CENTER).setTitleColor(R.color.hwmconf_dialog_title_gray)
                    .setTitleSize(R.dimen.hwmconf_sp_20).setMaxLength(64)
                    .setHint(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name_hint_new_name))
                    .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                            R.style.hwmconf_ClBtnTransBgGrayTxt, R.id.hwmconf_participant_item_rename_cancel,
                            (dialog, btnView, btnId) -> dialog.dismiss())
                    .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), -1,
                            R.id.hwmconf_participant_item_rename_confirm, onDialogButtonClick);

            // When needSave is set, a save checkbox is added below the field, initially unchecked.
            if (needSave) {
                mEditDialogBuilder.addCheckboxBelow(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name_save),
                        false);
            }

            if (needHistory) {
                // needSave chooses the anonymous history list or the normal one, and deleting an
                // entry passes the same needSave to doDeleteNickNameRecord.
                List<String> nickNameList = needSave ? CheckNickNameUtil.getNickNameListInPreferenceAnonymous() :
                    CheckNickNameUtil.getNickNameListInPreference();
                mEditDialogBuilder.setEditHistory(nickNameList, (name) -> CheckNickNameUtil.doDeleteNickNameRecord(
                        name, needSave));
            }

            // Prefills only a non-empty name; null or "" leave the field empty with the hint
            // showing.
            if (!TextUtils.isEmpty(defaultNickname)) {
                mEditDialogBuilder.setDefaultValue(defaultNickname);
            }

            mEditDialogBuilder.show();
        });
    }

    @Override
    public void updateParticipantSpeaker(List<ConfSpeaker> confspeakerList) {
        // Speaker state goes straight to the adapter on the caller's thread, with no main-thread
        // posting.
        if (null != mParticipantAdapter) {
            mParticipantAdapter.updateSpeakerState(confspeakerList);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // With no presenter, every click is ignored, custom menu items included.
        if (null == mGuestPresenter) {
            return;
        }

        // Built-in toolbar ids go to the presenter; any other id is treated as a custom menu item.
        if (id == R.id.hwmconf_participant_mute_all) {
            mGuestPresenter.onClickAllMute();
        } else if (id == R.id.hwmconf_participant_unmute_all) {
            mGuestPresenter.onClickCancelAllMute();
        } else if (id == R.id.hwmconf_participant_bottom_hands_up) {
            mGuestPresenter.onClickHandsUp();
        } else if (id == R.id.hwmconf_participant_more_btn) {
            mGuestPresenter.onClickBottomMore(view);
        } else if (id == R.id.hwmconf_participant_apply_chair) {
            mGuestPresenter.onClickRequestChairman();
        } else if (id == R.id.hwmconf_participant_bottom_hands_down) {
            mGuestPresenter.onClickHandsDown();
        } else {
            // Meeting info is fetched before the listener and tag checks, so it is read even when
            // the click is then ignored.
            ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
            OnMenuItemClickListener menuListener = ConfUI.getOnMenuItemClickListener();
            if (menuListener == null) {
                return;
            }
            // Only views carrying an IConfMenu tag, as the toolbar items built in onCreateView do,
            // reach the custom menu listener; any other view returns here.
            if (view.getTag() == null || !(view.getTag() instanceof IConfMenu)) {
                return;
            }
            menuListener.onCustomMenuItemClick((IConfMenu) view.getTag(), confInfo);
        }
    }

    @Override
    public void onItemClicked(AttendeeInfo attendeeInfo) {
        // A waiting-room attendee gets the admit/remove popup instead of the presenter's item
        // handling.
        if (attendeeInfo.getRole() == ConfRole.ROLE_WAITING) {
            handleAttendeeInWaitingClicked(attendeeInfo);
            HCLog.i(TAG, "onItemClicked return since ROLE_WAITING");
            return;
        }
        if (null != mGuestPresenter) {
            mGuestPresenter.onParticipantItemClick(attendeeInfo);
        }
    }

    private void handleAttendeeInWaitingClicked(AttendeeInfo info) {
        if (getActivity() == null || getActivity().isFinishing() || null == info) {
            return;
        }
        // List order sets the callback position: admit is index 0 and remove is index 1.
        PopWindowItem admitItem = new PopWindowItem(getActivity(), Utils.getResContext()
                .getString(R.string.hwmconf_waiting_room_admit));
        PopWindowItem removeItem = new PopWindowItem(getActivity(), Utils.getResContext()
                .getString(R.string.hwmconf_waiting_room_remove));
        removeItem.setTextColor(R.color.hwmconf_color_normal_seven);

        List<PopWindowItem> popWindowItems = new ArrayList<>();
        popWindowItems.add(admitItem);
        popWindowItems.add(removeItem);

        PopupWindowBuilder popupWindowBuilder = new PopupWindowBuilder(getActivity());
        popupWindowBuilder.setItemList(popWindowItems)
                .setPopupWindowItemCallBack((item, pos) -> {
                    // Admit acts at once by user id; remove opens a confirmation first. Each
                    // choice records its own UI click event.
                    if (pos == 0) {
                        if (null != mGuestPresenter) {
                            mGuestPresenter.moveAttendeeFromWaitingRoomToMeeting(info.getUserId());
                        }
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_admit", null);
                    } else if (pos == 1) {
                        handleRemoveAttendeeFromWaitingRoom(info);
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_remove", null);
                    }
                })
                .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setmHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHasHeadLayout(true)
                .setHeadStr(info.getName())
                .setHasRootLayout(true)
                .setOutsideDark(true)
                .showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing without a presenter or attendee; otherwise asks for confirmation before
     * removing.
     */
    private void handleRemoveAttendeeFromWaitingRoom(AttendeeInfo info) {
        if (null == mGuestPresenter || null == info) {
            return;
        }
        // The attendee name fills the message placeholder; the first button cancels, the second
        // confirms and removes by user id.
        showBaseDialog(String.format(Utils.getResContext()
                .getString(R.string.hwmconf_waiting_room_remove_placeholder_from_waiting_room), info.getName()),
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_no),
                (dialog, btnView, btnId) -> {
                    dialog.dismiss();
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "item_remove_cancel", null);
                },
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_remove_dialog_yes),
                (dialog, btnView, btnId) -> {
                    dialog.dismiss();
                    if (null != mGuestPresenter) {
                        mGuestPresenter.removeAttendeeFromWaitingRoom(info.getUserId());
                    }
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "item_remove_confirm", null);
                });
    }

    @Override
    public void onAdmitClicked(AttendeeInfo info) {
        // Single admit has no confirmation; the click event is recorded even when the presenter or
        // info is null.
        if (null != mGuestPresenter && null != info) {
            mGuestPresenter.moveAttendeeFromWaitingRoomToMeeting(info.getUserId());
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "admit", null);
    }

    @Override
    public void onAdmitAllClicked() {
        // Admitting everyone needs confirmation; only the confirm button calls the presenter.
        showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_waiting_room_admit_all_guests_in_waiting_room_to_meeting),
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_no),
                (dialog, btnView, btnId) -> {
                    dialog.dismiss();
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "admit_all_cancel", null);
                },
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_admit_dialog_yes),
                (dialog, btnView, btnId) -> {
                    dialog.dismiss();
                    if (null != mGuestPresenter) {
                        mGuestPresenter.moveAllAttendeeFromWaitingRoomToMeeting();
                    }
                    Foundation.getUTHandle().addUTUiUserClick("Participant", "admit_all_confirm", null);
                });
        // Records that the dialog was opened, separate from the cancel and confirm events above.
        Foundation.getUTHandle().addUTUiUserClick("Participant", "admit_all", null);
    }

    @Override
    public void onInWaitingRoomMoreClicked() {
        // The popup has a single "remove all" item at index 0, shown only while the activity is
        // usable; the click event is still recorded otherwise.
        if (getActivity() != null && !getActivity().isFinishing()) {
            PopWindowItem removeAll = new PopWindowItem(getActivity(), Utils.getResContext()
                    .getString(R.string.hwmconf_waiting_room_remove_all));
            removeAll.setTextColor(R.color.hwmconf_color_normal_seven);

            List<PopWindowItem> popWindowItems = new ArrayList<>();
            popWindowItems.add(removeAll);

            PopupWindowBuilder moreActionPopupWindowBuilder = new PopupWindowBuilder(getActivity());
            moreActionPopupWindowBuilder.setItemList(popWindowItems)
                    .setPopupWindowItemCallBack((item, pos) -> {
                        if (pos == 0) {
                            handleRemoveAllFromWaitingRoom();
                        }
                    })
                    .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setmHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHasHeadLayout(true)
                    .setHeadStr(Utils.getResContext().getString(R.string.hwmconf_more))
                    .setHasRootLayout(true)
                    .setOutsideDark(true)
                    .showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "waiting_list_more", null);
    }

    /**
     * The confirmation appears only while a presenter exists; the "remove_all" event is recorded
     * either way.
     */
    private void handleRemoveAllFromWaitingRoom() {
        if (null != mGuestPresenter) {
            showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_waiting_room_remove_all_guests_from_waiting_room),
                    Utils.getResContext().getString(R.string.hwmconf_waiting_room_no),
                    (dialog, btnView, btnId) -> {
                        dialog.dismiss();
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "remove_all_cancel", null);
                    },
                    Utils.getResContext().getString(R.string.hwmconf_waiting_room_remove_all_dialog_yes),
                    (dialog, btnView, btnId) -> {
                        dialog.dismiss();
                        if (null != mGuestPresenter) {
                            mGuestPresenter.removeAllAttendeeFromWaitingRoom();
                        }
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "remove_all_confirm", null);
                    });
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "remove_all", null);
    }

    @Override
    public void searchParticipant(String searchWorld) {
        // Expands the waiting-room header before filtering, so matches in the waiting room are
        // visible in the results.
        ParticipantAdapter.AttendeeFilter filter = mParticipantAdapter.getFilter();
        filter.setExpandAttendeeInWaitingHeader(true);
        filter.filter(searchWorld);
    }

    @Override
    public void updateAttendeeInWaitingRoom(List<AttendeeInfo> attendeeInfoList) {
        // Null is treated as an empty list, so the waiting count becomes 0 and the adapter is
        // cleared rather than skipped.
        if (null == attendeeInfoList) {
            HCLog.i(TAG, "updateAttendeeInWaitingRoom attendeeInfoList == null");
            attendeeInfoList = new ArrayList<>();
        }

        // Every entry counts, whatever its state, unlike the IN_CONF check in updateAttendee.
        attendeesInWaitingRoomCount = attendeeInfoList.size();

        if (getActivity() instanceof ParticipantActivity) {
            String title = String.format(Utils.getResContext()
                            .getString(com.huawei.cloudlink.permission.R.string.hwmconf_participant_num_only_online),
                    attendeesInMeetingCount + attendeesInWaitingRoomCount);
            ((ParticipantActivity)getActivity()).setNavigationBarTitle(title);
        }

        if (null != mParticipantAdapter) {
            mParticipantAdapter.updateAttendeeInWaitingRoom(attendeeInfoList);
        }
    }
}
