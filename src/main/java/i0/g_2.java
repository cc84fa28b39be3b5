package i0;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content handed to a view. */
public interface g_2 {
    ContentInfoCompat a();

    void c(Bundle extras);

    void d(Uri linkUri);
}
