/*
 * Lists public service phone categories and opens a category's entries on tap. onCreateView builds
 * the ListView and adapter over the shared data list, then requests the entries. The success
 * callback rebuilds data with one row per distinct service and fills serviceMap with every entry
 * for that service. onItemClick passes that map entry to SubServiceActivity.
 * canChildScrollVertically lets a scrolling header container ask whether the list can still
 * scroll.
 */
package com.belrebex.qoffice.biz.contacts.publicservice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.adapter.PublicServiceAdapter;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicServiceFragment extends MBaseFragment implements AdapterView.OnItemClickListener, ScrollingViewChild {

    private PublicServiceAdapter adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private List<ServiceVO> data = new ArrayList<>();
    private ListView listView;
    /**
     * Maps a service name to all entries with that name, in input order.
     */
    private Map<String, List<ServiceVO>> serviceMap = new HashMap<>();

    public static PublicServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        PublicServiceFragment fragment = new PublicServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ListView is built in code with a style as its defStyleRes, not from a layout. The
        // adapter and data are set up before it is returned.
        listView = new ListView(getActivity(), null, 0, R.style.dividedListStyle);
        initView();
        initData();
        return listView;
    }


    private void initView() {
        listView.setDivider(null);
        adapter = new PublicServiceAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        ServiceManager.getInstance().getContactRelativeManager().
                queryPublicServicePhone(new DefaultCallback<List<ServiceVO>>(getActivity()) {
                    @Override
                    public void onDataSuccess(List<ServiceVO> serviceVOList) {
                        // Cleared first, so a null or empty response leaves an empty list after
                        // the notify below.
                        data.clear();
                        if (null != serviceVOList) {
                            if (serviceVOList.size() > 0) {
                                List<String> servStrs = new ArrayList<>();
                                // The first entry seen for each service becomes that category's
                                // row, and rows keep their first-seen order.
                                for (ServiceVO s : serviceVOList) {
                                    if (!servStrs.contains(s.service)) {
                                        servStrs.add(s.service);
                                        data.add(s);
                                    }
                                }
                                // Example: input [A1, B1, A2] gives data [A1, B1].
                                // A1.subServiceCount becomes 2, with serviceMap A -> [A1, A2], and
                                // B1.subServiceCount becomes 1, with B -> [B1]. Each row's own
                                // entry is counted in its list.
                                for (ServiceVO s : data) {
                                    List<ServiceVO> subVOList = new ArrayList<>();
                                    for (ServiceVO subS : serviceVOList) {
                                        if (subS.service.equals(s.service)) {
                                            subVOList.add(subS);
                                        }
                                    }
                                    s.subServiceCount = subVOList.size();
                                    serviceMap.put(s.service, subVOList);
                                }
                            }
                        }
                        // Runs for every successful response, including null or empty ones.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException(int errCode, String message) {
                        super.onException(errCode, message);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataClick.onEvent(EventConstant.contacts_public_sevice_phone_catory_click);
        ServiceVO serviceVO = (ServiceVO) adapter.getItem(position);
        // Opens the sub-list only for categories with entries. The list comes from serviceMap
        // under the same service key.
        if (serviceVO.subServiceCount > 0) {
            List<ServiceVO> serviceVOList = serviceMap.get(serviceVO.service);
            SubServiceActivity.startActivity(getActivity(), serviceVO.service, serviceVOList);
        }
    }

    /**
     * Answers for the ListView built in onCreateView, so it depends on that view already existing.
     */
    @Override
    public boolean canChildScrollVertically(int direction) {
        return ScrollingViewDelegate.canScrollVertical(listView, direction);
    }
}
