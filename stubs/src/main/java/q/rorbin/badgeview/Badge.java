// Stand-in for rorbin's Badge (q.rorbin.badgeview, not served by the registry): a number badge on a
// view; a number above 0 shows it, 0 shows a dot, below 0 hides the badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge bindTarget(View targetView);
}
