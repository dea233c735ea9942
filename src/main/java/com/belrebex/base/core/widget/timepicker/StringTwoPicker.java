/*
 * Shows two PickerView wheels with a title, a confirm button and a cancel button, and collects one
 * string from each wheel. With TYPE_INDEPENDENT, both wheels get their own lists together with the
 * preset picks. With TYPE_CASCADE, the first wheel lists the top-level CascadeVo texts, and a pick
 * there rebuilds the second wheel from that item's subdata. onSelect keeps selected1 and selected2
 * current, and confirm passes them to the OnConfirmListener. Each constructor sets type and the
 * data before initViews, which reads them.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class StringTwoPicker extends FrameLayout implements PickerView.onSelectListener {

    /**
     * Values for type; StringTwoPickerDialog also uses them to choose which constructor to call.
     */
    public static final int TYPE_INDEPENDENT = 1;
    public static final int TYPE_CASCADE = 2;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.picker1_view)
    PickerView picker1View;
    @BindView(R.id.picker2_view)
    PickerView picker2View;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    private OnConfirmListener mOnConfirmListener;

    private List<String> mData1List = new ArrayList<>();
    private List<String> mData2List = new ArrayList<>();

    /**
     * Top level of the cascade tree. It is left empty for a null or empty argument.
     */
    private List<CascadeVo> mCascadeVoList = new ArrayList<>();

    private Context mContext;
    private String selected1;
    private String selected2;
    /**
     * Any value other than TYPE_INDEPENDENT takes the cascade branch in initViews, while onSelect
     * cascades only for TYPE_CASCADE.
     */
    private int type = TYPE_INDEPENDENT;

    /**
     * The layout-inflation constructors leave all lists empty and stay in independent mode.
     */
    public StringTwoPicker(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public StringTwoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public StringTwoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    public StringTwoPicker(Context context, List<CascadeVo> cascadeVoList, String selected1, String selected2) {
        super(context);
        mContext = context;
        type = TYPE_CASCADE;
        mCascadeVoList.clear();
        // Copy the tree; a null or empty list leaves the first wheel empty.
        if (!CollectionsUtil.isEmpty(cascadeVoList)) {
            mCascadeVoList.addAll(cascadeVoList);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        initViews();
    }

    public StringTwoPicker(Context context, List<String> data1List, List<String> data2List, String selected1, String selected2) {
        super(context);
        mContext = context;
        type = TYPE_INDEPENDENT;
        // The lists are copied, so later changes to the caller's lists are not seen; a null or
        // empty list leaves that wheel empty.
        mData1List.clear();
        mData2List.clear();

        if (!CollectionsUtil.isEmpty(data1List)) {
            mData1List.addAll(data1List);
        }

        if (!CollectionsUtil.isEmpty(data2List)) {
            mData2List.addAll(data2List);
        }

        this.selected1 = selected1;
        this.selected2 = selected2;
        initViews();
    }

    private void initViews() {
        // Inflate before bind so the bound ids exist as children of this layout.
        inflate(mContext, R.layout.string_two_picker, this);
        ButterKnife.bind(this);

        picker1View.setOnSelectListener(this);
        picker2View.setOnSelectListener(this);

        // Independent mode fills both wheels at once and passes the preset picks.
        if (type == TYPE_INDEPENDENT) {
            picker1View.setDataAndSelect(mData1List, selected1);
            picker2View.setDataAndSelect(mData2List, selected2);
        } else {
            // Cascade mode fills only the first wheel. The second wheel is filled when the first
            // one reports a pick.
            picker1View.setDataAndSelect(CascadeVo.transformCascadeText(mCascadeVoList), selected1);
        }
    }

    /**
     * Called from confirm with the current picks; either may be null.
     */
    interface OnConfirmListener {
        void onConfirm(String selected1, String selected2);
    }

    @Override
    public void onSelect(final PickerView view, int position, String selected) {
        // Wheels are told apart by view id, so the ids in string_two_picker must match the bound
        // ones.
        if (view.getId() == R.id.picker1_view) {
            selected1 = selected;

            if (type == TYPE_CASCADE) {
                // Match the pick to a top-level item by text. No match gives the second wheel an
                // empty list.
                CascadeVo cascadeVo = CascadeVo.getCascadeVo(mCascadeVoList, selected1);
                List<CascadeVo> secondaryCascadeVoList = cascadeVo != null ? cascadeVo.getSubdata() : new ArrayList<>();
                List<String> cascadeTextVoList = CascadeVo.transformCascadeText(secondaryCascadeVoList);

                // Keep the earlier second pick if the new parent still has it; otherwise show the
                // first child. For example, selected2 "B" under children [A, B] stays B, while
                // under [C, D] the wheel shows C. The field selected2 changes only when the list
                // is empty or through the second wheel's onSelect.
                String n2 = selected2;
                if (!CollectionsUtil.isEmpty(cascadeTextVoList) && !cascadeTextVoList.contains(n2)) {
                    n2 = cascadeTextVoList.get(0);
                }
                picker2View.setDataAndSelect(cascadeTextVoList, n2);
                // No children: clear selected2 so confirm reports only the first pick.
                if (CollectionsUtil.isEmpty(cascadeTextVoList)) {
                    selected2 = null;
                }
            }
        } else if (view.getId() == R.id.picker2_view) {
            // The second wheel has no dependent wheel, so only the pick is stored.
            selected2 = selected;
        }
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(selected1, selected2);
        }
    }

    @OnClick(R.id.cancel_tv)
    public void cancel() {
        // Hides only this view; the data and the picks are kept.
        setVisibility(GONE);
    }

    public void setConfirmListener(OnConfirmListener l) {
        mOnConfirmListener = l;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * The cancel text keeps its own color.
     */
    public void setMainColor(@ColorInt int color) {
        titleTv.setTextColor(color);
        picker1View.setLineColor(color);
        picker2View.setLineColor(color);
        confirmTv.setTextColor(color);
    }
}
