/*
 * Pages the emoji palette: each ViewPager page is a new RecyclerView laid out as a rows-by-columns
 * grid, backed by a RecycleAdapter that knows its page index. The page index and cell position
 * together pick a drawable from SmileUtils.smile. On every page except when hideCollapse is set,
 * the last cell shows a collapse button. Clicks go to the OnClick callback. The grid size and page
 * count are static, so every instance shares them, and the most recent constructor call sets
 * count.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.uban.R;

import io.reactivex.annotations.NonNull;

public class PopupEmojiAdapter extends PagerAdapter {

  public interface OnClick {

    void onSmileClick(int resId);

    void onCollapseClick();
  }

  /**
   * rows and columns give 24 cells per page; the paging arithmetic in onBindViewHolder depends on
   * both.
   */
  public static int rows = 4;
  public static int columns = 6;
  public static int count;
  public static int defSize;
  private int[] mDrawables = SmileUtils.smile;
  private Context context;
  private boolean hideCollapse = false;
  private OnClick onClick;

  public PopupEmojiAdapter(Context context, int pageCount, OnClick onClick) {
    this.context = context;
    this.onClick = onClick;
    // Writes the static count, so this affects every adapter instance, not just this one.
    count = pageCount;

    defSize = CommonUtils.dip2px(24);
  }

  public void setHideCollapse(boolean hideCollapse) {
    this.hideCollapse = hideCollapse;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return count;
  }

  /**
   * POSITION_NONE makes the pager drop and re-instantiate every page on notifyDataSetChanged(),
   * which lets setHideCollapse rebuild each grid with the new cell layout.
   */
  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    RecyclerView recyclerView = new RecyclerView(context);
    RecycleAdapter recyclerAdapter = new RecycleAdapter();
    recyclerAdapter.pageIndex = position;
    recyclerView.setAdapter(recyclerAdapter);
    recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    container.addView(recyclerView);
    return recyclerView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  protected class RecycleAdapter extends RecyclerView.Adapter {

    private int pageIndex;

    public RecycleAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
      View emojiView = LayoutInflater.from(context)
          .inflate(R.layout.item_emoji_view, parent, false);
      return new ViewHolder(emojiView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      if (holder instanceof ViewHolder) {
        ImageView emojiIcon = ((ViewHolder) holder).emojiIcon;

        emojiIcon.setFocusable(false);
        emojiIcon.setFocusableInTouchMode(false);
        emojiIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (hideCollapse || (position != rows * columns - 1)) {
          // each page except with hidden collapse reserves its last cell for the collapse button
          int index = rows * columns * pageIndex + position;
          if (!hideCollapse) {
            index -= pageIndex;
          }
          final int drawableIndex = index;

          // Cells beyond the end of the drawable array on the last page are hidden but keep their
          // grid slot. Their click listener is cleared because a recycled holder may still carry
          // an emoji's listener.
          if (drawableIndex < mDrawables.length) {
            emojiIcon.setVisibility(View.VISIBLE);
            emojiIcon.setImageResource(mDrawables[drawableIndex]);
            emojiIcon.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click_transparent);
            emojiIcon.setOnClickListener((v) -> {
              if (onClick != null) {
                // Translates the drawable resource id back into the emoji index through
                // SmileUtils.mFaceMap1_3 before reporting it.
                int emojiIndex = SmileUtils.mFaceMap1_3.get(mDrawables[drawableIndex]);
                onClick.onSmileClick(emojiIndex);
              }
            });
          } else {
            emojiIcon.setVisibility(View.INVISIBLE);
            emojiIcon.setBackground(null);
            emojiIcon.setOnClickListener(null);
          }
        } else {
          emojiIcon.setVisibility(View.VISIBLE);
          emojiIcon.setImageResource(R.drawable.popup_collapse);
          emojiIcon.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click_transparent);
          emojiIcon.setOnClickListener((v) -> {
            if (onClick != null) {
              onClick.onCollapseClick();
            }
          });
        }

        emojiIcon.setTag(position);
      }
    }

    @Override
    public int getItemCount() {
      // Every page has a fixed 24 cells, whether or not the drawables fill them.
      return columns * rows;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.emoji_icon)
      ImageView emojiIcon;

      ViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
      }
    }
  }
}
