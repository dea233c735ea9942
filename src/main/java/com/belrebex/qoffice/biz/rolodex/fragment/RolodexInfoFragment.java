/*
 * Shows the details of one business card and the actions on it. onCreate reads the card id from
 * the arguments and builds a map from field keys to display labels. onCreateView binds the views
 * and calls getdata, which takes the card from the local database or, when it is absent there,
 * fetches it from the rolodex service. setdata fills mContentLy with one row per phone, email,
 * company, address, url and social entry, then adds spacers, remarks and the save date, and sets
 * up the host activity's save and edit bars according to whether the card was stored locally.
 * onClick and onActivityResult handle editing, previewing, sharing, saving and uploading, and
 * rebuild the view when the card id changes.
 */
package com.belrebex.qoffice.biz.rolodex.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.rolodex.ActCardEditActivity;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexForNet;
import com.belrebex.qoffice.biz.rolodex.data.DbRolodexManager;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.PhoneClick;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.rolodex.widget.CardPreviewDialog;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.belrebex.base.core.utils.StringUtils.isNull;

public class RolodexInfoFragment extends BaseFragment implements OnClickListener {
    /**
     * Argument key under which getNewInstance stores the card id; onCreate reads it back into
     * cardId.
     */
    private static final String INFO = "INFO";
    private static final String POSITION = "POSITION";

    private TextView mTitleTv;

    private TextView mNameTv;
    private LinearLayout mNameView;
    private LinearLayout mContentLy;
    private TextView mOrgTv;
    /**
     * Card shown by this fragment. It starts null until onCreate runs, and is replaced after a
     * successful upload or an edit result with code 201. While it is null or empty by isNull,
     * getdata loads nothing.
     */
    private String cardId = null;
    /**
     * Null when the local database has no row for cardId, until the remote fetch in initdata
     * delivers one. The click handlers check it before use for that reason.
     */
    RolodexInfoVo mRolodexInfo;
    private DbRolodexManager mDbRolodexManger;
    private IRolodexManager mRolodexManager;
    private View mChange;
    private LinearLayout mSaveLocalLy;
    private TextView mSaveLocalTv;
    private LinearLayout mShareLy;
    private LinearLayout mEditLy;
    private View mView;
    /**
     * Maps field keys to display labels. Entry keys are looked up here in setdata and in the SMS
     * text. A key with no entry yields a null label, which addItem handles with its blank-label
     * branch.
     */
    private Map<String, String> mRolodexInfoMap;
    /**
     * Written by the head image listener: true once a final image arrives, false when it arrives
     * without image info or loading fails.
     */
    private boolean mIsLoadSuccess = false;
    private View orgTypeIcon;
    private SimpleDraweeView simpleDraweeView;
    /**
     * 针对没走保存流程的
     */
    private boolean isQueryCard = false;

