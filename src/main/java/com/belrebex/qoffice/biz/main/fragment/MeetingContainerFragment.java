/*
 * Hosts the meeting list fragment supplied by the router's "shengwang" ShengWangService inside
 * R.id.meeting_container. It also wires the host activity's search, scan and voice views to their
 * activities. A child fragment already in the container is reused, and hidden-state changes are
 * passed down to it.
 */
package com.belrebex.qoffice.biz.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.waimai.router.Router;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;
import com.belrebex.router.service.ShengWangService;
import com.belrebex.uban.R;

public class MeetingContainerFragment extends Fragment {

    /**
     * Stays null when no child exists and the service is not found.
     */
    Fragment fragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meett_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ShengWangService service = Router.getService(ShengWangService.class, "shengwang");
        // Looking up the container first means a child restored after recreation is not added a
        // second time.
        fragment = getChildFragmentManager().findFragmentById(R.id.meeting_container);
        if(fragment == null && service != null){
            fragment = service.getMeetingListFragmentInstance(false);
            // commitNow attaches the child synchronously, before onViewCreated returns.
            getChildFragmentManager().beginTransaction().add(R.id.meeting_container, fragment).commitNow();
        }

        // These views are looked up in the activity, not in this fragment's layout, so the
        // activity must contain these ids or findViewById returns null and the call throws.
        getActivity().findViewById(R.id.search_area).setOnClickListener(v -> SearchActivity.startActivity(getActivity(), 17, ""));
        getActivity().findViewById(R.id.main_scann).setOnClickListener(v -> QrcodeActivity.startActivity(getActivity()));
        getActivity().findViewById(R.id.fi_voice).setOnClickListener(v -> VoiceSearchActivity.startActivity(getActivity()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding this fragment does not call onHiddenChanged on its children, so the change is
        // forwarded by hand.
        if(fragment != null){
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
