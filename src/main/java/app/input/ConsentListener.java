/*
 * Bridges two callbacks onto one untyped target: a consent-update failure is relayed to a
 * Launcher, which may start Mobile Ads once and then refresh its ConsentManager, and IME content
 * is wrapped as a ClipData and offered to a View. Each method casts target to its own type, so an
 * instance serves only the path that matches the object it was built around.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import app.consent.ConsentManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lw.nextgeneartion4.launcher.Launcher;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.home.pages.AdsInitializationListener;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * A Launcher, a View or another ConsentListener, depending on which method will run; a
     * mismatched type fails with ClassCastException.
     */
    public final Object target;

    public ConsentListener(Object obj) {
        this.target = obj;
    }

    public final void handleConsentError(FormError formError) {
        Launcher launcher = (Launcher) this.target;
        if (formError != null) {
            Log.w("Launcher", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        ConsentManager consentManager = launcher.consentManager;
        // getAndSet(true) marks the flag as it reads it, so repeated failures initialize Mobile
        // Ads only the first time ads are allowed.
        if (consentManager != null && consentManager.consentInformation.canRequestAds() && !launcher.mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(Launcher.instance, new AdsInitializationListener(launcher, 0));
        }
        ConsentManager currentConsentManager = launcher.consentManager;
        if (currentConsentManager != null) {
            currentConsentManager.onConsentInfoUpdated();
        }
    }

    public final boolean performReceiveContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) this.target;
        // Below API 25, or without the grant flag, no permission is requested and the caller's
        // bundle is passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copied so the caller's Bundle does not gain the extra.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new PlatformContentInfoBuilder(clipData, ContentInfo.SOURCE_INPUT_METHOD)
                : new CompatContentInfoBuilder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // True only when the receiver leaves nothing unconsumed, that is, when it returns null.
        return ContentReceiver.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Here target must be a ConsentListener whose own target is the Launcher.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentListener) this.target).handleConsentError(formError);
    }
}
