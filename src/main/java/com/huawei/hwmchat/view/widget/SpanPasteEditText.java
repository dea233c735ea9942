/*
 * Takes over paste in this auto-complete box so that clipboard text is rebuilt with emotion items
 * and fitted to a length cap. A paste reads the first clipboard item and runs face items through
 * SpannableStringParser. The result replaces the current selection, either by deleting the
 * selection and splicing in the result, or, when the cap would be exceeded, by keeping the text
 * around the selection and cutting the pasted part. Action modes are routed through
 * CustomViewUtils, and scroll changes go to an optional listener.
 */
package com.huawei.hwmchat.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;

import com.huawei.hwmchat.util.CustomViewUtils;
import com.huawei.hwmchat.util.EmotionParseUtil;
import com.huawei.hwmchat.util.SpannableStringParser;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

/**
 * 表情的粘贴
 */
public class SpanPasteEditText extends AppCompatAutoCompleteTextView {
    private static final String TAG = SpanPasteEditText.class.getSimpleName();

    private Context context;

    private SpannableStringParser parser;

    /**
     * Cap on total length applied to pastes; ChatInputAndSendView sets it from the configured
     * limit.
     */
    private int maxMessageLength = 3000;

    private OnScrollListener onScrollListener;

    public SpanPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parser = new SpannableStringParser();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return CustomViewUtils.resolveEditTextActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return CustomViewUtils.resolveEditTextActionMode(super.startActionMode(callback, type));
    }

    public void setMaxMessageLength(int maxMessageLength) {
        this.maxMessageLength = maxMessageLength;
    }

    /**
     * When a primary clip has at least one item, paste is handled here and returns true even when
     * that item has no text, so nothing is pasted in that case. With no clip, an empty clip or any
     * other menu item, the default handling runs.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData == null || clipboardManager.getPrimaryClip().getItemCount() <= 0) {
                    return super.onTextContextMenuItem(id);
                }
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                if (item.getText() != null) {
                    dealPasteText(item.getText().toString());
                }
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    private void dealPasteText(String pasteText) {
        if (TextUtils.isEmpty(pasteText)) {
            return;
        }
        SpannableStringBuilder stringBuilder = parseEmotion(pasteText);
        if (stringBuilder == null) {
            return;
        }
        // The selection ends may be in either order, so they are sorted before measuring what the
        // paste replaces.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());

        // For example, a length of 2990 with 5 characters selected and a 20-character paste gives
        // 3005. That is over a cap of 3000, so the paste is cut to 3000 - 2985 = 15 characters.
        int length = length() - (end - start) + stringBuilder.length();
        //如果总长度大于最大长度
        if (length > maxMessageLength) {
            Editable editable = getEditableText();
            if (editable != null) {
                try {
                    CharSequence beforeStr = editable.subSequence(0, start);
                    CharSequence afterStr = editable.subSequence(end, length());
                    SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
                    // When over the cap, the pasted part is cut to the room left beside the text
                    // before and after the selection, which is kept whole.
                    // Being over the cap means that room is no longer than the paste.
                    int room = Math.max(0, maxMessageLength - beforeStr.length() - afterStr.length());
                    stringBuilder1.append(beforeStr).append(stringBuilder.subSequence(0, room)).append(afterStr);
                    setText(stringBuilder1);
                    setSelection(maxMessageLength);
                } catch (Exception ignored) {
                    HCLog.e(TAG, " dealPasteText error ");
                }
            }
        } else {
            // The selection is deleted first, so dealWithEditableNotNull inserts at start into
            // text that no longer contains it.
            Editable editable = getEditableText();
            if (editable != null) {
                editable.delete(start, end);
            }
            dealWithEditableNotNull(stringBuilder, start);
        }
    }

    @Nullable
    private SpannableStringBuilder parseEmotion(String pasteText) {
        // Returns null when the parse yields no items, which makes the paste a no-op. Null items
        // are skipped, and items not marked as faces are appended as their plain text.
        List<EmotionParseUtil.TextItem> itemList = EmotionParseUtil.parseEmotionList(pasteText);
        if (itemList.isEmpty()) {
            return null;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (EmotionParseUtil.TextItem item : itemList) {
            if (item == null) {
                continue;
            }
            if (item.isFace && item.text != null && parser != null) {
                stringBuilder.append(parser.parseEmotion(item.text.toString()));
            } else {
                stringBuilder.append(item.text);
            }
        }
        return stringBuilder;
    }

    /**
     * Rebuilds the whole text with builder placed at start, then puts the cursor after the
     * inserted part, clamped to the new length.
     */
    private void dealWithEditableNotNull(SpannableStringBuilder builder, int start) {
        Editable editable = getEditableText();
        if (editable != null) {
            try {
                CharSequence beforeStr = editable.subSequence(0, start);
                CharSequence afterStr = editable.subSequence(start, length());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(beforeStr).append(builder).append(afterStr);
                setText(stringBuilder);
                int selectionPos = start + builder.length();
                int textLength = stringBuilder.length();
                setSelection(selectionPos > textLength ? textLength : selectionPos);
            } catch (Exception e) {
                HCLog.e(TAG, " dealWithEditableNotNull error");
            }
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is told after the default scroll handling has run.
        if (onScrollListener != null) {
            onScrollListener.onScrollChange();
        }
    }

    public interface OnScrollListener {
        void onScrollChange();
    }

}
