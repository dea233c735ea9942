/*
 * Shows activity_select_report_file and nothing more; start opens it from any Context, and
 * onCreate sets the content view itself rather than returning a layout from provideLayout as the
 * other activities here do.
 */
package com.belrebex.qoffice.biz.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

public class SelectReportFileActivity extends SwipeBackActivity{

    public static void start(Context context){
        Intent intent = new Intent(context, SelectReportFileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_report_file);
    }
}
