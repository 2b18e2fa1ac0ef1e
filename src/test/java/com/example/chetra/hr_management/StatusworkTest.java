/*
 * Tests the work status form shown in the admin menu after drawer item 2, together with its list
 * and modify screen. The tests cover adding, editing and deleting a status with its hours,
 * refusing empty fields, and refusing to delete a status a contract uses. ROWS returns type and
 * hours joined by "|".
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class StatusworkTest extends AppTest {

    private static final String ROWS = "SELECT statuswork_type, timework FROM tbl_statuswork";

    private static void add(Activity form, String status, String time) {
        type(form, R.id.txtstatusworks, status);
        type(form, R.id.txttimeworks, time);
        click(form, R.id.btnStatusDonce);
    }

    /**
     * Opens the list started from the given screen, taps the row and returns the modify screen it
     * starts.
     */
    private static Statuswork_ModifyActivity edit(Activity from, int row) {
        Statuswork_ListActivity list = next(from, Statuswork_ListActivity.class);
        tapRow(list, R.id.listofstatus, row);
        return next(list, Statuswork_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeleteWorkStatus() {
        LoginActivity menu = admin();
        drawer(menu, 2);
        add(menu, "Full time", "8");
        assertEquals("ការបន្ថែមប្រភេទម៉ោងធ្វើការបានជោគជ័យ!!! ", toast());
        assertEquals("Full time|8", query(ROWS));
        click(menu, R.id.btnStatuslist);
        Statuswork_ModifyActivity edit = edit(menu, 0);
        assertEquals("Full time", text(edit, R.id.edit_status_statustype));
        assertEquals("8", text(edit, R.id.edit_status_timework));
        type(edit, R.id.edit_status_timework, "4");
        click(edit, R.id.update_bt_status);
        assertEquals("Full time|4", query(ROWS));
        edit = edit(edit, 0);
        click(edit, R.id.delete_bt_status);
        confirm();
        assertEquals("", query(ROWS));
    }

    @Test
    public void emptyFieldsAndDeletingOneInUseAreRefused() {
        LoginActivity menu = admin();
        drawer(menu, 2);
        // Each empty field in turn must leave the table empty.
        add(menu, "", "8");
        add(menu, "Full time", "");
        assertEquals("", query(ROWS));
        add(menu, "Full time", "8");
        add(menu, "Part time", "4");
        // Ties Part time, id 2, to a contract so deleting row 1 is refused.
        sql("INSERT INTO tbl_contracts(statuswork_id) VALUES (2)");
        click(menu, R.id.btnStatuslist);
        Statuswork_ModifyActivity edit = edit(menu, 1);
        type(edit, R.id.edit_status_timework, "");
        click(edit, R.id.update_bt_status);
        assertEquals("ត្រូវតែមានទិន្និន័យ!", toast());
        click(edit, R.id.delete_bt_status);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        // Returns to the list so row 0, Full time, can be deleted, leaving only Part time.
        click(edit, R.id.btnStatuslist_modify);
        click(edit(edit, 0), R.id.delete_bt_status);
        confirm();
        assertEquals("Part time|4", query(ROWS));
    }
}
