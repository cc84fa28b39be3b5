/*
 * All work happens in the constructor: it adds a full-size ScrollView with a vertical list to the
 * host, asks the PackageManager for every activity that answers MAIN with the LAUNCHER category,
 * sorts them by label and adds one white TextView per app. Each item's tap starts that exact
 * activity by package and class name. The list is built once, so apps installed or removed later
 * appear only in a new holder.
 */
package app.home.pages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** Fills its host with the list of the launchable apps; a tap starts one. */
public final class AllAppsHolder {
    public final RelativeLayout host;

    public AllAppsHolder(RelativeLayout host) {
        this.host = host;
        Context context = host.getContext();
        ScrollView scroller = new ScrollView(context);
        scroller.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(list);
        host.addView(scroller);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // DisplayNameComparator loads every label to compare them, so sorting costs one label load
        // per app per comparison.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo app : apps) {
            TextView item = new TextView(context);
            item.setText(app.loadLabel(pm));
            item.setTextColor(Color.WHITE);
            item.setTextSize(18);
            item.setPadding(40, 30, 40, 30);
            // The launch intent is built for each app before the lambda, so every item captures
            // its own intent.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            item.setOnClickListener((View v) -> context.startActivity(launch));
            list.addView(item);
        }
    }
}
