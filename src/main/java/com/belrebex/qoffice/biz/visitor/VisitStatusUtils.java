/*
 * Maps integer visit and verification codes to display colors and text. getColorByStatus and
 * getStringByStatus share the codes 0 to 6, so a caller can color and label the same status.
 * getFaceStatus writes both text and color straight into a TextView, and getVerifyMode returns a
 * label for a verification method.
 */
package com.belrebex.qoffice.biz.visitor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belrebex.hwm.R;

public class VisitStatusUtils {


    /**
     * Resolves through ContextCompat, so the result is a color int, not a resource id. Example:
     * status 3 falls to the red case, along with 0 and any unknown code.
     */
    public static int getColorByStatus(Context context, int status) {
        int colorResId;
        switch (status) {
            case 1:
            case 2:  //等待被访和审批中 黄色
                colorResId = R.color.c_a_yellow;
                break;
            case 4:  //已到访
                colorResId = R.color.c_a_green;
                break;
            case 5:
            case 6:  //已过期和已取消 灰色
                colorResId = R.color.c_gray2;
                break;
            case 0:
            case 3:
            default: //未提交和审批不通过 红色
                colorResId = R.color.c_a_red;
                break;
        }
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * Unlike getColorByStatus, a code outside 0 to 6 matches no case and returns the empty string.
     */
    public static String getStringByStatus(Context context, int status) {
        String statusStr = "";
        switch (status) {
            case 0: //未提交
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_approve_not_submit);
                break;
            case 1: //待到访
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_waiting_for_visit);
                break;
            case 2: //审批中
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_approving);
                break;
            case 3: //审批不通过
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_approve_not_pass);
                break;
            case 4: //已到访
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_visited);
                break;
            case 5: //已过期
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_out_of_date);
                break;
            case 6: //已取消
                statusStr = context.getResources().getString(com.belrebex.uban.R.string.visit_type_canceled);
                break;
        }
        return statusStr;
    }





    /**
     * Codes other than 0, 1 and 2 leave the TextView's text and color unchanged; the labels here
     * are hard-coded rather than read from resources.
     */
    public static void getFaceStatus(int status, TextView textView, Context context){

        switch (status)
        {
            // 未提交
            case	0:
                textView.setText("未提交");
                textView.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            //待验证
            case	1:
                textView.setText("待验证");
                textView.setTextColor(context.getResources().getColor(R.color.c_brand));
                break;
            //已通过
            case	2:
                textView.setText("已通过");
                textView.setTextColor(context.getResources().getColor(R.color.c_gray5));
                break;
        }

    }

    /**
     * Maps 0, 1 and 2 to the SMS code, face recognition and ID card labels; any other mode gives
     * an empty string.
     */
    public static String getVerifyMode(int mode)
    {
        String str="";
        switch (mode)
        {
            case	0:
                str="短信验证码";
                break;
            case	1:
                str="人脸识别验证";
                break;
            case	2:
                str="身份证验证";
                break;
        }
        return str;
    }


}
