/*
 * Shows a grid of share targets, each an icon with a label taken from mItemList. Tapping a cell
 * dismisses the dialog and reports that item; tapping the background reports a cancel and
 * dismisses. setData replaces the list. If the list is still empty when show() is called, six
 * default items are added first. The title defaults to a string resource and is hidden when empty;
 * initView reads it once during onCreate.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    private GridView mGridView;
    private ItemAdapter mAdapter;
    private List<ShareItem> mItemList = new ArrayList<>();
    private Context mContext;
    private OnItemClick mOnItemClick;
    private View mPopupBg;
    private TextView mtitleView;
    /**
     * This initializer runs after the Dialog constructor, so getContext() is already available
     * here.
     */
    private String mTitle = getContext().getResources().getString(R.string.setting_share_hint);

    public ShareDialog(Context context, OnItemClick onItemClick) {
        // The theme is fixed by chaining to the private constructor; callers cannot choose it.
        this(context, R.style.share_dialog);
        mContext = context;
        mOnItemClick = onItemClick;
    }

    private ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share);
        initView();
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so it only
     * stores text for the custom title view. It must be called before the first show.
     */
    public void setTitle(String title){
        mTitle = title;
    }

    /**
     * Copies the elements into the dialog's own list, so later changes to the caller's list are
     * not seen. A null list throws from addAll.
     */
    public void setData(List<ShareItem> list) {
        mItemList.clear();
        mItemList.addAll(list);
    }

    @Override
    public void show() {
        // The defaults are added only to an empty list and stay in it, so later shows reuse them
        // rather than adding them again.
        if (mItemList.size() == 0) {
            mItemList.add(new ShareItem(R.drawable.sz_ic_xx, R.string.contacts_tab));
            mItemList.add(new ShareItem(R.drawable.sz_ic_wx, R.string.share_wechat));
            mItemList.add(new ShareItem(R.drawable.sz_ic_pyq, R.string.share_moment));
            mItemList.add(new ShareItem(R.drawable.sz_ic_qq, R.string.setting_share_QQ));
            mItemList.add(new ShareItem(R.drawable.share_ic_copy, R.string.share_copy));
            mItemList.add(new ShareItem(R.drawable.share_ic_browser, R.string.share_browser));
        }
        super.show();
    }

    private void initView() {
        mPopupBg =  findViewById(R.id.dialog_bg);
        mGridView =  findViewById(R.id.dialog_content);
        mAdapter = new ItemAdapter();
        mGridView.setAdapter(mAdapter);
        mPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemCancel();
                }
                // Cancel is reported before dismissing; item taps do the reverse.
                dismiss();
            }
        });

        mtitleView = findViewById(R.id.title);
        if(TextUtils.isEmpty(mTitle)){
            mtitleView.setVisibility(View.GONE);
        } else {
            mtitleView.setText(mTitle);
        }
    }

    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reused cells keep their old listener until it is replaced below, so the click
                // always reports the item at the current position.
                convertView = View.inflate(mContext, R.layout.view_share_item, null);
            }
            final ShareItem item = mItemList.get(position);
            ImageView image = (ImageView) ViewHolder.get(convertView, R.id.share_image);
            image.setImageResource(item.resource);
            TextView title = (TextView) ViewHolder.get(convertView, R.id.share_text);
            title.setText(item.name);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before onItemClick runs.
                    dismiss();
                    if (null != mOnItemClick) {
                        mOnItemClick.onItemClick(item);
                    }
                }
            });
            return convertView;
        }
    }

    public interface OnItemClick {
        void onItemClick(ShareItem item);

        void onItemCancel();
    }

    /**
     * The constructor takes (resource, name), the reverse of the field order. Both are resource
     * ids: a drawable and a string.
     */
    public static class ShareItem {
        public ShareItem(int resource, int name) {
            this.name = name;
            this.resource = resource;
        }

        public int name;
        public int resource;
    }
}
