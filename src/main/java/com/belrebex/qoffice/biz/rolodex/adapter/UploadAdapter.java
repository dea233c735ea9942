/*
 * Renders one row per queued card upload, choosing among the info, progress, waiting and failure
 * views from the card's status string compared against UploadState names. For finished uploads it
 * fills name, organization and title from recognition results looked up by the card's uuid.
 * getView stores the row's child views in fields and then calls showCardState, which toggles those
 * fields, so the lookups must come first within the same call. Background color, arrow and picture
 * opacity are set separately from the same status.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class UploadAdapter extends MyBaseAdapter<BCradInfo> {
    /**
     * Row states passed to showCardState; STATE_FAIL means recognition failed and
     * STATE_UPLOAD_FAIL means the upload failed.
     */
    private final int STATE_WAIT = 0;
    private final int STATE_ING = 1;
    private final int STATE_FINISH = 2;
    private final int STATE_FAIL = 3;
    private final int STATE_UPLOAD_FAIL = 4;

    /**
     * Overwritten on every getView call, so they point only at the row currently being bound.
     */
    private View infoView, progressView, waitView;
    private TextView failView;

    /**
     * Recognition results keyed by card uuid; cards without an entry show no info block.
     */
    private Map<String, RolodexInfoVo> mMap;

    public UploadAdapter(Context context, List<BCradInfo> list, Map<String, RolodexInfoVo> map) {
        super(context, list);
        mMap = map;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_crad, null);
        }


        // The card's status string must be non-null, since each branch below calls equals on it.
        BCradInfo bCard = mList.get(position);
        SimpleDraweeView cardPicSDV = ViewHolder.get(convertView, R.id.card_pic);
        // These lookups must come before any showCardState call, which toggles whatever views
        // these fields hold.
        infoView = ViewHolder.get(convertView, R.id.card_info_layout);
        progressView = ViewHolder.get(convertView, R.id.progress_layout);
        waitView = ViewHolder.get(convertView, R.id.tv_waiting);
        failView = ViewHolder.get(convertView, R.id.tv_fail);

        //图片
        RolodexUtils.setRolodexCardView(bCard.getPicPath(), bCard.getEcid(), "/2/", cardPicSDV);

        //状态
        if (bCard.getStatus().equals(UploadState.upload.toString())) {
            showCardState(STATE_ING);
        } else if (bCard.getStatus().equals(UploadState.upload_succeed.toString())) {
            showCardState(STATE_FINISH);

            // Name and company fields are filled only when recognition data exists for this uuid;
            // otherwise the info layout is hidden.
            if (mMap != null && mMap.containsKey(bCard.getUuId())) {
                // The name is set before the company entries are checked, so an empty company list
                // with a non-empty name still shows the name.
                RolodexInfoVo infoVo = mMap.get(bCard.getUuId());
                TextView nameTV = ViewHolder.get(convertView, R.id.name);
                TextView postTV = ViewHolder.get(convertView, R.id.post);
                TextView orgTV = ViewHolder.get(convertView, R.id.orgname);
                nameTV.setText(infoVo.getName());
                View cloudLayout = ViewHolder.get(convertView, R.id.cloud_layout);
                // The cloud marker follows the recognition result's identify flag.
                if (infoVo.isIdentify()) {
                    cloudLayout.setVisibility(View.VISIBLE);
                } else {
                    cloudLayout.setVisibility(View.GONE);
                }

                List<RolodexItemVo> companyList = infoVo.getCompanyList();

                if (companyList != null && companyList.size() > 0) {
                    // The first "org" and the first "title" win. A recycled view's earlier text is
                    // cleared first.
                    orgTV.setText("");
                    postTV.setText("");
                    for (int i = 0; i < companyList.size(); i++) {
                        String key = companyList.get(i).getKey();
                        String value = companyList.get(i).getValue();
                        if (key.equals("org")
                                && orgTV.getText().length() == 0) {
                            orgTV.setText(value);
                        }

                        if (key.equals("title")
                                && postTV.getText().length() == 0) {
                            postTV.setText(value);
                        }

                        if (orgTV.getText().length() > 0
                                && postTV.getText().length() > 0) {
                            break;
                        }
                    }
                    orgTV.setVisibility(orgTV.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    postTV.setVisibility(postTV.getText().length() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    // With no company entries and an empty name, the row falls back to the
                    // recognition-failed state.
                    orgTV.setVisibility(View.GONE);
                    postTV.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(infoVo.getName())){
                        showCardState(STATE_FAIL);
                    }
                }
            } else {
                infoView.setVisibility(View.GONE);
            }

        } else if (bCard.getStatus().equals(UploadState.identified_failed.toString())) {
            // A status matching none of the four named states falls through to the waiting
            // display.
            showCardState(STATE_FAIL);
        } else if (bCard.getStatus().equals(UploadState.upload_failed.toString())) {
            showCardState(STATE_UPLOAD_FAIL);
        } else {
            showCardState(STATE_WAIT);
        }

        if (bCard.getStatus().equals(UploadState.upload.toString())) {
            // Only uploads in progress get the highlight background; all other rows are reset to
            // white because rows are recycled.
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.c_tips));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.c_white));
        }

        //箭头显示问题
        if (bCard.getStatus().equals(UploadState.upload.toString()) || bCard.getStatus().equals(UploadState.waiting.toString())) {
            // The arrow is hidden only while uploading or waiting.
            ViewHolder.get(convertView, R.id.fi_right).setVisibility(View.GONE);
        } else {
            ViewHolder.get(convertView, R.id.fi_right).setVisibility(View.VISIBLE);
        }

        if (bCard.getStatus().equals(UploadState.upload_failed.toString())) {
            // Failed uploads draw the picture at half opacity; every other state restores full
            // opacity.
            cardPicSDV.setAlpha(0.5f);
        } else {
            cardPicSDV.setAlpha(1f);
        }

        return convertView;
    }


    /**
     * Shows exactly one of the info, progress, waiting and failure views for the given state and
     * sets the failure text to match the failure kind; unknown values behave like STATE_WAIT.
     */
    private void showCardState(int state) {
        switch (state) {
            case STATE_WAIT:
                infoView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                waitView.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
                break;
            case STATE_ING:
                infoView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                waitView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
                break;
            case STATE_FINISH:
                infoView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                waitView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
                break;
            case STATE_FAIL:
                infoView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                waitView.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                failView.setText(R.string.rolodex_recognize_failed);
                break;
            case STATE_UPLOAD_FAIL:
                infoView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                waitView.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                failView.setText(R.string.rolodex_upload_fail);
                break;
            default:
                infoView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                waitView.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
        }

    }
}
