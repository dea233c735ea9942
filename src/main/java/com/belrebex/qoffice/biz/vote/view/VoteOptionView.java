/*
 * Builds and edits the list of vote option rows: each row has an editable name, an optional
 * picture, and, from the third row on, a delete control. The root layout is inflated once with two
 * fixed rows, and the "add option" control appends more rows. Every row is kept in optionsView,
 * keyed by its zero-based position. Adding, deleting and bulk-loading rows all end in reSetView,
 * which renumbers hints, rebinds click listeners to the current keys and fixes the divider lines.
 * Clicks and text edits are reported through the optional OptionListener, and the current values
 * are read back from the row views on demand.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.other.OptionListener;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VoteOptionView extends LinearLayout {

    private OptionListener optionListener;
    private Context context;
    private LinearLayout add_options;
    private LinearLayout layout;
    /**
     * Once optionsView holds this many rows, reSetView hides the "add option" control; it is shown
     * again when the count drops below it.
     */
    private static final int MOST_OPTIONS_NUM = 500;

    /**
     * Maps each row's position to its row layout. Keys are expected to run 0..size-1 without gaps,
     * because rmData shifts entries down and reSetView numbers hints and dividers from these keys.
     */
    private Map<Integer, LinearLayout> optionsView = new HashMap<Integer, LinearLayout>();


    public VoteOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initOption();
    }

    public VoteOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initOption();
    }

    public VoteOptionView(Context context) {
        super(context);
        this.context = context;
        initOption();
    }

    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }


    /**
     * 获取所有EDITTEXT
     */
    public Map<Integer, VoteOption> getoptionsMapValue() {
        // Builds a fresh map with the same keys as optionsView, reading each row's current text
        // and stored image path through getVoteOption, so the result reflects what is on screen at
        // call time.
        Map<Integer, VoteOption> data = new HashMap<>();
        for (Integer i : optionsView.keySet()) {
            VoteOption voteOption = getVoteOption(optionsView.get(i));
            data.put(i, voteOption);
        }
        return data;
    }

    /**
     * 获取非空EDITTEXT
     */
    public int getNotEmptyOptionsSize() {
        // Counts only the rows whose name is non-empty according to StringUtils.isEmpty; rows that
        // have just a picture are not counted.
        int size = 0;
        for (Integer i : optionsView.keySet()) {
            VoteOption voteOption = getVoteOption(optionsView.get(i));
            if (!StringUtils.isEmpty(voteOption.getName()))
                size++;
        }
        return size;
    }

    private VoteOption getVoteOption(View optionback) {
        EditText editText = (EditText) optionback.findViewById(R.id.item_edit);
        // Copy and paste is disabled on the row's edit box as a side effect of each read, not only
        // when the row is created.
        AppCommonUtils.disableCopyAndPaste(editText);
        // The image path is not read from the picture view but from the img_url TextView, where
        // updateOptionImg stores it; an empty string means the row has no picture.
        TextView imgView = (TextView) optionback.findViewById(R.id.img_url);
        VoteOption option = new VoteOption();
        option.setName(editText.getText().toString());
        option.setImgUrl(imgView.getText().toString());
        return option;
    }

    /**
     * 返回选项数量
     */
    public int getCount() {
        return optionsView.size();
    }

    /**
     * 添加两个默认的选项
     */
    public void initOption() {
        // Called from every constructor. The inflated root is attached to this view at the end, so
        // layout and add_options are ready before any other method runs.
        View root = LayoutInflater.from(context).inflate(R.layout.list_for_vote_option_root, null);
        layout = (LinearLayout) root.findViewById(com.belrebex.hwm.R.id.layout);
        layout.removeAllViews();

        add_options = (LinearLayout) root.findViewById(R.id.linear_for_add_options);
        add_options.setOnClickListener(new AddOptionsListener(layout));

        // Passing size 2 to both calls hides the divider under the second row, which is the last
        // one.
        for (int i = 0; i < 2; i++) {
            LinearLayout l2 = createOptionView(i, 2);
            layout.addView(l2);
        }
        addView(root);
    }


    /**
     * 创建一个投票选项
     */
    public LinearLayout createOptionView(int position, int size) {
        LinearLayout l2 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_for_vote_option, null);

        View deleteRoot = l2.findViewById(R.id.item_delete);
        View deleteName = l2.findViewById(R.id.item_name);

        // The first two rows cannot be deleted: they show item_name in place of the delete
        // control. This keeps at least two options.
        if (position == 0 || position == 1) {
            deleteRoot.setVisibility(View.GONE);
            deleteName.setVisibility(View.VISIBLE);
        } else {
            deleteName.setVisibility(View.GONE);
            deleteRoot.setVisibility(View.VISIBLE);
        }

        EditText edit = (EditText) l2.findViewById(R.id.item_edit);
        edit.setText("");
        // The hint numbers rows from 1, so position 2 gets the hint for option 3; reSetView
        // rewrites it after rows move.
        edit.setHint(context.getString(com.belrebex.hwm.R.string.vote_chose_value, position + 1));
        edit.addTextChangedListener(new OptionsTextWatcher(position, edit));


        SimpleDraweeView optionImg = (SimpleDraweeView) l2.findViewById(com.belrebex.hwm.R.id.img);
        optionImg.setVisibility(View.GONE);

        View add_btn = l2.findViewById(com.belrebex.hwm.R.id.add_btn);
        add_btn.setVisibility(View.VISIBLE);
        add_btn.setOnClickListener(new AddImgListener(position));

        deleteRoot.setOnClickListener(new DelOptionsListener(position));
        if (position == getCount() - 1) {
            getCount();
        }
        // Registering the row here is what lets updateOptionImg and reSetView find it by position,
        // so it must happen before either is called for this position.
        optionsView.put(position, l2);

        View split = l2.findViewById(com.belrebex.hwm.R.id.line);
        // Only the row whose position is size-1 hides its divider. For example,
        // createOptionView(4, 5) hides it, and createOptionView(3, 5) shows it.
        if (position == size - 1) {
            split.setVisibility(GONE);
        } else {
            split.setVisibility(VISIBLE);
        }

        return l2;
    }

    /**
     * 修改提供的选项
     */
    public void setOption(ArrayList<VoteOption> list) {
        // Both the views and the optionsView entries are cleared here before the rows are rebuilt.
        layout.removeAllViews();
        // Clearing the map before rebuilding prevents rows left over from a longer earlier list
        // from surviving under high keys.
        optionsView.clear();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout l2 = createOptionView(i, list.size());
            EditText edit = (EditText) l2.findViewById(R.id.item_edit);
            edit.setText(list.get(i).getName());
            // This works only because createOptionView has already put row i into optionsView; an
            // empty image URL leaves the row with its add-picture button.
            updateOptionImg(i, list.get(i).getImgUrl());
            layout.addView(l2);
        }
        reSetView();
    }

    public void updateOptionImg( final int position, final String imgUrl) {
        // If no row is registered at this position, get returns null and the next call throws a
        // NullPointerException.
        LinearLayout optionImgLayout = optionsView.get(position);
        View add_btn = optionImgLayout.findViewById(com.belrebex.hwm.R.id.add_btn);
        SimpleDraweeView optionImg = (SimpleDraweeView) optionImgLayout.findViewById(com.belrebex.hwm.R.id.img);
        TextView imgView = (TextView) optionImgLayout.findViewById(R.id.img_url);
        if (TextUtils.isEmpty(imgUrl)) {
            optionImg.setVisibility(View.GONE);
            add_btn.setVisibility(View.VISIBLE);
            imgView.setText("");
            add_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionListener != null)
                        optionListener.addOptionIMG(position);
                }
            });
        } else {
            add_btn.setVisibility(View.GONE);
            add_btn.setOnClickListener(null);
            optionImg.setVisibility(View.VISIBLE);
            if (imgUrl.startsWith("http")) {
                optionImg.setImageURI(imgUrl);
            } else {
                optionImg.setImageURI("file://" + imgUrl);
            }
            imgView.setText(imgUrl);

            setShowImgListener(optionImg, position, imgUrl);
        }
    }

    /** A tap on the option's picture opens it in the viewer for that position. */
    private void setShowImgListener(View optionImg, final int position, final String imgUrl) {
        optionImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListener != null)
                    optionListener.showOptionIMG(position, imgUrl);
            }
        });
    }

    class AddOptionsListener implements OnClickListener {

        private LinearLayout layout;

        public AddOptionsListener(LinearLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // The new row takes the next free key. With 3 rows, pos is 3 and size is 4, so the new
            // row counts as last and hides its divider. reSetView then turns the divider back on
            // for the row above it.
            int pos = getCount();
            LinearLayout l2 = createOptionView(pos, pos + 1);
            EditText edit = (EditText) l2.findViewById(R.id.item_edit);
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.requestFocusFromTouch();
            layout.addView(l2);
            optionsView.put(pos, l2);

            // Hides the add control if this row reached MOST_OPTIONS_NUM, and refreshes listeners
            // and dividers for all rows.
            reSetView();

            if (optionListener != null)
                optionListener.addOption();
        }

    }

    class AddImgListener implements OnClickListener {

        private int position;

        public AddImgListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (optionListener != null)
                optionListener.addOptionIMG(position);
        }

    }


    class DelOptionsListener implements OnClickListener {

        private int position;

        public DelOptionsListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Listeners hold the position they were created with. So after a delete, reSetView
            // must rebind every row to its new key, or later clicks would act on the wrong row.
            LinearLayout delLayout = rmData(optionsView, position);
            if (delLayout != null) {
                layout.removeView(delLayout);
            }
            reSetView();
            if (optionListener != null)
                optionListener.delOption();
        }

    }

    //移除数据
    private LinearLayout rmData(Map<Integer, LinearLayout> map, int pos) {
        // Shifts the later rows down one key and drops the last key. For {0:A, 1:B, 2:C} and pos
        // 1, it returns B: key 1 now holds C and key 2 is removed, leaving {0:A, 1:C}. If pos is
        // not a key, the result is null.
        LinearLayout layout;
        layout = map.get(pos);
        for (int i = pos; i < map.size() - 1; i++) {
            map.put(i, map.get(i + 1));
        }
        map.remove(map.size() - 1);
        return layout;
    }

    //从新赋值
    private void reSetView() {
        // Rebinds each row to its current key: hint number, delete and add-picture listeners, the
        // picture viewer when a path is stored, and a divider on every row except the last.
        for (Integer i : optionsView.keySet()) {
            LinearLayout v = optionsView.get(i);

            EditText editText = (EditText) v.findViewById(R.id.item_edit);

            editText.setHint(context.getString(com.belrebex.hwm.R.string.vote_chose_value, i + 1));
            // The row keeps its one watcher from createOptionView, which does not use the position,
            // so each row fires textChanged once per edit.
            v.findViewById(R.id.item_delete).setOnClickListener(
                    new DelOptionsListener(i));
            v.findViewById(com.belrebex.hwm.R.id.add_btn).setOnClickListener(
                    new AddImgListener(i));

            SimpleDraweeView optionimg = (SimpleDraweeView) v.findViewById(com.belrebex.hwm.R.id.img);
            String url = ((TextView) v.findViewById(R.id.img_url)).getText().toString();
            if (!TextUtils.isEmpty(url)) {
                setShowImgListener(optionimg, i, url);
            }

            View split = v.findViewById(com.belrebex.hwm.R.id.line);
            if (i == optionsView.size() - 1) {
                split.setVisibility(GONE);
            } else {
                split.setVisibility(VISIBLE);
            }
        }
        if (optionsView.size() >= MOST_OPTIONS_NUM) {
            add_options.setVisibility(View.GONE);
        } else {
            add_options.setVisibility(View.VISIBLE);
        }
    }

    class OptionsTextWatcher implements TextWatcher {

        private int position;

        private EditText edit;

        public OptionsTextWatcher(int pos, EditText edit) {
            this.position = pos;
            this.edit = edit;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change callback is forwarded; the listener gets no position or text
            // and has to read values back through getoptionsMapValue.
            if (optionListener != null)
                optionListener.textChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }


    /**
     * Returns a new map whose keys are the string indexes "0", "1", ... in the sorted order of the
     * old keys. For example, {5:x, 2:y} becomes {"0":y, "1":x}. The original map is left
     * unchanged.
     */
    private Map sortNewMapForOptions(Map map) {
        Map newMap = new HashMap();
        Set<Object> keys = map.keySet();
        List keyslist = new ArrayList(keys);
        Collections.sort(keyslist);
        for (int i = 0; i < keyslist.size(); i++) {
            newMap.put(i + "", map.get(keyslist.get(i)));
            LogUtil.d("+++++++++", i + ",keys.get(i)" + keyslist.get(i));
        }
        return newMap;
    }
}
