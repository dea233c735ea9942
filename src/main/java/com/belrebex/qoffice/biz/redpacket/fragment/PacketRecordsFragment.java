/*
 * Shows one type of red packet record, sent or received, as a paged list driven by a
 * PacketRecordsPresenter passed in through the arguments. The first page is requested when the
 * view is created and later pages on load-more, each keyed by the id of the last record held. The
 * presenter's results come back through updateData, which replaces or appends the list, and
 * notifyItemChanged patches a single row from a fetched packet detail.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.viewpagerheader.ScrollableHelper;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.redpacket.adapter.PacketRecordsAdapter;
import com.belrebex.qoffice.biz.redpacket.model.RecvRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SendRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketRecordsPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class PacketRecordsFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    public static final int TYPE_SEND = 1;
    public static final int TYPE_RECEIVE = 2;
    /**
     * Page size for every request; updateData compares each returned page against it.
     */
    public static final int COUNT_NUM_EACH = 20;

    private int type;

    private PacketRecordsPresenter mPresenter;
    private AutoLoadRecyclerView mRecyclerView;
    private PacketRecordsAdapter mAdapter;
    private RedPacketRecordsDetailVO mDetailVO;

    /**
     * The presenter travels in the arguments through IntentWrapper; onCreateView reads it back and
     * uses bizCode 1 when none is stored.
     */
    public static PacketRecordsFragment newInstance(PacketRecordsPresenter presenter, int type, int bizCode) {
        PacketRecordsFragment f = new PacketRecordsFragment();
        Bundle b = new Bundle();
        IntentWrapper.putExtra(b, "presenter", presenter);
        b.putInt("type", type);
        b.putInt("bizCode", bizCode);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle b = getArguments();
        mPresenter = (PacketRecordsPresenter) IntentWrapper.getExtra(b, "presenter");
        type = b.getInt("type");
        int bizCode = b.getInt("bizCode", 1);
        View view = inflater.inflate(R.layout.fragment_packet_records, container, false);
        mRecyclerView = (AutoLoadRecyclerView) view.findViewById(com.belrebex.hwm.R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PacketRecordsAdapter(getActivity(), bizCode, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        // Each further page starts after the id of the last record held, with refresh false so the
        // result is appended.
        mRecyclerView.setLoadMoreListener(() -> {
            List<RedPacketRecordVO> recordVOS = mDetailVO.getRecordVOS();
            if (CollectionsUtil.isNotEmpty(recordVOS)) {
                RedPacketRecordVO recordVO = recordVOS.get(recordVOS.size() - 1);
                if (mPresenter != null) {
                    mPresenter.getRecords(type, recordVO.getId(), COUNT_NUM_EACH, false);
                }
            }
        });
        if (mPresenter != null) {
            // The first request uses cursor 0 and refresh true, so its result replaces any held
            // data.
            mPresenter.getRecords(type, 0, COUNT_NUM_EACH, true);
        }
        return view;
    }

    public void updateData(RedPacketRecordsDetailVO detailVO, boolean isRefresh) {
        // A refresh or the first result replaces the held data; later pages only add their records
        // to the held list, and the rest of detailVO is ignored.
        if (isRefresh || mDetailVO == null) {
            mDetailVO = detailVO;
        } else {
            if (mDetailVO.getRecordVOS() == null) {
                mDetailVO.setRecordVOS(new ArrayList<>());
            }
            if (CollectionsUtil.isNotEmpty(detailVO.getRecordVOS())) {
                mDetailVO.getRecordVOS().addAll(detailVO.getRecordVOS());
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged(mDetailVO);
            // The loading flag follows the page just received, not the merged list: an empty page
            // or one under 20 records sets it true, a full page of 20 sets it false.
            if (CollectionsUtil.isEmpty(detailVO.getRecordVOS()) || detailVO.getRecordVOS().size() < PacketRecordsFragment.COUNT_NUM_EACH) {
                mRecyclerView.setLoading(true);
            } else {
                mRecyclerView.setLoading(false);
            }
            // More than one adapter item gets a white background, otherwise the activity
            // background.
            if (mAdapter.getItemCount() > 1) {
                mRecyclerView.setBackgroundColor(getActivity().getResources().getColor(com.belrebex.push.R.color.c_white));
            } else {
                mRecyclerView.setBackgroundColor(getActivity().getResources().getColor(com.belrebex.hwm.R.color.activity_bg));
            }
        }
    }

    public void notifyItemChanged(RedPacketDetailVO vo, int position) {
        // position is an adapter position, one ahead of the list index, so position 1 maps to the
        // first record; an index past the list or missing data leaves the list untouched.
        if (mAdapter == null || mDetailVO == null || !CollectionsUtil.isNotEmpty(mDetailVO.getRecordVOS())
                || position - 1 >= mDetailVO.getRecordVOS().size()) {
            return;
        }
        RedPacketRecordVO recordVO = mDetailVO.getRecordVOS().get(position - 1);
        // The detail must belong to the record at that row; on an id mismatch nothing changes.
        if (recordVO.getId() != vo.getId()) {
            return;
        }

        if (recordVO instanceof SendRedPacketRecordVO) {
            SendRedPacketRecordVO recordVO1 = (SendRedPacketRecordVO) recordVO;
            // A sent record copies the duplicate flag, status and open count, the count narrowed
            // to int.
            recordVO1.setIsDup(vo.getIsDup());
            recordVO1.setStatus(vo.getStatus());
            recordVO1.setGetCount((int) vo.getOpenNum());
        } else if (recordVO instanceof RecvRedPacketRecordVO) {
            // A received record's state is derived: 2 once the money is in the account, else 3
            // when the packet is flagged duplicate, else 1.
            if (vo.moneyIntoAccount()) {
                ((RecvRedPacketRecordVO) recordVO).setGetStatus(2);
            } else if (vo.getIsDup()) {
                ((RecvRedPacketRecordVO) recordVO).setGetStatus(3);
            } else {
                ((RecvRedPacketRecordVO) recordVO).setGetStatus(1);
            }
        }

        mAdapter.notifyItemChanged(position);

    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }
}
