/*
 * Bottom menu overlay that shows a list of text items separated by dividers and hides itself when
 * an item or the surrounding sheet is tapped. addMenu rebuilds all items on each call, while show
 * and hide only switch visibility between VISIBLE and GONE.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;

import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出菜单
 */

public class BottomSheet extends LinearLayout{

	private SheetClickListener mListener;
    private LinearLayout mLlBottomContainer;
	private List<String> menus = null;
	public BottomSheet(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// With attachToRoot set, inflate returns this view, so the listener hides the sheet when a
		// tap is not consumed by a child item.
		View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout,this,true);
		view.setOnClickListener(v -> hide());
		mLlBottomContainer = (LinearLayout) view.findViewById(R.id.ll_bottom_container);
	}

	public BottomSheet(final Context context) {
		this(context, null);
	}

	public BottomSheet(final Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 添加菜单项
	 * @param menusList
	 * @param listener
	 */
	public void addMenu(List<String> menusList, SheetClickListener listener){

		mListener = listener;
		//先清空原有菜单项
		mLlBottomContainer.removeAllViews();

		menus = menusList;
		for (int i = 0; i < menusList.size(); i++) {
			TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_item,mLlBottomContainer,false);
			tv.setText(menusList.get(i));
			final int position = i;
			// Reads mListener at click time, so the listener from the latest addMenu call handles
			// taps. position is the item's index in the list.
			tv.setOnClickListener(v -> {
				if (mListener != null){
					mListener.onClick(position);
				}
				hide();
			});
			mLlBottomContainer.addView(tv);
			// Dividers go only between items, so three items give item, divider, item, divider,
			// item.
			if (i != menusList.size() -1){
				View divider = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_divider,mLlBottomContainer,false);
				mLlBottomContainer.addView(divider);
			}
		}
	}

	public void addMenu(String[] menusArr,SheetClickListener listener){
		List<String> menus = Arrays.asList(menusArr);
		addMenu(menus,listener);
	}

	public void show(){
		setVisibility(View.VISIBLE);
	}
	public void hide(){
		setVisibility(View.GONE);
	}
	/**
	 * True only before the first addMenu call; passing an empty list still makes it false.
	 */
	public boolean isEmpty(){
		return menus == null;
	}

	/**
	 * 底部菜单项点击监听
	 */
	public interface SheetClickListener{
		void onClick(int position);
	}

}
