/*
 * Routes every home-page button through one onClick: the action code given at construction picks
 * between editing the shared dial input, swapping which of the builder's panel groups is visible
 * with their enter animations, opening settings, refreshing the weather, or placing a phone call.
 * All panel state lives in the HomeLayoutBuilder passed in, so listeners built with the same
 * builder switch the same views. Calling needs CALL_PHONE at runtime; without it the listener asks
 * for the permission and returns.
 */
package app.dialer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * One listener class serves many buttons. action selects the behavior, and dialInput is static, so
 * it is shared by every instance.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Fixed per button; every value outside 0 to 6 falls into the call branch.
     */
    public final int action;
    public final HomeLayoutBuilder homeLayoutBuilder;


    public HomeClickListener(HomeLayoutBuilder homeLayoutBuilder, int action) {
        this.action = action;
        this.homeLayoutBuilder = homeLayoutBuilder;
    }

    @Override
    public final void onClick(View view) {
        // 0 deletes one character. 1, 3, 4 and 5 switch panels. 2 and 6 are delegated. Any other
        // value places a call.
        int i = this.action;
        HomeLayoutBuilder builder = this.homeLayoutBuilder;
        switch (i) {
            case 0:
                // The length is read before the edit: with "123" in the input, delete(2, 3)
                // removes the final "3" and leaves "12".
                int length = HomeLayoutBuilder.dialInput.getText().length();
                // On empty input, backspace does nothing.
                if (length > 0) {
                    HomeLayoutBuilder.dialInput.getText().delete(length - 1, length);
                    return;
                }
                return;
            case 1:
                // Each panel case hides the other groups before showing its own, so only one group
                // is visible afterwards. The rotating views return in cases 1, 3 and 5 but are
                // hidden in 4.
                builder.leftContainer.setVisibility(View.GONE);
                builder.playlistContainer.setVisibility(View.GONE);
                builder.musicPanelLayout.setVisibility(View.GONE);
                builder.dialerPanel.setVisibility(View.GONE);
                // musicContainer runs rotateInAnim while albumArtLayout runs rotateOutAnim; both
                // animations start together.
                builder.musicContainer.setVisibility(View.VISIBLE);
                builder.musicContainer.startAnimation(builder.rotateInAnim);
                builder.albumArtLayout.setVisibility(View.VISIBLE);
                builder.albumArtLayout.startAnimation(builder.rotateOutAnim);
                builder.dialContainer.setVisibility(View.VISIBLE);
                // Case 1 leaves dialContainer and refreshContainer as the visible button group,
                // and only refreshContainer gets the scale-in.
                builder.refreshContainer.setVisibility(View.VISIBLE);
                builder.refreshContainer.startAnimation(builder.scaleInAnim);
                return;
            case 2:
                HomeActions.openSettings();
                return;
            case 3:
                // Case 3 swaps the dial and refresh group for leftContainer and keeps the music
                // and album art showing.
                builder.dialContainer.setVisibility(View.GONE);
                builder.refreshContainer.setVisibility(View.GONE);
                builder.playlistContainer.setVisibility(View.GONE);
                builder.musicPanelLayout.setVisibility(View.GONE);
                builder.dialerPanel.setVisibility(View.GONE);
                builder.musicContainer.setVisibility(View.VISIBLE);
                builder.musicContainer.startAnimation(builder.rotateInAnim);
                builder.albumArtLayout.setVisibility(View.VISIBLE);
                builder.albumArtLayout.startAnimation(builder.rotateOutAnim);
                // leftContainer takes the scale-in here, the same animation object that
                // refreshContainer uses in case 1.
                builder.leftContainer.setVisibility(View.VISIBLE);
                builder.leftContainer.startAnimation(builder.scaleInAnim);
                return;
            case 4:
                // Case 4 hides all seven of the builder's other groups, so dialerPanel is the only
                // one of them left on screen.
                builder.refreshContainer.setVisibility(View.GONE);
                builder.dialContainer.setVisibility(View.GONE);
                builder.leftContainer.setVisibility(View.GONE);
                builder.musicPanelLayout.setVisibility(View.GONE);
                builder.playlistContainer.setVisibility(View.GONE);
                builder.musicContainer.setVisibility(View.GONE);
                builder.albumArtLayout.setVisibility(View.GONE);
                builder.dialerPanel.setVisibility(View.VISIBLE);
                builder.dialerPanel.startAnimation(builder.scaleInAnim);
                // The typeface is applied again each time the dialer panel opens.
                HomeLayoutBuilder.dialInput.setTypeface(Launcher.instance.getAppTypeface());
                return;
            case 5:
                // Case 5 shows playlistContainer and musicPanelLayout together, with only
                // musicPanelLayout animated.
                builder.dialContainer.setVisibility(View.GONE);
                builder.refreshContainer.setVisibility(View.GONE);
                builder.leftContainer.setVisibility(View.GONE);
                builder.dialerPanel.setVisibility(View.GONE);
                builder.musicContainer.setVisibility(View.VISIBLE);
                builder.musicContainer.startAnimation(builder.rotateInAnim);
                builder.albumArtLayout.setVisibility(View.VISIBLE);
                builder.albumArtLayout.startAnimation(builder.rotateOutAnim);
                builder.playlistContainer.setVisibility(View.VISIBLE);
                builder.musicPanelLayout.setVisibility(View.VISIBLE);
                builder.musicPanelLayout.startAnimation(builder.scaleInAnim);
                return;
            case 6:
                HomeActions.refreshWeather();
                return;
            default:
                // A call is placed only when the permission is granted. Otherwise it is
                // requested and no call is made, so the user has to press again.
                if (ContextCompat.checkSelfPermission(builder.context, "android.permission.CALL_PHONE")
                        == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Empty input neither dials nor requests permission.
                        if (!HomeLayoutBuilder.dialInput.getText().toString().equals("")) {
                            // Uri.encode escapes characters such as '#' that would otherwise break
                            // the tel: URI.
                            Uri parse = Uri.parse("tel:" + Uri.encode(HomeLayoutBuilder.dialInput.getText().toString()));
                            // ACTION_CALL starts the call at once without showing a dialer, which
                            // is why the permission check comes first. For input "12#" the URI
                            // built above is "tel:12%23".
                            builder.context.startActivity(new Intent("android.intent.action.CALL", parse));
                            // The input is cleared only after startActivity returns without
                            // throwing.
                            HomeLayoutBuilder.dialInput.setText("");
                            return;
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                // 23 is the request code the permission result arrives with.
                ActivityCompat.requestPermissions(builder.activity, new String[]{"android.permission.CALL_PHONE"}, 23);
                return;
        }
    }
}
