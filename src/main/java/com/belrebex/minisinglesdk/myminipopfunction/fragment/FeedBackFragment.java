/*
 * A fragment in a pop panel collects a written suggestion, an optional contact and up to four
 * screenshots, then sends them to the server. The submit handler checks the text and fills the
 * PopFragmentDataBean passed in through the arguments. It then fetches an access token, uploads
 * each selected picture, and sends the feedback only after every upload has reported success. The
 * chosen picture paths live in pathList, which the picture selector result replaces and the
 * adapter's delete callback shrinks; the grid adapter and the screenshot count label are both
 * refreshed from it.
 */
package com.belrebex.minisinglesdk.myminipopfunction.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.ResponseBaseBean;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.FeedbackRecycleAdapter;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.myminipopfunction.picselect.MultiPictureMiniSelectorActivity;
import com.belrebex.minisinglesdk.utils.StringUtils;
import com.belrebex.minisinglesdk.utils.TelephonyUtil;
import com.belrebex.minisinglesdk.utils.ToastUtil;

import java.util.ArrayList;

public class FeedBackFragment extends Fragment {
    private LinearLayout back;
    private TextView title;
    private TextView picTitle, contentNum;
    private EditText tvContent, etPhone;
    private TextView submitBtn;
    private RecyclerView mPicRecycleView;
    private FeedbackRecycleAdapter mRecycleAdapter = null;
    /**
     * Paths of the selected screenshots, null until the selector first returns. The adapter, the
     * upload loop and the count label all read this array, and it is always replaced by a new
     * array rather than edited in place.
     */
    private String[] pathList = null;
    /**
     * Request code passed to the picture selector and checked again in onActivityResult.
     */
    private static final int PIC_SELECT = 100;
    private PopFragmentDataBean mDataBean;

    /**
     * The bean is stored under the "dataBean" key, which initReceive reads back, so the fragment
     * should be built here rather than with a bare constructor.
     */
    public static FeedBackFragment newInstance(PopFragmentDataBean dataBean){
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        feedBackFragment.setArguments(bundle);
        return feedBackFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);

        back = root.findViewById(R.id.ll_navigator);
        title = root.findViewById(R.id.tv_title);
        picTitle = root.findViewById(R.id.tv_pic_title);
        contentNum = root.findViewById(R.id.tv_num);
        tvContent = root.findViewById(R.id.tv_content);
        submitBtn = root.findViewById(R.id.tv_sub);
        etPhone = root.findViewById(R.id.et_phone);
        mPicRecycleView = root.findViewById(R.id.suggest_recycleview);

