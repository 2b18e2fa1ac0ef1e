/*
 * Tests the login screen and registration: the launcher screen's fields, the extras passed on an
 * admin sign-in, sign-ins refused for empty, wrong or contract-less credentials, and registration
 * refusing empty fields, unequal passwords and a taken name.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class SignInTest extends AppTest {

    @Test
    public void launcherOpensLoginScreenAndStoresAdminPermissionOnce() {
        MainActivity login = launch();
        assertNotNull(login.findViewById(R.id.textUsername));
        assertNotNull(login.findViewById(R.id.textPassword));
        assertNotNull(login.findViewById(R.id.btnLogin));
        assertNotNull(login.findViewById(R.id.btnRegister));
        // A second launch must not add a second Admin row.
        launch();
        assertEquals("Admin", query("SELECT permission_type FROM tbl_permissions"));
    }

    @Test
    public void userAccountOpensAdminMenuWithItsIds() {
        LoginActivity menu = admin();
        // The admin account and its permission both carry id 1, passed as strings.
        assertEquals("1", menu.getIntent().getStringExtra("user_id"));
        assertEquals("1", menu.getIntent().getStringExtra("permission_id"));
    }

    @Test
    public void emptyWrongAndContractlessSignInsStayOnLoginScreen() {
        MainActivity login = launch();
        click(login, R.id.btnLogin);
        assertEquals("មិនមានឈ្មោះរឺលេខសំងាត់!", toast());
        type(login, R.id.textUsername, "nobody");
        type(login, R.id.textPassword, "x");
        click(login, R.id.btnLogin);
        assertEquals("ឈ្មោះរឺលេខសំងាត់ពុំត្រឹមត្រូវ!", toast());
        // Gives correct credentials to an employee who has no contract row.
        sql("INSERT INTO tbl_employees(fName, lName, username, password) VALUES ('Sok', 'Dara', 'SokDara', '12345')");
        type(login, R.id.textUsername, "SokDara");
        type(login, R.id.textPassword, "12345");
        click(login, R.id.btnLogin);
        assertEquals("លោកអ្នកពុំទាន់បានចុះកិច្ចសន្យាធ្វើការងារជាមួយក្រុមហ៊ុនឡើយ!", toast());
        // None of the three sign-ins may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerRefusesEmptyFieldsUnequalPasswordsAndTakenNames() {
        MainActivity login = launch();
        click(login, R.id.btnRegister);
        UserloginActivity register = next(login, UserloginActivity.class);
        click(register, R.id.btnUserloginDonce);
        assertEquals("ចូរបំពេញអោយបានត្រឹមត្រូវ!!!", toast());
        fill(register, "ana", "one", "two");
        assertEquals("ផ្ទៀងផ្ទាត់លេខសំងាត់ម្តងទៀត!!!", toast());
        // This registration is stored; the next call repeats the name with a new password and is
        // refused.
        fill(register, "ana", "pw", "pw");
        fill(register, "ana", "other", "other");
        assertEquals("គណនីនេះមានប្រើប្រាស់ហើយ!!! ", toast());
        // Only the first ana row exists, with permission 1.
        assertEquals("ana|pw|1", query("SELECT username, password, permission_id FROM tbl_users"));
    }

    /**
     * Fills the name, password and repeated password, then presses the register button.
     */
    private static void fill(UserloginActivity register, String name, String password, String again) {
        type(register, R.id.txtUserlogin_Username, name);
        type(register, R.id.txtUserlogin_Password, password);
        type(register, R.id.txtUserlogin_RePassword, again);
        click(register, R.id.btnUserloginDonce);
    }
}
