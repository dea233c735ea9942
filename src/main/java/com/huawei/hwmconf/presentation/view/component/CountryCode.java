/*
 * A country dialling-code picker. It lists CountrySortModel entries in a RecyclerView with section
 * headers and a letter side bar, and reports the code of a tapped row. init wires the adapter, the
 * header decoration, the row-click handler and the scroll handler, and every one of them indexes
 * the shared mAllCountryList. getCountryList fills that list from a string-array resource plus
 * four common entries, sorts it, rebuilds the side-bar letters and notifies the adapter.
 * setListener has to be called before any row is tapped, because the click handler uses mListener
 * without a null check; it is also where side-bar touches get linked to scrolling.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.adapter.CountryAdapter;
import com.huawei.hwmconf.presentation.model.CountrySortModel;
import com.huawei.hwmconf.presentation.util.CountryComparator;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCode extends FrameLayout {
    private static final String TAG = CountryCode.class.getSimpleName();
    private ComponentHelper componentHelper = new ActualHelper(this);
    private RecyclerView mCountryListView;
    private SideBar mSideBar;
    /**
     * Holds the rows in display order; the header decoration, the click handler, the scroll
     * handler and the side bar all read positions from it.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountryComparator pinyinComparator;
    private CountryAdapter countryAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Listener mListener;

    public CountryCode(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_country_code_layout, this, false);
        addView(view);
        mCountryListView = findViewById(R.id.conf_country_list);
        mSideBar = findViewById(R.id.hwmconf_sidebar);
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryAdapter = new CountryAdapter(mAllCountryList);
        mCountryListView.setAdapter(countryAdapter);
        linearLayoutManager = new LinearLayoutManager(context);
        mCountryListView.setLayoutManager(linearLayoutManager);
        // The header of each row is titled by that row's sortLetters, so consecutive rows with the
        // same letter share one section.
        mCountryListView.addItemDecoration(new SectionDecoration(context,
                DensityUtil.dp2px(context, 30),
                DensityUtil.sp2px(context, 14.0F),
                DensityUtil.dp2px(context, 16), new SectionDecoration.GroupListener() {
            @Override
            public String groupName(int position) {
                // Positions outside the list, such as -1, get an empty group name instead of
                // throwing.
                if (position < 0 || position > mAllCountryList.size() - 1) {
                    return "";
                }

                return mAllCountryList.get(position).sortLetters;
            }
        }));

        // pos indexes mAllCountryList directly, and mListener must already be set or this handler
        // throws a NullPointerException.
        countryAdapter.setOnItemClickListener((view1, pos) -> {
            String num = mAllCountryList.get(pos).countryNumber;
            mListener.onSelectCountryCode(num);
        });

        mCountryListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no item is shown, and the range
                // check skips that case.
                if (firstItemPosition >= 0 && firstItemPosition < mAllCountryList.size()) {
                    // Highlights the side-bar letter of the top visible row, so the side bar
                    // follows manual scrolling.
                    mSideBar.setChooseLetter(mAllCountryList.get(firstItemPosition).sortLetters.charAt(0) + "");
                }
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
        // No letter listener is registered in this class until setListener runs.
        mSideBar.setOnTouchingLetterChangedListener(s -> {
            int position = countryAdapter.getPositionForSection(s.charAt(0));
            // -1 means no row starts with the touched letter, so the list stays where it is;
            // otherwise the offset 0 puts the first row of that letter at the top.
            if (position != -1) {
                ((LinearLayoutManager) mCountryListView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
    }

    public void getCountryList() {
        // Each array item has the form "name*code", and the regex escape makes '*' a literal
        // separator. Items without a '*' are skipped. Every call appends to the list, so calling
        // this method twice adds every entry again.
        String[] defaultCountry = getResources().getStringArray(com.huawei.cloudlink.permission.R.array.hwmconf_country_code_list);
        for (String item : defaultCountry) {
            String[] splitCountry = item.split("\\*");
            if (splitCountry.length > 1) {
                String name = splitCountry[0];
                String num = splitCountry[1].trim();
                // The sort letter is the first character of the pinyin of the name's first
                // character, which groups country names by their initial.
                CountrySortModel countrySortModel = new CountrySortModel(Pinyin.toPinyin(name.charAt(0)).substring(0, 1), name, num);
                mAllCountryList.add(countrySortModel);
            }
        }
        // These entries use the same '*' separator, so the split below yields the name and the
        // code.
        String[] commonCountry = {
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_china) + "*+86",
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_hongkong) + "*+852",
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_taiwan) + "*+886",
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_america) + "*+1",
        };
        for (String item : commonCountry) {
            String[] splitCountry = item.split("\\*");
            if (splitCountry.length > 1) {
                String name = splitCountry[0];
                // Unlike the resource entries, these codes are not trimmed; the literals above
                // contain no spaces.
                String num = splitCountry[1];
                // All four entries use the common-use label as their sortLetters, so they form one
                // section of their own, and its first character appears in the side bar.
                CountrySortModel countrySortModel = new CountrySortModel(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_common_use_country), name, num);
                mAllCountryList.add(countrySortModel);
            }
        }
        // Sorting comes before refreshSideBar, so the side-bar letters appear in list order.
        Collections.sort(mAllCountryList, pinyinComparator);
        refreshSideBar();
        countryAdapter.notifyDataSetChanged();
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Collects the distinct first characters in list order. For example, rows with letters A, A,
     * B, C give the side bar ["A", "B", "C"].
     */
    private void refreshSideBar() {
        if (mSideBar == null) {
            return;
        }
        List<String> sideBarList = new ArrayList<>();
        for (int i = 0; i < mAllCountryList.size(); i++) {
            char letter = mAllCountryList.get(i).sortLetters.charAt(0);
            if (!sideBarList.contains(letter + "")) {
                sideBarList.add(letter + "");
            }
        }
        // The side bar is updated on the main thread, and any error from the update is only
        // logged.
        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mSideBar.setAlphabetArray(sideBarList), throwable -> HCLog.e(TAG, throwable.toString()));
    }

    class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_select_country_code);
        }
    }

    public interface Listener {
        void onSelectCountryCode(String code);
    }
}
