/*
 * Builds the contacts tab and sets up its header. Depending on how it was opened and which tabs
 * exist, the header shows either a back button and title or the user's avatar. It also sets up a
 * tab pager, a banner built from the first locally cached customize entry, and a list of frequent
 * contacts fetched from the frequent-contacts manager. The list adapter calls back into onClickAdd
 * and onClickDel. Deletion goes through the search screen: the result comes back in
 * onActivityResult under DEL_FREQUENT, and delUser then asks the manager to remove the chosen
 * uids. The onEventMainThread methods redraw the avatar or the contact list when matching EventBus
 * events are delivered.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.BiConsumer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventOpenPortalDrawer;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.FrequentContactsAdapter;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.qoffice.biz.friends.AddFriendsActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.adapter.ContactsTabAdapter;
import com.belrebex.qoffice.biz.main.fragment.MessageFragment;
import com.belrebex.qoffice.biz.main.frequent.FrequentListActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingCallActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.List;

public class ContactsTab extends MBaseFragment implements FrequentContactsAdapter.MoreAction,
        AppBaseActivity.OnActivityResultListener {
    /**
     * This request code is passed to the search screen in onClickDel and checked in
     * onActivityResult to recognise the delete result.
     */
    public static final int DEL_FREQUENT = 9998;
    /**
     * Passed to SelectPersonActivity in onClickAdd together with the current contacts.
     */
    public static final int FREQUENT_MAX = 50;
    @BindView(R.id.call_icon)
    FontIconTextView callIcon;
    @BindView(R.id.icon_layout)
    View iconLayout;
    /**
     * Set in onCreateView and released in onDestroyView. After that, every bound field below is
     * null.
     */
    private Unbinder unbinder;
    @BindView(R.id.gif_banner_tv)
    TextView gifBannerTv;
    @BindView(com.belrebex.hwm.R.id.back)
    View back;
    @BindView(com.belrebex.hwm.R.id.title_icon)
    SimpleDraweeView titleIcon;
    @BindView(com.belrebex.hwm.R.id.banner_view)
    RollPagerView bannerView;
    @BindView(R.id.user_recycler_view)
    RecyclerView userRecyclerView;
    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.hwm.R.id.vhl_viewpager)
    ViewPager viewPager;
    @BindView(R.id.image_avatar)
    AvatarImageView avatar;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.title_bar)
    TitleTopBar titleTopBar;
    @BindView(R.id.all_btn)
    TextView allBtn;
    private ContactsTabAdapter adapter;
    /**
     * Read from the arguments in onCreateView when they exist, which overrides any value given
     * earlier through setShowBack.
     */
    private boolean isShowBack;
    private FrequentContactsAdapter userAdapter;
    /**
     * The list fetched in initUserList. The adapter is built from it, and the add and delete
     * actions read it.
     */
    private List<FrequentUserVo> frequentUserVos;

    /**
     * Storing the flag in the arguments under "showBack" lets it come back when the system
     * recreates the fragment.
     */
    public static ContactsTab newInstance(boolean isShowBack) {

        Bundle args = new Bundle();
        args.putBoolean("showBack", isShowBack);
        ContactsTab fragment = new ContactsTab();
        fragment.setArguments(args);
        return fragment;
    }

    public void setShowBack(boolean showBack) {
        this.isShowBack = showBack;
    }

    @Override
    public void onCreate(Bundle fragmentArgs) {
        super.onCreate(fragmentArgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle fragmentArgs) {
        View view = inflater.inflate(R.layout.new_tab_contacts, container, false);
        // Must run before any bound field is used; each of them is null until this call.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            isShowBack = getArguments().getBoolean("showBack");
        }
        if (isShowBack) {
            titleTopBar.setBackVisible(true);
            back.setVisibility(View.VISIBLE);
            // With newInstance(true), the back view is shown and a click finishes the hosting
            // activity.
            back.setOnClickListener(v -> getActivity().finish());
        }
        if(CommonUtils.isHenan()) {
            callIcon.setVisibility(View.VISIBLE);
        }
        // These helpers touch bound views, so they run after binding.
        initTabLayout();
        setBanner();
        initDot();
        initUserList();
        mTvSearchHint.setText(com.belrebex.hwm.R.string.search);

        // The title is shown when there is a back button or when a MyselfFragment or
        // MessageFragment tab exists. Otherwise the avatar replaces it, and tapping the avatar
        // posts EventOpenPortalDrawer.
        if (isShowBack || AppCommonUtils.containTab(MyselfFragment.class) ||
                AppCommonUtils.containTab(MessageFragment.class)) {
            titleTopBar.setTitleVisible(View.VISIBLE);
            avatar.setVisibility(View.GONE);
        } else {
            titleTopBar.setTitleVisible(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            String uid = AccountManager.getInstance().getUserId();
            avatar.setRadius(0);
            avatar.setAvatar(AccountManager.getInstance().getName(), uid);
            avatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    EventBus.getDefault().post(new EventOpenPortalDrawer(1));
                }
            });
        }

        initTopBar(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where binding never happened. unbind itself throws if it
        // is called twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initTabLayout() {
        // The pager's pages are managed by the activity's fragment manager, not by this fragment's
        // child manager.
        adapter = new ContactsTabAdapter(getActivity(), getActivity()
                .getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void setBanner() {
        // 设置banner
        ArrayList<Customize> inviteBanners = ServiceManager.getInstance().getCustomizeManager().queryLocalCustomizes(5);
        // Only the first cached entry is used. If the list is empty, iconLayout keeps the
        // visibility set in the layout. If the entry has no image URL, the layout is hidden.
        if (CollectionsUtil.isNotEmpty(inviteBanners)) {
            final Customize invite = inviteBanners.get(0);

            if (!TextUtils.isEmpty(invite.getImgUrl())) {
                iconLayout.setVisibility(View.VISIBLE);

                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(invite.getImgUrl())
                        .setAutoPlayAnimations(true)
                        .build();
                titleIcon.setController(mDraweeController);
                String name = invite.getName();
                // Names longer than four characters are cut to three characters plus an ellipsis.
                // For example, "Welcome" (7 characters) becomes "Wel…", while a four-character
                // name stays whole.
                if (!TextUtils.isEmpty(name) && name.length() > 4) {
                    name = name.substring(0, 3) + "…";
                }
                gifBannerTv.setText(name);
                iconLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The action string of the captured entry decides where the redirect goes.
                        CommonRedirectActivity.startActivity(getActivity(), invite.getAction());

                    }
                });

            } else {
                iconLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Called from outside this class. The null checks cover calls made before the view exists or
     * after unbind has cleared the fields.
     */
    public void clickTab() {
        if (titleIcon != null && titleIcon.getController() != null) {
            final Animatable animatable = titleIcon.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
        if(mTvSearchHint != null) mTvSearchHint.setText(com.belrebex.hwm.R.string.search);
    }

    private void initUserList() {
        userRecyclerView.setVisibility(View.VISIBLE);
        frequentUserVos = ServiceManager.getInstance().getFrequentContactsManager()
                .getFrequentList();
        // This fragment is passed as the adapter's MoreAction, so the adapter's add and delete
        // actions call onClickAdd and onClickDel.
        userAdapter = new FrequentContactsAdapter(getActivity(), frequentUserVos, this);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        userRecyclerView.setAdapter(userAdapter);
    }

    private void initDot() {
    }

    public void onEventMainThread(EventConversationChange event) {

        // Only conversation id "6" leads to initDot; other ids are ignored.
        if (event.cid.equals("6")) {
            initDot();
        }
    }

    public void onEventMainThread(EventHeadChange event) {
        // Redraws the avatar from AccountManager's current name and user id. The null check skips
        // this once the views are unbound.
        if (avatar != null) {
            avatar.setRadius(0);
            avatar.setAvatar(AccountManager.getInstance()
                    .getName(), AccountManager.getInstance().getUserId());
        }
    }

    public void onEventMainThread(EventOrgLoaded event) {
        // Same avatar redraw as for EventHeadChange.
        if (avatar != null) {
            avatar.setRadius(0);
            avatar.setAvatar(AccountManager.getInstance()
                    .getName(), AccountManager.getInstance().getUserId());
        }
    }

    public void onEventMainThread(EventFrequentRefresh event) {
        // Only redraws the list. frequentUserVos is not fetched again here, so rows change only if
        // the list the adapter holds has already changed.
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clicks arrive through the debounced listeners set up by ContactsTab_ViewBinding. An id
     * without a case, such as title_layout, does nothing.
     */
    @OnClick({R.id.fi_voice, R.id.add_friends, R.id.all_btn, R.id.search_layout, R.id.title_layout, R.id.call_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.search_layout:
                // The current hint text is passed along with the fixed arguments.
                SearchActivity.startActivity(getContext(), 17, "", mTvSearchHint.getText().toString());
                DataClick.onEvent(EventConstant.search_entance_maillisttab_click);
                break;
            case R.id.fi_voice:
                VoiceSearchActivity.startActivity(getActivity());
                break;
            case R.id.add_friends:
                AddFriendsActivity.startActivity(getActivity(), 1);
                break;
            case R.id.all_btn:
                DataClick.onEvent(EventConstant.contacts_common_contact_whole_click);
                FrequentListActivity.startActivity(getActivity());
                break;
            case R.id.call_icon:
                SettingCallActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAdd() {
        DataClick.onEvent(EventConstant.addcommoncontacts_click);
        ArrayList<UserVo> userVos = new ArrayList<>();
        if (frequentUserVos.size() > 0) {
            UserVo userVo;
            for (FrequentUserVo frequentUserVo : frequentUserVos) {
                userVo = new UserVo();
                userVo.uid = Long.valueOf(frequentUserVo.uid);
                userVos.add(userVo);
            }
        }
        SelectPersonActivity.startCommonActivity(getActivity(), 4, 1, FREQUENT_MAX, 1, 19, userVos);
    }

    @Override
    public void onClickDel() {
        // Nothing opens when the list is null or empty.
        if (CollectionsUtil.isEmpty(frequentUserVos)) return;
        java.util.List<PinyinMemberAble> list = new ArrayList<PinyinMemberAble>();
        list.addAll(frequentUserVos);
        // Opens the search screen with every frequent contact and an empty preselection. Its
        // result returns through onActivityResult under DEL_FREQUENT.
        CommonSearchActivity.startActivity(getActivity(), list, new ArrayList<PinyinMemberAble>(), DEL_FREQUENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a non-OK result is ignored, and an empty selection deletes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == DEL_FREQUENT) {
            ArrayList<PinyinMemberAble> selectList = IntentWrapper.getExtra(data, "selectList");
            if (CollectionsUtil.isNotEmpty(selectList)) {
                ArrayList<String> uids = new ArrayList<>();
                for (PinyinMemberAble p : selectList) {
                    uids.add(p.getUid());
                }
                delUser(uids);
            }
        }
    }

    /**
     * Shows a progress dialog and runs the removal on the schedulers from TransformUtils. The
     * dialog is hidden on either outcome, and nothing here edits frequentUserVos. The disposable
     * is added to mCompositeSubscription.
     */
    private void delUser(ArrayList<String> selectList) {
        showProgressDialog();
        mCompositeSubscription.add(ServiceManager.getInstance()
                .getFrequentContactsManager().delFrequentContacts(selectList)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // The error is mapped to a code and message, and the message is shown as a
                        // toast.
                        ErrorCodeUtil.handleFrequentCode(e, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer code, String message) {
                                toast(message);
                            }
                        });
                    }
                }));
    }
}
