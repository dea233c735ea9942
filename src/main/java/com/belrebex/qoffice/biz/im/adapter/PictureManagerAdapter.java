/*
 * Shows pictures grouped under a time heading, each group as a non-scrolling grid fed by its own
 * PictureMangerItemAdapter. Clicking a picture opens ShowImageActivity on the full urls list at
 * that picture's position, with the current mask flag.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.vo.PictureManagerVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class PictureManagerAdapter extends MyBaseAdapter<PictureManagerVo> {
    private LayoutInflater        mInflater;
    /**
     * Flat list of all pictures. Its order must match the groups' message lists joined in group
     * order, since click positions are mapped into it.
     */
    private ArrayList<PictureVo> urls;
    private boolean isMask;

    /**
     * isMask is read when a picture is clicked, so a change also applies to later clicks on rows
     * already drawn.
     */
    public void setMask(boolean mask) {
        isMask = mask;
    }

    public PictureManagerAdapter(Context context, List<PictureManagerVo> list, ArrayList<PictureVo> list1) {
        super(context, list);
        urls = list1;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        PictureManagerVo pictureManagerVo = mList.get(groupPosition);
        // A new item adapter is built for the group on every call, including for reused rows.
        PictureMangerItemAdapter AImageMessageVoAdapter = new PictureMangerItemAdapter(mContext, pictureManagerVo.getMessageVoList());
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_picture_manager, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_pic_time);
            holder.gv_pic = (NoScrollGridView) convertView.findViewById(R.id.gv_pic_manager);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_time.setText(pictureManagerVo.getTime());
        holder.gv_pic.setAdapter(AImageMessageVoAdapter);
        holder.gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // index across all groups = pictures in preceding groups + position in this group
                int index = 0;
                // Example: with groups of 3 and 4 pictures, position 1 in the second group gives
                // index 3 + 1 = 4.
                for (int i = 0; i < groupPosition; i++) {
                    index += mList.get(i).getMessageVoList().size();
                }
                index += position;
                ShowImageActivity.startActivity(mContext, urls, index, isMask, true);

            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        GridView gv_pic;

    }

}
