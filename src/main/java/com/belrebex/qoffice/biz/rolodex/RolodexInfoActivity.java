/*
 * Shows rolodex cards as swipeable pages in a ViewPager, with one RolodexInfoFragment per card id.
 * It keeps the header note and the save and share buttons in step with the visible page. The
 * static starters choose the source: a passed list kept in its given order, a single card id shown
 * alone, or else the full card list read from the database and sorted by a stored preference.
 * setdata turns the card list into an id list for RolodexInfoAdapter and moves to the requested
 * card, after which page changes drive setTitles and setBottomText. Button clicks and activity
 * results are passed on to the fragment of the current page, and results also reload that card
 * from the database.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexInfoAdapter;
import com.belrebex.qoffice.biz.rolodex.fragment.RolodexInfoFragment;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class RolodexInfoActivity extends SwipeBackActivity {

    /**
     * Extra flag set only by the list-taking starter; when true, setdata leaves the passed list in
     * the order it was given.
     */
    private static final String KEEPLIST = "KEEPLIST";
    public static final String NOTEFLAG = "NOTEFLAG";//新人引导点击设置的名片有左右滑动时的提示
    private static final String INFO = "INFO";
    private static final String CARDID = "CARDID";
    private static final String ROLODEXLIST = "ROLODEXLIST";
    public static final String GROUP_INFO = "GROUP_INFO";
    private static final String SINGLE = "SINGLE";
    /**
     * Card id that picks the starting page; init overwrites it from the CARDID extra, and
     * getStringExtra gives null when that extra is absent.
     */
    private String cardid = "";
    private boolean single = false;
    private ViewPager mViewpager;
    /**
     * Cards in page order: index i is page i and matches entry i of mRolodexIdList once setdata
     * has run.
     */
    private List<RolodexInfo> mRolodexInfoList;
    /**
     * Card parsed from the INFO JSON; when it is null, only cardid can choose the starting page.
     */
    private RolodexInfo cardInfo;
    private List<String> mRolodexIdList;
    private TextView mNotesTv;
    private RolodexInfoAdapter madapter;

    /**
     * For callers that already hold the list: KEEPLIST keeps its order and INFO picks which page
     * opens first.
     */
    public static void startActivity(Context context, RolodexInfo rolodexInfo, List<RolodexInfo> rolodexInfos) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra(INFO, Jsons.toJson(rolodexInfo));
        intent.putExtra(KEEPLIST, true);
        IntentWrapper.putExtra(intent,ROLODEXLIST,rolodexInfos);
        context.startActivity(intent);
    }

    /**
     * Without a list, the activity loads every card from the database and then opens on this card.
     */
    public static void startActivity(Context context, RolodexInfo rolodexInfo) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra(INFO, Jsons.toJson(rolodexInfo));
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String cardId) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra(CARDID, cardId);
        context.startActivity(intent);
    }

    /**
     * Single mode shows just this card id as one page, hides the note view and loads no list from
     * the database.
     */
    public static void startActivityWithSingle(Context context, String cardId) {
        Intent intent = new Intent(context, RolodexInfoActivity.class);
        intent.putExtra(CARDID, cardId);
        intent.putExtra(SINGLE, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolodexinfo);
        // Set on every opening so that setTitles can show the left/right swipe hint once on this
        // screen and then clear it.
        SharePrefsManager.getInstance().putBoolean(NOTEFLAG, true);
        this.initBack();
        init();
    }

    private void init() {
        findViewById(R.id.savelocal).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        single = getIntent().getBooleanExtra(SINGLE, false);
        String carjson = getIntent().getStringExtra(INFO);
        // Gson returns null for a missing INFO string, which leaves cardInfo null.
        cardInfo = new Gson().fromJson(carjson, RolodexInfo.class);
        cardid = getIntent().getStringExtra(CARDID);
        mRolodexInfoList = (List<RolodexInfo>) IntentWrapper.getExtra(getIntent(), ROLODEXLIST);
        mNotesTv = (TextView) findViewById(R.id.notes);
        TextView tvTitle = (TextView) findViewById(com.belrebex.hwm.R.id.tvTitle);
        tvTitle.setText(com.belrebex.hwm.R.string.rolodex_info);

        mViewpager = (ViewPager) findViewById(R.id.ar_viewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recomputes the note and the button state for the newly shown page; setdata
                // relies on this callback for any start page other than 0.
                setTitles();
                setBottomText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (single) {
            mNotesTv.setVisibility(View.GONE);
            mRolodexIdList = new ArrayList<>();
            mRolodexIdList.add(cardid);
            madapter = new RolodexInfoAdapter(getSupportFragmentManager(), mRolodexIdList);
            mViewpager.setAdapter(madapter);
        } else {
            // A passed, non-empty list is used directly; otherwise the cards arrive asynchronously
            // from the database and setdata runs in onNext.
            if (null != mRolodexInfoList && mRolodexInfoList.size() > 0) {
                setdata();
            } else {

                mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getCardFromDb().subscribeWith(new DisposableObserver<List<RolodexInfo>>() {
                    @Override
                    public void onNext(List<RolodexInfo> value) {
                        // A null result leaves the pager without an adapter.
                        if(null==value) return;
                        mRolodexInfoList = value;
                        setdata();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the buttons on return, so that changes to the current card's entries are
        // reflected.
        if(mViewpager!=null) setBottomText(mViewpager.getCurrentItem());
    }

    private void setBottomText(int curItem) {
        // Needs a list entry for this page; otherwise, as in single mode or before the data
        // arrives, the buttons keep their current state.
        if (CollectionsUtil.isNotEmpty(mRolodexInfoList) && mRolodexInfoList.size() > curItem) {
            RolodexInfo info = mRolodexInfoList.get(curItem);
            JSONObject contentObj = null;
            try {
                // Content that cannot be parsed leaves contentObj null, and it is passed to
                // RolodexUtils as it is.
                contentObj = new JSONObject(info.getContent());
            } catch (Exception e) {

            }

            // save and share are only enabled when the card has entries of type 1 or 3
            ArrayList<RolodexItemVo> mobiles = RolodexUtils.getContentListVo(this, 1, contentObj);
            ArrayList<RolodexItemVo> emails = RolodexUtils.getContentListVo(this, 3, contentObj);
            // Both buttons always get the same state: they are disabled only when the card has no
            // entries of either type.
            if (CollectionsUtil.isEmpty(mobiles) && CollectionsUtil.isEmpty(emails)) {
                setEnabled(findViewById(R.id.savelocal), false);
                setEnabled(findViewById(R.id.share), false);
            } else {
                setEnabled(findViewById(R.id.savelocal), true);
                setEnabled(findViewById(R.id.share), true);

            }
        }
    }

    /**
     * Enables or disables the view and, when it is a group, its direct TextView children as well;
     * deeper descendants are left untouched.
     */
    private void setEnabled(View view,boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index=0;index< viewGroup.getChildCount();index++) {
                View v = viewGroup.getChildAt(index);
                if (v instanceof TextView) {
                    v.setEnabled(enabled);
                }
            }
        }
    }

    private void setdata() {
        // A list passed with KEEPLIST is shown in its own order; lists loaded from the database
        // are sorted in place.
        if (!getIntent().getBooleanExtra(KEEPLIST, false)) {
            // A stored value of 1 sorts by the pinyin first letter of each name; any other value
            // sorts by creation date.
            if (SharePrefsManager.getInstance().getInt("Rolodex_list_type") == 1) {
                Collections.sort(mRolodexInfoList, new Comparator<RolodexInfo>() {
                    @Override
                    public int compare(RolodexInfo lhs, RolodexInfo rhs) {
                        String lname = lhs.getName();
                        String rname = rhs.getName();

                        // Falls back to "#" when the pinyin lookup throws.
                        String lp = "#";
                        try {
                            lp = PinyinSearchUtil.getPinYingFirst(lname);
                        } catch (Exception e) {

                        }
                        String rp = "#";
                        try {
                            rp = PinyinSearchUtil.getPinYingFirst(rname);
                        } catch (Exception e) {

                        }
                        // Names whose first letter counts as null for StringUtils.isNull sort
                        // before all others, and two such names compare as equal.
                        if (StringUtils.isNull(lp) && StringUtils.isNull(rp)) {
                            return 0;
                        }
                        if (StringUtils.isNull(lp)) {
                            return -1;
                        }
                        if (StringUtils.isNull(rp)) {
                            return 1;
                        }
                        return lp.compareTo(rp);
                    }
                });
            } else {
                Collections.sort(mRolodexInfoList, new Comparator<RolodexInfo>() {
                    @Override
                    public int compare(RolodexInfo lhs, RolodexInfo rhs) {
                        // The arguments are swapped, so create-date strings sort in descending
                        // collation order; for example, "b" comes before "a".
                        Collator cmp = Collator.getInstance();
                        String lhsi = lhs.getCreateDate();
                        String rhsi = rhs.getCreateDate();
                        return cmp.compare(rhsi, lhsi);

                    }
                });

            }
        }
        // The adapter receives only the ids, in the same order as the sorted cards.
        mRolodexIdList = new ArrayList<>();
        for (int i = 0; i < mRolodexInfoList.size(); i++) {
            mRolodexIdList.add(mRolodexInfoList.get(i).getCardId());
        }
        madapter = new RolodexInfoAdapter(getSupportFragmentManager(), mRolodexIdList);
        mViewpager.setAdapter(madapter);
        // Both loops move to the matching page; if INFO and CARDID are both set, the CARDID match
        // runs last and decides the page.
        if (null != cardInfo) {
            for (int i = 0; i < mRolodexInfoList.size(); i++) {
                if (cardInfo.getCardId().equals(mRolodexInfoList.get(i).getCardId())) {
                    mViewpager.setCurrentItem(i);
                    setBottomText(i);
                    // After setAdapter the pager already sits on page 0, so setCurrentItem(0)
                    // fires no onPageSelected and the note has to be set here.
                    if(i==0) setTitles();
                }
            }
        }
        if (!StringUtils.isNull(cardid)) {
            for (int i = 0; i < mRolodexInfoList.size(); i++) {
                if (cardid.equals(mRolodexInfoList.get(i).getCardId())) {
                    mViewpager.setCurrentItem(i);
                    setBottomText(i);
                    if(i==0) setTitles();
                }
            }
        }
    }

    private void setTitles() {
        // The hint replaces the counter only when there are at least two cards to swipe; clearing
        // the flag makes the next page change show the counter instead.
        if (SharePrefsManager.getInstance().getBoolean(NOTEFLAG, false) && null != mRolodexInfoList && mRolodexInfoList.size() > 1) {
            SharePrefsManager.getInstance().putBoolean(NOTEFLAG, false);
            mNotesTv.setVisibility(View.VISIBLE);
            mNotesTv.setText(getString(com.belrebex.hwm.R.string.left_right_look));
        } else {
            if (!single) {
                if (null != mViewpager && null != mRolodexIdList && mRolodexIdList.size() > 0) {
                    mNotesTv.setVisibility(View.VISIBLE);
                    // Shows a one-based position: for example, page index 2 of 5 ids gives "3/5".
                    mNotesTv.setText((mViewpager.getCurrentItem() + 1) + "/" + mRolodexIdList.size());
                }
            } else {
                mNotesTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request and result pair closes the screen; any other result is handled below.
        if (requestCode == 100 && resultCode == 200) {
            finish();
        } else {
            // Guards against a missing adapter or a current index beyond the adapter's pages
            // before the current fragment is looked up.
            if(madapter!=null &&mViewpager!=null&& madapter.getCount() > mViewpager.getCurrentItem()) {
                RolodexInfoFragment fragment = madapter.get(mViewpager.getCurrentItem());
                if (null != fragment) fragment.onActivityResult(requestCode, resultCode, data);
                if (null != mRolodexInfoList && mRolodexInfoList.size() > mViewpager.getCurrentItem()) {
                    // This local cardid hides the field of the same name, which stays unchanged.
                    String cardid = mRolodexInfoList.get(mViewpager.getCurrentItem()).getCardId();
                    // Re-reads the current card from the database so that the list entry matches
                    // the stored card after the result, then refreshes the pages through
                    // notifyDataSetChanged.
                    RolodexInfoVo infoVo = DatabaseManager.getInstance().getDbRolodexManager().queryVo(cardid);
                    RolodexInfo info = RolodexUtils.changeRolodexInfoVoToDB(infoVo);
                    mRolodexInfoList.set(mViewpager.getCurrentItem(), info);
                    madapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these three buttons act on a card, so they are forwarded to the current page's
        // fragment; nothing happens if no adapter exists yet.
        if (id == R.id.edit || id == R.id.savelocal || id == R.id.share) {
            RolodexInfoFragment fragment = null == madapter ? null : madapter.get(mViewpager.getCurrentItem());
            if (null != fragment) {
                fragment.onClick(v);
            }
        }
        // Every click still reaches the base class, including the three forwarded ones.
        super.onClick(v);
    }
}
