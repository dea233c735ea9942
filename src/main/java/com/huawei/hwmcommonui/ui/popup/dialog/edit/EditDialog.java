/*
 * Builds a text-entry dialog on top of the base dialog by inserting two rows into
 * dialog_container. The first row holds a single-line field plus optional show/hide and history
 * words; the second is a hint row with an image and text, and an optional checkbox goes after it.
 * A text watcher re-runs updateConfirmButton on every edit, and show, setMinLength and
 * setAllowInputNullable run it too, so the last added button tracks isInputValid. The password
 * toggle and the history popup both act on the same EditText, and both put the cursor at the end
 * of the text.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.adapter.DialogEditListAdapter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.interfacees.DialogEditListItemClick;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入弹框: the base dialog with a head message, one input line, a hint line under it (alter) and
 * an optional checkbox. The last button added is the confirm button: it is enabled only while the
 * input has at least minLength characters, and, unless empty input is allowed, is not empty.
 */
public class EditDialog extends BaseDialog {
    private final Context context;

    private final TextView titleView;

    private final EditText input;

    private final TextView toggleView;

    private final TextView historyView;

    private final LinearLayout alterLayout;

    private final ImageView alterImage;

    private final TextView alterText;

    /**
     * Created on first use by addCheckboxBelow and null until then, which isChecked treats as
     * unchecked.
     */
    private CheckBox checkBox;

    /**
     * Minimum length for non-empty input; it starts at 0, so any non-empty text passes until it is
     * set.
     */
    private int minLength;

    /**
     * While false, the default, empty input keeps the confirm button disabled.
     */
    private boolean allowInputNullable;

    /**
     * True while the input shows plain text; the toggle word flips it and setInputPassword resets
     * it.
     */
    private boolean passwordShown;

    public EditDialog(Context context, boolean showWaterMark) {
        super(context);
        this.context = context;
        titleView = findViewById(R.id.base_dialog_title);
        LinearLayout container = findViewById(R.id.dialog_container);
        // 24dp is the side margin of both inserted rows; rowParams uses half of it as the bottom
        // margin.
        int margin = DensityUtil.dp2px(context, 24.0f);

        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setSingleLine(true);
        // Width 0 with weight 1 lets the field take all the space the toggle and history words
        // leave over.
        inputLayout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        toggleView = new TextView(context);
        toggleView.setText(R.string.hwmconf_edit_dialog_show);
        toggleView.setVisibility(View.GONE);
        // Each click flips between plain and hidden text and swaps the toggle word to match.
        toggleView.setOnClickListener(v -> setPasswordShown(!passwordShown));
        inputLayout.addView(toggleView);
        historyView = new TextView(context);
        historyView.setText(R.string.hwmconf_edit_dialog_history);
        historyView.setVisibility(View.GONE);
        inputLayout.addView(historyView);

        alterLayout = new LinearLayout(context);
        alterLayout.setGravity(Gravity.CENTER_VERTICAL);
        alterImage = new ImageView(context);
        alterImage.setVisibility(View.GONE);
        alterLayout.addView(alterImage);
        alterText = new TextView(context);
        alterLayout.addView(alterText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The hint row stays hidden until setAlterRelativeLayoutVisibility shows it.
        alterLayout.setVisibility(View.GONE);

        // Index 1 and 2 are right after the content, ahead of the button bar.
        container.addView(inputLayout, Math.min(1, container.getChildCount()), rowParams(margin));
        // Clamped like the input row: with an empty container, the input row goes at 0 and the
        // hint row at min(2, 1) = 1, just below it.
        container.addView(alterLayout, Math.min(2, container.getChildCount()), rowParams(margin));

        // Only afterTextChanged does work. It runs after every change, including setDefaultValue
        // and history picks, so the confirm state always follows the text.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
    }

    /**
     * Example: a margin of 48px gives 48 on the left and right, 0 on top and 24 below.
     */
    private static LinearLayout.LayoutParams rowParams(int margin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, margin / 2);
        return params;
    }

