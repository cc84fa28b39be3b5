package i0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** The builder before Android 12: it keeps what it is given. */
public final class h_2 implements g_2 {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public h_2(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public final ContentInfoCompat a() {
        return new ContentInfoCompat(this.clip, this.source, this.linkUri, this.extras);
    }

    @Override
    public final void c(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void d(Uri linkUri) {
        this.linkUri = linkUri;
    }
}
