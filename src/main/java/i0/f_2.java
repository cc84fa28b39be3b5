package i0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The builder on Android 12 and later: the platform's own, which checks the source. */
public final class f_2 implements g_2 {
    public final ContentInfo.Builder builder;

    public f_2(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final ContentInfoCompat a() {
        ContentInfo info = this.builder.build();
        return new ContentInfoCompat(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }

    @Override
    public final void c(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final void d(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }
}
