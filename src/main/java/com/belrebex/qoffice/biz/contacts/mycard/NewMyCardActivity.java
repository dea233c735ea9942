/*
 * Shows the signed-in user's business card once per org in a swipeable pager, with dots marking
 * the current page. initdata loads the user's details for each org, inflates a card for each and
 * fills it through setPageData, which reads the shared MyCardSettingVo to decide whether title,
 * phone, mail and address are shown. The privacy panel toggles change that setting in memory and
 * redraw the current card. Finish saves the setting as JSON in shared preferences and redraws
 * every card, while cancel reloads the saved setting. The current card can also be captured as a
 * bitmap for sharing.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.share.TencentManager;
import com.belrebex.base.core.share.WeixinManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.qoffice.biz.contacts.adapter.CardAdapter;
import com.belrebex.qoffice.biz.contacts.model.MyCardSettingVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.view.ScrollViewpager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMyCardActivity extends SwipeBackActivity {

    /**
     * Shared-preferences key under which the card privacy setting is stored as JSON.
     */
    public static final String CONSTANT_PRIVATE_SETTING = "card_private_setting";

    @BindView(R.id.private_setting_layout)
    View           privateSettingLayout;
    @BindView(R.id.private_cancel_tv)
    TextView       privateCancelTv;
    @BindView(R.id.private_finish_tv)
    TextView       privateFinishTv;
    @BindView(R.id.title_set_sbtn)
    SwitchButton   titleSetSbtn;
    @BindView(R.id.phone_set_sbtn)
    SwitchButton   phoneSetSbtn;
    @BindView(R.id.mail_set_sbtn)
    SwitchButton   mailSetSbtn;
    @BindView(R.id.address_set_sbtn)
    SwitchButton   addressSetSbtn;
    @BindView(R.id.page)
    ScrollViewpager         mPage;
    @BindView(R.id.chat_add_dot)
    ImageDotView            mDotView;
    @BindView(R.id.tv_share_qq)
    TextView                mshareQQTv;
    @BindView(R.id.tv_share_wx)
    TextView                mshareWXTv;
    @BindView(com.belrebex.hwm.R.id.rlTitle)
    View mTitleRl;

    /**
     * mViews and userVoList are appended together in initdata, so index i in one always matches
     * index i in the other.
     */
    private CardAdapter adapter;
    private List<View>  mViews;
    private Map<Long, List<UserVo>> userData;

    private MyCardSettingVo mSettingVo;

    /**
     * Index of the page on screen, kept in step by the page listener and used by the privacy
     * toggles to redraw only that card.
     */
    private int currentitem = 0;

    private List<UserVo> userVoList;

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, NewMyCardActivity.class);
        context.startActivity(intent);
    }


    /**
     * initview must run before initdata, because initdata appends to the lists and adapter that
     * initview creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        initview();
        initdata();
    }

    private void initview() {
        userVoList = new ArrayList<>();
        mViews = new ArrayList<>();
        adapter = new CardAdapter(mViews);
        mPage.setAdapter(adapter);
        mPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both the current index and the dot indicator follow the selected page.
                currentitem = position;
                mDotView.setSelection(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each toggle changes only the in-memory setting and redraws the current card; nothing is
        // saved until private_finish. The size checks skip the redraw when no card has been built.
        titleSetSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSettingVo.setTitleVisiable(isChecked);
            if (mViews.size() > 0 && userVoList.size() > 0) {
                setPageData(mViews.get(currentitem), userVoList.get(currentitem));
            }
        });

        phoneSetSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSettingVo.setPhoneVisiable(isChecked);
            if (mViews.size() > 0 && userVoList.size() > 0) {
                setPageData(mViews.get(currentitem), userVoList.get(currentitem));
            }
        });

        mailSetSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {

            mSettingVo.setMailVisiable(isChecked);
            if (mViews.size() > 0 && userVoList.size() > 0) {
                setPageData(mViews.get(currentitem), userVoList.get(currentitem));
            }
        });

        addressSetSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSettingVo.setAddressVisiable(isChecked);
            if (mViews.size() > 0 && userVoList.size() > 0) {
                setPageData(mViews.get(currentitem), userVoList.get(currentitem));
            }
        });
        // 微信qq分享隐藏
        mshareQQTv.setVisibility(View.GONE);
        // showSettingUI hides these again and hideSettingUI never shows them, so the share options
        // stay hidden.
        mshareWXTv.setVisibility(View.GONE);
    }


    /**
     * 初始化数据
     */
    private void initdata() {
        // The user id string from AccountManager must be numeric, or Long.valueOf throws.
        long uid = Long.valueOf(AccountManager.getInstance().getUserId());
        userData = ServiceManager.getInstance().getContactManager().getPersonDetail(uid);
        mSettingVo = getMyCardSetting();
        // One page per org key in the order the map returns them. Each org's list must hold at
        // least one entry, since only its first UserVo is used.
        for (Long orgId : userData.keySet()) {
            UserVo userVo = userData.get(orgId).get(0);
            userVoList.add(userVo);
            // Inflated without a parent; the CardAdapter places each view in the pager.
            View view = getLayoutInflater().inflate(R.layout.card_content, null);
            setPageData(view, userVo);
            mViews.add(view);

        }
        // The dot count and the adapter are updated only after every page is built, so both see
        // the full page count at once.
        mDotView.setImageCount(mViews.size());
        adapter.notifyDataSetChanged();
        mPage.setCurrentItem(currentitem);
    }

    /**
     * 设置children卡片信息
     */
    private void setPageData(View view, UserVo userVo) {

        // Some ids come from the hwm R class and some from the app's own R, so each lookup must
        // use the R that declares the id.
        AvatarImageView imgAvatar = (AvatarImageView) view.findViewById(com.belrebex.hwm.R.id.img_avatar);
        TextView tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        TextView tvName = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_name);
        TextView tvTitle = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvMail = (TextView) view.findViewById(R.id.tv_email);
        TextView tvOrg = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_org);
        TextView mAddressTv = (TextView) view.findViewById(R.id.tv_adress);
        View mCardIv = view.findViewById(R.id.cc_view);

        // Turning the cache off here means a later capture in getCardBitmap, which turns it back
        // on, draws the card as it now looks rather than an older snapshot.
        mCardIv.setDrawingCacheEnabled(false);
        imgAvatar.setAvatar(userVo.name, String.valueOf(userVo.uid));
        tvName.setText(userVo.name);
        tvOrg.setText(userVo.orgName);


        // Phone has no blank placeholder; when shown, it displays whatever CommonUtils.formatPhone
        // returns for the mobile value.
        if (mSettingVo.isPhoneVisiable()) {
            tvMobile.setVisibility(View.VISIBLE);
            tvMobile.setText(CommonUtils.formatPhone(userVo.mobile));
        } else {
            tvMobile.setVisibility(View.GONE);
        }

        if (mSettingVo.isTitleVisiable()) {
            tvTitle.setVisibility(View.VISIBLE);
            if (!StringUtils.isNull(userVo.title)) {
                tvTitle.setText(userVo.title);
            } else {
                tvTitle.setText(com.belrebex.hwm.R.string.info_title_blank);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (mSettingVo.isMailVisiable()) {
            tvMail.setVisibility(View.VISIBLE);
            if (!StringUtils.isNull(userVo.email)) {
                tvMail.setText(userVo.email);
            } else {
                tvMail.setText(com.belrebex.hwm.R.string.info_mail_blank);
            }
        } else {
            tvMail.setVisibility(View.GONE);
        }

        // Org visibility depends only on whether orgName is empty, not on any privacy switch.
        if (StringUtils.isNull(userVo.orgName)) {
            tvOrg.setVisibility(View.GONE);
        } else {
            tvOrg.setVisibility(View.VISIBLE);
        }


        // Every call starts a new address request for this card's org, including each toggle
        // redraw. The text is set when the result arrives, and a failure leaves the previous text
        // in place.
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().getOrgAddress(userVo.orgId)
                .compose(TransformUtils.<String>schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String address) {
                        if (!StringUtils.isNull(address)) {
                            mAddressTv.setText(address);
                        } else {
                            mAddressTv.setText(com.belrebex.hwm.R.string.info_address_blank);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })

        );
        // Visibility is set right away, so a hidden address stays hidden even after the request
        // fills in its text.
        if (mSettingVo.isAddressVisiable()) {
            mAddressTv.setVisibility(View.VISIBLE);
        } else {
            mAddressTv.setVisibility(View.GONE);
        }
    }


    @Override
    public int provideLayout() {
        return R.layout.my_card_new;
    }

    @OnClick(R.id.private_setting_tv)
    public void privateSetting() {
        showSettingUI();

    }

    @OnClick(R.id.tv_share_wx)
    public void shareTowx() {
        // No share happens when getCardBitmap returns null, whether because no page exists or
        // because the capture failed.
        Bitmap bitmap = getCardBitmap();
        if (bitmap != null) {
            WeixinManager.getInstance().shareImage(this, true, bitmap);
        }
    }

    @OnClick(R.id.tv_share_qq)
    public void shareToqq() {
        Bitmap bitmap = getCardBitmap();
        if (bitmap != null) {
            TencentManager.getInstance().shareImage(this, bitmap);
        }
    }

    @OnClick(R.id.private_cancel_tv)
    public void private_cancel() {
        // Reloading from preferences discards unsaved toggle changes. Only the current card is
        // redrawn, because the toggles only ever redrew that one.
        mSettingVo = getMyCardSetting();
        hideSettingUI();
        if (mViews.size() > 0 && userVoList.size() > 0) {
            setPageData(mViews.get(currentitem), userVoList.get(currentitem));
        }
    }

    @OnClick(R.id.private_finish_tv)
    public void private_finish() {
        // The saved setting applies to every card, so every page is redrawn, not just the current
        // one.
        saveMyCardSetting(mSettingVo);
        hideSettingUI();
        for (int i = 0; i < mViews.size(); i++) {
            setPageData(mViews.get(i), userVoList.get(i));
        }
    }

    private Bitmap getCardBitmap() {
        Bitmap bitmap = null;
        // Guards against an empty pager, where current item 0 has no matching view.
        if(mViews.size() <= mPage.getCurrentItem()) {
            return null;
        }
        View mview = mViews.get(mPage.getCurrentItem());
        if (mview != null && mview.findViewById(R.id.cc_view) != null) {
            View mCard = mview.findViewById(R.id.cc_view);
            mCard.setDrawingCacheEnabled(true);
            // The bitmap comes from the view's drawing cache, and setPageData turns that cache off
            // again on the next redraw.
            bitmap = mCard.getDrawingCache(); //获取截图

        }
        return bitmap;

    }

    /**
     * 隐藏私密设置页面
     */
    private void hideSettingUI() {
        // The share views are not restored here; they stay hidden as initview left them.
        mPage.setScanScroll(true);
        mTitleRl.setVisibility(View.VISIBLE);
        mDotView.setVisibility(View.VISIBLE);
        privateSettingLayout.setVisibility(View.GONE);
    }

    /**
     * 显示私密设置页面
     */
    private void showSettingUI() {
        mPage.setScanScroll(false);
        mTitleRl.setVisibility(View.GONE);
        mshareQQTv.setVisibility(View.GONE);
        mshareWXTv.setVisibility(View.GONE);
        mDotView.setVisibility(View.GONE);
        privateSettingLayout.setVisibility(View.VISIBLE);
        // The switches are set from the current in-memory setting so the panel opens showing what
        // the cards currently display.
        titleSetSbtn.setChecked(mSettingVo.isTitleVisiable());
        phoneSetSbtn.setChecked(mSettingVo.isPhoneVisiable());
        mailSetSbtn.setChecked(mSettingVo.isMailVisiable());
        addressSetSbtn.setChecked(mSettingVo.isAddressVisiable());
    }

    /**
     * @param mySettingVo 设置保存
     */
    public static void saveMyCardSetting(MyCardSettingVo mySettingVo) {
        // Overwrites any earlier setting under the same key.
        String json = CommonUtils.toJson(mySettingVo);
        SharePrefsManager.getInstance().putString(CONSTANT_PRIVATE_SETTING, json);
    }

    /**
     * 获取我的名片设置信息
     */
    public static MyCardSettingVo getMyCardSetting() {

        // A missing or empty string, or JSON that parses to null, gives a fresh default
        // MyCardSettingVo. Each call returns a new instance, which is why private_cancel can use
        // it to throw away edits.
        Object result = null;
        String json = SharePrefsManager.getInstance().getString(CONSTANT_PRIVATE_SETTING);
        MyCardSettingVo mMyCardSettingVo = null;
        if (!TextUtils.isEmpty(json)) {
            mMyCardSettingVo = CommonUtils.parseJson(json, MyCardSettingVo.class);
        }
        if (mMyCardSettingVo != null) {
            result = mMyCardSettingVo;
        } else {
            result = new MyCardSettingVo();
        }
        return (MyCardSettingVo) result;
    }
}
