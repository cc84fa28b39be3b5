/*
 * Declares the builder that both API-level variants implement: set the optional link and extras,
 * then build.
 */
package app.input;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content handed to a view. */
public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);
}
