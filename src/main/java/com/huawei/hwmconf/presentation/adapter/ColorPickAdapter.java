/*
 * Grid or list adapter that shows one colour swatch per integer code. The constructor copies the
 * codes, and getView reuses item views through a tag holder, turning each code into a drawable
 * with getImage.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickAdapter extends BaseAdapter {
    private List<Integer> colorList = new ArrayList<>();
    private LayoutInflater mInflater;

    public ColorPickAdapter(List<Integer> colorList, Context context) {
        this.colorList.clear();
        // Copies the caller's codes, so later changes to that list are not shown.
        this.colorList.addAll(colorList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return colorList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the colour code; callers needing the code must look it up
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params from the item root are not applied by a
            // parent.
            convertView = mInflater.inflate(R.layout.hwmconf_float_color_pick_item, null);
            holder = new ViewHolder();
            holder.colorImg = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.colorImg.setImageResource(getImage(colorList.get(position)));
        return convertView;
    }

    static class ViewHolder {
        ImageView colorImg;
    }

    private int getImage(int type) {
        int res = 0;
        // Codes 0–3 map to black, red, green and blue. Any other code yields 0, so no swatch
        // resource is set.
        switch (type) {
            case 0:
                res = R.drawable.hwmconf_float_color_black;
                break;

            case 1:
                res = R.drawable.hwmconf_float_color_red;
                break;

            case 2:
                res = R.drawable.hwmconf_float_color_green;
                break;

            case 3:
                res = R.drawable.hwmconf_float_color_blue;
                break;

            default:
                break;

        }
        return res;
    }
}
