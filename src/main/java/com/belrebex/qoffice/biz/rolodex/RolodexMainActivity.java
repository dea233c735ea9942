/*
 * Shows the user's business cards as a list that can be filtered by group, ordered by date or by
 * pinyin initial, or switched into a batch mode for deleting, moving to a group or saving to local
 * contacts. Cards are fetched through the rolodex manager into mAllRolodexInfoList. handleList
 * copies the chosen group's cards into mRolodexInfoList, and setListType attaches the matching
 * adapter. The current list type is persisted under ROLODEX_LIST_TYPE and read back by item
 * clicks, refresh and long-press handling, so it has to be stored before the view is switched.
 * EventRolodex messages patch both lists in place and mark the screen for a full refetch on the
 * next onResume.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.letter.LetterIndex;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.adapter.CardAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.CardPinYinAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.CardSelectAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexIndex;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.PhoneClick;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also registered as the list's long-click listener; isNormal removes that listener in batch mode
 * and restores it in normal mode, so long-press deletion is only offered outside batch selection.
 */
public class RolodexMainActivity extends SwipeBackActivity implements
        AdapterView.OnItemLongClickListener {
    /**
     * 按日期排序
     */
    public static final int TYPE_DATE = 0;
    /**
     * 按拼音排序
     */
    public static final int TYPE_PINYIN = 1;

    /**
     * 批量管理
     */
    public static final int TYPE_Select = 2;

    /**
     * List list显示类型
     */
    public static final String ROLODEX_LIST_TYPE = "Rolodex_list_type";

    /**
     * Request code for the scan screen; its result carries the image paths under "urls", which are
     * handed to the upload screen.
     */
    public static final int TAKE_PIC = 91;

    /**
     * Request code for picking which group to display; the result sets selectGroupId and
     * selectName and rebuilds the list.
     */
    public static final int SELECT_GROUP_TYPE = 100;

    /**
     * Request code for picking the target group of a batch move; the selected cards' ids are then
     * sent to updateGroup.
     */
    public static final int MOVE_GROUP_TYPE = 101;

    /**
     * Adapter for date order, created on the first switch to TYPE_DATE and reused afterwards; item
     * clicks and long presses read from it when the stored type is 0.
     */
    private CardAdapter mAdapter;
    /**
     * Batch-selection adapter. It is rebuilt on every switch to TYPE_Select, which starts each
     * batch session with a fresh selection, but is only created once in picker mode.
     */
    private CardSelectAdapter mCardSelectAdapter;
    private CardPinYinAdapter mPinYinAdapter;
    /**
     * Letter index built over mRolodexInfoList when the pinyin adapter is first created; it maps a
     * touched letter to a section and that section to a list position.
     */
    private LetterIndex mIndex;

    private ListView mListView;

    /**
     * Preference key under which pinyinMap is stored as JSON through SharePrefsManager.getBean and
     * setBean.
     */
    private String ROLODEX_PINYIN_MAP = "rolodex_pinyin_map";
    /**
     * Cache from card name to its pinyin initial. It is keyed by name, so two cards with the same
     * name share one entry, and it is only ever added to, never pruned.
     */
    private Map<String, String> pinyinMap;
    private LetterView mLetter;
    private TextView mSelectView;
    private IRolodexManager mRolodexManager;
    private StandardEmptyView emptyView;
    private View mButtomA;
    private View mButtomB;
    private Dialog dialogSwitch = null;

    private TextView mTitleTv;
    private TextView mtitleCancelTv;
    private long orgId;

    /**
     * Cards currently shown: the subset of mAllRolodexInfoList in the selected group. It is
     * cleared and refilled in place, never reassigned, so each adapter constructed with it is
     * handed this same list object.
     */
    List<RolodexInfo> mRolodexInfoList = new ArrayList<>();
    /**
     * Every card last fetched, in the order the manager returned them, plus cards inserted at
     * index 0 by events; the source that handleList filters from.
     */
    List<RolodexInfo> mAllRolodexInfoList = new ArrayList<>();

    /**
     * -1 means all groups. 0 also matches cards whose group id is -1, so group 0 collects
     * ungrouped cards as well.
     */
    private long selectGroupId = -1;
    private String selectName = "";

    private View mTvSelectAll;
    private View mTvDelete;
    private View mTvSave;
    private View mTvGroup;
    /**
     * Set from the "isselect" intent extra; when true, setListType always shows the selection
     * adapter, hides both bottom bars and the letter bar, and ignores the requested type.
     */
    private boolean isselect = false;

    /**
     * Time of the last accepted tap on scan, photo import or manual input. It is shared by all
     * three, so any one of them blocks the other two for a second.
     */
    private long clickTime = 0;

    /**
     * True while the selection adapter is attached; item taps then toggle selection instead of
     * opening a card, back leaves the mode, and the group title is not clickable.
     */
    private boolean isSelectMode = false;

    /**
     * Passed unchanged to the upload and manual-entry screens.
     */
    private int cardType = 0;

    /**
     * Launches the screen for the given organisation and card type; "isselect" is not set here, so
     * it opens in normal mode.
     */
    public static void startActivity(Context context, long orgId, int cardType) {
        Intent intent = new Intent(context, RolodexMainActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("cardType", cardType);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any window or view setup.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; onEventMainThread receives EventRolodex
        // posts for as long as the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_rolodex_main);
        isselect = getIntent().getBooleanExtra("isselect", false);
        // Without an "orgId" extra, falls back to the current organisation of the signed-in
        // account.
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        cardType = getIntent().getIntExtra("cardType", 0);
        mRolodexManager = ServiceManager.getInstance().getRolodexManager();
        initBack();
        // init must run before the cache load and getAllCard, because updateList writes to the
        // title view and attaches adapters to the list view that init looks up.
        init();

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();

        // Restores the name-to-initial cache saved by earlier fetches; a missing entry gives null,
        // replaced below by an empty map.
        pinyinMap = (Map<String, String>) SharePrefsManager.getInstance().getBean(
                ROLODEX_PINYIN_MAP, type);

        if (null == pinyinMap) {
            pinyinMap = new HashMap<>();
        }

        // Fetch only after pinyinMap is non-null, since the doOnNext step below writes into it for
        // every card.
        getAllCard();

        // Forces normal mode, showing bottom bar A, search and the sort switch, and restoring the
        // long-click listener.
        isNormal(true);
    }

    /**
     * Loads every card from the manager. In doOnNext it first adds a pinyin initial for each name
     * not yet cached and saves the cache, then in onNext replaces mAllRolodexInfoList and rebuilds
     * the view.
     */
    public void getAllCard() {
        mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getCards()
                .doOnNext(rolodexInfos -> {
                    // An empty result or one equal to what is already held skips all work, so an
                    // empty fetch never clears a list already shown.
                    if (CollectionsUtil.isNotEmpty(rolodexInfos) && !CollectionsUtil.equals(mAllRolodexInfoList, rolodexInfos)) {
                        for (RolodexInfo info : rolodexInfos) {
                            String name = info.getName();
                            try {
                                // Only uncached names are converted; a conversion that throws is
                                // ignored and that name stays out of the cache.
                                if (!pinyinMap.containsKey(name)) {
                                    String pinYingFirst = PinyinSearchUtil.getPinYingFirst(name);
                                    pinyinMap.put(name, pinYingFirst);
                                }
                            } catch (Exception e) {
                            }

                        }
                        // Persisted once per changed fetch, after the whole loop, rather than per
                        // card.
                        SharePrefsManager.getInstance().setBean(ROLODEX_PINYIN_MAP, pinyinMap);
                    }
                })
                .subscribeWith(new DisposableObserver<List<RolodexInfo>>() {
                    @Override
                    public void onNext(List<RolodexInfo> rolodexInfos) {
                        // Same guard as doOnNext, so the list and the cache change together or not
                        // at all.
                        if (CollectionsUtil.isNotEmpty(rolodexInfos) && !CollectionsUtil.equals(mAllRolodexInfoList, rolodexInfos)) {
                            mAllRolodexInfoList.clear();
                            mAllRolodexInfoList.addAll(rolodexInfos);
                            // updateList sets the title from selectGroupId and then filters and
                            // redraws through handleList.
                            updateList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as a toast with the message that ErrorCodeUtil
                        // resolves; the current list stays unchanged.
                        ErrorCodeUtil.handleCommon(e,
                                (code, msg) -> ToastUtil.show(RolodexMainActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Looks up the views and wires the click listeners, builds the empty view, and installs the
     * item click handler that either toggles selection or opens a card.
     */
    public void init() {
        mSelectView = findViewById(R.id.selecttext);
        mListView = findViewById(R.id.card_list);
        mListView.setDivider(getResources().getDrawable(R.drawable.rolodex_list_divider));
        // Divider is half of 1dp in pixels; integer division means a value of 1px gives 0, 3px
        // gives 1.
        mListView.setDividerHeight(CommonUtils.dp2px(1) / 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty view is kept 56dp above the bottom so the bottom action bar does not cover it.
        params.bottomMargin = RolodexUtils.dp2px(this, 56);
        mListView.setOnItemLongClickListener(this);

        emptyView = new StandardEmptyView(this);
        emptyView.setLayoutParams(params);
        emptyView.setImageRes(com.belrebex.hwm.R.drawable.empty_mpj);

        mSelectView.setVisibility(View.GONE);
        emptyView.setMainButtonVisibility(View.GONE);
        emptyView.setTitle(com.belrebex.hwm.R.string.scan);
        emptyView.setSubTitle(com.belrebex.hwm.R.string.rolodex_empty_subtitle);
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(params);

        ((ViewGroup) mListView.getParent()).addView(emptyView);
        // The empty view is added to the list's own parent, then registered so ListView shows it
        // in place of the list whenever the adapter is empty.
        mListView.setEmptyView(emptyView);

        mButtomA = findViewById(R.id.buttom_a);
        mButtomB = findViewById(R.id.buttom_b);
        mButtomA.setVisibility(View.VISIBLE);
        mButtomB.setVisibility(View.GONE);
        mTvSelectAll = findViewById(R.id.select_all_text);
        mTvDelete = findViewById(R.id.delete_text);
        mTvSave = findViewById(R.id.save_text);
        mTvGroup = findViewById(R.id.select_group);
        // The clicks of all these views go to onClick below, which dispatches on view id.
        mTvSelectAll.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvGroup.setOnClickListener(this);

        mtitleCancelTv = findViewById(R.id.celect_cancel);
        mtitleCancelTv.setVisibility(View.GONE);
        mtitleCancelTv.setOnClickListener(this);
        mTitleTv = findViewById(com.belrebex.hwm.R.id.title);
        FontIcon fontIcon = findViewById(com.belrebex.hwm.R.id.fi_arrow_down);
        fontIcon.setVisibility(View.VISIBLE);
        mTitleTv.setOnClickListener(this);
        fontIcon.setOnClickListener(this);
        mLetter = findViewById(R.id.citys_bladeview);
        findViewById(com.belrebex.hwm.R.id.img_search).setOnClickListener(this);
        findViewById(R.id.changeListSort).setOnClickListener(this);
        findViewById(R.id.rela_rolodex_import_photos).setOnClickListener(this);
        findViewById(R.id.rela_rolodex_camera_scanning).setOnClickListener(this);
        findViewById(R.id.rela_rolodex_manual_input).setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // In batch mode the tap toggles the card at this position in the selection
                // adapter; with no adapter the tap does nothing.
                if (isSelectMode) {
                    if (mCardSelectAdapter != null) {
                        mCardSelectAdapter.setSelect(position);
                    }
                } else {
                    // Chooses the adapter from the stored type: 0 reads the date adapter, any
                    // other value reads the pinyin adapter.
                    if (SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE) == 0) {
                        RolodexInfoActivity.startActivity(RolodexMainActivity.this, mAdapter.getItem(position));
                    } else {
                        RolodexInfoActivity.startActivity(RolodexMainActivity.this, mPinYinAdapter.getItem(position));
                    }
                }


            }
        });


    }

    /**
     * Rebuilds mRolodexInfoList from mAllRolodexInfoList for the selected group, then redraws with
     * the stored list type. Example: selectGroupId 0 keeps cards in group 0 and cards in group -1;
     * selectGroupId 5 keeps only group 5; -1 keeps everything.
     */
    private void handleList() {
        mRolodexInfoList.clear();
        if (selectGroupId >= 0) {
            for (int i = 0; i < mAllRolodexInfoList.size(); i++) {
                long groupId = mAllRolodexInfoList.get(i).getGroupId();
                if (selectGroupId == groupId ||
                        (selectGroupId == 0 && groupId == -1)) {
                    // The same RolodexInfo objects are added, so an in-place change made through
                    // one list is seen through the other.
                    mRolodexInfoList.add(mAllRolodexInfoList.get(i));
                }
            }
        } else {
            mRolodexInfoList.addAll(mAllRolodexInfoList);
        }
        // The stored type drives the view; in picker mode setListType ignores it.
        setListType(SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE));
    }

    /**
     * Sets the title to the selected group's name, or to the "all" label when no group is chosen,
     * then refilters the list.
     */
    final void updateList() {
        if (selectGroupId >= 0) {
            mTitleTv.setText(selectName);
        } else {
            mTitleTv.setText(getString(com.belrebex.hwm.R.string.rolodex_all));
        }
        handleList();
    }

    /**
     * Called by EventBus on the main thread. One event can carry several changes, and each
     * non-empty field is applied in turn: inserts at the top, delete, edit, group removal, cloud
     * marking and group moves.
     */
    public void onEventMainThread(EventRolodex event) {

        if (null != event.appendRolodex) {
            // Appended cards are converted to the database type and put first, so in date order
            // they appear at the top until the next fetch.
            mAllRolodexInfoList.add(0, RolodexUtils.changeRolodexInfoVoToDB(event.appendRolodex));
            handleList();
        }

        if (!TextUtils.isEmpty(event.deleteCardId)) {
            deleteByCardId(event.deleteCardId);
        }
        if (null != event.editRolodex) {
            editRefresh(event.editRolodex);
        }

        if (null != event.newRolodex) {
            mAllRolodexInfoList.add(0, event.newRolodex);
            handleList();
        }

        // If the displayed group was deleted, falls back to showing all groups with the "all"
        // title.
        if (event.deleteGroupId > 0 && selectGroupId == event.deleteGroupId) {
            selectGroupId = -1;
            updateList();
        }

        if (!TextUtils.isEmpty(event.cloudCardId)) {
            cloudByCardId(event.cloudCardId);
        }
        // A batch group move rewrites groupId on the held objects, then refilters so cards that
        // left the shown group disappear from view.
        if (event.selectIds != null) {
            for (RolodexInfo info : mAllRolodexInfoList) {
                if (event.selectIds.contains(info.getCardId())) {
                    info.setGroupId(event.groupId);
                }
            }
            updateList();
        }
        // Any event makes the next onResume refetch from the manager, replacing these local
        // patches with stored data.
        if (!needRefresh) {
            needRefresh = true;
        }
    }

    private boolean needRefresh = false;

    /**
     * Refetches only once per batch of events; needRefresh is cleared before getAllCard starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            getAllCard();
        }
    }

    /**
     * Replaces the first card with the same cardId in each list by the edited object, then
     * redraws; a card absent from a list leaves that list unchanged.
     */
    private void editRefresh(RolodexInfo rolodexInfo) {
        for (int i = 0; i < mAllRolodexInfoList.size(); i++) {
            if (rolodexInfo.getCardId().equals(mAllRolodexInfoList.get(i).getCardId())) {
                mAllRolodexInfoList.set(i, rolodexInfo);
                break;
            }
        }
        for (int i = 0; i < mRolodexInfoList.size(); i++) {
            if (rolodexInfo.getCardId().equals(mRolodexInfoList.get(i).getCardId())) {
                mRolodexInfoList.set(i, rolodexInfo);
                break;
            }
        }
        refresh();
    }

    /**
     * Removes one card with this id from each list, searching from the end, so only the last
     * matching entry goes if ids repeat. Removing by index while walking backwards keeps the
     * remaining indices valid.
     */
    private void deleteByCardId(String cardId) {
        for (int i = mAllRolodexInfoList.size() - 1; i >= 0; i--) {
            if (mAllRolodexInfoList.get(i).getCardId().equals(cardId)) {
                mAllRolodexInfoList.remove(i);
                break;
            }
        }
        for (int i = mRolodexInfoList.size() - 1; i >= 0; i--) {
            if (mRolodexInfoList.get(i).getCardId().equals(cardId)) {
                mRolodexInfoList.remove(i);
                break;
            }
        }

        refresh();
    }

    /**
     * Marks the matching card as identified and sets its type to 1. Both loops usually reach the
     * same object, since handleList shares objects between the lists; setting the values twice is
     * harmless.
     */
    private void cloudByCardId(String cardId) {
        for (RolodexInfo rolodexInfo : mAllRolodexInfoList) {
            if (rolodexInfo.getCardId().equals(cardId)) {
                rolodexInfo.setIsIdentify(1);
                rolodexInfo.setType(1);
                break;
            }
        }
        for (RolodexInfo rolodexInfo : mRolodexInfoList) {
            if (rolodexInfo.getCardId().equals(cardId)) {
                rolodexInfo.setIsIdentify(1);
                rolodexInfo.setType(1);
                break;
            }
        }
        refresh();
    }

    /**
     * Notifies only the adapter of the stored type; in batch mode, or before that adapter exists,
     * nothing is redrawn.
     */
    private void refresh() {
        switch (SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE)) {
            case TYPE_DATE:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE_PINYIN:
                if (mPinYinAdapter != null) {
                    mPinYinAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * A stored TYPE_Select is rewritten as TYPE_DATE, so the next opening starts in date order
     * rather than in batch mode.
     */
    @Override
    protected void onDestroy() {
        int listType = SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE);
        if (listType == TYPE_Select) {
            listType = TYPE_DATE;
        }
        SharePrefsManager.getInstance().putInt(ROLODEX_LIST_TYPE, listType);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Attaches the adapter for the given type and shows or hides the bottom bars, index letters
     * and floating letter. Existing adapters are reused and reattached only when the list view
     * currently holds a different one.
     */
    public void setListType(int type) {
        if (isselect) {
            mButtomA.setVisibility(View.GONE);
            mButtomB.setVisibility(View.GONE);
            mSelectView.setVisibility(View.GONE);
            if (mCardSelectAdapter == null) {
                mCardSelectAdapter = new CardSelectAdapter(this, mRolodexInfoList);
            }
            // In picker mode the selection adapter is kept across calls, so cards already chosen
            // stay chosen when the list is refiltered.
            mCardSelectAdapter.setbuttom();
            mListView.setAdapter(mCardSelectAdapter);
            mLetter.setVisibility(View.GONE);
            isSelectMode = true;
        } else {
            switch (type) {
                case TYPE_DATE:
                    isNormal(true);
                    mSelectView.setVisibility(View.GONE);

                    if (null == mAdapter) {
                        mAdapter = new CardAdapter(this, mRolodexInfoList, new PhoneClick(this));
                        // Sorting runs before attaching or notifying, so the list never draws in
                        // the unsorted order.
                        mAdapter.sortPostion();
                        mListView.setAdapter(mAdapter);
                    } else {
                        mAdapter.sortPostion();
                        if (mAdapter == mListView.getAdapter()) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListView.setAdapter(mAdapter);
                        }
                    }

                    mLetter.setVisibility(View.GONE);
                    break;
                case TYPE_PINYIN:
                    isNormal(true);
                    if (null == mPinYinAdapter) {
                        mPinYinAdapter = new CardPinYinAdapter(this, mRolodexInfoList, new PhoneClick(this));
                        // The index is created once over the shared list; later calls refresh it
                        // through updateIndexer instead of building a new one.
                        mIndex = new RolodexIndex(mRolodexInfoList);
                        mLetter.setLetterIndex(mIndex);
                        // The letter view follows the list's scrolling, and the pinyin adapter
                        // receives the list's scroll callbacks.
                        mLetter.setOnscrollListener(mListView, null);
                        mListView.setOnScrollListener(mPinYinAdapter);
                        mLetter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                            @Override
                            public void onTouchingLetterChanged(String s) {
                                if (mPinYinAdapter != null) {
                                    // A letter with no section gives a negative value and is
                                    // ignored. Header views are added to the position because
                                    // setSelection counts them while the index does not.
                                    int section = mIndex.getSectionForItem(s);
                                    if (section >= 0) {
                                        int position = mIndex.getPositionForSection(section);
                                        if (position >= 0) {
                                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                                            mSelectView.setVisibility(View.VISIBLE);
                                            mSelectView.setText(s);
                                        }
                                    }

                                }
                            }
                        });
                        // When the finger lifts, the big floating letter is hidden and cleared.
                        mLetter.setOnTouchingLetterFinishListener(() -> {
                            mSelectView.setVisibility(View.GONE);
                            mSelectView.setText("");
                        });

                        mListView.setAdapter(mPinYinAdapter);

                    } else {
                        // The adapter is given the refilled list and the index is rebuilt before
                        // redrawing, so letters map to the new positions.
                        mPinYinAdapter.setRolodexList(mRolodexInfoList);
                        mIndex.updateIndexer();

                        mLetter.invalidate();
                        if (mPinYinAdapter == mListView.getAdapter()) {
                            mPinYinAdapter.notifyDataSetChanged();
                        } else {
                            mListView.setAdapter(mPinYinAdapter);
                        }

                    }
                    mLetter.setVisibility(View.VISIBLE);
                    break;

                case TYPE_Select:
                    // With no cards, batch mode is not entered and the screen stays as it was.
                    if (mRolodexInfoList != null && mRolodexInfoList.size() > 0) {
                        isNormal(false);
                        mSelectView.setVisibility(View.GONE);
                        // A new adapter on every switch drops any selection left from an earlier
                        // batch session.
                        mCardSelectAdapter = new CardSelectAdapter(this, mRolodexInfoList);
                        mCardSelectAdapter.setbuttom();
                        mListView.setAdapter(mCardSelectAdapter);
                        mLetter.setVisibility(View.GONE);
                        isSelectMode = true;
                    }
                    break;
            }
        }
    }

    /**
     * Back in batch mode returns to date order and stores TYPE_DATE instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSelectMode) {
            isSelectMode = false;
            SharePrefsManager.getInstance().putInt(ROLODEX_LIST_TYPE, TYPE_DATE);
            setListType(TYPE_DATE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A group pick that returns no data still rebuilds the list, even when cancelled, before
        // the result code check below.
        if (requestCode == SELECT_GROUP_TYPE && data == null) {
            updateList();
        }
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case SELECT_GROUP_TYPE:
                if (data != null) {
                    // A missing "groupId" extra gives 0, which handleList treats as group 0
                    // together with ungrouped cards.
                    selectGroupId = data.getLongExtra("groupId", 0);
                    selectName = data.getStringExtra("groupName");
                    updateList();
                }
                break;
            case MOVE_GROUP_TYPE:
                if (data != null) {
                    // Moves every card selected in the batch adapter to the chosen group; on
                    // success the list is refiltered.
                    long group = data.getLongExtra("groupId", 0);
                    if (mCardSelectAdapter != null
                            && mCardSelectAdapter.getmSelectInfo() != null) {
                        List<RolodexInfo> mList = mCardSelectAdapter
                                .getmSelectInfo();
                        List<String> cardList = new ArrayList<>();
                        for (RolodexInfo rolodex : mList) {
                            cardList.add(rolodex.getCardId());
                        }
                        mCompositeSubscription.add(mRolodexManager
                                .updateGroup(group, cardList)
                                .subscribeWith(new DisposableObserver<String>() {
                                    @Override
                                    public void onNext(String o) {
                                        updateList();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ErrorCodeUtil.handleCommon(e,
                                                (code, msg) -> ToastUtil.show(RolodexMainActivity.this, msg));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
                    }
                }
                break;
            case TAKE_PIC:
                // The scanned image paths arrive as a serializable ArrayList and go to the upload
                // screen as an array.
                ArrayList<String> mImageList = (ArrayList<String>) data.getSerializableExtra("urls");
                if (mImageList != null && mImageList.size() > 0) {
                    String[] pathArray = mImageList.toArray(new String[mImageList.size()]);
                    handlerImage(pathArray);
                }
                break;
            // 图片选择返回
            case 10001:
                // Request code 10001 is the one passed to the photo selector in onClick; its paths
                // arrive directly as a String array.
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    handlerImage(bitmapUrls);
                }
                break;
            default:
                break;
        }
    }

    private void handlerImage(final String[] paths) {
        // "All groups" (-1) is sent as group 0, so new uploads land in group 0 rather than
        // carrying a negative id.
        long groupId = selectGroupId == -1 ? 0 : selectGroupId;
        ActUploadListActivity.startActivity(this, paths, groupId, orgId, cardType);
    }

    // 显示开关框
    private void switchDialog() {
        // Builds the sort menu: batch management is always offered, plus a switch to the other
        // order. A stored TYPE_Select offers only batch management.
        int listType = SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE);
        List<DialogItem> items = new ArrayList<>();
        items.add(new DialogItem() {
            @Override
            public void onClick() {
                // 统计
                DataClick.onEvent(EventConstant.namecard_list_more_batch_click);

                // Batch mode is only applied to the view, not stored, so the stored sort order
                // still drives refresh and long clicks.
                setListType(TYPE_Select);
                dialogSwitch.dismiss();
            }

            @Override
            public String getShowText() {
                return RolodexMainActivity.this.getString(com.belrebex.hwm.R.string.card_list_batch);
            }
        });
        if (listType == TYPE_DATE) {
            items.add(new DialogItem() {

                @Override
                public void onClick() {
                    // 统计
                    DataClick.onEvent(EventConstant.namecardlist_alphabetsequence_click);

                    // The new order is stored before setListType runs, so handlers that read the
                    // preference already see it.
                    SharePrefsManager.getInstance().putInt(
                            ROLODEX_LIST_TYPE, TYPE_PINYIN);
                    setListType(TYPE_PINYIN);
                    dialogSwitch.dismiss();
                }

                @Override
                public String getShowText() {
                    return RolodexMainActivity.this
                            .getString(com.belrebex.hwm.R.string.card_list_sort_pinyin);
                }
            });
        } else if (1 == listType) {
            items.add(new DialogItem() {

                @Override
                public void onClick() {
                    // 统计
                    DataClick.onEvent(EventConstant.namecardlist_chronologicalorder_click);

                    SharePrefsManager.getInstance().putInt(
                            ROLODEX_LIST_TYPE, TYPE_DATE);
                    setListType(TYPE_DATE);
                    dialogSwitch.dismiss();
                }

                @Override
                public String getShowText() {
                    return RolodexMainActivity.this
                            .getString(com.belrebex.hwm.R.string.card_list_sort_date);
                }
            });
        }

        dialogSwitch = new ListDialog(this, items, false);
        dialogSwitch.show();
    }

    /**
     * true restores normal mode and false enters batch mode: the bottom bars swap, search and the
     * sort switch are hidden, the cancel text appears, and long presses are turned off.
     */
    private void isNormal(boolean nor) {
        if (nor) {
            isSelectMode = false;
            mListView.setOnItemLongClickListener(this);
            mButtomA.setVisibility(View.VISIBLE);
            mButtomB.setVisibility(View.GONE);
            findViewById(com.belrebex.hwm.R.id.img_search).setVisibility(View.VISIBLE);
            findViewById(R.id.changeListSort).setVisibility(View.VISIBLE);
            mtitleCancelTv.setVisibility(View.GONE);
        } else {
            isSelectMode = true;
            mListView.setOnItemLongClickListener(null);
            mButtomA.setVisibility(View.GONE);
            mButtomB.setVisibility(View.VISIBLE);
            findViewById(com.belrebex.hwm.R.id.img_search).setVisibility(View.GONE);
            findViewById(R.id.changeListSort).setVisibility(View.GONE);
            mtitleCancelTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches by view id. After the switch every click is also passed to the base class, except
     * when a case returns early after a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 切换开关
            case R.id.changeListSort:
                DataClick.onEvent(EventConstant.namecardlist_rank_click);
                switchDialog();
                break;
            // 选择分组
            case com.belrebex.hwm.R.id.fi_arrow_down:
            case com.belrebex.hwm.R.id.title:
                // The group picker is opened only outside batch mode.
                if (!isSelectMode) {
                    RolodexGroupMainActivity.startActivityForResult(this, 2, true, SELECT_GROUP_TYPE);
                }
                break;
            // 搜索
            case com.belrebex.hwm.R.id.img_search:
                SearchActivity.startActivityNoTab(this, 8, "");
                break;
            // 扫一扫
            case R.id.rela_rolodex_camera_scanning:
                // Ignores taps within 1000 ms of the last accepted one. Example: scan at t=5000 is
                // accepted; import at t=5600 is dropped; manual input at t=6100 is accepted.
                if (System.currentTimeMillis() - clickTime > 1000) {
                    clickTime = System.currentTimeMillis();
                    DataClick.onEvent(EventConstant.namecard_list_scan);

                    RolodexScanActivity.startActivity(this, TAKE_PIC);
                }
                break;
            // 图片导入
            case R.id.rela_rolodex_import_photos:
                if (System.currentTimeMillis() - clickTime > 1000) {
                    clickTime = System.currentTimeMillis();

                    DataClick.onEvent(EventConstant.namecard_list_pictureupload);

                    // The request code 10001 here is the one onActivityResult matches for the
                    // picked photos.
                    MultiPictureSelectorActivity.startActivityForRolodex(this, 0, 10001, 9, false);
                }
                break;
            case R.id.rela_rolodex_manual_input:
                if (System.currentTimeMillis() - clickTime > 1000) {
                    clickTime = System.currentTimeMillis();

                    // 统计
                    DataClick.onEvent(EventConstant.namecard_list_input);
                    // New cards are created in the currently selected group id, which may be -1
                    // when all groups are shown.
                    ActCardEditActivity.startActivityAni(this, selectGroupId, orgId, cardType);
                }
                break;
            case R.id.celect_cancel:
                cancel();
                break;
            case R.id.select_all_text:

                mCardSelectAdapter.setAllSelect();
                break;
            case R.id.delete_text:
                if (mCardSelectAdapter != null) {
                    // Nothing selected gives a toast. Any selected card with a non-zero card type
                    // stops the whole batch before the confirmation is shown.
                    final List<RolodexInfo> deleteinfo = mCardSelectAdapter
                            .getmSelectInfo();
                    if (deleteinfo == null || deleteinfo.size() == 0) {
                        ToastUtil.show(this, getString(com.belrebex.hwm.R.string.no_choice));
                        return;
                    }
                    for (RolodexInfo in : deleteinfo) {
                        if (in.getCardType() != 0) {
                            toast(R.string.rolodex_select_del_error);
                            return;
                        }
                    }
                    final CommonDialog mDeleteCardDialog = new CommonDialog(this);
                    mDeleteCardDialog.setTitle(R.string.rolodex_delete_title);
                    mDeleteCardDialog.setContent(getString(R.string.rolodex_delete_content));
                    mDeleteCardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mDeleteCardDialog.dismiss();
                        }
                    });
                    mDeleteCardDialog.setConfirmListener(new CommonDialog.onConfirmListener() {

                        @Override
                        public void onConfirm() {
                            mDeleteCardDialog.dismiss();
                            // Deletion starts only after confirmation, with the list captured when
                            // the button was tapped.
                            deleteCard(deleteinfo);
                        }
                    });
                    mDeleteCardDialog.show();
                }
                break;
            case R.id.save_text:
                if (mCardSelectAdapter != null) {
                    // Saves the selected cards to local contacts. Cards that have neither type-1
                    // nor type-3 entries are skipped, and one failed save marks the whole batch as
                    // failed.
                    List<RolodexInfo> save = mCardSelectAdapter.getmSelectInfo();
                    final MutableBoolean result = new MutableBoolean();
                    result.set(true);
                    // Saves still to answer; the last one to answer shows the result.
                    final MutableInteger pending = new MutableInteger();
                    if (save != null && save.size() > 0) {
                        showProgressDialog();
                        boolean saved = false;
                        for (int i = 0; i < save.size(); i++) {
                            RolodexInfo info = save.get(i);
                            if (info == null) {
                                ToastUtil.show(this, getString(com.belrebex.hwm.R.string.RET_ERROR));
                                return;
                            }
                            CloudContactVo mCloudContactVo = new CloudContactVo();
                            mCloudContactVo.username = info.getName();
                            String name = info.getName();
                            JSONObject contentObject = null;
                            try {
                                // Content that is not valid JSON leaves contentObject null, and
                                // that null is what the extraction calls below receive.
                                contentObject = new JSONObject(info.getContent());
                            } catch (JSONException e) {
                            }
                            ArrayList<RolodexItemVo> phoneList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 1, contentObject);
                            ArrayList<RolodexItemVo> moblieList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 3, contentObject);
                            // A card with no entries of type 1 (phoneList) or type 3 (moblieList)
                            // is skipped, so it neither counts as pending nor affects the result.
                            if (CollectionsUtil.isEmpty(phoneList) && CollectionsUtil.isEmpty(moblieList)) {
                                continue;
                            }

                            ArrayList<RolodexItemVo> faxList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 2, contentObject);
                            ArrayList<RolodexItemVo> emailList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 4, contentObject);
                            ArrayList<RolodexItemVo> addressList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 5, contentObject);
                            ArrayList<RolodexItemVo> webList = RolodexUtils.getContentListVo(RolodexMainActivity.this, 6, contentObject);
                            String remark = info.getRemarks();

                            saved = true;
                            // Counted before the call. Example: 3 selected and one skipped gives
                            // pending 2; the first reply lowers it to 1 and returns, and the
                            // second lowers it to 0 and shows the toast.
                            pending.set(pending.get() + 1);
                            mRolodexManager.saveCardToLocal(this, name, phoneList, faxList, moblieList,
                                    emailList, addressList, webList, remark, new DefaultCallback<Boolean>(this) {
                                        @Override
                                        protected void onDataSuccess(Boolean data) {
                                            if (!data) {
                                                result.set(false);
                                            }
                                            pending.set(pending.get() - 1);
                                            // Replies still outstanding; only the last reply hides
                                            // the progress and reports the combined result.
                                            if (pending.get() > 0) {
                                                return;
                                            }
                                            hideProgressDialog();
                                            if (result.get()) {
                                                ToastUtil.show(RolodexMainActivity.this, getString(com.belrebex.hwm.R.string.save_success));
                                                cancel();
                                            } else {
                                                ToastUtil.show(RolodexMainActivity.this, getString(com.belrebex.hwm.R.string.save_failed));
                                            }
                                        }
                                    });
                        }
                        // When no card qualified, the progress is hidden and the batch is reported
                        // as failed.
                        if (!saved) {
                            hideProgressDialog();
                            result.set(false);
                        } else {
                            // The saves answer later; their result is shown then.
                            break;
                        }
                    }
                    // Reached only when no save was started: an empty or null selection counts as
                    // success, and a selection with no usable card counts as failure.
                    if (result.get()) {
                        ToastUtil.show(this, getString(com.belrebex.hwm.R.string.save_success));
                        cancel();
                    } else {
                        ToastUtil.show(this, getString(com.belrebex.hwm.R.string.save_failed));
                    }
                }
                break;
            case R.id.select_group:
                if (mCardSelectAdapter != null) {

                    List<RolodexInfo> mList = mCardSelectAdapter
                            .getmSelectInfo();
                    // Moving requires at least one selected card; the group picker returns through
                    // MOVE_GROUP_TYPE.
                    if (mList == null || mList.size() == 0) {
                        ToastUtil.show(this, getString(com.belrebex.hwm.R.string.no_choice));
                        return;
                    }
                    RolodexGroupMainActivity.startActivityForResult(this, 1, false, MOVE_GROUP_TYPE);
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Leaves batch mode, stores date order and redraws in date order; used after a successful save
     * or delete and by the cancel text.
     */
    final void cancel() {
        isSelectMode = false;
        SharePrefsManager.getInstance().putInt(ROLODEX_LIST_TYPE, TYPE_DATE);
        setListType(TYPE_DATE);
    }

    /**
     * Sends all selected card ids in one removeCard call. On success the same objects are removed
     * from both lists and the screen returns to date order.
     */
    private void deleteCard(final List<RolodexInfo> mList) {
        showProgressDialog();
        if (mList == null || mList.size() == 0) {
            return;
        }
        List<String> cardList = new ArrayList<>();
        for (RolodexInfo rolodex : mList) {
            cardList.add(rolodex.getCardId());
        }
        mCompositeSubscription.add(mRolodexManager.removeCard(cardList)
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideProgressDialog();
                        ToastUtil.show(RolodexMainActivity.this,
                                getString(com.belrebex.hwm.R.string.delete_success));
                        for (RolodexInfo rolodexInfo : mList) {
                            // Removal works on object identity or equals, which holds because the
                            // selection lists come from the objects held here.
                            mAllRolodexInfoList.remove(rolodexInfo);
                            mRolodexInfoList.remove(rolodexInfo);
                        }

                        cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e,
                                (code, msg) -> ToastUtil.show(RolodexMainActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Menu shown by the last long press; delete() dismisses it once the removal finishes or is
     * refused.
     */
    ListDialog dialog;

    /**
     * Shows a one-item menu for the pressed card and returns true to consume the long press, so no
     * item click follows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        DialogItem dialogItem = new DialogItem() {

            @Override
            public void onClick() {
                RolodexInfo rolodexInfo = null;
                // The card is looked up when the menu item is tapped, from the adapter of the
                // stored type. In any other type nothing is found and no dialog is shown.
                switch (SharePrefsManager.getInstance().getInt(ROLODEX_LIST_TYPE)) {
                    case TYPE_DATE:
                        rolodexInfo = mAdapter.getItem(position);
                        break;
                    case TYPE_PINYIN:
                        rolodexInfo = mPinYinAdapter.getItem(position);
                        break;
                }

                if (null != rolodexInfo) {
                    showDeleteDialog(rolodexInfo);
                }
            }

            @Override
            public String getShowText() {
                return getString(com.belrebex.hwm.R.string.delete);
            }
        };

        List<DialogItem> items = new ArrayList<>();
        items.add(dialogItem);
        dialog = new ListDialog(this, items, false);
        dialog.show();
        return true;
    }

    /**
     * Exposes the shared name-to-initial cache that getAllCard fills.
     */
    public Map<String, String> getPinyinMap() {
        return pinyinMap;
    }

    private void showDeleteDialog(RolodexInfo info) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.rolodex_delete_title);
        dialog.setContent(getString(R.string.rolodex_delete_content));
        // Confirming starts the removal of this single card.
        dialog.setConfirmListener(() -> delete(info));
        dialog.show();
    }

    /**
     * Only cards with card type 0 may be removed; others get a toast.
     */
    private void delete(final RolodexInfo info) {
        if (info.getCardType() != 0) {
            toast(R.string.rolodex_select_del_error);
            dialog.dismiss();
            return;
        }

        mCompositeSubscription.add(mRolodexManager.removeCard(info.getCardId())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        dialog.dismiss();
                        ToastUtil.show(RolodexMainActivity.this,
                                getString(com.belrebex.hwm.R.string.delete_success));

                        // The delete is posted as an event instead of editing the lists here;
                        // onEventMainThread then removes the card from both lists and flags a
                        // refetch on resume.
                        EventRolodex eventRolodex = new EventRolodex();
                        eventRolodex.deleteCardId = info.getCardId();
                        EventBus.getDefault().post(eventRolodex);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // On failure the cards stay listed and the resolved error message is
                        // shown.
                        ErrorCodeUtil.handleCommon(e,
                                (code, msg) -> ToastUtil.show(RolodexMainActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
