/*
 * A contacts list item from item_simple_contact with an icon, a title, size text, an arrow, status
 * and type markers, a manager button and divider lines. The three-argument constructor inflates
 * the layout into this view and binds the fields. Callers then reach the children through the
 * getters and set them up directly, since the class has no setters of its own.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SimpleItemView extends RelativeLayout {


    /**
     * Ids come from two R classes, com.belrebex.uban.R and the imported com.belrebex.hwm.R, and the
     * bindings read each field from the other one; they only match if both classes give these
     * names the same values.
     */
    @BindView(com.belrebex.uban.R.id.org_icon)
    SimpleDraweeView orgIcon;
    @BindView(com.belrebex.uban.R.id.icon_layout)
    RelativeLayout iconLayout;
    @BindView(com.belrebex.uban.R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.arrow)
    FontIcon arrow;
    @BindView(com.belrebex.uban.R.id.org_name_tv)
    TextView titleTv;
    @BindView(R.id.line)
    View line;
    @BindView(com.belrebex.uban.R.id.dept_icon)
    ImageView deptIcon;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(com.belrebex.uban.R.id.manager_btn)
    View managerBtn;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(com.belrebex.uban.R.id.group_tv)
    TextView groupTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(com.belrebex.uban.R.id.v_line)
    View vLine;
    @BindView(com.belrebex.uban.R.id.right_layout)
    LinearLayout rightLayout;
    /**
     * TYPE_OTHER has the same value as TYPE_BRANCH, 2, so the two cannot be told apart by value.
     */
    public final static  int TYPE_ORG = 1;
    public final static  int TYPE_BRANCH = 2;
    public final static  int TYPE_OTHER = TYPE_BRANCH;

    private Context mContext;

    private int type = TYPE_ORG;


    public SimpleItemView(Context context) {
        this(context, null);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflate and bind run once per instance; the layout
     * comes from com.belrebex.uban.R even though R in this file is com.belrebex.hwm.R.
     */
    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = inflate(context,com.belrebex.uban.R.layout.item_simple_contact, this);
        ButterKnife.bind(this,view);

    }

    /**
     * The getters hand out the bound views themselves, so changes callers make apply to this item
     * directly; after unbind they return null.
     */
    public TextView getSizeTv() {
        return sizeTv;
    }

    public FontIcon getArrow() {
        return arrow;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public View getLine() {
        return line;
    }

    public SimpleDraweeView getOrgIcon() {
        return orgIcon;
    }

    public ImageView getDeptIcon() {
        return deptIcon;
    }

    public ImageView getStatusImg() {
        return statusImg;
    }

    public View getManagerBtn() {
        return managerBtn;
    }

    public TextView getTypeTv() {
        return typeTv;
    }

    public TextView getGroupTv() {
        return groupTv;
    }

    public View getVLine() {
        return vLine;
    }
}
