/*
 * Backs a list of editable vote-option rows with a caller-owned map keyed by position strings
 * ("0", "1", ...). getCount, getItem, getView and the text watchers all read and write this one
 * map. Each bound row writes its edits back under its own key and then calls myListener. The
 * delete button removes a key, renumbers the later keys and leaves refreshing to the
 * DeleteOptionValue callback.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.hwm.R;

import java.util.Map;

public class MyVoteOptionAdapter extends BaseAdapter {
    /**
     * Keys must run without gaps from "0" to size-1, because getCount uses the map size and every
     * lookup builds its key from a position.
     */
    private Map<String, String> options;
    private LayoutInflater inflater;
    private Context context;
    private MyListener myListener;
    private DeleteOptionValue deleteOptionValue;

    public MyVoteOptionAdapter(Context context, Map<String, String> options, DeleteOptionValue deleteOptionValue) {
        this.options = options;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setListener(deleteOptionValue);
    }

    public MyListener getMyListener() {
        return myListener;
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    /**
     * Returns the same map the constructor received, so callers see every edit and deletion made
     * through the rows.
     */
    public Map<String, String> getoptionsMapValue() {
        return options;
    }

    /**
     * Writes straight into the map without notifyDataSetChanged, so rows already on screen show
     * the value only when they are next bound.
     */
    public void setOptionsValue(String key, String val) {
        options.put(key, val);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // The lookup key matches getView and the text watcher: position + "".
        return options.get(position + "");
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(com.belrebex.uban.R.layout.list_for_vote_option, null);
        }

        View deleteView = convertView.findViewById(com.belrebex.uban.R.id.item_delete);
        // Rows 0 and 1 never get a delete button, which keeps at least two options in the list.
        if (position == 0 || position == 1) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }

        final NoneEmojiEditText edit = (NoneEmojiEditText) convertView.findViewById(com.belrebex.uban.R.id.item_edit);
        TextWatcher oldWatcher = (TextWatcher) edit.getTag(com.belrebex.uban.R.id.item_edit);
        if (oldWatcher != null) {
            // Removing the old watcher before setText stops it from copying this row's text into
            // the key of the position the recycled view showed before. The new watcher is added
            // only after setText, so binding itself writes nothing back to the map.
            edit.removeTextChangedListener(oldWatcher);
        }
        edit.setText(options.get(position + ""));
        // The hint numbers rows from 1, so position 2 is labelled as the third option.
        edit.setHint(context.getString(R.string.vote_chose_value, position + 1));
        // Each bind replaces the row's previous watcher, which is removed before setText.
        // myListener must be set before the first edit, or afterChanged throws.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = edit.getText().toString();
                options.put(position + "", value);
                myListener.afterChanged();
            }
        };
        edit.addTextChangedListener(watcher);
        edit.setTag(com.belrebex.uban.R.id.item_edit, watcher);

        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Later keys shift down by one, so keys stay equal to positions.
                int size = getCount();
                options.remove(position + "");
                // Example: with keys 0 to 3, deleting position 1 removes "1", then moves "2" to
                // "1" and "3" to "2", leaving keys 0 to 2. Size is read before the removal so that
                // the loop still reaches the old last key.
                for (int i = position + 1; i < size; i++) {
                    options.put((i - 1) + "", options.remove(i + ""));
                }
                deleteOptionValue.doDeleteOption();
            }
        });

        // Only the last row is focused, and only when there are more than two rows. With three
        // rows, position 2 takes focus; with just the two fixed rows, nothing does.
        if (position == getCount() - 1 && getCount() > 2) {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.requestFocusFromTouch();
        }

        return convertView;
    }

    private void setListener(DeleteOptionValue deleteOptionValue) {
        this.deleteOptionValue = deleteOptionValue;
    }

    public interface DeleteOptionValue {
        void doDeleteOption();
    }

    public interface MyListener {
        void afterChanged();
    }
}
