package com.belrebex.qoffice.biz.contacts.orgstruct;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;

public abstract  class BaseOrgStructFtagment extends BaseFragment {


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onBranchItemClick(BaseOrgStructFtagment personDetailFragment, OrgViewItem viewItem);
    }


     /**
      * Called with the org and department the fragment should show; a null orgId is not guarded
      * here.
      */
     abstract void buildView(Long orgId, String name);

	/**
	 * Defaults of 0 and an empty name; subclasses override them to report the department on
	 * screen.
	 */
	protected long getDeptId(){
		return 0L;
	}

	protected String getDeptName(){
		return "";
	}
}
