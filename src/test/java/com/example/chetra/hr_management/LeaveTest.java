/*
 * Tests recording employee leave from the admin screens. form() seeds one employee and two leave
 * types, opens the leave list from the drawer, taps the first employee and returns the leave form.
 * The tests save a leave and follow it through the history list back into the form, check that a
 * leave without an end date is refused, and show that a second save on the same form rewrites the
 * leave just stored.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveTest extends AppTest {

    private static Employee_LeaveActivity form() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara')");
        // Spinner position 1 is Annual, stored as leavetype_id 2 in the assertions below.
        sql("INSERT INTO tbl_leavetypes(leavtype_name, numberOfDay) VALUES ('Sick', 5), ('Annual', 18)");
        LoginActivity menu = admin();
        drawer(menu, 6);
        Employee_LeaveListActivity list = next(menu, Employee_LeaveListActivity.class);
        tapRow(list, R.id.listEmployeeleave, 0);
        return next(list, Employee_LeaveActivity.class);
    }

    @Test
    public void leaveIsRecordedListedAndReopened() {
        Employee_LeaveActivity form = form();
        assertEquals("Sok Dara", text(form, R.id.tvEmpName));
        ((Spinner) form.findViewById(R.id.spLeavetype)).setSelection(1);
        idle();
        type(form, R.id.txtaddstatleave, "01/03/2024");
        // The end date is stored exactly as typed, "3/3/2024", with no reformatting.
        type(form, R.id.txtaddendleave, "3/3/2024");
        click(form, R.id.btnSave_leave);
        assertEquals("ត្រូវបានបង្កើតយោគជ័យ!!! ", toast());
        assertEquals("1|2|01/03/2024|3/3/2024", query("SELECT employee_id, leavetype_id, leave_startdate, leave_enddate FROM tbl_leaves"));
        click(form, R.id.btn_LeaveHistory);
        Leave_HistoryActivity history = next(form, Leave_HistoryActivity.class);
        ListView rows = (ListView) history.findViewById(R.id.ListofLeaveHistory);
        assertEquals(1, rows.getCount());
        assertEquals("Annual", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvleavetype_list)).getText().toString());
        // Tapping a history row reopens the leave form for that employee and shows an "Edit!!!"
        // toast.
        tapRow(history, R.id.ListofLeaveHistory, 0);
        Employee_LeaveActivity again = next(history, Employee_LeaveActivity.class);
        assertEquals("Sok Dara", text(again, R.id.tvEmpName));
        assertTrue(ShadowToast.showedToast("Edit!!!"));
    }

    @Test
    public void leaveWithoutDatesIsRefused() {
        Employee_LeaveActivity form = form();
        // Only the start date is filled, so the save is refused and no row is written.
        type(form, R.id.txtaddstatleave, "01/03/2024");
        click(form, R.id.btnSave_leave);
        assertEquals("ចូរបំពេញអោយបានត្រឹមត្រូវ!!!", toast());
        assertEquals("0", query("SELECT count(*) FROM tbl_leaves"));
    }

    @Test
    public void savingAgainEditsTheLeaveJustSaved() {
        Employee_LeaveActivity form = form();
        // Inserted after the form opened; neither save may change it.
        sql("INSERT INTO tbl_leaves(employee_id, leavetype_id, leave_startdate, leave_enddate) VALUES (1, 1, '01/02/2024', '02/02/2024')");
        type(form, R.id.txtaddstatleave, "01/03/2024");
        type(form, R.id.txtaddendleave, "03/03/2024");
        click(form, R.id.btnSave_leave);
        type(form, R.id.txtaddendleave, "04/03/2024");
        click(form, R.id.btnSave_leave);
        // Two rows: the old leave unchanged, and the second save changing the end date of the
        // leave just saved to 04/03/2024 instead of adding a row.
        assertEquals("01/02/2024|02/02/2024;01/03/2024|04/03/2024", query("SELECT leave_startdate, leave_enddate FROM tbl_leaves"));
    }
}
