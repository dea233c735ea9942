/*
 * Pager adapter that shows full-size previews of local image paths from mList. Pages are inflated
 * on demand and cached in the base class map for reuse.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.camera.BaseVPAdapter;

import java.util.List;

/**
 * Describe: viewpager适配器
 */
public class BigVPAdapter extends BaseVPAdapter {

    private Activity ctx;

    public BigVPAdapter(List list, Activity ctx) {
        super(list, ctx);
        this.ctx = ctx;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        //如果缓存中存在的话，直接恢复旧视图，否则创建
        if (map.containsKey(position % mList.size()) && map.get(position % mList.size()) != null) {
            return map.get(position % mList.size());
        }

        //自定义的图片界面
        View v = LayoutInflater.from(ctx).inflate(R.layout.adapter_photo_preview_listitem, null);
        MagicImageView imageView = (MagicImageView) v.findViewById(R.id.im_camera_photo_item);
        imageView.setImageURI(Uri.parse("file://" + mList.get(position)));

        // The view is attached to the container before it is cached and returned as the page key.
        container.addView(v);
        map.put(position, v);
        return v;
    }

}
