/*
 * Renders each FilterData as a titled section in a RecyclerView. Type 0 is a grid of selectable
 * cells, and type 1 is a begin and end time pair chosen through picker dialogs. Clicks and picker
 * results write straight into the FilterData objects the activity passed in, so the activity reads
 * the choices from its own list. An optional exclusive cell per grid stays selected whenever
 * nothing else is.
 */
package com.belrebex.qoffice.biz.filter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialogWithDelete;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.filter.widget.FilterTextView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterAdapter extends RecyclerView.Adapter<BaseFilterAdapter.ViewHolder> {

  private List<FilterData> mDataList;

  private LayoutInflater mInflater;

  Context mContext;

  public BaseFilterAdapter(List<FilterData> bean, Context context) {
    // Copies the list but not its entries, so edits made here change the caller's FilterData
    // objects.
    mDataList = new ArrayList<>(bean);
    mContext = context;
    mInflater = LayoutInflater.from(context);
  }

  public List<FilterData> getDataList() {
    return mDataList;
  }

  /**
   * Restores defaults in place. Grids keep only their exclusive cell selected, if they have one.
   * Time rows return to 0, which the bind code shows as empty. A type other than 0 or 1 is left
   * alone.
   */
  public void resetFilter() {
    for (FilterData bean : mDataList) {
      if (bean.getType() == 0) {
        bean.clearItemSelected();
        if (bean.getExclusiveIndex() >= 0) {
          bean.addItemSelected(bean.getExclusiveIndex());
        }
      }
      if (bean.getType() == 1) {
        bean.setBegTime(0);
        bean.setEndTime(0);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_filter, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final FilterData data = mDataList.get(position);
    final int exclusiveIndex = data.getExclusiveIndex();
    holder.filterTitle.setText(data.getTitle());

    if (data.getType() == 0) {
      holder.linearFilterDatas.setVisibility(View.VISIBLE);
      // Cells are rebuilt on every bind, since a recycled holder may still hold another section's
      // rows.
      holder.linearFilterDatas.removeAllViews();
      holder.linearDateInput.setVisibility(View.GONE);

      final List<FilterData.FilterCell> items = data.getItems();
      final List<FilterTextView> textViewList = new ArrayList<>();
      LinearLayout rowParent = null;
      for (int i = 0; i < items.size(); i++) {
        // Cells fill rows from left to right. With 5 items and gridCount 3, items 0–2 go in the
        // first row and items 3–4 in a second row, opened when index wraps to 0. gridCount must be
        // at least 1, because it is the divisor.
        int index = i % data.getGridCount();

        if (index == 0) {
          rowParent = (LinearLayout) LayoutInflater.from(mContext).inflate(
                  R.layout.item_filter_row, holder.linearFilterDatas, false);
          holder.linearFilterDatas.addView(rowParent);
        }

        // 隐藏多余的格子
        for (int j = data.getGridCount(); j < rowParent.getChildCount(); j++) {
          rowParent.getChildAt(j).setVisibility(View.GONE);
        }

        ViewGroup cellParent = (ViewGroup) rowParent.getChildAt(index);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_cell, cellParent, false);
        final FilterTextView textView = view.findViewById(R.id.tv_word);
        textViewList.add(textView);
        textView.setText(items.get(i).getName());
        // The exclusive cell also appears selected when nothing is selected, so an empty selection
        // reads as that choice.
        if (i == exclusiveIndex) {
          textView.setSelected(data.noItemSelected() || data.containItemSelected(items.get(i)));
        } else {
          textView.setSelected(data.containItemSelected(items.get(i)));
        }

        final int finalI = i;
        textView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Tapping the exclusive cell makes it the only selection.
            if (finalI == exclusiveIndex) { // 互斥
              textView.setSelected(true);
              data.clearItemSelected();
              data.addItemSelected(items.get(finalI));
            } else {// 复选
              // Example with exclusive index 0 and cells A, B, C: with {A} selected, tapping B
              // gives {B}. Tapping B again empties the set, so A is added back.
              textView.switchSelected();
              if (textView.isSelected()) {
                // Any other choice removes the exclusive cell, and deselecting the last one re-adds
                // it.
                if (exclusiveIndex >= 0) {
                  data.removeItemSelected(items.get(exclusiveIndex));
                }
                data.addItemSelected(items.get(finalI));
              } else {
                data.removeItemSelected(items.get(finalI));
                if (data.noItemSelected() && exclusiveIndex >= 0) {
                  data.addItemSelected(items.get(exclusiveIndex));
                }
              }
            }

            // Every cell is refreshed from data, because one tap can change the state of cells
            // other than the tapped one.
            for (int i = 0; i < textViewList.size(); i++) {
              if (i == exclusiveIndex) {
                textViewList.get(i).setSelected(data.noItemSelected()
                        || data.containItemSelected(items.get(i)));
              } else {
                textViewList.get(i).setSelected(data.containItemSelected(items.get(i)));
              }
            }
          }
        });

        cellParent.addView(view);
      }
    } else if (data.getType() == 1) {
      holder.linearFilterDatas.setVisibility(View.GONE);
      holder.linearDateInput.setVisibility(View.VISIBLE);
      // The labels show this row's times; the pickers read and write them in data directly.
      long begTime = data.getBegTime();
      long endTime = data.getEndTime();

      // Hints are applied only when at least two are given; otherwise the layout's own hints stay.
      if (data.getTimeHintTexts() != null && data.getTimeHintTexts().length > 1) {
        holder.tvBeginDate.setHint(data.getTimeHintTexts()[0]);
        holder.tvEndDate.setHint(data.getTimeHintTexts()[1]);
      }
      // A time of 0 or less means unset and shows as empty text.
      holder.tvBeginDate.setText(begTime > 0 ? data.getStringTime(begTime) : "");
      holder.tvEndDate.setText(endTime > 0 ? data.getStringTime(endTime) : "");

      holder.tvBeginDate.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          TimePickerDialog dialog = new TimePickerDialogWithDelete(mContext, data.getTimeStyle(), (long l) -> {
            // A rejected begin time is ignored, so neither data nor the label changes and the
            // earlier value stays.
            if (data.getCheckListener() != null && !data.getCheckListener().checkBeginTime(l, data.getEndTime())) {
              return;
            }
            data.setBegTime(l);
            holder.tvBeginDate.setText(data.getStringTime(l));
          }, () -> {
            // The delete action clears the time back to 0.
            data.setBegTime(0);
            holder.tvBeginDate.setText("");
          });
          dialog.show();
          // The picker opens on the stored time, or on the row's default when none is set.
          dialog.setSelectedTime(data.getBegTime() > 0 ? data.getBegTime() : data.getBegTimeDefault());
        }
      });
      holder.tvEndDate.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          TimePickerDialog dialog = new TimePickerDialogWithDelete(mContext, data.getTimeStyle(), (long l) -> {
            // The end time is checked against the current begin time. A rejection leaves the end
            // unchanged.
            if (data.getCheckListener() != null && !data.getCheckListener().checkEndTime(data.getBegTime(), l)) {
              return;
            }
            data.setEndTime(l);
            holder.tvEndDate.setText(data.getStringTime(l));
          }, () -> {
            data.setEndTime(0);
            holder.tvEndDate.setText("");
          });
          dialog.show();
          dialog.setSelectedTime(data.getEndTime() > 0 ? data.getEndTime() : data.getEndTimeDefault());
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    if (mDataList != null && mDataList.size() > 0) {
      return mDataList.size();
    } else {
      return 0;
    }
  }

  /**
   * Holds the title, the cell container, the date container and the two time labels. Both
   * containers exist in every item, and bind decides which one is visible.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.filter_title)
    TextView filterTitle;
    @BindView(R.id.linear_filter_datas)
    LinearLayout linearFilterDatas;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.linear_date_input)
    LinearLayout linearDateInput;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, itemView);
    }
  }

}
