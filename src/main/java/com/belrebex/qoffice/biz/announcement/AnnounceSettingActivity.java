/*
 * Final step of writing an announcement: it shows the title, body and cover passed in, and lets
 * the user pick recipients, set two switches, open a preview and publish. Publishing first uploads
 * the cover and each attachment in parallel, storing the returned URLs in coverUrl and in each
 * AttachmentVO. Only after every upload completes does it call saveAnnouce, which sends the
 * announcement and returns RESULT_OK to the caller. Recipient selection goes through another
 * activity under request code 111 and comes back in onActivityResult, which refreshes the avatar
 * row.
 */
package com.belrebex.qoffice.biz.announcement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AnnounceSettingActivity extends SwipeBackActivity {

    @BindView(R.id.cover_image)
    SimpleDraweeView mCoverImage;
    @BindView(R.id.write_announce_title)
    TextView mTitleView;
    @BindView(R.id.write_announce_content)
    TextView mContentView;
    @BindView(R.id.switch_btn_msg_alert)
    SwitchButton mMsgSwitch;
    @BindView(R.id.switch_btn_water)
    SwitchButton mWaterSwitch;

    /**
     * Cover, title, body and attachments arrive from the Intent in onCreate and are forwarded to
     * the preview and to saveAnnouce; publish writes the uploaded URLs into the attachment
     * objects.
     */
    private PictureVo mCoverVo;
    private String mTitle;
    private String mContent;
    private ArrayList<AttachmentVO> mAttachmentList;
    /**
     * Remote cover URL. It is reset to empty at each publish and filled by the cover upload, so an
     * announcement without a cover is saved with an empty string.
     */
    String coverUrl;
    /**
     * Recipients returned by the selection screen. It starts empty, which the UI shows as the
     * all-member label and saveAnnouce sends as null uids.
     */
    private ArrayList<UserVo> mSelectList = new ArrayList<>();
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;

    /**
     * Started for a result so the caller learns of a successful publish; the extra keys match
     * those read in onCreate.
     */
    public static void startActivity(Activity activity, PictureVo coverVo, String title, String content, ArrayList<AttachmentVO> attachmentList, int requestCode) {
        Intent intent = new Intent(activity, AnnounceSettingActivity.class);
        intent.putExtra("coverPath", coverVo);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("list", attachmentList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mCoverVo = getIntent().getParcelableExtra("coverPath");
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        mAttachmentList = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra("list");
        initData();
    }

    /**
     * The recipient row starts in the no-selection state and shows the all-member label until a
     * selection comes back.
     */
    private void initData() {
        mTitleView.setText(mTitle);
        mContentView.setText(mContent);
        if (mCoverVo != null) {
            AppCommonUtils.setDraweeViewUri(mCoverImage, Uri.parse("file://" + mCoverVo.getPath()), CommonUtils.dip2px(this, 80), CommonUtils.dip2px(this, 60));
        }

        membersCountTv.setVisibility(View.VISIBLE);
        membersCountTv.setText(R.string.all_member);
        addMemberFi.setText(com.belrebex.base.R.string.icon_font_xiayibu);
        addMemberFi.setTextSize(18);
    }

    /**
     * Both buttons log the click event, then open the same preview with the data currently held.
     */
    @OnClick({R.id.button1, R.id.button2})
    public void preview() {
        DataClick.onEvent(EventConstant.notice_send_next_preview_click);
        AnnouncePreviewActivity.startActivty(this, mTitle, mContent, mCoverVo, mAttachmentList);
    }

    @OnClick(R.id.add_member_fi)
    void selectPerson() {
        // An empty selection opens the organisation picker; an existing one opens the receiver
        // screen seeded with mSelectList. Both use request code 111, which onActivityResult
        // matches.
        if (mSelectList == null || mSelectList.isEmpty()) {
            SelectPersonActivity.startOrgActivityForResult(this, 1, 500, 0,
                    AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1, null, 111);
        } else {
            SelectReceiverActivity.startCommonActivityForResult(this, 1, 500, 0,
                    AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1, mSelectList, 111);
        }
    }

    @OnClick(R.id.button3)
    void publish() {

        DataClick.onEvent(EventConstant.notice_send_next_delivery_click);
        // Cleared on every attempt so a URL from an earlier attempt cannot reach this save.
        coverUrl = "";
        List<Observable<String>> observableList = new ArrayList<>();
        if (mCoverVo != null) {
            // The cover upload emits its remote URL. The side effect records it and caches the
            // local file in Fresco under that URL, so the image can later be shown without
            // downloading it.
            observableList.add(ServiceManager.getInstance().getFileManager().upload(mCoverVo.getPath(), false)
                    .doOnNext(s -> {
                        coverUrl = s;
                        FrescoUtils.cacheFileWithURL(coverUrl, mCoverVo.getPath(), ImageRequest.CacheChoice.DEFAULT);
                    })
                    .compose(TransformUtils.subscribeOn()));
        }
        if (mAttachmentList != null && mAttachmentList.size() > 0) {
            for (AttachmentVO attachmentVO : mAttachmentList) {
                // Each attachment upload writes its URL into its own AttachmentVO, which
                // saveAnnouce later sends inside mAttachmentList.
                observableList.add(ServiceManager.getInstance().getFileManager().upload(attachmentVO.getLocalPath(), false)
                        .doOnNext(s -> {
                            attachmentVO.setOriginalUrl(s);
                        })
                        .compose(TransformUtils.subscribeOn()));
            }
        }
        // The dialog stays up until saveAnnouce succeeds or fails, or an upload fails; each of
        // those paths hides it.
        showProgressDialog();
        if (observableList.size() > 0) {
            // flatMap with maxConcurrency equal to the number of uploads subscribes to all of them
            // at once. onComplete fires only after every upload completes, so saveAnnouce sees all
            // URLs. The first error ends the stream, hides the dialog and shows the message, and
            // no save happens. A cover plus two attachments gives three concurrent uploads
            // followed by one save.
            mCompositeSubscription.add(Observable.fromIterable(observableList)
                    .flatMap(Functions.identity(), observableList.size())
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<String>() {
                        // URLs are already captured in doOnNext, so nothing is needed per item.
                        @Override
                        public void onNext(String s) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCommon(e, (errCode, errMsg) -> ToastUtil.show(AnnounceSettingActivity.this, errMsg));
                        }

                        @Override
                        public void onComplete() {
                            saveAnnouce();
                        }
                    })
            );
        } else {
            // With nothing to upload, the announcement is saved directly with coverUrl still
            // empty.
            saveAnnouce();
        }

    }

    final void saveAnnouce() {
        boolean isRemind = mMsgSwitch.isChecked();
        boolean isWater = mWaterSwitch.isChecked();
        // uids stays null when nobody is selected, matching the all-member label. Otherwise it
        // holds each selected user's id in selection order.
        ArrayList<Long> uids = null;
        if (mSelectList != null && mSelectList.size() > 0) {
            uids = new ArrayList<>();
            for (UserVo userVo : mSelectList) {
                uids.add(userVo.getUserId());
            }
        }
        // Success is handled in onNext: the dialog is hidden, a toast is shown and RESULT_OK is
        // set before the activity finishes.
        mCompositeSubscription.add(ServiceManager.getInstance().getAnnouncementManager()
                .saveAnnounce(mTitle, mContent, uids, isRemind, isWater, coverUrl, mAttachmentList)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideProgressDialog();
                        ToastUtil.show(AnnounceSettingActivity.this, getString(R.string.create_successful));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (errCode, errMsg) -> ToastUtil.show(AnnounceSettingActivity.this, errMsg));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker, leaves the current selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 111) {
            // The returned list replaces the selection entirely. A missing list empties it, which
            // brings back the all-member label.
            List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            mSelectList.clear();
            if (userVoList != null) {
                mSelectList.addAll(userVoList);
            }
            setMemberLayout();
        }
    }

    /**
     * All three avatars and the count label are hidden first, so a smaller new selection leaves no
     * avatar from an earlier one visible.
     */
    private void setMemberLayout() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);

        if (CollectionsUtil.isEmpty(mSelectList)) {
            membersCountTv.setVisibility(View.VISIBLE);
            membersCountTv.setText(R.string.all_member);
            return;
        }

        // Up to three users are shown as avatars. Beyond that, the first three avatars appear
        // together with the count label; five selected users show avatars one to three and the
        // label formatted with 5.
        switch (mSelectList.size()) {
            case 1:
                member1AvatarView.setAvatar(mSelectList.get(0).name, String.valueOf(mSelectList.get(0).uid));
                member1AvatarView.setVisibility(View.VISIBLE);
                break;
            case 2:
                member1AvatarView.setAvatar(mSelectList.get(0).getName(), String.valueOf(mSelectList.get(0).getUserId()));
                member2AvatarView.setAvatar(mSelectList.get(1).getName(), String.valueOf(mSelectList.get(1).getUserId()));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                break;
            case 3:
                member1AvatarView.setAvatar(mSelectList.get(0).getName(), String.valueOf(mSelectList.get(0).getUserId()));
                member2AvatarView.setAvatar(mSelectList.get(1).getName(), String.valueOf(mSelectList.get(1).getUserId()));
                member3AvatarView.setAvatar(mSelectList.get(2).getName(), String.valueOf(mSelectList.get(2).getUserId()));
                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                break;
            default:

                member1AvatarView.setAvatar(mSelectList.get(0).getName(), String.valueOf(mSelectList.get(0).getUserId()));
                member2AvatarView.setAvatar(mSelectList.get(1).getName(), String.valueOf(mSelectList.get(1).getUserId()));
                member3AvatarView.setAvatar(mSelectList.get(2).getName(), String.valueOf(mSelectList.get(2).getUserId()));
                membersCountTv.setText(String.format(getString(R.string.task_member_more), mSelectList.size()));

                member1AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setVisibility(View.VISIBLE);
                membersCountTv.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_setting_announce;
    }
}
