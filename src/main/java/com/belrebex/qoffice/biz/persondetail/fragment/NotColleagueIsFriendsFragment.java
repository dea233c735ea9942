/*
 * Shows the detail panel for a person who is a friend but not a colleague. The factory packs the
 * uid and phone into the fragment arguments, onCreate copies them into fields, and onCreateView
 * then builds the view from those fields. The phone row appears only for a non-empty phone:
 * tapping it opens the base class's dialog and long pressing it offers to copy the number. The
 * remark text is filled in when PersonRemarkActivity returns under REMARK_CODE.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonRemarkActivity;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.uban.R;

import java.util.List;

//非同事，是好友
public class NotColleagueIsFriendsFragment extends BasePersonDetailFragment implements View.OnClickListener {
    /**
     * Request code sent to PersonRemarkActivity in onClick, and the only one onActivityResult acts
     * on.
     */
    public static final int REMARK_CODE = 1000;

    private View            img_msn, img_mobile;

    private TextView mRemark;
    private TextView        mTitle;
    private TextView        mValue;

    private String          phone;
    private String          uid;

    /**
     * Putting the values in the arguments Bundle lets the platform restore them when it recreates
     * the fragment; onCreate reads them back under the same keys.
     */
    public static NotColleagueIsFriendsFragment getnewInstance(String uid, String phone) {
        NotColleagueIsFriendsFragment notColleagueIsFriendsFragment = new NotColleagueIsFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("phone", phone);
        notColleagueIsFriendsFragment.setArguments(bundle);
        return notColleagueIsFriendsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, phone and uid stay null, so initview later hides the phone row.
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            uid = getArguments().getString("uid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notc_isf, container, false);
        initview(view);
        return view;
    }

    private void initdata() {
        DatabaseManager.getInstance().getDbPersonalRemarkManager().get(0L, uid, new ApiCallback<List<RemarkEntity>>() {
            @Override
            public void onDataReceived(final List<RemarkEntity> data) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String remarkStr = "";
                            if (!CollectionsUtil.isEmpty(data)) {
                                remarkStr = data.get(0).getRemarkStr();
                            }
                            mRemark.setText(remarkStr);
                        }
                    });
                }
            }

            @Override
            public void onException(int errorCode, String msg) {

            }

            @Override
            public void onProgress(Object obj, int totalSize) {

            }
        });
    }

    private void initview(View view) {
        // A null or empty phone hides the row and leaves mTitle, mValue and both icon fields null.
        if (TextUtils.isEmpty(phone)) {
            view.findViewById(R.id.phone_layout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.phone_layout).setVisibility(View.VISIBLE);
            mTitle = (TextView) view.findViewById(R.id.title_tv);
            mValue = (TextView) view.findViewById(R.id.value_tv);
            mTitle.setText(R.string.work_mobile);
            mValue.setText(phone);
            img_msn = view.findViewById(R.id.img_msn);
            img_mobile = view.findViewById(R.id.img_mobile);
            // Both icons share the base class's onClickListener and carry the phone number as
            // their tag.
            img_msn.setOnClickListener(onClickListener);
            img_msn.setTag(phone);
            img_msn.setVisibility(View.VISIBLE);
            img_mobile.setOnClickListener(onClickListener);
            img_mobile.setTag(phone);
            img_mobile.setVisibility(View.VISIBLE);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);

            view.findViewById(R.id.phone_layout).setOnClickListener(this);

            // Returning true consumes the long press, so the row's ordinary click does not also
            // fire.
            view.findViewById(R.id.phone_layout).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    DialogUtils.showCopyDialog(getActivity(), phone);
                    return true;
                }
            });
        }

        // mRemark is looked up outside the phone branch because onActivityResult and onClick read
        // it whatever the phone value is.
        mRemark = (TextView) view.findViewById(R.id.beizhu);
        view.findViewById(R.id.remark_layout).setOnClickListener(this);
        view.findViewById(R.id.remark_layout).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remark text is replaced only for REMARK_CODE with RESULT_OK, using the returned
        // "remark" extra.
        if (requestCode == REMARK_CODE && resultCode == getActivity().RESULT_OK) {
            String remark = data.getStringExtra("remark");
            mRemark.setText(remark);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_layout:
                // The last argument is true only for an 11-character number; a 10-character or
                // null phone gets false.
                if (phone != null && phone.length() == 11) {
                    showDialogwithoutBinesscall(phone, true);
                } else {
                    showDialogwithoutBinesscall(phone, false);
                }
                break;
            case R.id.remark_layout:
                PersonRemarkActivity.startActivityForResult(this, NotColleagueIsFriendsFragment.REMARK_CODE, 0L, uid, mRemark.getText().toString());
                break;
            default:
                break;
        }
    }

}
