/*
 * Collects a clip, a source, a link and extras in fields, then copies them into a
 * ContentInfoCompat on build. None of these values is checked.
 */
package app.input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** The builder before Android 12: it keeps what it is given. */
public final class CompatContentInfoBuilder implements ContentInfoBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public CompatContentInfoBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public final ContentInfoCompat build() {
        // Each build makes a new object from the current fields, so a later setter call does not
        // change an earlier result. A link or extras never set stays null.
        return new ContentInfoCompat(this.clip, this.source, this.linkUri, this.extras);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }
}
