/*
 * Builds and publishes a work-circle post from a single SpeakFreeVO draft that every handler reads
 * and writes: text with emoji, pictures or one video, a location, a department, and remind and
 * viewer user lists. onCreate first restores the draft saved in shared preferences, then builds
 * the picture grid on it, wires listeners, picks a default department and fills the views. Pickers
 * are opened for a result, and onActivityResult routes each result by request code into the draft
 * before refreshing the views. Leaving with unsaved content offers to save the draft as JSON or
 * drop it. Publishing is checked here and then handed to the presenter; onPublishSuccess clears
 * the draft and finishes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.circle.adapter.PublishPicAdapter;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.Location;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.presenter.PublishWCPresenter;
import com.belrebex.qoffice.biz.circle.presenter.PublishWCView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.SmallSmilePageAdapter;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.selector.ShowAlbumImageActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PublishWCActivity extends AppBaseActivity<PublishWCPresenter> implements PublishWCView {

    /**
     * Request codes for the pickers launched here; onActivityResult switches on them, so each must
     * stay distinct from the others and from the literal 10000 and 10001 codes it also handles.
     */
    private static final int REQUESTCODE_POSITION = 20000;
    private static final int REQUESTCODE_DEPARTMENT = 20001;
    public static final int REQUEST_CODE_SELECT_REMIND = 20002;
    public static final int REQUEST_CODE_SELECT_SCAN = 20003;
    private static final int REQUEST_CODE_TAKE_VIDEO = 20004;
    public static final int REQUEST_EDIT = 20005;

    /**
     * Limit in characters checked at publish time: a 1000-character text is sent, while a
     * 1001-character one only brings up the length dialog.
     */
    private static final int MAX_CONTENT_LENGTH = 1000;
    /**
     * Largest selection passed to the member picker for remind users; the viewer list uses
     * MAX_SCAN_MEMBER instead.
     */
    private static final int MAX_MEMBER = 20;
    private static final int MAX_SCAN_MEMBER = 10000;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(com.belrebex.hwm.R.id.rl_root)
    View mRoot;
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.pic_recycler_view)
    RecyclerView picRecyclerView;

    @BindView(R.id.ll_scan_list)
    LinearLayout mLlScanList;

    @BindView(R.id.smv_scan_list)
    SelectMemberView mSmvScanList;

    @BindView(R.id.add_member_view)
    SelectMemberView mSelectMemberView;

    @BindView(R.id.address_fi)
    FontIcon addressFi;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.department_fi)
    FontIcon departmentFi;
    @BindView(R.id.tv_dept_name)
    TextView departmentTv;
    @BindView(com.belrebex.hwm.R.id.department_layout)
    RelativeLayout departmentLayout;
    @BindView(R.id.remind_him_layout)
    LinearLayout remindHimLayout;

    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.chv_emoji)
    CommonHintView chvEmoji;

    @BindView(R.id.bottomContainer)
    View mBottomContainer;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;

    /**
     * True while the emoji panel should stay open; the scroll and layout listeners read it so they
     * don't hide the keyboard or bottom bar under the panel.
     */
    private boolean showEmoji;
    /**
     * The draft being edited, shared by every handler and serialized whole by saveCircle.
     */
    private SpeakFreeVO mSpeakFreeVO;
    private PublishPicAdapter picAdapter;
    /**
     * Output Uri of a pending camera capture set by takePhoto; the 10000 result reads it, then
     * resets it to null.
     */
    private Uri mPictureUri;
    /**
     * Holds the just-taken photo between the camera result and the REQUEST_EDIT result, which may
     * swap in the edited path before it is added.
     */
    private ArrayList<MultiItem> takePhotoItems;


    /**
     * Opens this screen for a result; the caller gets RESULT_OK only after a successful publish.
     */
    public static void startActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, PublishWCActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public PublishWCPresenter createPresenter() {
        return new PublishWCPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, because the adapter is given the restored draft's
        // image list.
        readLastSavedCircleContent();
        picAdapter = new PublishPicAdapter(this, mSpeakFreeVO.getImages());
        // A restored draft whose first entry is a video gets the two-per-row video grid; anything
        // else gets three columns.
        if (CollectionsUtil.isNotEmpty(mSpeakFreeVO.getImages()) && mSpeakFreeVO.getImages().get(0).isVideo()) {
            picRecyclerView.setLayoutManager(getVideoGridLayoutManager());
        } else {
            picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        picRecyclerView.setAdapter(picAdapter);
        // Lets the user drag pictures in the grid to reorder them through the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(picAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(picRecyclerView);

        // initListener comes before updateUI, so the text set by updateUI already passes through
        // the TextWatcher and is stored back into the draft. initDept also runs before updateUI so
        // the department row shows the default it picks.
        initListener();
        initEmojiView();
        initDept();
        updateUI();
    }

    @Override
    public void onBackPressed() {
        // First closes an open emoji panel; only when it is closed does back ask about the draft.
        // An empty draft clears the saved copy and finishes without asking.
        if (rlSmile.isShown()) {
            showEmoji = false;
            rlSmile.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.GONE);
        } else if (!mSpeakFreeVO.isEmpty()) {
            // The dialog is given saveCircle and clearSavedCircle as its two actions; both finish
            // the screen, one keeping the draft for next time and one wiping it.
            ShowDialogUtil.showDialogWithCustomButton(PublishWCActivity.this,
                    getString(R.string.circle_give_up_publish),
                    getString(R.string.circle_save),
                    getString(com.belrebex.hwm.R.string.cancel),
                    this::saveCircle,
                    this::clearSavedCircle);
        } else {
            clearSavedCircle();
        }
    }

    /**
     * Stores the whole draft as JSON under the same preference key that readLastSavedCircleContent
     * reads on the next onCreate, so text, media, location and selections all come back.
     */
    private void saveCircle() {
        String circleJson = Jsons.toJson(mSpeakFreeVO);
        LogUtil.d("Publish-json", "save:" + circleJson);
        SharePrefsManager.getInstance().putString("_CIRCLE_SAVED", circleJson);
        finish();
    }

    private void readLastSavedCircleContent() {
        String cacheData = SharePrefsManager.getInstance().getString("_CIRCLE_SAVED");
        // No saved JSON, including the empty string written by clearSavedCircle, starts a fresh
        // draft.
        if (!TextUtils.isEmpty(cacheData)) {
            mSpeakFreeVO = Jsons.fromJson(cacheData, new TypeToken<SpeakFreeVO>() {
            }.getType());
        } else {
            mSpeakFreeVO = new SpeakFreeVO();
        }
    }

    private void clearSavedCircle() {
        // Overwrites the draft with an empty string rather than removing it;
        // readLastSavedCircleContent treats that as having no draft.
        SharePrefsManager.getInstance().putString("_CIRCLE_SAVED", "");
        finish();
    }

    private void initListener() {
        // Any scroll closes the soft keyboard unless the emoji panel is in use.
        scrollView.setOnScrollListener(() -> {
            if (!showEmoji) {
                hideKeyBoard();
            }
        });

        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hideKeyBoard();

                // The checks run in order: an empty draft gets a toast, then text over
                // MAX_CONTENT_LENGTH gets a dialog; only a draft passing both goes to the
                // presenter.
                if (mSpeakFreeVO.isEmpty()) {
                    ToastUtil.show(PublishWCActivity.this, getString(com.belrebex.hwm.R.string.can_not_be_empty));
                } else if (!TextUtils.isEmpty(mSpeakFreeVO.getContent()) && mSpeakFreeVO.getContent().length() > MAX_CONTENT_LENGTH) {
                    ShowDialogUtil.showDialog(PublishWCActivity.this, getString(R.string.circle_max_length, MAX_CONTENT_LENGTH));
                } else {
                    mPresenter.publish(mSpeakFreeVO);
                    DataClick.onEvent(EventConstant.momentedit_deliver_click);
                }
            }
        });

        // Every edit copies the full text into the draft and re-evaluates whether the publish
        // button is clickable.
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSpeakFreeVO.setContent(s.toString());
                updateRightUI();
            }
        });

        addressLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hideKeyBoard();
                PositionSendActivity.startActivityForResult(PublishWCActivity.this, 1, REQUESTCODE_POSITION);

                DataClick.onEvent(EventConstant.momentedit_showlocation_click);
            }
        });

        departmentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hideKeyBoard();
                // With no department name, the id is reset to -1 before the selector opens, so the
                // selector is given -1 rather than a stale id.
                if (TextUtils.isEmpty(mSpeakFreeVO.getDepartmentName())) {
                    mSpeakFreeVO.setDepartmentId(-1L);
                }
                SelectMyDepartmentActivity.startActivity(PublishWCActivity.this, mSpeakFreeVO.getDepartmentId(), REQUESTCODE_DEPARTMENT);

                DataClick.onEvent(EventConstant.momentedit_showdept_click);
            }
        });

        // Remind and viewer selections share selectMembers and differ only in the member limit and
        // the request code their result returns under.
        remindHimLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                List<SimpleUser> remindUsers = mSpeakFreeVO.getRemindUsers();
                selectMembers(remindUsers, MAX_MEMBER, REQUEST_CODE_SELECT_REMIND);

                DataClick.onEvent(EventConstant.momentedit_interestremind_click);
            }
        });

        mLlScanList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                List<SimpleUser> scanUsers = mSpeakFreeVO.getScanUsers();
                selectMembers(scanUsers, MAX_SCAN_MEMBER, REQUEST_CODE_SELECT_SCAN);
            }
        });

        // A bottom edge that moved down by more than 100 px means the window grew, as when the
        // keyboard closes; for example, 1200 to 1800 gives 600. The bottom bar is then hidden
        // unless the emoji panel is showing. A zero old or new bottom, as on first layout, is
        // ignored.
        mRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 100) {
                if (!showEmoji) {
                    mBottomContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initEmojiView() {
        // Touching the text field brings back the bottom bar and closes the emoji panel. Returning
        // false lets the field still handle the touch for focus and cursor placement.
        contentEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBottomContainer.setVisibility(View.VISIBLE);
                showEmoji = false;
                rlSmile.setVisibility(View.GONE);
            }
            return false;
        });

        // The panel height from KeyboardUtil is handed to the emoji page adapter.
        int validPanelHeight = KeyboardUtil.getValidPanelHeight(this);
        final SmallSmilePageAdapter smileAdapter = new SmallSmilePageAdapter(getSupportFragmentManager(), new EmojSmileFragment.OnSmileClick() {
            @Override
            public void onSmileClick(String smile) {
                SmileUtils.appendTextToInputText(smile, contentEt);
            }

            @Override
            public void onDeleteClick() {
                // Deleting from the emoji panel sends a DEL key event, so the field removes text
                // as a keyboard backspace would.
                KeyEvent event = new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                contentEt.dispatchKeyEvent(event);
            }
        }, validPanelHeight);

        chvEmoji.initView(4, 1);
        chvEmoji.setCurrent(0);
        // Keeps every emoji page alive so paging never rebuilds fragments.
        vpEmoji.setOffscreenPageLimit(smileAdapter.getCount());
        vpEmoji.setAdapter(smileAdapter);
        vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                chvEmoji.setCurrent(position);
            }
        });
        mBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the person picker with nothing preselected for an empty or null list. Otherwise it
     * converts the current selection to UserVo entries and opens the receiver picker preselected
     * with them.
     */
    private void selectMembers(List<SimpleUser> selected, int max, int requestCode) {
        hideKeyBoard();
        if (CollectionsUtil.isEmpty(selected)) {
            SelectPersonActivity.startOrgActivityForResult(this, 1, max, 1, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1, null, requestCode);
        } else {
            ArrayList<UserVo> userVos = new ArrayList<>();
            for (SimpleUser simpleUser : selected) {
                UserVo userVo = new UserVo();
                // userId is parsed back to a long, so it must hold a numeric string.
                userVo.uid = Long.valueOf(simpleUser.getUserId());
                userVo.name = simpleUser.getName();
                userVos.add(userVo);
            }
            SelectReceiverActivity.startCommonActivityForResult(this, 1, max, 1, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1, userVos, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch tests mPictureUri instead of data and comes before the data == null
        // return, so it runs whatever data holds. It saves and compresses the photo, then sends it
        // to ShowAlbumImageActivity, whose result returns under REQUEST_EDIT.
        if (requestCode == 10000 && resultCode == RESULT_OK && mPictureUri != null) {

            CommonUtils.saveToDb(ApplicationContext.getInstance(), mPictureUri.getPath());
            PictureVo picVo = PictureUtil.compressAndRotateToBitmapThumbFile(this, mPictureUri);
            // Reset so a later result under code 10000 is not processed for the same capture.
            mPictureUri = null;
            takePhotoItems = new ArrayList<>();
            MultiItem item = new MultiItem();
            item.setImagePath(picVo.getPath());
            item.height = picVo.getHeight();
            item.width = picVo.getWidth();
            item.setSize(picVo.getSize());
            takePhotoItems.add(item);

            ArrayList<String> sds = new ArrayList<>();
            sds.add(picVo.getPath());

            ShowAlbumImageActivity.startActivity(this, takePhotoItems,
                    sds, 0, 1,
                    20005,
                    false, REQUEST_EDIT);

        }

        // Every picker handled below reads its values from data, so a result without data leaves
        // the draft untouched.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // Missing coordinates default to 0, and the picker's title extra becomes the shown
            // address.
            case REQUESTCODE_POSITION:
                Location location = new Location();
                location.setLatitude(data.getDoubleExtra("latitude", 0));
                location.setLongitude(data.getDoubleExtra("longitude", 0));
                location.setAddress(data.getStringExtra("title"));
                mSpeakFreeVO.setLocation(location);
                updateUI();
                break;
            case REQUESTCODE_DEPARTMENT:
                // A missing department id falls back to -1, the same value used for having no
                // department.
                long id = data.getLongExtra("departmentId", -1);
                String name = data.getStringExtra("departmentName");
                mSpeakFreeVO.setDepartmentId(id);
                mSpeakFreeVO.setDepartmentName(name);
                updateUI();
                break;
            case REQUEST_CODE_SELECT_REMIND:
                // The draft's list is created if null, because handleSelect clears and refills it
                // in place.
                ArrayList<UserVo> reminds = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (mSpeakFreeVO.getRemindUsers() == null) {
                    mSpeakFreeVO.setRemindUsers(new ArrayList<>());
                }
                handleSelect(reminds, mSelectMemberView, mSpeakFreeVO.getRemindUsers());
                break;
            case REQUEST_CODE_SELECT_SCAN:
                ArrayList<UserVo> scanUsers = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                // The viewer widget is updated here with the full selection, and its hint shows
                // only when nothing is chosen. handleSelect is then given null so it only rebuilds
                // the draft list.
                mSmvScanList.setSelectMember(scanUsers);
                if (CollectionsUtil.isEmpty(scanUsers)) {
                    mSmvScanList.setSubTitle(getString(R.string.who_can_scan_tips));
                } else {
                    mSmvScanList.setSubTitle("");
                }
                if (mSpeakFreeVO.getScanUsers() == null) {
                    mSpeakFreeVO.setScanUsers(new ArrayList<>());
                }
                handleSelect(scanUsers, null, mSpeakFreeVO.getScanUsers());
                break;
            case REQUEST_CODE_TAKE_VIDEO:
                String path = data.getStringExtra("picturepath");
                int duration = data.getIntExtra("duration", 0);
                int width = data.getIntExtra("width", 0);
                int height = data.getIntExtra("height", 0);
                long size = data.getLongExtra("size", 0);
                String vedioPath = data.getStringExtra("vediopath");
                VedioVo vedioVo = new VedioVo();
                vedioVo.setPicturePath(path);
                vedioVo.setDuration(duration);
                vedioVo.setWidth(width);
                vedioVo.setHeight(height);
                vedioVo.setSize(size);
                vedioVo.setVedioPath(vedioPath);
                // A video becomes one MultiItem with path holding the thumbnail and imagePath
                // holding the video file; updatePicAdapter turns that into an ImageVO with the
                // thumbnail as url and the file as videoUrl.
                ArrayList<MultiItem> images = new ArrayList<>();
                MultiItem item = new MultiItem();
                item.isVedio = true;
                item.path = vedioVo.getPicturePath();
                item.setImagePath(vedioVo.getVedioPath());
                item.width = vedioVo.getWidth();
                item.height = vedioVo.getHeight();
                item.setDuration(vedioVo.getDuration());
                item.setSize(vedioVo.getSize());
                images.add(item);
                updatePicAdapter(images);
                break;
            case REQUEST_EDIT:
                if (RESULT_OK == resultCode) {
                    ArrayList<String> adds = data.getStringArrayListExtra("select");
                    // An OK result with at least one path replaces the photo's path with the
                    // returned one; otherwise the original compressed photo is kept.
                    if (adds.size() > 0 && takePhotoItems.size() > 0) {
                        takePhotoItems.get(0).setImagePath(adds.get(0));
                    }
                }
                updatePicAdapter(takePhotoItems);
                // Safe to clear after the call: updatePicAdapter has already copied each item's
                // values into new ImageVO entries.
                takePhotoItems.clear();
                break;

            case 10001:

                // Results under code 10001 carry a list of MultiItem entries and an original-size
                // flag; an empty or missing list adds nothing.
                final ArrayList<MultiItem> multiItems = data.getParcelableArrayListExtra("bitmapUrls");
                boolean isOrigin = data.getBooleanExtra("isOrigin", false);
                if (multiItems != null && multiItems.size() > 0) {
                    // handleImage processes the picked images before they are added. On an error
                    // nothing is added and the error message is shown.
                    AppCommonUtils.handleImage(multiItems, isOrigin, new ApiCallback<Void>() {
                        @Override
                        public void onDataReceived(Void aVoid) {
                            updatePicAdapter(multiItems);
                        }

                        @Override
                        public void onException(int errorCode, String msg) {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(PublishWCActivity.this, msg);
                            }
                        }

                        @Override
                        public void onProgress(Object obj, int progress) {

                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Appends new media to the draft's image list, skipping any item whose image path equals an
     * existing url. It then picks the grid layout from the first entry and refreshes the grid and
     * the publish button.
     */
    private void updatePicAdapter(ArrayList<MultiItem> items) {
        List<ImageVO> images = mSpeakFreeVO.getImages();
        // A draft with no list yet gets a new one, and the adapter is pointed at it so both share
        // the same list.
        if (images == null) {
            images = new ArrayList<ImageVO>();
            mSpeakFreeVO.setImages(images);
            picAdapter.setList(images);
        }

        for (MultiItem item : items) {
            boolean exist = false;
            for (ImageVO imageVO : images) {
                if (!TextUtils.isEmpty(imageVO.getUrl()) && imageVO.getUrl().equals(item.getImagePath())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                ImageVO imageVO = new ImageVO();
                // Photos store their image path as url. Videos store the thumbnail path as url and
                // the video file path as videoUrl.
                imageVO.setUrl(item.isVedio ? item.path : item.getImagePath());
                imageVO.setHeight(item.height);
                imageVO.setWidth(item.width);
                imageVO.setDuration(item.getDuration());
                imageVO.setSize(item.getSize());
                imageVO.setVideoUrl(item.isVedio ? item.getImagePath() : null);
                images.add(imageVO);
            }
        }

        // The layout follows the first entry only. A video there swaps in the video grid;
        // otherwise three columns are restored only if the current span count isn't already 3, so
        // an existing three-column layout is kept.
        if (images.size() > 0 && images.get(0).isVideo()) {
            GridLayoutManager gridLayoutManager = getVideoGridLayoutManager();
            picRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (picRecyclerView.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) picRecyclerView.getLayoutManager()).getSpanCount() != 3) {
            picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        picAdapter.notifyDataSetChanged();
        updateRightUI();
    }

    /**
     * A 7-span grid where every item spans 3: two items fill 6 spans, and a third no longer fits
     * in the remaining 1, so each row holds two items with one span left empty.
     */
    @NotNull
    private GridLayoutManager getVideoGridLayoutManager() {
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        };

        // getSpanSizeLookup is also overridden so the layout manager always uses this fixed
        // lookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public SpanSizeLookup getSpanSizeLookup() {
                return spanSizeLookup;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        return gridLayoutManager;
    }

    // Refills simpleUsers from the selection, leaving out the current user
    private void handleSelect(List<UserVo> data, SelectMemberView selectMemberView, List<SimpleUser> simpleUsers) {
        if (selectMemberView != null) {
            selectMemberView.setSelectMember((ArrayList) data);
        }
        // Clearing in place keeps the list object the draft already holds; a null or empty
        // selection leaves it empty.
        simpleUsers.clear();
        if (!CollectionsUtil.isEmpty(data)) {
            for (UserVo userVo : data) {
                // The uid is turned into a string to compare with the current user's id, which is
                // kept as a string.
                if  (!(""+userVo.uid).equals(AccountManager.getInstance().getUserId())) {
                    SimpleUser simpleUser = new SimpleUser();
                    simpleUser.setUserId(String.valueOf(userVo.uid));
                    simpleUser.setName(userVo.getName());
                    simpleUsers.add(simpleUser);
                }
            }
        }
    }

    /**
     * The button only becomes clickable when the draft has content; the click handler still
     * repeats the emptiness check.
     */
    private void updateRightUI() {
        if (mSpeakFreeVO.isEmpty()) {
            rightTv.setClickable(false);
        } else {
            rightTv.setClickable(true);
        }
    }

    public void initDept() {
        // Queries the current user's departments in the current organization and takes the first
        // as the default.
        List<BranchVo> orgs = ServiceManager.getInstance().getContactManager().queryMyDepartments(AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountManager.getInstance().getUserId()));
        if (!CollectionsUtil.isEmpty(orgs)) {
            BranchVo branchVo = orgs.get(0);
            // A department restored from a saved draft, including a chosen "none" (-1), is kept.
            if (branchVo.departmentId != 0L && mSpeakFreeVO.getDepartmentId() == 0L) {
                mSpeakFreeVO.setDepartmentId(branchVo.departmentId);
                mSpeakFreeVO.setDepartmentName(branchVo.name);
            }
        }
        // A department id still 0 after the default step, meaning there is none to show, hides the
        // department row.
        if (mSpeakFreeVO.getDepartmentId() == 0L) {
            departmentLayout.setVisibility(View.GONE);
        }
    }

    private void updateUI() {
        // The header button and form are hidden when there is no draft and shown when there is
        // one.
        if (mSpeakFreeVO == null) {
            rightTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            rightTv.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
        updateRightUI();
        // Text from the draft is shown with emoji rendered and the cursor placed at the end.
        if (!TextUtils.isEmpty(mSpeakFreeVO.getContent())) {
            contentEt.setText(SmileUtils.getSmiledText(this, mSpeakFreeVO.getContent()));
            contentEt.setSelection(contentEt.length());
        }
        picAdapter.notifyDataSetChanged();
        updateSpeakFreeUI(mSpeakFreeVO);
    }

    /**
     * Falls back to placeholder strings when the draft has no address or department name.
     */
    private void updateSpeakFreeUI(SpeakFreeVO speakFreeVO) {
        if (speakFreeVO.getLocation() != null && !TextUtils.isEmpty(speakFreeVO.getLocation().getAddress())) {
            addressTv.setText(speakFreeVO.getLocation().getAddress());
        } else {
            addressTv.setText(R.string.circle_my_position);
        }

        if (!TextUtils.isEmpty(speakFreeVO.getDepartmentName())) {
            departmentTv.setText(speakFreeVO.getDepartmentName());
        } else {
            departmentTv.setText(R.string.no_show_dept);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_publish_work_circle;
    }

    /**
     * Called back on a successful publish: RESULT_OK is set first, then clearing the saved draft
     * finishes the screen.
     */
    @Override
    public void onPublishSuccess() {
        setResult(RESULT_OK);
        clearSavedCircle();
    }

    @OnClick(R.id.iv_emoji)
    public void onViewClicked() {
        // 切换emoji表情面板和软键盘
        if (rlSmile.isShown()) {
            showEmoji = false;
            rlSmile.setVisibility(View.GONE);
            CommonUtils.showSoftKeyBoard(PublishWCActivity.this, contentEt);
        } else {
            // The keyboard is hidden at once, and showing the panel is posted 50 ms later instead
            // of immediately. showEmoji is set first so the listeners leave the panel alone.
            showEmoji = true;
            hideKeyBoard();
            Handlers.postDelayed(() -> rlSmile.setVisibility(View.VISIBLE), 50);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(false);
    }

    public void takePhoto() {
        setLockUnanable(true);
        // 10000 is the request code onActivityResult checks for the capture, and the returned Uri
        // is where the photo will be found.
        mPictureUri = CameraUtils.openCapture(PublishWCActivity.this, FileUtil.newCameraPath(), 10000);
    }

    /**
     * The recorded video comes back under REQUEST_CODE_TAKE_VIDEO with its thumbnail, file path,
     * size, dimensions and duration.
     */
    public void takeVideo() {
        VedioActivity.startActivity(this, REQUEST_CODE_TAKE_VIDEO);
    }
}
