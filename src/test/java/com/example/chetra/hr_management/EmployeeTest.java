package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the admin's employee screens: adding from the admin menu or from EmployeeActivity, editing
 * and deleting from the list, picking a photo, and the refusals. add() fills names, phone and
 * address and presses done, leaving gender and province at their defaults. Gallery stands in as a
 * content provider for picked images, so the photo test can hand the menu a content URI and check
 * which employee row stores the image path.
 */
public class EmployeeTest extends AppTest {

    /**
     * The trailing space is part of the expected toast text.
     */
    private static final String DONE = "ការបន្ថែមបុគ្គលិកបានជោគជ័យ!!! ";

    private static LoginActivity form() {
        LoginActivity menu = admin();
        drawer(menu, 0);
        return menu;
    }

    private static void add(LoginActivity menu, String first, String last, String tel) {
        type(menu, R.id.fnametxt, first);
        type(menu, R.id.lnametxt, last);
        type(menu, R.id.teltxt, tel);
        type(menu, R.id.addresstxt, "Phnom Penh");
        click(menu, R.id.btnDonce);
    }

    private static Employee_ListActivity list(LoginActivity menu) {
        click(menu, R.id.btnListsEmployee);
        return next(menu, Employee_ListActivity.class);
    }

    private static Employee_ModifyActivity edit(Employee_ListActivity list, int row) {
        tapRow(list, R.id.listEmployee, row);
        return next(list, Employee_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeleteEmployee() {
        LoginActivity menu = form();
        add(menu, "Sok", "Dara", "012");
        assertTrue(ShadowToast.showedToast(DONE)); // the province spinner toasts after it
        // The username is first plus last name, the password defaults to 12345, and gender and
        // place of birth are the defaults add() never changes.
        assertEquals("SokDara|12345|Sok|Dara|012|ប្រុស|ភ្នំពេញ|Phnom Penh",
                query("SELECT username, password, fName, lName, tel, gender, pob, address FROM tbl_employees"));
        Employee_ModifyActivity edit = edit(list(menu), 0);
        assertEquals("Sok", text(edit, R.id.edit_employee_fname));
        assertEquals("012", text(edit, R.id.edit_employee_tel));
        assertEquals("Phnom Penh", text(edit, R.id.edit_employee_address));
        type(edit, R.id.edit_employee_tel, "099");
        click(edit, R.id.update_bt_employee);
        assertEquals("Sok|099", query("SELECT fName, tel FROM tbl_employees"));
        // After an update the modify screen starts a new list, from which row 0 is opened again.
        edit = edit(next(edit, Employee_ListActivity.class), 0);
        click(edit, R.id.delete_bt_employee);
        // The delete button alone leaves the row in place; only confirm() removes it.
        assertEquals("1", query("SELECT count(*) FROM tbl_employees"));
        confirm();
        assertEquals("0", query("SELECT count(*) FROM tbl_employees"));
    }

    @Test
    public void listAddButtonOpensEmployeeActivityWhichAddsEmployee() {
        Employee_ListActivity list = list(form());
        click(list, R.id.btnEmployeeadd_list);
        EmployeeActivity form = next(list, EmployeeActivity.class);
        type(form, R.id.fnametxt, "Sok");
        type(form, R.id.lnametxt, "Dara");
        click(form, R.id.btnDonce);
        assertEquals(DONE, toast());
        // With no photo picked, EmployeeActivity stores an empty image string.
        assertEquals("SokDara|12345|", query("SELECT username, password, image FROM tbl_employees"));
        click(form, R.id.btnListsEmployee);
        assertEquals("Sok", text(edit(next(form, Employee_ListActivity.class), 0), R.id.edit_employee_fname));
    }

    /** The gallery: a picked image's file path is its content URI's path. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPhotoPickedForOneEmployeeIsNotStoredWithTheNext() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        LoginActivity menu = form();
        click(menu, R.id.btnAddImage);
        // Delivers a successful pick result to the menu for the activity it started from the
        // add-image button.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/vanna.jpg")));
        add(menu, "Vanna", "Chan", "012");
        add(menu, "Bopha", "Keo", "013");
        // Only the first employee gets the path; the second, added with no new pick, stores null.
        assertEquals("VannaChan|/vanna.jpg;BophaKeo|null", query("SELECT username, image FROM tbl_employees"));
    }

    @Test
    public void emptyFieldsAndDeletingOneWithContractAreRefused() {
        LoginActivity menu = form();
        // Each of first name, last name and phone left empty refuses the add.
        add(menu, "", "Dara", "012");
        add(menu, "Sok", "", "012");
        add(menu, "Sok", "Dara", "");
        Employee_ListActivity list = list(menu);
        click(list, R.id.btnEmployeeadd_list);
        EmployeeActivity form = next(list, EmployeeActivity.class);
        type(form, R.id.lnametxt, "Dara");
        click(form, R.id.btnDonce);
        assertEquals("សូមបំពេញអោយបានគ្រប់ចំនុច !!!", toast());
        // No refused attempt, on either screen, leaves a row behind.
        assertEquals("", query("SELECT * FROM tbl_employees"));
        add(menu, "Sok", "Dara", "012");
        add(menu, "Kim", "Lay", "013");
        // A contract for employee 2, Kim Lay, makes that employee in use.
        sql("INSERT INTO tbl_contracts(employee_id) VALUES (2)");
        list = list(menu);
        // Row 1 is Kim Lay; clearing the last name refuses the update, and the delete is refused
        // because of the contract.
        Employee_ModifyActivity edit = edit(list, 1);
        type(edit, R.id.edit_employee_lname, "");
        click(edit, R.id.update_bt_employee);
        assertEquals("សូមបំពេញអោយបានគ្រប់ចំនុច!!!", toast());
        click(edit, R.id.delete_bt_employee);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        // Row 0 is Sok Dara, who has no contract, so the delete goes through and only Kim Lay
        // remains.
        click(edit(list, 0), R.id.delete_bt_employee);
        confirm();
        assertEquals("Kim|Lay", query("SELECT fName, lName FROM tbl_employees"));
    }
}
