/*
 * Builds a small wrap-content popup holding a title and a content text view, shown with the
 * PopupAnimationAlpha animation style; clicking the content view runs the listener handed to
 * newInstance or the constructor.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;

public class MiniMastPopWindow extends BasePopupWindow {
    TextView title;
    TextView content;
    private PopFragmentDataBean dataBean;

    public static MiniMastPopWindow newInstance(Context context, View.OnClickListener listener, boolean isHideNavigate) {
        return new MiniMastPopWindow(context, listener, isHideNavigate);
    }
    public MiniMastPopWindow(Context context, View.OnClickListener listener, boolean isHideNavigate) {
        super(context, R.layout.layout_mast_mini_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,isHideNavigate);
        this.dataBean = dataBean;
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        popupWindow.setAnimationStyle(R.style.PopupAnimationAlpha);
        // Only the content view receives the caller's listener, and no text is set on either view
        // in this class.
        content.setOnClickListener(listener);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int type);
    }
}
