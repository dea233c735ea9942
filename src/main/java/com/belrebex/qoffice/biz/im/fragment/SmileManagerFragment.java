/*
 * Lets the user pick which smileys are shown, splitting the full set from SmileUtils.getAllSmile
 * into an added list and a not-added list by each item's isDelete flag. onCreateView binds the
 * views and calls initData, which fills both lists and calls refresh to rebuild the two sections.
 * Each row's button flips the item's flag, moves it to the other list, saves both lists back
 * through SmileUtils.saveSmile and redraws. The smile_custom view opens CustomSmileActivity.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.CustomSmileActivity;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SmileManagerFragment extends BaseFragment {

    @BindView(R.id.added_layout)
    LinearLayout addedLayout;
    @BindView(R.id.unadded_layout)
    LinearLayout unaddedLayout;
    @BindView(R.id.added_text)
    TextView addedText;
    @BindView(R.id.unadded_text)
    TextView unaddedText;

    private List<SmileManagerVo> mAddList = new ArrayList<>();
    private List<SmileManagerVo> mUnaddList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.smile_mamager, null);
        ButterKnife.bind(this, rootView);
        initData();

        return rootView;
    }

    @OnClick(R.id.smile_custom)
    public void onViewClicked() {
        CustomSmileActivity.startActivity(getActivity());
    }

    private void initData() {
        // Both lists are cleared first so a second call does not repeat items.
        mAddList.clear();
        mUnaddList.clear();
        List<SmileManagerVo> temp = SmileUtils.getAllSmile();

        for (SmileManagerVo vo : temp) {
            // isDelete true means the item is not added; false puts it in the added section.
            if (vo.isDelete) {
                mUnaddList.add(vo);
            } else {
                mAddList.add(vo);
            }
        }

        refresh();
    }

    private void refresh() {
        // Both sections are emptied before redrawing, because each call adds one row per item
        // again.
        addedLayout.removeAllViews();
        unaddedLayout.removeAllViews();

        // An empty list hides its section together with its header text.
        if (mUnaddList.size() == 0) {
            unaddedLayout.setVisibility(View.GONE);
            unaddedText.setVisibility(View.GONE);
        } else {
            unaddedLayout.setVisibility(View.VISIBLE);
            unaddedText.setVisibility(View.VISIBLE);
            for (SmileManagerVo vo : mUnaddList) {
                addView(unaddedLayout, vo);
            }
        }

        if (mAddList.size() == 0) {
            addedLayout.setVisibility(View.GONE);
            addedText.setVisibility(View.GONE);
        } else {
            addedLayout.setVisibility(View.VISIBLE);
            addedText.setVisibility(View.VISIBLE);
            for (SmileManagerVo vo : mAddList) {
                addView(addedLayout, vo);
            }
        }
    }

    private void addView(ViewGroup parent, final SmileManagerVo smileManagerVo) {
        View itemView = View.inflate(getActivity(), R.layout.smile_mamager_item, null);
        ImageView image = (ImageView) itemView.findViewById(com.belrebex.hwm.R.id.image);
        image.setImageResource(SmileUtils.getSmileResById(smileManagerVo.id, true));
        TextView title = (TextView) itemView.findViewById(com.belrebex.hwm.R.id.tv_title);
        title.setText(smileManagerVo.name);
        final CustomizedButton statusButton = (CustomizedButton) itemView.findViewById(R.id.status);
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggled item goes to the end of the other list, so its place in the saved
                // order changes.
                if (smileManagerVo.isDelete) {
                    smileManagerVo.isDelete = false;
                    mAddList.add(smileManagerVo);
                    mUnaddList.remove(smileManagerVo);
                } else {
                    smileManagerVo.isDelete = true;
                    mUnaddList.add(smileManagerVo);
                    mAddList.remove(smileManagerVo);
                }

                // Saved order is added items first, then not-added ones; with added [A, B] and
                // not-added [C], adding C saves [A, B, C] with every flag false.
                List<SmileManagerVo> temp = new ArrayList<>();
                temp.addAll(mAddList);
                temp.addAll(mUnaddList);
                SmileUtils.saveSmile(temp);
                refresh();
            }
        });
        // Rows for not-added items get the add label with button type 0, added ones get the remove
        // label with type 2; build is called after both are set.
        if (smileManagerVo.isDelete) {
            statusButton.setText(com.belrebex.hwm.R.string.add);
            statusButton.setBtnType(0);
            statusButton.build();
        } else {
            statusButton.setText(com.belrebex.hwm.R.string.remove);
            statusButton.setBtnType(2);
            statusButton.build();
        }

        parent.addView(itemView);
    }
}
