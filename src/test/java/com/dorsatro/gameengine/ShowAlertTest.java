/*
 * Tests showAlert. When the positive text and url are set, the dialog's positive button opens the
 * url in a VIEW intent. When the positive text is empty, that button is hidden and the negative
 * one simply dismisses the dialog. Both helpers idle the main looper, because the dialog is shown,
 * and the click handled, through work posted there.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowAlertTest {
    private static AlertDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the newest dialog, so each call sees the alert that was just requested.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachButtonShowsForItsOwnTextAndPositiveOpensTheUrl() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        CommonFunction common = CommonFunction.getInstance();

        // The arguments are title, message, negative text, positive text and url, as the button
        // assertions below confirm.
        common.showAlert("Update", "A new version is out", "Later", "Open", "https://store.example/app");
        AlertDialog dialog = shown();
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://store.example/app"), view.getData());

        // With empty positive text and url, only the negative button stays visible.
        common.showAlert("Update", "A new version is out", "Close", "", "");
        dialog = shown();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
