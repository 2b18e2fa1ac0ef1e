/*
 * Drives user-account management from the admin menu through the settings screen and checks the
 * database after each step. The settings helper signs in a fresh admin, "boss" with password "pw",
 * who becomes user 1. It then opens drawer entry 11 and an entry of the settings drawer: 0 is the
 * add-user form, 1 the list of employee logins. The tests cover adding, listing, editing and
 * deleting users in tbl_users and logins in tbl_employees. They also check that edits keep
 * permission_id, that lists hide passwords, and that bad input is refused.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

public class AccountsTest extends AppTest {

    /**
     * next checks that SettingAdmin_Activity was the screen asked for and then starts it, since
     * Robolectric only records the intent.
     */
    private static SettingAdmin_Activity settings(int position) {
        LoginActivity menu = admin();
        drawer(menu, 11);
        SettingAdmin_Activity settings = next(menu, SettingAdmin_Activity.class);
        drawer(settings, position);
        return settings;
    }

    /**
     * Fills the name and both password fields, then presses done; passing different pw and again
     * values is how a mismatch is tested.
     */
    private static void addUser(SettingAdmin_Activity settings, String name, String pw, String again) {
        type(settings, R.id.txtUserlogin_Username, name);
        type(settings, R.id.txtUserlogin_Password, pw);
        type(settings, R.id.txtUserlogin_RePassword, again);
        click(settings, R.id.btnUserloginDonce);
    }

    private static void change(Userlogin_ModifyActivity edit, String name, String old, String pw, String again) {
        type(edit, R.id.edit_Userlogin_name, name);
        type(edit, R.id.edit_Userlogin_oldpassword, old);
        type(edit, R.id.edit_Userlogin_newpassword, pw);
        type(edit, R.id.edit_Userlogin_renewpassword, again);
        click(edit, R.id.update_bt_userlogin);
    }

    private static Userlogin_ModifyActivity open(Activity list, int listId, int row) {
        tapRow(list, listId, row);
        return next(list, Userlogin_ModifyActivity.class);
    }

    @Test
    public void adminAddsListsEditsAndDeletesAUser() {
        SettingAdmin_Activity settings = settings(0);
        addUser(settings, "clerk", "a", "a");
        assertEquals("clerk|a|1", query("SELECT username, password, permission_id FROM tbl_users WHERE user_id = 2"));
        click(settings, R.id.btnUserloginlist);
        Userlogin_ListActivity list = next(settings, Userlogin_ListActivity.class);
        assertEquals(2, rows(list, R.id.listofUserlogin));
        Userlogin_ModifyActivity edit = open(list, R.id.listofUserlogin, 1);
        assertEquals("clerk", text(edit, R.id.edit_Userlogin_name));
        change(edit, "clerk2", "a", "b", "b");
        assertEquals("កែប្រែបានជោគជ័យ!", toast());
        assertEquals("clerk2|b", query("SELECT username, password FROM tbl_users WHERE user_id = 2"));
        // The modify screen's list button restarts the list, which reads the table again before
        // the row is tapped.
        click(edit, R.id.btnUserloginlist_modify);
        list = next(edit, Userlogin_ListActivity.class);
        edit = open(list, R.id.listofUserlogin, 1);
        click(edit, R.id.delete_bt_userlogin);
        confirm();
        assertEquals("ការលុបចោលបានសំរេច!!", toast());
        assertEquals("boss", query("SELECT username FROM tbl_users"));
    }

    @Test
    public void adminEditsAndDeletesAnEmployeeLogin() {
        sql("INSERT INTO tbl_employees(fName, lName, username, password, permission_id) VALUES ('Sok', 'Dara', 'SokDara', '12345', 2)");
        SettingAdmin_Activity settings = settings(1);
        Userlogin_ModifyActivity edit = open(settings, R.id.listEmployee, 0);
        assertEquals("SokDara", text(edit, R.id.edit_Userlogin_name));
        change(edit, "sok", "12345", "x", "x");
        assertEquals("sok|x", query("SELECT username, password FROM tbl_employees"));
        // Picking the drawer entry again reloads the employee list so that it shows the edited
        // login.
        drawer(settings, 1);
        edit = open(settings, R.id.listEmployee, 0);
        click(edit, R.id.delete_bt_userlogin);
        confirm();
        // Deleting an employee login blanks its username and password but keeps the employee row,
        // hence "||Sok"; a NULL column would read as "null" here.
        assertEquals("||Sok", query("SELECT username, password, fName FROM tbl_employees"));
    }

    @Test
    public void editingAStaffUserOrAnEmployeeLoginKeepsItsPermission() {
        sql("INSERT INTO tbl_employees(fName, lName, username, password, permission_id) VALUES ('Sok', 'Dara', 'SokDara', '12345', 2)");
        SettingAdmin_Activity settings = settings(0);
        // Inserted after the settings screen opened but before the list screen starts, so the list
        // reads this row.
        sql("INSERT INTO tbl_users(username, password, permission_id) VALUES ('vanna', 'v', 2)");
        click(settings, R.id.btnUserloginlist);
        change(open(next(settings, Userlogin_ListActivity.class), R.id.listofUserlogin, 1), "vanna", "v", "v2", "v2");
        // permission_id 2 survives the edit, here and for the employee login below.
        assertEquals("vanna|v2|2", query("SELECT username, password, permission_id FROM tbl_users WHERE user_id = 2"));
        drawer(settings, 1);
        change(open(settings, R.id.listEmployee, 0), "sok", "12345", "x", "x");
        assertEquals("sok|x|2", query("SELECT username, password, permission_id FROM tbl_employees"));
    }

    /**
     * populateItems makes the list build its child views, so the password view of row 0 exists to
     * be checked.
     */
    private static boolean passwordShown(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        shadowOf(list).populateItems();
        return list.getChildAt(0).findViewById(R.id.listUserloginpassword).isShown();
    }

    @Test
    public void userAndEmployeeLoginListsDoNotShowPasswords() {
        sql("INSERT INTO tbl_employees(fName, lName, username, password, permission_id) VALUES ('Sok', 'Dara', 'SokDara', '12345', 2)");
        SettingAdmin_Activity settings = settings(0);
        click(settings, R.id.btnUserloginlist);
        assertFalse(passwordShown(next(settings, Userlogin_ListActivity.class), R.id.listofUserlogin));
        drawer(settings, 1);
        assertFalse(passwordShown(settings, R.id.listEmployee));
    }

    @Test
    public void badInputIsRefused() {
        SettingAdmin_Activity settings = settings(0);
        addUser(settings, "", "a", "a");
        assertEquals("ចូរបំពេញអោយបានត្រឹមត្រូវ!!!", toast());
        addUser(settings, "clerk", "a", "b");
        assertEquals("ផ្ទៀងផ្ទាត់លេខសំងាត់ម្តងទៀត!!!", toast());
        addUser(settings, "boss", "a", "a");
        assertEquals("គណនីនេះមានប្រើប្រាស់ហើយ!!! ", toast());
        assertEquals("1", query("SELECT count(*) FROM tbl_users"));
        click(settings, R.id.btnUserloginlist);
        Userlogin_ModifyActivity edit = open(next(settings, Userlogin_ListActivity.class), R.id.listofUserlogin, 0);
        change(edit, "boss", "wrong", "b", "b");
        assertEquals("លេខសំងាត់ចាស់មិនត្រឹមត្រូវ!", toast());
        change(edit, "boss", "pw", "b", "c");
        assertEquals("លេខសំងាត់ថ្មីមិនត្រឹមត្រូវ!", toast());
        assertEquals("boss|pw", query("SELECT username, password FROM tbl_users"));
    }
}
