/*
 * Lets the user type a place name, searches points of interest in the city passed by the caller,
 * and returns the picked place. Each text change that differs from the last searched text goes to
 * search(), which stores the new query and starts an asynchronous PoiSearch. onPoiSearched ignores
 * results whose query differs from the stored one and fills the list with hits that have
 * coordinates. Tapping a result row sets RESULT_OK with the item and the typed text, then
 * finishes.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.navigation.adapter.PositionSearchAdapter;
import com.belrebex.qoffice.biz.navigation.itemdecoration.PositionSearchItemDecoration;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class PositionSearchActivity extends SwipeBackActivity implements PoiSearch.OnPoiSearchListener
{

	/**
	 * The caller reads the pick in onActivityResult under requestCode, from the extras "point" (a
	 * PoiItem) and "searchName".
	 */
	public static void startActivityForResult(Activity activity, String cityCode, int requestCode)
	{
		Intent intent = new Intent(activity, PositionSearchActivity.class);
		intent.putExtra("cityCode", cityCode);
		activity.startActivityForResult(intent, requestCode);
	}

	private View mDeleteFi;
	private RecyclerView mSearchResultRl;
	private EditText mSearchEt;
	private TextView noResultTv;
	private View noResultView;

	private PositionSearchAdapter adapter = null;

	private String cityCode = "";
	/**
	 * Last text sent to search(); afterTextChanged compares against it so the same text is not
	 * searched twice.
	 */
	private String inputText = "";

	private List<PoiItem> mTipList = null;
	/**
	 * Query of the latest search; null means any callback still arriving must be ignored.
	 */
	private PoiSearch.Query query = null;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_positionsearch);
		cityCode = getIntent().getStringExtra("cityCode");
		initBack();
		initview();
	}

	private void initview()
	{
		noResultView = findViewById(com.belrebex.hwm.R.id.no_result_view);
		noResultTv = (TextView) findViewById(com.belrebex.hwm.R.id.tv_no_result);

		mSearchEt = (EditText) findViewById(com.belrebex.hwm.R.id.et_search);
		mSearchEt.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Empty or unchanged text clears the list and nulls the query, so a late result
				// cannot refill the list.
				if (s == null || StringUtils.isNull(s.toString()) || inputText.equals(s.toString()))
				{
					noResultView.setVisibility(View.GONE);
					mSearchResultRl.setVisibility(View.VISIBLE);
					mSearchResultRl.setAdapter(null);
					query = null;
					return;
				}
				inputText = s.toString();
				search(inputText);
			}
		});

		mDeleteFi = findViewById(com.belrebex.hwm.R.id.img_delete);
		// The activity handles clicks itself; clearing the text here runs afterTextChanged, which
		// empties the list.
		mDeleteFi.setOnClickListener(this);
		mSearchResultRl = (RecyclerView) findViewById(R.id.aps_recycleview);
		mSearchResultRl.addItemDecoration(new PositionSearchItemDecoration());
	}

	private void search(String newText)
	{
		query = new PoiSearch.Query(newText, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		// With page 0 and this size, one request is meant to bring back all hits, so no further
		// pages are fetched.
		query.setPageSize(100000);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页
		PoiSearch poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	private void shownoresult(String newText)
	{
		noResultView.setVisibility(View.VISIBLE);
		mSearchResultRl.setVisibility(View.GONE);
		int c_brand = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
		SpannableString spannableString = new SpannableString(getString(com.belrebex.hwm.R.string.no_result_hint, newText));
		// The highlight assumes the search text starts at character 4 of the formatted hint; for
		// "cafe" characters 4 to 7 get the brand colour.
		spannableString.setSpan(new ForegroundColorSpan(c_brand), 4, 4 + newText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		noResultTv.setText(spannableString);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case com.belrebex.hwm.R.id.img_delete:
				mSearchEt.setText("");
				break;
			case R.id.send_item:
				// Result rows are expected to carry their PoiItem as the view tag; the instanceof
				// check also rejects a missing tag.
				if (view.getTag() != null && view.getTag() instanceof PoiItem)
				{
					PoiItem item = (PoiItem) view.getTag();
					if (item != null && item.getLatLonPoint() != null)
					{
						Intent intent = new Intent();
						intent.putExtra("point", item);
						intent.putExtra("searchName", mSearchEt.getText().toString());
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				break;
		}
		// The base class still gets every click, after the local cases.
		super.onClick(view);
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode)
	{
		// A result for an older query, or one arriving after the text was cleared, is dropped so
		// it cannot replace newer results.
		if (query == null || (result != null && !query.equals(result.getQuery())))
		{
			return;
		}
		// Only rCode 1000 fills the list; every other code shows the no-result hint.
		if (rCode == 1000)
		{
			if (result != null && result.getPois() != null)
			{
				if (result.getPois().size() > 0)
				{
					// Items without a LatLonPoint are left out, since onClick can only return
					// items with coordinates; if none remain, the no-result hint is shown.
					mTipList = new ArrayList<>();
					for (PoiItem poiItem : result.getPois())
					{
						if (poiItem != null && poiItem.getLatLonPoint() != null)
						{
							mTipList.add(poiItem);
						}

					}
					if (mTipList != null && mTipList.size() > 0)
					{
						noResultView.setVisibility(View.GONE);
						mSearchResultRl.setVisibility(View.VISIBLE);
						adapter = new PositionSearchAdapter(mTipList, this);
						mSearchResultRl.setAdapter(adapter);
						mSearchResultRl.setLayoutManager(new LinearLayoutManager(this));
						// The item decoration is added once when the list view is set up.
					}
					else
					{
						shownoresult(inputText);
					}

				}
				else
				{
					shownoresult(inputText);
				}

			}
			else
			{
				shownoresult(inputText);
			}
		}
		else
		{
			shownoresult(inputText);
		}

	}

	/**
	 * Only keyword searches are run here, so this single-item callback does nothing.
	 */
	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i)
	{
	}
}
