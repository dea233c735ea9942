/*
 * Recipient field for the mail compose screen: each address appears as a tappable chip in a flow
 * layout, and an autocomplete text field after the chips takes new input. Typed text becomes a
 * chip when it ends in a space, when Enter is pressed or when the field loses focus. While the
 * user types, a search of recent mail contacts fills the dropdown. Chips and the recipient list
 * mList are added and removed together, so chip i pairs with mList entry i, and index lookups rely
 * on that. setType picks the request code and MailWriteActivity callbacks, and collapse and unfold
 * swap the field with a one-line summary.
 */
package com.belrebex.mail.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsck.k9.mail.Address;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.detail.adapter.RecentMailContactListAdapter;
import com.belrebex.mail.manager.impl.RecentMailContactSearchManager;
import com.belrebex.mail.store.AddressCheck;
import com.belrebex.mail.util.MatchUtil;
import com.belrebex.mail.vo.RecentMailContactVo;
import com.belrebex.router.Navigator.SelectPersonNavigator;
import com.belrebex.router.Navigator.SelectReceiverNavigator;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ContactService;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow layout holds chips at indices 0 to childCount-2 and editView at childCount-1, so loops
 * stop one short of getChildCount() and new chips go in at getChildCount()-1.
 */
public class ItemWriteMailContacts extends LinearLayout implements View.OnClickListener {

    /**
     * Chip types, stored as each chip's plain tag and turned into a text color by getColorOfType;
     * getTextType itself only yields COMMON or ERROR.
     */
    private final static int TEXT_TYPE_COMMON = 1;
    private final static int TEXT_TYPE_ERROR = 2;
    private final static int TEXT_TYPE_DELETE = 3;
    private final static int TEXT_TYPE_NOEXIT = 4;

    /**
     * Field kinds accepted by setType.
     */
    public final static int TYPE_TO = 1;
    public final static int TYPE_CC = 2;
    public final static int TYPE_BCC = 3;
    private Context mActivity;
    private LayoutInflater mInflater;
    private FlowLayout flowLayout;
    private AutoCompleteTextView editView;
    /**
     * Reset to false whenever a chip is added or the selected chip is removed; removeText reads it
     * to choose between selecting and removing the last chip.
     */
    private boolean preDelete;
    private View contentView;
    private View bt_add;
    private TextView title;
    /**
     * Set by setType to 112, 113 or 114; 112 also makes losing focus call
     * MailWriteActivity.hideTo, and the value is handed to the contact pickers.
     */
    private int mResultCode;
    /**
     * Recipients in chip order; entries added from typed text carry a null personal name.
     */
    private ArrayList<Address> mList = new ArrayList<>();

    /**
     * Created on the first non-empty search result and refilled through setData afterwards, so its
     * pick callback is the one built that first time.
     */
    private RecentMailContactListAdapter mRecentMailContactListAdapter;

    private LinearLayout itemLayout;
    /**
     * Only ever set to true, by setType for TO or an unknown type; when true, gaining focus asks
     * MailWriteActivity to hide the CC and BCC rows.
     */
    private boolean isTo;
    private boolean checkexit=false;  //用来检查收件地址是否存在标识


    public ItemWriteMailContacts(Context context) {
        this(context, null);
    }

    public ItemWriteMailContacts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWriteMailContacts(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context activity) {
        mActivity = activity;
        initView();
        initEvent();
    }

    private void initView() {
        mInflater = LayoutInflater.from(mActivity);
        contentView = mInflater.inflate(R.layout.item_write_mail, this);
        flowLayout = (FlowLayout) contentView.findViewById(R.id.fl_mail_write_to);
        bt_add = contentView.findViewById(R.id.tv_mail_write_add);
        title = (TextView) contentView.findViewById(R.id.tv_mail_write_title);
        itemLayout = (LinearLayout) contentView.findViewById(R.id.item_layout);
        editView = (AutoCompleteTextView) mInflater.inflate(R.layout.item_mail_write_et_to, flowLayout, false);
    }

    /**
     * editView is added as the flow layout's last child and stays hidden, with the add button
     * invisible, until the field gains focus.
     */
    private void initEvent() {
        initListener();
        flowLayout.addView(editView);
        editView.setVisibility(View.GONE);
        editView.setDropDownBackgroundDrawable(null);
        editView.setDropDownAnchor(getId());
        bt_add.setVisibility(View.INVISIBLE);
    }

