/*
 * Drives the admin bonus screen through its UI and checks the rows it writes to tbl_bonus. form()
 * seeds one employee and two currencies, signs in as admin and opens a drawer entry. It then taps
 * the first employee and returns the bonus form that opens. One test saves a bonus and follows it
 * into the history list; the other shows that saving twice on the same form rewrites the row it
 * just stored.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class BonusTest extends AppTest {

    /**
     * The assertions below rely on Sok Dara getting employee id 1 and Riel getting currency id 2,
     * the order in which the rows are inserted here.
     */
    private static Employee_BounusActivity form() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara')");
        sql("INSERT INTO tbl_currencys(currency_type) VALUES ('Dollar'), ('Riel')");
        LoginActivity menu = admin();
        drawer(menu, 7);
        Employee_BounusListActivity list = next(menu, Employee_BounusListActivity.class);
        tapRow(list, R.id.listEmployeeBounus, 0);
        return next(list, Employee_BounusActivity.class);
    }

    @Test
    public void bonusIsRecordedAndListedInHistory() {
        Employee_BounusActivity form = form();
        assertEquals("Sok Dara", text(form, R.id.tvEmpName));
        ((Spinner) form.findViewById(R.id.spCurrency)).setSelection(1);
        // idle() lets the spinner's selection be handled before the other fields are typed, so the
        // save sees currency position 1, the second currency.
        idle();
        type(form, R.id.txtaddmoney, "50");
        type(form, R.id.txtdatebounus, "05/03/2024");
        type(form, R.id.txtaddremark, "good");
        click(form, R.id.btnSave_Bonus);
        assertEquals("ការបន្ថែមប្រាក់លើកទឹកចិត្តបានជោគជ័យ!!!", toast());
        // Expected rows have columns joined by '|': employee 1, currency 2 (Riel, picked at
        // spinner position 1), amount 50, the typed date and the remark.
        assertEquals("1|2|50|05/03/2024|good", query("SELECT employee_id, currency_id, bonus_money, bonus_date, bonus_remark FROM tbl_bonus"));
        click(form, R.id.btn_BonusHistory);
        Bonus_HistoryActivity history = next(form, Bonus_HistoryActivity.class);
        ListView rows = (ListView) history.findViewById(R.id.ListofbonusHistory);
        assertEquals(1, rows.getCount());
        assertEquals("Riel", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvCurrency_list)).getText().toString());
    }

    @Test
    public void savingAgainEditsTheBonusJustSaved() {
        // An older bonus for the same employee that neither save may touch; the result must keep
        // it and hold exactly one other row.
        sql("INSERT INTO tbl_bonus(employee_id, currency_id, bonus_money, bonus_date) VALUES (1, 1, 20, '05/02/2024')");
        Employee_BounusActivity form = form();
        type(form, R.id.txtaddmoney, "50");
        type(form, R.id.txtdatebounus, "05/03/2024");
        click(form, R.id.btnSave_Bonus);
        type(form, R.id.txtaddmoney, "60");
        click(form, R.id.btnSave_Bonus);
        // Two rows, not three: the second save changes the 50 just stored to 60 instead of adding
        // a row, and the pre-existing 20 stays as it was.
        assertEquals("20|05/02/2024;60|05/03/2024", query("SELECT bonus_money, bonus_date FROM tbl_bonus"));
    }
}
