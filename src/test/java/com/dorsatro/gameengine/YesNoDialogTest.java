/*
 * Tests showYNDialog. The dialog carries the given title, message and button texts, and each click
 * reports onClickYes or onClickNo to the engine, which the test reads from "Engine" log messages.
 */
package com.dorsatro.gameengine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorsatro.secretlove4.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class YesNoDialogTest {
    private static void answer(String button, int which) {
        CommonFunction.getInstance().showYNDialog("Quit", "Leave the game?", button, "No");
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Quit", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersReachTheEngine() {
        Robolectric.buildActivity(AppActivity.class).setup();

        answer("Yes", DialogInterface.BUTTON_POSITIVE);
        // The positive label is "Sure" but the negative button is clicked, so the callback follows
        // the button pressed, not its label.
        answer("Sure", DialogInterface.BUTTON_NEGATIVE);

        // The two answers yield exactly two engine calls, in the order the buttons were clicked.
        assertEquals("[onClickYes, onClickNo]", ShadowLog.getLogsForTag("Engine").stream()
                .map(item -> item.msg).collect(Collectors.toList()).toString());
    }
}
