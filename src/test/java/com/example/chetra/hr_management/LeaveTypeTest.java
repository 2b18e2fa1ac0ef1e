package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;

/**
 * Tests leave types: adding from the admin menu or from LeaveTypeActivity, editing and deleting
 * from the list, and the navigation buttons of the modify screen. add() types a name and a day
 * count and presses done, leaving the remark to the caller. edit() opens the list started from a
 * given screen, taps a row and returns the modify screen. The last test checks that empty fields
 * are refused and that a leave type a leave still uses cannot be deleted.
 */
public class LeaveTypeTest extends AppTest {

    /**
     * The remark column is empty when never typed, so rows end in '|' as in "Annual|18|".
     */
    private static final String ROWS = "SELECT leavtype_name, numberOfDay, leavetype_remark FROM tbl_leavetypes";

    private static void add(Activity form, String name, String days) {
        type(form, R.id.txtleavetypename, name);
        type(form, R.id.txtnumberofday, days);
        click(form, R.id.btnleavetypedonce);
    }

    private static LeaveType_ModifyActivity edit(Activity from, int row) {
        LeaveType_ListActivity list = next(from, LeaveType_ListActivity.class);
        tapRow(list, R.id.Listleavetype, row);
        return next(list, LeaveType_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeleteLeaveType() {
        LoginActivity menu = admin();
        drawer(menu, 4);
        // Typed before add() because add() leaves the remark field alone.
        type(menu, R.id.txtleavetyperemark, "paid");
        add(menu, "Sick", "3");
        assertEquals("ការបន្ថែមប្រភេទសុំច្បាប់បានជោគជ័យ!!! ", toast());
        assertEquals("Sick|3|paid", query(ROWS));
        click(menu, R.id.btnLeaveTypelist);
        LeaveType_ModifyActivity edit = edit(menu, 0);
        assertEquals("Sick", text(edit, R.id.edit_Leavetype_type));
        assertEquals("3", text(edit, R.id.edit_Leavetype_numberofday));
        assertEquals("paid", text(edit, R.id.edit_Leavetype_remark));
        type(edit, R.id.edit_Leavetype_numberofday, "5");
        click(edit, R.id.update_bt_Leavetype);
        assertEquals("Sick|5|paid", query(ROWS));
        edit = edit(edit, 0);
        click(edit, R.id.delete_bt_Leavetype);
        // Deleting needs the confirm dialog accepted; afterwards the table is empty.
        confirm();
        assertEquals("", query(ROWS));
    }

    @Test
    public void addButtonsOpenLeaveTypeActivityWhichAddsAndBackOpensAdminMenu() {
        LoginActivity menu = admin();
        drawer(menu, 4);
        add(menu, "Sick", "3");
        click(menu, R.id.btnLeaveTypelist);
        LeaveType_ListActivity list = next(menu, LeaveType_ListActivity.class);
        click(list, R.id.btnLeaveTypeadd_list);
        // The add screen opened from the list stores its leave type with an empty remark, next to
        // the one added from the menu.
        add(next(list, LeaveTypeActivity.class), "Annual", "18");
        assertEquals("ការបន្ថែមប្រភេទសុំច្បាប់បានជោគជ័យ!!! ", toast());
        assertEquals("Sick|3|;Annual|18|", query(ROWS));
        // The list is still there after the add screen, so its row 0, Sick, can be tapped
        // directly.
        tapRow(list, R.id.Listleavetype, 0);
        LeaveType_ModifyActivity edit = next(list, LeaveType_ModifyActivity.class);
        click(edit, R.id.btnLeavetypeadd_modify);
        // The modify screen's add button opens the add form, whose name field must be present.
        assertNotNull(next(edit, LeaveTypeActivity.class).findViewById(R.id.txtleavetypename));
        click(edit, R.id.btnLeavetypeback_modify);
        // The back button of the modify screen leads to the admin menu, LoginActivity.
        next(edit, LoginActivity.class);
    }

    @Test
    public void emptyFieldsAndDeletingOneInUseAreRefused() {
        LoginActivity menu = admin();
        drawer(menu, 4);
        // A missing name or a missing day count each refuses the add.
        add(menu, "", "3");
        add(menu, "Sick", "");
        assertEquals("", query(ROWS));
        add(menu, "Sick", "3");
        add(menu, "Annual", "18");
        // A leave using type id 2, Annual, makes that type in use.
        sql("INSERT INTO tbl_leaves(leavetype_id) VALUES (2)");
        click(menu, R.id.btnLeaveTypelist);
        LeaveType_ModifyActivity edit = edit(menu, 1);
        type(edit, R.id.edit_Leavetype_type, "");
        click(edit, R.id.update_bt_Leavetype);
        assertEquals("ត្រូវតែមានទិន្និន័យ!", toast());
        click(edit, R.id.delete_bt_Leavetype);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        click(edit, R.id.btnLeavetypelist_modify);
        // Row 0 is Sick, which no leave uses, so its delete succeeds and only Annual remains.
        click(edit(edit, 0), R.id.delete_bt_Leavetype);
        confirm();
        assertEquals("Annual|18|", query(ROWS));
    }
}
