/*
 * Robolectric tests for two paths that turn outside text into navigation: clipboard text read when
 * the search screen opens, and a QR code in a picture picked on the scan screen. Each test puts
 * its input in place (the app clipboard, or a generated PNG file), opens the screen, then checks
 * the dialog or the next started intent. The clipboard is app-wide state, so the second half of
 * the first test overwrites the first half's text before it opens a fresh screen.
 */
package com.fenlanex.zfand.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.home.activity.HomeScanActivity;
import com.fenlanex.zfand.ui.home.activity.SearchActivity;
import com.fenlanex.zfand.ui.home.fragment.ClipboardDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clipboard recognition, scan from a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipboardScanTest {

    @Before
    public void setUp() {
        // Runs before every test; the goods id and titles asserted below are expected to come from
        // the backend started here.
        Backend.start();
    }

    /**
     * Replaces the primary clip with plain text; the label "zfand" is only the clip's description
     * and no test reads it.
     */
    private static void copy(String text) {
        ((ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("zfand", text));
    }

    @Test
    public void pastedGoodsOpensDialogThenItsDetail() {
        // Share-style text holding a goods title; the backend is expected to match it to goods id
        // 73200100, asserted further down.
        copy("【拼多多】徐香猕猴桃5斤 经典款 快来抢");
        SearchActivity.toHomeSearch("", "tbk");
        final SearchActivity a = Backend.open(SearchActivity.class);
        // The dialog appears only after the screen reads the clipboard, so the test waits for its
        // fragment before touching any of its views.
        Backend.awaitClock("dialog", () -> Backend.fragment(a, ClipboardDialogFragment.class) != null);
        // The dialog's views live in its own window rather than the activity's, so every lookup
        // goes through the dialog's decor view.
        View d = Backend.fragment(a, ClipboardDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.llClipboardSuccess).getVisibility());
        assertTrue(Backend.text(d, R.id.tvClipboardTitle).contains("徐香猕猴桃5斤 经典款"));
        Backend.click(d.findViewById(R.id.tvClipboardQueryDetail));
        // The tap starts the detail screen for the matched goods' platform, and the goods id
        // travels under the good_id_key extra.
        Intent detail = Backend.next();
        assertEquals("com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals("73200100", detail.getStringExtra("good_id_key"));

        // Text with no goods in it; a fresh screen b is opened so the new clipboard content gets
        // read again.
        copy("今天天气不错");
        SearchActivity.toHomeSearch("", "tbk");
        final SearchActivity b = Backend.open(SearchActivity.class);
        Backend.awaitClock("fail dialog", () -> Backend.fragment(b, ClipboardDialogFragment.class) != null);
        View f = Backend.fragment(b, ClipboardDialogFragment.class).getDialog().getWindow().getDecorView();
        // Unmatched text shows the fail panel and hides the success panel of the same dialog
        // layout.
        assertEquals(View.VISIBLE, f.findViewById(R.id.llClipboardFail).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.llClipboardSuccess).getVisibility());
    }

    /** Picks a picture holding a QR code of the text, as the album button's chooser would return it. */
    private static Intent scan(String text) throws Exception {
        // setup() takes the activity through create, start and resume, so its title bar views
        // exist before the click below.
        Activity a = Robolectric.buildActivity(HomeScanActivity.class).setup().get();
        // A 300x300 matrix with a UTF-8 hint, so the Chinese search text in the second test
        // survives encoding and decoding.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Each set cell becomes an opaque black pixel and each clear cell an opaque white
                // one.
                bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The picture is written to a real temp PNG because the screen receives it as a file URI,
        // as a chooser result would carry it.
        File file = File.createTempFile("zfand-qr", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Backend.click(a.findViewById(R.id.tvTitleRightText));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the file back as the chooser's OK result; the screen must then finish itself and
        // start the screen for the decoded text.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(a.isFinishing());
        return Backend.next();
    }

    @Test
    public void scannedUrlOpensWebPageAndTextOpensSearch() throws Exception {
        // A URL payload opens the in-app web page with the URL in its extras, while plain text
        // becomes a search whose key is the decoded text.
        Intent web = scan("http://127.0.0.1/goods?id=561000100");
        assertEquals("com.fenlanex.zfand.ui.WebH5Activity", web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("goods?id=561000100"));
        Intent search = scan("连衣裙");
        assertEquals("连衣裙", search.getStringExtra("search_key"));
    }
}
