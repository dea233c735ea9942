/*
 * Shows the user's custom stickers in pages of a 4-by-2 grid, with an add cell in the first slot
 * of page 0. newInstance keeps the sticker list and the listener in fields and puts only the
 * height and page index in the arguments. onCreate turns the height into cell sizes, and
 * onCreateView builds the RecyclerView with a RecycleAdapter for that page. Each cell's tag
 * carries either "add" or the list index as text, which onClick parses to call onSmileAdd or
 * onSmileClick. onActivityResult rebuilds the adapter so the grid rebinds against the list's
 * current contents.
 */
package com.belrebex.qoffice.biz.im.adapter.EmojView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.uban.R;

import java.io.File;
import java.util.List;

public class EmojCustomFragment extends BaseEmojFragment {
    private RecyclerView recyclerView = null;
    private RecycleAdapter adapter = null;
    private int contentHeight = 0;
    private int position = 0;
    private int itemheight = 0;
    private int itemwidth = 0;
    private int space = 0;
    private OnCustomSmileClickListener onCustomSmileClickListener=null;
    /**
     * Held by reference, not copied; a null list makes the pages show only the add cell on page 0.
     */
    private List<CustomSmileEntity> pics=null;



    public static EmojCustomFragment newInstance(int height,int position,List<CustomSmileEntity> pics, OnCustomSmileClickListener listener) {
        EmojCustomFragment fragment = new EmojCustomFragment();
        // The list and the listener live only in fields, so a fragment recreated by the system has
        // neither: sticker cells stay hidden and clicks are ignored.
        fragment.pics = pics;
        Bundle bundle = new Bundle();
        bundle.putInt("height", height);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        fragment.setCustomSmileClickListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentHeight = getArguments().getInt("height");
        position = getArguments().getInt("position");
        // 去掉title的高度
        contentHeight = contentHeight - CommonUtils.dip2px(getActivity(), 50);


        //间距 = 表情布局高度/25
        space = contentHeight / 25;
        //单个表情的宽度 ==
        //（屏幕宽度 – 间距*列数）/ 列数
        int dw = (getContext().getResources().getDisplayMetrics().widthPixels - space * 4) / 4;
        //单个表情的高度 == （表情布局高度–间距）/2
        int dh = (contentHeight - space) / 2;
        // Example: with 400 pixels left after the title, space is 16, and a 720-wide screen gives
        // cells (720 - 64) / 4 = 164 wide and (400 - 16) / 2 = 192 tall.
        itemheight = dh;
        itemwidth = dw;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id view; onActivityResult looks it up again
        // by that id.
        View contentView = inflater.inflate(R.layout.fragment_customsmile, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.view);
        adapter = new RecycleAdapter();
        // The page offset is set before attaching so binding starts from the right slot.
        adapter.pageIndex = position;
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        return contentView;
    }

    @Override
    public int getCount() {
        // An empty or null list still needs one page to hold the add cell.
        if (pics == null || pics.size() <= 0) {
            return 1;
        } else {
            // The add cell takes one slot, so the page count is the ceiling of (size + 1) / 8: 15
            // stickers fill exactly 2 pages, and 16 need 3.
            return (pics.size() + 1) % (4 * 2) == 0 ? (pics.size() + 1) / (4 * 2) : (pics.size() + 1) / (4 * 2) + 1;
        }
    }

    private class RecycleAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private int pageIndex = 0;

        public RecycleAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_item, null, false);
            convertView.setLayoutParams(new GridLayoutManager.LayoutParams(itemwidth, itemheight));
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Global slot: page 1, cell 2 gives 8 + 2 = 10, which becomes list index 9 after
                // the add-cell shift below.
                int pos = pageIndex * (4 * 2) + position;
                if (pos == 0) {
                    viewHolder.image.setVisibility(View.GONE);
                    viewHolder.add.setVisibility(View.VISIBLE);
                    // onClick checks for this tag to tell the add cell from a sticker.
                    viewHolder.itemView.setTag("add");
                } else  if(pics != null){
                    pos = pos -1;
                    if(pos < pics.size()){
                    viewHolder.image.setVisibility(View.VISIBLE);
                    viewHolder.add.setVisibility(View.GONE);
                    CustomSmileEntity entity = pics.get(pos);
                    String url = entity.getUrl();
                      // A local copy is used when its path is set and the file exists; otherwise
                      // the remote url is used.
                      AppCommonUtils.setPicture(!TextUtils.isEmpty(entity.getPath()) && new File(entity.getPath()).exists() ? 
                    "file://" + entity.getPath() : url, entity.getIsGif(),viewHolder.image, false);                   
                    // The tag is the list index as a string, parsed back with Integer.valueOf in
                    // onClick.
                    viewHolder.itemView.setTag(pos+"");
                   }else{
                        // Slots past the end of the list are hidden entirely.
                        viewHolder.image.setVisibility(View.GONE);
                        viewHolder.add.setVisibility(View.GONE);
                   }
                }else{
                    viewHolder.image.setVisibility(View.GONE);
                    viewHolder.add.setVisibility(View.GONE);
                }
                // Every cell listens, hidden ones included; onClick ignores a view without a tag.
                viewHolder.itemView.setOnClickListener(this);
            }
        }



        @Override
        public int getItemCount() {
            // Always eight slots per page, with unused ones hidden.
            return 4 * 2;
        }

        @Override
        public void onClick(View view) {
            if(onCustomSmileClickListener == null){
                return;
            }
            if(view!= null && view.getTag() != null){
               String tag = view.getTag().toString();
               if("add".equals(tag)){
                   onCustomSmileClickListener.onSmileAdd();
               }else{
                   // The index is checked against the current list size before use, so a list that
                   // shrank after binding is not read past its end.
                   int index = Integer.valueOf(tag);
                   if(index >= 0){
                       if(pics != null && pics.size() > index)
                       onCustomSmileClickListener.onSmileClick(pics.get(index));
                   }
               }
            }

        }

        
        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
                image = (SimpleDraweeView) itemView.findViewById(com.belrebex.hwm.R.id.image);
                add = (FontIcon)itemView.findViewById(com.belrebex.hwm.R.id.icon);
            }

            SimpleDraweeView image;
            FontIcon add;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the view from onCreateView to exist. Builds a new adapter and layout manager so
        // all cells rebind, showing whatever the list now holds.
        recyclerView = (RecyclerView) getView().findViewById(R.id.view);
        adapter = new RecycleAdapter();
        adapter.pageIndex = position;
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
    }

    public void setCustomSmileClickListener(OnCustomSmileClickListener onCustomSmileClickListener) {
        this.onCustomSmileClickListener = onCustomSmileClickListener;
    }

    @Override
    public int getRes() {
        // Fixed tab icon id that marks this page as the custom set.
        return R.drawable.smile_bar_custom;
    }

    /**
     * onSmileAdd fires from the add cell; onSmileClick receives the tapped entity from the list.
     */
    public interface OnCustomSmileClickListener {
        void onSmileAdd();
        void onSmileClick(CustomSmileEntity entity);
    }

}