    /**
     * Each string is wrapped in an Address and goes through addText(Address), which skips empty
     * and already present addresses.
     */
    public void setAddress(List<String> addresses) {
        if (addresses != null) {
            for (String address : addresses) {
                addText(new Address(address));
            }
        }
    }

    public void setAddress(Address[] addressesArray) {
        if (addressesArray != null) {
            for (Address a : addressesArray) {
                addText(a);
            }
        }
    }

    public void setAddress(Address address) {
        addText(address);
    }

    /**
     * hasErrorAddress recomputes types, so it follows the new setting at once, while chips already
     * shown keep their current color.
     */
    public void setIsCheckExit(boolean b){
        checkexit=b;
    }

    /**
     * Resource dark color for valid chips, red for error and not-exist types, gray for the delete
     * type and blue for any other value.
     */
    public int getColorOfType(int type) {
        switch (type) {
            case TEXT_TYPE_COMMON: {
                return mActivity.getResources().getColor(R.color.c_dark);
            }
            case TEXT_TYPE_ERROR:
            case TEXT_TYPE_NOEXIT:
                return Color.RED;

            case TEXT_TYPE_DELETE: {
                return Color.GRAY;
            }
        }
        return Color.BLUE;
    }


    /**
     * Deselects every chip: it drops the marker in tag_id, restores the normal background and
     * recolors the chip from its type tag, then shows editView's cursor again. A chip tagged with
     * the delete type first gets its type recomputed from its paired mList address.
     */
    private void clearType() {
        for (int i = 0; i < (flowLayout.getChildCount() - 1); i++) {
            TextView textView = (TextView) flowLayout.getChildAt(i);
            textView.setTag(R.id.tag_id, null);
            textView.setBackgroundResource(R.drawable.mail_item_background);
            // The plain tag must be an Integer, as createTextView sets it, or the cast fails.
            if ((Integer) textView.getTag() == TEXT_TYPE_DELETE) {
                textView.setTag(getTextType(mList.get(i).getAddress()));
            }
            textView.setTextColor(getColorOfType((Integer) textView.getTag()));
        }
        preDelete = false;
        editView.setCursorVisible(true);
    }

