/*
 * Tests the permission screens: adding from the admin settings form and from the permission list's
 * add button, editing and deleting through the modify screen, and refusing empty names, a taken
 * name and a permission a user still holds. ROWS strings join rows with ";" in table order,
 * starting with the Admin row that already exists.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class PermissionTest extends AppTest {

    private static final String ROWS = "SELECT permission_type FROM tbl_permissions";

    /**
     * Signs in as admin, opens drawer item 11 for settings and then the settings drawer's item 2,
     * which holds the permission form.
     */
    private static SettingAdmin_Activity form() {
        LoginActivity menu = admin();
        drawer(menu, 11);
        SettingAdmin_Activity settings = next(menu, SettingAdmin_Activity.class);
        drawer(settings, 2);
        return settings;
    }

    private static void add(Activity form, String permission) {
        type(form, R.id.txtpermission, permission);
        click(form, R.id.btnPermissionDonce);
    }

    /**
     * Opens the list started from the given screen, taps the row (0 is Admin) and returns the
     * modify screen it starts.
     */
    private static Permission_ModifyActivity edit(Activity from, int row) {
        Permission_ListActivity list = next(from, Permission_ListActivity.class);
        tapRow(list, R.id.Listofpermissions, row);
        return next(list, Permission_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeletePermission() {
        SettingAdmin_Activity settings = form();
        add(settings, "HR");
        assertEquals("ត្រូវបានបង្កើតយោគជ័យ!!! ", toast());
        click(settings, R.id.btnPermissionlist);
        Permission_ListActivity list = next(settings, Permission_ListActivity.class);
        click(list, R.id.btnpermissionadd_list);
        // The list's add screen shows a different success toast from the settings form.
        add(next(list, PermissionActivity.class), "Guard");
        assertEquals("Successfully Created ", toast());
        assertEquals("Admin;HR;Guard", query(ROWS));
        tapRow(list, R.id.Listofpermissions, 1);
        Permission_ModifyActivity edit = next(list, Permission_ModifyActivity.class);
        assertEquals("HR", text(edit, R.id.edit_permission_type));
        type(edit, R.id.edit_permission_type, "Staff");
        click(edit, R.id.update_bt_permission);
        assertEquals("Admin;Staff;Guard", query(ROWS));
        // The modify screen started the list again; row 1 now holds Staff.
        edit = edit(edit, 1);
        click(edit, R.id.delete_bt_permission);
        confirm();
        assertEquals("Admin;Guard", query(ROWS));
    }

    @Test
    public void emptyOrTakenNamesAndDeletingOneInUseAreRefused() {
        SettingAdmin_Activity settings = form();
        add(settings, "");
        assertEquals("សូមបំពេញអោយបានត្រឹមត្រូវ ", toast());
        add(settings, "Admin");
        assertEquals("មានប្រើប្រាស់រួចហើយ!!! ", toast());
        add(settings, "HR");
        add(settings, "Guard");
        // Ids run Admin 1, HR 2, Guard 3, so this user ties Guard to an account and makes row 2
        // undeletable.
        sql("INSERT INTO tbl_users(username, permission_id) VALUES ('kim', 3)");
        click(settings, R.id.btnPermissionlist);
        Permission_ListActivity list = next(settings, Permission_ListActivity.class);
        click(list, R.id.btnpermissionadd_list);
        add(next(list, PermissionActivity.class), "");
        assertEquals("Please Instert ", toast());
        tapRow(list, R.id.Listofpermissions, 2);
        Permission_ModifyActivity edit = next(list, Permission_ModifyActivity.class);
        type(edit, R.id.edit_permission_type, "");
        click(edit, R.id.update_bt_permission);
        assertEquals("ត្រូវតែមានទិន្និន័យ!", toast());
        click(edit, R.id.delete_bt_permission);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        // Goes back to the list to delete row 1, HR, which no user holds.
        click(edit, R.id.btnPermissionList_modify);
        click(edit(edit, 1), R.id.delete_bt_permission);
        confirm();
        assertEquals("Admin;Guard", query(ROWS));
    }
}
