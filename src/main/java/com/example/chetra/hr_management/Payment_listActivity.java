/*
 * Lists all employees from the database and opens the pay screen for the one tapped. listemployee
 * binds the cursor from readEmployees to employee_item rows, mapping each named column to the view
 * at the same position of the to array. A tap reads the id and names from that row's views and
 * passes them under the extra keys Payment_Activity reads. The cursor stays open while the list is
 * shown and is closed with the adapter in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class Payment_listActivity  extends Activity {
   ListView EmployeeList;
   DBAdapter dbAdapter;
   BootstrapButton btnBack;
   TextView EmployeeID_tv,EmployeeFname_tv,EmployeeLname_tv ;
   String useridemp ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_payment);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        EmployeeList = (ListView) findViewById(R.id.listEmployeePayment);
        btnBack = (BootstrapButton) findViewById(R.id.btnBackpayment);

        listemployee();

        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The values come from the tapped row's views, not the cursor, so they are the
                // text as displayed.
                EmployeeID_tv = (TextView) view.findViewById(R.id.listofemployee_id);
                EmployeeFname_tv = (TextView) view.findViewById(R.id.listofemployees_fname);
                EmployeeLname_tv = (TextView) view.findViewById(R.id.listofemployees_lname);


                String EmployeeID_val = EmployeeID_tv.getText().toString();
                String EmployeeFname_val = EmployeeFname_tv.getText().toString();
                String EmployeeLname_val = EmployeeLname_tv.getText().toString();


                // The extra keys must match those Payment_Activity reads: employee_id, fName and
                // lName.
                Intent modify_intent = new Intent(getApplicationContext(), Payment_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                modify_intent.putExtra("employee_id", EmployeeID_val);
                modify_intent.putExtra("fName", EmployeeFname_val);
                modify_intent.putExtra("lName", EmployeeLname_val);

                startActivity(modify_intent);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }//end oncreate
    public void listemployee() {

        dbAdapter.open();
        Cursor cursor = dbAdapter.readEmployees();

        // SimpleCursorAdapter needs an "_id" column in the cursor. from and to are paired by
        // position, so both arrays must keep the same order and length.
        String[] from = new String[] {"_id", "fName", "lName", "gender", "tel", "image"};

        int[] to = new int[] {R.id.listofemployee_id, R.id.listofemployees_fname, R.id.listofemployees_lname , R.id.listofemployees_gender , R.id.listofemployees_tel , R.id.imageView};

        SimpleCursorAdapter  adapter1 = new SimpleCursorAdapter(this, R.layout.employee_item, cursor, from, to);

        adapter1.notifyDataSetChanged();

        EmployeeList.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        // The list's cursor is closed first, then the adapter whose database it reads from.
        super.onDestroy();
        ((SimpleCursorAdapter) EmployeeList.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
