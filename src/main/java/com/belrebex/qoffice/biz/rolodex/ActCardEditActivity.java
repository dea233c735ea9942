/*
 * Runs a screen that creates or edits one business-card contact. It builds six groups of editable
 * rows (phone, email, company, address, url, social) from string-array resources and keeps each
 * group's row views in `items`, which are later read back into a RolodexForNet for saving.
 * onCreate reads the launch extras, and init then picks create mode, edit mode, or an immediate
 * picture upload (`onePic`) whose success rebuilds the rows from returned JSON. showCardState
 * switches between the progress, failure and form panels using the card's status string, and
 * onEventMainThread applies matching EventRolodex updates. Saving, deleting and cloud recognition
 * each finish the screen when their Rx call succeeds.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexForNet;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.data.DbRolodexManager;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActCardEditActivity extends SwipeBackActivity {

    /**
     * Result codes passed to setResult: FINISH after a successful delete, and EDIT after a
     * successful edit together with a "card_id" extra.
     */
    public final static int FINISH = 200;
    public final static int EDIT = 201;

    /**
     * Group positions from 0 to 5. Each indexes `items` and the label and key arrays, and matches
     * the order in which initEditView and initInputView add sections. RolodexInfoVo and
     * RolodexForNet lists use position + 1 as their type.
     */
    private static final int PHONE = 0;
    private static final int EMAIL = 1;
    private static final int COMPANY = 2;
    private static final int ADDRESS = 3;
    private static final int URL = 4;
    private static final int SOCIAL = 5;
    /**
     * Request code for the group picker. Its value 3 equals ADDRESS, and setObjectValue compares
     * position + 1 against it.
     */
    private static final int SELECT_GROUP = 3;
    /**
     * Request code given to RolodexScanActivity, and handled in onActivityResult by uploading the
     * new photo.
     */
    public static final int REQUEST_CODE_RECAPTURE = 1001;

    /**
     * Card type, taken from the "cardType" extra or from the stored record when opened by mId. A
     * non-zero value hides delCard in edit view. It is passed to uploadCard and uploadImage.
     */
    private int cardType;

    @BindView(R.id.root_layout)
    View                             rootLayout;
    @BindView(com.belrebex.uban.R.id.card_pic)
    SimpleDraweeView                 cardPic;
    @BindView(com.belrebex.uban.R.id.card_pic_layout)
    View                             cardPicLayout;
    @BindView(com.belrebex.uban.R.id.recapture_layout)
    View                             captureLayout;
    @BindView(com.belrebex.uban.R.id.card_cloud_finished)
    LinearLayout                     cardCloudFinished;
    @BindView(com.belrebex.uban.R.id.del_card)
    Button                           delCard;
    @BindView(com.belrebex.uban.R.id.del_failed_card)
    Button                           delFailedCard;
    @BindView(com.belrebex.uban.R.id.upload_card)
    Button                           uploadCard;
    @BindView(com.belrebex.uban.R.id.card_info_layout)
    LinearLayout                     cardInfoLayout;
    @BindView(com.belrebex.uban.R.id.card_fail_layout)
    LinearLayout                     cardFailLayout;
    @BindView(com.belrebex.uban.R.id.card_progress_layout)
    FrameLayout                      cardProgressLayout;

    @BindView(com.belrebex.uban.R.id.scroll_view)
    CustomScrollView      mScrollView;
    @BindView(com.belrebex.uban.R.id.tv_value)
    EditText              name;
    @BindView(com.belrebex.uban.R.id.remark)
    EditText              remark;
    @BindView(R.id.btnRight)
    TextView              btnRight;
    @BindView(R.id.tvTitle)
    TitleTopBar           tvTitle;
    @BindView(R.id.tv_name)
    TextView              tvName;
    @BindView(com.belrebex.uban.R.id.cloud_recognize_layout)
    LinearLayout          cloudRecognizeLayout;
    @BindView(com.belrebex.uban.R.id.cloud_recognized_layout)
    LinearLayout          tvCloudRecognize;
    @BindView(com.belrebex.uban.R.id.phone)
    LinearLayout          phone;
    @BindView(com.belrebex.uban.R.id.group_name)
    TextView              mGroupTv;

    @BindView(com.belrebex.uban.R.id.placeholder)
    View mPlaceholderView;

    @BindView(com.belrebex.uban.R.id.group_item)
    LinearLayout mGroupItem;

    /**
     * Holds one list of inflated row views per group, in display order. getValueForNet and
     * checkInputEmpty read each row's tv_value EditText, and ClearOnClickListener removes rows
     * from it. It is null until initEditView or initInputView builds it. checkInputEmpty reaches
     * it only when name and remark are both empty.
     */
    private ArrayList<ArrayList<View>> items;

    /**
     * Stores the view whose click opened a picker. A result with request and result code 11 writes
     * the chosen text into it.
     */
    private View tempView = null;
    /**
     * isEdit picks the title and chooses editCard or uploadCard when saving. uploadEdit is true
     * when the screen was launched with a RolodexInfoVo or a BCradInfo extra, and init then forces
     * isEdit on.
     */
    boolean isEdit = false;
    boolean uploadEdit = false;

    /**
     * Organisation id from the "orgId" extra, defaulting to the account's current org. It is sent
     * with new cards and picture uploads.
     */
    private long orgId;
    /**
     * Stored record id from the "mId" extra. When it is set, the record is loaded from the
     * database and the recapture entry stays hidden.
     */
    private String mId;
    DbRolodexManager mDbRolodexManger;
    IRolodexManager  mRolodexManager;
    BCradInfo mCardInfo;
    RolodexInfoVo mRolodexInfo;
    /**
     * Card id, taken from the BCradInfo uuid or else from the VO's card id. It is used for the
     * cloud commit and to match incoming events.
     */
    String mCardId;

    /**
     * Maps each rolodex_info_key entry to the rolodex_info_values entry at the same index, so
     * setObjectValue can show a label for a stored key. It is built only in initEditView.
     */
    private Map<String, String> mRolodexInfoMap;//value方式的map

    /**
     * Last picture path, set by the crop result, by updateCard and by initInputView.
     */
    private String headPathString = null;// 裁剪后路径

    /**
     * True when launched with a BCradInfo. The picture is then uploaded at once, save is disabled
     * until that upload returns, and confirming the back dialog deletes the card instead of just
     * finishing.
     */
    private boolean onePic = false;
    /**
     * Set by every TextChange. When it is false, back finishes with no dialog.
     */
    private boolean hasChanged = false;

    private ArrayList<View> companys = new ArrayList<>();
    /**
     * Crop output target, created for request 123 and cleared once request 13333 reads its path.
     */
    private Uri mAvatarUri;

    /**
     * Opens an already stored record by id. The caller receives FINISH or EDIT as the result code.
     */
    public static void startActivityForResult(Activity activity, String mId, int requestCode) {
        Intent intent = new Intent(activity, ActCardEditActivity.class);
        intent.putExtra("mId", mId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens an empty form for a new card in the given group and org. onCreate turns a negative
     * groupId into 0.
     */
    public static void startActivityAni(Activity activity, long groupId, long orgId, int cardType) {
        Intent intent = new Intent(activity, ActCardEditActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("cardType", cardType);
        activity.startActivity(intent);
    }

    /**
     * Opens the form for a just-captured card, passed through IntentWrapper. In init this makes
     * onePic true and starts the picture upload.
     */
    public static void startActivityForEdit(Activity activity, BCradInfo cardInfo) {
        Intent intent = new Intent(activity, ActCardEditActivity.class);
        IntentWrapper.putExtra(intent, "card_info", cardInfo);
        activity.startActivity(intent);
    }

    /**
     * 包含头像
     */
    public static void startActivityForEdit(Activity activity, RolodexInfoVo rolodexInfo) {
        // The VO travels as a Serializable extra under "rolodex", which makes uploadEdit true in
        // onCreate.
        Intent intent = new Intent(activity, ActCardEditActivity.class);
        intent.putExtra("rolodex", rolodexInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read in a fixed order. uploadEdit is computed from the extras before the
        // mId lookup can replace mRolodexInfo, so it reflects only how the screen was launched.
        super.onCreate(savedInstanceState);
        mDbRolodexManger = DatabaseManager.getInstance().getDbRolodexManager();
        mRolodexManager = ServiceManager.getInstance().getRolodexManager();
        mId = getIntent().getStringExtra("mId");
        long groupId = getIntent().getLongExtra("groupId", 0);
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        cardType = getIntent().getIntExtra("cardType", 0);
        mRolodexInfo = (RolodexInfoVo) getIntent().getSerializableExtra("rolodex");
        mCardInfo = (BCradInfo) IntentWrapper.getExtra(getIntent(), "card_info");
        uploadEdit = mRolodexInfo != null || mCardInfo != null;//区分是否是通过上传名片后再编辑的

        // A negative group id is stored as 0, which getGroupName shows as the default group.
        if (groupId < 0) {
            groupId = 0;
        }

        // An mId lookup overrides any "rolodex" extra and the "cardType" extra. The id must name a
        // stored record, because getCardType is called on the query result.
        if (!TextUtils.isEmpty(mId)) {
            mRolodexInfo = mDbRolodexManger.queryVo(mId);
            cardType = mRolodexInfo.getCardType();
        }

        // After this step mRolodexInfo is non-null when init runs.
        if (mRolodexInfo == null) {
            mRolodexInfo = new RolodexInfoVo();
            mRolodexInfo.setGroupId(groupId);
        }

        init();
    }

    private void init() {

        mScrollView.setOnScrollListener(this::hideKeyBoard);

        // Card id precedence: a passed BCradInfo's uuid wins and is copied into the VO. Otherwise
        // the VO's own card id is used.
        if (mCardInfo != null) {
            onePic = true;
            mCardId = mCardInfo.getUuId();
        }

        if (mRolodexInfo != null) {
            if (TextUtils.isEmpty(mCardId)) {
                mCardId = mRolodexInfo.getCardId();
            } else {
                mRolodexInfo.setCardId(mCardId);
            }

            // Edit mode needs a card id or uploadEdit. For example, startActivityAni passes no VO
            // or card, so mCardId stays empty, isEdit stays false and initInputView builds the
            // form.
            if (TextUtils.isEmpty(mCardId)) {
                isEdit = false;
            } else {
                isEdit = true;
            }
        } else {
            isEdit = false;
        }

        if( uploadEdit ) {
            isEdit = true;
        }

        // The card record is loaded when only an id is known. If the database has none, a
        // placeholder holding just the uuid is made, so later code that reads or sets its status
        // has an object to work on.
        if (!TextUtils.isEmpty(mCardId) && mCardInfo == null) {
            mCardInfo = mDbRolodexManger.queryBCardById(mCardId);
            if( mCardInfo == null ) {
                mCardInfo = new BCradInfo();
                mCardInfo.setUuId(mCardId);
            }
        }

        initView();
        // Single-picture path: save is disabled, status is set to upload so the progress panel
        // shows, and the upload starts. The form rows are built only when updateCard succeeds.
        if (onePic) {
            btnRight.setEnabled(false);
            mCardInfo.setStatus(UploadState.upload.toString());
            showCardState();
            RolodexUtils.setRolodexCardHeadView(mCardInfo.getPicPath(), cardPic);
            updateCard(mCardInfo.getPicPath(), true);
        } else {
            // Row population fires the row watchers and sets hasChanged. It is reset afterwards so
            // an untouched form exits without the confirm dialog, and checkInputEmpty sets the
            // starting enabled state of save.
            if (isEdit) {
                initEditView();
            } else {
                initInputView();
            }
            checkInputEmpty();
            hasChanged = false;
        }

        // A card already stored as upload_failed opens straight on the failure panel.
        if (mCardInfo != null && UploadState.upload_failed.toString().equals(mCardInfo.getStatus())) {
            showCardState();
        }

        AppCommonUtils.disableCopyAndPaste(name);
        AppCommonUtils.disableCopyAndPaste(remark);

        // These watchers have no clear button. The resulting NullPointerException on setVisibility
        // is caught inside TextChange, so only hasChanged and the save-button check take effect.
        name.addTextChangedListener(new TextChange(null));
        remark.addTextChangedListener(new TextChange(null));

        mGroupTv.setText(getGroupName());

        // Commits this one card id for cloud recognition. On success it posts an event carrying
        // cloudCardId, marks the VO as identified with type 1, refreshes the database record and
        // finishes. Errors only show a toast.
        cloudRecognizeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final List<String> ids = new ArrayList<>();
                ids.add(mCardId);
                mCompositeSubscription.add(mRolodexManager.commitCloud(ids)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {

                            @Override
                            public void onComplete() {
                                EventRolodex eventRolodex = new EventRolodex();
                                eventRolodex.cloudCardId = mCardId;
                                EventBus.getDefault().post(eventRolodex);
                                ToastUtil.showLayout(ActCardEditActivity.this, com.belrebex.uban.R.layout.toast_cloud);
                                mRolodexInfo.setIsIdentify(1);
                                mRolodexInfo.setType(1);
                                mDbRolodexManger.refresh(RolodexUtils.changeRolodexInfoVoToDB(mRolodexInfo));
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(ActCardEditActivity.this, errorMsg));
                            }
                        })
                );
            }
        });
    }

    /**
     * Fills the rows of one group from the VO list whose type is position + 1. For example,
     * position 0 reads type 1, the phone entries. Each row's label is looked up in mRolodexInfoMap
     * by the stored key. An empty group gets one blank row through showItem. name and remark are
     * set again on each of the six calls.
     */
    private void setObjectValue(LinearLayout layout, int position) {
        name.setText(mRolodexInfo.getName());
        remark.setText(mRolodexInfo.getRemarks());
        List<RolodexItemVo> list = mRolodexInfo.getListByType(position + 1);
        if (list != null && list.size() != 0) {
            for (RolodexItemVo item : list) {

                String mKey = item.getKey();
                String mValue = item.getValue();

                View view = View.inflate(this, com.belrebex.uban.R.layout.item_add_item, null);

                // This local `name` shadows the activity's name field inside the loop.
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                EditText value = (EditText) view.findViewById(com.belrebex.uban.R.id.tv_value);
                AppCommonUtils.disableCopyAndPaste(value);
                View clearBtn = view.findViewById(com.belrebex.uban.R.id.mClearBtn);
                clearBtn.setVisibility(View.GONE);

                clearBtn.setOnClickListener(new ClearOnClickListener(layout, position, view));//新建的作为关联

                // The watcher is attached before setText, so loading the value fires it, shows the
                // clear button and sets hasChanged.
                value.addTextChangedListener(new TextChange(clearBtn));
                setEditViewInputType(position, value);
                String[] array = getMyStringArray(position);

                name.setText(mRolodexInfoMap.get(mKey));
                value.setText(mValue);

                // Rows loaded from data get a label picker except when position + 1 equals
                // SELECT_GROUP, that is position 2 (COMPANY), where the label stays fixed.
                if (position + 1 != SELECT_GROUP) {
                    name.setOnClickListener(new NameOnClickListener(name, array));
                }
                // The row is added to items before the layout, so both keep the same order, which
                // getValueForNet relies on.
                items.get(position).add(view);
                layout.addView(view);
            }
        } else {
            showItem(position, layout);
        }
    }

    private void initEditView() {
        initEditView(true);
    }

    /**
     * Rebuilds every group section from scratch. It clears the `phone` container, replaces items
     * and rebuilds the key map, so it can be called again after an upload or an event. Passing
     * false leaves the picture panel untouched.
     */
    private void initEditView(boolean showCardInfoLayout) {
        if (cardType != 0) {
            delCard.setVisibility(View.GONE);
        } else {
            delCard.setVisibility(View.VISIBLE);
        }

        String[] info_keys = getResources().getStringArray(R.array.rolodex_info_key);
        String[] info_values = getResources().getStringArray(R.array.rolodex_info_values);
        mRolodexInfoMap = new HashMap<>();
        // rolodex_info_values must have at least as many entries as rolodex_info_key, because both
        // are read at the same index.
        for (int i = 0; i < info_keys.length; i++) {
            mRolodexInfoMap.put(info_keys[i], info_values[i]);
        }
        items = new ArrayList<>();

        String[] name = getResources().getStringArray(R.array.input_item);
        String[] add_name = getResources().getStringArray(R.array.input_group_item);

        phone.removeAllViews();

        // input_item and input_group_item must have the same length. The loop index is used as the
        // group position, so the resource order must match PHONE to SOCIAL.
        for (int i = 0; i < name.length; i++) {
            View view = View.inflate(this, com.belrebex.uban.R.layout.item_add_layout, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            TextView tvName = (TextView) view.findViewById(com.belrebex.uban.R.id.add_name);
            tvName.setText(add_name[i]);
            TextView item = (TextView) view.findViewById(com.belrebex.uban.R.id.group_name);
            item.setText(name[i]);

            LinearLayout group = (LinearLayout) view.findViewById(com.belrebex.uban.R.id.group_item);
            group.setOnClickListener(new addClickListener(layout, i));
            phone.addView(view);
            items.add(new ArrayList<>());
            setObjectValue(layout, i);
        }

        // Picture source precedence: head image path, then address, then head address. When none
        // is set, the picture view is hidden.
        if (showCardInfoLayout) {
            setPicCloudVisible();
            if (mRolodexInfo != null) {
                if (!TextUtils.isEmpty(mRolodexInfo.getHeadImagePath())) {
                    RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadImagePath(), cardPic);
                } else if (!TextUtils.isEmpty(mRolodexInfo.getAddress())) {
                    RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getAddress(), cardPic);
                } else if (!TextUtils.isEmpty(mRolodexInfo.getHeadAddress())) {
                    RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadAddress(), cardPic);
                } else {
                    cardPic.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the picture panel when the card has a picture path or the VO has a head image path.
     * The recapture entry appears only for screens not opened by mId whose card is not currently
     * uploading. The cloud button and the "recognized" label swap on isIdentify.
     */
    private void setPicCloudVisible() {
        boolean isVisible = false;
        if (mCardInfo != null && !TextUtils.isEmpty(mCardInfo.getPicPath())) {
            isVisible = true;
        } else if (mRolodexInfo != null && !TextUtils.isEmpty(mRolodexInfo.getHeadImagePath())) {
            isVisible = true;
        }
        if (isVisible) {
            cardPicLayout.setVisibility(View.VISIBLE);
            // The picture height follows a 9:5 box inside a 32dp margin. For example, with a 1080
            // px screen width and dp2px(32) of 96, the height is (1080 - 96) * 5 / 9 = 546 after
            // integer division.
            cardPic.getLayoutParams().height = (CommonUtils.getScreenWidth(ActCardEditActivity.this) - CommonUtils.dp2px(32)) * 5 / 9;
            cardPic.requestLayout();
            if (TextUtils.isEmpty(mId)) {
                if (mCardInfo == null || !mCardInfo.getStatus().equals(UploadState.upload.toString())) {//上传中时隐藏重拍入口
                    captureLayout.setVisibility(View.VISIBLE);
                    captureLayout.setOnClickListener(view -> RolodexScanActivity.startActivity(this, 1, REQUEST_CODE_RECAPTURE));
                } else {
                    captureLayout.setVisibility(View.GONE);
                }
            } else {
                captureLayout.setVisibility(View.GONE);
            }
            if (mRolodexInfo.isIdentify()) {
                cloudRecognizeLayout.setVisibility(View.GONE);
                tvCloudRecognize.setVisibility(View.VISIBLE);
            } else {
                cloudRecognizeLayout.setVisibility(View.VISIBLE);
                tvCloudRecognize.setVisibility(View.GONE);
            }
        } else {
            cardPicLayout.setVisibility(View.GONE);
            cloudRecognizeLayout.setVisibility(View.GONE);
            tvCloudRecognize.setVisibility(View.GONE);
        }
    }

    /**
     * Formats group_type_name with a group label. Group 0 uses rolodex_default. A positive id uses
     * the stored group's name, falling back to an empty name when no group is found. A negative id
     * also gets the empty name.
     */
    private String getGroupName() {
        String name = getString(R.string.group_type_name, "");
        if (mRolodexInfo.getGroupId() == 0) {//没有存入，直接跳转问默认分组
            name = getString(R.string.group_type_name, getString(R.string.rolodex_default));
        } else if (mRolodexInfo.getGroupId() > 0) {
            RolodexGroupEntity group = mDbRolodexManger.getGroup(mRolodexInfo.getGroupId());//作为名片夹默认分组不显示
            if (group != null) {
                name = getString(R.string.group_type_name, group.getGroupName());
            }
        }
        return name;
    }


    private boolean hasNameAndPhone() {
        // Checks the values as they would be sent. Name is trimmed, and the phone list counts only
        // rows whose trimmed value is non-empty. A toast reports only the first missing field.
        RolodexForNet value = getValueForNet();
        if (TextUtils.isEmpty(value.getName())) {
            ToastUtil.show(ActCardEditActivity.this, getString(R.string.rolodex_edit_no_name));//没填写姓名
            return false;
        } else if (value.getPhoneList() == null || value.getPhoneList().size() <= 0) {
            ToastUtil.show(ActCardEditActivity.this, getString(R.string.rolodex_edit_no_phone));//没填写手机
            return false;
        }
        return true;
    }

    private void initView() {
        if (isEdit) {
            tvTitle.setTitle(R.string.edit_create);
        } else {
            tvTitle.setTitle(R.string.card_create);
        }

        initBack();

        // Save button flow: first the name and phone check, then a card id taken from the VO and
        // else from the card uuid, and a picture taken from the VO head address and else from the
        // card picture path. checkInputEmpty runs once more before uploading.
        btnRight.setOnClickListener(view -> {
            if (!hasNameAndPhone()) {
                return;
            }

            String cardId = "";
            if (mRolodexInfo != null && mRolodexInfo.getCardId() != null) {
                cardId = mRolodexInfo.getCardId();
            }
            if (TextUtils.isEmpty(cardId) && mCardInfo != null && mCardInfo.getUuId() != null) {
                cardId = mCardInfo.getUuId();
            }
            String pic = "";
            if (mRolodexInfo != null && mRolodexInfo.getHeadAddress() != null) {
                pic = mRolodexInfo.getHeadAddress();
            }
            if (TextUtils.isEmpty(pic) && mCardInfo != null && mCardInfo.getPicPath() != null) {
                pic = mCardInfo.getPicPath();
            }
            if (checkInputEmpty()) {
                ToastUtil.show(ActCardEditActivity.this, R.string.can_not_be_empty);
            } else {
                uploadCard(cardId, pic);
            }
        });

        // Opens the group picker with the current group id. The chosen id returns through
        // onActivityResult under SELECT_GROUP.
        mGroupItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tempView = view;
                RolodexGroupMainActivity.startActivityForResult(ActCardEditActivity.this, 1, SELECT_GROUP, mRolodexInfo.getGroupId());
            }
        });

        // The edit-view delete button and the failure-panel delete button open the same confirm
        // dialog.
        delCard.setOnClickListener(view -> {
            showDeleteDialog();
        });

        delFailedCard.setOnClickListener(view -> {
            showDeleteDialog();
        });

        // Retries the picture upload from the failure panel. The path comes from the card picture
        // and else from the VO head image, and the progress panel shows before updateCard starts.
        uploadCard.setOnClickListener(view -> {
            String path = null;
            if (mCardInfo != null) {
                path = mCardInfo.getPicPath();
            } else if (mRolodexInfo != null) {
                path = mRolodexInfo.getHeadImagePath();
            }

            if (path != null) {
                mCardInfo.setStatus(UploadState.upload.toString());
                showCardState();
                updateCard(path, true);
            }
        });

        // Runs on every layout pass. When the screen height exceeds the root layout height by more
        // than 300 px, both cloud views are hidden. Otherwise setPicCloudVisible recomputes them.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (CommonUtils.getScreenHeight(ActCardEditActivity.this) - rootLayout.getHeight() > 300) {
                cloudRecognizeLayout.setVisibility(View.GONE);
                tvCloudRecognize.setVisibility(View.GONE);
            } else {
                setPicCloudVisible();
            }
        });
    }

    /**
     * In edit mode the existing card is updated and EDIT is returned. Otherwise a new card is
     * created in the chosen group and orgId. The address parameter is used only for a new card.
     */
    private void uploadCard(String cardId, String address) {
        if (isEdit) {
            // Sends the existing VO together with freshly read form values. Success returns the
            // VO's card id with the EDIT result code.
            mCompositeSubscription.add(mRolodexManager.editCard(mRolodexInfo, getValueForNet())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {

                            ToastUtil.show(ActCardEditActivity.this, getString(R.string.save_success));
                            Intent intent = new Intent();
                            intent.putExtra("card_id", mRolodexInfo.getCardId());
                            setResult(EDIT, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(ActCardEditActivity.this, errorMsg));
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            // Creates the card from the chosen group, orgId and cardType. cardId may be an empty
            // string when neither source supplied one. Success finishes without setting a result.
            mCompositeSubscription.add(mRolodexManager.uploadCard(cardId, orgId, mRolodexInfo.getGroupId(), address, getValueForNet(), cardType)
                    .subscribeWith(new DisposableObserver<RolodexInfo>() {
                        @Override
                        public void onNext(RolodexInfo bCradInfo) {
                            ToastUtil.show(ActCardEditActivity.this, getString(R.string.save_success));
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(ActCardEditActivity.this, errorMsg));
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    //检查输入是否为空，如果为空则无法点击右上角保存（*注意姓名可以为空的哦）
    private boolean checkInputEmpty() {
        // Returns true and disables save only when the trimmed name, the untrimmed remark and
        // every trimmed row value are all empty. For example, name "  ", remark "" and one phone
        // row "123" enable save and return false. Callers use both the return value and the button
        // side effect.
        if (TextUtils.isEmpty(name.getText().toString().trim()) && TextUtils.isEmpty(remark.getText().toString())) {
            for (int i = 0; i < items.size(); i++) {
                ArrayList<View> views = items.get(i);
                for (int j = 0; j < views.size(); j++) {
                    View view = views.get(j);

                    EditText text = (EditText) view.findViewById(com.belrebex.uban.R.id.tv_value);
                    if (!TextUtils.isEmpty(text.getText().toString().trim())) {
                        btnRight.setEnabled(true);
                        return false;
                    }
                }
            }
            btnRight.setEnabled(false);
            return true;
        } else {
            btnRight.setEnabled(true);
            return false;
        }
    }

    private void showDeleteDialog() {
        // Confirming the dialog deletes the card with toasts turned on.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(com.belrebex.uban.R.string.rolodex_delete_title);
        dialog.setContent(getString(com.belrebex.uban.R.string.rolodex_delete_content));
        dialog.setConfirmListener(() -> delete(true));
        dialog.show();
    }

    /**
     * Removes the card by the VO's card id. On success it posts an event carrying deleteCardId,
     * sets FINISH and finishes. The toast flag silences both the success and the error toast.
     * Nothing happens when mRolodexInfo is null.
     */
    public void delete(final boolean toast) {
        if (mRolodexInfo != null) {
            mCompositeSubscription.add(mRolodexManager.removeCard(mRolodexInfo.getCardId())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (toast) {
                                ToastUtil.show(ActCardEditActivity.this, getString(R.string.delete_success));
                            }
                            EventRolodex eventRolodex = new EventRolodex();
                            eventRolodex.deleteCardId = mRolodexInfo.getCardId();
                            EventBus.getDefault().post(eventRolodex);
                            Intent intent = new Intent();
                            setResult(FINISH, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (toast) {
                                ErrorCodeUtil.handleCommon(e, (errorCode, errorMsg) -> ToastUtil.show(ActCardEditActivity.this, errorMsg));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    })
            );
        }
    }

    /**
     * Handles the add button of one group section. The company group adds three rows at once,
     * labelled with the first three company labels, so that array needs at least three entries.
     * Other groups add one row with the first label and give it focus.
     */
    class addClickListener implements View.OnClickListener {

        private LinearLayout layout;
        private int position;
        private ArrayList<View> views;

        addClickListener(LinearLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            views = items.get(position);

            if (position == COMPANY) {

                // Looks at up to the last three rows, using index values 1 to 3, and stops early
                // when the list is shorter. For example, with five rows it checks positions 4, 3
                // and 2. With two rows it checks 1 and 0.
                boolean hasInput = false;
                if (views.size() > 0) {
                    View last = views.get(views.size() - 1);
                    int index = 1;
                    while (views.size() - index >= 0) {
                        if (index == 4) {
                            break;
                        }
                        View view1 = views.get(views.size() - index);
                        index++;
                        String str = ((EditText) view1.findViewById(com.belrebex.uban.R.id.tv_value)).getText().toString();
                        if (!TextUtils.isEmpty(str)) {
                            hasInput = true;
                        }
                    }
                }
                // When the group already has rows but none of the checked rows has text, no new
                // rows are added.
                if (!hasInput && views.size() != 0) {
                    return;
                }
                for (int i = 0; i < 3; i++) {

                    View childView = View.inflate(ActCardEditActivity.this, com.belrebex.uban.R.layout.item_add_item, null);

                    final TextView name = (TextView) childView.findViewById(R.id.tv_name);
                    EditText value = (EditText) childView.findViewById(com.belrebex.uban.R.id.tv_value);
                    View clearBtn = childView.findViewById(com.belrebex.uban.R.id.mClearBtn);
                    clearBtn.setVisibility(View.GONE);

                    clearBtn.setOnClickListener(new ClearOnClickListener(layout, position, childView));

                    value.addTextChangedListener(new TextChange(clearBtn));
                    setEditViewInputType(position, value);
                    String[] array = getMyStringArray(position);
                    name.setText(array[i]);
                    name.setOnClickListener(new NameOnClickListener(name, array));
                    views.add(childView);
                    companys.add(childView);
                    layout.addView(childView);
                }
            } else {
                View childView = View.inflate(ActCardEditActivity.this, com.belrebex.uban.R.layout.item_add_item, null);
                final TextView name = (TextView) childView.findViewById(R.id.tv_name);
                EditText value = (EditText) childView.findViewById(com.belrebex.uban.R.id.tv_value);
                View clearBtn = childView.findViewById(com.belrebex.uban.R.id.mClearBtn);
                clearBtn.setVisibility(View.GONE);
                clearBtn.setOnClickListener(new ClearOnClickListener(layout, position, childView));
                value.addTextChangedListener(new TextChange(clearBtn));
                setEditViewInputType(position, value);
                String[] array = getMyStringArray(position);
                name.setText(array[0]);
                name.setOnClickListener(new NameOnClickListener(name, array));
                value.setFocusable(true);
                value.setFocusableInTouchMode(true);
                value.requestFocus();
                views.add(childView);
                layout.addView(childView);
            }
        }
    }

    class ClearOnClickListener implements View.OnClickListener {
        /**
         * Bound to one row. The view passed to onClick is the clear button, so removal uses the
         * stored row instead.
         */
        private LinearLayout layout;
        private int position;
        private View view;

        ClearOnClickListener(LinearLayout layout, int position, View view) {
            this.layout = layout;
            this.position = position;
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            // Removes the row from both the layout and items so they stay in step, then rechecks
            // save. Removing a group's last row leaves that group empty, and getValueForNet then
            // sends an empty list for it.
            layout.removeView(this.view);
            items.get(position).remove(this.view);
            checkInputEmpty();
        }
    }

    /**
     * Builds the create-mode form with one blank row per group and hides delCard. The picture
     * precedence matches initEditView, except that no source leaves the picture view as it is
     * instead of hiding it.
     */
    private void initInputView() {
        delCard.setVisibility(View.GONE);
        items = new ArrayList<>();

        String[] name = getResources().getStringArray(R.array.input_item);
        String[] add_name = getResources().getStringArray(R.array.input_group_item);

        for (int i = 0; i < name.length; i++) {
            View view = View.inflate(this, com.belrebex.uban.R.layout.item_add_layout, null);

            TextView tvName = (TextView) view.findViewById(com.belrebex.uban.R.id.add_name);
            tvName.setText(add_name[i]);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            TextView item = (TextView) view.findViewById(com.belrebex.uban.R.id.group_name);
            item.setText(name[i]);

            LinearLayout group = (LinearLayout) view.findViewById(com.belrebex.uban.R.id.group_item);
            group.setOnClickListener(new addClickListener(layout, i));
            phone.addView(view);
            items.add(new ArrayList<>());
            showItem(i, layout);
        }

        setPicCloudVisible();
        if (mRolodexInfo != null) {
            if (!TextUtils.isEmpty(mRolodexInfo.getHeadImagePath())) {
                RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadImagePath(), cardPic);
            } else if (!TextUtils.isEmpty(mRolodexInfo.getAddress())) {
                RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getAddress(), cardPic);
            } else if (!TextUtils.isEmpty(mRolodexInfo.getHeadAddress())) {
                RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadAddress(), cardPic);
            }
        }

        if (mCardInfo != null) {
            RolodexUtils.setRolodexCardView(mCardInfo.getPicPath(), mCardInfo.getAccount(), "/0/", cardPic);
            headPathString = mCardInfo.getPicPath();
            mRolodexInfo.setHeadAddress(headPathString);
        }
    }

    /**
     * Reads the form into a RolodexForNet. For each group in order it uses a 1-based type and
     * keeps only rows with a non-empty trimmed value, turning each row's label into a key. Every
     * group gets a list, which may be empty. For example, phone rows with values "123" and "" give
     * type 1 a single item.
     */
    private RolodexForNet getValueForNet() {

        RolodexForNet net = new RolodexForNet();

        net.setName(name.getText().toString().trim());
        net.setRemark(remark.getText().toString().trim());
        int index = 0;
        List<RolodexItemVo> itemVos;
        for (ArrayList<View> arrays : items) {
            itemVos = new ArrayList<>();
            index++;
            ArrayList<View> views = arrays;
            for (int i = 0; i < views.size(); i++) {
                ViewGroup view = (ViewGroup) views.get(i);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                EditText value = (EditText) view.findViewById(com.belrebex.uban.R.id.tv_value);

                if (!TextUtils.isEmpty(value.getText().toString().trim())) {
                    itemVos.add(createRolodexItemVo(index - 1, name.getText().toString(), value.getText().toString().trim()));
                }
            }
            net.setListByType(index, itemVos);
        }
        return net;
    }

    /**
     * Finds the row label in the display array for the position and stores the key at the same
     * index of the key array. If no label matches, the item is returned without a key or value.
     * The key array must be at least as long as the label array.
     */
    private RolodexItemVo createRolodexItemVo(int position, String key, String value) {
        RolodexItemVo item = new RolodexItemVo();

        String[] array = getMyStringArray(position);
        String[] keys = getMyKeyArray(position);
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(key)) {
                item.setKey(keys[i]);
                item.setValue(value);
                break;
            }
        }
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch runs only for RESULT_OK. Request 123 takes the first path from "bitmapUrls"
        // and crops it into a new avatar cache file. Request 13333 reads the path of that file and
        // clears mAvatarUri.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://拍照返回，裁剪图片
                    String[] pathStrings = data.getStringArrayExtra("bitmapUrls");
                    Uri uri = Uri.fromFile(new File(pathStrings[0]));
                    mAvatarUri = Uri.fromFile(FileUtils.newAvatarImageCacheFile(this));
                    CameraUtils.startCropImageActivityForCamera(ActCardEditActivity.this, uri, mAvatarUri);
                    break;

                case 13333://裁剪完成
                    if (mAvatarUri != null) {
                        headPathString = ThumbnailUtils.getPath(ActCardEditActivity.this, mAvatarUri);
                        mAvatarUri = null;
                    }
                    break;
                case SELECT_GROUP:
                    if (data != null) {
                        // The returned group id defaults to the current one, and the group label
                        // is refreshed.
                        long groupId = data.getLongExtra("groupId", mRolodexInfo.getGroupId());
                        mRolodexInfo.setGroupId(groupId);
                        mGroupTv.setText(getGroupName());
                    }
                    break;
                // A recaptured photo replaces the current one and is uploaded straight away.
                // mCardInfo is created if it is absent.
                case REQUEST_CODE_RECAPTURE:
                    // Only the first returned path is used. The status is set to upload and the
                    // progress panel is shown before the upload starts.
                    if (data != null && data.getSerializableExtra("urls") != null) {
                        List<String> pathUrls = (ArrayList<String>) data.getSerializableExtra("urls");
                        if (pathUrls != null && pathUrls.size() > 0) {
                            String[] pathStrArray = {pathUrls.get(0)};

                            if (mCardInfo == null) {
                                mCardInfo = new BCradInfo();
                                mCardInfo.setUuId(mCardId);
                            }
                            mCardInfo.setStatus(UploadState.upload.toString());
                            showCardState();
                            RolodexUtils.setRolodexCardHeadView(pathStrArray[0], cardPic);
                            if (pathStrArray.length > 0) {
                                updateCard(pathStrArray[0], true);
                            }
                        }
                    }
                    break;
            }
        }

        // Picker results use result code 11 instead of RESULT_OK, so they are handled outside the
        // switch. The "select" extra replaces the text of the view saved in tempView.
        if (requestCode == 11 && resultCode == 11) {
            String content = data.getStringExtra("select");
            if (tempView != null) {
                ((TextView) tempView).setText(content);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Points the card and both VO picture fields at the path, disables save, then uploads. On
     * success the VO is filled from the returned JSON, save is enabled again, the rows are rebuilt
     * without touching the picture panel, and an event carries both objects. On failure the status
     * becomes upload_failed and save stays disabled.
     */
    private void updateCard(String pathString, boolean feeback) {
        headPathString = pathString;
        mCardInfo.setPicPath(headPathString);
        mRolodexInfo.setHeadAddress(headPathString);
        mRolodexInfo.setHeadImagePath(headPathString);
        btnRight.setEnabled(false);

        mCompositeSubscription.add(mRolodexManager.uploadImage(mCardInfo, orgId, cardType, feeback)
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mRolodexInfo.setInfoFromJson(s);
                        btnRight.setEnabled(true);
                        initEditView(false);
                        showCardState();
                        EventRolodex rolodex = new EventRolodex();
                        rolodex.editCardInfo = mCardInfo;
                        rolodex.appendRolodex = mRolodexInfo;
                        EventBus.getDefault().post(rolodex);

                        // hasChanged is reset after a successful upload only outside onePic, so
                        // the onePic back dialog still offers to delete the card.
                        if (!onePic) {
                            hasChanged = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCardInfo.setStatus(UploadState.upload_failed.toString());
                        showCardState();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Adds one blank row labelled with the group's first option. Clicking the label opens
     * ActSelectTypeActivity with the options and the current label under request 11. The row is
     * added to items and to the layout in the same order.
     */
    private void showItem(final int position, LinearLayout layout) {
        View view = View.inflate(ActCardEditActivity.this, com.belrebex.uban.R.layout.item_add_item, null);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        EditText value = (EditText) view.findViewById(com.belrebex.uban.R.id.tv_value);
        setEditViewInputType(position, value);
        View clearBtn = view.findViewById(com.belrebex.uban.R.id.mClearBtn);
        clearBtn.setVisibility(View.GONE);
        clearBtn.setOnClickListener(new ClearOnClickListener(layout, position, view));
        value.addTextChangedListener(new TextChange(clearBtn));
        final String[] options = getMyStringArray(position);
        tv_name.setText(options[0]);

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tempView = view;
                Intent intent = new Intent(ActCardEditActivity.this, ActSelectTypeActivity.class);
                intent.putExtra("strings", options);
                intent.putExtra("current", tv_name.getText());
                startActivityForResult(intent, 11);
            }
        });

        items.get(position).add(view);
        layout.addView(view);
    }

    /**
     * Phone rows accept numbers, email rows use the email-address keyboard variant, and all other
     * groups use plain text.
     */
    private void setEditViewInputType(int position, EditText editText) {
        switch (position) {
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;

            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Returns the display labels for a group position, and null for any position outside 0 to 5.
     * Index i here matches index i of getMyKeyArray.
     */
    public String[] getMyStringArray(int position) {
        String[] array = null;
        switch (position) {
            case PHONE:
                array = getResources().getStringArray(R.array.phone);
                break;
            case EMAIL:
                array = getResources().getStringArray(R.array.email);
                break;

            case COMPANY:
                array = getResources().getStringArray(R.array.company);
                break;

            case ADDRESS:
                array = getResources().getStringArray(R.array.address);
                break;

            case URL:
                array = getResources().getStringArray(R.array.url);
                break;

            case SOCIAL:
                array = getResources().getStringArray(R.array.social);
                break;

        }

        return array;
    }

    /**
     * Returns the stored keys that line up index by index with getMyStringArray, and null outside
     * 0 to 5.
     */
    public String[] getMyKeyArray(int position) {
        String[] array = null;
        switch (position) {
            case PHONE:
                array = getResources().getStringArray(R.array.phone_key);
                break;
            case EMAIL:
                array = getResources().getStringArray(R.array.email_key);
                break;

            case COMPANY:
                array = getResources().getStringArray(R.array.company_key);
                break;

            case ADDRESS:
                array = getResources().getStringArray(R.array.address_key);
                break;

            case URL:
                array = getResources().getStringArray(R.array.url_key);
                break;

            case SOCIAL:
                array = getResources().getStringArray(R.array.social_key);
                break;

        }

        return array;
    }

    /**
     * Ignores every event while mCardId is null. A VO for the same card replaces mRolodexInfo and
     * rebuilds the full edit view, including the picture. A card update for the same id copies
     * only its status, creating a placeholder card if needed, and refreshes the panels.
     */
    public void onEventMainThread(EventRolodex event) {
        if (event.appendRolodex != null && mCardId != null && mCardId.equals(event.appendRolodex.getCardId())) {
            mRolodexInfo = event.appendRolodex;
            initEditView();
        }
        if (event.editCardInfo != null && mCardId != null && mCardId.equals(event.editCardInfo.getUuId())) {
            if (mCardInfo == null) {
                mCardInfo = new BCradInfo();
                mCardInfo.setUuId(mCardId);
            }
            mCardInfo.setStatus(event.editCardInfo.getStatus());
            showCardState();
        }
    }

    /**
     * Keeps the "finished" banner to one showing per upload. It is reset when the status goes back
     * to upload.
     */
    private boolean showFinishTip = false;

    /**
     * Chooses panels from the card status, which must be non-null. Upload shows only progress.
     * identified_failed or upload_failed shows the failure panel with the picture at half opacity.
     * Any other status shows the form and, once, the finished banner. A null card does nothing.
     */
    private void showCardState() {

        if (mCardInfo == null) {
            return;
        }

        if (mCardInfo.getStatus().equals(UploadState.upload.toString())) {
            cardProgressLayout.setVisibility(View.VISIBLE);
            cardCloudFinished.setVisibility(View.GONE);
            cardFailLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);

            cloudRecognizeLayout.setVisibility(View.GONE);
            tvCloudRecognize.setVisibility(View.GONE);

            cardPic.setAlpha(1f);
            showFinishTip = false;

            captureLayout.setVisibility(View.GONE);
        } else if (mCardInfo.getStatus().equals(UploadState.identified_failed.toString()) || mCardInfo.getStatus().equals(UploadState.upload_failed.toString())) {
            cardProgressLayout.setVisibility(View.GONE);
            cardCloudFinished.setVisibility(View.GONE);
            cardFailLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);

            cloudRecognizeLayout.setVisibility(View.GONE);
            tvCloudRecognize.setVisibility(View.GONE);

            cardPic.setAlpha(0.5f);

            if (TextUtils.isEmpty(mId)) {
                captureLayout.setVisibility(View.VISIBLE);
            }
        } else {
            cardProgressLayout.setVisibility(View.GONE);
            cardFailLayout.setVisibility(View.GONE);
            cardPic.setAlpha(1f);

            if (!showFinishTip) {
                showFinishTip = true;
                cardCloudFinished.setVisibility(View.VISIBLE);
                // The banner hides after 2000 ms unless isFinished reports true by then.
                cardCloudFinished.postDelayed(() -> {
                    if (!isFinished()) {
                        cardCloudFinished.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            mScrollView.setVisibility(View.VISIBLE);
            // isShown is true only when the picture panel and all its ancestors are visible, so
            // the cloud views stay unchanged when the panel is hidden.
            if (cardPicLayout.isShown()) {
                if (mRolodexInfo.isIdentify()) {
                    cloudRecognizeLayout.setVisibility(View.GONE);
                    tvCloudRecognize.setVisibility(View.VISIBLE);
                } else {
                    cloudRecognizeLayout.setVisibility(View.VISIBLE);
                    tvCloudRecognize.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(mId)) {
                captureLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Label picker for rows added by setObjectValue and addClickListener. It behaves like
     * showItem's label click, and the clicked label receives the choice through tempView.
     */
    class NameOnClickListener implements View.OnClickListener {
        private TextView name;
        private String[] array;

        NameOnClickListener(TextView name, String[] array) {
            this.name = name;
            this.array = array;
        }

        @Override
        public void onClick(View view) {
            tempView = view;
            Intent intent = new Intent(ActCardEditActivity.this, ActSelectTypeActivity.class);
            intent.putExtra("current", name.getText());
            intent.putExtra("strings", array);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onBackPressed() {
        // With no edits the screen finishes at once. Otherwise a dialog asks first. In onePic its
        // confirm deletes the card silently, and the screen then finishes only if the removal
        // succeeds.
        if (!hasChanged) {
            finish();
            return;
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.edit_menu_title);
        dialog.setContent(getString(com.belrebex.uban.R.string.rolodex_quit_list_content));
        dialog.setConfirmListener(() -> {
            if (onePic) {
                delete(false);
            } else {
                finish();
            }
        });
        dialog.setCancelText(getString(com.belrebex.uban.R.string.rolodex_quit_edit_cancel));
        dialog.setConfirmText(getString(com.belrebex.uban.R.string.rolodex_quit_edit_confirm));
        dialog.show();
    }

    /**
     * Watches name, remark and every row. Each change toggles the clear button by text length,
     * sets hasChanged and rechecks save.
     */
    class TextChange implements TextWatcher {

        View mClearBtn;

        TextChange(View clearBtn) {
            mClearBtn = clearBtn;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = s.toString();
            try {
                if (name.length() > 0) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            hasChanged = true;
            checkInputEmpty();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Returns a fixed key for group positions 0 to 5, and null for any other position.
     */
    public String getKey(int position) {
        String key = null;
        switch (position) {
            case 0:
                key = "phone";
                break;
            case 1:
                key = "email";
                break;
            case 2:
                key = "company";
                break;
            case 3:
                key = "address";
                break;
            case 4:
                key = "url";
                break;
            case 5:
                key = "social";
                break;
        }
        return key;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_act_card_input;
    }
}
