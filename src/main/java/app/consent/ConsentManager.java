/*
 * Holds one ConsentInformation per manager and funnels both the success and the failure of its
 * update request into the caller's ConsentListener.
 */
package app.consent;

import android.app.Activity;

import app.input.ConsentListener;

import com.google.android.ump.ConsentInformation;

/** Gathers the user's consent to ads. */
public final class ConsentManager {
    public final ConsentInformation consentInformation = new ConsentInformation();

    /** Brings the consent status up to date; onComplete hears the end, with the error if there is one. */
    public final void gatherConsent(Activity activity, ConsentListener onComplete) {
        // Success calls handleConsentError with null, so a null error means the update finished; a
        // failure goes through a new ConsentListener that wraps onComplete.
        this.consentInformation.requestConsentInfoUpdate(activity, () -> onComplete.handleConsentError(null),
                new ConsentListener(onComplete));
    }

    /** Told after every consent result. */
    public final void onConsentInfoUpdated() {
    }
}
