/*
 * A FrameLayout that inflates a title, a PickerView wheel and confirm and cancel buttons, fills
 * the wheel from a list of strings, and remembers the entry the wheel last reported through
 * onSelect. Confirm hands that remembered string to the registered OnConfirmListener, while cancel
 * only hides the view. Data can be given at construction or replaced later through either setData
 * overload. Colour, text-size and default-selection settings are passed straight on to the wheel.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

class StringPicker extends FrameLayout implements PickerView.onSelectListener {
    private Context mContext;

    /**
     * This is the picker's own copy of the entries; the setData methods clear and refill it in
     * place rather than replacing the list object.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * This is the last value reported by the wheel, and it stays null until onSelect has run at
     * least once.
     */
    private String selected;
    private OnConfirmListener mOnConfirmListener;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.picker_view)
    PickerView pickerView;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    public StringPicker(@NonNull Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public StringPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public StringPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * The list is copied before initViews, so the wheel receives it during construction; a list
     * that CollectionsUtil.isEmpty rejects leaves the wheel empty.
     */
    public StringPicker(@NonNull Context context, List<String> list) {
        super(context);
        mContext = context;
        mDataList.clear();
        if (!CollectionsUtil.isEmpty(list)) {
            mDataList.addAll(list);
        }
        initViews();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, which fills pickerView and the other
     * fields from it; pickerView is only usable after that.
     */
    private void initViews() {
        inflate(mContext, R.layout.string_picker, this);
        ButterKnife.bind(this);
        pickerView.setOnSelectListener(this);
        pickerView.setDataAndSelect(mDataList);
    }

    @Override
    public void onSelect(PickerView view, int position, String selected) {
        this.selected = selected;
    }

    /**
     * Passes whatever onSelect last stored, which may be null if the wheel never reported a
     * choice; with no listener set, the click does nothing.
     */
    @OnClick(R.id.confirm_tv)
    public void confirm() {
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(selected);
        }
    }

    /**
     * Hides the view without notifying anyone; it remains attached and can be made visible again.
     */
    @OnClick(R.id.cancel_tv)
    public void cancel() {
        setVisibility(GONE);
    }

    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public void setTitle(String titleName) {
        this.titleTv.setText(titleName);
    }

    public void setData(List<String> list) {
        mDataList.clear();
        if (!CollectionsUtil.isEmpty(list)) {
            mDataList.addAll(list);
        }
        pickerView.setDataAndSelect(mDataList);
    }

    /**
     * titles must not be null; the elements are copied in order, so {"A", "B"} gives a two-entry
     * wheel.
     */
    public void setData(String[] titles) {
        mDataList.clear();
        for (String title : titles) {
            mDataList.add(title);
        }
        pickerView.setDataAndSelect(mDataList);
    }

    /**
     * One colour drives the title text, the wheel's line and the confirm text, while the cancel
     * text keeps its own colour.
     */
    public void setMainColor(@ColorInt int mainColor) {
        titleTv.setTextColor(mainColor);
        pickerView.setLineColor(mainColor);
        confirmTv.setTextColor(mainColor);
    }

    /**
     * 设置选择项的文字大小的比率
     * 例如,15x1.2=18
     */
    public void setSelectedTextSizeFactor(float textSizeFactor) {
        pickerView.setSelectedTextSizeFactor(textSizeFactor);
    }

    public void setUnSelectedTextSizeFactor(float textSizeFactor) {
        pickerView.setUnSelectedTextSizeFactor(textSizeFactor);
    }

    /**
     * 设置默认选中的
     */
    public void setSelected(String selected) {
        pickerView.setSelected(selected);
    }

    /**
     * The dialog implements this to receive the confirmed value.
     */
    interface OnConfirmListener {
        void onConfirm(String selected);
    }
}
