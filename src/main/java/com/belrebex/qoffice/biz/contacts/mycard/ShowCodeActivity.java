/*
 * Shows the signed-in user's name and a QR code for a card link built from the user's id. onCreate
 * builds the link text and passes it, with a pixel size taken from resources, to createCode.
 * createCode draws the encoded matrix pixel by pixel into a square bitmap.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The user's own QR code; scanning it in the app opens the user's card (the "uid" parameter).
 */
public class ShowCodeActivity extends SwipeBackActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShowCodeActivity.class));
    }

    /**
     * A black on white QR code of text, size pixels square; null when the text does not fit.
     */
    public static Bitmap createCode(String text, int size) {
        try {
            // Asks for a matrix of size by size. The loops below read exactly that area.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
            // black and white.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // Any WriterException becomes null, and setImageBitmap then shows no image.
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        initBack();
        ((TextView) findViewById(R.id.name)).setText(AccountManager.getInstance().getName());
        String text = "https://" + Constants.CODE_HOST + "/card?uid=" + AccountManager.getInstance().getUserId();
        ((ImageView) findViewById(R.id.code_img)).setImageBitmap(createCode(text,
                getResources().getDimensionPixelSize(R.dimen.contacts_code_size)));
    }
}
