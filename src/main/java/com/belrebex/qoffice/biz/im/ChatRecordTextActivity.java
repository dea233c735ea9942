/*
 * Turns a recorded voice file into editable text and lets the user send it back either as audio or
 * as text. The caller starts it for a result with the file path, and onCreate subscribes to
 * VoiceConvert for that path, keeping the editor disabled until a value or an error arrives. A
 * global layout listener infers whether the soft keyboard is open and swaps the back icon and the
 * bottom send bar, with mHandler applying the change after a short delay. Sending sets a result
 * whose "type" extra is 1 for audio, or 2 for text together with "content".
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.utils.audio.VoiceConvert;
import com.belrebex.hwm.R;

import io.reactivex.observers.DisposableObserver;

public class ChatRecordTextActivity extends AppBaseActivity {

    @BindView(R.id.back)
    FontIcon back;

    @BindView(com.belrebex.uban.R.id.record_exittext)
    EditText recordExittext;

    @BindView(R.id.bottom)
    LinearLayout bottom;

    @BindView(com.belrebex.mail.R.id.root)
    View root;

    /**
     * what 0 is the keyboard-open state (back icon changed, bottom bar hidden) and what 1 the
     * closed state; both do nothing once isFinished() is true.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (isFinished()) {
                        return;
                    }
                    back.setText(R.string.icon_font_dengluzhankai);
                    bottom.setVisibility(View.GONE);
                    break;
                case 1:
                    if (isFinished()) {
                        return;
                    }
                    back.setText(R.string.icon_font_guanbi);
                    bottom.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }
    };

    public static void startActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ChatRecordTextActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Dropping pending messages lets only the latest layout state take effect within
                // the 200 ms window.
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                if (root == null || root.getRootView() == null) {
                    return;
                }
                // The root view's height minus the content root's height is taken as the keyboard
                // height; at density 3 the threshold is 300 px, i.e. 100 dp.
                int heightDiff = root.getRootView().getHeight() - root.getHeight();
                float multi = getResources().getDisplayMetrics().density * 100;
                if (heightDiff >= multi) {
                    //打开键盘
                    mHandler.sendEmptyMessageDelayed(0, 200);
                    // The open state is applied at once so the bottom bar disappears as the
                    // keyboard appears; the delayed message applies it again.
                    back.setText(R.string.icon_font_dengluzhankai);
                    bottom.setVisibility(View.GONE);
                } else {
                    //关闭键盘
                    mHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });
        String path = getIntent().getStringExtra("path");
        mCompositeSubscription.add(VoiceConvert.getInstance().getVoiceContent(path)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        recordExittext.setEnabled(true);
                        recordExittext.setHint("");
                        recordExittext.setText(value);
                        // Places the cursor after the converted text.
                        recordExittext.setSelection(value.length());
                    }

                    @Override
                    public void onError(Throwable e) {
                        recordExittext.setEnabled(true);
                        recordExittext.setHint("");
                        // On failure the editor stays empty but editable, and the error message is
                        // shown as a toast.
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(ChatRecordTextActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        // Disabled while conversion runs; both onNext and onError enable it again.
        recordExittext.setEnabled(false);
        recordExittext.setHint("文字转换中...");
    }

    @OnClick({R.id.back, com.belrebex.uban.R.id.send_audio, com.belrebex.uban.R.id.send_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // With the bottom bar visible (keyboard closed) back leaves the screen; otherwise
                // it only closes the keyboard.
                if (bottom.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    hideInputKeyboard(recordExittext);
                }
                break;
            case com.belrebex.uban.R.id.send_audio:
                sendAudio();
                break;
            case com.belrebex.uban.R.id.send_text:
                sendText();
                break;
            default:
                break;
        }
    }

    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void sendAudio() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void sendText() {
        // Empty or whitespace-only text is refused with a toast and the screen stays open.
        String text = recordExittext.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(this, "消息不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        intent.putExtra("content", text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_chat_record;
    }
}
