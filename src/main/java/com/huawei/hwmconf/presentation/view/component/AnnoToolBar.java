/*
 * Builds an annotation toolbar in code from plain TextViews: each tool is a label with a click
 * handler that reports a type code to one listener. Pen and eraser are mutually exclusive
 * selections that stay highlighted. Clear and exit only report. The colour tool opens a list popup
 * whose chosen row indexes PEN_COLORS and also reselects the pen. reset and resetToolbarPosition
 * undo orientation, selection and any drag translation.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.adapter.ColorPickAdapter;
import com.huawei.hwmconf.presentation.model.AnnotTypeModel;
import com.huawei.hwmmobileconfui.R;

import java.util.Arrays;
import java.util.List;

/**
 * The toolbar shown while annotating the shared screen: pen, colour, eraser, clear and exit. Each
 * tap is told to the listener as an AnnotTypeModel (0 exit, 1 pen, 2 colour with its value,
 * 3 eraser, 4 clear).
 */
public class AnnoToolBar extends LinearLayout {
    /**
     * Pen colours (RGBA) in the order of the swatches: black, red, green, blue.
     */
    private static final int[] PEN_COLORS = {0x000000FF, 0xF34B4BFF, 0x00B050FF, 0x0D94FFFF};

    /**
     * When this is null, taps still change the highlight, but nothing is reported.
     */
    private AnnotSwitchListener annotSwitchListener;

    private TextView penView;

    private TextView eraseView;

    public AnnoToolBar(Context context) {
        this(context, null);
    }

    /**
     * Tools are added left to right in this order. select must run last because it dereferences
     * both penView and eraseView.
     */
    public AnnoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xE6333333);
        penView = addTool(R.string.hwmconf_annot_pen_confview, 1);
        addColorTool();
        eraseView = addTool(R.string.hwmconf_annot_erase_confview, 3);
        addTool(R.string.hwmconf_annot_empty_confview, 4);
        addTool(R.string.hwmconf_annot_exit_confview, 0);
        select(penView);
    }

    public interface AnnotSwitchListener {
        void onAnnotSwitch(AnnotTypeModel annotTypeModel);
    }

    public void setAnnotSwitchListener(AnnotSwitchListener annotSwitchListener) {
        this.annotSwitchListener = annotSwitchListener;
    }

    /**
     * Starts again with the pen chosen; the bar lies along the bottom in portrait and along the
     * side in landscape.
     */
    public void reset(boolean isPortrait) {
        // select also runs here, so after a reset the pen is highlighted even if the eraser was
        // active.
        setOrientation(isPortrait ? HORIZONTAL : VERTICAL);
        select(penView);
        resetToolbarPosition();
    }

    public void resetToolbarPosition() {
        // Clears any translation applied elsewhere, putting the bar back at its laid-out position.
        setTranslationX(0);
        setTranslationY(0);
    }

    private TextView addTool(int textId, int type) {
        TextView view = newToolView(textId);
        view.setOnClickListener(v -> {
            // Only pen (1) and eraser (3) change the highlight. Clear (4) and exit (0) leave it as
            // it was.
            if (type == 1 || type == 3) {
                select(view);
            }
            // Non-colour tools always send value 0.
            notifySwitch(type, 0);
        });
        addView(view);
        return view;
    }

    private void addColorTool() {
        TextView view = newToolView(R.string.hwmconf_annot_color_confview);
        view.setOnClickListener(v -> {
            // The four codes feed the swatch adapter. The tapped position then indexes PEN_COLORS,
            // so both must keep the same length and order.
            List<Integer> codes = Arrays.asList(0, 1, 2, 3);
            ListPopupWindow popup = new ListPopupWindow(getContext());
            popup.setAdapter(new ColorPickAdapter(codes, getContext()));
            popup.setAnchorView(view);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, itemView, position, id) -> {
                // A colour always goes with the pen.
                select(penView);
                // For example, tapping row 1 sends type 2 with 0xF34B4BFF.
                notifySwitch(2, PEN_COLORS[position]);
                popup.dismiss();
            });
            popup.show();
        });
        addView(view);
    }

    private TextView newToolView(int textId) {
        TextView view = new TextView(getContext());
        view.setText(textId);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // Converts 10 dp to pixels, for example 20 px at density 2.0. The int cast truncates any
        // fraction.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void select(TextView selected) {
        penView.setSelected(selected == penView);
        eraseView.setSelected(selected == eraseView);
        // The chosen tool turns 0xFF0D94FF and the other white. Passing any other view clears both
        // highlights.
        penView.setTextColor(selected == penView ? 0xFF0D94FF : Color.WHITE);
        eraseView.setTextColor(selected == eraseView ? 0xFF0D94FF : Color.WHITE);
    }

    private void notifySwitch(int type, int value) {
        if (annotSwitchListener == null) {
            return;
        }
        AnnotTypeModel model = new AnnotTypeModel();
        model.setType(type);
        model.setValue(value);
        annotSwitchListener.onAnnotSwitch(model);
    }
}
