/*
 * Shows a popup window, animated from the bottom, that lays out a MiniCardPopBean's items as pages
 * of a ViewPager, with a dot indicator and a confirm button that closes the window. The
 * constructor does all setup on the view, mActivity and popupWindow supplied by BasePopupWindow
 * and builds the PopCardViewPagerAdapter. Item clicks reach an OnConfirmClickListener only through
 * that adapter, and the listener is set with setOnItemClickLister.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.model.MiniCardPopBean;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;
import com.belrebex.minisinglesdk.widget.CircleIndicatorView;
import com.belrebex.minisinglesdk.widget.DisplayUtils;

import java.util.List;

public class MiniCardPopWindow extends BasePopupWindow {


    public static MiniCardPopWindow newInstance(Context context, MiniCardPopBean miniCardPopBean,boolean miniTheme) {
        return new MiniCardPopWindow(context, miniCardPopBean,miniTheme);
    }

    private PopCardViewPagerAdapter viewPagerAdapter;
    private MiniCardPopBean dataBean;
    private ViewPager viewPager;
    private OnConfirmClickListener confirmClickListener;
    private CircleIndicatorView indicatorView;
    TextView title;
    TextView confirm;
    RelativeLayout rlAbout;


    public MiniCardPopWindow(Context context, MiniCardPopBean miniCardPopBean,boolean miniTheme) {
        super(context, R.layout.layout_mini_card_pop, miniTheme);
        this.dataBean = miniCardPopBean;
        title = view.findViewById(R.id.tv_name);
        confirm = view.findViewById(R.id.tv_confirm);
        rlAbout = view.findViewById(R.id.rl_about);
        viewPager = view.findViewById(R.id.vp_type);
        indicatorView = view.findViewById(R.id.indicator);
        indicatorView.setRadius(DisplayUtils.dpToPx(2));
        indicatorView.setSelectColor(ContextCompat.getColor(mActivity, R.color.c_gray5));
        indicatorView.setSpace(DisplayUtils.dpToPx(5));
        indicatorView.setDotNormalColor(ContextCompat.getColor(mActivity, R.color.c_white));
        popupWindow.setAnimationStyle(R.style.PopupAnimationBottom);
        title.setText(miniCardPopBean.title);
        // Items are split by CollectionsUtil.partList with size 8; the indicator shows only when
        // that yields more than one group.
        List<List<PopActionBean>> lists = getSingleListData(dataBean);
        if (lists.size() > 1) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isNotEmpty(lists)) {
            viewPager.setVisibility(View.VISIBLE);
            // The height is set through Handlers.postMain: 250 dp when the first group has more
            // than 4 items, else 120 dp; e.g. 3 items give 120 dp, 6 give 250 dp.
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                    if (lists.get(0).size() > 4) {
                        layoutParams.height = DisplayUtils.dpToPx(250);
                    } else {
                        layoutParams.height = DisplayUtils.dpToPx(120);
                    }
                    viewPager.setLayoutParams(layoutParams);
                }
            });


        } else {
            viewPager.setVisibility(View.GONE);
        }
        // The adapter is created even for an empty list, so setOnItemClickLister finds it non-null
        // once construction has finished.
        viewPagerAdapter = new PopCardViewPagerAdapter(mActivity, this, lists);
        viewPager.setAdapter(viewPagerAdapter);
        indicatorView.setUpWithViewPager(viewPager);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses; it does not call confirmClickListener.
                MiniCardPopWindow.this.dismiss();
            }
        });

    }

    private List<List<PopActionBean>> getSingleListData(MiniCardPopBean dataBean) {
        return CollectionsUtil.partList(dataBean.items, 8);
    }

    public void setOnItemClickLister(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        if (viewPagerAdapter != null) {
            viewPagerAdapter.setOnItemClickLister(this.confirmClickListener);
        }
    }

    private List<PopActionBean> getListData() {
        return dataBean.items;
    }


    public interface OnConfirmClickListener {
        void onConfirmClick(int position);
    }
}
