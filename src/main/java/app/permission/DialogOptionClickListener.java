/*
 * Handles clicks on drawer options for a MainActivity, choosing behaviour by the action code fixed
 * at construction. Action 0 opens the exit dialog marked as already rated. Action 1 opens the
 * privacy-policy page in an external viewer. Any other code only opens the drawer.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import arr.documentreadertwo.ui.main.MainActivity;
import arr.documentreadertwo.ui.popups.ExitDialogActivity;

import kotlin.Pair;
import logging.AppLog;
import navigation.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Actions 0 and 1 call drawerLayout.close(), and every other action calls drawerLayout.open() instead.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values other than 0 and 1 all fall to the default
     * branch.
     */
    public final int action;
    public final MainActivity activity;

    public DialogOptionClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                // The null check repeats in each branch, so a null activity fails with an
                // exception before any drawer or navigation call.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().drawerLayout.close();
                Class<ExitDialogActivity> cls = ExitDialogActivity.class;
                // The only extra is the pair ("userRated", TRUE), passed with
                // ExitDialogActivity.class to ActivityNavigator.startActivity.
                Pair[] intentExtraArr = new Pair[1];
                Boolean bool = Boolean.TRUE;
                intentExtraArr[0] = new Pair<>("userRated", bool);
                // Here the drawer closes before navigation starts, while action 1 closes it only
                // after its launch attempt.
                ActivityNavigator.startActivity(activity, cls, intentExtraArr);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If opening the privacy-policy link fails, the exception goes to AppLog.logError
                // instead of propagating, so drawerLayout.close() still runs.
                try {
                    // ACTION_VIEW with a web URI lets the system pick the app that shows the page;
                    // if none is available, startActivity throws and the catch below handles it.
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://policy.example/privacy-policy.html")
                            )
                    );
                } catch (Exception e) {
                    AppLog.logError(e);
                }
                activity.getBinding().drawerLayout.close();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().drawerLayout.open();
                return;
        }
    }
}
