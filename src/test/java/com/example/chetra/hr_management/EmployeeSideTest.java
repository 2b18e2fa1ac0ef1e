/*
 * Covers the employee side of the app: accounts made on the admin screens signing in, the profile,
 * punching in and out, and changing the login in settings. employee() seeds an employee with a
 * known username and password plus a Clerk contract, then signs in and returns the employee menu.
 * Punch checks compare stored rows against today's date, formatted like the app's dates column,
 * and the settings checks run sign-in and menu restarts between password changes.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EmployeeSideTest extends AppTest {

    /**
     * Gives employee 1 a position through a contract; the profile's position field reads Clerk
     * only when such a contract exists.
     */
    private static void contract() {
        sql("INSERT INTO tbl_positions(position_name) VALUES ('Clerk')");
        sql("INSERT INTO tbl_statuswork(statuswork_type) VALUES ('Full')");
        sql("INSERT INTO tbl_contracts(employee_id, position_id, statuswork_id, salary) VALUES (1, 1, 1, 400)");
    }

    private static MainMenuEmployee employee() {
        // Username and password are set directly so signIn() can use them; image is an empty
        // string rather than null.
        sql("INSERT INTO tbl_employees(fName, lName, username, password, image) VALUES ('Sok', 'Dara', 'SokDara', '12345', '')");
        contract();
        return signIn("SokDara", "12345", MainMenuEmployee.class);
    }

    /**
     * Sets the text straight on the EditText inside the drawer's container view instead of going
     * through type().
     */
    private static void put(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void save(MainMenuEmployee home, String current, String password, String again) {
        type(home, R.id.txtCurrentPassword, current);
        type(home, R.id.txtNewPassword, password);
        type(home, R.id.txtRePassword, again);
        click(home, R.id.btnsavesetting);
    }

    /**
     * dd/MM/yyyy in the default locale, e.g. "05/03/2024", which the punch rows are expected to
     * hold in their dates column.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    /** Presses the punch button twice, a second apart: each press stores and shows its own time. */
    private static void punchTwiceASecondApart(Activity screen) throws InterruptedException {
        click(screen, R.id.btncheckinDonce);
        // Punch times have one-second resolution, so waiting more than a second guarantees the two
        // stored times differ.
        Thread.sleep(1100);
        click(screen, R.id.btncheckinDonce);
        String[] times = query("SELECT punch_in FROM tbl_punchs ORDER BY punch_id").split(";");
        assertNotEquals(times[0], times[1]);
        // The time shown on screen must be the later press's, not the first one's.
        assertEquals(times[1], text(screen, R.id.txttimeshow));
    }

    @Test
    public void employeeAddedByAdminWithContractSignsInAndSeesProfile() {
        LoginActivity menu = admin();
        drawer(menu, 0);
        // The add-employee fields live under the container view of the admin menu.
        View form = menu.findViewById(R.id.container);
        put(form, R.id.fnametxt, "Sok");
        put(form, R.id.lnametxt, "Dara");
        put(form, R.id.dobtxt, "01/02/1990");
        put(form, R.id.teltxt, "012345678");
        put(form, R.id.emailtxt, "sok@hr.kh");
        put(form, R.id.addresstxt, "Phnom Penh");
        ((Spinner) form.findViewById(R.id.spProvince)).setSelection(2);
        idle();
        form.findViewById(R.id.btnDonce).performClick();
        // The employee just added is the first row, id 1, so this contract becomes theirs.
        contract();
        // SokDara and 12345 are the username and password the add screen generated from the first
        // and last names.
        MainMenuEmployee home = signIn("SokDara", "12345", MainMenuEmployee.class);
        int[] ids = {R.id.tvfnamef, R.id.tvlnamef, R.id.tvpositionf, R.id.tvaddress, R.id.tvemail, R.id.tvdob, R.id.tvpob};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(text(home, id)).append('|');
        }
        assertEquals("Sok|Dara|Clerk|Phnom Penh|sok@hr.kh|01/02/1990|បាត់ដំបង|", shown.toString());
    }

    @Test
    public void employeeAddedOnEmployeeScreenWithoutPhotoOpensMenuAndSettings() {
        LoginActivity menu = admin();
        drawer(menu, 0);
        click(menu, R.id.btnListsEmployee);
        Employee_ListActivity list = next(menu, Employee_ListActivity.class);
        click(list, R.id.btnEmployeeadd_list);
        EmployeeActivity add = next(list, EmployeeActivity.class);
        type(add, R.id.fnametxt, "Sok");
        type(add, R.id.lnametxt, "Dara");
        click(add, R.id.btnDonce);
        contract();
        MainMenuEmployee home = signIn("SokDara", "12345", MainMenuEmployee.class);
        assertEquals("Clerk", text(home, R.id.tvpositionf));
        drawer(home, 5);
        assertEquals("SokDara", text(home, R.id.txtusername));
    }

    @Test
    public void punchesAlternateInAndOutAndTheListShowsThemAlsoWhenReopened() {
        // A punch by another employee on an old date; it must neither show in employee 1's rows
        // nor change how their presses alternate.
        sql("INSERT INTO tbl_punchs(employee_id, StatusCheck, dates) VALUES (2, 'in', '01/01/2020')");
        MainMenuEmployee home = employee();
        drawer(home, 0);
        for (int i = 0; i < 3; i++) {
            click(home, R.id.btncheckinDonce);
        }
        // Three presses give in, out, in, each dated today with an 8-character punch time such as
        // 08:00:00; "T" is replaced by today's date.
        assertEquals("in|T|8;out|T|8;in|T|8".replace("T", today()),
                query("SELECT StatusCheck, dates, length(punch_in) FROM tbl_punchs WHERE employee_id = 1"));
        click(home, R.id.btncheckinlist_list);
        CheckIn_ListActivity list = next(home, CheckIn_ListActivity.class);
        assertEquals(3, rows(list, R.id.Listofcheckin));
        // The list screen's own button reopens the list, which must still show all three punches.
        click(list, R.id.btncheckinlist_list);
        assertEquals(3, rows(next(list, CheckIn_ListActivity.class), R.id.Listofcheckin));
    }

    @Test
    public void aPunchFromAnEarlierDayMakesTodayStartWithIn() {
        // Employee 1's last punch is an "in" from an earlier day, so the next press starts today's
        // sequence with "in" instead of "out".
        sql("INSERT INTO tbl_punchs(employee_id, StatusCheck, dates, punch_in) VALUES (1, 'in', '01/01/2020', '08:00:00')");
        MainMenuEmployee home = employee();
        drawer(home, 0);
        click(home, R.id.btncheckinDonce);
        assertEquals("វត្តមានថ្ងៃថ្មី", toast());
        assertEquals("in", query("SELECT StatusCheck FROM tbl_punchs WHERE dates = ?", today()));
    }

    @Test
    public void settingsStoreANewLoginThatTheNextSignInUses() {
        MainMenuEmployee home = employee();
        drawer(home, 5);
        assertEquals("SokDara", text(home, R.id.txtusername));
        type(home, R.id.txtusername, "sok");
        save(home, "12345", "abc", "abc");
        assertEquals("ការផ្លាស់ប្តូរបានជោគជ័យ! ", toast());
        assertEquals("sok|abc", query("SELECT username, password FROM tbl_employees"));
        signIn("sok", "abc", MainMenuEmployee.class);
    }

    @Test
    public void eachPunchStoresTheTimeOfItsPress() throws InterruptedException {
        MainMenuEmployee home = employee();
        drawer(home, 0);
        punchTwiceASecondApart(home);
    }

    @Test
    public void theKeptCheckInOutScreenStoresTheTimeOfEachPress() throws InterruptedException {
        // Started directly, with the employee id passed as the string "1" under the key
        // employee_id.
        Employee_CheckInOutActivity screen = start(Employee_CheckInOutActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), Employee_CheckInOutActivity.class).putExtra("employee_id", "1"));
        punchTwiceASecondApart(screen);
    }

    @Test
    public void aSecondChangeAndTheReopenedMenuUseTheNewLogin() {
        MainMenuEmployee home = employee();
        drawer(home, 5);
        type(home, R.id.txtusername, "sok");
        // Current password 12345 is accepted, and the typed username is saved together with the
        // new password.
        save(home, "12345", "abc", "abc");
        // The second change must check against abc, the password just saved, not the one the menu
        // was opened with.
        save(home, "abc", "def", "def");
        assertEquals("sok|def", query("SELECT username, password FROM tbl_employees"));
        // This drawer entry starts a new employee menu, which next() picks up; its settings must
        // show the changed username.
        drawer(home, 6);
        home = next(home, MainMenuEmployee.class);
        drawer(home, 5);
        assertEquals("sok", text(home, R.id.txtusername));
        // The old password 12345 no longer passes after the changes.
        save(home, "12345", "x", "x");
        assertEquals("ពិនិត្យមើលលេខសំងាត់ចាស់អោយបានត្រឹមត្រូវ! ", toast());
        save(home, "def", "ghi", "ghi");
        assertEquals("sok|ghi", query("SELECT username, password FROM tbl_employees"));
    }

    @Test
    public void settingsRefuseWrongOrUnequalPasswordsAndSaveAfterTheMenuReopens() {
        MainMenuEmployee home = employee();
        // Settings are opened only after the menu has been restarted once.
        drawer(home, 6);
        home = next(home, MainMenuEmployee.class);
        drawer(home, 5);
        // A wrong current password, an empty new one and mismatched new ones are each refused with
        // their own toast, and the stored password stays 12345.
        save(home, "wrong", "abc", "abc");
        assertEquals("ពិនិត្យមើលលេខសំងាត់ចាស់អោយបានត្រឹមត្រូវ! ", toast());
        save(home, "12345", "", "");
        assertEquals("សូមបញ្ចូលលេខសំងាត់ថ្មី!", toast());
        save(home, "12345", "abc", "abd");
        assertEquals("លេខសំងាត់ថ្មីរបស់អ្នកពុំត្រឹមត្រូវទេ! ", toast());
        assertEquals("12345", query("SELECT password FROM tbl_employees"));
        save(home, "12345", "abc", "abc");
        assertEquals("abc", query("SELECT password FROM tbl_employees"));
    }
}
