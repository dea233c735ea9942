/*
 * A grid adapter for selected contacts that can show either every contact or only the last, partly
 * filled row of five. notifyDataSetChanged rebuilds the displayed list, contactsData, from the
 * full list, contactList, according to isExpanded. getView binds name and avatar, loading a stored
 * avatar asynchronously. A per-holder account tag keeps results from landing on recycled cells.
 * Callers change contactList or call setExpanded, then call notifyDataSetChanged to see the
 * effect.
 */
package com.huawei.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.view.AddContactGridView;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.ui.view.CircleImageView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AddContactItemAdapter extends BaseAdapter {

    private static final String TAG = AddContactItemAdapter.class.getSimpleName();
    /**
     * Only takes effect on the next notifyDataSetChanged, since setExpanded does not refresh the
     * view.
     */
    private boolean isExpanded;
    private Context mContext;

    /**
     * The rows actually shown. getCount and getItem index into this list, not contactList.
     */
    private List<ContactModel> contactsData = new ArrayList<>();
    /**
     * The caller's list is kept by reference, so outside changes appear after the next
     * notifyDataSetChanged.
     */
    private List<ContactModel> contactList;

    public AddContactItemAdapter(@NonNull Context context, @NonNull List<ContactModel> contactList) {
        this.mContext = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactsData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebuilds contactsData before the base class tells the view to redraw, so counts and items
     * match the current mode.
     */
    @Override
    public void notifyDataSetChanged() {
        getDataSources();
        super.notifyDataSetChanged();
    }

    @Override
    public ContactModel getItem(int position) {
        return contactsData.get(position);
    }

    public List<ContactModel> getDataSources() {
        contactsData.clear();
        int size = contactList.size();
        if (!isExpanded) {
            if (size > 5) {
                // When collapsed, only the last row is shown. With 12 contacts, 12 % 5 = 2, so
                // items 10 and 11 are shown. With 10 contacts the remainder is 0, so it becomes 5
                // and items 5 to 9 are shown.
                int endIndex = size % 5;
                if (endIndex == 0) {
                    endIndex = 5;
                }
                contactsData.addAll(contactList.subList(size - endIndex, size));
            } else {
                contactsData.addAll(contactList);
            }
        } else {
            contactsData.addAll(contactList);
        }
        return contactsData;
    }

    /**
     * Returns the index in the full list, not the displayed one: 0 for null and -1 if the item is
     * absent.
     */
    public int getItemPosition(ContactModel item) {
        if (item == null) {
            return 0;
        }
        return contactList.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactModel item = getItem(position);
        AddContactHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hwmconf_contact_add_selected_item, parent, false);
            holder = new AddContactHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddContactHolder) convertView.getTag();
        }
        // Binding is skipped while AddContactGridView is measuring; only inflation is needed to
        // size the cell.
        if (!(parent instanceof AddContactGridView) || !((AddContactGridView) parent).isOnMeasure()) {
            holder.name.setText(item.getName());
            holder.bindingAccount = null;
            // The divider is hidden in the first row (positions 0 to 4) and shown for later rows.
            holder.splitView.setVisibility(position < 5 ? View.GONE : View.VISIBLE);
            // Contacts with a mobile number get a default drawable built with the "&" marker.
            // Contacts with neither mobile nor SIP number use "@". All others use the name's
            // pinyin.
            if (!TextUtils.isEmpty(item.getMobileNumber())) {
                CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(mContext,
                        "&", item.getName());
                holder.avatarImage.setImageDrawable(drawable);
            } else if (TextUtils.isEmpty(item.getMobileNumber()) && TextUtils.isEmpty(item.getSipNumber())) {
                CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(mContext,
                        "@", item.getName());
                holder.avatarImage.setImageDrawable(drawable);
            } else {
                String pyName = Pinyin.toPinyin(item.getName(), "");
                CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(mContext,
                        pyName, item.getName());
                if (TextUtils.isEmpty(item.getAccount())) {
                    holder.avatarImage.setImageDrawable(drawable);
                    HCLog.e(TAG, "empty account");
                } else {
                    // The default drawable is applied only if the view does not already show this
                    // account's loaded avatar, which avoids flicker when rebinding the same
                    // contact.
                    if (!item.getAccount().equals(holder.avatarImage.getTag())) {
                        holder.avatarImage.setImageDrawable(drawable);
                    }
                    // Records which account this recycled cell now belongs to, so a late avatar
                    // result for an earlier account is discarded.
                    holder.bindingAccount = item.getAccount();
                    AddContactHolder finalHolder = holder;
                    HeadPortraitInfoImpl.getInstance(Utils.getApp())
                            .getAvatarPathLocal(item.getAccount())
                            .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                            .map(path -> {
                                if (!TextUtils.isEmpty(path)) {
                                    return BitmapFactory.decodeFile(path);
                                }
                                return Observable.empty();
                            })
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
                        // The bitmap is applied only if the holder is still bound to this account.
                        // The tag then lets the next bind skip the placeholder.
                        if (bitmap instanceof Bitmap && item.getAccount().equals(finalHolder.bindingAccount)) {
                            finalHolder.avatarImage.setImageBitmap((Bitmap) bitmap);
                            finalHolder.avatarImage.setTag(item.getAccount());
                        }
                    }, error -> HCLog.e(TAG, "decodeFile failed" + error));
                }
            }
        }
        return convertView;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    /**
     * Caches the cell's child views. bindingAccount is reset to null on each bind and set only
     * when an avatar load starts.
     */
    static class AddContactHolder {
        TextView name;
        CircleImageView avatarImage;
        View splitView;
        String bindingAccount;

        AddContactHolder(View view) {
            name = view.findViewById(R.id.hwmconf_contact_add_selected_item_name);
            avatarImage = view.findViewById(R.id.hwmconf_contact_add_selected_item_avatar);
            splitView = view.findViewById(R.id.hwmconf_contact_add_selected_item_split);
        }
    }

}
