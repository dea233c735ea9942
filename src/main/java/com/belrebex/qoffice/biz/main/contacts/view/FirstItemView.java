/*
 * A header-style contacts row from item_first_contact_view that shows a label, a count and an
 * enter arrow. The three-argument constructor inflates and binds the children, and the setters
 * then adjust the text, click handling, arrow visibility and height.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.uban.R;

public class FirstItemView extends ConstraintLayout {
    @BindView(R.id.txt_item_first_contact_view)
    TextView txtItemFirstContactView;
    @BindView(R.id.img_item_first_contact_view_enter)
    ImageView imgItemFirstContactViewEnter;
    @BindView(R.id.cl_item_first_contact_view)
    ConstraintLayout clItemFirstContactView;
    @BindView(R.id.txt_item_first_contact_view_num)
    TextView txtItemFirstContactViewNum;
    private View view;

    public FirstItemView(Context context) {
        this(context, null);
    }

    public FirstItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches to this and returns it, so view is this row and setOnClick covers all
        // of it.
        view = inflate(context, R.layout.item_first_contact_view, this);
        ButterKnife.bind(this, view);
    }

    public void setData(String txt) {
        txtItemFirstContactView.setText(txt);
    }

    public void setOnClick(OnClickListener onClick) {
        view.setOnClickListener(onClick);
    }

    public void setEnterVisibility(int visibility) {
        imgItemFirstContactViewEnter.setVisibility(visibility);
    }

    /**
     * height is in pixels and width is MATCH_PARENT; the fresh params drop any constraints
     * cl_item_first_contact_view had from its layout.
     */
    public void setViewHeight(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        clItemFirstContactView.setLayoutParams(params);
    }

    /**
     * Takes a String, so the caller must convert a number first, because TextView.setText(int)
     * would treat it as a resource id.
     */
    public void setNum(String num) {
        txtItemFirstContactViewNum.setText(num);
    }
}
