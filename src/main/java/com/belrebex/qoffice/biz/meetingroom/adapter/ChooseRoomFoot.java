/*
 * Drives a footer row made of a check icon, an address field and a delete icon, where the user
 * types a custom meeting address. Every edit is copied into a StringBuilder owned by the caller,
 * capped at 100 characters, so the caller can read the current address at any time. A tap on the
 * row or on the field shows the keyboard if the custom choice is not yet selected and hides it if
 * it is. The tap is then forwarded to the caller's listener. updateUI sets the selection that this
 * show-or-hide decision uses and reloads the field from the shared builder.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.Handlers;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.uban.R;

public class ChooseRoomFoot implements TextWatcher {
    @BindView(com.belrebex.hwm.R.id.check_fi)
    FontIcon checkFi;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.address_et)
    SmileEditText addressEt;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    private ChooseRoomActivity mContext;
    /**
     * Owned by the caller. Its contents are replaced rather than appended to on every text change.
     */
    private StringBuilder mCustomAddress;
    private View.OnClickListener onClickListener;
    /**
     * The choice last passed to updateUI. click reads it to decide between showing and hiding the
     * keyboard.
     */
    private RoomChoiceVo mChoiceVo;
    /**
     * The row view. The caller's listener always receives this view, whichever child was tapped.
     */
    private View itemView;

    @SuppressLint("ClickableViewAccessibility")
    public ChooseRoomFoot(ChooseRoomActivity mContext, View view, StringBuilder customAddress, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.itemView = view;
        this.mCustomAddress = customAddress;
        this.onClickListener = onClickListener;
        ButterKnife.bind(this, view);
        addressEt.addTextChangedListener(this);
        deleteFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Empties the address field.
                addressEt.setText("");
            }
        });
        // An Enter key event is reported as handled. Editor actions that arrive without a key
        // event fall through to the default handling.
        addressEt.setOnEditorActionListener((v, actionId, event) -> {
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
        // The row and the field both route to click, so a tap on either behaves the same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                click();
            }
        });
        addressEt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                click();
            }
        });
        // Every touch on the field is consumed, so the field's own touch handling does not run. A
        // click is produced only on ACTION_UP.
        addressEt.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    //相当于点击执行click
                    addressEt.performClick();
                    break;
            }
            //外层接收不到这个事件
            return true;
        });
    }


    /**
     * The keyboard is shown after a 100 ms delay when the custom item is not yet selected. When it
     * is already selected, the keyboard is hidden at once. The caller's listener runs in both
     * cases.
     */
    private void click() {
        if (!ChooseRoomAdapter.ITEM_ROOM_CUSTOM.equals(mChoiceVo)) {
            Handlers.postDelayed(() -> CommonUtils.showSoftKeyBoard(mContext, addressEt), 100L);
        } else {
            CommonUtils.hideSoftKeyBoard(mContext, addressEt);
        }
        if (onClickListener != null) {
            onClickListener.onClick(itemView);
        }
    }

    /**
     * If the given choice is the custom marker, the check icon shows as selected in the brand
     * colour. Otherwise it shows as unselected in gray and the keyboard is hidden. The field is
     * then refilled from the shared builder with the cursor at the end.
     */
    public void updateUI(RoomChoiceVo choiceVo) {
        mChoiceVo = choiceVo;
        if (ChooseRoomAdapter.ITEM_ROOM_CUSTOM.equals(choiceVo)) {
            checkFi.setText(com.belrebex.hwm.R.string.icon_font_xuanzhong);
            checkFi.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            checkFi.setText(com.belrebex.hwm.R.string.icon_font_weixuanzhong);
            checkFi.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            CommonUtils.hideSoftKeyBoard(mContext, addressEt);
        }
        if (!TextUtils.isEmpty(mCustomAddress)) {
            addressEt.setText(mCustomAddress);
            addressEt.setSelection(mCustomAddress.length());
        } else {
            addressEt.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text longer than 100 characters is cut to its first 100. For example, pasting 130
        // characters keeps characters 0 to 99, puts the cursor at 100 and leaves the same 100
        // characters in the builder.
        if (s.length() > 100) {
            String tempChat = s.subSequence(0, 100).toString();
            addressEt.setText(tempChat);
            addressEt.setSelection(tempChat.length());
            mCustomAddress.setLength(0);
            mCustomAddress.append(tempChat);
        } else {
            mCustomAddress.setLength(0);
            mCustomAddress.append(s.toString());
        }

        // The delete icon is visible only while the field holds text.
        if (!TextUtils.isEmpty(s)) {
            deleteFi.setVisibility(View.VISIBLE);
        } else {
            deleteFi.setVisibility(View.GONE);
        }
    }
}
