/*
 * Carries received content as four final fields, set once in the constructor. Nothing is
 * validated, so any reference field may be null.
 */
package app.input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content handed to a view: the clip, where it came from (2: a keyboard), a link and extras. */
public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
