package com.belrebex.qoffice.biz.invoice;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.openApp;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invoice titles from the work bench: a title filled in on its screen goes to the server, the bank account
 * without the spaces the field shows, and its card, with its code, is there when the app opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    @Test
    public void aTitleAddedFromTheWorkBenchIsListed() throws Exception {
        MainActivity main = AppStart.loginToMain();
        InvoiceListActivity list = openApp(main, "发票");
        TextView total = list.findViewById(R.id.tv_page_total);
        // Waits for the page total to show text, so the list has loaded before the add button is
        // tapped.
        AppStart.pumpUntil(() -> total.getText().length() > 0, WAIT_MS);

        tap(list, R.id.fi_add);
        AddOrEditInvoiceActivity add = AppStart.next(list);
        assertEquals(add.getString(R.string.add_invoice), ((TextView) AppStart.seen(add.findViewById(R.id.title))).getText().toString());
        AppStart.seen(add.findViewById(R.id.back));
        type(add.findViewById(R.id.et_name), "示例单位");
        type(add.findViewById(R.id.et_tax_num), "91321100MA1234567X");
        type(add.findViewById(R.id.et_bank_account), "6222020200112233");
        // The field groups the 16 typed digits in fours with spaces; the title kept by the server
        // below must hold the bare digits.
        assertEquals("6222 0202 0011 2233", ((TextView) AppStart.seen(add.findViewById(R.id.et_bank_account))).getText().toString());
        tap(add, R.id.btn_save);
        // The save counts as done once the add screen is finishing.
        AppStart.pumpUntil(add::isFinishing, WAIT_MS);

        List<InvoiceTitleInfo> kept = StandInServer.get().kept(InvoiceTitleInfo.class);
        // The last kept title is taken as the one this save just sent.
        InvoiceTitleInfo sent = kept.get(kept.size() - 1);
        assertEquals("91321100MA1234567X", sent.getTaxNumber());
        assertEquals("6222020200112233", sent.getBankAccount());

        InvoiceListActivity again = openApp(main, "发票");
        TextView pages = again.findViewById(R.id.tv_page_total);
        // The page total of the reopened list is waited on until it reads "/2" before its card is
        // read.
        AppStart.pumpUntil(() -> "/2".contentEquals(pages.getText()), WAIT_MS);
        assertEquals("91321100MA1234567X", ((TextView) AppStart.seen(again.findViewById(R.id.tv_tax_num))).getText().toString());
        // the card's code, as a scanner reads it: the title's name and tax number
        String code = scanned((ImageView) AppStart.seen(again.findViewById(R.id.img_qrcode)));
        assertTrue(code, code.contains("示例单位") && code.contains("91321100MA1234567X"));
    }

    /** The text of the QR code a picture shows. */
    private static String scanned(ImageView view) throws Exception {
        // The cast needs the image to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel; getPixels with a stride of the width fills the array row by row,
        // as RGBLuminanceSource expects.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // HybridBinarizer turns luminance into black and white for the reader; decode throws a
        // ZXing exception if no readable code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    /** A tax number shorter than 15 is refused on the screen; nothing goes to the server. */
    @Test
    public void aShortTaxNumberIsRefused() {
        MainActivity main = AppStart.loginToMain();
        InvoiceListActivity list = openApp(main, "发票");
        tap(list, R.id.fi_add);
        AddOrEditInvoiceActivity add = AppStart.next(list);
        // The count is taken before saving, so an equal count afterwards shows that nothing new
        // was kept.
        int kept = StandInServer.get().kept(InvoiceTitleInfo.class).size();
        type(add.findViewById(R.id.et_name), "示例单位");
        // Seven characters, below the 15 the toast asks for.
        type(add.findViewById(R.id.et_tax_num), "9132110");
        tap(add, R.id.btn_save);

        assertEquals("税号最少15位", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(kept, StandInServer.get().kept(InvoiceTitleInfo.class).size());
    }
}
