package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.rolodex.utils.scan.CropperListAdapter;

import java.util.List;

/**
 * Thumbnail strip of the card scanner: one row per taken picture with a delete button whose tag
 * is the row position.
 */
public class PhotoListAdapter extends CropperListAdapter {

    public PhotoListAdapter(Context context, List<String> list, View.OnClickListener listener) {
        super(context, list, listener);
    }
}
