/*
 * Decides when to ask the user to rate the app and shows that prompt. It keeps all its state in
 * the private "apprater" preferences file. app_launched counts launches and records the time of
 * the first launch; once both thresholds are met it passes its still-open editor to
 * showRateDialog. The dialog's rate and decline buttons set "dontshowagain" and commit through
 * that same editor. isBriefedAboutRating reads the flag back.
 */
package de.zalrifen.socialsignaljammer.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import de.zalrifen.socialsignaljammer.R;

public class AppRater {

    /**
     * True only after the user pressed rate or decline in the dialog; false while the flag is
     * unset or when no preferences object is returned.
     */
    public static boolean isBriefedAboutRating(Context context) {
        boolean wasBriefd = false;
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs != null) {
            wasBriefd = prefs.getBoolean("dontshowagain", false);
        }
        return wasBriefd;
    }

    public static void app_launched(Context mContext) {

        if (mContext == null)
            return;

        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs == null)
            return;

        // Once the flag is set, launches are no longer counted and the dialog never appears again.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means nothing was stored yet, so the first counted launch stamps the current time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= 5) {
            // Two days in milliseconds is 172,800,000, which fits in an int. Example: on the fifth
            // launch, three days after the first, the dialog is shown.
            if (System.currentTimeMillis() >= date_firstLaunch + (2 * (24 * 60 * 60 * 1000))) {
                showRateDialog(mContext, editor);
            }
        }

        // The dialog does not block, so this commit writes the launch count and first-launch time.
        // The button handlers later commit the flag through the same editor.
        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        if (context == null)
            return;

        final ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyAlertDialogTheme);
        if (ctw == null)
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        builder.setTitle(context.getString(R.string.title_rate_this_app));
        builder.setMessage(context.getString(R.string.content_rate_this_app));

        builder.setPositiveButton(context.getString(R.string.btn_rate_this_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }

                // The flag is committed before the store page is opened, so the prompt stays off
                // even if the store cannot be reached.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.zalrifen.socialsignaljammer")));
                dialog.dismiss();
            }
        });

        // Later writes nothing, so the dialog returns on the next launch: the count is still at
        // least five and the two days have still passed.
        builder.setNeutralButton(context.getString(R.string.btn_rate_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(context.getString(R.string.btn_dont_rate), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
