/*
 * Gives a webinar audience member a passive view whose lifecycle callbacks and page taps are all
 * forwarded to a presenter. The presenter is created in newInstance and drives the screen back
 * through the AudienceSpeakerView setters and getters: it places video in the large and small
 * containers, toggles the placeholder, watermark and name views, and asks for avatars. The view
 * tree is inflated once and reused when the view is re-created. Every setter and forward checks
 * for null, so calls made before onCreateView, or after clearData drops the presenter, do nothing.
 * Avatars are queried on a worker thread and set on the main thread, with a default picture as the
 * fallback.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.AudienceSpeakerPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MathUtil;
import com.huawei.hwmconf.presentation.view.AudienceSpeakerView;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What a webinar audience member sees: the speaker (or the shared screen, with the speaker in a
 * small window) and the speaker's or sharer's name. AudienceSpeakerPresenter decides the content.
 */
public class AudienceSpeakerFragment extends BaseFragment implements AudienceSpeakerView {
    private static final String TAG = AudienceSpeakerFragment.class.getSimpleName();

    /**
     * Set only by setPresenter and set to null for good by clearData; each use below is guarded,
     * so a null presenter turns lifecycle forwards and taps into no-ops.
     */
    private AudienceSpeakerPresenter mAudienceSpeakerPresenter;

    private View parent;

    private FrameLayout largeView;

    private View largeImgLayout;

    private ImageView largeImg;

    private ImageView watermarkImg;

    private View zeroAttendeesLayout;

    private TextView nameView;

    private DragRelativeLayout smallLayout;

    private FrameLayout smallView;

    private View smallImgLayout;

    private ImageView smallImg;

    /**
     * Holds the last toolbar state given to updateNamePosition; resetSmallViewLayoutPosition reads
     * it later so the small window's computed position matches that state.
     */
    private boolean isToolbarShow;

    /**
     * Build the fragment through this method; an instance made with the plain no-argument
     * constructor, as the system does when it re-creates fragments, has no presenter and forwards
     * nothing.
     */
    public static AudienceSpeakerFragment newInstance() {
        AudienceSpeakerFragment fragment = new AudienceSpeakerFragment();
        fragment.setPresenter();
        return fragment;
    }

