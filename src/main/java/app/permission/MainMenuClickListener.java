/*
 * Handles clicks on main-menu drawer entries of a MainActivity by action code. Code 0 shares a
 * recommendation text through a chooser, 1 sends feedback, and any other code asks for storage
 * access. The first two close the drawer afterwards; the permission branch leaves the drawer as it
 * is.
 */
package app.permission;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import arr.documentreadertwo.ui.main.MainActivity;

import callbacks.ActivityCallbacks;

import permission.PermissionUtils;

import app.docs.support.CommonUtilKt;


import word.office.documentreader.docxreader.officeviewer.R;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every code except 0 and 1 takes the permission branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Errors from building or starting the share chooser are swallowed, so
                // drawerLayout.close() below still runs when no app can receive the share.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The subject is the app name followed by a single space; the body is a fixed
                    // recommendation with a store link, padded by blank lines.
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            activity.getResources().getString(R.string.app_name) + " "
                    );
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n" +
                                    "Let me recommend you this application\n\n" +
                                    "https://play.google.com/store/apps/details?id=word.office.documentreader.docxreader.officeviewer" +
                                    "\n\n"
                    );
                    // createChooser makes the system show an app picker each time instead of going
                    // straight to a remembered default app.
                    activity.startActivity(
                            Intent.createChooser(intent, activity.getString(R.string.choose_one))
                    );
                } catch (Exception ignored) {
                }
                activity.getBinding().drawerLayout.close();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CommonUtilKt.sendFeedback(activity);
                activity.getBinding().drawerLayout.close();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // API level 30 and up goes through PermissionUtils with the activity's launcher;
                // older levels send the user to the app's settings screen.
                if (Build.VERSION.SDK_INT >= 30) {
                    PermissionUtils.request(activity, activity.getPermissionLauncher());
                    return;
                } else {
                    CommonUtilKt.openAppSettings(activity);
                    // Set only on the pre-30 settings path; the launcher path leaves
                    // ActivityCallbacks.refresh untouched.
                    ActivityCallbacks.refresh = true;
                    return;
                }
        }
    }
}
