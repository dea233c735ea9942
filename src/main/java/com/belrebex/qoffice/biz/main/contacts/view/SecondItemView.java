/*
 * A second-level contacts row from item_second_contact_view with a label and an icon whose size
 * and left offset can be set in code. The constructor inflates and binds the children, and
 * setIconDistance then rebuilds the icon's constraint params from scratch.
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

public class SecondItemView extends ConstraintLayout {
    @BindView(R.id.txt_item_second_contact_view)
    TextView txtItemSecondContactView;
    @BindView(R.id.img_item_second_contact_view)
    ImageView imgItemSecondContactView;
    private View view;


    public SecondItemView(Context context) {
        this(context,null);
    }

    public SecondItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SecondItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this, so view is this row and a click set through setOnClick covers the
        // whole row.
        view = inflate(context, R.layout.item_second_contact_view, this);
        ButterKnife.bind(this,view);

    }

    public void setData(String str){
        txtItemSecondContactView.setText(str);
    }

    public void setOnClick(OnClickListener onClick){
        view.setOnClickListener(onClick);
    }

    /**
     * Sizes and margin are in pixels. The icon is pinned left, top and bottom to
     * cy_item_second_contact_view, so it sits vertically centred with distace as its left margin.
     * For example, (48, 48, 30) gives a 48 px square icon 30 px in from that view's left edge.
     * Constraints from the layout file are replaced.
     */
    public void setIconDistance(int width,int height,int distace){
        LayoutParams params = new LayoutParams(width,height);
        params.leftToLeft = R.id.cy_item_second_contact_view;
        params.leftMargin = distace;
        params.topToTop = R.id.cy_item_second_contact_view;
        params.bottomToBottom = R.id.cy_item_second_contact_view;
        imgItemSecondContactView.setLayoutParams(params);
    }

    public void setIconVisibility(int visibility){
        imgItemSecondContactView.setVisibility(visibility);
    }
}