    public void setPresenter() {
        mAudienceSpeakerPresenter = new AudienceSpeakerPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView " + this);
        // Inflation, view lookup and listener registration run only on the first call; later calls
        // after onDestroyView return the same tree, so the listeners are attached only once.
        if (parent == null) {
            parent = inflater.inflate(R.layout.hwmconf_fragment_audience_speaker_layout, container, false);
            largeView = parent.findViewById(R.id.hwmconf_audience_speaker_large_view);
            largeImgLayout = parent.findViewById(R.id.hwmconf_audience_speaker_large_img_layout);
            largeImg = parent.findViewById(R.id.hwmconf_audience_speaker_large_img);
            watermarkImg = parent.findViewById(R.id.hwmconf_audience_speaker_watermark);
            zeroAttendeesLayout = parent.findViewById(R.id.hwmconf_audience_speaker_zero_attendees);
            nameView = parent.findViewById(R.id.hwmconf_audience_speaker_name);
            smallLayout = parent.findViewById(R.id.hwmconf_audience_speaker_small_layout);
            smallView = parent.findViewById(R.id.hwmconf_audience_speaker_small_view);
            smallImgLayout = parent.findViewById(R.id.hwmconf_audience_speaker_small_img_layout);
            smallImg = parent.findViewById(R.id.hwmconf_audience_speaker_small_img);
            // A tap anywhere on the page toggles the toolbar through the presenter.
            parent.setOnClickListener(v -> {
                if (mAudienceSpeakerPresenter != null) {
                    mAudienceSpeakerPresenter.showOrHideToolbar();
                }
            });
            // Registered once with the kept tree and removed in onDestroy rather than
            // onDestroyView, because the tree outlives each view destruction.
            smallLayout.addParentLayoutChangeListener();
        }
        // Runs on every view creation, including the reuse path, so the presenter can fill the
        // views each time the page comes back.
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onCreateView();
        }
        return parent;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.fragmentOnResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.onDestroy();
        }
        if (smallLayout != null) {
            smallLayout.removeParentLayoutChangeListener();
        }
    }

    @Override
    public void startMultiStreamScanRequest() {
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.startMultiStreamScanRequest();
        }
    }

    @Override
    public void restoreView() {
        if (mAudienceSpeakerPresenter != null) {
            mAudienceSpeakerPresenter.restoreView();
        }
    }

    /**
     * Detaches the presenter for good and drops the video views; the page adapter calls this
     * when the pages are rebuilt.
     */
    public void clearData() {
        // Clearing the presenter first means any tap or lifecycle callback that arrives later
        // finds it null and does nothing.
        mAudienceSpeakerPresenter = null;
        removeAllLargeViews();
        if (smallView != null) {
            smallView.removeAllViews();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (parent != null) {
            parent.setVisibility(visibility);
        }
    }

    @Override
    public boolean isSmallWindowDragged() {
        // Reports false before the view exists.
        return smallLayout != null && smallLayout.isDragged();
    }

    @Override
    public ViewGroup getLargeView() {
        return largeView;
    }

    @Override
    public void updateNamePosition(boolean isToolbarVisible) {
        // Saved before the null check, so the state is kept even when there is no view yet.
        isToolbarShow = isToolbarVisible;
        if (nameView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nameView.getLayoutParams();
            // Uses the larger bottom-margin dimension while the toolbar shows and the smaller one
            // when it is hidden.
            params.bottomMargin = getResources().getDimensionPixelSize(
                    isToolbarVisible ? R.dimen.hwmconf_dp_52 : R.dimen.hwmconf_dp_8);
            nameView.setLayoutParams(params);
        }
    }

    @Override
    public ViewGroup getSmallView() {
        return smallView;
    }

    @Override
    public void setSmallViewLayoutVisibility(int visibility) {
        if (smallLayout != null) {
            smallLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setLargeViewImgLayoutVisibility(int visibility) {
        if (largeImgLayout != null) {
            largeImgLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setNameVisibility(int visibility) {
        if (nameView != null) {
            nameView.setVisibility(visibility);
        }
    }

    @Override
    public void setZeroAttendeesLayoutVisibility(int visibility) {
        if (zeroAttendeesLayout != null) {
            zeroAttendeesLayout.setVisibility(visibility);
        }
    }

    @Override
    public ImageView getWatermarkImg() {
        return watermarkImg;
    }

    @Override
    public void removeAllLargeViews() {
        if (largeView != null) {
            largeView.removeAllViews();
        }
    }

    @Override
    public void setWatermarkImgVisibility(int visibility) {
        if (watermarkImg != null) {
            watermarkImg.setVisibility(visibility);
        }
    }

    @Override
    public void setVideoName(String videoName) {
        if (nameView != null) {
            // setShareName writes the same TextView, so whichever of the two runs last decides the
            // shown name.
            nameView.setText(videoName);
        }
    }

    @Override
    public void setShareName(String shareName) {
        if (nameView != null) {
            nameView.setText(shareName);
        }
    }

    @Override
    public void setSmallViewImg(String accountId, String thirdAccount, String number) {
        loadAvatar(smallImg, accountId, thirdAccount, number);
    }

    @Override
    public void setLargeViewImg(String accountId, String thirdAccount, String number) {
        loadAvatar(largeImg, accountId, thirdAccount, number);
    }

    @Override
    public void setSmallViewImgLayoutVisibility(int visibility) {
        if (smallImgLayout != null) {
            smallImgLayout.setVisibility(visibility);
        }
    }

    @Override
    public void resetSmallViewLayoutPosition() {
        // Only a visible window is moved, and the work waits for the next layout pass so the
        // window already has its measured size when its position is computed.
        if (smallLayout != null && smallLayout.getVisibility() == View.VISIBLE) {
            smallLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the callback runs once; left registered, every later layout
                    // pass would snap the window back and undo the user's drags.
                    smallLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = MathUtil.calculateSmallViewPosition(smallLayout, isToolbarShow);
                    smallLayout.resetPosition(position[0], position[1]);
                }
            });
        }
    }

    /**
     * Shows the default picture at once when the meeting was joined anonymously, when all three
     * identifiers are empty, or when no contact-query strategy is set; otherwise it starts an
     * asynchronous query.
     */
    private void loadAvatar(ImageView avatarView, String accountId, String thirdAccount, String number) {
        if (avatarView == null) {
            return;
        }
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
