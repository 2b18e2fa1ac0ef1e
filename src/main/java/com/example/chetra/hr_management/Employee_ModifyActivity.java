/*
 * Loads one employee's record into editable fields, then saves it back, deletes it, or leaves.
 * onCreate opens the DBAdapter, splits the "~"-joined string from getEmployee into the fields, and
 * keeps the id and image path in fields. onClick reuses them for updateEmployees or, after a
 * confirmation dialog, for checkinuseemployee and deleteEmployees. A successful update or delete
 * finishes this screen and restarts the list through returnList so that it shows the change.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

/**
 * Screen for editing or deleting one employee, whose id arrives in the "employee_id" extra from
 * Employee_ListActivity. An employee with a contract is not deleted.
 */
public class Employee_ModifyActivity extends Activity implements View.OnClickListener {
    /**
     * Opened once in onCreate and shared by onClick and the delete dialog's button listener.
     */
    DBAdapter dbcon;
    /**
     * employee_id is the key for every read, update and delete here; image is the path read at
     * load time and written back unchanged on update, since no field on this screen edits it.
     */
    String employee_id, image;
    BootstrapEditText fName, lName, gender, dob, pob, tel, email, address;
    BootstrapButton btnUpdate, btnDelete, btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_modify);
        dbcon = new DBAdapter(this);
        dbcon.open();
        employee_id = getIntent().getStringExtra("employee_id");

        fName = (BootstrapEditText) findViewById(R.id.edit_employee_fname);
        lName = (BootstrapEditText) findViewById(R.id.edit_employee_lname);
        gender = (BootstrapEditText) findViewById(R.id.edit_employee_gender);
        dob = (BootstrapEditText) findViewById(R.id.edit_employee_dob);
        pob = (BootstrapEditText) findViewById(R.id.edit_employee_pob);
        tel = (BootstrapEditText) findViewById(R.id.edit_employee_tel);
        email = (BootstrapEditText) findViewById(R.id.edit_employee_email);
        address = (BootstrapEditText) findViewById(R.id.edit_employee_address);
        btnUpdate = (BootstrapButton) findViewById(R.id.update_bt_employee);
        btnDelete = (BootstrapButton) findViewById(R.id.delete_bt_employee);
        btnBack = (BootstrapButton) findViewById(R.id.btnEmployeeback_modify);

        // getEmployee gives address, lName, gender, dob, pob, tel, email, fName and image, joined by
        // "~"; the limit -1 keeps an empty image at the end.
        String[] parts = dbcon.getEmployee(employee_id).split("~", -1);
        // The parts are not in field order: address comes first and fName eighth, so these indexes
        // must follow the join order of getEmployee, not the layout.
        address.setText(parts[0]);
        lName.setText(parts[1]);
        gender.setText(parts[2]);
        dob.setText(parts[3]);
        pob.setText(parts[4]);
        tel.setText(parts[5]);
        email.setText(parts[6]);
        fName.setText(parts[7]);
        // A missing image comes back as the text "null".
        image = parts[8].equals("null") ? null : parts[8];
        ((ImageView) findViewById(R.id.imgEmployee_modify)).setImageBitmap(BitmapFactory.decodeFile(image));

        btnUpdate.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_bt_employee:
                // Only first name, last name and telephone are required. The text is not trimmed,
                // so a value of only spaces passes this check.
                if (fName.getText().toString().equals("") || lName.getText().toString().equals("")
                        || tel.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "សូមបំពេញអោយបានគ្រប់ចំនុច!!!", Toast.LENGTH_LONG).show();
                } else {
                    // The image path goes back as it was loaded, so the stored photo stays with
                    // the record.
                    dbcon.updateEmployees(employee_id, fName.getText().toString(), lName.getText().toString(),
                            gender.getText().toString(), dob.getText().toString(), pob.getText().toString(),
                            tel.getText().toString(), email.getText().toString(), address.getText().toString(), image);
                    Toast.makeText(getApplicationContext(), "ការកែប្រែបានជោគជ័យ!!!", Toast.LENGTH_LONG).show();
                    returnList();
                }
                // A failed check only shows the toast and keeps the screen open, so the typed
                // values are not lost.
                break;
            case R.id.delete_bt_employee:
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle("ការសំរេចចិត្តលុបចោល៖");
                adb.setMessage("តើអ្នកចង់លុប បុគ្គលិកនេះ?");
                adb.setPositiveButton("យល់ព្រម", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // An employee with a contract is never deleted; only a message is shown.
                        if (dbcon.checkinuseemployee(employee_id)) {
                            Toast.makeText(getApplicationContext(), "កំពុងប្រើប្រាស់!!! ", Toast.LENGTH_LONG).show();
                        } else {
                            dbcon.deleteEmployees(employee_id);
                            dialog.dismiss();
                            returnList();
                        }
                    }
                });
                adb.setNegativeButton("បោះបង់", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                adb.create().show();
                break;
            case R.id.btnEmployeeback_modify:
                // Back leaves without writing anything, dropping any edits.
                finish();
                break;
        }
    }

    /**
     * Goes back to a fresh employee list.
     */
    private void returnList() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an Employee_ListActivity already below this screen in the
        // task comes to the top and everything above it is cleared. Under the standard launch mode
        // that instance is also recreated, so the list is read again with the change.
        finish();
        startActivity(new Intent(getApplicationContext(), Employee_ListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
