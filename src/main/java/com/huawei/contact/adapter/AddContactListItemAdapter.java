/*
 * Binds a mixed list of contact-search rows to a RecyclerView: section titles, show-all links,
 * departments and single contacts, each with its own layout chosen from the model's
 * ContactSearchResultItemType. Click listeners are attached once per holder in onCreateViewHolder
 * and find the row by adapter position at click time, while onBindViewHolder fills the views from
 * contactList. Tick and enabled state are worked out again on every bind from two lists: the
 * attendees held by AddAttendeeData and mAddAttendeeModels. setAddAttendeeModels must therefore be
 * called before contact or department rows bind. Adding or removing a number is reported to the
 * Listener. Two asynchronous lookups (saved external contact, avatar) write back only if the
 * holder still shows the same model.
 */
package com.huawei.contact.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Also acts as a SectionIndexer whose section numbers are the values returned by each model's
 * getFirstLetter.
 */
public class AddContactListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Package-private so the click listener classes in this package log under the same tag.
     */
    static final String TAG = "AddContactListItemAdapter";

    /**
     * True in picking mode, which shows checkboxes, the expand arrow and the number sub-rows; it
     * is read while binding, so a change shows only after rows are bound again.
     */
    boolean isAddContact;

    /**
     * mListener and contactList are package-private because AddContactListShowAllClickListener
     * reads them directly.
     */
    Listener mListener;
    Activity mContext;
    /**
     * The caller's list itself, assigned without copying, so changes to it (including
     * clearContactList) change what the adapter shows once the RecyclerView is notified.
     */
    List<ContactModel> contactList;

    /**
     * Text coloured inside contact names; only its first occurrence in each name is highlighted.
     */
    private String mSearchKey = "";
    /**
     * Contacts picked in this list. Its size is checked against the limit of 500 before any add,
     * and it is scanned to tick rows, so it must be set before contact or department rows bind.
     */
    private List<ContactModel> mAddAttendeeModels;
    /**
     * Only matters on China sites without PSTN: true lets mobile numbers be picked there in the
     * same way as with PSTN.
     */
    private boolean isScheduleAndSmsEnable = false;
    /**
     * Only stored and returned here; binding does not read it.
     */
    private boolean enablePullRefresh;

    public AddContactListItemAdapter(@NonNull Activity context, Listener listener,
        @NonNull List contentList) {
        contactList = contentList;
        mContext = context;
        mListener = listener;
        // getItemId returns positions, which do not identify a contact, so stable ids stay off.
        setHasStableIds(false);
    }

    public void setAddContact(boolean isAddContact) {
        this.isAddContact = isAddContact;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries fall back to RecyclerView's default view type.
        return contactList.get(position) != null ? contactList.get(position).getType().getType()
            : super.getItemViewType(position);
    }

    /**
     * Listeners are set here once per holder, not per bind, so each one resolves its row through
     * getAdapterPosition when clicked instead of holding a model.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ContactSearchResultItemType.ITEM_TYPE_DEPARTMENT.getType()) {
            view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_department_item, parent, false);
            AddContactListDeptViewHolder holder = new AddContactListDeptViewHolder(view);
            initDeptItemClicked(holder, viewType);
            return holder;
        } else if (viewType == ContactSearchResultItemType.ITEM_TYPE_TITLE.getType()) {
            view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_search_title_item, parent,
                    false);
            return new AddContactListTitleViewHolder(view);
        } else if (viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT.getType()) {
            view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_search_root_item, parent,
                    false);
            AddContactListRootViewHolder holder = new AddContactListRootViewHolder(view);
            initRootItemViewClick(holder, viewType);
            return holder;
        } else if (viewType == ContactSearchResultItemType.ITEM_TYPE_CONTENT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT.getType()
            || viewType == ContactSearchResultItemType.ITEM_TYPE_EMAIL.getType()) {
            view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_activity_add_contact_list_item,
                    parent, false);
            AddContactListContentViewHolder holder = new AddContactListContentViewHolder(view);
            initContentItemViewClick(holder, viewType);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; a holder matching none of the
        // four is left as it is.
        ContactModel contactModel = contactList.get(position);
        if (holder instanceof AddContactListTitleViewHolder) {
            ((AddContactListTitleViewHolder)holder).title.setText(contactModel.getName());
        } else if (holder instanceof AddContactListRootViewHolder) {
            initRootView(contactModel, (AddContactListRootViewHolder)holder);
        } else if (holder instanceof AddContactListContentViewHolder) {
            initContentView(contactModel, (AddContactListContentViewHolder)holder);
        } else if (holder instanceof AddContactListDeptViewHolder) {
            initDeptView(contactModel, (AddContactListDeptViewHolder)holder);
        }
    }

    /**
     *  初始化根视图中的查看全部
     * @param holder holder
     * @param viewType viewType
     */
    private void initRootItemViewClick(AddContactListRootViewHolder holder, int viewType) {
        // The click is ignored when the row's name is empty (see AddContactListShowAllClickListener).
        holder.itemView.setOnClickListener(new AddContactListShowAllClickListener(this, holder, viewType));
    }

    private void initDeptItemClicked(AddContactListDeptViewHolder holder, int viewType) {
        // The row and its checkbox get separate listeners, so a tick is handled apart from a click
        // elsewhere on the row.
        holder.itemView.setOnClickListener(new AddContactListDeptClickListener(this, holder));

        holder.checkBox.setOnClickListener(new AddContactListDeptCheckBoxClickListener(this, holder));
    }

    /**
     * 联系人列表项初始化
     * @param viewType viewType
     * @param holder holder
     */
    private void initContentItemViewClick(AddContactListContentViewHolder holder, int viewType) {
        // The whole row goes to AddContactListContentClickListener; each sub-control below handles
        // its own clicks.
        holder.itemView.setOnClickListener(new AddContactListContentClickListener(this, holder));

        // Builds a ContactDetailModel from the clicked row's name and mobile numbers and opens the
        // contact edit activity through ContactUtil.
        holder.mobileAddExternal.setOnClickListener(v -> {
            int clickPosition = holder.getAdapterPosition();
            // A click during a layout change or after removal has no position; the click is
            // dropped instead of indexing the list with -1.
            if (RecyclerView.NO_POSITION == clickPosition) {
                HCLog.e(TAG, "NO_POSITION return");
                return;
            }
            ContactModel contactModel = contactList.get(clickPosition);
            ContactDetailModel contactDetailModel = new ContactDetailModel();
            contactDetailModel.setMobile(contactModel.getMobileNumber());
            contactDetailModel.setName(contactModel.getName());
            contactDetailModel.setMobilePhones(contactModel.getMobilePhones());
            ContactUtil.startEditContactActivity(mContext,contactDetailModel,false);
        });

        holder.sipSubLayout.setOnClickListener(v -> {
            int clickPosition = holder.getAdapterPosition();
            if (RecyclerView.NO_POSITION == clickPosition) {
                HCLog.e(TAG, "NO_POSITION return");
                return;
            }
            ContactModel contactModel = contactList.get(clickPosition);
            // Passes the SIP sub checkbox state from before the click, so doSipItemClicked treats
            // true as a request to remove.
            doSipItemClicked(holder, holder.sipSubCheck.isChecked(), contactModel);
        });

        holder.mobileSubLayout.setOnClickListener(new AddContactListMobileClickListener(this, holder));

        // Toggles the sub layout and stores the state in the model, so a later bind of the same
        // model restores it.
        holder.expandImage.setOnClickListener(view -> {
            int clickPosition = holder.getAdapterPosition();
            if (RecyclerView.NO_POSITION == clickPosition) {
                HCLog.e(TAG, "NO_POSITION return");
                return;
            }
            ContactModel contactModel = contactList.get(clickPosition);
            if (holder.subLayout.getVisibility() == View.VISIBLE) {
                holder.subLayout.setVisibility(View.GONE);
                contactModel.setExpanded(false);
                // true selects the expand icon because the sub layout is now hidden.
                setExpandImage(holder, true);
            } else {
                contactModel.setExpanded(true);
                holder.subLayout.setVisibility(View.VISIBLE);
                setExpandImage(holder, false);
            }
        });
    }

    /**
     * 根联系人
     * @param contactModel contactModel
     * @param rootHolder rootHolder
     */
    private void initRootView(ContactModel contactModel, AddContactListRootViewHolder rootHolder) {
        // An empty name hides the description, and the show-all click listener also ignores such a
        // row.
        if (!TextUtils.isEmpty(contactModel.getName())) {
            rootHolder.description.setText(contactModel.getName());
            rootHolder.description.setVisibility(View.VISIBLE);
        } else {
            rootHolder.description.setVisibility(View.GONE);
        }

        // Top and bottom divider visibility come from flags on each model.
        rootHolder.splitLine.setVisibility(contactModel.isShowDividerTop() ? View.VISIBLE : View.GONE);
        rootHolder.divider.setVisibility(contactModel.isShowDividerBottom() ? View.VISIBLE : View.GONE);
    }
    /**
     * 联系人列表初始化
     * @param contactModel contactModel
     * @param holder holder
     */
    private void initContentView(ContactModel contactModel, AddContactListContentViewHolder holder) {
        // Order matters: setDescriptionText runs before doItemsVisibility, which hides an empty
        // description, and the enabled state set by initSipAndMobileUI can be overridden by the
        // type checks at the end.
        String name = contactModel.getName();
        String deptName = contactModel.getDeptName();
        final String sipNumber = contactModel.getSipNumber();
        final String mobileNumber = contactModel.getMobileNumber();

        if (!TextUtils.isEmpty(name)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            // Example: for the name "Li Ming" and the key "Ming", indexOf gives 3 and the blue
            // span covers 3 to 7; later occurrences are not coloured.
            if (name.contains(mSearchKey)) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(13, 148, 255));
                int index = name.indexOf(mSearchKey);
                spannableStringBuilder.setSpan(span, index, index + mSearchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.name.setText(spannableStringBuilder);
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous row's name.
            holder.name.setText("");
        }

        boolean sipEmpty = TextUtils.isEmpty(sipNumber);
        boolean mobileEmpty = TextUtils.isEmpty(mobileNumber);
        boolean deptNameEmpty = StringUtil.isEmptyOrNullStr(deptName);

        setDescriptionText(contactModel, holder);

        doItemsVisibility(holder, deptNameEmpty, sipEmpty, mobileEmpty, contactModel);

        // Sub-row numbers are set even when their rows are hidden, so the text always matches the
        // bound model.
        holder.sipSubNumber.setText(sipNumber);
        holder.mobileSubNumber.setText(mobileNumber);

        // The expanded state lives in the model and is changed by the expand click listener, so it
        // survives recycling.
        boolean expand = contactModel.isExpanded();

        holder.subLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
        setExpandImage(holder, !expand);

        initSipAndMobileUI(holder, sipNumber, mobileNumber, sipEmpty, mobileEmpty);
        initAvatar(holder, contactModel);

        // The me badge shows when ContactUtil.isSelfContact matches this contact id.
        holder.meImage.setVisibility(ContactUtil.isSelfContact(contactModel.getContactId()) ? View.VISIBLE : View.GONE);

        // A phone-number search row with an invalid format is disabled. An email row with an
        // invalid address is also disabled. Outside add-contact mode other rows are re-enabled
        // here, so recycled holders do not keep a disabled state set for a previous row.
        if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER
            && !PhoneNumUtil.checkFormat(mobileNumber)) {
            holder.itemView.setEnabled(false);
        } else if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_EMAIL) {
            // 邮箱地址检查
            if (!StringUtil.checkEmail(name)) {
                // For email rows the name field holds the address being checked.
                holder.itemView.setEnabled(false);
            } else {
                // initEmailUI replaces the enabled and tick state set earlier by
                // initSipAndMobileUI.
                initEmailUI(name, holder);
            }
        } else if (!isAddContact) {
            // In add-contact mode the enabled state from initItemEnable stands.
            holder.itemView.setEnabled(true);
        }
    }

    /**
     * 部门加号或者减号 处理
     */
    final boolean isChildContactAdded(DeptItemModel model) {
        boolean isChildDeptAdded = false;
        String curDeptCode = model.getDeptCode();

        // Returns true as soon as one picked contact's dept codes, turned to text with toString,
        // contain this department's code as a substring; for example codes printed as "[A1, A1B2]"
        // match the department code "A1B2".
        for (int i = 0; i < mAddAttendeeModels.size(); i++) {
            String deptCodes = mAddAttendeeModels.get(i).getDeptCodes().toString();
            if (deptCodes.contains(curDeptCode)) {
                isChildDeptAdded = true;
                break;
            }
        }
        return isChildDeptAdded;
    }

    private void setDescriptionText(ContactModel contactModel, AddContactListContentViewHolder holder) {
        // Phone-contact rows keep their description here; their company comes later from the
        // external-contact lookup in doItemsVisibility.
        if (contactModel.getType() != ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT) {
            // External contacts show their company and all others their department, with null or
            // empty values shown as empty text.
            if (contactModel.isExternalContact()) {
                String companyDes =
                    StringUtil.isEmptyOrNullStr(contactModel.getCompany()) ? "" : contactModel.getCompany();
                holder.description.setText(companyDes);
            } else {
                String deptDescription =
                    StringUtil.isEmptyOrNullStr(contactModel.getDeptName()) ? "" : contactModel.getDeptName();
                holder.description.setText(deptDescription);
            }
        }
    }

    /**
     * 是否添加联系人并且根据sip或mobile处理
     * @param holder holder
     * @param sipNumber sipNumber
     * @param mobileNumber mobileNumber
     * @param sipEmpty sipEmpty
     * @param mobileEmpty mobileEmpty
     */
    private void initSipAndMobileUI(final AddContactListContentViewHolder holder, final String sipNumber,
        final String mobileNumber, boolean sipEmpty, boolean mobileEmpty) {
        // Two lists feed the tick state. Attendees from AddAttendeeData are matched on getNumber
        // and lock their sub-row. Contacts in mAddAttendeeModels are matched on their SIP and
        // mobile fields; they are only ticked and can still be unticked.
        boolean isContainSip = false;
        boolean isContainMobile = false;

        // 是否添加联系人
        List<AttendeeModel> attendeeModels = AddAttendeeData.getAttendeeModels();
        for (AttendeeModel attendeeModel : attendeeModels) {
            // Once a match is found, later entries cannot overwrite the flag, and an empty number
            // is never compared.
            if (!isContainSip && !sipEmpty) {
                isContainSip = sipNumber.equals(attendeeModel.getNumber());
            }

            if (!isContainMobile && !mobileEmpty) {
                isContainMobile = mobileNumber.equals(attendeeModel.getNumber());
            }
        }
        // The enabled state depends only on matches with the attendee list, so it is settled
        // before picked contacts are checked.
        initItemEnable(isContainSip, isContainMobile, sipEmpty, mobileEmpty, holder);

        boolean isSipAdded = false;
        boolean isMobileAdded = false;
        for (ContactModel item : mAddAttendeeModels) {
            if (!isSipAdded && !sipEmpty) {
                isSipAdded = sipNumber.equals(item.getSipNumber());
            }

            if (!isMobileAdded && !mobileEmpty) {
                isMobileAdded = mobileNumber.equals(item.getMobileNumber());
            }
        }
        // Example: SIP 1001 found among attendees and the mobile found only among picked contacts
        // ticks all three boxes, disables the SIP sub-row and the sub layout, and leaves the
        // mobile sub-row enabled.
        holder.mCheckBox.setChecked(isSipAdded || isMobileAdded || isContainSip || isContainMobile);
        holder.sipSubCheck.setChecked(isSipAdded || isContainSip);
        holder.mobileSubCheck.setChecked(isMobileAdded || isContainMobile);

        holder.sipSubLayout.setEnabled(!isContainSip);
        holder.mobileSubLayout.setEnabled(!isContainMobile);
        holder.subLayout.setEnabled(!isContainSip && !isContainMobile);
    }

    /**
     * An attendee whose name equals the address disables and ticks the row, returning before the
     * picked list is read. Otherwise the row is enabled and ticked only if a picked contact's name
     * equals the address. Null entries in either list are skipped.
     */
    private void initEmailUI(String email, AddContactListContentViewHolder holder) {
        List<AttendeeModel> attendeeModels = AddAttendeeData.getAttendeeModels();
        for (AttendeeModel attendeeModel : attendeeModels) {
            if (attendeeModel != null) {
                if (email.equals(attendeeModel.getName())) {
                    holder.itemView.setEnabled(false);
                    holder.mCheckBox.setChecked(true);
                    return;
                }
            }
        }
        boolean isEmailAdded = false;
        for (ContactModel item : mAddAttendeeModels) {
            if (item == null) {
                continue;
            }
            // The flag is reassigned for each non-null entry, but the loop stops at the first
            // match, so a match is kept.
            isEmailAdded = email.equals(item.getName());
            if (isEmailAdded) {
                break;
            }
        }
        holder.itemView.setEnabled(true);
        holder.mCheckBox.setChecked(isEmailAdded);
    }

    /**
     * 各子项可见性处理
     * @param sipEmpty sipEmpty
     * @param mobileEmpty mobileEmpty
     * @param contentViewHolder contentViewHolder
     */
    private void doItemsVisibility(AddContactListContentViewHolder contentViewHolder, boolean deptNameEmpty,
        boolean sipEmpty, boolean mobileEmpty, ContactModel contactModel) {
        // The expand arrow and sub-rows depend on the mode and site settings; the external badge,
        // the add-external button and the description depend on the row type.
        initExpandVisibility(sipEmpty, mobileEmpty, contentViewHolder, contactModel);
        contentViewHolder.sipSubLayout.setVisibility(sipEmpty ? View.GONE : View.VISIBLE);

        initMobileSubLayoutVisibility(mobileEmpty, contentViewHolder);

        // 操作列
        contentViewHolder.mCheckBox.setVisibility(isAddContact ? View.VISIBLE : View.GONE);

        // Phone contacts are looked up as saved external contacts by name and mobile number; until
        // the result arrives, these views keep whatever state the holder had.
        if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT) {
            // 查询是否已保存为外部联系人
            final String mobileNumber = contactModel.getMobileNumber();
            final String name = contactModel.getName();
            // The result arrives after binding. If the holder has been rebound to another row in
            // the meantime, the result is dropped.
            ContactUtil.getSavedExternalContact(name, mobileNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(externalContactInfoModel -> {
                    if (!isBoundTo(contentViewHolder, contactModel)) {
                        return;
                    }
                    // The flag is true when the lookup returned a non-empty name, meaning a saved
                    // external contact exists. Then the external badge shows. The add-external
                    // button shows only outside add-contact mode for numbers not yet saved, and it
                    // is clickable only then. Its grey colour and background are chosen for the
                    // saved case.
                    boolean isExternalContactsEmpty = !StringUtil.isEmptyOrNullStr(externalContactInfoModel.getName());
                    contentViewHolder.mobileExternal.setVisibility(isExternalContactsEmpty ? View.VISIBLE : View.GONE);
                    contentViewHolder.mobileAddExternal.setVisibility(!isAddContact && !isExternalContactsEmpty
                        ? View.VISIBLE
                        : View.GONE);
                    contentViewHolder.mobileAddExternal.setClickable(!isExternalContactsEmpty);
                    contentViewHolder.mobileAddExternal.setTextColor(
                        mContext.getResources().getColor(isExternalContactsEmpty
                            ? R.color.hwmconf_color_gray_cccccc
                            : R.color.hwmconf_stroke_color));
                    contentViewHolder.mobileAddExternal.setBackground(mContext.getResources()
                        .getDrawable(isExternalContactsEmpty
                            ? R.drawable.hwmconf_participant_external_bg3
                            : R.drawable.hwmconf_participant_external_bg));
                    // The company of the saved contact replaces the description and is hidden when
                    // empty.
                    contentViewHolder.description.setText(externalContactInfoModel.getCorpName());
                    contentViewHolder.description.setVisibility(!StringUtil.isEmptyOrNullStr(
                        externalContactInfoModel.getCorpName()) ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    if (!isBoundTo(contentViewHolder, contactModel)) {
                        return;
                    }
                    // On failure the external views and the description are hidden.
                    contentViewHolder.mobileExternal.setVisibility(View.GONE);
                    contentViewHolder.mobileAddExternal.setVisibility(View.GONE);
                    contentViewHolder.description.setVisibility(View.GONE);
                });
        } else if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_CONTENT
            && contactModel.isExternalContact()) {
            // External contacts from the directory show the badge without any lookup; the
            // description is hidden when setDescriptionText left it empty.
            contentViewHolder.mobileExternal.setVisibility(View.VISIBLE);
            contentViewHolder.mobileAddExternal.setVisibility(View.GONE);
            contentViewHolder.description.setVisibility(
                TextUtils.isEmpty(contentViewHolder.description.getText()) ? View.GONE : View.VISIBLE);
        } else {
            contentViewHolder.mobileExternal.setVisibility(View.GONE);
            contentViewHolder.mobileAddExternal.setVisibility(View.GONE);
            contentViewHolder.description.setVisibility(
                TextUtils.isEmpty(contentViewHolder.description.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    boolean isBoundTo(RecyclerView.ViewHolder holder, ContactModel contactModel) {
        // Compares object identity with the model now at the holder's position, not equals.
        // Example: after the list shrinks to 3 rows, position 5 fails the size check instead of
        // throwing.
        int position = holder.getAdapterPosition();
        return position != RecyclerView.NO_POSITION && position < contactList.size()
            && contactList.get(position) == contactModel;
    }

    private void initAvatar(AddContactListContentViewHolder holder, ContactModel contactModel) {
        final String name = contactModel.getName();
        // Pinyin.toPinyin turns Chinese characters in the name into pinyin with no separator; this
        // text goes to the default avatar unless the row type selects a symbol.
        final String character = Pinyin.toPinyin(name, "");
        final String avatarText;
        if (contactModel.isHardTerminal()) {
            avatarText = "-";
        } else if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER) {
            avatarText = "&";
        } else if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_EMAIL) {
            avatarText = "@";
        } else {
            avatarText = character;
        }
        CircleHeaderDefaultDrawable headerDefaultDrawable = new CircleHeaderDefaultDrawable(mContext, avatarText, name);
        // Without an account there is nothing to look up, so the default drawable stays.
        if (TextUtils.isEmpty(contactModel.getAccount())) {
            holder.avatarImage.setImageDrawable(headerDefaultDrawable);
            HCLog.d(TAG, "empty account");
            return;
        }
        // The default drawable is shown while the lookup runs. A result for a holder that has
        // since been rebound to another row is dropped.
        holder.avatarImage.setImageDrawable(headerDefaultDrawable);
        // The local avatar path is decoded off the main thread on the Foundation sub-thread
        // scheduler, and the result is delivered on the main thread.
        HeadPortraitInfoImpl.getInstance(Utils.getApp())
            .getAvatarPathLocal(contactModel.getAccount())
            .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
            .map(path -> {
                // An empty path yields a value that is not a Bitmap, which the subscriber turns
                // into the default drawable.
                if (!TextUtils.isEmpty(path)) {
                    return BitmapFactory.decodeFile(path);
                }
                return Observable.empty();
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // A lookup or decode that fails only logs in the error handler, and the default
                // drawable set before the call stays.
                if (!isBoundTo(holder, contactModel)) {
                    return;
                }
                if (result instanceof Bitmap){
                    holder.avatarImage.setImageBitmap((Bitmap) result);
                } else {
                    holder.avatarImage.setImageDrawable(headerDefaultDrawable);
                }
            }, throwable -> HCLog.e(TAG, "decodeFile failed" + throwable));
    }

    private void initDeptView(ContactModel contactModel, AddContactListDeptViewHolder deptViewHolder) {
        // Only DeptItemModel rows are bound; any other model leaves the holder unchanged.
        if (contactModel instanceof DeptItemModel) {
            DeptItemModel deptItemModel = (DeptItemModel) contactModel;
            deptViewHolder.deptImageMe.setVisibility(deptItemModel.isSelfDept() ? View.VISIBLE : View.GONE);
            deptViewHolder.title.setText(deptItemModel.getDeptName());
            deptViewHolder.count.setText(deptItemModel.getDeptContactCount() + "");

            deptViewHolder.checkBox.setVisibility(isAddContact ? View.VISIBLE : View.GONE);
            // A count of zero or below disables the checkbox, so an empty department cannot be
            // ticked.
            if (deptItemModel.getDeptContactCount() <= 0) {
                deptViewHolder.checkBox.setEnabled(false);
            } else {
                deptViewHolder.checkBox.setEnabled(true);
            }
            // Ticked when any picked contact belongs to this department by code; this needs
            // mAddAttendeeModels to be set.
            deptViewHolder.checkBox.setChecked(isChildContactAdded(deptItemModel));
        }
    }

    private void initExpandVisibility(boolean sipEmpty, boolean mobileEmpty, AddContactListContentViewHolder holder,
        ContactModel contactModel) {
        // In add mode the arrow shows when a selectable number exists. Outside China sites only
        // SIP counts. On China sites with PSTN or with schedule-and-SMS enabled, SIP or mobile
        // counts; otherwise only SIP. Example: China site, no PSTN, SMS off, SIP empty and mobile
        // set hides the arrow.
        if (isAddContact) {
            boolean visibility = true;
            if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                if (sipEmpty) {
                    visibility = false;
                }
            } else {
                if (ContactUtil.isEnablePstn()) {
                    if (sipEmpty && mobileEmpty) {
                        visibility = false;
                    }
                } else {
                    if (isScheduleAndSmsEnable) {
                        if (sipEmpty && mobileEmpty) {
                            visibility = false;
                        }
                    } else {
                        if (sipEmpty) {
                            visibility = false;
                        }
                    }
                }
            }
            // 手机号码搜索结果隐藏展开
            if (contactModel.getType() == ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER) {
                holder.expandImage.setVisibility(View.GONE);
            } else {
                holder.expandImage.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }

        } else {
            holder.expandImage.setVisibility(View.GONE);
        }
    }

    private void initItemEnable(boolean isContainSip, boolean isContainMobile, boolean sipEmpty, boolean mobileEmpty,
        AddContactListContentViewHolder holder) {
        if (isAddContact) {
            // Here visibility means disabled. The same site rules as initExpandVisibility apply,
            // but any number already among the attendees also disables the row: with PSTN on a
            // China site, a SIP number already added disables the row even if the mobile is still
            // free.
            boolean visibility = false;
            if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                if (isContainSip || sipEmpty) {
                    visibility = true;
                }
            } else {
                if (ContactUtil.isEnablePstn()) {
                    if (isContainSip || isContainMobile || (sipEmpty && mobileEmpty)) {
                        visibility = true;
                    }
                } else {
                    if (isScheduleAndSmsEnable) {
                        if (isContainSip || isContainMobile || (sipEmpty && mobileEmpty)) {
                            visibility = true;
                        }
                    } else {
                        if (isContainSip || sipEmpty) {
                            visibility = true;
                        }
                    }
                }
            }
            holder.itemView.setEnabled(!visibility);
        }
    }

    /**
     * 处理手机号外拨展示
     * @param mobileEmpty mobileEmpty
     * @param holder holder
     */
    private void initMobileSubLayoutVisibility(boolean mobileEmpty, AddContactListContentViewHolder holder) {
        // The mobile sub-row shows only on China sites with PSTN or schedule-and-SMS enabled and a
        // non-empty mobile; outside add mode its visibility is left as it was.
        if (isAddContact) {
            int mobileSubLayoutVisibility = View.GONE;
            if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                // 海外站点还是隐藏的
            } else {
                if (ContactUtil.isEnablePstn()) {
                    mobileSubLayoutVisibility = mobileEmpty ? View.GONE : View.VISIBLE;
                } else {
                    if (isScheduleAndSmsEnable) {
                        mobileSubLayoutVisibility = mobileEmpty ? View.GONE : View.VISIBLE;
                    }
                }
            }
            holder.mobileSubLayout.setVisibility(mobileSubLayoutVisibility);
        }
    }

    @Override
    public int getItemCount() {
        return contactList == null ? 0 : contactList.size();
    }

    public void clearContactList() {
        // Empties the caller's list itself and does not notify the RecyclerView; the caller must
        // notify it afterwards.
        contactList.clear();
    }

    public void setmSearchKey(String mSearchKey) {
        // Read by the name highlighting in initContentView, so it takes effect on the next bind.
        this.mSearchKey = mSearchKey;
    }

    public boolean isEnablePullRefresh() {
        return enablePullRefresh;
    }

    public void setScheduleAndSmsEnable(boolean scheduleAndSmsEnable) {
        // Read by the expand, enable and mobile-row rules on China sites without PSTN; rows must
        // be bound again to apply.
        isScheduleAndSmsEnable = scheduleAndSmsEnable;
    }

    /**
     * 事件传到会控侧处理
     * @param contactModel contactModel
     */
    private void doContactAdded(ContactModel contactModel) {
        // Receives a copy of the row's model, never the bound object itself.
        mListener.onAddAttendee(contactModel);
    }

    /**
     * 事件传到会控侧处理
     * @param contactModel contactModel
     */
    private void doContactDelete(ContactModel contactModel) {
        mListener.onDeleteAttendee(contactModel);
    }

    final void doListItemClicked(AddContactListContentViewHolder holder, boolean checked, ContactModel contactModel) {
        // checked is the main checkbox state before the click; work is done on a copy, so blanking
        // a number does not change the bound model.
        ContactModel contactEntity = new ContactModel(contactModel);
        boolean sipEmpty = TextUtils.isEmpty(contactEntity.getSipNumber());
        boolean mobileEmpty = TextUtils.isEmpty(contactEntity.getMobileNumber());
        // Removal: with only SIP ticked, one delete goes out with the mobile blanked. With only
        // the mobile ticked, one delete goes out with SIP blanked. With neither ticked, one delete
        // carries both numbers.
        if (checked) {
            // 取消添加，即删除
            if (!sipEmpty) {
                if (holder.sipSubCheck.isChecked()) {
                    // Removal is sent per ticked number. If both are ticked, SIP is sent first
                    // from the mobile block, then the mobile number.
                    contactEntity.setMobileNumber("");
                    holder.sipSubCheck.setChecked(false);
                }
            }
            if (!mobileEmpty) {
                if (holder.mobileSubCheck.isChecked()) {
                    if (TextUtils.isEmpty(contactEntity.getMobileNumber())) {
                        doContactDelete(contactEntity);
                        contactEntity = new ContactModel(contactModel);
                    }
                    contactEntity.setSipNumber("");
                    contactEntity.setMobileNumber(contactModel.getMobileNumber());
                    holder.mobileSubCheck.setChecked(false);
                }
            }
            doContactDelete(contactEntity);
        } else {
            // 与会者数量上限
            if (mAddAttendeeModels.size() >= 500) {
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_contact_add_exceed), mContext);
                return;
            }
            // Adding uses SIP when present, otherwise the mobile number, and sends only that
            // number.
            if (!sipEmpty) {
                holder.sipSubCheck.setChecked(true);
                contactEntity.setMobileNumber("");
            } else {
                holder.mobileSubCheck.setChecked(true);
                contactEntity.setSipNumber("");
            }
            doContactAdded(contactEntity);
        }
        // Flips the main checkbox to the new state; on the add path this follows the sub-row tick
        // set above.
        holder.mCheckBox.setChecked(!checked);
    }

    private void doSipItemClicked(AddContactListContentViewHolder holder, boolean checked, ContactModel contactModel) {
        // The copy carries only the SIP number.
        ContactModel contactEntity = new ContactModel(contactModel);
        contactEntity.setMobileNumber("");
        if (checked) {
            // 取消添加，即删除
            if (!holder.mobileSubCheck.isChecked()) {
                holder.mCheckBox.setChecked(false);
            }
            holder.sipSubCheck.setChecked(false);
            doContactDelete(contactEntity);
        } else {
            // Same limit of 500 as in doListItemClicked; nothing is ticked when it is reached.
            if (mAddAttendeeModels.size() >= 500) {
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_contact_add_exceed), mContext);
                return;
            }
            holder.mCheckBox.setChecked(true);
            holder.sipSubCheck.setChecked(true);
            doContactAdded(contactEntity);
        }
    }

    /**
     * Same as doSipItemClicked but for the mobile number; reached through
     * AddContactListMobileClickListener.
     */
    final void doMobileItemClicked(AddContactListContentViewHolder holder, boolean checked, ContactModel contactModel) {
        ContactModel contactEntity = new ContactModel(contactModel);
        contactEntity.setSipNumber("");
        // The main box stays ticked while the SIP sub-row is still ticked.
        if (checked) {
            // 取消添加，即删除
            if (!holder.sipSubCheck.isChecked()) {
                holder.mCheckBox.setChecked(false);
            }
            holder.mobileSubCheck.setChecked(false);
            doContactDelete(contactEntity);
        } else {
            if (mAddAttendeeModels.size() >= 500) {
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_contact_add_exceed), mContext);
                return;
            }
            holder.mCheckBox.setChecked(true);
            holder.mobileSubCheck.setChecked(true);
            doContactAdded(contactEntity);
        }
    }

    private void setExpandImage(AddContactListContentViewHolder holder, boolean expand) {
        // true shows the expand icon (sub layout hidden) and false the fold icon. The view id is
        // swapped too, so a lookup by id must use the id for the current state; the holder keeps
        // its own reference.
        if (expand) {
            holder.expandImage.setId(R.id.hwmconf_contact_add_search_item_expand_image);
            holder.expandImage.setBackgroundResource(R.drawable.hwmconf_add_contact_search_item_expand);
        } else {
            holder.expandImage.setBackgroundResource(R.drawable.hwmconf_add_contact_search_item_fold);
            holder.expandImage.setId(R.id.hwmconf_contact_add_search_item_fold_image);
        }
    }

    /**
     * Views of a show-all row: its description text and its top and bottom dividers.
     */
    static class AddContactListRootViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        View splitLine;
        View divider;

        AddContactListRootViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.hwmconf_contact_search_root_description);
            splitLine = itemView.findViewById(R.id.hwmconf_contact_search_splitline);
            divider = itemView.findViewById(R.id.hwmconf_contact_search_root_divider);
        }
    }

    /**
     * Views of a contact row; the sub layout holds one checkable row each for SIP and mobile, and
     * the SIP and mobile sub checkboxes drive the main checkbox through the click handlers.
     */
    static class AddContactListContentViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;
        ImageView avatarImage, meImage, expandImage;
        TextView name, description;
        View subLayout, sipSubLayout, mobileSubLayout, mobileExternal;
        CheckBox sipSubCheck;
        CheckBox mobileSubCheck;
        TextView sipSubNumber, mobileSubNumber, mobileAddExternal;

        AddContactListContentViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.hwmconf_contact_add_search_item_check);
            avatarImage = itemView.findViewById(R.id.hwmconf_contact_add_search_item_avatar);
            meImage = itemView.findViewById(R.id.hwmconf_contact_add_search_item_me);
            name = itemView.findViewById(R.id.hwmconf_contact_add_search_item_name);
            description = itemView.findViewById(R.id.hwmconf_contact_add_search_item_description);
            expandImage = itemView.findViewById(R.id.hwmconf_contact_add_search_item_expand_image);
            subLayout = itemView.findViewById(R.id.hwmconf_contact_add_search_item_title_sub);
            sipSubLayout = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_sip);
            sipSubCheck = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_sip_check);
            sipSubNumber = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_sip_description);
            mobileSubLayout = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_phone);
            mobileSubCheck = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_phone_check);
            mobileSubNumber = itemView.findViewById(R.id.hwmconf_contact_add_search_item_sub_phone_description);
            mobileExternal = itemView.findViewById(R.id.hwmconf_contact_add_search_item_external);
            mobileAddExternal = itemView.findViewById(R.id.hwmconf_contact_add_search_item_add_external);
        }
    }

    static class AddContactListTitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        AddContactListTitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.hwmconf_contact_search_title);
        }
    }

    /**
     * Views of a department row, whose checkbox stands for the whole department.
     */
    static class AddContactListDeptViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View titleImageLayout;
        ImageView titleImage;
        ImageView deptImageMe;
        TextView title;
        TextView count;
        View deptItemBtn;

        AddContactListDeptViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.hwmconf_contact_item_dept_check);
            titleImageLayout = itemView.findViewById(R.id.hwmconf_contact_item_dept_image_layout);
            titleImage = itemView.findViewById(R.id.hwmconf_contact_item_dept_image);
            deptImageMe = itemView.findViewById(R.id.hwmconf_contact_item_dept_me);
            title = itemView.findViewById(R.id.hwmconf_contact_item_dept);
            count = itemView.findViewById(R.id.hwmconf_contact_item_dept_count);
            deptItemBtn = itemView.findViewById(R.id.hwmconf_contact_item_dept_count_btn);
        }
    }

    /**
     * 通知会控侧的事件
     */
    public interface Listener {
        void onClickItem(ContactModel contactModel);

        void onClickShowAll(ContactSearchResultItemType type);

        void onClickDeptItem(DeptItemModel deptItemModel);

        void onAddDept(DeptItemModel deptItemModel, HwmCallback hwmCallback);

        void onDelDept(DeptItemModel deptItemModel, HwmCallback hwmCallback);

        /**
         * Called with a copy of the row's model, in which the number not being added or removed is
         * usually blanked.
         */
        void onAddAttendee(ContactModel model);

        void onDeleteAttendee(ContactModel model);
    }

    public void setEnablePullRefresh(boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    public void setAddAttendeeModels(List<ContactModel> addAttendeeModels) {
        // The list is kept, not copied, so the caller's later changes count toward the 500 limit
        // at once and toward tick state at the next bind.
        mAddAttendeeModels = addAttendeeModels;
    }

    @Override
    public Object[] getSections() {
        // Returns no section objects; sections are just the first-letter numbers.
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section number of a row is its model's first-letter value.
        return contactList.get(i).getFirstLetter();
    }

    @Override
    public int getPositionForSection(int i) {
        // Linear scan for the first row whose first letter equals the section; row 0 is returned
        // when none matches.
        for (int position = 0; position < getItemCount(); position++) {
            if (contactList.get(position).getFirstLetter() == i) {
                return position;
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // A position changes when rows move, so this id only holds for the current layout.
        return position;
    }
}
