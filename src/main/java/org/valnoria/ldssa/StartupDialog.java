package org.valnoria.ldssa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * A dialog used to show new config or warnings about settings.
 */
public final class StartupDialog {

    /**
     * Builds and shows a new dialog on every call. Nothing here checks whether one is already
     * showing.
     */
    public static void startupDialog(final Context context) {

        // Inflate the content view
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = li.inflate(R.layout.dialog_startup, null);

        // Create a builder for the main message
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        builder.setInverseBackgroundForced(true);

        // Add simple message for basic configuration
        Resources resources = context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String enabled = resources.getString(R.string.enabled);
        String disabled = resources.getString(R.string.disabled);
        // A missing preference reads as false, so an unset option is shown as disabled.
        String cellularConfig = prefs.getBoolean("cellular_use_mode", false)
                ? enabled : disabled;
        String indexingConfig = prefs.getBoolean("indexing_enabled", false)
                ? enabled : disabled;
        // startup_message needs two string placeholders, cellular first and indexing second. The
        // result is parsed as HTML.
        String mainText = String.format(resources.getString(R.string.startup_message),
                cellularConfig, indexingConfig);
        ((TextView) layout.findViewById(R.id.startup_confirm_message))
                .setText(Html.fromHtml(mainText));

        // Finish building the alert
        final AlertDialog alertDialog = builder.create();

        // Turn the configure button into a link to configure
        Button mailButton = (Button) layout.findViewById(R.id.startup_settings_btn);
        // The dialog stays open while Preferences is shown. Its text is not refreshed when the
        // user comes back.
        mailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentPrefs = new Intent(context, Preferences.class);
                context.startActivity(intentPrefs);
            }
        });

        // Simply close the dialog if the done button is pressed
        Button doneButton = (Button) layout.findViewById(R.id.startup_done_btn);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
