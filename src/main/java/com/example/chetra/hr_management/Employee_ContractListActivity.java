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
import com.beardedhen.androidbootstrap.BootstrapEditText;

/**
 * Lists employees with a search box. Tapping a row opens Employee_ContractActivity for that
 * employee.
 */
public class Employee_ContractListActivity extends Activity {
    BootstrapButton btnBack,searchemp;
    BootstrapEditText txtsearch;
    ListView EmployeeList;
    TextView EmployeeID_tv, EmployeeLname_tv,EmployeeFname_tv;
    DBAdapter dbAdapter;
    String useridemp;
    String employeename;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_contract);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // get elements from activity
        EmployeeList = (ListView)findViewById(R.id.listEmployeecontract);
        btnBack = (BootstrapButton)findViewById(R.id.btnEmployeeback_contrac);
        searchemp = (BootstrapButton)findViewById(R.id.btnemployeeSearchcontract);
        txtsearch = (BootstrapEditText)findViewById(R.id.txtsearchemp);

        // create action when user click back button
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


//        查詢資料
        listemployee();

//        查詢選擇item
        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // create object from UI components
                EmployeeID_tv = (TextView)view.findViewById(R.id.listofemployee_id);
                // The extras are read from the row's displayed text, not from the position or id
                // arguments, so they carry exactly what the list shows.
                EmployeeFname_tv = (TextView)view.findViewById(R.id.listofemployees_fname);
                EmployeeLname_tv = (TextView)view.findViewById(R.id.listofemployees_lname);

                // create variable to store value from model
                String  EmployeeID_val = EmployeeID_tv.getText().toString();
                String  EmployeeFname_val = EmployeeFname_tv.getText().toString();
                String  EmployeeLname_val = EmployeeLname_tv.getText().toString();


                // create intent with name and destination
                Intent modify_intent = new Intent(getApplicationContext(), Employee_ContractActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // put value on intent
                modify_intent.putExtra("employee_id",EmployeeID_val);
                modify_intent.putExtra("fName",EmployeeFname_val);
                modify_intent.putExtra("lName",EmployeeLname_val);
                // start activity with name
                startActivity(modify_intent);

            }});

        //it is for click button search item
        searchemp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each search builds a new adapter instead of filtering the current one. The text
                // is passed as typed, even when it is empty.
                employeename=txtsearch.getText().toString();
                dbAdapter.open();
                // SimpleCursorAdapter needs an _id column in the cursor. Here _id also fills the
                // id view that the item click reads back.
                Cursor cursor  = dbAdapter.readEmployeessearc(employeename);
                // create variable to store field values
                String [] from = new String[]{"_id","fName","lName","gender","tel","image"};
                // create variable ti store UI element value
                int [] to = new int[]{R.id.listofemployee_id,R.id.listofemployees_fname, R.id.listofemployees_lname,
                        R.id.listofemployees_gender, R.id.listofemployees_tel,R.id.imageView};
                // create object for store data to list view
                SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(Employee_ContractListActivity.this,R.layout.employee_item, cursor,
                        from,to);
                adapter1.notifyDataSetChanged();
                // This mapping binds the same six columns as the first list from listemployee.
                // The list's previous cursor is closed as it is replaced.
                ((SimpleCursorAdapter) EmployeeList.getAdapter()).getCursor().close();
                EmployeeList.setAdapter(adapter1);
            }
        });

    }

    // get data from database and store to list view

    public void listemployee(){
        // Runs once from onCreate, after txtsearch is bound and before the user can type, so the
        // first query uses whatever text the field holds then.
        employeename=txtsearch.getText().toString();
        dbAdapter.open();
        // from and to are paired by position. The sixth column, image, fills R.id.imageView, so
        // both arrays must stay the same length and order.
        Cursor cursor  = dbAdapter.readEmployeessearc(employeename);
        // create variable to store field values
        String [] from = new String[]{"_id","fName","lName","gender","tel","image"};
        // create variable ti store UI element value
        int [] to = new int[]{R.id.listofemployee_id,R.id.listofemployees_fname, R.id.listofemployees_lname,
                R.id.listofemployees_gender, R.id.listofemployees_tel,R.id.imageView};
        // create object for store data to list view
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this,R.layout.employee_item, cursor,
                from,to);
        adapter1.notifyDataSetChanged();
        EmployeeList.setAdapter(adapter1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) EmployeeList.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
