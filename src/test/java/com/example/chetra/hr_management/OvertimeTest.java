/*
 * Tests the overtime form: saving, the computed total, editing from history, and refused input.
 * form() seeds two employees and opens the overtime drawer entry. That entry shows a list dialog,
 * and the test picks its first item, which opens the form for Sok Dara. fill() types values into
 * FIELDS in order, so a test can pass fewer values to leave later fields as they are. The stored
 * total is the rate times the hours between start and end.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OvertimeTest extends AppTest {

    /**
     * Order is rate, date, start, end, remark; fill() and the shown-text check both depend on it.
     */
    private static final int[] FIELDS = {R.id.txtrateperhour, R.id.txtdateovertime, R.id.txtstartovertime,
            R.id.txtendovertime, R.id.txtremarkovertime};

    private static Employee_OverTimeActivity form() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara'), ('Chan', 'Thy')");
        LoginActivity menu = admin();
        drawer(menu, 8);
        // Clicks the first item of the dialog the drawer opened; idle() lets that click start the
        // form.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle();
        return next(menu, Employee_OverTimeActivity.class);
    }

    private static void fill(Activity form, String... values) {
        for (int i = 0; i < values.length; i++) {
            type(form, FIELDS[i], values[i]);
        }
    }

    @Test
    public void overtimeIsRecordedAndEditedFromItsHistory() {
        Employee_OverTimeActivity form = form();
        // An existing overtime for employee 2 takes overtime_id 1, so the row saved below is id 2.
        sql("INSERT INTO tbl_overtimes(employee_id, ratePerHours, overtime_start, overtime_end, overtime_total) VALUES (2, 3, '17:00', '18:00', 3)");
        fill(form, "2", "01/03/2024", "18:00", "20:30", "late");
        click(form, R.id.btnSave_overtime);
        assertEquals("រក្សាទុកបានសំរេច!", toast());
        // Total 5 = rate 2 × 2.5 hours, from 18:00 to 20:30.
        assertEquals("1|2|01/03/2024|18:00|20:30|5|late", query("SELECT employee_id, ratePerHours, overtime_date, overtime_start, overtime_end, overtime_total, overtime_remark FROM tbl_overtimes WHERE overtime_id = 2"));
        click(form, R.id.btn_OvertimeHistory);
        OverTime_HistoryActivity history = next(form, OverTime_HistoryActivity.class);
        assertEquals(1, rows(history, R.id.ListofOverTimeHistory));
        tapRow(history, R.id.ListofOverTimeHistory, 0);
        Employee_OverTimeActivity edit = next(history, Employee_OverTimeActivity.class);
        // Expected text is the name followed by each field's text, each preceded by '|'.
        StringBuilder shown = new StringBuilder(text(edit, R.id.tvEmpName));
        for (int id : FIELDS) {
            shown.append('|').append(text(edit, id));
        }
        assertEquals("Sok Dara|2|01/03/2024|18:00|20:30|late", shown.toString());
        type(edit, R.id.txtendovertime, "21:00");
        click(edit, R.id.btnSave_overtime);
        // Editing from history updates row 2 in place: 18:00 to 21:00 is 3 hours, × 2 = 6, while
        // row 1 stays as inserted.
        assertEquals("1|2|17:00|18:00|3;2|1|18:00|21:00|6",
                query("SELECT overtime_id, employee_id, overtime_start, overtime_end, overtime_total FROM tbl_overtimes ORDER BY overtime_id"));
    }

    @Test
    public void aShiftPastMidnightEndsOnTheNextDay() {
        Employee_OverTimeActivity form = form();
        // 22:00 to 01:00 is taken as 3 hours ending the next day, so 6 × 3 = 18.
        fill(form, "6", "01/03/2024", "22:00", "01:00");
        click(form, R.id.btnSave_overtime);
        assertEquals("18", query("SELECT overtime_total FROM tbl_overtimes"));
    }

    @Test
    public void emptyFieldsAndBadTimesAreRefused() {
        Employee_OverTimeActivity form = form();
        click(form, R.id.btnSave_overtime);
        assertEquals("សូមបំពេញអោយបានគ្រប់ចំនុច!!!", toast());
        // An empty date refuses the save just as an entirely empty form does.
        fill(form, "2", "", "18:00", "20:00");
        click(form, R.id.btnSave_overtime);
        assertEquals("សូមបំពេញអោយបានគ្រប់ចំនុច!!!", toast());
        // "6pm" is not HH:mm, so this save is refused too, and no row is ever written.
        fill(form, "2", "01/03/2024", "6pm", "20:00");
        click(form, R.id.btnSave_overtime);
        assertEquals("ម៉ោងត្រូវសរសេរជា HH:mm!", toast());
        assertEquals("0", query("SELECT count(*) FROM tbl_overtimes"));
    }
}
