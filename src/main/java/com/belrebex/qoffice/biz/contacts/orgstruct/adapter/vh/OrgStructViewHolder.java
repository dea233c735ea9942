/*
 * Holds one row of an org-structure RecyclerView list. The constructor looks up the icon, label,
 * enter arrow and underline views once. The adapter then fills the row through the setters, which
 * pass values straight to those cached views.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.adapter.vh;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.uban.R;

public class OrgStructViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row root itself. setOnClick attaches the listener here, so the whole row responds to
     * taps.
     */
    private View view;
    private ImageView imgItemRecyclerContactView;
    private TextView txtItemRecyclerContactView;
    private ImageView imgItemRecyclerContactViewEnter;
    private View imgItemRecyclerContactViewUnderline;

    public OrgStructViewHolder(View itemView) {
        super(itemView);
        init(itemView);
    }

    private void init(View itemView) {
        initView(itemView);
    }

    private void initView(View itemView) {
        view = itemView;
        imgItemRecyclerContactView = itemView.findViewById(R.id.img_item_recycler_contact_view);
        txtItemRecyclerContactView = itemView.findViewById(R.id.txt_item_recycler_contact_view);
        imgItemRecyclerContactViewEnter = itemView.findViewById(R.id.img_item_recycler_contact_view_enter);
        imgItemRecyclerContactViewUnderline = itemView.findViewById(R.id.img_item_recycler_contact_view_underline);
    }

    public void setData(String content) {
        txtItemRecyclerContactView.setText(content);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; setEnterVisibility works
     * the same way for the arrow.
     */
    public void setUnderlineVisibility(int visibility) {
        imgItemRecyclerContactViewUnderline.setVisibility(visibility);
    }

    /**
     * The drawable is set as the ImageView's background, not its image, so it is stretched to the
     * view's bounds.
     */
    public void setIcon(Drawable drawable) {
        imgItemRecyclerContactView.setBackground(drawable);
    }

    public void setEnterVisibility(int visibility) {
        imgItemRecyclerContactViewEnter.setVisibility(visibility);
    }

    public void setOnClick(View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }
}
