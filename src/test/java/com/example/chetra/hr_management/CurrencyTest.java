/*
 * Tests adding currencies from the admin menu and editing or deleting them from the currency list.
 * add() types a type and a value and presses done on whichever screen shows those fields. edit()
 * opens the list started from a screen, taps a row and returns the modify screen. The second test
 * checks that empty fields are refused and that a currency a contract still points at cannot be
 * deleted.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class CurrencyTest extends AppTest {

    /**
     * Rows come back as "type|value" joined by ';', so an empty table compares equal to "".
     */
    private static final String ROWS = "SELECT currency_type, currency_value FROM tbl_currencys";

    private static void add(Activity form, String currency, String value) {
        type(form, R.id.txtCurrencysType, currency);
        type(form, R.id.txtCurrencysValue, value);
        click(form, R.id.btnCurrencysDonce);
    }

    /**
     * Takes the list activity started from the given screen, the menu or a modify screen, so the
     * same helper works after each list button.
     */
    private static Currency_ModifyActivity edit(Activity from, int row) {
        Currency_ListActivity list = next(from, Currency_ListActivity.class);
        tapRow(list, R.id.Listofcurrency, row);
        return next(list, Currency_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeleteCurrency() {
        LoginActivity menu = admin();
        drawer(menu, 3);
        add(menu, "Riel", "4000");
        assertEquals("ការបន្ថែមរូបីយប័ណ្ណជោគជ័យ!", toast());
        assertEquals("Riel|4000", query(ROWS));
        click(menu, R.id.btnCurrencyslist);
        Currency_ModifyActivity edit = edit(menu, 0);
        assertEquals("Riel", text(edit, R.id.edit_currency_type));
        assertEquals("4000", text(edit, R.id.edit_currency_value));
        type(edit, R.id.edit_currency_value, "4100");
        click(edit, R.id.update_bt_currency);
        assertEquals("Riel|4100", query(ROWS));
        edit = edit(edit, 0);
        click(edit, R.id.delete_bt_currency);
        // The delete button only asks; confirm() accepts the dialog, and only then is the row
        // removed.
        confirm();
        assertEquals("", query(ROWS));
    }

    @Test
    public void emptyFieldsAndDeletingOneInUseAreRefused() {
        LoginActivity menu = admin();
        drawer(menu, 3);
        // A missing type or a missing value each refuses the add, so the table is still empty
        // afterwards.
        add(menu, "", "4000");
        add(menu, "Riel", "");
        assertEquals("", query(ROWS));
        add(menu, "Riel", "4000");
        add(menu, "Dollar", "1");
        // A contract using currency id 2, the Dollar row added second, makes that currency in use.
        sql("INSERT INTO tbl_contracts(currency_id) VALUES (2)");
        click(menu, R.id.btnCurrencyslist);
        // Row 1 of the list is Dollar, the currency the contract refers to.
        Currency_ModifyActivity edit = edit(menu, 1);
        type(edit, R.id.edit_currency_type, "");
        click(edit, R.id.update_bt_currency);
        assertEquals("ត្រូវតែមានទិន្និន័យ!", toast());
        click(edit, R.id.delete_bt_currency);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        click(edit, R.id.btnCurrencyList_modify);
        // Back on the list, row 0 is Riel, which nothing uses, so its delete goes through and only
        // Dollar remains.
        click(edit(edit, 0), R.id.delete_bt_currency);
        confirm();
        assertEquals("Dollar|1", query(ROWS));
    }
}
