/*
 * List adapter that shows each stored file path as a thumbnail with a delete button. getView
 * reuses or inflates a row and reloads the picture from disk. It tags the delete button with the
 * row index, so the one click listener passed to the constructor can tell which entry was pressed.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

import java.util.List;

public class CropperListAdapter extends MyBaseAdapter<String> {

    /**
     * Shared by the delete buttons of all rows; it finds the clicked row from the view's tag.
     */
    private View.OnClickListener listener;

    public CropperListAdapter(Context mContext, List<String> list,
                       View.OnClickListener listener) {
        super(mContext, list);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.adapter_photo_list_cropper, null);
        }
        SimpleDraweeView photo = (SimpleDraweeView) ViewHolder.get(
                convertView, com.belrebex.hwm.R.id.im_photo_item);

        String path = mList.get(position);

        // Dropping the cached image first makes Fresco read the file again, so a file rewritten at
        // the same path shows its new content and not a stale bitmap.
        Fresco.getImagePipeline().evictFromCache(Uri.parse("file://" + path));
        photo.setImageURI(Uri.parse("file://" + path));

        RelativeLayout delete = (RelativeLayout) ViewHolder.get(convertView,
                com.belrebex.hwm.R.id.im_piclist_delete);
        // Set on every bind because a recycled row still carries the tag of the position it showed
        // before.
        delete.setTag(position);
        delete.setOnClickListener(listener);

        return convertView;
    }

}
