/*
 * Renders a contact's detail page as a mixed list of SinRecycleElem entries. Each entry picks its
 * row kind through getType: 0 is a key/value row, 1 the remark row, and any other value, including
 * a null entry, is a divider. A key/value row chooses which action icons to show from the
 * element's datatype. Its views are tagged with the element, so the single click listener passed
 * in can tell which entry was tapped. A long press on a key/value row opens a copy dialog with its
 * value.
 */
package com.belrebex.qoffice.biz.persondetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.persondetail.model.SinRecycleElem;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter implements View.OnLongClickListener {
    private List<SinRecycleElem> mDatas;
    private Context context;
    private View.OnClickListener onClickListener;

    public RecycleAdapter(Context context, List<SinRecycleElem> mDatas, View.OnClickListener onClickListener) {
        this.context = context;
        this.mDatas = mDatas;
        this.onClickListener = onClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Rows are inflated with no parent, so each holder sets its own layout params.
        if (viewType == 0) {
            holder = new SinHolder(LayoutInflater.from(context).inflate(R.layout.personal_phone_item, null));
        } else if (1 == viewType) {
            holder = new RemarkHolder(LayoutInflater.from(context).inflate(R.layout.person_remark, null));
        }else {
            // Reached for the -1 that getItemViewType returns, as well as for any type other than
            // 0 or 1.
            holder = new DividerHolder(LayoutInflater.from(context).inflate(R.layout.person_divider_item, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SinHolder) {
            SinHolder sinHolder = (SinHolder) holder;
            final SinRecycleElem elem = mDatas.get(position);
            // These are reset first because holders are recycled. Only datatype 5 turns moreIcon
            // and the content click back on, and only datatype 2 shows the show control.
            sinHolder.show.setVisibility(View.GONE);
            sinHolder.moreIcon.setVisibility(View.GONE);
            sinHolder.content.setOnClickListener(null);
            if (elem != null) {
                String key = elem.getKey();
                sinHolder.title.setText(key);
                // The free icon appears only on the virtual cell phone row, when the element has a
                // vo whose virtualCode the contact manager reports as the same. Every other row
                // hides it.
                if (key !=null && key.equals(context.getString(com.belrebex.hwm.R.string.virtual_cell_phone)) ){
                    if (elem.vo != null && ServiceManager.getInstance().getContactManager().sameVirtualCode(elem.vo.virtualCode)){
                        sinHolder.freeIcon.setVisibility(View.VISIBLE);
                    }else {
                        sinHolder.freeIcon.setVisibility(View.GONE);
                    }

                }else {
                    sinHolder.freeIcon.setVisibility(View.GONE);
                }
                sinHolder.content.setText(elem.getValue());
                // The datatype picks the action icons. 0 shows none. 1 shows message and call. 6
                // shows call only. 3 shows mail and keeps the first slot as blank space. 5 shows
                // none but makes the value tappable with a more arrow. 4 shows call only for an
                // all-digit value. 2 shows the show control.
                if (elem.getDatatype() == 0) {
                    sinHolder.icona.setVisibility(View.GONE);
                    sinHolder.iconb.setVisibility(View.GONE);
                } else if (elem.getDatatype() == 1) {
                    sinHolder.icona.setVisibility(View.VISIBLE);
                    sinHolder.iconb.setVisibility(View.VISIBLE);
                    sinHolder.icona.setText(context.getString(com.belrebex.hwm.R.string.icon_font_xiaoxi));
                    sinHolder.iconb.setText(context.getString(com.belrebex.hwm.R.string.icon_font_dianhua));
                } else if (elem.getDatatype() == 6) {
                    sinHolder.icona.setVisibility(View.GONE);
                    sinHolder.iconb.setVisibility(View.VISIBLE);
                    sinHolder.iconb.setText(context.getString(com.belrebex.hwm.R.string.icon_font_dianhua));
                } else if (elem.getDatatype() == 3) {
                    sinHolder.iconb.setVisibility(View.VISIBLE);
                    sinHolder.icona.setVisibility(View.INVISIBLE);
                    sinHolder.iconb.setText(context.getString(com.belrebex.hwm.R.string.icon_font_fayoujian));
                } else if (elem.getDatatype() == 5) {
                    sinHolder.icona.setVisibility(View.GONE);
                    sinHolder.iconb.setVisibility(View.GONE);
                    sinHolder.content.setOnClickListener(onClickListener);
                    sinHolder.moreIcon.setVisibility(View.VISIBLE);
                } else if (elem.getDatatype() == 4) {
                    sinHolder.icona.setVisibility(View.INVISIBLE);
                    // For example, "13800" shows the call icon, while "" or "138-00" leaves it
                    // invisible.
                    if (TextUtils.isEmpty(elem.getValue()) || !TextUtils.isDigitsOnly(elem.getValue())) {
                        sinHolder.iconb.setVisibility(View.INVISIBLE);
                    } else {
                        sinHolder.iconb.setVisibility(View.VISIBLE);
                        sinHolder.iconb.setText(context.getString(com.belrebex.hwm.R.string.icon_font_dianhua));
                    }
                } else if (elem.getDatatype() == 2) {
                    sinHolder.icona.setVisibility(View.GONE);
                    sinHolder.iconb.setVisibility(View.GONE);
                    sinHolder.show.setOnClickListener(onClickListener);
                    sinHolder.show.setVisibility(View.VISIBLE);
                }

                // Tags let the shared listener find the element behind the tapped view; the show
                // view gets no tag here.
                sinHolder.itemView.setTag(elem);
                sinHolder.itemView.setOnClickListener(onClickListener);
                sinHolder.icona.setTag(elem);
                sinHolder.icona.setOnClickListener(onClickListener);
                sinHolder.iconb.setTag(elem);
                sinHolder.iconb.setOnClickListener(onClickListener);
                sinHolder.content.setTag(elem);
                // Both the value and the whole row respond to a long press, and onLongClick casts
                // their tag back to the element.
                sinHolder.content.setOnLongClickListener(this);
                sinHolder.itemView.setOnLongClickListener(this);
            }
        } else if (holder instanceof RemarkHolder) {
            RemarkHolder remarkHolder = (RemarkHolder) holder;
            SinRecycleElem elem = mDatas.get(position);
            if (elem != null){
                remarkHolder.mText.setText(elem.getValue());
                // This row's tag is the remark string, not the element, and the row gets no
                // long-click listener, so onLongClick never sees it. The click listener is set
                // even when the entry is null.
                remarkHolder.itemView.setTag(elem.getValue());
            }
            remarkHolder.itemView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry yields -1, which onCreateViewHolder turns into a divider.
        if (mDatas != null && mDatas.get(position) != null)
            return mDatas.get(position).getType();
        else
            return -1;
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only SinHolder views register this listener, so a non-null tag is a SinRecycleElem. An
        // untagged view just consumes the press.
        if (v.getTag() != null) {
            SinRecycleElem elem = (SinRecycleElem) v.getTag();
            DataClick.onEvent(EventConstant.contacts_detailpage_allitem_copy_click);
            DialogUtils.showCopyDialog(context, elem.getValue());
        }
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

    class SinHolder extends RecyclerView.ViewHolder {
        FontIcon icona, iconb,moreIcon;
        TextView title;
        TextView content;
        TextView show;
        View freeIcon;

        public SinHolder(View itemView) {
            super(itemView);
            // The width must be set here, because inflating without a parent leaves the view with
            // no layout params.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            icona = itemView.findViewById(R.id.img_msn);
            iconb = itemView.findViewById(com.belrebex.hwm.R.id.img_mobile);
            title = itemView.findViewById(R.id.tv_phone);
            content = itemView.findViewById(R.id.phone_number);
            show = itemView.findViewById(R.id.showphone);
            moreIcon = itemView.findViewById(com.belrebex.hwm.R.id.more_icon);
            freeIcon = itemView.findViewById(R.id.free_icon);
        }

    }

    class DividerHolder extends RecyclerView.ViewHolder {

        public DividerHolder(View itemView) {
            super(itemView);
            // A spacer row with a fixed height of 10dp and nothing to bind.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(context,10)));
        }
    }

    class RemarkHolder extends RecyclerView.ViewHolder {
        TextView mText;
        public RemarkHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mText = itemView.findViewById(R.id.beizhu);
        }

    }

}