    /**
     * The fragment must be created through this factory so that onCreate finds the INFO argument;
     * it reads getArguments() without a null check.
     */
    public static RolodexInfoFragment getNewInstance(String info, int position) {
        RolodexInfoFragment rolodexInfoFragment = new RolodexInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INFO, info);
        bundle.putInt(POSITION, position);
        rolodexInfoFragment.setArguments(bundle);
        return rolodexInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The INFO argument holds the card id, not card content.
        cardId = bundle.getString(INFO);
        String[] rolodeInfoKeyStrings = getResources().getStringArray(R.array.rolodex_info_key);
        String[] rolodeInfoValuesStrings = getResources().getStringArray(R.array.rolodex_info_values);
        // The map is kept if onCreate runs again on the same instance; re-putting the same keys
        // overwrites their entries rather than adding duplicates.
        if (mRolodexInfoMap == null) {
            mRolodexInfoMap = new HashMap<>();
        }
        // The two resource arrays are parallel: key i is paired with value i, for example keys[0]
        // → values[0], so both arrays must keep the same order and length.
        for (int i = 0; i < rolodeInfoKeyStrings.length; i++) {
            mRolodexInfoMap.put(rolodeInfoKeyStrings[i], rolodeInfoValuesStrings[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied here.
        mView = inflater.inflate(com.belrebex.uban.R.layout.info_fragment, null);
        // init must run before getdata, because setdata writes into the views that init looks up.
        init(mView);
        getdata();
        return mView;
    }

    private void init(View v) {
        mNameView = (LinearLayout) v.findViewById(com.belrebex.uban.R.id.namely);
        // The drawable set on the next lines replaces this transparent color as the background.
        mNameView.setBackgroundColor(getResources().getColor(R.color.transparent));
        Drawable drawable = getResources().getDrawable(com.belrebex.uban.R.drawable.rolodex_info_a);
        mNameView.setBackgroundDrawable(drawable);

        mChange = v.findViewById(R.id.change);
        mChange.setOnClickListener(this);
        // The overlay toggle stays hidden until the head image listener in setdata reports a
        // loaded image.
        mChange.setVisibility(View.INVISIBLE);
        simpleDraweeView = (SimpleDraweeView) v.findViewById(com.belrebex.uban.R.id.iv);
        simpleDraweeView.setOnClickListener(this);
        // These four bars are looked up in the host activity, not in this fragment's layout. The
        // activity must already contain them when onCreateView runs, and every fragment in that
        // activity changes the same bars.
        mSaveLocalTv = (TextView) getActivity().findViewById(com.belrebex.uban.R.id.savelocal_text);
        mSaveLocalLy = (LinearLayout) getActivity().findViewById(com.belrebex.uban.R.id.savelocal);
        mEditLy = (LinearLayout) getActivity().findViewById(com.belrebex.uban.R.id.edit);
        mShareLy = (LinearLayout) getActivity().findViewById(com.belrebex.uban.R.id.share);
        mContentLy = (LinearLayout) v.findViewById(com.belrebex.uban.R.id.if_content);
        mNameTv = (TextView) v.findViewById(com.belrebex.uban.R.id.if_name);
        mOrgTv = (TextView) v.findViewById(com.belrebex.uban.R.id.if_position);
        mTitleTv = (TextView) v.findViewById(com.belrebex.mail.R.id.title_tv);
        orgTypeIcon = v.findViewById(com.belrebex.uban.R.id.org_type_icon);
        // Clears any tag on the position text so that it starts out without one.
        mOrgTv.setTag(null);
    }

    /**
     * Returns the root view's laid-out height, which is 0 before the first layout pass.
     */
    public int getH() {
        return mView.getHeight();
    }

    /**
     * Runs on first creation and again whenever cardId changes, after an upload or an edit result.
     */
    private void getdata() {
        mDbRolodexManger = DatabaseManager.getInstance().getDbRolodexManager();
        mRolodexManager = ServiceManager.getInstance().getRolodexManager();
        if (!isNull(cardId)) {
            mRolodexInfo = mDbRolodexManger.queryVo(cardId);
            // Clears existing rows before rebuilding, so repeated calls do not stack duplicate
            // rows.
            mContentLy.removeAllViews();
            initdata();
        }
    }

    private void initdata() {
        // A card missing from the local database is fetched by id from the rolodex service. The
        // subscription goes into mCompositeSubscription, which the base fragment holds.
        if (mRolodexInfo == null) {
            isQueryCard = true;
            //去获取名片详情
            mCompositeSubscription.add(mRolodexManager.getCardById(cardId)
                    .subscribeWith(new DisposableObserver<RolodexInfoVo>() {
                        @Override
                        public void onNext(RolodexInfoVo rolodexInfoVo) {
                            mRolodexInfo = rolodexInfoVo;
                            // Remote cards start with empty remarks, which are written both into
                            // the model and into its content JSON before rendering. setdata(false)
                            // then offers "add" instead of "save".
                            setRemarksToRolodexInfoNotSave("");
                            setdata(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorCodeUtil.handleCommon(e, (errCode, msg) -> ToastUtil.show(getActivity(), msg));
                            // A failed fetch leaves nothing to show, so the whole host activity is
                            // closed after the error toast.
                            getActivity().finish();
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            // A card found locally renders with the save-local and edit options.
            setdata(true);
        }
    }

    /**
     * Each list is walked in order, and each non-null entry with a non-empty key becomes one row
     * through addItem. After the rows come a 10dp spacer, the optional remarks with a 30dp spacer,
     * and the save date. The method finishes by setting the bar visibility, the org icon and the
     * head image.
     */
    final void setdata(boolean isSavedLocally) {
        mNameTv.setText(mRolodexInfo.getName());
        String company = null;
        String job = null;
        if (mRolodexInfo.getPhoneList() != null && mRolodexInfo.getPhoneList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getPhoneList().size(); i++) {
                if (mRolodexInfo.getPhoneList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getPhoneList().get(i).getKey();
                    value = mRolodexInfo.getPhoneList().get(i).getValue();
                    if (!isNull(key)) {
                        // Phone rows pass both the message and the phone icon, and addItem decides
                        // by label which of them to show.
                        addItem(mRolodexInfoMap.get(key), value, getString(R.string.icon_font_xiaoxi), getString(R.string.icon_font_dianhua));
                    }
                }
            }
        }
        if (mRolodexInfo.getEmailList() != null && mRolodexInfo.getEmailList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getEmailList().size(); i++) {
                if (mRolodexInfo.getEmailList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getEmailList().get(i).getKey();
                    value = mRolodexInfo.getEmailList().get(i).getValue();
                    if (!isNull(key)) {
                        // Email rows pass the mail icon as the second icon. addItem compares it to
                        // the same string to attach the mail compose click.
                        addItem(mRolodexInfoMap.get(key), value, null, getString(R.string.icon_font_fayoujian));
                    }
                }
            }
        }
        if (mRolodexInfo.getCompanyList() != null && mRolodexInfo.getCompanyList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getCompanyList().size(); i++) {
                if (mRolodexInfo.getCompanyList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getCompanyList().get(i).getKey();
                    value = mRolodexInfo.getCompanyList().get(i).getValue();
                    if (!isNull(key)) {
                        // Only the first company-labelled and the first job-labelled values feed
                        // the header lines, but every entry is still added as a row. For example,
                        // entries company A then company B show A in the header and both in the
                        // list.
                        if (mRolodexInfoMap.get(key).equals(getString(R.string.company)) && company == null) {
                            company = value;
                        }
                        if (mRolodexInfoMap.get(key).equals(getString(R.string.job)) && job == null) {
                            job = value;
                        }
                        addItem(mRolodexInfoMap.get(key), value, null, null);
                    }
                }
            }
        } else {
            // With no company list and no name, the name line shows the recognition-failed text
            // instead of staying blank.
            if (TextUtils.isEmpty(mRolodexInfo.getName())) {

                mNameTv.setText(com.belrebex.uban.R.string.rolodex_recognize_failed);
            }
        }
        // The company and job header lines are hidden entirely when no value was found, so they
        // take no space.
        if (isNull(company)) {
            mOrgTv.setVisibility(View.GONE);
        } else {
            mOrgTv.setVisibility(View.VISIBLE);
            mOrgTv.setText(company);
        }
        if (isNull(job)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(job);
        }
        if (mRolodexInfo.getAddressList() != null && mRolodexInfo.getAddressList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getAddressList().size(); i++) {
                if (mRolodexInfo.getAddressList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getAddressList().get(i).getKey();
                    value = mRolodexInfo.getAddressList().get(i).getValue();
                    if (!isNull(key)) {
                        addItem(mRolodexInfoMap.get(key), value, null, null);
                    }
                }
            }
        }
        if (mRolodexInfo.getUrlList() != null && mRolodexInfo.getUrlList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getUrlList().size(); i++) {
                if (mRolodexInfo.getUrlList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getUrlList().get(i).getKey();
                    value = mRolodexInfo.getUrlList().get(i).getValue();
                    if (!isNull(key)) {
                        addItem(mRolodexInfoMap.get(key), value, null, null);
                    }
                }
            }
        }
        if (mRolodexInfo.getSocialList() != null && mRolodexInfo.getSocialList().size() > 0) {
            for (int i = 0; i < mRolodexInfo.getSocialList().size(); i++) {
                if (mRolodexInfo.getSocialList().get(i) != null) {
                    String key, value;
                    key = mRolodexInfo.getSocialList().get(i).getKey();
                    value = mRolodexInfo.getSocialList().get(i).getValue();
                    if (!isNull(key)) {
                        addItem(mRolodexInfoMap.get(key), value, null, null);
                    }
                }
            }
        }
        // White spacer between the field rows and the remarks or date.
        addLine(10);
        if (!isNull(mRolodexInfo.getRemarks())) {
            addBeizhuItem(mRolodexInfo.getRemarks());
            addLine(30);
        }
        if (!isNull(mRolodexInfo.getCreateDate())) {
            String str = mRolodexInfo.getCreateDate();
            // Keeps the part before the first space and turns dashes into slashes. A value shaped
            // like yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd, and then gets the save-date prefix.
            str = str.substring(0, str.indexOf(" "));
            str = str.replace("-", "/");
            str = getResources().getString(com.belrebex.uban.R.string.rolodex_save_date) + str;
            showDate(str);
        } else {
            hideDate();
        }
        // The text set here is what onClick compares against for the save bar. "save_local"
        // selects the local save, and any other text selects the upload.
        if (!isSavedLocally) {
            // In personal mode a card that is not stored locally gets no save bar at all. Edit
            // visibility is not changed in that branch.
            if (OpenHelper.getInstance().isPersonal()) {
                mSaveLocalLy.setVisibility(View.GONE);
            } else {
                mSaveLocalTv.setText(R.string.add_to_rolodex);
                // An unsaved remote card cannot be edited, so the edit bar is hidden until it is
                // added.
                mEditLy.setVisibility(View.GONE);
                mSaveLocalLy.setVisibility(View.VISIBLE);
            }
        } else {
            mSaveLocalTv.setText(R.string.save_local);
            mEditLy.setVisibility(View.VISIBLE);
            mSaveLocalLy.setVisibility(View.VISIBLE);
        }
        // Any nonzero card type shows the org icon. Type 2 is additionally blocked from edit and
        // share in onClick.
        if (mRolodexInfo.getCardType() != 0) {
            orgTypeIcon.setVisibility(View.VISIBLE);
        } else {
            orgTypeIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mRolodexInfo.getHeadImagePath())) {
            // Starts loading the head image at once. The next call attaches a listener that
            // reveals the overlay toggle only after a final image arrives.
            RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadImagePath(), simpleDraweeView);
            RolodexUtils.setRolodexCardHeadView(mRolodexInfo.getHeadImagePath(), simpleDraweeView, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (imageInfo == null) {
                        mIsLoadSuccess = false;
                        // Without image info the toggle stays hidden, because there is nothing to
                        // flip to.
                        mChange.setVisibility(View.INVISIBLE);
                        return;
                    }
                    mIsLoadSuccess = true;
                    mChange.setVisibility(View.VISIBLE);
                    // Sets the same path again after success. An empty path is used if the card
                    // was cleared in the meantime.
                    RolodexUtils.setRolodexCardHeadView(mRolodexInfo == null ? "" : mRolodexInfo.getHeadImagePath(), simpleDraweeView);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    mIsLoadSuccess = false;
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                }
            });
        }
    }

    /**
     * Builds one label/value row and attaches it to mContentLy. The label chooses the branch: work
     * mobile gets call and message icons, office and private phones get a call icon, home and
     * other phones get a tap-only row, email gets a compose icon, and everything else gets a
     * copy-tagged row.
     */
    private void addItem(String key, String value, String msnIconString, String mobileIconString) {
        RelativeLayout item = (RelativeLayout) getActivity().getLayoutInflater().inflate(com.belrebex.uban.R.layout.personal_phone_item, null);
        TextView tv = (TextView) item.findViewById(com.belrebex.uban.R.id.tv_phone);
        TextView phone_number = (TextView) item.findViewById(com.belrebex.uban.R.id.phone_number);
        FontIcon imgMobileBar = (FontIcon) item.findViewById(R.id.img_mobile);
        FontIcon imgMsnBar = (FontIcon) item.findViewById(com.belrebex.uban.R.id.img_msn);
        imgMobileBar.setTextColor(getResources().getColor(R.color.c_a_blue));
        imgMsnBar.setTextColor(getResources().getColor(R.color.c_a_blue));
        if (!isNull(key)) {
            String newKey = key;
            StringBuilder sb = new StringBuilder();
            // 两字标签中间补全角空格对齐
            if (key.length() == 2) {
                if (key.equals("QQ")) {
                    newKey = sb.append(key.substring(0, 1)).append("　　  ").append(key.substring(1, 2)).toString();
                } else {
                    newKey = sb.append(key.substring(0, 1)).append("　　").append(key.substring(1, 2)).toString();
                }
            }

            tv.setText(newKey);

            // The branches compare against the padded label, so only labels of more than two
            // characters reach these phone checks.
            if (newKey.equals("工作手机")) {
                phone_number.setSingleLine(true);
                phone_number.setEllipsize(TruncateAt.END);
                // One PhoneClick instance serves the whole row and both icons. Each of them
                // carries the raw number as its tag.
                PhoneClick myPhoneClick = new PhoneClick(getActivity());
                myPhoneClick.setName(mRolodexInfo.getName());
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setTag(value);
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setOnClickListener(myPhoneClick);

                imgMsnBar.setText(msnIconString);
                imgMsnBar.setTag(value);
                imgMsnBar.setOnClickListener(myPhoneClick);
                imgMsnBar.setVisibility(View.VISIBLE);

                imgMobileBar.setVisibility(View.VISIBLE);
                imgMobileBar.setTag(value);
                imgMobileBar.setText(mobileIconString);
                imgMobileBar.setOnClickListener(myPhoneClick);
            } else if (newKey.equals("办公电话") || newKey.equals("私人电话")) {
                // 转成单行
                phone_number.setSingleLine(true);
                phone_number.setEllipsize(TruncateAt.END);
                PhoneClick myPhoneClick = new PhoneClick(getActivity());
                myPhoneClick.setName(mRolodexInfo.getName());
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setTag(value);
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setOnClickListener(myPhoneClick);

                imgMobileBar.setVisibility(View.VISIBLE);
                imgMobileBar.setTag(value);
                imgMobileBar.setText(mobileIconString);
                imgMobileBar.setOnClickListener(myPhoneClick);

                // Office and private numbers offer calling but no message icon.
                imgMsnBar.setVisibility(View.GONE);
            } else if (newKey.equals("住宅电话") || newKey.equals("其他电话")) {
                // 转成单行
                phone_number.setSingleLine(true);
                phone_number.setEllipsize(TruncateAt.END);
                // INVISIBLE rather than GONE keeps the icon's space, so the number stays aligned
                // with the rows that have icons.
                imgMobileBar.setVisibility(View.INVISIBLE);
                imgMsnBar.setVisibility(View.GONE);
                PhoneClick myPhoneClick = new PhoneClick(getActivity());
                myPhoneClick.setName(mRolodexInfo.getName());
                // The nomsn* prefix in the tag marks this row differently from the plain numbers
                // that the callable rows carry.
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setTag("nomsn*" + value);
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setOnClickListener(myPhoneClick);
            } else {
                PhoneClick myPhoneClick = new PhoneClick(getActivity());
                myPhoneClick.setName(mRolodexInfo.getName());
                // Non-phone rows carry a copy* prefix in the tag handed to PhoneClick.
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setTag("copy*" + value);
                item.findViewById(com.belrebex.uban.R.id.mobile_bar).setOnClickListener(myPhoneClick);
                imgMsnBar.setVisibility(View.GONE);
                // Only email rows match here, because setdata passes the mail icon string solely
                // for the email list.
                if (getString(R.string.icon_font_fayoujian).equals(mobileIconString)) {
                    imgMobileBar.setVisibility(View.VISIBLE);
                    imgMobileBar.setTag(value);
                    imgMobileBar.setText(mobileIconString);
                    imgMobileBar.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The mail compose screen is reached through the router service
                            // registered as "mail". When no such service is found, the tap does
                            // nothing.
                            MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
                            if (mailManagerService != null) {
                                // The recipient is read from the icon's tag at click time, which
                                // is set to this row's value just above.
                                mailManagerService.startMailWriteActivity(getActivity(), mRolodexInfo.getName(), v.getTag().toString());
                            }
                        }
                    });
                } else {
                    imgMobileBar.setVisibility(View.GONE);
                }
            }
        } else {
            // A row whose label is missing keeps its value column aligned by using full-width
            // spaces in place of the label.
            tv.setText("　　　　");

            imgMsnBar.setVisibility(View.GONE);
            imgMobileBar.setVisibility(View.GONE);
            PhoneClick myPhoneClick = new PhoneClick(getActivity());
            myPhoneClick.setName(mRolodexInfo.getName());
            item.findViewById(com.belrebex.uban.R.id.mobile_bar).setTag("copy*" + value);
            item.findViewById(com.belrebex.uban.R.id.mobile_bar).setOnClickListener(myPhoneClick);
        }
        // An empty value leaves whatever text the row layout defines.
        if (!isNull(value)) {
            phone_number.setText(value);
        }
        mContentLy.addView(item);
    }

    private void addBeizhuItem(String value) {
        // Inflated without a parent, like the other rows, and appended to the end of mContentLy.
        LinearLayout item = (LinearLayout) getActivity().getLayoutInflater().inflate(com.belrebex.uban.R.layout.info_beizhu_item, null);
        TextView content = (TextView) item.findViewById(R.id.content);
        content.setText(value);
        mContentLy.addView(item);
    }

    /**
     * Reveals the date line and sets its text, which setdata has already prefixed.
     */
    private void showDate(String date) {
        mView.findViewById(com.belrebex.uban.R.id.date).setVisibility(View.VISIBLE);
        TextView tv = (TextView) mView.findViewById(com.belrebex.uban.R.id.date);
        tv.setText(date);

    }

    /**
     * Hides the date line when the card has no creation date.
     */
    private void hideDate() {
        mView.findViewById(com.belrebex.uban.R.id.date).setVisibility(View.GONE);
    }

    private void addLine(int h) {
        // The height is given in dp and converted to pixels for the layout params. For example,
        // addLine(10) yields a full-width white bar 10dp high.
        int px = RolodexUtils.dp2px(getActivity(), h);
        View line = new View(getActivity());
        line.setBackgroundColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, px);
        line.setLayoutParams(lp);
        mContentLy.addView(line);
    }

    /**
     * 设置备注
     */
    public void setRemarksToRolodexInfoNotSave(String remarks) {
        // Remarks are set on the model even if the JSON step fails.
        mRolodexInfo.setRemarks(remarks);
        String[] rolodeInfoSortStrings = getResources().getStringArray(R.array.rolodex_info_sort);
        JSONObject tempObject;
        try {
            tempObject = new JSONObject(mRolodexInfo.getContent());
            // Remarks are stored in the content JSON under the last key of the rolodex_info_sort
            // array. The local save and the SMS text read fields from this content.
            tempObject.put(rolodeInfoSortStrings[rolodeInfoSortStrings.length - 1], remarks);
            mRolodexInfo.setContent(tempObject.toString());
        } catch (JSONException e) {
            // A content string that does not parse leaves the content unchanged, and only the
            // model field carries the remarks.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change:
                // Flips the name overlay that covers the card image, so the image can be seen.
                if (mNameView.getVisibility() == View.VISIBLE) {
                    mNameView.setVisibility(View.GONE);
                } else {
                    mNameView.setVisibility(View.VISIBLE);
                }
                break;
            case com.belrebex.uban.R.id.edit:

                // Cards of type 2 cannot be edited; the toast is shown and nothing is launched.
                if (mRolodexInfo != null && mRolodexInfo.getCardType() == 2) {
                    ToastUtil.show(getActivity(), com.belrebex.uban.R.string.rolodex_edit_error);
                    return;
                }

                // Request code 100 is matched in onActivityResult: result 200 closes the activity
                // and result 201 reloads with the returned card id.
                ActCardEditActivity.startActivityForResult(getActivity(), mRolodexInfo.getCardId(), 100);
                break;
            case com.belrebex.uban.R.id.iv:
                // The preview opens only while the overlay is hidden and a card is loaded.
                if (mNameView.getVisibility() == View.VISIBLE || mRolodexInfo == null) {
                    break;
                }
                final CardPreviewDialog confirmDialog = new CardPreviewDialog(getActivity());
                confirmDialog.show();
                // The dialog is shown first so that its card_pic view exists before the image is
                // set.
                RolodexUtils.setRolodexCardView("", mRolodexInfo.getHeadImagePath(), "/0/", confirmDialog.card_pic);
                confirmDialog.setClicklistener(new CardPreviewDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case com.belrebex.uban.R.id.share:

                // Cards of type 2 cannot be shared, matching the edit restriction above.
                if (mRolodexInfo != null && mRolodexInfo.getCardType() == 2) {
                    ToastUtil.show(getActivity(), com.belrebex.uban.R.string.rolodex_share_error);
                    return;
                }

                showDialog();
                break;
            case com.belrebex.uban.R.id.savelocal:
                // The branch is chosen by the current bar text that setdata wrote: "save_local"
                // for locally stored cards, otherwise the add text.
                if (mSaveLocalTv.getText().equals(getString(R.string.save_local))) {
                    DataClick.onEvent(EventConstant.namecard_detail_save);
                    if (mRolodexInfo == null) {
                        ToastUtil.show(getActivity(), getString(R.string.RET_ERROR));
                        return;
                    }
                    CloudContactVo cloudContactVo = new CloudContactVo();
                    cloudContactVo.username = mRolodexInfo.getName();
                    String name = mRolodexInfo.getName();
                    JSONObject rolodexJSONObject = null;
                    try {
                        // A parse failure leaves the JSON null, and that null is passed to every
                        // getContentListVo call below.
                        rolodexJSONObject = new JSONObject(mRolodexInfo.getContent());
                    } catch (JSONException e) {
                    }
                    // Categories 1 to 6 fill the mobile, work, home, email, address and social
                    // lists in that order, matching the variables that receive them.
                    ArrayList<RolodexItemVo> mobilePhone = RolodexUtils.getContentListVo(getActivity(), 1, rolodexJSONObject);
                    ArrayList<RolodexItemVo> workPhone = RolodexUtils.getContentListVo(getActivity(), 2, rolodexJSONObject);
                    ArrayList<RolodexItemVo> homePhone = RolodexUtils.getContentListVo(getActivity(), 3, rolodexJSONObject);
                    ArrayList<RolodexItemVo> emailVos = RolodexUtils.getContentListVo(getActivity(), 4, rolodexJSONObject);
                    ArrayList<RolodexItemVo> addressVos = RolodexUtils.getContentListVo(getActivity(), 5, rolodexJSONObject);
                    ArrayList<RolodexItemVo> socialVos = RolodexUtils.getContentListVo(getActivity(), 6, rolodexJSONObject);
                    String remark = mRolodexInfo.getRemarks();
                    mRolodexManager.saveCardToLocal(getActivity(), name, mobilePhone, workPhone, homePhone, emailVos, addressVos, socialVos, remark, new DefaultCallback<Boolean>(getActivity()) {
                        @Override
                        protected void onDataSuccess(Boolean isSuccess) {
                            if (isSuccess) {
                                ToastUtil.show(getActivity(), getString(R.string.save_success));
                            } else {
                                ToastUtil.show(getActivity(), getString(R.string.save_failed));
                            }
                        }
                    });
                } else {
                    RolodexForNet rolodexForNet = mRolodexInfo.getRolodexForNet();
                    // Uploads the card to the current org with the card's group id and head
                    // address. On success the returned card id replaces cardId, and the view is
                    // rebuilt by getdata.
                    mCompositeSubscription.add(mRolodexManager.uploadCard("", AccountManager.getInstance().getCurrentOrgId(), mRolodexInfo.getGroupId(), mRolodexInfo.getHeadAddress(), rolodexForNet, 0).subscribeWith(new DisposableObserver<RolodexInfo>() {
                        @Override
                        public void onNext(RolodexInfo rolodexInfo) {
                            ToastUtil.show(getActivity(), getString(R.string.save_success));
                            cardId = rolodexInfo.getCardId();
                            mContentLy.removeAllViews();
                            getdata();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On upload failure the view keeps the card as it is and only shows
                            // the error message.
                            ErrorCodeUtil.handleCommon(e, (errCode, msg) -> ToastUtil.show(getActivity(), msg));
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so that the item click handler can dismiss the dialog it belongs to.
     */
    private Dialog dialog;

    /**
     * Item 0 of the share_roldoex list shares by SMS and item 1 forwards into a chat. Any other
     * index only closes the dialog.
     */
    public void showDialog() {
        if (mRolodexInfo == null) {
            ToastUtil.show(getActivity(), getString(R.string.RET_ERROR));
            return;
        }
        dialog = new ListDialog(getActivity(), getResources().getStringArray(R.array.share_roldoex), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        //短信
                        DataClick.onEvent(EventConstant.namecard_detail_share_message);
                        sendRolodexInfoBySMS(mRolodexInfo);
                        break;
                    case 1:
                        DataClick.onEvent(EventConstant.namecard_detail_share_chat);
                        // The card is converted to the database model so its id, org and name can
                        // fill the forwarded message.
                        RolodexInfo rolodexInfo = RolodexUtils.changeRolodexInfoVoToDB(mRolodexInfo);
                        CardVo cardVo = new CardVo();
                        cardVo.setCardId(rolodexInfo.getCardId());
                        cardVo.setOrgName(rolodexInfo.getOrg());

                        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                        forwardMessageVo.setContent(rolodexInfo.getName());
                        // Message type 7 is sent along with the CardVo, so the chat receives a
                        // card rather than plain text.
                        forwardMessageVo.setType(7);
                        forwardMessageVo.setCard(cardVo);
                        SelectChatActivity.startActivity(getActivity(), forwardMessageVo, false);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });

        // A new dialog is created on every call, so this check applies only to that new instance.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds one "[label]value" line per field and hands the text to the SMS sender with an empty
     * recipient. Example: a mobile entry whose label is L and value is V adds "[L]V" and a
     * newline. The name and org come from the parameter, while the fields and remarks come from
     * mRolodexInfo; showDialog passes that same field.
     */
    public void sendRolodexInfoBySMS(RolodexInfoVo rolodexInfo) {
        ArrayList<RolodexItemVo> mobilePhone, workPhone, homePhone, emailVos, addressVos, socialVos;
        JSONObject rolodexJSONObject = null;
        try {
            // A parse failure leaves the JSON null, and that null is given to every
            // getContentListVo call below.
            rolodexJSONObject = new JSONObject(mRolodexInfo.getContent());
        } catch (JSONException e) {
        }
        StringBuffer sb = new StringBuffer();

        if (rolodexInfo.getName() != null && !isNull(rolodexInfo.getName())) {
            String nameKey = String.format("[%s]", mRolodexInfoMap.get("name"));
            sb.append(String.format("%s%s\n", nameKey, rolodexInfo.getName()));
        }
        // The org line requires a non-null name as well as a non-empty org.
        if (rolodexInfo.getName() != null && !isNull(rolodexInfo.getOrg())) {
            String orgKey = String.format("[%s]", mRolodexInfoMap.get("org"));
            sb.append(String.format("%s%s\n", orgKey, rolodexInfo.getOrg()));
        }

        mobilePhone = RolodexUtils.getContentListVo(getActivity(), 1, rolodexJSONObject);
        if (mobilePhone != null && !mobilePhone.isEmpty()) {
            for (RolodexItemVo infoVo : mobilePhone) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        workPhone = RolodexUtils.getContentListVo(getActivity(), 2, rolodexJSONObject);
        if (workPhone != null && !workPhone.isEmpty()) {
            for (RolodexItemVo infoVo : workPhone) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        homePhone = RolodexUtils.getContentListVo(getActivity(), 3, rolodexJSONObject);
        if (homePhone != null && !homePhone.isEmpty()) {
            for (RolodexItemVo infoVo : homePhone) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        emailVos = RolodexUtils.getContentListVo(getActivity(), 4, rolodexJSONObject);
        if (emailVos != null && !emailVos.isEmpty()) {
            for (RolodexItemVo infoVo : emailVos) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        addressVos = RolodexUtils.getContentListVo(getActivity(), 5, rolodexJSONObject);
        if (addressVos != null && !addressVos.isEmpty()) {
            for (RolodexItemVo infoVo : addressVos) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        socialVos = RolodexUtils.getContentListVo(getActivity(), 6, rolodexJSONObject);
        if (socialVos != null && !socialVos.isEmpty()) {
            for (RolodexItemVo infoVo : socialVos) {
                String orgKey = String.format("[%s]", mRolodexInfoMap.get(infoVo.getKey()));
                sb.append(String.format("%s%s\n", orgKey, infoVo.getValue()));
            }
        }
        // The remarks are added with no label. A null value appends nothing.
        sb.append(isNull(mRolodexInfo.getRemarks()) ? "" : mRolodexInfo.getRemarks());

        // When the msg_sign preference is on, the custom signature is added on a new line after
        // the remarks.
        if (SharePrefsManager.getInstance().getBoolean("msg_sign")) {
            sb.append("\n");
            sb.append(SharePrefsManager.getInstance().getString("MsgSignCustom"));
        }
        String shareInfo = sb.toString();
        AppCommonUtils.doSendMsn(getActivity(), "", shareInfo);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == 200) {
            // Result 200 ends the whole card screen.
            getActivity().finish();
        }

        if (requestCode == 100 && resultCode == 201) {
            // Result 201 returns the card id under "card_id", and getdata reloads the card and
            // clears the old rows before redrawing.
            cardId = data.getStringExtra("card_id");
            getdata();
        }

    }
}
