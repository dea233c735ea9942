/*
 * Fragment that lists contact cards for picking, either all cards or only one group's, and lets
 * the host filter them by keyword. init binds the views and subscribes to the card source. Each
 * non-empty emission reaches handleData, which fills mRolodexInfoList and attaches an adapter
 * chosen by the group id and the stored Rolodex_list_type preference (0 for CardForSelectAdapter,
 * 1 for the pinyin adapter with a letter sidebar). doSearch either restores that full list or
 * searches it in memory through the rolodex search manager, and displayContent shows the hits or a
 * highlighted no-result message. Clicks and selection go through the host's SearchSelectAction.
 */
package com.belrebex.qoffice.biz.rolodex.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.rolodex.adapter.CardForSelectAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.CardPinYinForSelectAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.CardSelectAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexIndex;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RolodexSelectFragment extends BaseFragment {

    public static final String ROLODEX_SEACH_SINGLE = "rolodex_search_single";
    public static final String ROLODEX_GROUPID = "ROLODEX_GROUPID";

    /**
     * Full card list shown when no key is active and searched otherwise. In group mode this same
     * instance backs mGroupSelectAdapter, so handleData appends to it rather than replacing it;
     * outside group mode it is replaced by the loaded result.
     */
    private List<RolodexInfo> mRolodexInfoList;
    private PinnedHeaderListView mListView;
    private TextView mSelectTv;
    private LetterView mLetter;
    /**
     * Letter index over the full list used by the sidebar touch listeners; rebuilt whenever the
     * full list is shown in list type 1.
     */
    private RolodexIndex index;

    private CardPinYinForSelectAdapter mPinYinAdapter;
    private CardForSelectAdapter mAdapter;

    private SearchSelectAction searchSelectAction;

    private boolean searchSingle = false;
    /**
     * Latest requested key; displayContent compares against it to drop results of an earlier
     * search that arrive late.
     */
    private String searchKey = "";

    /**
     * -1 means no group filter; any other value restricts the list to cards with that group id.
     */
    private long groupId = -1;
    private CardSelectAdapter mGroupSelectAdapter = null;

    private View emptyViewNormal;
    private View emptyViewSearch;

    private TextView noResultTV;

    public static int MODE_SINGLE = 1;

    public static RolodexSelectFragment newInstance(int mode) {
        RolodexSelectFragment fragment = new RolodexSelectFragment();
        Bundle bundle = new Bundle();
        // Single selection is on only when mode equals MODE_SINGLE.
        bundle.putBoolean(ROLODEX_SEACH_SINGLE, mode == MODE_SINGLE);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RolodexSelectFragment newInstance(long groupId) {
        RolodexSelectFragment fragment = new RolodexSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ROLODEX_GROUPID, groupId);
        // Group mode always turns single selection off.
        bundle.putBoolean(ROLODEX_SEACH_SINGLE, false);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSearchSelectAction(SearchSelectAction searchSelectAction) {
        this.searchSelectAction = searchSelectAction;
    }

    /**
     * Uses views bound in init, so it must only be called after onCreateView. An empty key
     * restores the full list for the active list type and brings back the normal empty view; any
     * other key starts a search whose results land in displayContent.
     */
    public void doSearch(String key) {
        this.searchKey = key;

        if (TextUtils.isEmpty(key)) {
            emptyViewSearch.setVisibility(View.GONE);
            // Any other list type value changes nothing beyond hiding the no-result view.
            switch (SharePrefsManager.getInstance().getInt("Rolodex_list_type")) {
                case 0:
                    mLetter.setVisibility(View.GONE);
                    if (mAdapter != null) mAdapter.setmRolodexInfoList(mRolodexInfoList);
                    mListView.setEmptyView(emptyViewNormal);
                    break;
                case 1:
                    if (mPinYinAdapter != null) mPinYinAdapter.setmRolodexInfoList(mRolodexInfoList);
                    // The index is rebuilt because a prior search may have given the pinyin
                    // adapter other data, and the letter jumps must match the full list again.
                    index = new RolodexIndex(mRolodexInfoList);
                    mLetter.setVisibility(View.VISIBLE);
                    mLetter.setLetterIndex(index);
                    mLetter.setOnscrollListener(mListView, null);
                    mLetter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                        @Override
                        public void onTouchingLetterChanged(String s) {
                            //该字母首次出现的位置
                            if (mPinYinAdapter != null) {
                                // A letter with no section or no start position is ignored;
                                // otherwise the letter text shows it and the list jumps to the
                                // section start, shifted by the header count because list
                                // positions include header rows. With 1 header and the section
                                // starting at item 5, the selection is 6.
                                int section = index.getSectionForItem(s);
                                if (section >= 0) {
                                    int position = index.getPositionForSection(section);
                                    if (position >= 0) {
                                        mSelectTv.setVisibility(View.VISIBLE);
                                        mSelectTv.setText(s);
                                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                                    }
                                }
                            }
                        }
                    });
                    mLetter.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {
                        @Override
                        public void onTouchingLetteFinish() {
                            mSelectTv.setText("");
                            mSelectTv.setVisibility(View.GONE);
                        }
                    });
                    mListView.setEmptyView(emptyViewNormal);
                    break;
            }
        } else {
            searchAllRolodex(key);
        }
    }

    /**
     * Pushes the host's selected card ids into the adapter that matches the list type and redraws
     * it; the group adapter is not touched, and other list types do nothing.
     */
    public void refreshList(List<String> selectList) {
        switch (SharePrefsManager.getInstance().getInt("Rolodex_list_type")) {
            case 0:
                if (mAdapter != null) {
                    mAdapter.setSelectedList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (mPinYinAdapter != null) {
                    mPinYinAdapter.setSelectedList(selectList);
                    mPinYinAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    private void searchAllRolodex(String searchKey) {
        // Searches mRolodexInfoList as already loaded rather than the database. The callback's
        // searchKey is this call's key, not the field, which lets displayContent tell whether it
        // is still current.
        ServiceManager.getInstance().getRolodexSearchManager().searchAllRoldexFromMemory(searchKey, mRolodexInfoList, new DefaultCallback<List<ViewItem>>(getActivity()) {
            @Override
            public void onDataSuccess(List<ViewItem> result) {
                displayContent(result, searchKey);
            }
        });
    }

    private void displayContent(List result, String searchKey) {
        // Results for an empty key, or for a key other than the latest one, are dropped so only
        // the newest search updates the screen.
        if (!TextUtils.isEmpty(searchKey) && searchKey.equals(this.searchKey)) {
            if (result != null && result.size() != 0) {
                mListView.setVisibility(View.VISIBLE);
                emptyViewSearch.setVisibility(View.GONE);
                switch (SharePrefsManager.getInstance().getInt("Rolodex_list_type")) {
                    case 0:
                        mLetter.setVisibility(View.GONE);
                        // Type 0 receives only the results, type 1 also receives the key, and both
                        // hide the letter sidebar, whose index still describes the full list.
                        if (mAdapter != null) mAdapter.setmRolodexInfoList(result);
                        break;
                    case 1:
                        if (mPinYinAdapter != null) mPinYinAdapter.setmRolodexInfoList(result, searchKey);
                        mLetter.setVisibility(View.GONE);
                        break;

                }
            } else {
                // The normal empty view is made invisible so it does not appear next to the
                // no-result view while the list is hidden.
                if (mListView.getEmptyView() != null) {
                    mListView.getEmptyView().setVisibility(View.INVISIBLE);
                }
                mListView.setVisibility(View.GONE);
                emptyViewSearch.setVisibility(View.VISIBLE);

                int color = getResources().getColor(R.color.c_brand);
                SpannableString temp = new SpannableString(getString(R.string.no_result_hint, searchKey));
                // The brand-colored span starts at a fixed offset of 4 and covers the key's
                // length, so it depends on the formatted hint placing the key at character 4; a
                // three-character key colors characters 4 to 6.
                temp.setSpan(new ForegroundColorSpan(color), 4, 4 + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultTV.setText(temp);
            }
        }
        return;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fragment lists all cards with single selection off.
        if (getArguments() != null) {
            searchSingle = getArguments().getBoolean(ROLODEX_SEACH_SINGLE);
            groupId = getArguments().getLong(ROLODEX_GROUPID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.activity_rolodex_fragment_layout, container, false);
        init(view);
        return view;
    }


    private void handleData(List<RolodexInfo> result) {
        // Group mode appends the cards whose group id equals groupId to the shared list and skips
        // null entries; the list type preference is ignored and no letter sidebar is set up.
        if (groupId != -1) {
            for (int i = 0; i < result.size(); i++) {
                RolodexInfo cardVo = result.get(i);
                if (cardVo != null && cardVo.getGroupId().longValue() == groupId) {
                    mRolodexInfoList.add(cardVo);
                }
            }

            mListView.setAdapter(mGroupSelectAdapter);
            mGroupSelectAdapter.notifyDataSetChanged();
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mGroupSelectAdapter != null) {
                        // setSelect's returned card is passed with its card id to the host; with
                        // no action set, the click reaches only the adapter.
                        RolodexInfo vo = mGroupSelectAdapter.setSelect(position);
                        if (searchSelectAction != null) {
                            searchSelectAction.onClick(vo, vo.getCardId());
                        }
                    }
                }
            });
        } else {
            // Outside group mode the loaded list becomes the full list; an existing adapter gets
            // the new list instead of being recreated, so a later emission refreshes the same
            // adapter.
            mRolodexInfoList = result;
            int rolodexShowType = SharePrefsManager.getInstance().getInt("Rolodex_list_type");
            switch (rolodexShowType) {
                case 0:
                    if (mAdapter == null) {
                        mAdapter = new CardForSelectAdapter(getActivity(), mRolodexInfoList, searchSelectAction);
                    } else {
                        mAdapter.setmRolodexInfoList(mRolodexInfoList);
                    }
                    mListView.setAdapter(mAdapter);
                    mLetter.setVisibility(View.GONE);
                    break;
                case 1:
                    if (mPinYinAdapter == null) {
                        mPinYinAdapter = new CardPinYinForSelectAdapter(getActivity(), mRolodexInfoList, searchSelectAction, searchSingle);
                    } else {
                        mPinYinAdapter.setmRolodexInfoList(mRolodexInfoList);
                    }
                    mListView.setAdapter(mPinYinAdapter);
                    // The pinyin adapter is also registered as the list's scroll listener.
                    mListView.setOnScrollListener(mPinYinAdapter);

                    // A fresh index is built for each loaded list so the sidebar jumps match the
                    // adapter's data.
                    index = new RolodexIndex(mRolodexInfoList);
                    mLetter.setLetterIndex(index);
                    mLetter.setVisibility(View.VISIBLE);
                    mLetter.setOnscrollListener(mListView, null);
                    mLetter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                        @Override
                        public void onTouchingLetterChanged(String s) {
                            //该字母首次出现的位置
                            if (mPinYinAdapter != null) {
                                int section = index.getSectionForItem(s);
                                if (section >= 0) {
                                    int position = index.getPositionForSection(section);
                                    if (position >= 0) {
                                        mSelectTv.setVisibility(View.VISIBLE);
                                        mSelectTv.setText(s);
                                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                                    }
                                }
                            }
                        }
                    });
                    mLetter.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {
                        @Override
                        public void onTouchingLetteFinish() {
                            mSelectTv.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Must run before doSearch or handleData, since it binds every view they touch. The group
     * adapter is created over this same empty list instance, so handleData's appends appear in it.
     */
    public void init(View view) {
        mListView = (PinnedHeaderListView) view.findViewById(com.belrebex.uban.R.id.card_list);
        emptyViewNormal = view.findViewById(R.id.no_record_emptyview);
        emptyViewSearch = view.findViewById(R.id.no_result_view);
        noResultTV = (TextView) view.findViewById(R.id.tv_no_result);
        mListView.setEmptyView(emptyViewNormal);


        mSelectTv = (TextView) view.findViewById(com.belrebex.uban.R.id.selecttext);
        mSelectTv.setVisibility(View.GONE);
        mLetter = (LetterView) view.findViewById(com.belrebex.uban.R.id.citys_bladeview);

        mRolodexInfoList = new ArrayList<>();
        mGroupSelectAdapter = new CardSelectAdapter(getActivity(), mRolodexInfoList);

        DisposableObserver<List<RolodexInfo>> disposableObserver = ServiceManager.getInstance().getRolodexManager()
                .getCardFromDb()
                .subscribeWith(new DisposableObserver<List<RolodexInfo>>() {

                    @Override
                    public void onNext(List<RolodexInfo> result) {
                        // A null or empty emission is ignored, leaving the previous list and
                        // adapter in place; before the first non-empty one, no adapter is
                        // attached.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        handleData(result);
                    }

                    // Load errors are not reported, so the list stays as initialized.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });

        // The observer is registered with the base fragment's mCompositeSubscription.
        mCompositeSubscription.add(disposableObserver);
    }

    /**
     * Host callbacks passed to the adapters and the group click handler: isSelect is queried with
     * a card id, and onClick receives the clicked card object with its id.
     */
    public interface SearchSelectAction {
        public boolean isSelect(String cardId);

        public void onClick(Object cardVo, String cardId);
    }
}
