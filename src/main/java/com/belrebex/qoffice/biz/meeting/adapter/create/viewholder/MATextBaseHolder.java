/*
 * Binds one text row of a create-meeting list to an EditText. On each bind it applies the row's
 * length limit, hint, input type and line mode from its TextCtrlInit, then shows the stored value.
 * Last, it attaches a watcher that writes every later edit into the row's TextCtrlData. The order
 * is required for recycled holders. The previous watcher is removed before setText and the new one
 * is added after it, so filling the field never writes into any row's data.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belrebex.base.core.widget.edittext.MyTextWatcher;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MATextBaseHolder extends MABaseHolder {

    @BindView(R.id.edt_value)
    EditText mEdtValue;
    /**
     * The watcher from the last bind, kept so that the next bind can detach it before the field is
     * refilled.
     */
    private MyTextWatcher mWatcher;

    public MATextBaseHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> meetingListVo) {
        if (mWatcher != null) {
            // If this listener stayed attached, setText below would copy the new row's text into
            // the previous row's data.
            mEdtValue.removeTextChangedListener(mWatcher);
        }
        TextCtrlInit textCtrlInit = meetingListVo.getData();
        int maxLength = textCtrlInit.getMaxLength();
        //没有字数限制默认10000
        if (maxLength == 0) {
            maxLength = 10000;
        }
        mEdtValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        mEdtValue.setHint(textCtrlInit.getHint());

        if (textCtrlInit.getInputType() == 10) {//文字
            mEdtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (textCtrlInit.getInputType() == 11) {//数字
            mEdtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            //默认文字
            mEdtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Line wrapping is only configured for type 1 rows without a name, after the input type,
        // which sets single-line mode again. Other rows keep the single-line mode it set.
        if (textCtrlInit.getType() == 1 && TextUtils.isEmpty(meetingListVo.getName())) {
            if (textCtrlInit.getChangeLine()) {
                mEdtValue.setSingleLine(false);
            } else {
                mEdtValue.setSingleLine(true);
            }
        }
        // This is null for a row that has never been edited; the field is then cleared so a
        // recycled view does not keep the previous row's text.
        final TextCtrlData textCtrlData = meetingListVo.getCreateData();

        if (textCtrlData != null) {
            String value = textCtrlData.getValue();
            mEdtValue.setText(value);
            if(this instanceof MAMultiTextHolder) {
                Log.d("tag", "!!!! position:"+getAdapterPosition()+" value:" + value+" meetingListVo:"+meetingListVo+" textCtrlData:"+textCtrlData);
            }
            // The cursor is moved to the end of the text only for the row at adapter position 0,
            // and only when it has a value.
            if (getAdapterPosition() == 0 && !TextUtils.isEmpty(value)) {
                mEdtValue.setSelection(value.length());
            }
        } else {
            mEdtValue.setText("");
            if(this instanceof MAMultiTextHolder) {
                Log.d("tag", "!!!! position:"+getAdapterPosition()+" value empty meetingListVo:"+meetingListVo);
            }
        }
        // A new watcher is made for each bind so that it captures this bind's meetingListVo.
        mWatcher = new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The create data is read again on every change, so the first edit on a row with
                // no data creates a TextCtrlData and stores it, and later edits reuse it.
                TextCtrlData textCtrlData = meetingListVo.getCreateData();
                if (textCtrlData == null) {
                    textCtrlData = new TextCtrlData();
                    meetingListVo.setCreateData(textCtrlData);
                }
                textCtrlData.setValue(s.toString());
                Log.d("tag", "!!!! afterTextChanged position:"+getAdapterPosition()+" value:" + s+" meetingListVo:"+meetingListVo+" textCtrlData:"+textCtrlData);
            }
        };
        mEdtValue.addTextChangedListener(mWatcher);
    }


}
