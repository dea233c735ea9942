/*
 * A contacts row built from item_contact_view, with an icon, a label, an enter arrow and top and
 * bottom divider lines, which callers set up through setters after construction. The
 * three-argument constructor inflates the layout into this view and binds the child fields, so
 * every setter depends on that binding having run.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.uban.R;

public class ContactsItemView extends ConstraintLayout {
    @BindView(R.id.img_item_contact_view)
    ImageView imgItemContactView;
    @BindView(R.id.txt_item_contact_view)
    TextView txtItemContactView;
    @BindView(R.id.img_item_contact_view_enter)
    ImageView imgItemContactViewEnter;
    @BindView(R.id.img_item_contact_view_underline)
    View imgItemContactViewUnderline;
    @BindView(R.id.img_item_contact_view_topline)
    View imgItemContactViewTopline;
    @BindView(R.id.cl_item_contact_view)
    ConstraintLayout clItemContactView;
    private View view;

    public ContactsItemView(Context context) {
        this(context, null);
    }

    public ContactsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the inflate and the bind happen once per instance.
     */
    public ContactsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes inflate return this view itself, so view and the row are the
        // same object.
        view = inflate(context, R.layout.item_contact_view, this);

        ButterKnife.bind(this, view);
    }

    public void setData(String txt) {
        txtItemContactView.setText(txt);
    }


    /**
     * The typeface stays on the label, so later setData(String) calls keep it.
     */
    public void setData(String txt, Typeface typeface) {
        txtItemContactView.setText(txt);
        txtItemContactView.setTypeface(typeface);
    }

    /**
     * Listens on the whole row, not on a single child.
     */
    public void setOnClick(OnClickListener onClick) {
        view.setOnClickListener(onClick);
    }

    public void setUnderlineVisibility(int visibility) {
        imgItemContactViewUnderline.setVisibility(visibility);
    }

    public void setToplineVisibility(int visibility) {
        imgItemContactViewTopline.setVisibility(visibility);
    }

    /**
     * The drawable is set as the background, so it stretches to the image view's bounds;
     * visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setIcon(Drawable drawable, int visibility) {
        imgItemContactView.setBackground(drawable);
        imgItemContactView.setVisibility(visibility);
    }

    public void setEnterVisibility(int visibility) {
        imgItemContactViewEnter.setVisibility(visibility);
    }

    /**
     * height is in pixels, and the new params carry no constraints, so any constraints that
     * cl_item_contact_view had from the layout file are replaced. For example, setViewHeight(120)
     * gives a full-width row 120 px high.
     */
    public void setViewHeight(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        clItemContactView.setLayoutParams(params);
    }
}
