/*
 * Pages the system menu of MiniNewSelfPopWindow: each page is a 4-column grid whose rows come from
 * one inner list of MiniPopActionBean. Before display, GetMiniPopHelper.getMiniNewSystemPopData
 * turns that list, together with the shared PopFragmentDataBean, into MiniPopBean items for
 * MyMiniPopMenuAdapter, which handles clicks and dismissal. Pages are keyed by their own root
 * view, added in instantiateItem and removed in destroyItem.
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
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;

import java.util.ArrayList;
import java.util.List;

public class PopViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * getCount returns its size, so the list passed to the constructor must not be null.
     */
    private List<List<MiniPopActionBean>> pageList = new ArrayList<>();
    private PopFragmentDataBean dataBean;
    private MiniNewSelfPopWindow miniNewSelfPopWindow;

    public PopViewPagerAdapter(Context context, MiniNewSelfPopWindow miniNewSelfPopWindow,
                               List<List<MiniPopActionBean>> pageList,
                               PopFragmentDataBean dataBean) {
        this.pageList = pageList;
        this.context = context;
        this.dataBean = dataBean;
        this.miniNewSelfPopWindow = miniNewSelfPopWindow;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflateView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_view_pager_layout, null);
        RecyclerView recyclerView = inflateView.findViewById(R.id.rv_type);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(recyclerView.getAdapter());
        } else {
            // The four-argument constructor leaves isCustomMenu false, so grid cells keep their
            // layout width instead of a quarter of the screen.
            MyMiniPopMenuAdapter adapter =
                    new MyMiniPopMenuAdapter(context, miniNewSelfPopWindow, getAdapterList(position),
                            dataBean);
            recyclerView.setAdapter(adapter);
        }
        container.addView(inflateView);
        return inflateView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The conversion runs again each time a page is instantiated, so a page rebuilt after
     * destroyItem is built from the current dataBean.
     */
    private List<MiniPopBean> getAdapterList(int position) {
        return GetMiniPopHelper.getMiniNewSystemPopData(dataBean, pageList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
