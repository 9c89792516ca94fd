package app.activity.base;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import java.util.HexFormat;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A tag held against the phone while a screen is in front: Android hands the screen's foreground
 * dispatch intent, with the tag, back to it through onNewIntent, pausing the screen around it.
 */
public final class NfcTap {
    /** NfcA, the technology of the care home's tags. */
    private static final int NFC_A = 1;

    private NfcTap() {
    }

    /**
     * This phone has an NFC reader (before the screens start, which look for it as they come up).
     */
    public static void phoneHasNfc() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    /**
     * The tag whose id is written in hex (as "04D1E2F3A401") is read by the screen on top.
     */
    public static void tap(ActivityController<? extends Activity> screen, String hexId) {
        byte[] id = HexFormat.of().parseHex(hexId);
        Tag tag = Tag.createMockTag(id, new int[] {NFC_A}, new Bundle[] {new Bundle()}, 0L);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(screen.get());
        assertSame("the screen reading tags", screen.get(), shadowOf(adapter).getEnabledActivity());
        PendingIntent dispatch = shadowOf(adapter).getIntent();
        Intent intent = new Intent(shadowOf(dispatch).getSavedIntent()).setAction(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id);
        screen.pause().newIntent(intent).resume();
    }
}
