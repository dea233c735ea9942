/*
 * Displays a message in a full-screen dialog with emoticons rendered. It closes on a click on one
 * view or on a quick, still tap on the scroll area. show builds the dialog with the app theme and
 * no title. onCreate inflates the layout, stretches the decor view and sets the text. onTouch
 * records the press position and time, tracks the drag offset, and on release decides between a
 * tap and a scroll.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrebex.core.utils.SmileUtils;
import com.belrebex.hwm.R;

import java.util.Calendar;

public class ImMessageLookDialog extends Dialog implements View.OnTouchListener, View.OnClickListener {
    private TextView mShowTv;
    private View mView;
    private ScrollView mScroller;

    private String text;
    /**
     * Offset from the last press, in raw screen pixels, reset to 0 on every ACTION_DOWN.
     */
    private int mMoveX = 0;
    private int mMoveY = 0;
    private int mStartX = 0;
    private int mStartY = 0;
    /**
     * Time in milliseconds of the last ACTION_DOWN, used to measure how long a tap lasted.
     */
    private long time = 0;


    public static void show(Context context, String text) {
        ImMessageLookDialog dialog = new ImMessageLookDialog(context, R.style.AppTheme, text);
        // Window features must be requested before content is added, which happens later in
        // onCreate, so this has to come before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    public ImMessageLookDialog(@NonNull Context context, @StyleRes int themeResId, String text) {
        super(context, themeResId);
        this.text = text;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.dialog_imlook);
        // Match-parent layout parameters make the dialog's content fill the whole window.
        getWindow().getDecorView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mShowTv = findViewById(R.id.text);
        mView = findViewById(com.belrebex.uban.R.id.view);
        mScroller = findViewById(com.belrebex.uban.R.id.scroller);

        mShowTv.setText(SmileUtils.getSmiledText(getContext(), text + "\n\n"));
        mView.setOnClickListener(this);
        // Touches on the scroll area go through onTouch, while clicks on mView go through onClick;
        // both close the dialog.
        mScroller.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMoveX = 0;
                mMoveY = 0;
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                time = Calendar.getInstance().getTime().getTime();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used so the offset does not change as the content scrolls
                // under the finger.
                mMoveX = (int) (event.getRawX() - mStartX);
                mMoveY = (int) (event.getRawY() - mStartY);
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // a short tap without movement closes the dialog
                if (Math.abs(mMoveX) < 24 && Math.abs(mMoveY) < 24 &&
                        Calendar.getInstance().getTime().getTime() - time < 100) {

                    dismiss();
                    return false;
                } else {
                    return super.onTouchEvent(event);
                }
            default:
                return super.onTouchEvent(event);
        }
    }


    /**
     * Any click on the bound view closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

}
