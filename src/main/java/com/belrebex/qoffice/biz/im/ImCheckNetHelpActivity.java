/*
 * Shows a help screen for a device with no network connection, setting HTML-formatted instructions
 * into three text views. startActivity opens it with a plain explicit intent. onCreate sets the
 * layout, enables back navigation, then fills in the text.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

public class ImCheckNetHelpActivity extends SwipeBackActivity {

    private TextView helpTextOne;
    private TextView helpTextThree;
    private TextView helpTextFour;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ImCheckNetHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_check_net_help);
        // The views are looked up only after setContentView, because findViewById searches the
        // layout it installed.
        initBack();
        helpTextOne = findViewById(R.id.help_text_one);
        // Html.fromHtml turns the <b> tags into bold spans, so the strings show as styled text
        // rather than raw markup.
        helpTextOne.setText(Html.fromHtml("<b>您的设备未启用移动网络或Wi-Fi网络</b>"));
        helpTextThree = findViewById(R.id.help_text_three);
        helpTextThree.setText(Html.fromHtml("在设备的<b>\"设置\"-“Wi-Fi网络”</b>设置面板中选择一个可用的Wi-Fi热点接入。"));
        helpTextFour = findViewById(R.id.help_text_four);
        helpTextFour.setText(Html.fromHtml("在设备的<b>\"设置\"-“Wi-Fi网络”</b>设置面板中启用<b>蜂窝数据</b>(启用后运营商可能会收取数据通讯费用)。"));
    }
}
