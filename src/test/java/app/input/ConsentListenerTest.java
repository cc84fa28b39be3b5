/*
 * Tests ConsentListener on two paths. The consent callbacks must start ads only once consent is
 * given and must log forwarded failures. Rich content from a keyboard must reach a view as a
 * ContentInfo. The ads tests rely on the static consent flag and the MobileAds counter, so
 * noConsentNoAds resets both around every test.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lw.nextgeneartion4.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentListenerTest {
    /**
     * Running both before and after each test keeps the static flag and counter from leaking into
     * the next test in the same run.
     */
    @Before
    @After
    public void noConsentNoAds() {
        ConsentInformation.setConsentGiven(false);
        MobileAds.initializations = 0;
    }

    @Test
    public void withoutConsentAdsNeverStart() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Even with a null error the ads check runs; without consent, neither the Launcher's flag
        // nor the counter may move.
        new ConsentListener(launcher).handleConsentError(null);
        assertFalse(launcher.mobileAdsInitialized.get());
        assertEquals(0, MobileAds.initializations);
    }

    @Test
    public void withConsentAdsStartOnce() {
        // Consent is set before the Launcher is built, so it already holds by the time the
        // listener runs.
        ConsentInformation.setConsentGiven(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        new ConsentListener(launcher).handleConsentError(null);
        assertTrue(launcher.mobileAdsInitialized.get());
        assertEquals(1, MobileAds.initializations);
    }

    @Test
    public void forwardedUpdateFailureIsLogged() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The outer listener wraps the inner one and forwards the failure to it. The line logged
        // under the Launcher tag is the code, a colon and the message.
        new ConsentListener(new ConsentListener(launcher)).onConsentInfoUpdateFailure(new FormError(2, "no network"));
        assertTrue(ShadowLog.getLogsForTag("Launcher").stream().anyMatch(log -> log.msg.equals("2: no network")));
    }

    @Test
    public void richContentReachesTheViewsReceiverAndLeftoversAreReported() {
        View view = new View(Robolectric.buildActivity(Launcher.class).setup().get());
        List<ContentInfo> received = new ArrayList<>();
        // Consumes a payload whose first item is a .gif by returning null, and hands any other
        // payload back as left over.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return payload.getClip().getItemAt(0).getUri().getPath().endsWith(".gif") ? null : payload;
        });
        Uri gif = Uri.parse("content://keyboard/cat.gif");
        InputContentInfoCompat info = new InputContentInfoCompat(gif,
                new ClipDescription("cat", new String[] {"image/gif"}), Uri.parse("https://example.org/cat"));

        // The gif is consumed, so the call reports true. The payload must carry the URI, the
        // input-method source, the link URI and, in its extras under the androidx key, the
        // original content info.
        assertTrue(new ConsentListener(view).performReceiveContent(info, 1, null));
        ContentInfo payload = received.get(0);
        assertEquals(gif, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals("https://example.org/cat", payload.getLinkUri().toString());
        assertNotNull(payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        InputContentInfoCompat png = new InputContentInfoCompat(Uri.parse("content://keyboard/dog.png"),
                new ClipDescription("dog", new String[] {"image/png"}), null);
        // The png comes back from the listener, so the call reports false, yet the listener still
        // received it as the second payload.
        assertFalse(new ConsentListener(view).performReceiveContent(png, 0, null));
        assertEquals(2, received.size());
    }
}
