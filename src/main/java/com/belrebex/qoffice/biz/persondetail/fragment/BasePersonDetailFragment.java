/*
 * Base fragment for person detail pages that turns taps on the mail, mobile and SMS icons into
 * calls to PersonDetailUtils. Subclasses put the contact value (address or number) in a view's tag
 * and attach onClickListener. The person's name and uid come from the host activity only when it
 * is a PersonDetailActivity; otherwise both are empty strings.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.view.View;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.uban.R;

public class BasePersonDetailFragment extends BaseFragment {

    /**
     * Shared listener for subclasses. The view's tag is converted to a string and used as the
     * address or number, and a view with no tag yields an empty string.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String tag = "";
            if (v.getTag() != null) {
                tag = v.getTag().toString();
            }
            switch (v.getId()) {
            case R.id.img_mail:
                PersonDetailUtils.doSendMail(BasePersonDetailFragment.this.getActivity(), getName(), tag);
                break;
            // This id comes from a different R class than the mail and SMS ids, so layouts must
            // use that resource for the phone icon.
            case com.belrebex.hwm.R.id.img_mobile:

                PersonDetailUtils.doPhoneCall(BasePersonDetailFragment.this.getActivity(), "", tag, getName(),
                        getUid());
                break;
            case R.id.img_msn:

                PersonDetailUtils.doSendSms(BasePersonDetailFragment.this.getActivity(), tag);
                break;
            default:
                break;
            }

        }
    };

    /**
     * Forwards the number together with the person's name and uid from the host activity, so the
     * dialog can act for that person.
     */
    protected void showDialog(String number, boolean isCall, boolean direct) {
        DialogUtils.showcommonDialog(getActivity(), number, isCall, direct, getName(), getUid());
    }

    protected void showDialogwithoutBinesscall(String mail, boolean isCall) {
        DialogUtils.showcommonDialogWithOutBiness(getActivity(), mail, isCall, getName(), getUid());
    }

    /**
     * Returns an empty string when the fragment is detached or hosted by another activity, so
     * callers never receive null from this path.
     */
    public String getName() {
        if (this.getActivity() != null) {
            if (getActivity() instanceof PersonDetailActivity) {
                PersonDetailActivity personDetailActivity = (PersonDetailActivity) getActivity();
                return personDetailActivity.getName();
            }
        }
        return "";
    }

    /**
     * Follows the same fallback as getName and returns an empty string outside a
     * PersonDetailActivity.
     */
    public String getUid() {
        if (this.getActivity() != null) {
            if (getActivity() instanceof PersonDetailActivity) {
                PersonDetailActivity personDetailActivity = (PersonDetailActivity) getActivity();
                return personDetailActivity.getUid();
            }
        }
        return "";
    }

    protected void showphonedialog(String tag) {
        PersonDetailUtils.doPhoneCall(getActivity(), "", tag, getName(), getUid());
    }
}
