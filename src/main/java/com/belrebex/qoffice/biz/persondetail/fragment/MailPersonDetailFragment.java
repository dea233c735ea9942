/*
 * Shows one email address with a mail icon on a person detail page. The address arrives through
 * the "mail" argument. When it is non-empty, it is displayed and also stored as the icon's tag.
 * The inherited onClickListener reads that tag and passes it to PersonDetailUtils.doSendMail along
 * with the person's name.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.uban.R;

public class MailPersonDetailFragment extends BasePersonDetailFragment {
    private TextView mMailaddressTv;
    private View mImgmailView;
    private String mail;

    /**
     * Stores the address under the "mail" key, the key that onCreate reads it back from.
     */
    public static MailPersonDetailFragment getnewInstance(String mailcontact) {

        MailPersonDetailFragment mailPersonDetailFragment = new MailPersonDetailFragment();
        Bundle args = new Bundle();
        args.putString("mail", mailcontact);
        mailPersonDetailFragment.setArguments(args);
        return mailPersonDetailFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mail = getArguments().getString("mail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must contain mail_address and img_mail, since initview looks both up and
        // initdata uses them without null checks.
        View view = inflater.inflate(R.layout.fragment_personal_mail_detail, null);
        initview(view);
        initdata();
        return view;
    }

    private void initview(View view) {

        mMailaddressTv = (TextView) view.findViewById(R.id.mail_address);
        mImgmailView = view.findViewById(R.id.img_mail);

    }

    private void initdata() {

        // Setting the tag before the listener matters because the base listener sends whatever the
        // tag holds. An untagged icon would send to an empty address.
        if (!StringUtils.isNull(mail)) {
            mMailaddressTv.setText(mail);

            mImgmailView.setTag(mail);
            mImgmailView.setOnClickListener(onClickListener);
        } else {
            mImgmailView.setVisibility(View.GONE);
        }

    }
}
