/*
 * Multi-line text input row built on MATextBaseHolder. The base bind runs first, then the edit
 * field is switched to multi-line, wrapping text and the item name goes into the name view.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MAMultiTextHolder extends MATextBaseHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public MAMultiTextHolder(@NonNull View itemView, Context context) {
        super(itemView, context);

        // Consume clicks on the edit field without further action
        mEdtValue.setOnClickListener((v) -> {
        });
    }

    @Override
    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> vo) {
        super.bind(vo);
        // These settings come after super.bind, so they override any input type the base bind may
        // have set. setSingleLine(false), with horizontal scrolling turned off, lets long text
        // wrap onto new lines.
        mEdtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEdtValue.setSingleLine(false);
        mEdtValue.setHorizontallyScrolling(false);
        mTvName.setText(vo.getName());
    }
}