    /**
     * Builds a chip from display text and a type, with a tap handler that toggles selection. A
     * first tap deselects the others and marks this chip through tag_id, white on the delete
     * background. It then focuses editView with the cursor hidden, so a Backspace removes the
     * chip.
     */
    private TextView createTextView(final String text, int type) {
        String str = text;
        if (str != null && !str.isEmpty()) {
            // Single-quote characters are dropped from the shown text only; the address kept in
            // mList is untouched.
            str = str.replace("'", "").replace("'", "");
        }
        final TextView textView = (TextView) mInflater
                .inflate(R.layout.item_mail_write_tv, flowLayout, false);
        textView.setTextColor(getColorOfType(type));
        textView.setText(str);
        textView.setTag(type);
        textView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Second tap on a selected chip: the first chip carrying a marker is found and its
                // mList entry is used; since clearType runs before any chip is marked, at most one
                // is marked, so this is the tapped chip.
                if (textView.getTag(R.id.tag_id) != null) {
                    int position = 0;
                    for (int i = 0; i < (flowLayout.getChildCount() - 1); i++) {
                        TextView itemView = (TextView) flowLayout.getChildAt(i);
                        if (itemView.getTag(R.id.tag_id) != null) {
                            position = i;
                            break;
                        }
                    }
                    String address=mList.get(position).getAddress();
                    if (getTextType(address)==TEXT_TYPE_COMMON){    //判断收件人、抄送和密送的邮箱格式，只有正确的才能显示详情
                        // The chip shows the name or address alone, with no trailing separator,
                        // so its whole text is passed on as the name.
                        String name = textView.getText().toString();
                        Router.getService(ContactService.class, "app").
                                startPersonDetailActivityForMail(mActivity, mList.get(position).getAddress(),name);
                    }

                    // Whether or not the detail screen opened, the chip goes back to its normal
                    // look.
                    textView.setTag(R.id.tag_id, null);
                    textView.setBackgroundResource(R.drawable.mail_item_background);
                    textView.setTextColor(getColorOfType((Integer) textView.getTag()));
                    editView.setCursorVisible(true);
                } else {
                    clearType();
                    textView.setTag(R.id.tag_id, new Object());
                    textView.setBackgroundResource(R.drawable.mail_del_item_background);
                    textView.setTextColor(Color.WHITE);

                    editView.setVisibility(View.VISIBLE);
                    editView.setFocusable(true);
                    editView.setFocusableInTouchMode(true);
                    editView.requestFocus();
                    CommonUtils.showSoftKeyBoard(mActivity, editView);
                    editView.setCursorVisible(false);
                }
            }
        });
        return textView;
    }

    /**
     * Removes the first selected chip and the mList entry at the same index and returns true so
     * callers stop there; returns false when no chip is selected.
     */
    public boolean delChildIfSetDelTag() {
        for (int i = 0; i < (flowLayout.getChildCount() - 1); i++) {
            TextView textView = (TextView) flowLayout.getChildAt(i);
            if (textView.getTag(R.id.tag_id) != null) {
                flowLayout.removeView(textView);
                mList.remove(i);
                if ((Integer) textView.getTag() == TEXT_TYPE_DELETE){
                    preDelete = false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * ERROR when MatchUtil.checkEmail rejects the text, or, with checkexit on, when
     * AddressCheck.checkIsBadAddress flags it; otherwise COMMON.
     */
    private int getTextType(String text) {
        if (checkexit) {
            if (!MatchUtil.checkEmail(text)) {
                return TEXT_TYPE_ERROR;
            }
            if (AddressCheck.checkIsBadAddress(text)) {
                return TEXT_TYPE_ERROR;
            }
        }else{
            if (!MatchUtil.checkEmail(text)) {
                return TEXT_TYPE_ERROR;
            }
        }
        return TEXT_TYPE_COMMON;
    }

    /**
     * Selects the last chip, at childCount-2, after deselecting the rest; callers must make sure
     * one chip exists, as removeText does.
     */
    private void commonToDelete() {
        TextView textView = (TextView) flowLayout.getChildAt(flowLayout.getChildCount() - 2);
        clearType();
        textView.setTag(R.id.tag_id, new Object());
        textView.setBackgroundResource(R.drawable.mail_del_item_background);
        textView.setTextColor(Color.WHITE);
    }

    public void addText(String address) {
        String text = address.trim();
        if (TextUtils.isEmpty(text) || mList.contains(new Address(text, null))) {
            return;
        }
        TextView textView = createTextView(text, getTextType(text));
        flowLayout.addView(textView, flowLayout.getChildCount() - 1);
        mList.add(new Address(text, null));
        preDelete = false;
    }

    /**
     * Exact, case-sensitive match on the address part only; personal names are ignored.
     */
    public boolean checkAddressExist(String address) {
        boolean result = false;
        for (Address a : mList) {
            if (a.getAddress().equals(address)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean checkAddressExist(Address address) {
        boolean result = false;
        for (Address a : mList) {
            if (a.getAddress().equals(address.getAddress())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Null, empty or already present addresses are ignored, duplicates being judged by address
     * string alone; the chip shows the personal name when there is one, else the address, while
     * its color comes from the address.
     */
    public void addText(Address address) {
        if (address == null || TextUtils.isEmpty(address.getAddress())
                || checkAddressExist(address)) {
            return;
        }
        String nickName = getAddressPersonal(address);
        TextView textView = createTextView(nickName, getTextType(address.getAddress()));
        flowLayout.addView(textView, flowLayout.getChildCount() - 1);
        mList.add(address);
        preDelete = false;
    }

    /**
     * Removes chips from the rightmost, childCount-2, down to index 0 so editView stays; with
     * three chips and editView, childCount is 4 and indices 2, 1 and 0 go in turn.
     */
    public void removeAllEmail() {
        mList.clear();
        int childCount = flowLayout.getChildCount();
        if (childCount > 1) {
            for (int i = 0; i < childCount - 1; i++) {
                flowLayout.removeView(flowLayout.getChildAt(childCount - i - 2));
            }
        }
    }

    /**
     * Backspace in an empty field: a selected chip is deleted at once; otherwise the last chip is
     * only selected, and the next Backspace deletes it through delChildIfSetDelTag.
     */
    public void removeText() {
        if (flowLayout.getChildCount() <= 1) {
            return;
        }
        if (delChildIfSetDelTag()) {
            editView.setCursorVisible(true);
            return;
        }

        if (!preDelete) {
            commonToDelete();
            editView.setCursorVisible(false);
        } else {
            flowLayout.removeViewAt(flowLayout.getChildCount() - 2);
            mList.remove(mList.size() - 1);
            preDelete = false;
            editView.setCursorVisible(true);
        }
    }


    /**
     * Returns the live list itself, so a caller's changes alter mList without touching the chips.
     */
    public List<Address> getAllText() {
        if (mList == null) {
            return new ArrayList<>();
        }
        return mList;
    }


    /** Whether a chip holds an address marked red. */
    public boolean hasErrorAddress() {
        for (Address a : getAllText()) {
            if (getTextType(a.getAddress()) != TEXT_TYPE_COMMON) {
                return true;
            }
        }
        return false;
    }

    /**
     * New list of address strings in chip order; changing it does not affect the field.
     */
    public List<String> getAllTextAddress() {
        List<String> result = new ArrayList<>();
        if (mList != null) {
            for (Address a : mList) {
                result.add(a.getAddress());
            }
        }
        return result;
    }


    /**
     * Empty string for null, else the personal name, falling back to the address when the name is
     * empty.
     */
    public String getAddressPersonal(Address address) {
        if (address == null) {
            return "";
        }
        return TextUtils.isEmpty(address.getPersonal()) ? address.getAddress() : address
                .getPersonal();
    }

    /**
     * Display name of the first recipient, or an empty string when there is none.
     */
    public String getFirstText(){
            if (mList.size()>0){
                return getAddressPersonal(mList.get(0));
            }else{
                return "";
            }

    }

    private void initListener() {

        TextWatcher textWatcher = new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // A trailing space commits the text: addText trims it, and clearing the field fires
            // this watcher again with empty text, which just closes the dropdown. Text made only
            // of spaces is not added and stays in the field.
            @Override
            public void afterTextChanged(final Editable s) {
                if (s.toString().endsWith(" ")) {
                    if (!s.toString().trim().equals("")) {
                        addText(s.toString());
                        editView.setText("");
                    }
                    editView.setCursorVisible(true);
                } else {
                    // Non-empty text without a trailing space deselects chips and starts a
                    // recent-contact search; the callback shows the dropdown for results or closes
                    // it when there are none.
                    if (s.length() > 0){
                        clearType();
                        editView.setCursorVisible(true);
                        new RecentMailContactSearchManager().searchAllMailContact(s.toString(), new DefaultCallback<List<RecentMailContactVo>>(mActivity) {
                            @Override
                            public void onDataSuccess(List<RecentMailContactVo> recentMailContactVos) {
                                if (recentMailContactVos == null || recentMailContactVos.size() <= 0) {
                                    editView.dismissDropDown();
                                } else {
                                    if (mRecentMailContactListAdapter == null) {
                                        // Picking a suggestion adds its address with its personal
                                        // name, clears the field and deselects chips.
                                        mRecentMailContactListAdapter = new RecentMailContactListAdapter(mActivity, recentMailContactVos, s.toString(), new RecentMailContactListAdapter.ContactClickCallback() {
                                            @Override
                                            public void onClick(RecentMailContactVo vo) {
                                                editView.dismissDropDown();
                                                addText(new Address(vo.getAddress(), vo.getPersonal()));
                                                editView.setText("");
                                                clearType();
                                            }
                                        });
                                    } else {
                                        mRecentMailContactListAdapter.setData(recentMailContactVos, s.toString());
                                    }
                                    editView.setAdapter(mRecentMailContactListAdapter);
                                    editView.showDropDown();
                                }
                            }
                        });
                        editView.setCursorVisible(true);
                    }else{
                        editView.dismissDropDown();
                    }
                }
            }
        };
        // Backspace on an empty field goes to removeText, with any exception logged instead of
        // thrown. Backspace with text acts only when a chip is selected, deleting it and consuming
        // the key. Enter commits non-blank text on key down and is consumed on down and up, so the
        // field's own key handling never sees it.
        View.OnKeyListener onKeyListener = new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && editView.getText().toString().equals("")) {
                    try {
                        removeText();
                    } catch (Exception e) {
                        LogUtil.e("ItemWriteMailContacts", "et_key" + e.getMessage());
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!editView.getText().toString().trim().equals("")) {
                        addText(editView.getText().toString());
                        editView.setText("");
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (delChildIfSetDelTag()) {
                        result = true;
                        editView.setCursorVisible(true);
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    result = true;
                }
                return result;
            }
        };

        // Losing focus commits leftover text, hides editView and the add button and, for a TO
        // field, calls MailWriteActivity.hideTo. Gaining focus shows both and the keyboard and,
        // for a TO field, hides CC and BCC. Either way chips are deselected. Both casts need the
        // context to be a MailWriteActivity.
        OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    addText(editView.getText().toString());
                    editView.setText("");
                    editView.setVisibility(View.GONE);
                    bt_add.setVisibility(View.INVISIBLE);
                    if (mResultCode==112) {
                        ((MailWriteActivity) mActivity).hideTo();
                    }
                } else {
                    editView.setVisibility(View.VISIBLE);
                    bt_add.setVisibility(View.VISIBLE);
                    CommonUtils.showSoftKeyBoard(mActivity, editView);
                    if (isTo){
                        ((MailWriteActivity) mActivity).hideCcAndBcc();
                    }
                }
                clearType();
            }
        };
        editView.setOnKeyListener(onKeyListener);
        editView.addTextChangedListener(textWatcher);
        editView.setOnFocusChangeListener(onFocusChangeListener);
        editView.setOnClickListener(this);
        bt_add.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
    }

    /**
     * Shows editView, makes it focusable, focuses it and opens the keyboard; the focus listener
     * then shows the add button.
     */
    public void setEditTextFoces() {
        editView.setVisibility(View.VISIBLE);
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.requestFocus();
        CommonUtils.showSoftKeyBoard(mActivity, editView);
    }

    /**
     * The add button opens a contact picker: with recipients, SelectReceiverNavigator gets each
     * one as an IUserVo holding name and email; with none, SelectPersonNavigator is used. Both
     * receive mResultCode and need the context to be an Activity. Tapping the row focuses
     * editView, and every click deselects chips.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mail_write_add) {
            if (mList != null && mList.size() > 0) {
                ArrayList<IUserVo> userVos = new ArrayList<>();
                for (Address ad : mList) {
                    IUserVo userVo = Router.getService(ContactService.class, "app").newUserVo();
                    userVo.setName(getAddressPersonal(ad));
                    userVo.setEmail(ad.getAddress());
                    userVos.add(userVo);
                }
                SelectReceiverNavigator.startCommonActivityForResult((Activity) mActivity, 4, 500, 0, 93, userVos,
                        0, mResultCode);
            } else {
                SelectPersonNavigator.startCommonActivityForResult((Activity) mActivity, 4, 500, 0, 93, mResultCode);
            }
            clearType();
        } else if (id == R.id.item_layout) {
            setEditTextFoces();
            clearType();
        } else {
            clearType();
        }
    }

    public void setTitle(String string){
        title.setText(string);
    }

    /**
     * TO and unknown values share 112 and set isTo; CC and BCC set 113 or 114 only and leave isTo
     * as it was.
     */
    public void setType(int type){
         switch (type){
             case TYPE_TO:
                 isTo=true;
                 mResultCode=112;
                 break;
             case TYPE_CC:
                 mResultCode=113;
                 break;
             case TYPE_BCC:
                 mResultCode=114;
                 break;
             default:
                 isTo=true;
                 mResultCode=112;
                 break;
         }
    }

    /**
     * Hides this field and shows the collapsed view, titled with the "to" header plus all chip
     * texts. Above three chips (childCount over 4) the size label shows the chip count, e.g.
     * childCount 5 gives 4; otherwise the label is hidden.
     */
    public void collapse(View mailToCollapsed,TextView collapsedToTitle, TextView mailToSize){
        mailToCollapsed.setVisibility(View.VISIBLE);
        setVisibility(View.GONE);
        if (flowLayout.getChildCount()>4){
            collapsedToTitle.setText(mActivity.getString(R.string.message_compose_quote_header_to)+getName(flowLayout.getChildCount()));
            mailToSize.setVisibility(VISIBLE);
            mailToSize.setText(mActivity.getString(R.string.message_compose_quote_header_to_size,flowLayout.getChildCount() - 1));
        }else{
            collapsedToTitle.setText(mActivity.getString(R.string.message_compose_quote_header_to)+getName(flowLayout.getChildCount()));
            mailToSize.setVisibility(View.GONE);
        }

    }
    /**
     * Joins the texts of chips 0 to childCount-2 with "、"; for chips A, B and C plus editView
     * (childCount 4) it returns "A、B、C".
     */
    private String getName(int childCount){
        String name="";
        for (int j=0;j<childCount-1;j++){
            TextView textView = (TextView) flowLayout.getChildAt(j);
            if (j!=(childCount-2)){
                name=name+textView.getText()+"、";
            }else{
                name=name+textView.getText();
            }
        }
        return name;
    }

    /**
     * Reverses collapse: the title is set to the "to" header whatever the field type, this field
     * is shown, the collapsed view hidden and chips deselected.
     */
    public void unfold(View mailToCollapsed) {
        title.setText(R.string.message_compose_quote_header_to);
        ItemWriteMailContacts.this.setVisibility(View.VISIBLE);
        mailToCollapsed.setVisibility(View.GONE);
        clearType();
    }
}
