/*
 * Hosts two tabs, ApproveFragment and MyCreateFragment, swapped one at a time into frameLayout.
 * The "toView" extra picks the first tab: "NEWCREATE" opens MyCreateFragment and recolors the two
 * tab icons, and any other value opens ApproveFragment. Each tab tap builds a fresh fragment and
 * replaces the shown one, so its list loads again every time; the tapped icon turns blue and the
 * other dark. onActivityResult rebuilds the approvals tab after a successful sign and passes a
 * picked user on to MyCreateFragment.
 */
package com.belrebex.qoffice.biz.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.document.fragment.ApproveFragment;
import com.belrebex.qoffice.biz.document.fragment.MyCreateFragment;
import com.belrebex.qoffice.biz.document.util.ClickUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class DocumentAssistantActivity extends AppCompatActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.document_assistant_ftv)
    FontIconTextView documentAssistantFtv;
    @BindView(R.id.my_create_ftv)
    FontIconTextView myCreateFtv;
    @BindView(R.id.new_document_tv)
    TextView newDocumentTv;

    private ApproveFragment approveFragment;
    private MyCreateFragment myCreateFragment;

    /**
     * Holds only the first fragment; tab taps do not update it.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_assistant);
        ButterKnife.bind(this);

        // The extra must be present, because getStringExtra returns null when it is absent and
        // equals would then throw; startActivity puts whatever value it is given.
        if(getIntent().getStringExtra("toView").equals("NEWCREATE")){
            myCreateFragment = new MyCreateFragment();
            currentFragment = myCreateFragment;
            documentAssistantFtv.setIconTextColor(getResources().getColor(R.color.black_262A30));
            myCreateFtv.setIconTextColor(getResources().getColor(R.color.blue_3B8FF6));

        }else {
            approveFragment = new ApproveFragment();
            currentFragment = approveFragment;
        }
        initFragment(currentFragment);
        onClick();
    }

    public static void startActivity(Activity context,String toView) {
        Intent intent = new Intent(context, DocumentAssistantActivity.class);
        intent.putExtra("toView",toView);
        context.startActivity(intent);
    }

    private void onClick() {
        // A tap on the tab already shown also replaces it with a new instance.
        documentAssistantFtv.setOnClickListener(v ->  {
            approveFragment = new ApproveFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout,approveFragment);
            fragmentTransaction.commit();
            documentAssistantFtv.setIconTextColor(getResources().getColor(R.color.blue_3B8FF6));
            myCreateFtv.setIconTextColor(getResources().getColor(R.color.black_262A30));
        });

        myCreateFtv.setOnClickListener(v -> {
            myCreateFragment = new MyCreateFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout,myCreateFragment);
            fragmentTransaction.commit();
            documentAssistantFtv.setIconTextColor(getResources().getColor(R.color.black_262A30));
            myCreateFtv.setIconTextColor(getResources().getColor(R.color.blue_3B8FF6));
        });

        newDocumentTv.setOnClickListener(v -> {
            // The create screen opens with request code 30001, and only when ClickUtil.isFastClick
            // returns true for this tap.
            if (ClickUtil.isFastClick()) {
                NewCreateActivity.startActivity(this,30001);
            }
        });

    }


    /**
     * replace removes whatever fragment the container held before, so frameLayout always shows
     * exactly one tab.
     */
    private void initFragment(Fragment currentFragment) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, currentFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A document signed leaves 待我签批 for 已签批: the approvals tab is made again, both lists reloaded.
        if (requestCode == DocumentSignActivity.REQUEST_CODE_SIGN && resultCode == RESULT_OK) {
            initFragment(approveFragment = new ApproveFragment());
        }
        // Checked whatever the result code is; only a non-empty "userList" does anything, and only
        // its first user is used.
        if(requestCode == 45520){
            List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data,"userList");
            if(userVoList!=null&&userVoList.size()>0){
                long orgId = 0;
                long uid = 0;
                String userName = null;
                // An org id of 0 falls back to the current account's organization; a user with
                // orgId 0 gets getCurrentOrgId(), while one with 5 keeps 5.
                if(userVoList.get(0).orgId == 0L){
                    orgId = AccountManager.getInstance().getCurrentOrgId();
                }else {
                    orgId = userVoList.get(0).orgId;
                }

                uid = userVoList.get(0).uid;
                userName = userVoList.get(0).name;
                // myCreateFragment is assigned only when the screen opened on "NEWCREATE" or that
                // tab was tapped, so it must exist by the time this result arrives; the uid is
                // passed as a string.
                myCreateFragment.refresh(orgId,Long.toString(uid),userName);
            }
        }
    }



}
