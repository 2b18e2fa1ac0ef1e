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
        launch();
        assertEquals("Admin", query("SELECT permission_type FROM tbl_permissions"));
    }

    @Test
    public void userAccountOpensAdminMenuWithItsIds() {
        LoginActivity menu = admin();
        assertEquals("1", menu.getIntent().getStringExtra("user_id"));
        assertEquals("1", menu.getIntent().getStringExtra("permission_id"));
    }
}
