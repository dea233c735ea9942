/*
 * Pages a list of PopActionBean groups in a ViewPager, each page being a 4-column grid driven by
 * MyMiniCardPopMenuAdapter. instantiateItem inflates a page layout and builds an adapter over that
 * page's list, giving it the shared confirm listener and the popup to dismiss. It then adds the
 * page to the container and returns the page view itself as the key. destroyItem removes that same
 * view, and isViewFromObject matches by identity, which relies on that choice of key.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopCardViewPagerAdapter extends PagerAdapter {

    private Context context;
    private MiniCardPopWindow.OnConfirmClickListener confirmClickListener;
    /**
     * One inner list per page; getCount returns its size, so a null list passed to the constructor
     * fails in getCount.
     */
    private List<List<PopActionBean>> pageList = new ArrayList<>();
    /**
     * Refers to the grid of the most recently instantiated page; each instantiateItem call
     * replaces it.
     */
    private RecyclerView recyclerView;
    private BasePopupWindow basePopupWindow;

    public PopCardViewPagerAdapter(Context context,
                                   BasePopupWindow miniNewSelfPopWindow, List<List<PopActionBean>> pageList) {
        this.pageList = pageList;
        this.context = context;
        this.basePopupWindow = miniNewSelfPopWindow;
    }

    /**
     * Only pages instantiated after this call get the listener, since it is copied into each
     * page's adapter when that page is built.
     */
    public void setOnItemClickLister(MiniCardPopWindow.OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent; container.addView below attaches the page.
        View inflateView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_pager_layout, null);
        recyclerView = inflateView.findViewById(R.id.rv_type);
        // Four columns, so a page of 10 items lays out as 3 rows, the last one holding 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(recyclerView.getAdapter());
        } else {
            MyMiniCardPopMenuAdapter adapter =
                    new MyMiniCardPopMenuAdapter(context, basePopupWindow, getAdapterList(position));
            recyclerView.setAdapter(adapter);
        }

        if (recyclerView != null) {
            ((MyMiniCardPopMenuAdapter) (recyclerView.getAdapter())).setOnItemClickLister(confirmClickListener);
        }

        container.addView(inflateView);
        return inflateView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Page positions index pageList directly, so position must be below getCount.
     */
    private List<PopActionBean> getAdapterList(int position) {
        return pageList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