        // The views must be bound above before these run. initReceive also has to come before
        // initView, because the submit listener writes into mDataBean.
        initReceive();
        initView();
        initPicLayout();
        return root;
    }

    private void initReceive() {
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so arguments must exist; the bean inside may
        // still be null, and submit creates one in that case.
        mDataBean = (PopFragmentDataBean) bundle.getSerializable("dataBean");
    }

    private void initView() {
        title.setText("建议反馈");
        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host activity is cast to MiniAppInterface, so it must implement that
                        // interface; 2 is the index this fragment passes to close its own panel.
                        if (((MiniAppInterface)getActivity())!=null&&((MiniAppInterface)getActivity()).getMiniSingleManager()!=null)
                            ((MiniAppInterface)getActivity()).getMiniSingleManager().hidePopFragment(2);
                    }
                }
        );
        tvContent.addTextChangedListener(mTextWatcher);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            // Counts finished picture uploads; it is reset at the start of each upload round.
            volatile int taskNumber = 0;
            @Override
            public void onClick(View v) {
                // Rejects text that is blank after trimming, or that is shorter than 10 characters
                // counted before trimming. For example, "abc" followed by seven spaces passes both
                // tests and is saved as "abc".
                if (TextUtils.isEmpty(tvContent.getText().toString().trim()) || (tvContent.getText().toString().length() < 10)) {
                    ToastUtil.show(getActivity(),getResources().getString(R.string.feedback_toast));
                } else {
                    ((MiniAppInterface)getActivity()).showMiniProgressDialog();
                    if(mDataBean == null) {
                        mDataBean = new PopFragmentDataBean();
                    }
                    mDataBean.contacts = etPhone.getText().toString().trim();
                    mDataBean.content = tvContent.getText().toString().trim();
                    mDataBean.deviceId = TelephonyUtil.getUniquePsuedoID();
                    // Uploading and submission both run inside the token success callback, so
                    // nothing is sent until a token arrives.
                    GetTokenHelper.getAccessToken(getActivity(), new OnTokenCallBack() {
                        @Override
                        public void OnSuccess(String token) {
                            getPicUrl(token);
                        }
                    });
                }
            }

            private void getPicUrl(String token) {
                // Resetting the counter lets a second submit count from zero; each upload success
                // raises it, and the round ends when it reaches pathList.length.
                taskNumber = 0;
                if(pathList != null && pathList.length > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for(String path : pathList){
                        // One request starts per path without waiting for the others. The file
                        // name is the text after the last '/', so /sdcard/a/b.png gives b.png; a
                        // path with no '/' gives index -1 + 1 = 0, which is the whole path.
                        BelrebexApi.getInstance().picUpdate(path, path.substring(path.lastIndexOf("/") + 1),token,new DefaultCallback<String>(getActivity()) {
                            @Override
                            protected void onDataSuccess(String data) {
                                // Every success is counted, but only non-empty URLs are kept, so
                                // images can hold fewer entries than pathList. With three paths,
                                // the third success makes taskNumber 3 and calls submitData once.
                                taskNumber++;
                                if (!StringUtils.isNull(data)) {
                                    list.add(data);
                                }
                                if (taskNumber >= pathList.length){
                                    mDataBean.images = list;
                                    // 调用建议反馈接口
                                    submitData();

                                }
                            }

                            @Override
                            public void onException(int code,String msg) {
                                // A failed upload only hides the dialog; the counter then stays
                                // below the total, so this round sends no feedback.
                                super.onException(code,msg);
                                if (getActivity() != null)
                                    ((MiniAppInterface)getActivity()).hideMiniProgressDialog();
                            }
                        });
                    }
                } else {
                    // Clearing images matters when the bean is reused from an earlier submit that
                    // had pictures.
                    mDataBean.images = null;
                    // 调用建议反馈接口
                    submitData();
                }
            }

            private void submitData(){
                // On success the dialog is hidden, a toast is shown and the panel is closed with
                // index 2; on failure only a toast is shown and the form stays open for another
                // try.
                BelrebexApi.getInstance().feedback(mDataBean,"",new DefaultCallback<ResponseBaseBean>(getActivity()) {
                    @Override
                    protected void onDataSuccess(ResponseBaseBean data) {
                        if (getActivity() != null)
                            ((MiniAppInterface)getActivity()).hideMiniProgressDialog();
                        ToastUtil.show(mContext,"反馈成功");
                        if (((MiniAppInterface)getActivity())!=null&&((MiniAppInterface)getActivity()).getMiniSingleManager()!=null)
                            ((MiniAppInterface)getActivity()).getMiniSingleManager().hidePopFragment(2);
                    }
                    @Override
                    public void onException(int code,String msg) {
                        if (getActivity() != null)
                            ((MiniAppInterface)getActivity()).hideMiniProgressDialog();
                        ToastUtil.show(mContext,"服务请求失败，请检查后重试");
                    }
                });
            }
        });
    }

    private void initPicLayout() {
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Cell width is the screen width minus 51 pixels, divided by 4 through the shift to match
        // the four-column grid below; for example, 1080 px gives (1080-51)>>2 = 257. The adapter
        // starts with the current pathList, which is null on first creation.
        mRecycleAdapter = new FeedbackRecycleAdapter(pathList, (dm.widthPixels - 51) >> 2, new FeedbackRecycleAdapter.OnMyItemClickListener() {
            @Override
            public void onAddclick(int position) {
                // The current paths are copied into a list so the selector receives the existing
                // selection.
                ArrayList<String> selectList = new ArrayList<>();
                if (pathList != null) {
                    for (String str : pathList) {
                        selectList.add(str);
                    }
                }
                MultiPictureMiniSelectorActivity.startActivity(getActivity(), 0, PIC_SELECT, 4, true, selectList);
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // The removed path is read from the clicked view's tag. Entries equal to it are
                // dropped, and index keeps the last matching position, which is reported as
                // removed. For example, deleting b from [a, b, c] leaves [a, c] and calls
                // notifyItemRemoved(1).
                String path = (String) v.getTag();
                if (pathList != null && pathList.length > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < pathList.length; i++) {
                        if (!path.equals(pathList[i])) {
                            list.add(pathList[i]);
                        } else {
                            index = i;
                        }
                    }
                    pathList = new String[list.size()];
                    for (int i = 0; i < pathList.length; i++) {
                        pathList[i] = list.get(i);
                    }
                    mRecycleAdapter.update(pathList);
                    mRecycleAdapter.notifyItemRemoved(index);
                }
                updatePicTitleNum();
            }
        });

        mPicRecycleView.setAdapter(mRecycleAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mPicRecycleView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == PIC_SELECT){
                // The returned array replaces the whole selection; a null extra leaves pathList
                // null and the count at 0.
                pathList = data.getStringArrayExtra("bitmapUrls");
                if (mRecycleAdapter != null) {
                    mRecycleAdapter.update(pathList);
                    mRecycleAdapter.notifyDataSetChanged();
                }
                updatePicTitleNum();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 更新图片随附数量
    private void updatePicTitleNum() {
        // A null array counts as zero, so the label reads (0/4) before any pictures are chosen.
        int number = pathList != null ? pathList.length : 0;
        picTitle.setText("相关截图 （"+number+"/4）");
    }

    /**
     * The counter shows the raw length including spaces, except that whitespace-only text shows 0;
     * for example, "  hi" shows 4/200. The 200 is only displayed here and is not enforced.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(TextUtils.isEmpty(s.toString().trim())) {
                contentNum.setText("0/200");
            } else {
                int currentIndex = s.length();
                contentNum.setText(currentIndex + "/200");
            }
        }
    };
}
