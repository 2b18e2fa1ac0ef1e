/*
 * Tests the position form shown in the admin menu after drawer item 1, together with its list and
 * modify screen. The tests cover adding, showing, editing and deleting positions, refusing empty
 * fields, refusing to delete a position a contract uses, and building the last row of a long list.
 * ROWS returns name, level and remark joined by "|".
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class PositionTest extends AppTest {

    private static final String ROWS = "SELECT position_name, position_level, position_remark FROM tbl_positions";

    /**
     * Types the name and level and presses the form's add button, leaving the remark field as it
     * is.
     */
    private static void add(Activity form, String type, String level) {
        type(form, R.id.txtpositiontype, type);
        type(form, R.id.txtpositionlevel, level);
        click(form, R.id.btnpositiondonce);
    }

    private static Position_ModifyActivity edit(Activity from, int row) {
        Position_ListActivity list = next(from, Position_ListActivity.class);
        tapRow(list, R.id.listpositoinss, row);
        return next(list, Position_ModifyActivity.class);
    }

    @Test
    public void addListEditAndDeletePosition() {
        LoginActivity menu = admin();
        drawer(menu, 1);
        // The remark is typed before add so the stored row carries it.
        type(menu, R.id.txtpositionremark, "top");
        add(menu, "Manager", "1");
        assertEquals("ការបន្ថែមមុខតំណែងបានជោគជ័យ!!! ", toast());
        assertEquals("Manager|1|top", query(ROWS));
        click(menu, R.id.btnPositionadds_list);
        Position_ModifyActivity edit = edit(menu, 0);
        assertEquals("Manager", text(edit, R.id.edit_Position_type));
        assertEquals("1", text(edit, R.id.edit_Position_level));
        assertEquals("top", text(edit, R.id.edit_Position_remark));
        type(edit, R.id.edit_Position_level, "2");
        click(edit, R.id.update_bt_position);
        assertEquals("Manager|2|top", query(ROWS));
        edit = edit(edit, 0);
        click(edit, R.id.delete_bt_position);
        confirm();
        assertEquals("", query(ROWS));
    }

    @Test
    public void aLongListDrawsItsLastRow() {
        LoginActivity menu = admin();
        drawer(menu, 1);
        // Seeds 2500 positions with a recursive CTE, each with a remark of 1000 x characters, so
        // the list is both long and heavy.
        sql("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 2500) INSERT INTO tbl_positions"
                + "(position_name, position_level, position_remark) SELECT 'Position ' || i, '1', printf('%.1000c', 'x') FROM n");
        click(menu, R.id.btnPositionadds_list);
        ListView rows = (ListView) next(menu, Position_ListActivity.class).findViewById(R.id.listpositoinss);
        // 2499 is the last index of 2500 rows; the adapter must build that row with the name
        // Position 2500.
        View last = rows.getAdapter().getView(2499, null, rows);
        assertEquals("Position 2500", ((TextView) last.findViewById(R.id.listofposition_type)).getText().toString());
    }

    @Test
    public void emptyFieldsAndDeletingOneInUseAreRefused() {
        LoginActivity menu = admin();
        drawer(menu, 1);
        // Each field left empty in turn must add nothing.
        add(menu, "", "1");
        add(menu, "Manager", "");
        assertEquals("", query(ROWS));
        add(menu, "Manager", "1");
        add(menu, "Clerk", "2");
        // Ties Clerk, id 2, to a contract so deleting row 1 is refused.
        sql("INSERT INTO tbl_contracts(position_id) VALUES (2)");
        click(menu, R.id.btnPositionadds_list);
        Position_ModifyActivity edit = edit(menu, 1);
        type(edit, R.id.edit_Position_type, "");
        click(edit, R.id.update_bt_position);
        assertEquals("ត្រូវតែមានទិន្និន័យ!", toast());
        click(edit, R.id.delete_bt_position);
        confirm();
        assertEquals("កំពុងប្រើប្រាស់!!! ", toast());
        click(edit, R.id.btnPositionlist_modify);
        click(edit(edit, 0), R.id.delete_bt_position);
        confirm();
        // Only Clerk is left; its remark was never typed, so the last column is empty.
        assertEquals("Clerk|2|", query(ROWS));
    }
}
