/*
 * Fills one grid cell per image message with a picture. When the message has content, the cell
 * shows a thumbnail of the content URL; otherwise it shows the local file path of the message's
 * picture.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.util.List;

public class PictureMangerItemAdapter extends MyBaseAdapter<MessageVo> {
    private LayoutInflater mInflater;

    public PictureMangerItemAdapter(Context context, List<MessageVo> list) {
        super(context, list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Every item must be an ImageMessageVo; any other MessageVo makes this cast throw
        // ClassCastException.
        ImageMessageVo messageVo = (ImageMessageVo) mList.get(i);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_picture_manager_gridview, null);
            holder.picture = (SimpleDraweeView) convertView.findViewById(R.id.sdv_a_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String picturePath = null;
        if (messageVo.getContent() != null && !TextUtils.isEmpty(messageVo.getContent())) {

            String contenUrl = messageVo.getContent();
            // Remote content is shown through the thumbnail URL that AppCommonUtils derives from
            // it, not through the content URL itself.
            picturePath = AppCommonUtils.getThumbleUrl(contenUrl);
            holder.picture.setImageURI(Uri.parse(picturePath));
        } else if (messageVo.picture.getPath()!= null) {
            picturePath = "file://" + messageVo.picture.getPath();
            holder.picture.setImageURI(Uri.parse(picturePath));
        }

        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView picture;
    }

}
