/*
 * Shows the large video page: one video fills the page and the other sits in a draggable small
 * window that can be dragged out to close. A presenter created in newInstance receives every
 * lifecycle callback, tap and double tap, and drives the page back through the LargeVideoView
 * methods. Those methods fill the remote and local containers, resize and place the small window,
 * toggle the avatar, loading and name views, and load avatars. Identity for the avatars is cached
 * first, by setRemoteAvatar and setLocalAvatar, and then loaded by the add*Avatar calls, so the
 * set call must come before the matching add call. Views are inflated once; every setter checks
 * for null, and a cleared presenter turns forwards into no-ops.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.presenter.LargeVideoPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MathUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.LargeVideoView;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The large video page of the meeting: one picture fills the page and the other sits in a small
 * window the user can drag, or drag out to close. A tap shows or hides the toolbar, a tap on the
 * small window swaps the two pictures. What goes where is decided by LargeVideoPresenter.
 */
public class LargeVideoFragment extends BaseFragment implements LargeVideoView {
    private static final String TAG = LargeVideoFragment.class.getSimpleName();

    /**
     * Set only by setPresenter and set to null for good by clearData; every use is guarded, so
     * after clearing, the gestures and lifecycle forwards do nothing.
     */
    private LargeVideoPresenter mLargeVideoPresenter;

    /**
     * Inflated once and kept, like the other pages.
     */
    private View parent;

    private FrameLayout remoteVideoContainer;

    private View largeAvatarLayout;

    private ImageView largeAvatarImg;

    private ImageView largeLoadingImg;

    private View nameLayout;

    private ImageView muteImg;

    private TextView nameText;

    private DragRelativeLayout smallWindow;

    private FrameLayout localVideoContainer;

    private View smallAvatarLayout;

    private ImageView smallAvatarImg;

    private ImageView smallLoadingImg;

    /**
     * Holds the last toolbar state given to updateNamePosition; resetLocalViewLayoutPosition uses
     * it when computing where the small window goes.
     */
    private boolean isToolbarShow;

    /**
     * These three remote identifiers are written only by setRemoteAvatar and read by both remote
     * add*Avatar methods, so one set call serves either window.
     */
    private String remoteAccountId = "";

    private String remoteThirdAccount = "";

    private String remoteNumber = "";

    /**
     * These three local identifiers are rewritten by each setLocalAvatar call and read by both
     * local add*Avatar methods.
     */
    private String localAccountId = "";

    private String localThirdAccount = "";

    private String localNumber = "";

    /**
     * Build the fragment through this method; an instance made with the no-argument constructor,
     * as the system does when re-creating fragments, has no presenter.
     */
    public static LargeVideoFragment newInstance() {
        LargeVideoFragment fragment = new LargeVideoFragment();
        fragment.setPresenter();
        return fragment;
    }

    public void setPresenter() {
        mLargeVideoPresenter = new LargeVideoPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate " + this);
        super.onCreate(savedInstanceState);
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView " + this);
        // Lookup and gesture setup run only on the first call; later calls return the same tree,
        // so listeners are never attached twice.
        if (parent == null) {
            parent = inflater.inflate(R.layout.hwmconf_fragment_large_video_layout, container, false);
            remoteVideoContainer = parent.findViewById(R.id.hwmconf_large_remote_video);
            largeAvatarLayout = parent.findViewById(R.id.hwmconf_large_avatar_layout);
            largeAvatarImg = parent.findViewById(R.id.hwmconf_large_avatar_img);
            largeLoadingImg = parent.findViewById(R.id.hwmconf_large_loading_img);
            nameLayout = parent.findViewById(R.id.hwmconf_large_name_layout);
            muteImg = parent.findViewById(R.id.hwmconf_large_mute_img);
            nameText = parent.findViewById(R.id.hwmconf_large_name_text);
            smallWindow = parent.findViewById(R.id.hwmconf_large_small_window);
            localVideoContainer = parent.findViewById(R.id.hwmconf_large_local_video);
            smallAvatarLayout = parent.findViewById(R.id.hwmconf_large_small_avatar_layout);
            smallAvatarImg = parent.findViewById(R.id.hwmconf_large_small_avatar_img);
            smallLoadingImg = parent.findViewById(R.id.hwmconf_small_loading_img);
            initLargeWindowGesture();
            initSmallWindow();
        }
        if (mLargeVideoPresenter != null) {
            // Runs on every view creation, including the reuse path, and before
            // presenter.onCreateView, so the small window size follows the orientation the page
            // returns in.
            mLargeVideoPresenter.resetLocalViewSizeByOrientation(LayoutUtil.getOrientation(getActivity()));
            mLargeVideoPresenter.onCreateView();
        }
        return parent;
    }

