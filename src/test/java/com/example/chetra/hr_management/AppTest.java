package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user does: screens started from the intents the app itself sends, text typed
 * into their fields, buttons pressed, and the app's own database read back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.chetra.hr_management");
        return start(MainActivity.class, intent);
    }

    /** Starts the screen that {@code from} asked for, which must be {@code screen}. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps row {@code position} of a list, as a finger does. */
    static void tapRow(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Picks entry {@code position} of a screen's drawer menu. */
    static void drawer(Activity screen, int position) {
        tapRow(screen, R.id.drawer_list, position);
    }

    static int rows(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    static SQLiteDatabase db() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static String query(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                out.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            out.append(c.isLast() ? "" : ";");
        }
        c.close();
        return out.toString();
    }

    static void sql(String sql, Object... args) {
        db().execSQL(sql, args);
    }

    /** Signs in on the login screen and returns the screen it opened. */
    static <T extends Activity> T signIn(String user, String password, Class<T> screen) {
        MainActivity login = launch();
        type(login, R.id.textUsername, user);
        type(login, R.id.textPassword, password);
        click(login, R.id.btnLogin);
        return next(login, screen);
    }

    /** An admin account made through the register screen, signed in: the admin menu. */
    static LoginActivity admin() {
        MainActivity login = launch();
        click(login, R.id.btnRegister);
        UserloginActivity register = next(login, UserloginActivity.class);
        type(register, R.id.txtUserlogin_Username, "boss");
        type(register, R.id.txtUserlogin_Password, "pw");
        type(register, R.id.txtUserlogin_RePassword, "pw");
        click(register, R.id.btnUserloginDonce);
        return signIn("boss", "pw", LoginActivity.class);
    }
}
