/*
 * Tests the report screen's filters. Two employees each get a contract, leave, punch, bonus and
 * overtime on a different date, so every report lists 2 rows. Each report is then searched by name
 * only, by its second filter only, and by both with a name and filter that belong to different
 * employees.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

public class ReportTest extends AppTest {

    /** Types the name and the second filter into a report, presses its search button and counts the rows. */
    private static int search(View report, String name, int filterId, String filter, int buttonId, int listId) {
        ((EditText) report.findViewById(R.id.txtempname)).setText(name);
        ((EditText) report.findViewById(filterId)).setText(filter);
        report.findViewById(buttonId).performClick();
        idle();
        return ((ListView) report.findViewById(listId)).getAdapter().getCount();
    }

    /**
     * Expects 2 rows before any search, 1 for Chan alone, 1 for the filter alone, and 0 for Sok
     * with a filter that matches only Chan.
     */
    private static void assertFilters(View report, int filterId, String filter, int buttonId, int listId) {
        assertEquals(2, ((ListView) report.findViewById(listId)).getAdapter().getCount());
        assertEquals(1, search(report, "Chan", filterId, "", buttonId, listId));
        assertEquals(1, search(report, "", filterId, filter, buttonId, listId));
        assertEquals(0, search(report, "Sok", filterId, filter, buttonId, listId));
    }

    @Test
    public void salaryReportAndEachDrawerReportFilterByNameAndDate() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara'), ('Chan', 'Vuthy')");
        sql("INSERT INTO tbl_positions(position_name) VALUES ('Clerk')");
        sql("INSERT INTO tbl_statuswork(statuswork_type) VALUES ('Full')");
        sql("INSERT INTO tbl_currencys(currency_type) VALUES ('USD')");
        sql("INSERT INTO tbl_leavetypes(leavtype_name) VALUES ('Sick')");
        for (int e = 1; e <= 2; e++) {
            // Employee 1, Sok, gets March dates and salary 400; employee 2, Chan, gets April dates
            // and salary 500, so "500" and "05/04/2024" match only Chan.
            String date = e == 1 ? "05/03/2024" : "05/04/2024";
            sql("INSERT INTO tbl_contracts(employee_id, position_id, statuswork_id, currency_id, salary) VALUES (?, 1, 1, 1, ?)", e, 300 + 100 * e);
            sql("INSERT INTO tbl_leaves(employee_id, leavetype_id, leave_startdate, leave_enddate) VALUES (?, 1, ?, ?)", e, date, date);
            sql("INSERT INTO tbl_punchs(employee_id, StatusCheck, dates) VALUES (?, 'in', ?), (1, 'out', ?)", e, date, date);
            sql("INSERT INTO tbl_bonus(employee_id, bonus_date, bonus_money) VALUES (?, ?, 10)", e, date);
            sql("INSERT INTO tbl_overtimes(employee_id, overtime_date) VALUES (?, ?)", e, date);
        }
        LoginActivity menu = admin();
        drawer(menu, 10);
        Report_Activity report = next(menu, Report_Activity.class);
        // The screen's first content filters by salary and uses the same button and list ids as
        // the bonus report.
        assertFilters(report.findViewById(R.id.container), R.id.txtreportsalary, "500", R.id.btnSearchBonus, R.id.listreportbonus);
        // One row per drawer position, holding the filter field, search button and result list
        // ids.
        int[][] ids = {{R.id.txtreportsalary, R.id.btnSearchBonus, R.id.listreportbonus},
                {R.id.txtreportleave, R.id.btnSearchLeave, R.id.listreportLeave},
                {R.id.txtreportattendant, R.id.btnSearchattendant, R.id.listreportattendant},
                {R.id.txtreportbonus, R.id.btnSearchBonus, R.id.listreportbonus},
                {R.id.txtreportovertime, R.id.btnSearchovertime, R.id.listreportovertime}};
        for (int position = 0; position < ids.length; position++) {
            drawer(report, position);
            // Each drawer choice swaps the fragment in container; that fragment's view holds the
            // fields searched.
            View fragment = report.getFragmentManager().findFragmentById(R.id.container).getView();
            // Position 0 filters by salary, the others by date.
            assertFilters(fragment, ids[position][0], position == 0 ? "500" : "05/04/2024", ids[position][1], ids[position][2]);
        }
    }
}
