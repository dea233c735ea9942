/*
 * Shows an app's name, icon, description, developer and service phone from the PopFragmentDataBean
 * passed to newInstance, with entries leading to the evaluation and feedback panels. onCreateView
 * binds the views, then initReCeive reads the bean, then initView fills and wires them; initView
 * depends on that order. Panel switching goes through the host activity's MiniAppInterface
 * manager. Tapping the phone number dials it with ACTION_CALL, requesting CALL_PHONE first if
 * needed and resuming the call from onRequestPermissionsResult.
 */
package com.belrebex.minisinglesdk.myminipopfunction.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.model.MenuBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.widget.MagicImageView;

import java.util.ArrayList;

public class AboutFragment extends Fragment {
    private TextView title;
    private LinearLayout back;
    private RelativeLayout rlEvaluation, rlFeedback, rlInfo;
    private PopFragmentDataBean mDataBean;
    private TextView tvName, tvDesc, tvInfo, tvPhoneNum;
    private MagicImageView img;
    private RelativeLayout rlPhone;
    /**
     * Ties the CALL_PHONE request made by checkReadPermission to the result branch in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    public AboutFragment() {
    }

    /**
     * The bean travels in the arguments Bundle, so it is restored with the fragment; initReCeive
     * reads it back under the same "dataBean" key.
     */
    public static AboutFragment newInstance(PopFragmentDataBean dataBean) {
        AboutFragment fragment = new AboutFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        back = view.findViewById(R.id.ll_navigator);
        title = view.findViewById(R.id.tv_title);
        tvName = view.findViewById(R.id.tv_name);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvInfo = view.findViewById(R.id.tv_info_right);
        tvPhoneNum = view.findViewById(R.id.tv_Num);
        rlEvaluation = view.findViewById(R.id.rl_evaluation);
        rlFeedback = view.findViewById(R.id.rl_feedback);
        rlInfo = view.findViewById(R.id.rl_info);
        tvPhoneNum = view.findViewById(R.id.tv_Num);
        rlPhone = view.findViewById(R.id.rl_phone);
        img = view.findViewById(R.id.img_title);
        initReCeive();
        initView();
        return view;
    }

    private void initReCeive() {

        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        mDataBean = (PopFragmentDataBean) getArguments().getSerializable("dataBean");
    }

    private void initView() {
        title.setText("关于");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement MiniAppInterface or the cast throws; a null
                // activity or manager makes the tap do nothing. Index 3 is the value this panel
                // passes when closing itself.
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                if (miniAppInterface != null && miniAppInterface.getMiniSingleManager() != null) {
                    miniAppInterface.getMiniSingleManager().hidePopFragment(3);
                }
            }
        });
        if (mDataBean != null) {
            tvName.setText(mDataBean.appName);
            // Experience mode takes introduce and kefuTel straight from the bean; otherwise both
            // come from config, and a null config leaves the description and phone row as the
            // layout defines them.
            if (mDataBean.isExperience) {
                tvDesc.setText(mDataBean.introduce);
                if (!TextUtils.isEmpty(mDataBean.kefuTel)){
                    rlPhone.setVisibility(View.VISIBLE);
                    tvPhoneNum.setText(mDataBean.kefuTel);
                }else {
                    rlPhone.setVisibility(View.GONE);
                }
            } else {
                if (mDataBean.config != null) {
                    tvDesc.setText(mDataBean.config.getIntroduce());

                    if (!TextUtils.isEmpty(mDataBean.config.getKefuTel())){
                        rlPhone.setVisibility(View.VISIBLE);
                        tvPhoneNum.setText(mDataBean.config.getKefuTel());
                    }else {
                        rlPhone.setVisibility(View.GONE);
                    }
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so either hides the developer row.
            if (!TextUtils.isEmpty(mDataBean.developerName)) {
                rlInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(mDataBean.developerName);
            } else {
                rlInfo.setVisibility(View.GONE);
            }


            img.loadImage(mDataBean.iconUrl);
            // Experience mode hides both entries; otherwise each stays visible unless the list
            // SpUtils stores for this appId disables it. Example: a stored list holding only
            // FEEDBACK keeps evaluation visible and hides feedback.
            if (mDataBean.isExperience) {
                rlEvaluation.setVisibility(View.GONE);
                rlFeedback.setVisibility(View.GONE);
            } else {
                ArrayList<MenuBean> disableMenu = SpUtils.getDisableMenu(mDataBean.appId);
                if (isaBoolean(disableMenu, MenuBean.EVALUATION)) {
                    rlEvaluation.setVisibility(View.VISIBLE);
                } else {
                    rlEvaluation.setVisibility(View.GONE);
                }
                if (isaBoolean(disableMenu, MenuBean.FEEDBACK)) {
                    rlFeedback.setVisibility(View.VISIBLE);
                } else {
                    rlFeedback.setVisibility(View.GONE);
                }
            }
        }

        rlEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                if (miniAppInterface != null && miniAppInterface.getMiniSingleManager() != null) {
                    // Index 1 is the same value EvaluationFragment passes to hidePopFragment when
                    // it closes.
                    miniAppInterface.getMiniSingleManager().showPopFragment(1);
                }
            }
        });
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                if (miniAppInterface != null && miniAppInterface.getMiniSingleManager() != null) {
                    miniAppInterface.getMiniSingleManager().showPopFragment(2);
                }
            }
        });
        tvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, the else branch asks for it once, and the call
                // goes on from onRequestPermissionsResult.
                boolean b = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                if (b) {
                    // The "tel:" prefix builds the full URI that call parses, since call does not
                    // add it.
                    call("tel:" + tvPhoneNum.getText().toString());
                } else {
                    checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION);
                }
            }
        });
    }

    /**
     * 是否需要显示模块
     */
    private static boolean isaBoolean(ArrayList<MenuBean> disables, MenuBean isNeeedMenu) {
        // True means the entry should be shown: the disabled list is empty by CollectionsUtil's
        // check, or it does not contain the entry. Example: disables = [EVALUATION] gives false
        // for EVALUATION and true for FEEDBACK.
        return CollectionsUtil.isEmpty(disables) || CollectionsUtil.isNotEmpty(disables) && !disables.contains(isNeeedMenu);
    }

    /**
     * Returns true when already granted; otherwise it starts a Fragment permission request, whose
     * answer arrives in this fragment's onRequestPermissionsResult, and returns false at once
     * without waiting.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            requestPermissions(new String[]{permission}, requestCode);
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call-permission request is handled. A denial shows a toast; a grant, or an
        // empty permissions array from an interrupted request, goes on to call, which checks again
        // and requests anew if the permission is still missing.
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (permissions.length != 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(getActivity(), "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                call("tel:" + tvPhoneNum.getText().toString());
            }
        }
    }

    /**
     * Expects a full "tel:" URI, not a bare number. ACTION_CALL places the call directly and needs
     * CALL_PHONE, so the permission is rechecked before startActivity.
     */
    public void call(String phoneNumber) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
            startActivity(intent);
        }
    }
}
