/*
 * Dialog that shows a card image sized to the full screen and reports taps through a
 * caller-supplied ClickListenerInterface. onCreate builds the views through initPreview, widens
 * the window to the screen width, and lets a touch outside the dialog cancel it.
 */
package com.belrebex.qoffice.biz.rolodex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CardPreviewDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public SimpleDraweeView card_pic;
    public String size;
    private ClickListenerInterface clickListenerInterface;
    private TextView tip;

    /**
     * card_pic is the only view this class registers, so its taps take the default branch and call
     * doCancel; setClicklistener must have been called before any tap, or the call fails with a
     * NullPointerException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                clickListenerInterface.doConfirm();
                break;
            case R.id.cancel:
                clickListenerInterface.doCancel();
                break;
            default:
                clickListenerInterface.doCancel();
                break;
        }
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

    public CardPreviewDialog(Context context) {
        // The style comes from the hwm resource package, while the layout and view ids come from
        // uban.
        super(context, com.belrebex.hwm.R.style.MyDialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕宽度的80%
        lp.width = d.widthPixels; // 宽度为屏幕宽度

        initPreview();

        // The width set on lp reaches the window through this call.
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true); //点击Dialog以外的区域，Dialog消失
    }

    private void initPreview() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.activity_act_card_preview, null);
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();

        card_pic = layout.findViewById(R.id.card_pic);
        tip = layout.findViewById(R.id.tip);
        // The image is given the screen's full width and height in pixels, as the display metrics
        // report them when the layout is inflated.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(d.widthPixels, d.heightPixels);
        card_pic.setLayoutParams(params);

        card_pic.setOnClickListener(this);

        this.setContentView(layout);
    }

    /**
     * Like card_pic, tip is found when the dialog is first shown, so call this after show().
     */
    public void setTip(String text) {
        tip.setText(text);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
