/*
 * A picker panel for choosing a vote type. It inflates its own layout into itself, binds its views
 * through ButterKnife and listens to its PickerView. Each wheel selection is remembered in type.
 * Confirm hides the panel and hands that text to the IChooseType listener, while cancel only hides
 * it. Callers load the options with setData, may preselect one with setSelected, and must register
 * a listener before confirming for any choice to be reported.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票类型picker
 */

public class ChooseType extends RelativeLayout implements
        PickerView.onSelectListener {
    @BindView(R.id.pvType)
    PickerView pvType;

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.dialog_title)
    TextView dialog_title;

    /**
     * Receives the confirmed type; when it is null, confirm only hides the view.
     */
    private IChooseType mPickerListener;
    private Context mContext;
    /**
     * Holds the text last reported by onSelect for pvType, and stays null until that callback
     * fires.
     */
    private String type;

    public void setPickerListener(IChooseType mPickerListener) {
        this.mPickerListener = mPickerListener;
    }

    public ChooseType(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public ChooseType(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the binding looks up pvType and the
     * buttons among the inflated children and throws if a required id is missing.
     */
    private void initViews() {
        LayoutInflater.from(mContext).inflate(
                R.layout.choose_type_picker, this);
        ButterKnife.bind(this);
        pvType.setOnSelectListener(this);
    }

    public void setData(List<String> data) {
        // Copies the caller's list into a fresh ArrayList before handing it to the picker.
        pvType.setDataAndSelect(new ArrayList<>(data));
    }

    public void setData(String[] data) {
        ArrayList<String> list = new ArrayList<>();
        for (String s : data) {
            list.add(s);
        }

        pvType.setDataAndSelect(list);
    }


    public void setTitle(String title) {
        dialog_title.setText(title);
    }

    public void setTitle(@StringRes int title) {
        dialog_title.setText(title);
    }

    public void setSelected(String selectedText) {
        pvType.setSelected(selectedText);
    }

    public void setSelected(int index) {
        pvType.setSelected(index);
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        this.setVisibility(GONE);
    }

    /**
     * Gives taps on the outer layout a handler, but they leave the panel open.
     */
    @OnClick(R.id.layout)
    void dismiss() {
    }

    @OnClick(R.id.btnConfirm)
    void confirm() {
        this.setVisibility(GONE);
        if (mPickerListener != null) {
            // If the wheel never reported a selection, the single-choice string is sent. It is
            // also kept in type, so later confirms send it too.
            if (TextUtils.isEmpty(type)) {
                type = mContext.getString(R.string.vote_single_choice);
            }
            mPickerListener.onChooseType(type);
        }
    }

    @Override
    public void onSelect(PickerView view, int position, String text) {
        // Checking the view id keeps selections from any other PickerView out of type; only pvType
        // registers this listener.
        switch (view.getId()) {

            case R.id.pvType:
                type = text;
                break;
            default:
                break;
        }
    }
}
