/*
 * Builds and shows CommonDialog popups in several shapes: a plain message, confirm and cancel
 * buttons with custom labels, a single-line text input with validation, and a multi-line input.
 * Most message variants inflate the same text view layout, wrap each nullable Runnable in a lambda
 * that skips null, then set labels and flags on the dialog before show. The input variants read
 * the EditText inside the confirm listener, so validation happens on tap rather than while typing,
 * and that listener decides when the dialog closes. Nothing is kept between calls; each method
 * creates its own dialog.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.belrebex.base.R;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.ToastUtil;

public class ShowDialogUtil {

    /**
     * Takes no callback, so tapping confirm runs nothing of the caller's; setNoCancel is applied
     * before showing.
     */
    public static void showDialog(final Context context, CharSequence content) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context);
        dialog.setNoCancel();
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * Returns the dialog so the caller can dismiss or change it after it is shown; the other
     * message overloads return nothing.
     */
    public static CommonDialog showDialog(Context context, CharSequence content, Runnable confirmListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        // The null check lets callers pass null for a dialog that only needs closing.
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setView(textView);
        dialog.show();
        return dialog;
    }

    /**
     * The cancel flag decides whether setNoCancel is applied: false applies it, true leaves the
     * dialog's default buttons.
     */
    public static void showDialog(Context context, String title, CharSequence content, String confirm, boolean cancel, Runnable confirmListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setView(textView);
        dialog.setTitle(title);
        if (!cancel) {
            dialog.setNoCancel();
        }
        dialog.setConfirmText(confirm);
        dialog.show();
    }

    public static void showDialogWithCustomButton(Context context, CharSequence content, String confirm, Runnable confirmListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setConfirmText(confirm);
        dialog.setView(textView);
        dialog.show();
    }

    public static void showDialogWithCustomButton(Context context, CharSequence content, String confirm, Runnable confirmListener, boolean hasCancel) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setConfirmText(confirm);
        if (hasCancel) {
            dialog.setNoCancel();
        }
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * runnable1 runs on confirm and runnable2 on cancel; either may be null.
     */
    public static void showDialog(Context context, CharSequence content, Runnable runnable1, Runnable runnable2) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (runnable1 != null) {
                runnable1.run();
            }
        });
        dialog.setCancelListener(() -> {
            if (runnable2 != null) {
                runnable2.run();
            }
        });
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * Delegates with bgClickable set to true.
     */
    public static void showDialogWithCustomButton(Context context, CharSequence content, String confirm, String cancel, Runnable confirmListener, Runnable cancelListener) {
        showDialogWithCustomButton(context, content, confirm, cancel, confirmListener, cancelListener, true);
    }

    public static void showDialogWithCustomButton(Context context, CharSequence content, String confirm, String cancel, Runnable confirmListener, Runnable cancelListener, boolean bgClickable) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setCancelListener(() -> {
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        dialog.setView(textView);
        dialog.setConfirmText(confirm);
        dialog.setCancelText(cancel);
        dialog.setBgClickAble(bgClickable);
        dialog.show();
    }

    /**
     * Differs from showDialogWithCustomButton by installing an empty background listener instead
     * of setting bgClickable.
     */
    public static void showDialogWithTwoCustomButton(Context context, CharSequence content, String confirm, String cancel, Runnable confirmListener, Runnable cancelListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setCancelListener(() -> {
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        dialog.setBgListener(()->{});
        dialog.setView(textView);
        dialog.setConfirmText(confirm);
        dialog.setCancelText(cancel);
        dialog.show();
    }

    /**
     * Adds a third action labelled noHintText; its listener is passed through unwrapped, unlike
     * the other two, and the background is made non-clickable.
     */
    public static void showDialogWithCustomButton(Context context, CharSequence content, String confirm, String cancel, String noHintText, Runnable confirmListener, Runnable cancelListener, Runnable noHintListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setCancelListener(() -> {
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        dialog.setNoHintListener(noHintListener);
        dialog.setView(textView);
        dialog.setConfirmText(confirm);
        dialog.setCancelText(cancel);
        dialog.setNoHintText(noHintText);
        dialog.setBgClickAble(false);
        dialog.show();
    }

    /**
     * Turns off all three closing options this class uses: setCancelable, the cancel button and
     * background clicks.
     */
    public static void showNoCancelDialog(Context context, CharSequence content,
                                          Runnable confirmListener) {
        TextView textView = (TextView) View
                .inflate(context, R.layout.dialog_text_view, null);
        textView.setText(content);
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setView(textView);
        dialog.setCancelable(false);
        dialog.setNoCancel();
        dialog.setBgClickAble(false);
        dialog.show();
    }

    /**
     * Has no inflated body view: content and confirm both go to the two-argument setTitle.
     */
    public static void showDialog(Context context, String content, String confirm, Runnable confirmListener) {
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setTitle(content, confirm);
        dialog.show();
    }

    public static void showNoCancelDialog(Context context, String content, String confirm, Runnable confirmListener) {
        CommonDialog dialog = new CommonDialog(context, () -> {
            if (confirmListener != null) {
                confirmListener.run();
            }
        });
        dialog.setCancelable(false);
        dialog.setBgClickAble(false);
        dialog.setTitle(content, confirm);
        dialog.setNoCancel();
        dialog.show();
    }


    /**
     * Passes defaultHint as both the hint and the tips, so submitting blank text shows the hint as
     * a toast and skips the consumer; the confirm label is fixed and no predicate is used.
     */
    public static void showInputDialog(Context context, String title, String
            defaultHint, int maxLength, Consumer<String> consumer) {
        showInputDialog(context, title, "", defaultHint, defaultHint, maxLength,
                null, consumer, "确定", "");
    }

    /**
     * Passes empty tips, so blank input reaches the consumer.
     */
    public static void showInputDialog(Context context, String title, String
            defaultHint, int maxLength, Consumer<String> consumer, String confirm) {
        showInputDialog(context, title, "", defaultHint, "", maxLength,
                null, consumer, confirm, "");
    }

    /**
     * Keeps the fixed confirm label but lets the caller prefill text and choose the tip shown for
     * blank input.
     */
    public static void showInputDialog(Context context, String title, String text, String
            defaultHint, String tips, int maxLength, Consumer<String> consumer) {
        showInputDialog(context, title, text, defaultHint, tips, maxLength, null, consumer, "确定", "");
    }

    /**
     * text prefills the field, defaultHint is the hint, tips is toasted for blank input, predicate
     * vets changed input and content goes to the dialog's content area. A maxLength of 0 or less
     * leaves length unlimited, and an empty confirm keeps the dialog's own label.
     */
    public static void showInputDialog(Context context, String title, String text, String
            defaultHint, String tips, int maxLength, Predicate<String> predicate, Consumer<String> consumer, String confirm, String content) {
        LinearLayout linearLayout = (LinearLayout) View
                .inflate(context, R.layout.dialog_edittext_layout, null);
        EditText editText = (EditText) linearLayout.findViewById(R.id.editText);
        CommonDialog dialog = new CommonDialog(context);
        // Checks run in order on each tap: blank input with tips, then the predicate, then the
        // consumer; an early return skips both hiding the keyboard and the dismiss.
        dialog.setConfirmListener(() -> {
            String str = editText.getText().toString();

            // Blank means empty after trim: with tips "Enter a name", typing three spaces shows
            // the toast, while with empty tips the spaces go to the consumer untrimmed.
            if (TextUtils.isEmpty(str.trim()) && !TextUtils.isEmpty(tips)) {
                ToastUtil.show(context, tips);
                return;
            }

            // Unchanged prefilled text skips the predicate: with text "Bob" left as is, the
            // consumer gets "Bob" even if the predicate would reject it. A rejecting predicate
            // returns with no message shown here, so any feedback must come from the predicate.
            if (!str.equals(text) && predicate != null && !predicate.test(str)) {
                return;
            }

            if (consumer != null) {
                consumer.accept(str);
            }
            CommonUtils.hideSoftKeyBoard(context, editText);
            dialog.dismiss();
        });
        dialog.setCancelListener(() -> CommonUtils.hideSoftKeyBoard(context, editText));
        dialog.setBgClickAble(false);
        // Pairs with the explicit dismiss in the confirm listener, which is reached only after
        // validation passes.
        dialog.setDismissDisable(true);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setSoftInputDisable(false);

        if (!TextUtils.isEmpty(confirm)) {
            dialog.setConfirmText(confirm);
        }

        editText.setHint(defaultHint);
        // Moves the cursor to the end of the prefilled text so typing appends.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }

        if (maxLength > 0) {
            // Truncates after each edit instead of blocking input: with maxLength 5, pasting
            // abcdefg leaves abcde with the cursor at 5. The setText call fires this watcher
            // again, but the new length is within the limit, so the second pass stops.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() > maxLength) {
                        String str = s.subSequence(0, maxLength).toString();
                        editText.setText(str);
                        editText.setSelection(str.length());
                    }
                }
            });
        }
        dialog.setView(linearLayout);
        dialog.show();
        // Called after show, so the EditText already belongs to the shown dialog.
        CommonUtils.showSoftKeyBoard(context, editText);
    }

    public static void showMultiInputDialog(Context context, String title, String content, String hint, int maxLength, String positiveText, String negativeText, DialogClickListener clickListener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.dialog_mutil_line_edit_text, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.setHint(hint);
        // A LengthFilter blocks characters past maxLength as they are typed, unlike the truncating
        // watcher in showInputDialog; 0 or less means no limit.
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)}; //设置最大字数
            editText.setFilters(filters);
        }
        CommonDialog dialog = new CommonDialog(context);
        // Hands over the trimmed text and the dialog itself; nothing here dismisses it, so closing
        // is up to the listener.
        dialog.setConfirmListener(() -> {
            clickListener.onConfirm(dialog, editText.getText().toString().trim());
        });
        dialog.setTitle(title, content);
        dialog.setConfirmText(positiveText);
        dialog.setCancelText(negativeText);
        dialog.setView(view);
        dialog.setDismissDisable(true);
        dialog.show();
    }

    /**
     * Receives the dialog and the trimmed text when showMultiInputDialog's confirm is tapped.
     */
    public interface DialogClickListener {
        void onConfirm(CommonDialog dialog, String content);
    }

    /**
     * A confirm action; it runs as the Runnable the showDialog methods take.
     */
    public interface ShowDialogListener extends Runnable {
        /**
         * As the only abstract method it makes the interface usable as a lambda, and run forwards
         * to it.
         */
        void onOKListener();

        @Override
        default void run() {
            onOKListener();
        }
    }
}
