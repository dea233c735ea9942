/*
 * Lets the user write a title and a body and send them to the conversation whose id and type come
 * in the intent. A smile panel takes the keyboard's place and writes into the body. The picture
 * and @ buttons open other screens, and their results come back through onActivityResult. That
 * method inserts an img tag after an upload, or @names, at the body's cursor. Sending passes title
 * and body to the conversation returned by the manager's enter call, then closes the screen.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.SmallSmilePageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Writes a rich text message (title and body with smiles, pictures as img tags and @ names) and
 * sends it to the conversation.
 */
public class IMRichTextActivity extends SwipeBackActivity {

    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    private static final int REQUEST_IMAGE = 1001;
    private static final int REQUEST_AT = 1002;

    CommonHintView chvEmoji;
    ViewPager vpEmoji;
    RelativeLayout rlSmile;
    EditText etTitle;
    EditText etContent;
    FontIcon btnSmile;
    FontIcon btnPicture;
    FontIcon btnAt;
    ScrollView scrollView;
    CustomizedButton btnSend;

    private String mCid;
    private int mType;

    public static void startActivity(Context context, String cid, int type) {
        Intent intent = new Intent(context, IMRichTextActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        // Without a type extra the conversation is entered as type 1.
        mType = getIntent().getIntExtra("type", 1);
        setContentView(R.layout.activity_im_rich_text);
        ButterKnife.bind(this);
        vpEmoji.setAdapter(new SmallSmilePageAdapter(getSupportFragmentManager(), new EmojSmileFragment.OnSmileClick() {
            @Override
            public void onSmileClick(String str) {
                SmileUtils.appendTextToInputText(str, etContent);
            }

            @Override
            public void onDeleteClick() {
                // A delete key-down makes the EditText remove the character before the cursor, as
                // the soft keyboard's back key does.
                etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }, 0));
        // The panel starts hidden; onSmileClicked and onKeyboardClicked switch between it and the
        // keyboard.
        rlSmile.setVisibility(View.GONE);
    }

    void onSmileClicked() {
        if (rlSmile.getVisibility() == View.VISIBLE) {
            rlSmile.setVisibility(View.GONE);
        } else {
            // The keyboard is hidden first so the panel does not open under a raised keyboard.
            KeyboardUtil.hideKeyboard(etContent);
            rlSmile.setVisibility(View.VISIBLE);
        }
    }

    void onKeyboardClicked() {
        rlSmile.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(etContent);
    }

    void insertImage() {
        // The picker answers with a content Uri, which getPath turns into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    void onAtClicked() {
        SelectMemberActivity.startActivity(this, mCid, 1, REQUEST_AT);
    }

    void onExitClicked() {
        finish();
    }

    void onSendClick() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Sending stops only when both fields are empty: an empty title with body "hi" is still
        // sent, as a TextVo with title "".
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        IConversation conversation = ServiceManager.getInstance().getConversationManager().enter(mCid, "", mType);
        // With no conversation the screen stays open and nothing is sent.
        if (conversation == null) {
            return;
        }
        TextVo textVo = new TextVo();
        textVo.setTitle(title);
        textVo.setContent(content);
        conversation.sendRichTxtMsg(textVo);
        // The screen closes only after the message has been handed to the conversation.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without an intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE && data.getData() != null) {
            String path = getPath(data.getData());
            // A Uri with no file path behind it ends here, before any dialog is shown.
            if (path == null) {
                return;
            }
            showProgressDialog();
            ServiceManager.getInstance().getFileManager().upload(path, false, new ApiCallback<String>() {
                @Override
                public void onDataReceived(String url) {
                    hideProgressDialog();
                    // The tag goes in at the cursor once the upload returns its url; a url u gives
                    // the text <img src="u">.
                    etContent.getText().insert(etContent.getSelectionStart(), "<img src=\"" + url + "\">");
                }

                @Override
                public void onProgress(Object obj, int progress) {
                }

                @Override
                public void onException(int errorCode, String msg) {
                    // On failure the dialog closes and the callback's message is shown; the body
                    // is left unchanged.
                    hideProgressDialog();
                    ToastUtil.show(IMRichTextActivity.this, msg);
                }
            });
        } else if (requestCode == REQUEST_AT) {
            StringBuilder names = new StringBuilder();
            // Choosing everyone inserts one @ with the all-members label instead of single names.
            if (data.getBooleanExtra("isAll", false)) {
                names.append("@").append(getString(com.belrebex.hwm.R.string.all_member2)).append(" ");
            } else {
                java.util.ArrayList<GroupMemberVo> list = data.getParcelableArrayListExtra("data");
                if (list != null) {
                    for (GroupMemberVo member : list) {
                        // Each member adds "@name " with a trailing space, so members A and B give
                        // "@A @B "; an empty or absent list inserts an empty string.
                        names.append("@").append(member.name).append(" ");
                    }
                }
            }
            etContent.getText().insert(etContent.getSelectionStart(), names.toString());
        }
    }

    private String getPath(Uri uri) {
        // Asks the media provider for the DATA column of the picked image, which holds its stored
        // file path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor yields null; the finally closes the cursor on every path, including
            // a failed read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
