/*
 * Wraps the platform ContentInfo.Builder: the setters go straight to it, and build converts its
 * ContentInfo into a ContentInfoCompat. It needs Android 12, where ContentInfo exists.
 */
package app.input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The builder on Android 12 and later: the platform's own, which checks the source. */
public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final ContentInfoCompat build() {
        // The compat copy reads its values back from the built platform object, so the platform
        // builder's own checks run before the copy is made.
        ContentInfo info = this.builder.build();
        return new ContentInfoCompat(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }
}
