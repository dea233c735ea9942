/*
 * Shows the user's saved business cards as a letter-indexed list to pick a person from, and passes
 * a tapped entry to the inherited callback as an EventSelectPerson. init builds the letter index,
 * the list adapter and the LetterView side bar over one shared mRolodexInfoList, so filling that
 * list in place and calling onRefresh updates all three together. Cards are fetched from the
 * rolodex manager only while the list is empty, and each RolodexInfo is turned into a UserVo using
 * the inherited mType.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserLetterIndex;
import com.belrebex.qoffice.biz.contacts.adapter.SelectCardAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹选人
 */
public class SelectCardFragment extends SelectBaseFragment implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private SelectCardAdapter mPinYinAdapter;
    /**
     * Filled in place and never replaced, because the letter index and the adapter keep this same
     * list reference.
     */
    private List<UserVo> mRolodexInfoList = new ArrayList<>();
    private LetterView mLetterView;
    private UserLetterIndex mLetterIndex;

    public static SelectCardFragment newInstance() {
        return new SelectCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_person, container, false);
        init(contentView);
        return contentView;
    }

    public void init(View contentView) {
        // Built before the adapter and the letter view because both are handed this index.
        mLetterIndex = new UserLetterIndex(mRolodexInfoList);

        mListView = (ListView) contentView.findViewById(com.belrebex.hwm.R.id.listview);
        mPinYinAdapter = new SelectCardAdapter(getActivity(),
                mRolodexInfoList, selectedMap,
                defaultSelectedMap,mMode, mType, mLetterIndex, selectMeType);
        mListView.setAdapter(mPinYinAdapter);
        mListView.setOnItemClickListener(this);

        // 初始化字母列表
        mLetterView = (LetterView) contentView.findViewById(com.belrebex.hwm.R.id.letter);
        mLetterView.setVisibility(View.VISIBLE);
        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mPinYinAdapter != null) {
                    // Maps the touched letter to a section, then to the first list position of
                    // that section; a negative result at either step means no match, and the list
                    // does not scroll.
                    int section = mLetterIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = mLetterIndex.getPositionForSection(section);
                        if (position >= 0) {
                            // Header rows are added because setSelection counts them, while index
                            // positions count only data rows.
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        // Fetches only when the list is empty, so a view created again over an already filled list
        // reuses it.
        if (mRolodexInfoList.size() == 0) {
            mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getCards().subscribeWith(new DisposableObserver<List<RolodexInfo>>() {
                @Override
                public void onNext(List<RolodexInfo> rolodexInfos) {
                    // Once the list has entries, later emissions are ignored; a null or empty
                    // emission leaves the list untouched and skips the refresh.
                    if (mRolodexInfoList.size() > 0) {
                        return;
                    }

                    if (rolodexInfos != null && rolodexInfos.size() > 0) {
                        mRolodexInfoList.clear();
                        for (RolodexInfo info : rolodexInfos) {
                            UserVo userVo = new UserVo();
                            userVo.setFromRolodexInfo(info, mType);
                            mRolodexInfoList.add(userVo);
                        }

                        // Rebuilds the index sections and redraws now that the list holds the
                        // converted cards.
                        onRefresh();
                    }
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored; otherwise the position is used directly as the
        // index into mRolodexInfoList.
        if (position < 0 || position >= mRolodexInfoList.size()) {
            return;
        }
        UserVo rolodexInfo = mRolodexInfoList.get(position);
        EventSelectPerson event = new EventSelectPerson(rolodexInfo);
        callback(event);
    }

    @Override
    public void onRefresh() {
        // Does nothing before init has created the adapter.
        if (mPinYinAdapter != null) {
            // The indexer is updated first so that the side bar and the adapter read the new
            // sections when they redraw.
            mLetterIndex.updateIndexer();
            mLetterView.invalidate();
            mPinYinAdapter.notifyDataSetChanged();
        }
    }
}