    /**
     * True when the input may be confirmed: long enough, and not empty unless empty is allowed.
     */
    boolean isInputValid() {
        // Examples with minLength 4: "abc" gives false and "abcd" gives true, while empty text
        // returns allowInputNullable whatever minLength is.
        String text = getInput();
        if (TextUtils.isEmpty(text)) {
            return allowInputNullable;
        }
        return text.length() >= minLength;
    }

    private Button getConfirmButton() {
        // The confirm button is the last entry in the base dialog's buttons list; the result is
        // null while no action has been added.
        return buttons.isEmpty() ? null : buttons.get(buttons.size() - 1);
    }

    private void updateConfirmButton() {
        // Before any button exists this does nothing, which is why show runs it again.
        Button confirm = getConfirmButton();
        if (confirm != null) {
            confirm.setEnabled(isInputValid());
        }
    }

    @Override
    public void show() {
        // Buttons may have been added after the last text change, so the enabled state is set once
        // more before the dialog appears.
        updateConfirmButton();
        super.show();
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void setAlter(String alter) {
        alterText.setText(alter);
    }

    public void setTitleSize(int dimenId) {
        // dimenId is a dimension resource; its pixel value is applied in px units so it is not
        // scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
    }

    public void setTitleMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // Only margin-capable layout params can carry margins; with any other params the call
        // changes nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            titleView.setLayoutParams(params);
        }
    }

    public void setTitleGravity(int gravity) {
        setTitleLayoutGravity(gravity);
    }

    public void setAlterColor(int colorId) {
        // colorId is a colour resource id that is resolved here, not a colour value.
        alterText.setTextColor(context.getResources().getColor(colorId));
    }

    public void setAlterSize(int dimenId) {
        alterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
    }

    public void setAlterRelativeLayoutVisibility(int visibility) {
        alterLayout.setVisibility(visibility);
    }

    public void setAlterGravity(int gravity) {
        alterText.setGravity(gravity);
    }

    public void setAlterImageVisibility(int visibility) {
        alterImage.setVisibility(visibility);
    }

    public void setInputColor(int colorId) {
        input.setTextColor(context.getResources().getColor(colorId));
    }

    public void setInputPosition(int gravity) {
        input.setGravity(gravity);
    }

    public void setInputSize(int dimenId) {
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public boolean ifAllowInputNullable() {
        return allowInputNullable;
    }

    public String getInput() {
        return input.getText().toString();
    }

    /**
     * Disables the confirm button (the last one added); the others stay usable.
     */
    public void unableConfirmButton() {
        // Unlike updateConfirmButton, this also enables every other button; the next text change
        // or setMinLength call sets the confirm button again from isInputValid.
        Button confirm = getConfirmButton();
        for (Button button : buttons) {
            button.setEnabled(button != confirm);
        }
    }

    public void setInputPassword() {
        // Text class with the password variation, plus the masking transformation; passwordShown
        // is reset so the toggle's next click reveals the text.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordShown = false;
    }

    public void setInputType(int inputType) {
        input.setInputType(inputType);
    }

    public void setDefaultValue(String defaultValue) {
        input.setText(defaultValue);
        // Puts the cursor after the new text; the change itself fires the text watcher, which
        // updates the confirm button.
        input.setSelection(input.getText().length());
    }

    public void setMaxLength(int maxLength) {
        // Replaces any filters set before with this single length filter.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
        // Re-evaluated at once, so a change made after the buttons were added takes effect without
        // waiting for a text edit.
        updateConfirmButton();
    }

    public void setAllowInputNullable(boolean allowInputNullable) {
        this.allowInputNullable = allowInputNullable;
        updateConfirmButton();
    }

    public void addCheckboxBelow(String description, boolean defaultChecked) {
        // Only the first call creates and inserts the checkbox; later calls just change its text
        // and checked state.
        if (checkBox == null) {
            checkBox = new CheckBox(context);
            LinearLayout container = findViewById(R.id.dialog_container);
            // The checkbox goes right after the hint row, whether that row is visible or hidden.
            int index = container.indexOfChild(alterLayout) + 1;
            container.addView(checkBox, index, rowParams(DensityUtil.dp2px(context, 24.0f)));
        }
        checkBox.setText(description);
        checkBox.setChecked(defaultChecked);
    }

    public boolean isChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * Shows the word that switches the input between hidden (password dots) and plain text.
     */
    public void supportShowAndHideToggle(boolean support) {
        toggleView.setVisibility(support ? View.VISIBLE : View.GONE);
        if (support) {
            // Turning the toggle on always starts in hidden mode, with the show word displayed.
            setPasswordShown(false);
        }
    }

    private void setPasswordShown(boolean shown) {
        passwordShown = shown;
        // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod
        // masks them.
        input.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
        toggleView.setText(shown ? R.string.hwmconf_edit_dialog_hide : R.string.hwmconf_edit_dialog_show);
        // Changing the transformation method can move the cursor, so it is put back at the end.
        input.setSelection(input.getText().length());
    }

    public void setShowSoftInput(boolean show) {
        input.setShowSoftInputOnFocus(show);
    }

    /**
     * A list of earlier inputs opened from the history word: a tap fills the input, the clear mark
     * removes one entry (told to the listener), the last row clears them all.
     */
    public void setEditHistory(List<String> historyItems, DialogEditListItemClick listener) {
        // A null or empty history hides the history word and builds no popup.
        if (historyItems == null || historyItems.isEmpty()) {
            historyView.setVisibility(View.GONE);
            return;
        }
        DialogEditListAdapter adapter = new DialogEditListAdapter(context);
        // Copied so that appending the clear row leaves the caller's list unchanged.
        List<String> items = new ArrayList<>(historyItems);
        // The empty entry is the row that clears the whole history.
        items.add("");
        adapter.setData(items);
        // Runs when one entry's clear mark is tapped; once the adapter's data holds one row or
        // fewer (only the clear row), the history word is hidden.
        adapter.setCallback(item -> {
            if (listener != null) {
                listener.onClearClicked(item);
            }
            if (adapter.getData().size() <= 1) {
                historyView.setVisibility(View.GONE);
            }
        });
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(input);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            String item = adapter.getItem(position);
            if (TextUtils.isEmpty(item)) {
                // Loops over a copy of the data and skips the empty clear row, so each real entry
                // is reported once before the list is cleared.
                for (String history : new ArrayList<>(adapter.getData())) {
                    if (!TextUtils.isEmpty(history) && listener != null) {
                        listener.onClearClicked(history);
                    }
                }
                adapter.getData().clear();
                adapter.notifyDataSetInvalidated();
                historyView.setVisibility(View.GONE);
            } else {
                // Any other row fills the input with that entry, which also re-evaluates the
                // confirm button.
                setDefaultValue(item);
            }
            // The popup closes after either kind of row.
            popup.dismiss();
        });
        historyView.setVisibility(View.VISIBLE);
        // Each setEditHistory call builds a new popup and binds the history word's click to that
        // popup.
        historyView.setOnClickListener(v -> popup.show());
    }

    /**
     * No copy or cut out of the input: its selection menu is never shown.
     */
    public void setForbidCopy() {
        input.setLongClickable(false);
        input.setTextIsSelectable(false);
        // Returning false from onCreateActionMode cancels the selection action mode, so no copy or
        // cut menu appears.
        input.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setHeadMessage(String message) {
        // The head message is the base dialog's own message; setHeadMessageGravity likewise sets
        // that message's position.
        setMessage(message);
    }

    public void setHeadMessageGravity(int gravity) {
        setMessagePosition(gravity);
    }
}
