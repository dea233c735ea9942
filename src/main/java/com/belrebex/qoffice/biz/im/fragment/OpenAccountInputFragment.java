/*
 * Shows the chat input area for an account conversation, choosing between a menu bar built from a
 * list of AccountMenu items and the normal input layout. getInstance stores the listener, menu
 * list and open id; getMyView inflates the layout, caches the views and calls refreshMenu, which
 * picks the layout and, when the list has entries, fills the bar through initMenu. Tapping a menu
 * entry either opens OpenMenuDialog for its sub-menu or starts the menu action directly. The two
 * switch views flip between the bar and the normal input.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.OpenMenuDialog;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.uban.R;

import java.util.List;

public class OpenAccountInputFragment extends InputFragment {
    private List<AccountMenu> mMenuList;
    private View              mSwitchView;
    private LinearLayout      mAddView;
    private View              mDivideView;
    private View              mOpenLayout;
    private View              mNormalLayout;
    private String            mOpenId;

    public static OpenAccountInputFragment getInstance(String openId, List<AccountMenu> menues, OnFragmentListener listener) {
        OpenAccountInputFragment fragment = new OpenAccountInputFragment();
        fragment.mListener = listener;
        fragment.mMenuList = menues;
        fragment.mOpenId = openId;
        return fragment;
    }

    /**
     * Replaces the menu list and redraws at once; refreshMenu touches the views cached in
     * getMyView, so this needs the view to have been created first.
     */
    public void setMenu(List<AccountMenu> menues) {
        mMenuList = menues;
        refreshMenu();
    }

    @Override
    protected View getMyView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.chat_input_openaccount, null);
        initCommon(rootView);

        rootView.findViewById(R.id.openaccount_switch1).setOnClickListener(this);
        mSwitchView = rootView.findViewById(R.id.openaccount_switch2);
        mSwitchView.setOnClickListener(this);
        mDivideView = rootView.findViewById(R.id.openaccount_divide);
        mOpenLayout = rootView.findViewById(R.id.bottom_openaccount);
        mNormalLayout = rootView.findViewById(R.id.bottomContainer);
        mAddView = (LinearLayout) rootView.findViewById(R.id.openaccount_menu);

        refreshMenu();
        return rootView;
    }

    private void refreshMenu() {
        // A null or empty list hides both the menu bar and the switch to it, leaving only the
        // normal input; a non-empty list opens on the menu bar.
        if (mMenuList == null || mMenuList.size() == 0) {
            mOpenLayout.setVisibility(View.GONE);
            mNormalLayout.setVisibility(View.VISIBLE);

            mSwitchView.setVisibility(View.GONE);
            mDivideView.setVisibility(View.GONE);
        } else {
            mSwitchView.setVisibility(View.VISIBLE);
            mDivideView.setVisibility(View.VISIBLE);
            mOpenLayout.setVisibility(View.VISIBLE);
            mNormalLayout.setVisibility(View.GONE);
            initMenu();
        }
    }

    private void initMenu() {
        // Clears earlier entries so repeated refreshes do not stack duplicate buttons.
        mAddView.removeAllViews();

        for (int i = 0; i < mMenuList.size(); i++) {
            LinearLayout menu = (LinearLayout) View.inflate(getActivity(), R.layout.buttom_textview, null);
            TextView title = (TextView) menu.findViewById(R.id.bt_text);
            View menuIcon = menu.findViewById(com.belrebex.hwm.R.id.menu_icon);
            final AccountMenu menuBean = mMenuList.get(i);
            final List<AccountMenu> subList = menuBean.getSubMenuList();
            if (subList == null || subList.size() == 0) {
                // The menu icon only stays visible for entries that have a sub-menu.
                menuIcon.setVisibility(View.GONE);
            }
            title.setText(menuBean.getName());
            // Width 0 with weight 1 splits the bar evenly, so three entries each take a third of
            // its width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            mAddView.addView(menu, lp);
            // The position is stored as the tag so the click handler can find the entry in
            // mMenuList when it runs.
            menu.setTag(i);
            menu.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    int index = (int) view.getTag();
                    List<AccountMenu> tempList = mMenuList.get(index).getSubMenuList();

                    // The sub-menu is checked again at click time on the entry read through the
                    // tag; with entries, the dialog gets the sub-menu captured when the row was
                    // built, the total entry count and this index, otherwise the entry itself goes
                    // to AppCommonUtils.startMenu with the open id.
                    if (tempList != null && tempList.size() > 0) {
                        OpenMenuDialog dialog = new OpenMenuDialog(getActivity(), mOpenId, subList, mMenuList.size(), index);
                        dialog.show();
                    } else {
                        AppCommonUtils.startMenu(getActivity(), mOpenId, mMenuList.get(index));
                    }

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then only the two switch ids are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.openaccount_switch1:
                mOpenLayout.setVisibility(View.GONE);
                mNormalLayout.setVisibility(View.VISIBLE);
                break;

            // Only switching to the menu bar notifies the listener through onSwitch; switching
            // back to the normal input does not.
            case R.id.openaccount_switch2:
                mOpenLayout.setVisibility(View.VISIBLE);
                mNormalLayout.setVisibility(View.GONE);
                mListener.onSwitch();
                break;

            default:
                break;
        }
    }

}
