/*
 * Builds a reusable list-row widget by inflating the disk_index_item layout into this
 * RelativeLayout and binding its child views to fields. When XML attributes are present, they set
 * the divider visibility, the title and the file icon at construction time. Afterwards callers
 * configure the row through the setters or reach the child views directly through the getters. The
 * string setters show their view only for non-empty input and otherwise leave it as it was.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.uban.R;

public class BaseItemMenu extends RelativeLayout {
    @BindView(R.id.item_cb)
    CheckBox itemCb;
    @BindView(R.id.icon)
    FileIcon iconView;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tip_tv)
    TextView titleTipTv;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.bottom_tv1)
    TextView bottomTv1;
    @BindView(R.id.bottom_tv2)
    TextView bottomTv2;
    @BindView(R.id.sub_title)
    TextView subTitleTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.setting_btn)
    View settingBtn;
    @BindView(R.id.icon_view)
    CustomizedButton secureIcon;

    /**
     * Chains to the three-argument constructor with no attributes, so no XML attribute is applied
     * and the layout's own defaults stay in effect.
     */
    public BaseItemMenu(Context context) {
        this(context, null);
    }

    public BaseItemMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated layout to the row and returns the row itself,
        // so view and this are the same object in the bind call. Binding must come before the
        // attribute reads because they touch line, titleTv and iconView.
        View view = LayoutInflater.from(context).inflate(R.layout.disk_index_item, this);
        ButterKnife.bind(view, this);
        if (attrs != null) {
            // Attributes are read by their position in the BaseItemMenu styleable. When one is not
            // set, the divider stays visible and the icon background defaults to on; a missing
            // title yields null, which leaves the title text empty.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseItemMenu);
            boolean hideLine = typedArray.getBoolean(2, false);
            String title = typedArray.getString(3);
            String icon = typedArray.getString(0);
            boolean haveBg = typedArray.getBoolean(1, true);
            if (hideLine) {
                line.setVisibility(GONE);
            } else {
                line.setVisibility(VISIBLE);
            }

            titleTv.setText(title);

            // An empty or absent icon string keeps whatever icon the layout itself defines.
            if (!TextUtils.isEmpty(icon)) {
                iconView.setIcon(icon);
            }
            iconView.setHaveBg(haveBg);
            // recycle hands the TypedArray back to the framework, so it must not be read after
            // this call.
            typedArray.recycle();

        }
    }

    @OnClick({R.id.status_tv, R.id.item_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.status_tv:
                break;
            case R.id.item_cb:
                break;
            default:
                break;
        }
    }


    public CheckBox getItemCb() {
        return itemCb;
    }

    /**
     * Replaces only this field's reference; the checkbox inside the layout is untouched, and
     * getItemCb returns the passed view from then on.
     */
    public void setItemCb(CheckBox itemCb) {
        this.itemCb = itemCb;
    }

    public void setIcon(@StringRes int icon) {
        iconView.setIcon(icon);
    }

    public void setIconBgColor(@ColorRes int color) {
        iconView.setBgColor(color);
    }

    public void setIconColor(@ColorRes int color) {
        iconView.setIconColor(color);
    }

    public void setHaveBg(boolean haveBg) {
        iconView.setHaveBg(haveBg);
    }

    public TextView getSizeTv() {
        return sizeTv;
    }

    /**
     * Null or empty input is ignored: the size view keeps its previous visibility and text, so a
     * size cannot be cleared through this method.
     */
    public void setSizeTv(String size) {
        if (!TextUtils.isEmpty(size)) {
            sizeTv.setVisibility(VISIBLE);
            sizeTv.setText(size);
        }
    }


    public TextView getTitleTv() {
        return titleTv;
    }


    /**
     * Unlike the String overload, this one always makes the title visible, whatever text the
     * resource holds.
     */
    public void setTitle(@StringRes int title) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(title);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(VISIBLE);
            titleTv.setText(title);
        }
    }

    public TextView getTitleTipTv() {
        return titleTipTv;
    }

    /**
     * Sets only the text; the tip's visibility stays as the layout or earlier calls left it.
     */
    public void setTitleTip(@StringRes int id) {
        titleTipTv.setText(id);

    }


    public ProgressBar getProgressbar() {
        return progressbar;
    }

    /**
     * Like the other view setters here, this swaps the field reference only and does not add or
     * remove anything in the layout.
     */
    public void setProgressbar(ProgressBar progressbar) {
        this.progressbar = progressbar;
    }

    public TextView getStatusTv() {
        return statusTv;
    }

    public void setStatusTv(TextView statusTv) {
        this.statusTv = statusTv;
    }

    public TextView getBottomTv1() {
        return bottomTv1;
    }

    public void setBottomTv1(TextView bottomTv1) {
        this.bottomTv1 = bottomTv1;
    }

    public TextView getBottomTv2() {
        return bottomTv2;
    }

    public void setBottomTv2(TextView bottomTv2) {
        this.bottomTv2 = bottomTv2;
    }

    public View getLine() {
        return line;
    }

    public void setLine(View line) {
        this.line = line;
    }

    /**
     * Same rule as setSizeTv: empty input leaves the subtitle hidden, or still showing its old
     * text.
     */
    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(VISIBLE);
            subTitleTv.setText(subTitle);
        }
    }


    public CustomizedButton getSecureIcon() {
        return secureIcon;
    }

    public View getSettingBtn() {
        return settingBtn;
    }
}
