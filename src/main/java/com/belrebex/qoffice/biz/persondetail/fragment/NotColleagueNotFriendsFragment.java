/*
 * Shows the detail panel for a person who is neither a colleague nor a friend, and decides whether
 * to offer an add-friend button. onCreate reads the uid and phone from the arguments, and
 * onCreateView finds the views and wires the phone row through setMobile. It then picks one path:
 * a known uid, a local lookup of the phone, or an asynchronous lookup of the phone. Each path
 * either shows the button through initNotCNotFButtom or leaves the person_nocaiyun label visible.
 * Tapping the button opens VerificationActivity with a normalised source, and a successful result
 * greys out the button.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.friends.VerificationActivity;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Map;

//非同事，非好友
public class NotColleagueNotFriendsFragment extends BasePersonDetailFragment {
    /**
     * The add-friend button; it is protected so subclasses can reach it.
     */
    protected TextView mButtomTv;
    private View     mFriendLayout;
    private String   phone;
    private String   uid;
    protected TextView       mobileTv;
    private View     phoneLayout;
    private View     imgMobile;
    private View     imgMsn;
    private TextView mNocaiyunTv;

    public static NotColleagueNotFriendsFragment getnewInstance(String uid, String phone) {
        NotColleagueNotFriendsFragment notColleagueNotFriendsFragment = new NotColleagueNotFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("phone", phone);
        notColleagueNotFriendsFragment.setArguments(bundle);
        return notColleagueNotFriendsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
            phone = getArguments().getString("phone");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_notc_notf, null);
        initview(view, inflater);
        // Both views must be found before any setButtomVisable call, because initNotCNotFButtom
        // writes to them.
        mFriendLayout = view.findViewById(R.id.fnn_buttom_text_layout);
        mButtomTv = (TextView) view.findViewById(R.id.fnn_buttom_text);
        // The label starts out visible; only the branches below that succeed hide it.
        mNocaiyunTv.setVisibility(View.VISIBLE);
        setMobile();

        // A known uid shows the button at once, with no phone lookup.
        if (!StringUtils.isNull(uid)) {
            mNocaiyunTv.setVisibility(View.GONE);
            setButtomVisable(true);
            return view;
        }
        // With no uid and no phone there is nothing to look up, so the label stays visible and no
        // button appears.
        if (StringUtils.isNull(phone)) {
            return view;
        }
        // When the "first_match" preference is set, the check runs synchronously against the
        // friend manager; a false answer changes nothing.
        if (SharePrefsManager.getInstance().getBoolean("first_match")) {
            if (ServiceManager.getInstance().getFriendManager().queryIsConsumerByMobile(phone)) {
                setButtomVisable(true);
            }
        } else {
            // Only 11-character numbers are checked remotely; an 8-character number, for example,
            // returns early with the label shown.
            if (phone.length() != 11) {
                setButtomVisable(false);
                return view;
            }
            // The answer arrives later through the callback, so the button may appear after the
            // view has been returned.
            ServiceManager.getInstance().getFriendManager().isCaiyunUser(phone, new DefaultCallback<Boolean>(getActivity()) {
                @Override
                public void onDataSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        setButtomVisable(true);
                    } else {
                        setButtomVisable(false);
                    }
                }
            });
        }
        return view;
    }

    private void initview(View v, LayoutInflater inflater) {
        mNocaiyunTv = (TextView) v.findViewById(R.id.person_nocaiyun);
        phoneLayout = v.findViewById(R.id.phone_layout);
        mobileTv = (TextView) v.findViewById(R.id.mobile_tv);
        imgMobile = v.findViewById(R.id.img_mobile);
        imgMsn = v.findViewById(R.id.img_msn);
    }

    /**
     * Without a phone the row's visibility and its listeners are left as the layout defines them.
     */
    private void setMobile() {
        if (StringUtils.isNull(phone)) {
            return;
        }
        phoneLayout.setVisibility(View.VISIBLE);
        mobileTv.setText(phone);
        imgMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is placed only when the host is a PersonDetailActivity, which supplies
                // the display name; uid+"" turns a null uid into the text "null".
                if(getActivity() instanceof PersonDetailActivity){
                    String name=((PersonDetailActivity)getActivity()).getName();
                    PersonDetailUtils.doPhoneCall(getActivity(),"",phone, name, uid+"");
                }
            }
        });

        // Returning true consumes the long press, so the row's click handler does not also run.
        phoneLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtils.showCopyDialog(getActivity(), phone);
                return true;
            }
        });

        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is true only when the number has exactly 11 characters.
                if (phone.length() == 11) {
                    showDialog(phone, true,true);
                } else {
                    showDialog(phone, true,false);
                }
            }
        });

        imgMsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailUtils.doSendSms(getActivity(),phone);
            }
        });
    }

    /**
     * True shows the button and hides the label. False only shows the label and does not hide a
     * button that is already visible.
     */
    private void setButtomVisable(boolean b) {
        if (b) {
            initNotCNotFButtom();
            mNocaiyunTv.setVisibility(View.GONE);
        } else {
            mNocaiyunTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for request 10000 puts the button into the same disabled, grey state as an
        // already sent request.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            mButtomTv.setText(getString(R.string.addfriend_succerr));
            mButtomTv.setTextColor(getResources().getColor(R.color.c_gray5));
            mButtomTv.setEnabled(false);
        }
    }

    /**
     * Looks up the contact state for one id by wrapping it in a one-element list; the map key is
     * userId+"", so a null id becomes "null".
     */
    private PhoneContactState getPhoneState(String userId) {
        ArrayList<String> phoneList = new ArrayList<>();
        phoneList.add(userId + "");
        Map<String, PhoneContactState> map = ServiceManager.getInstance().getFriendManager().getPhonesState(phoneList);
        // A null map from the friend manager yields null, which the caller treats as not yet sent.
        if (map != null) {
            return map.get(userId + "");
        }
        return null;
    }

    protected void initNotCNotFButtom() {
        // The bottom layout is shown before the button's state is decided, so it stays visible in
        // both branches.
        mFriendLayout.setVisibility(View.VISIBLE);
        PhoneContactState state = getPhoneState(uid);
        // A request already marked Sended leaves the button disabled and grey with the
        // addfriend_succerr text, and no click handler is attached.
        if (state != null && state == PhoneContactState.Sended) {
            mButtomTv.setText(getString(R.string.addfriend_succerr));
            mButtomTv.setTextColor(getResources().getColor(R.color.c_gray5));
            mButtomTv.setEnabled(false);
        } else {
            // Butter Knife's debouncing listener drops rapid repeat taps, so the verification
            // screen is not opened twice.
            mButtomTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    DataClick.onEvent(EventConstant.contactdetails_addfriend_click);
                    SourceEnum sourceType ;
                    String source = "";
                    // The source data is read from the host only when it is a
                    // PersonDetailActivity; otherwise the source stays empty and the type becomes
                    // SOURCE_NULL below.
                    if (getActivity() == null || !( getActivity() instanceof PersonDetailActivity)) {
                        sourceType = null;
                    }else {
                            source =((PersonDetailActivity)getActivity()).getTribeName();
                            sourceType = ((PersonDetailActivity)getActivity()).getSourceEnum();
                    }
                    if (sourceType == null) {
                        sourceType = SourceEnum.SOURCE_NULL;
                    }
                    //通讯录来源统一按空来源处理
                    if (SourceEnum.SOURCE_CONTACTS == sourceType) {
                        sourceType = SourceEnum.SOURCE_NULL;
                    }
                    VerificationActivity.startActivityForResult(NotColleagueNotFriendsFragment.this, uid, phone,sourceType,source);
                }
            });
            // The button is enabled once its handler is in place, so it responds to taps.
            mButtomTv.setEnabled(true);
        }
    }
}
