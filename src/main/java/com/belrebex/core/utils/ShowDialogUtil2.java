/*
 * Shows feature-introduction dialogs and a list picker built on FuncIntroDialogV2 and ListDialog;
 * each call builds a new dialog and shows it at once.
 */
package com.belrebex.core.utils;

import android.content.Context;

import com.annimon.stream.function.Consumer;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.core.widget.dialog.ListDialog;

import java.util.List;

public class ShowDialogUtil2 {


    /**
     * Button style 1 with no listener; how it closes is left to FuncIntroDialogV2.
     */
    public static void showSimpleFreshDialog(Context context, int drawableResId, int introTitleResId, String[] description) {
        FuncIntroDialogV2 dialog = new FuncIntroDialogV2(context);
        dialog.setImageRes(drawableResId);
        dialog.setIntroTitle(context.getString(introTitleResId));
        dialog.setIntroDescs(description);
        dialog.setButtonStyle(1);
        dialog.show();
    }

    /**
     * Button style 2 with a fixed "去试试" action label; the given listener receives that button's
     * callback.
     */
    public static void showSimpleFreshDialog(Context context, int drawableResId, int introTitleResId, String[] description,
                                             FuncIntroDialogV2.LearnMoreListener learnMoreListener) {
        FuncIntroDialogV2 dialog = new FuncIntroDialogV2(context);
        dialog.setImageRes(drawableResId);
        dialog.setIntroTitle(context.getString(introTitleResId));
        dialog.setIntroDescs(description);
        dialog.setButtonStyle(2);
        dialog.setLearnMoreStr("去试试");
        dialog.setLearnListener(learnMoreListener);
        dialog.show();
    }

    public static void showListDialog(Context context, List<String> data,Consumer<Integer> consumer){
        ListDialog listDialog = new ListDialog(context,data);
        // Each tap reports the tapped position when a consumer was given, then always dismisses
        // the dialog.
        listDialog.setOnItemListener((parent, view, position, id) -> {
            if(consumer!=null){
                consumer.accept(position);
            }
            listDialog.dismiss();
        });
        listDialog.show();
    }

}
