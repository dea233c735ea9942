/*
 * Shows a wrap-content popup with a title and a description taken from a PopFragmentDataBean,
 * fading in and out with the alpha animation style. The constructor inflates the layout through
 * BasePopupWindow, looks up both TextViews and fills them. setDataBean later swaps the bean and
 * refills the same views, so one window can be reused for different items.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;

public class PerformItemPopWindow extends BasePopupWindow {

    private PopFragmentDataBean dataBean;
    TextView title;
    TextView content;

    public static PerformItemPopWindow newInstance(Context context, PopFragmentDataBean dataBean,
                                             boolean isFocusAndOutsideEnable) {
        return new PerformItemPopWindow(context, dataBean, isFocusAndOutsideEnable);
    }

    public void setDataBean(PopFragmentDataBean dataBean) {
        this.dataBean = dataBean;
        setTextView(dataBean);
    }

    public PerformItemPopWindow(Context context, PopFragmentDataBean dataBean,
                          boolean isFocusAndOutsideEnable) {
        super(context, R.layout.layout_performance_item_pop, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isFocusAndOutsideEnable);
        this.dataBean = dataBean;
        // view and popupWindow are inherited from BasePopupWindow and are used only after super
        // has run; both TextViews must be found before setTextView writes to them.
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        popupWindow.setAnimationStyle(R.style.PopupAnimationAlpha);
        setTextView(dataBean);
    }

    /**
     * Dereferences dataBean directly, so a null bean throws NullPointerException; both the
     * constructor and setDataBean pass through here.
     */
    public void setTextView(PopFragmentDataBean dataBean){
        title.setText(dataBean.itemPerformTitle);
        content.setText(dataBean.itemPerformdesc);
    }
}
