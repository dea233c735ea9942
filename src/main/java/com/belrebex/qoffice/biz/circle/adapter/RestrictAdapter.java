/*
 * Fills CommonAdapter rows with restriction entries. Type 2 shows a department icon; every other
 * type shows an avatar built from name and uid. Every row shows the name. The hidden icon is set
 * INVISIBLE, so it keeps its space in the layout.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.view.View;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.circle.model.RestrictVO;

import java.util.List;

public class RestrictAdapter extends CommonAdapter<RestrictVO> {

    public RestrictAdapter(Context context, int layoutId, List<RestrictVO> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder holder, RestrictVO vo) {
        if (2 == vo.getType()) {
            holder.getView(R.id.img_dep).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_avatar).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.img_dep).setVisibility(View.INVISIBLE);
            holder.getView(R.id.img_avatar).setVisibility(View.VISIBLE);
            ((AvatarImageView) holder.getView(R.id.img_avatar)).setAvatar(vo.getName(), vo.getUid());
        }
        holder.setText(R.id.tv_name, vo.getName());
    }

    /**
     * Replaces the base adapter's list reference and redraws every row.
     */
    public void setData(List<RestrictVO> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
}
