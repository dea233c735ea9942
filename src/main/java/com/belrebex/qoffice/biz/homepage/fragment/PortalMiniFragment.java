/*
 * Mini-app web view shown inside a portal row. newInstance stores the address and the event name
 * "onLoad" in the arguments. The fragment passes progress and content-loaded signals on to the
 * view holder given through setViewHolder. initView, bindTitle and initTitleColor are left empty,
 * so no view or title setup from the base class runs here.
 */
package com.belrebex.qoffice.biz.homepage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.belrebex.hwm.R;
import com.belrebex.miniapp.MiniWebviewFragment;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BasePortalViewHolder;

public class PortalMiniFragment extends MiniWebviewFragment {

    private ProgressBar mProgressBar;
    private BasePortalViewHolder mViewHolder;

    public static PortalMiniFragment newInstance(String url) {

        PortalMiniFragment pageWebFragment = new PortalMiniFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("event", "onLoad");
        pageWebFragment.setArguments(bundle);
        return pageWebFragment;
    }

    /**
     * Until a holder is set, showProgress, hideProgress and schemeContentloaded do nothing.
     */
    public void setViewHolder(BasePortalViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mProgressBar = view.findViewById(R.id.progress);

        // Transparent background so the portal row behind the mini app shows through.
        mWebView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_portal_mini;
    }

    @Override
    public int getAppId() {
        return appId;
    }

    public void showProgress() {
        if (mViewHolder != null) {
            mViewHolder.showProgress();
        }
    }

    public void hideProgress() {
        if (mViewHolder != null) {
            mViewHolder.hideProgress();
        }
    }

    @Override
    public void bindTitle() {

    }

    @Override
    public void initTitleColor() {

    }

    @Override
    public void schemeContentloaded() {
        if (mViewHolder != null) {
            // Tells the holder that the mini app's content has loaded.
            mViewHolder.onContentLoad();
        }
    }
}
