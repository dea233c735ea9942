/*
 * Builds the admin action row of a contacts screen. showMenu stores the organization, department,
 * status and callback, then buildMenu fills itemLayout with items made by createItem. Which items
 * appear depends on whether a department is selected and whether the local contact database shows
 * members or subdepartments under it. Each enabled item logs an analytics event and opens a
 * screen. Delete is the exception: it asks for confirmation, calls the server through AdminManager
 * and reports the outcome through DelDeptObserver. Disabled items are grayed and have no click
 * handler.
 */
package com.belrebex.qoffice.biz.main.view;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.admin.ui.AddOrEditDeptmentActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.view.ContactsAdminHeaderMenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContactsAdminMenu extends LinearLayout {

    /**
     * Type codes passed to showMenu. Only the two contacts types build items; TYPE_INDEX just
     * shows menuLayout and stores the values.
     */
    public static final int TYPE_INDEX = 1;
    public static final int TYPE_CONTACTS_AVAILABLE = 2;
    public static final int TYPE_CONTACTS_UNAVAILABLE = 3;
    @BindView(R.id.menu_layout)
    View menuLayout;
    @BindView(R.id.menu_item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.line)
    View line;
    Context mContext;

    private long orgId;
    private long deptId;
    private int type;
    private String deptName;
    private String orgName;
    /**
     * Package-private because DelDeptObserver calls onDeptDel on it after a successful delete; may
     * be null, which the observer checks.
     */
    ContactsAdminHeaderMenu.MoreAction moreAction;
    private int status;

    public ContactsAdminMenu(Context context) {
        this(context, null);
    }

    public ContactsAdminMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsAdminMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, since ButterKnife looks up
        // menu_layout, menu_item_layout and line among the children and fails if any is missing.
        View.inflate(context, R.layout.activity_contacts_admin_menu, this);
        ButterKnife.bind(this);
        mContext = context;
    }

    /**
     * The values are stored in fields because the click listeners read them at click time. Calling
     * showMenu again overwrites them and rebuilds the items.
     */
    public void showMenu(long orgId, String orgName, long deptId, String deptName, int status, ContactsAdminHeaderMenu.MoreAction moreAction, int type) {
        menuLayout.setVisibility(VISIBLE);
        this.orgId = orgId;
        this.deptId = deptId;
        this.type = type;
        this.orgName = orgName;
        this.deptName = deptName;
        this.moreAction = moreAction;
        this.status = status;
        // Available builds enabled items, while unavailable builds the same set grayed and
        // non-clickable; the divider line is hidden in both cases.
        if (type == TYPE_CONTACTS_AVAILABLE || type == TYPE_CONTACTS_UNAVAILABLE) {
            line.setVisibility(GONE);
            if (type == TYPE_CONTACTS_AVAILABLE) {
                buildMenu(true);
            } else if (type == TYPE_CONTACTS_UNAVAILABLE) {
                buildMenu(false);
            }
        }
    }

    private void buildMenu(boolean isShow) {
        // Clears earlier items so repeated showMenu calls don't stack duplicates.
        itemLayout.removeAllViews();
        if (deptId == 0) {  //无机构
            // A deptId of 0 is the organization root, which gets only the add items and possibly
            // set-admin, never edit or delete.
            addRootMenu(isShow);
        } else {
            BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, deptId);
            List<BranchVo> branchs = DatabaseManager.getInstance().getContactManager().queryBranchVosByParentId(orgId, deptId); //获取所有子部门
            //确定部门内部成员与子部门是否存在
            if (branchVo != null && (branchVo.userCounts > 0 || CollectionsUtil.isNotEmpty(branchs))) { //有机构 部门内部有成员或子部门
                // The department has members or subdepartments, so edit is offered but delete is
                // withheld.
                addRootMenu(isShow);
                addEditDeptMenu(isShow);
            } else { //有机构，部门无人且无子部门
                // Also reached when no department row is found. Delete is added only here and not
                // for the unavailable type, so a department with members or children never shows
                // it.
                addRootMenu(isShow);
                addEditDeptMenu(isShow);
                if (type != TYPE_CONTACTS_UNAVAILABLE) {
                    addDelDeptMenu(isShow);
                }

            }
        }
    }

    /**
     * The deptId test inside each listener only picks the analytics event. For example, deptId 0
     * logs the enterprise event and deptId 15 logs the department event; both then open the same
     * screen with the current ids.
     */
    private void addRootMenu(boolean isShow) {
        itemLayout.addView(createItem(isShow, mContext.getString(com.belrebex.uban.R.string.admin_add_member), isShow ? com.belrebex.uban.R.drawable.manage_add_staff : com.belrebex.uban.R.drawable.manage_add_staff_unpress, isShow ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deptId > 0) {
                    DataClick.onEvent(EventConstant.contacts_department_add_person_click);
                } else {
                    DataClick.onEvent(EventConstant.contacts_enterprise_add_person_click);
                }
                AppCommonUtils.addPeople(mContext, orgId, deptId, deptName);
            }
        } : null));
        itemLayout.addView(createItem(isShow, mContext.getString(com.belrebex.uban.R.string.admin_add_dept), isShow ? com.belrebex.uban.R.drawable.manage_add_dep : com.belrebex.uban.R.drawable.manage_add_dep_unpress, isShow ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deptId > 0) {
                    DataClick.onEvent(EventConstant.contacts_department_add_department_click);
                } else {
                    DataClick.onEvent(EventConstant.contacts_enterprise_add_department_click);
                }
                AddOrEditDeptmentActivity.startActivity(mContext, orgId, deptId, deptName, false);
            }
        } : null));
        // Set-admin is added only at the root and only when status is 0 or 2; any other status
        // omits it.
        if ((status == 2 || status == 0) && deptId == 0) {
            itemLayout.addView(createItem(isShow, mContext.getString(com.belrebex.uban.R.string.admin_set_admin), isShow ? com.belrebex.uban.R.drawable.manage_set_admin : com.belrebex.uban.R.drawable.manage_set_admin_unpress, isShow ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the admin-role web page for this organization in the app's web view.
                    CommonWebViewActivity.startActivity(mContext, "https://admin.example/htmls/admin-role/admin/index.html", orgId);
                }
            } : null));
        }
    }

    private void addEditDeptMenu(boolean isShow) {
        itemLayout.addView(createItem(isShow, mContext.getString(com.belrebex.uban.R.string.admin_edit_dept), isShow ? com.belrebex.uban.R.drawable.manage_edit : com.belrebex.uban.R.drawable.manage_edit_unpress, isShow ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true opens the department screen in edit mode, whereas the
                // add-department item passes false.
                AddOrEditDeptmentActivity.startActivity(mContext, orgId, deptId, deptName, true);
                DataClick.onEvent(EventConstant.contacts_department_edit_department_click);
            }
        } : null));
    }

    private void addDelDeptMenu(boolean isShow) {
        itemLayout.addView(createItem(isShow, mContext.getString(com.belrebex.uban.R.string.admin_delete_from_dept), isShow ? com.belrebex.uban.R.drawable.manage_delete : com.belrebex.uban.R.drawable.manage_delete_unpress, isShow ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.contacts_department_delete_department_click);
                // The deletion itself waits for the dialog's confirm button.
                showDelDialog();
            }
        } : null));
    }

    /**
     * isCanClick only sets the text color; clickability comes from listener, so callers pass null
     * for disabled items. A null listener also drops the press background, leaving no touch
     * feedback.
     */
    private View createItem(boolean isCanClick, String title, int img, OnClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_contacts_admin_menu_item, itemLayout, false);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.menu_icon);
        TextView tv = (TextView) view.findViewById(R.id.menu_tv);
        tv.setText(title);
        tv.setTextColor(ContextCompat.getColor(mContext, isCanClick ? R.color.c_666666 : R.color.c_gray3));
        imageView.setImageURI(Uri.parse("res:///" + img));
        view.setOnClickListener(listener);
        view.setBackground(listener == null ? null : getResources().getDrawable(R.drawable.white_item_click));
        return view;
    }

    /**
     * Only the menuLayout child is shown or hidden; the outer LinearLayout keeps its own
     * visibility.
     */
    @Override
    public void setVisibility(int visibility) {
        menuLayout.setVisibility(visibility);
    }

    private void showDelDialog() {

        CommonDialog commonDialog = new CommonDialog(mContext);
        // Confirm logs a second event and only then starts the server call; cancel just closes the
        // dialog.
        commonDialog.setConfirmListener(() -> {
            DataClick.onEvent(EventConstant.contacts_department_delete_department_confirm_click);
            delDept();
        });

        commonDialog.setTitle("", mContext.getString(com.belrebex.uban.R.string.admin_del_dept_confirm, deptName));
        commonDialog.setCancelText(mContext.getString(R.string.cancel));
        commonDialog.setCancelListener(null);
        commonDialog.setConfirmText(mContext.getString(R.string.delete));
        commonDialog.show();
    }

    private void delDept() {
        // The request runs on the io scheduler and delivers its result on the main thread, where
        // DelDeptObserver shows toasts and calls back into the screen.
        new AdminManager().delDept(orgId, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelDeptObserver(this));
    }
}
