/*
 * A settings-style row that inflates the item_menu layout into itself and binds its child views
 * through ButterKnife. It configures the icon, title, subtitle, divider, switch and trailing arrow
 * from XML attributes. After construction, setters and getters let callers choose between a toggle
 * and an arrow, show a right-hand text or an edit field, and receive toggle changes. The
 * constructor and setHaveBtn treat the switch and the arrow icon as alternatives.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;

public class ItemMenuView extends RelativeLayout {
  @BindView(R.id.icon) FontIconWidget icon;
  @BindView(R.id.tv_title) TextView titleTv;
  @BindView(R.id.tv_sub_title) TextView subTitleTv;
  @BindView(R.id.line) View line;
  @BindView(R.id.root_layout) RelativeLayout rootLayout;
  @BindView(com.belrebex.uban.R.id.item_switch_btn) SwitchButton switchBtn;
  @BindView(R.id.more_icon) FontIcon moreIcon;
  @BindView(com.belrebex.uban.R.id.right_tv) TextView rightTv;
  @BindView(R.id.editText) EditText editText;
  @BindView(com.belrebex.uban.R.id.icon_layout) View iconLayout;
  @BindView(R.id.image_view) SimpleDraweeView imgView;

  private String iconText;
  private String rightText;
  private String title;
  private String subTitle;
  private int iconColor;
  private boolean haveLine = false;
  private boolean haveBtn = false;
  private boolean isChecked;
  private boolean haveMore;

  private int resId;

  private Context mContext;
  private float width;

  public ItemMenuView(Context context) {
    this(context, null);
  }

  public ItemMenuView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemMenuView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating with this as root attaches the layout's views to the row itself, and bind must
    // come next so the @BindView fields are filled before any of them is used.
    View v = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.item_menu, this);
    ButterKnife.bind(this, v);
    mContext = context;
    // Rows created in code (attrs null) skip all of this and keep the layout's own defaults.
    if (attrs != null) {
      // Values are read by raw index, so each index must match the attribute's position in the
      // ItemMenuView styleable; reordering that styleable changes which value lands in which
      // field.
      TypedArray a = context.obtainStyledAttributes(attrs, com.belrebex.uban.R.styleable.ItemMenuView);
      iconText = a.getString(0);
      rightText = a.getString(4);
      title = a.getString(9);
      subTitle = a.getString(5);
      iconColor = a.getColor(1, getResources().getColor(R.color.c_a_red));
      haveLine = a.getBoolean(2, false);
      haveBtn = a.getBoolean(6, false);
      isChecked = a.getBoolean(8, false);
      // -1 marks the absence of an image resource.
      resId = a.getResourceId(7, -1);
      haveMore = a.getBoolean(3, true);
      a.recycle();
      // Font-icon text wins over an image resource, and with neither, the whole icon area is
      // removed from layout.
      if (TextUtils.isEmpty(iconText) && (resId == -1)) {
        iconLayout.setVisibility(GONE);
      } else {
        iconLayout.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(iconText)) {
          imgView.setVisibility(GONE);
          icon.setVisibility(VISIBLE);
          icon.setText(iconText);
          icon.setColor(iconColor);
        } else if (resId != -1) {
          icon.setVisibility(GONE);
          imgView.setVisibility(VISIBLE);
          imgView.setImageURI("res:///" + resId);
        }
      }
      titleTv.setText(title);

      if (!TextUtils.isEmpty(rightText)) {
        rightTv.setText(rightText);
      }

      if (TextUtils.isEmpty(subTitle)) {
        subTitleTv.setVisibility(GONE);
      } else {
        subTitleTv.setText(subTitle);
        subTitleTv.setVisibility(VISIBLE);
      }
      if (haveLine) {
        line.setVisibility(VISIBLE);
      } else {
        line.setVisibility(GONE);
      }

      if (haveMore) {
        moreIcon.setVisibility(VISIBLE);
      } else {
        moreIcon.setVisibility(GONE);
      }

      switchBtn.setChecked(isChecked);

      // This runs after the haveMore block, so it sets the arrow's final visibility: hidden with a
      // switch, shown without one.
      if (haveBtn) {
        switchBtn.setVisibility(VISIBLE);
        moreIcon.setVisibility(GONE);
      } else {
        switchBtn.setVisibility(GONE);
        moreIcon.setVisibility(VISIBLE);
      }

    }

  }

  /**
   * Keeps the same rule at runtime: showing the switch hides the arrow, and hiding it shows the
   * arrow.
   */
  public void setHaveBtn(boolean haveBtn) {
    this.haveBtn = haveBtn;
    if (haveBtn) {
      switchBtn.setVisibility(VISIBLE);
      moreIcon.setVisibility(GONE);
    } else {
      switchBtn.setVisibility(GONE);
      moreIcon.setVisibility(VISIBLE);
    }
  }

  public SwitchButton getSwitchBtn() {
    return switchBtn;
  }

  /**
   * A null listener installs nothing; otherwise the whole row and the switch both report through
   * the same callback.
   */
  public void setSwitchButtonClickListener(final SwitchButtonItemClick clickListener) {
    if (clickListener == null)
      return;
    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A row tap flips the switch first, then reports the new state, so off becomes on and true
        // is reported.
        switchBtn.setChecked(!switchBtn.isChecked());
        clickListener.onSwitchButtonItemClick(switchBtn.isChecked());
      }
    });

    switchBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Here the state is set again, not flipped, so the reported value is whatever the switch
        // holds when its own click handler runs.
        switchBtn.setChecked(switchBtn.isChecked());
        clickListener.onSwitchButtonItemClick(switchBtn.isChecked());
      }
    });
  }

  public EditText getEditText(){
    return editText;
  }

  /**
   * Takes an android.text.InputType value and makes the field visible.
   */
  public void setEditTextMode(int inputType){
    editText.setVisibility(VISIBLE);
    editText.setInputType(inputType);
  }
  public interface SwitchButtonItemClick {
    void onSwitchButtonItemClick(boolean isChecked);
  }

  public TextView getRightTv() {
    return rightTv;
  }

  /**
   * Shows the right text and sets the arrow from showMoreIcon, without regard to the switch.
   */
  public void setRightTv(String rightTvText, boolean showMoreIcon) {
    rightTv.setVisibility(VISIBLE);
    moreIcon.setVisibility(showMoreIcon ? VISIBLE : GONE);
    rightTv.setText(rightTvText);
  }
}
