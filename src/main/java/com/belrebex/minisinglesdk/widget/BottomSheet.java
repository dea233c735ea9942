/*
 * A layout that lists text menu items with dividers between them and hides itself when an item or
 * its own background is tapped. addMenu rebuilds the list on each call and reports taps by index
 * through SheetClickListener, while show and hide only toggle visibility.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;

import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出菜单
 */
public class BottomSheet extends LinearLayout{

  private LinearLayout mLlBottomContainer;
  private List<String> menus = null;
  private SheetClickListener mListener;



  public BottomSheet(Context context) {
    this(context, null);
  }

  public BottomSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with attachToRoot true returns this view itself, so a tap anywhere on the sheet
    // outside the items hides it.
    View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_mini_sheet_layout,this,true);
    rootView.setOnClickListener(v -> BottomSheet.this.hide());

    mLlBottomContainer = rootView.findViewById(R.id.ll_bottom_container);

  }

  public void addMenu(List<String> menus,SheetClickListener listener){
    mListener=listener;
    // Clears items from an earlier call so that menus are not duplicated.
    mLlBottomContainer.removeAllViews();

    this.menus=menus;
    for(int i=0; i<menus.size(); i++){
      String menu = menus.get(i);
      TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bottom_mini_sheet_item,mLlBottomContainer,false);
      textView.setText(menu);
      // Copied into a local so that each lambda captures its own index.
      int position = i;
      textView.setOnClickListener(v -> {
        if (mListener!=null){
          // The listener runs before the sheet hides.
          mListener.onClick(position);
        }
        BottomSheet.this.hide();
      });

      mLlBottomContainer.addView(textView);
      // Dividers go only between items; for example, three menus give item, divider, item,
      // divider, item.
      if(i!=menus.size()-1){
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.bottom_mini_sheet_divider,mLlBottomContainer,false);
        mLlBottomContainer.addView(divider);
      }
    }

  }


  public void addMenu(String[] menus, SheetClickListener listener){
    // Arrays.asList is backed by the array, so the stored list follows later writes to it.
    addMenu(Arrays.asList(menus), listener);
  }

  public void show(){
    setVisibility(VISIBLE);
  }

  public void hide(){
    setVisibility(GONE);
  }

  public boolean isEmpty(){
    // Reports only whether addMenu has been called; an empty list still counts as not empty.
    if(menus==null) return true;
    return false;
  }

  public interface SheetClickListener{
    void onClick(int position);
  }
}
