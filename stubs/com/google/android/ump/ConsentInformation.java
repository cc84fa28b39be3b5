// Stand-in for Google's User Messaging Platform consent information: no consent service here; ads may not be requested until a test's own call gives consent.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static boolean consentGiven;

    /** The user's answer; only a test gives it here. */
    public static void setConsentGiven(boolean given) {
        consentGiven = given;
    }

    /** Brings the consent status up to date: here the answer is at hand, so the update succeeds at once. */
    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // Always succeeds at once and never calls onFailure; the library's method also takes
        // ConsentRequestParameters and asks the consent service.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return consentGiven;
    }
}
