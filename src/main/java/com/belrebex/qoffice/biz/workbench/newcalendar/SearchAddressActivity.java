/*
 * Lets the user pick an address by typing a keyword. Each edit shows the typed text in a tappable
 * row and starts an asynchronous AMap POI search limited to the city code passed in the intent.
 * onPoiSearched refills the shared list that PoiAdapter shows in a RecyclerView. Tapping a result
 * that has coordinates, or tapping the typed-text row, returns an AddressVo as RESULT_OK through
 * finish(AddressVo). Callers open the screen with startActivityForResult and read the "addressVo"
 * extra.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends SwipeBackActivity implements PoiSearch.OnPoiSearchListener{
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    View imgDelete;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.belrebex.uban.R.id.input_tv)
    TextView inputTv;
    @BindView(com.belrebex.uban.R.id.input_layout)
    FrameLayout inputLayout;
    @BindView(com.belrebex.uban.R.id.input_content_line)
    View inputContentLine;

    /**
     * The most characters kept in the search box; afterTextChanged cuts longer input down to this
     * length.
     */
    private static final int CONTENT_MAX_LIMIT = 30;
    /**
     * Read from the intent and used as the city of every query; it is null if the caller passed no
     * extra.
     */
    private String cityCode;

    private PoiAdapter adapter;
    /**
     * The same list instance is given to the adapter and is changed in place by onPoiSearched, so
     * it must not be reassigned.
     */
    private List<PoiItem> mList = new ArrayList<>();

    public static void startActivityForResult(Activity activity, String cityCode, int requestCode) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("cityCode", cityCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_search_address);
        ButterKnife.bind(this);
        cityCode = getIntent().getStringExtra("cityCode");
        initListener();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clicks on items with no PoiItem tag or no LatLonPoint are ignored, so only a POI with
        // coordinates ends the screen.
        adapter = new PoiAdapter(this, mList, view -> {
                    PoiItem item = (PoiItem) view.getTag();
                    if (item == null) return;

                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    if (latLonPoint == null) return;

                    // AddressVo receives the longitude first, then the latitude, followed by the
                    // title and the snippet.
                    finish(new AddressVo(latLonPoint.getLongitude(), latLonPoint.getLatitude(), item.getTitle(), item.getSnippet()));
                }
        );

        recyclerView.setAdapter(adapter);
        // All three result areas stay hidden until some text is typed.
        inputLayout.setVisibility(View.GONE);
        inputContentLine.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    private void initListener() {
        setOnClickListener(back, view -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls afterTextChanged again with exactly 30 characters, which then
                // takes the else branch; pasting 35 characters therefore searches for only the
                // first 30.
                if (s.length() > CONTENT_MAX_LIMIT) {
                    String str = s.subSequence(0, CONTENT_MAX_LIMIT).toString();
                    etSearch.setText(str);
                    // Puts the caret at the end after the text was replaced.
                    etSearch.setSelection(CONTENT_MAX_LIMIT);
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        inputLayout.setVisibility(View.VISIBLE);
                        String keyword = s.toString();
                        inputTv.setText(keyword);
                        // A new search starts on every edit and results come back asynchronously;
                        // a reply for a keyword other than the current text is ignored.
                        search(keyword);
                    } else {
                        // Emptying the box hides the results but leaves mList as it was; a reply
                        // that arrives later for an older keyword no longer matches the empty text
                        // and is dropped.
                        inputLayout.setVisibility(View.GONE);
                        inputContentLine.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The empty text goes through afterTextChanged, which hides all the result views.
        setOnClickListener(imgDelete, view -> etSearch.setText(""));

        // Returns an AddressVo built from the typed text only, for when no listed POI fits.
        setOnClickListener(inputLayout, view -> {
            String address = inputTv.getText().toString();
            finish(new AddressVo(address));
        });
    }

    /**
     * Carries the address under "addressVo" through IntentWrapper, then closes the screen.
     */
    private void finish(AddressVo address) {
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "addressVo", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void search(String keyword) {
        // Requests only page 0 with up to 100 items, so later pages are never fetched.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageNum(0);
        query.setPageSize(100);
        // A new PoiSearch is made for each keyword, and each one reports to onPoiSearched on this
        // activity.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Any code other than 1000 leaves the current list and the visibility unchanged.
        if (code != 1000) {
            return;
        }
        // A null result or a null query skips this check and is treated as current, which clears
        // the list.
        if (poiResult != null && poiResult.getQuery() != null
                && !etSearch.getText().toString().equals(poiResult.getQuery().getQueryString())) {
            return;
        }
        // The list is cleared before it is refilled, so results from different keywords never mix.
        mList.clear();
        if (poiResult != null && CollectionsUtil.isNotEmpty(poiResult.getPois())) {
            mList.addAll(poiResult.getPois());
        }
        if (CollectionsUtil.isNotEmpty(mList)) {
            inputContentLine.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Uses PoiAdapter's own notifyDataSetChanged overload, which is passed the current
            // text.
            adapter.notifyDataSetChanged(etSearch.getText().toString());
        } else {
            // With no results, only the list and its line are hidden; the typed-text row stays
            // visible so the user can still choose it.
            inputContentLine.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
