/*
 * Shows country name and dialing code rows from CountrySortModel and maps sections to rows by the
 * first character of sortLetters. Clicks are passed to the listener as the adapter position at
 * click time.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.model.CountrySortModel;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> implements SectionIndexer {
    private List<CountrySortModel> mList;

    private OnItemClickListener onItemClickListener;

    public CountryAdapter(List<CountrySortModel> list) {
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            // Keeps the caller's list by reference, so outside changes appear only after a notify
            // call.
            mList = list;
        }
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hwmconf_country_code_item_layout,
                viewGroup, false);
        CountryViewHolder viewHolder = new CountryViewHolder(view);
        // Calls the listener without a null check, so setOnItemClickListener must run before a row
        // can be clicked.
        viewHolder.itemView.setOnClickListener(v -> {
            int position1 = viewHolder.getAdapterPosition();
            onItemClickListener.onItemClick(v, position1);
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder countryViewHolder, int position) {
        countryViewHolder.mCountryName.setText(mList.get(position).countryName);
        countryViewHolder.mCountryNumber.setText(mList.get(position).countryNumber);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Finds the first row whose upper-cased sortLetters start with the char code sectionIndex.
        // Section 66 ('B') matches "b…" or "B…". With no match the result is row 0.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char code without upper-casing, unlike getPositionForSection. "b"
        // therefore gives 98, not 66.
        return mList.get(position).sortLetters.charAt(0);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView mCountryName;

        TextView mCountryNumber;

        CountryViewHolder(View itemView) {
            super(itemView);
            mCountryName = itemView.findViewById(R.id.conf_country_name);
            mCountryNumber = itemView.findViewById(R.id.conf_country_number);
        }
    }
}
