/*
 * Checks each entry of the admin drawer. Positions 0 to 4 must put their add form, found by one of
 * its field ids, into the container. The later positions must start the expected screen with the
 * admin's user_id "1". The overtime entry is checked separately, through the employee dialog it
 * shows.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdminMenuTest extends AppTest {

    @Test
    public void menuSwapsInAddFormsAndOpensEveryAdminScreen() {
        LoginActivity menu = admin();
        int[] forms = {R.id.fnametxt, R.id.txtpositiontype, R.id.txtstatusworks, R.id.txtCurrencysType, R.id.txtleavetypename};
        for (int position = 0; position < forms.length; position++) {
            drawer(menu, position);
            assertNotNull(menu.findViewById(R.id.container).findViewById(forms[position]));
        }
        // Indexed from drawer position 5; the null stands for position 8, which starts no screen
        // itself.
        Class<?>[] screens = {Employee_ContractListActivity.class, Employee_LeaveListActivity.class,
                Employee_BounusListActivity.class, null, Payment_listActivity.class, Report_Activity.class,
                SettingAdmin_Activity.class, MainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            drawer(menu, 5 + i);
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("1", intent.getStringExtra("user_id"));
        }
    }

    @Test
    public void overtimeEntryAsksForTheEmployee() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara')");
        LoginActivity menu = admin();
        drawer(menu, 8);
        ListView employees = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first row is the only employee, who gets id 1; idle lets the click's startActivity
        // run before next reads the intent.
        shadowOf(employees).performItemClick(0);
        idle();
        Employee_OverTimeActivity form = next(menu, Employee_OverTimeActivity.class);
        assertEquals("Sok Dara", text(form, R.id.tvEmpName));
        assertEquals("1", form.getIntent().getStringExtra("employee_id"));
    }
}
