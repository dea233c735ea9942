/*
 * Displays a RecyclerView list of ZhuanBanViewItem entries, each drawn as either a section title
 * row or a user row, chosen by the item's type field. getItemViewType returns that type,
 * onCreateViewHolder turns type 3 into a user holder and type 2 into a title holder, and
 * onBindViewHolder fills whichever holder it receives from the item at the same index. The list
 * passed to the constructor is kept by reference and shared with the inner user holder, which
 * reads neighbouring items to decide which connector lines to draw.
 */
package com.belrebex.qoffice.biz.zhuanban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class SubordinateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Held by reference and never copied, so when the caller changes the list it must also notify
     * the adapter before the views will match it.
     */
    private ArrayList<ZhuanBanViewItem> mData;


    public SubordinateAdapter(Context context, ArrayList<ZhuanBanViewItem> data) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mData = data;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        if (type == 3) {
            return new ZBUserViewHolder(inflater.inflate(R.layout.select_zb_user_item, viewGroup, false));
        } else if (type == 2) {
            return new ZBTitleViewHolder(inflater.inflate(R.layout.select_zb_title_item, viewGroup, false));
        }

        // Any other type gets a bare TextView; RecyclerView.ViewHolder is abstract, so an
        // anonymous subclass is needed to create one, and onBindViewHolder leaves it empty.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ZhuanBanViewItem item = mData.get(i);

        if (viewHolder instanceof ZBTitleViewHolder) {
            ZBTitleViewHolder holder = (ZBTitleViewHolder) viewHolder;
            holder.titleTv.setText(item.title);
        } else if (viewHolder instanceof ZBUserViewHolder) {

            ZBUserViewHolder holder = (ZBUserViewHolder) viewHolder;
            UserVo vo = item.userVo;
            holder.bind(vo, i);
        }
    }


    /**
     * The value returned here is the type passed to onCreateViewHolder, so an item whose type is
     * neither 2 nor 3 shows as an empty TextView.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public int getItemCount() {
        return CollectionsUtil.isEmpty(mData) ? 0 : mData.size();
    }


    /**
     * Row for one user, with avatar, name, an optional type label and upper and lower connector
     * lines set from the positions of neighbouring items.
     */
    class ZBUserViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public AvatarImageView headerImg;
        public TextView titleTv;
        public View associatedBtn;
        public View line;
        public View itemLayout;
        public View lineLayout;
        public View lineUp;
        public View lineDown;
        public TextView typeTv;

        public ZBUserViewHolder(View root) {
            super(root);
            checkBox = (CheckBox) root.findViewById(com.belrebex.hwm.R.id.check_box);
            headerImg = (AvatarImageView) root.findViewById(R.id.header_icon);
            titleTv = (TextView) root.findViewById(com.belrebex.mail.R.id.title_tv);
            associatedBtn = root.findViewById(R.id.associated_btn);
            line = root.findViewById(com.belrebex.hwm.R.id.line);
            itemLayout = root.findViewById(R.id.item_layout);
            lineLayout = root.findViewById(com.belrebex.hwm.R.id.line_layout);
            lineUp = root.findViewById(R.id.line_up);
            lineDown = root.findViewById(R.id.line_down);
            typeTv = root.findViewById(com.belrebex.hwm.R.id.type_tv);

            // Hidden once at creation; bind never shows them, so they stay hidden when the row is
            // recycled.
            checkBox.setVisibility(View.GONE);
            associatedBtn.setVisibility(View.GONE);
        }

        public void bind(UserVo vo, int position) {

            // A uid of zero or less is passed as a null id rather than as text.
            headerImg.setAvatar(vo.orgId, vo.name, vo.uid <= 0 ? null : String.valueOf(vo.uid));

            titleTv.setText(vo.getName());

            lineLayout.setVisibility(View.VISIBLE);
            // The first user after a non-user item only shows the lower connector line
            if (position > 0 && (mData.get(position - 1).type != 3)) {
                lineUp.setVisibility(View.INVISIBLE);
                lineDown.setVisibility(View.VISIBLE);
            } else if (position == mData.size() - 1) {
                lineUp.setVisibility(View.VISIBLE);
                lineDown.setVisibility(View.INVISIBLE);
            } else if (position < mData.size() - 1 && mData.get(position + 1).type == 3) {
                lineUp.setVisibility(View.VISIBLE);
                lineDown.setVisibility(View.VISIBLE);
            } else {
                lineUp.setVisibility(View.VISIBLE);
                lineDown.setVisibility(View.INVISIBLE);
            }

            // Visibility is set in both branches, so a recycled row never keeps a label from an
            // earlier user.
            if (TextUtils.isEmpty(vo.subordinateType)) {
                typeTv.setVisibility(View.GONE);
            } else {
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText(vo.subordinateType);
            }

        }
    }

    private class ZBTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;

        public ZBTitleViewHolder(View root) {
            super(root);

            titleTv = root.findViewById(R.id.header_title_tv);
        }
    }


}
