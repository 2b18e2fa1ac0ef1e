/*
 * Tests the admin contract screen. It searches the employee list, picks position, status and
 * currency in pop-up dialogs, and types salary and dates. It then checks what tbl_contracts holds
 * and what the form shows when it is reopened. list() seeds two employees and two rows in each
 * lookup table before opening the contract list, and open() taps its first row. FIELDS is shared
 * by fill() and shown(), so its order fixes both what is typed where and the order of the
 * '|'-joined text that is compared.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ContractTest extends AppTest {

    /**
     * The first three ids are text views that only the dialogs fill; the last four are typed, in
     * the order salary, a number, start date, end date.
     */
    private static final int[] FIELDS = {R.id.tvPositions, R.id.tvStatus, R.id.tvCurrency, R.id.txtaddsalary,
            R.id.txtaddbeforeinssus, R.id.txtaddstatcontract, R.id.txtaddendcontract};

    private static Employee_ContractListActivity list() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara'), ('Chan', 'Thy')");
        sql("INSERT INTO tbl_positions(position_name) VALUES ('Clerk'), ('Manager')");
        sql("INSERT INTO tbl_statuswork(statuswork_type) VALUES ('Full'), ('Part')");
        sql("INSERT INTO tbl_currencys(currency_type) VALUES ('Dollar'), ('Riel')");
        LoginActivity menu = admin();
        drawer(menu, 5);
        return next(menu, Employee_ContractListActivity.class);
    }

    private static Employee_ContractActivity open(Employee_ContractListActivity list) {
        tapRow(list, R.id.listEmployeecontract, 0);
        return next(list, Employee_ContractActivity.class);
    }

    /** Picks entries of the position, status and currency dialogs, then fills the other fields. */
    private static void fill(Activity form, int position, int status, int currency, String salary) {
        // Each row holds the dialog's spinner id, its done button id and the spinner position to
        // select, in the same order as FIELDS[0..2].
        int[][] dialogs = {{R.id.spiPosition, R.id.btnDonce_contractPosition, position},
                {R.id.spiStatus, R.id.btnDonce_contractStatus, status},
                {R.id.spiCurrencys, R.id.btnDonce_contractCurrencys, currency}};
        for (int i = 0; i < 3; i++) {
            click(form, FIELDS[i]);
            // The latest dialog is the one the click just opened, so each pass works on its own
            // picker.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((Spinner) dialog.findViewById(dialogs[i][0])).setSelection(dialogs[i][2]);
            // Lets the spinner selection be handled before done is pressed, so the dialog closes
            // with the chosen entry.
            idle();
            dialog.findViewById(dialogs[i][1]).performClick();
        }
        // Typed into FIELDS[3..6]; the fixed dates reappear in every shown() string below.
        String[] values = {salary, "10", "01/01/2024", "31/12/2024"};
        for (int i = 0; i < 4; i++) {
            type(form, FIELDS[3 + i], values[i]);
        }
    }

    /**
     * Joins the text of all seven fields, each followed by '|', e.g.
     * "Manager|Part|Dollar|500|10|01/01/2024|31/12/2024|".
     */
    private static String shown(Activity form) {
        StringBuilder out = new StringBuilder();
        for (int id : FIELDS) {
            out.append(text(form, id)).append('|');
        }
        return out.toString();
    }

    @Test
    public void contractIsSavedShownAgainListedInHistoryAndDeleted() {
        Employee_ContractListActivity list = list();
        // Both seeded employees are listed before searching; searching "Chan" leaves only Chan
        // Thy, who is therefore row 0 for open().
        assertEquals(2, rows(list, R.id.listEmployeecontract));
        type(list, R.id.txtsearchemp, "Chan");
        click(list, R.id.btnemployeeSearchcontract);
        assertEquals(1, rows(list, R.id.listEmployeecontract));
        Employee_ContractActivity form = open(list);
        assertEquals("Chan Thy", text(form, R.id.tvEmpName));
        // Positions 1, 1, 0 pick Manager, Part and Dollar, which are stored as ids 2, 2 and 1 for
        // employee 2.
        fill(form, 1, 1, 0, "500");
        click(form, R.id.btnSave_contract);
        assertEquals("រក្សាទុកបានសំរេច ", toast());
        assertEquals("2|2|2|1|500", query("SELECT employee_id, position_id, statuswork_id, currency_id, salary FROM tbl_contracts"));
        // Reopening from the list must load the saved contract back into every field.
        form = open(list);
        assertEquals("Manager|Part|Dollar|500|10|01/01/2024|31/12/2024|", shown(form));
        click(form, R.id.btn_contractHistory);
        assertEquals(1, rows(next(form, Contract_HistoryActivity.class), R.id.ListofcontractHistory));
        // Delete acts on the contract shown, the only one, leaving the table empty.
        click(form, R.id.btn_contractDelete);
        assertEquals("0", query("SELECT count(*) FROM tbl_contracts"));
    }

    @Test
    public void emptyFieldsAreRefusedAndASecondSaveIsTheOneShown() {
        Employee_ContractListActivity list = list();
        Employee_ContractActivity form = open(list);
        // Nothing is picked or typed yet, so the save is refused.
        click(form, R.id.btnSave_contract);
        assertEquals("មិនទាន់បានបញ្ចូល!!", toast());
        // Positions 0, 0, 1 pick Clerk, Full and Riel for employee 1; this save succeeds with
        // salary 500.
        fill(form, 0, 0, 1, "500");
        click(form, R.id.btnSave_contract);
        // Clearing only the salary is enough for the next save to be refused.
        type(form, R.id.txtaddsalary, "");
        click(form, R.id.btnSave_contract);
        assertEquals("មិនទាន់បានបញ្ចូល！！", toast());
        type(form, R.id.txtaddsalary, "600");
        click(form, R.id.btnSave_contract);
        assertEquals("រក្សាទុកបានសំរេច", toast());
        // Both saves are kept as separate rows, 500 then 600, and the reopened form shows the
        // later one.
        assertEquals("500;600", query("SELECT salary FROM tbl_contracts WHERE employee_id = 1"));
        assertEquals("Clerk|Full|Riel|600|10|01/01/2024|31/12/2024|", shown(open(list)));
    }

    @Test
    public void leavingThePickersWithoutChoosingKeepsTheContractsChoices() {
        Employee_ContractListActivity list = list();
        Employee_ContractActivity form = open(list);
        fill(form, 1, 1, 1, "500");
        click(form, R.id.btnSave_contract);
        form = open(list);
        // Each done button is pressed without touching the spinner, so the dialogs close with
        // whatever they start on.
        int[] done = {R.id.btnDonce_contractPosition, R.id.btnDonce_contractStatus, R.id.btnDonce_contractCurrencys};
        for (int i = 0; i < 3; i++) {
            click(form, FIELDS[i]);
            ShadowDialog.getLatestDialog().findViewById(done[i]).performClick();
        }
        click(form, R.id.btnSave_contract);
        assertEquals("Manager|Part|Riel|500|10|01/01/2024|31/12/2024|", shown(form));
        // Two rows of 2|2|2: the second save keeps Manager, Part and Riel from the shown contract
        // instead of falling back to the first entry of each list.
        assertEquals("2|2|2;2|2|2", query("SELECT position_id, statuswork_id, currency_id FROM tbl_contracts"));
    }
}
