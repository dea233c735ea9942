/*
 * Text row that adds nothing to MATextBaseHolder. All binding and behavior come from the base
 * class.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class MASingleTextNoTitleHolder extends MATextBaseHolder {

    public MASingleTextNoTitleHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }
}