    /**
     * A tap on the large picture shows or hides the toolbar; a double tap ends watching a chosen
     * participant.
     */
    private void initLargeWindowGesture() {
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims ACTION_DOWN; the touch listener returns this value, and
                // without it the view would not receive the rest of the gesture, so taps would
                // never be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap fires only once the double-tap timeout has passed, so a
                // double tap does not also toggle the toolbar.
                if (mLargeVideoPresenter != null) {
                    mLargeVideoPresenter.showOrHideToolbar();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mLargeVideoPresenter != null) {
                    mLargeVideoPresenter.onDoubleTap();
                }
                return true;
            }
        });
        // Gestures are read from the whole page; the small window's own click listener handles
        // touches that land on it.
        parent.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /**
     * A tap on the small window swaps the pictures; dragging it out of the page closes it.
     */
    private void initSmallWindow() {
        smallWindow.setOnClickListener(v -> {
            if (mLargeVideoPresenter != null) {
                mLargeVideoPresenter.onLocalVideoClick();
            }
        });
        smallWindow.setDragCallback(new DragRelativeLayout.DragRelativeLayoutCallback() {
            @Override
            public void onShowOrDismissAnimationCallback(boolean isBegin) {
                // Forwards the start and end of the window's show or dismiss animation to the host
                // activity's mask, when the host is an InMeetingView.
                FragmentActivity activity = getActivity();
                if (activity instanceof InMeetingView) {
                    ((InMeetingView) activity).maskAnimation(isBegin);
                }
            }

            @Override
            public void onOutCallback() {
                // Dragging the window out records a usage counter, turns the picture-in-picture
                // setting off, hides the window, asks the presenter for a new multi-stream scan
                // and shows a centred hint.
                Foundation.getUTHandle().addUTActionCounter("ut_event_close_pip_window", "LargeVideo");
                ConfUIConfig.getInstance().setOpenPip(false);
                setSmallWindowVisibility(View.GONE);
                startMultiStreamScanRequest();
                FragmentActivity activity = getActivity();
                if (activity instanceof InMeetingView) {
                    ((InMeetingView) activity).showToast(
                            Utils.getResContext().getString(R.string.hwmconf_tips_move_small_screen), 2000,
                            Gravity.CENTER);
                }
            }
        });
        // Removed in onDestroy, not onDestroyView, because the kept tree outlives each view
        // destruction.
        smallWindow.addParentLayoutChangeListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HCLog.i(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        // The presenter's onResume runs before the superclass call, unlike onCreate and the other
        // callbacks here.
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        HCLog.i(TAG, " onDestroyView " + this);
        super.onDestroyView();
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " onDestroy " + this);
        super.onDestroy();
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.onDestroy();
        }
        if (smallWindow != null) {
            smallWindow.removeParentLayoutChangeListener();
        }
    }

    @Override
    public void startMultiStreamScanRequest() {
        if (mLargeVideoPresenter != null) {
            mLargeVideoPresenter.startMultiStreamScanRequest();
        }
    }

    /**
     * Detaches the presenter for good and drops the video views; the page adapter calls this
     * when the pages are rebuilt.
     */
    public void clearData() {
        // The video views are dropped after the presenter is cleared, so nothing forwards to a
        // presenter while the containers are emptied.
        mLargeVideoPresenter = null;
        removeSurfaceView();
    }

    @Override
    public void updateNamePosition(boolean isToolbarVisible) {
        // Saved before the null check so the state is kept even when there is no view yet.
        isToolbarShow = isToolbarVisible;
        if (nameLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();
            // Uses the larger bottom-margin dimension while the toolbar shows and the smaller one
            // otherwise.
            params.bottomMargin = getResources().getDimensionPixelSize(
                    isToolbarVisible ? R.dimen.hwmconf_dp_52 : R.dimen.hwmconf_dp_8);
            nameLayout.setLayoutParams(params);
        }
    }

    @Override
    public boolean isSmallWindowDragged() {
        return smallWindow != null && smallWindow.isDragged();
    }

    @Override
    public void resetLocalViewLayoutPosition() {
        // When the host is this activity type, the small window is never repositioned.
        if (getActivity() instanceof HiCarInMeetingActivity) {
            return;
        }
        // Only a visible window is moved, and the work waits for the next layout pass so the
        // window's size is known when its position is computed.
        if (smallWindow != null && smallWindow.getVisibility() == View.VISIBLE) {
            smallWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the callback runs once; left registered, each later layout
                    // pass would reset the window and undo the user's drags.
                    smallWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = MathUtil.calculateSmallViewPosition(smallWindow, isToolbarShow);
                    smallWindow.resetPosition(position[0], position[1]);
                }
            });
        }
    }

    @Override
    public RelativeLayout.LayoutParams getLocalVideoLayoutParams() {
        // Returns the small window's own params, not those of the local container inside it, and
        // returns null before the view exists; setLocalVideoLayoutParams writes them back.
        if (smallWindow == null) {
            return null;
        }
        return (RelativeLayout.LayoutParams) smallWindow.getLayoutParams();
    }

    @Override
    public void setLocalVideoLayoutParams(RelativeLayout.LayoutParams localVideoLayoutParams) {
        if (smallWindow != null) {
            smallWindow.setLayoutParams(localVideoLayoutParams);
        }
    }

    @Override
    public void removeSurfaceView() {
        if (remoteVideoContainer != null) {
            remoteVideoContainer.removeAllViews();
        }
        if (localVideoContainer != null) {
            localVideoContainer.removeAllViews();
        }
    }

    @Override
    public BaseFragment getCurrentFragment() {
        // Delegates to the host activity; gives null when the fragment is detached or the host is
        // not an InMeetingView.
        if (getActivity() instanceof InMeetingView) {
            return ((InMeetingView) getActivity()).getCurrentFragment();
        }
        return null;
    }

    @Override
    public void setNameVisibility(int visibility) {
        if (nameLayout != null) {
            nameLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setConfName(String confName) {
        if (nameText != null) {
            nameText.setText(confName);
        }
    }

    @Override
    public void setMuteVisibility(int visibility) {
        if (muteImg != null) {
            muteImg.setVisibility(visibility);
        }
    }

    @Override
    public void setSmallWindowVisibility(int visibility) {
        if (smallWindow != null) {
            smallWindow.setVisibility(visibility);
        }
        // Only the first child of the local container gets the same visibility, so the view placed
        // there hides and shows together with the window.
        if (localVideoContainer != null && localVideoContainer.getChildAt(0) != null) {
            localVideoContainer.getChildAt(0).setVisibility(visibility);
        }
    }

    @Override
    public void setAvatarVisibilityInLargeWindow(int visibility) {
        if (largeAvatarLayout != null) {
            largeAvatarLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setAvatarVisibilityInSmallWindow(int visibility) {
        if (smallAvatarLayout != null) {
            smallAvatarLayout.setVisibility(visibility);
        }
    }

    @Override
    public ViewGroup getLocalVideoContainer() {
        return localVideoContainer;
    }

    @Override
    public ViewGroup getRemoteVideoContainer() {
        return remoteVideoContainer;
    }

    @Override
    public void setRemoteAvatar(String accountId, String userId, String number) {
        // Only caches the identity; nothing is shown until addRemoteAvatarInLargeWindow or
        // addRemoteAvatarInSmallWindow is called.
        remoteAccountId = accountId;
        remoteThirdAccount = userId;
        remoteNumber = number;
    }

    @Override
    public void addRemoteAvatarInLargeWindow() {
        loadAvatar(largeAvatarImg, remoteAccountId, remoteThirdAccount, remoteNumber);
    }

    @Override
    public void addRemoteAvatarInSmallWindow() {
        loadAvatar(smallAvatarImg, remoteAccountId, remoteThirdAccount, remoteNumber);
    }

    /**
     * The local user's identity, taken from the self entry of the attendee list (none in a call).
     */
    @Override
    public void setLocalAvatar() {
        // Reset first, so an earlier identity does not survive when no matching self entry is
        // found.
        localAccountId = "";
        localThirdAccount = "";
        localNumber = "";
        List<AttendeeInfo> attendees = NativeSDK.getConfStateApi().getVideoAttendeeList();
        if (attendees == null) {
            return;
        }
        for (AttendeeInfo attendee : attendees) {
            // The first non-null entry that is self and not anonymous wins; an anonymous self
            // leaves all three identifiers reset, which leads to the default picture.
            if (attendee != null && attendee.getIsSelf() && !attendee.getIsAnonymous()) {
                localAccountId = attendee.getAccountId();
                localThirdAccount = attendee.getThirdAccount();
                localNumber = attendee.getNumber();
                return;
            }
        }
    }

    @Override
    public void addLocalAvatarInSmallWindow() {
        loadAvatar(smallAvatarImg, localAccountId, localThirdAccount, localNumber);
    }

    @Override
    public void addLocalAvatarInLargeWindow() {
        loadAvatar(largeAvatarImg, localAccountId, localThirdAccount, localNumber);
    }

    /**
     * The two pictures changed windows, so their loading marks change too.
     */
    @Override
    public void switchCircles() {
        if (largeLoadingImg == null || smallLoadingImg == null) {
            return;
        }
        // Swaps the two visibilities: for example, large VISIBLE and small GONE become large GONE
        // and small VISIBLE; if either view is missing, nothing changes.
        int largeVisibility = largeLoadingImg.getVisibility();
        largeLoadingImg.setVisibility(smallLoadingImg.getVisibility());
        smallLoadingImg.setVisibility(largeVisibility);
    }

    private void loadAvatar(ImageView avatarView, String accountId, String thirdAccount, String number) {
        if (avatarView == null) {
            return;
        }
        // Shows the default picture at once for an anonymous join, when all three identifiers are
        // empty, or when no contact-query strategy is set.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)
                || (StringUtil.isEmpty(accountId) && StringUtil.isEmpty(thirdAccount) && StringUtil.isEmpty(number))
                || ConfUI.getQueryContactInfoStrategy() == null) {
            avatarView.setImageResource(R.drawable.hwmconf_default_headportrait);
            return;
        }
        // A null bitmap is turned into an exception so it takes the same error branch as a failed
        // query, and both end with the default picture.
        Observable.fromCallable(() -> {
            Bitmap bitmap = ConfUI.getQueryContactInfoStrategy().queryContactAvatar(accountId, thirdAccount, number);
            if (bitmap == null) {
                throw new IllegalStateException("no avatar");
            }
            return bitmap;
        })
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avatarView::setImageBitmap, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    avatarView.setImageResource(R.drawable.hwmconf_default_headportrait);
                });
    }
}
