/*
 * Shows three PickerView wheels with a title, a confirm button and a cancel button, and collects
 * one string from each wheel. In independent mode (type 1), each wheel gets its own list. In
 * cascade mode (type 2), the first wheel lists the top-level CascadeVo texts, and a pick in a
 * wheel rebuilds the next wheel from the chosen item's subdata. onSelect keeps selected1 to
 * selected3 current, and confirm hands them to the OnConfirmListener. Each constructor sets type
 * and the data before calling initViews, because initViews reads both.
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

public class StringThreePicker extends FrameLayout implements PickerView.onSelectListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.picker1_view)
    PickerView picker1View;
    @BindView(R.id.picker2_view)
    PickerView picker2View;
    @BindView(R.id.picker3_view)
    PickerView picker3View;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    private OnConfirmListener mOnConfirmListener;

    /**
     * Lists for independent mode. The constructors copy the caller's lists into these, so later
     * changes to the caller's lists do not reach the wheels.
     */
    private List<String> mData1List = new ArrayList<>();
    private List<String> mData2List = new ArrayList<>();
    private List<String> mData3List = new ArrayList<>();

    /**
     * Top level of the cascade tree for type 2. It stays empty when the caller passes a null or
     * empty list, and then the first wheel shows nothing.
     */
    private List<CascadeVo> mCascadeVoList = new ArrayList<>();
    /**
     * Subdata of the item picked in the first wheel, kept so a pick in the second wheel can be
     * looked up among its siblings. It is null until the first wheel reports a selection.
     */
    private List<CascadeVo> mSecondaryCascadeVoList;

    private Context mContext;
    private String selected1;
    private String selected2;
    private String selected3;
    /**
     * 1 means independent lists and 2 means cascade. Any value other than 1 takes the cascade
     * branch in initViews, while onSelect cascades only for exactly 2.
     */
    private int type = 1;

    /**
     * The layout-inflation constructors run initViews with empty lists and type 1, so the wheels
     * start empty.
     */
    public StringThreePicker(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public StringThreePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public StringThreePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    public StringThreePicker(Context context, List<CascadeVo> cascadeVoList, String selected1, String selected2, String selected3) {
        super(context);
        mContext = context;
        type = 2;
        mCascadeVoList.clear();
        if (!CollectionsUtil.isEmpty(cascadeVoList)) {
            mCascadeVoList.addAll(cascadeVoList);
        }
        this.selected1 = selected1;
        this.selected2 = selected2;
        this.selected3 = selected3;
        initViews();
    }

    public StringThreePicker(Context context, List<String> data1List, List<String> data2List, List<String> data3List, String selected1, String selected2, String selected3) {
        super(context);
        mContext = context;
        type = 1;
        mData1List.clear();
        mData2List.clear();
        mData3List.clear();

        if (!CollectionsUtil.isEmpty(data1List)) {
            mData1List.addAll(data1List);
        }

        if (!CollectionsUtil.isEmpty(data2List)) {
            mData2List.addAll(data2List);
        }

        if (!CollectionsUtil.isEmpty(data3List)) {
            mData3List.addAll(data3List);
        }

        this.selected1 = selected1;
        this.selected2 = selected2;
        this.selected3 = selected3;
        initViews();
    }

    private void initViews() {
        // Inflate into this FrameLayout first, because bind needs the inflated children to find
        // the title, the wheels and the buttons.
        inflate(mContext, R.layout.string_three_picker, this);
        ButterKnife.bind(this);

        picker1View.setOnSelectListener(this);
        picker2View.setOnSelectListener(this);
        picker3View.setOnSelectListener(this);

        // Independent mode fills all three wheels at once through the one-argument
        // setDataAndSelect, so the preset selections are not passed to them.
        if (type == 1) {
            picker1View.setDataAndSelect(mData1List);
            picker2View.setDataAndSelect(mData2List);
            picker3View.setDataAndSelect(mData3List);
        } else {
            picker1View.setDataAndSelect(CascadeVo.transformCascadeText(mCascadeVoList), selected1);
        }
    }

    /**
     * Receives the three selections held when confirm is tapped; any of them may be null.
     */
    interface OnConfirmListener {
        void onConfirm(String selected1, String selected2, String selected3);
    }

    @Override
    public void onSelect(final PickerView view, int position, String selected) {
        // Wheels are told apart by view id, so each PickerView must keep the id it has in
        // string_three_picker.
        if (view.getId() == R.id.picker1_view) {
            selected1 = selected;

            if (type == 2) {
                // Find the top-level item whose text matches the pick. When none matches, the
                // second wheel gets an empty list.
                CascadeVo cascadeVo = CascadeVo.getCascadeVo(mCascadeVoList, selected1);
                mSecondaryCascadeVoList = cascadeVo != null ? cascadeVo.getSubdata() : new ArrayList<>();
                List<String> cascadeTextVoList = CascadeVo.transformCascadeText(mSecondaryCascadeVoList);

                // Keep the earlier second choice if the new parent still lists it; otherwise fall
                // back to its first child. For example, if B was chosen, children [A, B] keep B,
                // while [C, D] move the wheel to C. The field selected2 is not changed on this
                // path.
                String n2 = selected2;
                if (!CollectionsUtil.isEmpty(cascadeTextVoList) && !cascadeTextVoList.contains(n2)) {
                    n2 = cascadeTextVoList.get(0);
                }
                picker2View.setDataAndSelect(cascadeTextVoList, n2);
                // With no children, the second and third wheels are emptied and both selections
                // reset to null, so confirm reports only the first pick.
                if (CollectionsUtil.isEmpty(cascadeTextVoList)) {
                    selected2 = null;
                    selected3 = null;
                    picker3View.setDataAndSelect(new ArrayList<String>());
                }
            }
        } else if (view.getId() == R.id.picker2_view) {
            selected2 = selected;

            if (type == 2) {
                // Look the pick up among the children of the current first-wheel item, then
                // rebuild the third wheel the same way, keeping selected3 when it is still listed.
                CascadeVo cascadeVo = CascadeVo.getCascadeVo(mSecondaryCascadeVoList, selected2);
                List<CascadeVo> secondaryCascadeVoList = cascadeVo != null ? cascadeVo.getSubdata() : new ArrayList<>();
                List<String> cascadeTextVoList = CascadeVo.transformCascadeText(secondaryCascadeVoList);

                String n3 = selected3;
                if (!CollectionsUtil.isEmpty(cascadeTextVoList) && !cascadeTextVoList.contains(n3)) {
                    n3 = cascadeTextVoList.get(0);
                }
                picker3View.setDataAndSelect(cascadeTextVoList, n3);
            }
        } else if (view.getId() == R.id.picker3_view) {
            // The third wheel has no dependent wheel, so only the selection is stored.
            selected3 = selected;
        }
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        // Without a listener, a confirm tap does nothing.
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(selected1, selected2,selected3);
        }
    }

    @OnClick(R.id.cancel_tv)
    public void cancel() {
        // Only hides this view; the data and the selections stay as they were.
        setVisibility(GONE);
    }

    public void setConfirmListener(OnConfirmListener l) {
        mOnConfirmListener = l;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * One color goes to the title, to the divider lines of all three wheels and to the confirm
     * text. The cancel text keeps its own color.
     */
    public void setMainColor(@ColorInt int color) {
        titleTv.setTextColor(color);
        picker1View.setLineColor(color);
        picker2View.setLineColor(color);
        picker3View.setLineColor(color);
        confirmTv.setTextColor(color);
    }
}
