/*
 * Bridges ContentInfoCompat to the platform's receive-content call: it converts the payload to
 * ContentInfo, lets the view take what it can, and converts any leftover back.
 */
package app.input;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ContentReceiver {
    /**
     * Hands content to the view's content receiver; returns what it did not take, or null when it
     * took all. Before Android 12 a view has no receiver, so nothing is taken.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // On older devices the whole payload comes back unchanged, so callers treat it as
            // untaken and handle it themselves.
            return payload;
        }
        ContentInfo remaining = view.performReceiveContent(new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        return remaining == null ? null
                : new ContentInfoCompat(remaining.getClip(), remaining.getSource(), remaining.getLinkUri(), remaining.getExtras());
    }
}
