/*
 * Shows every employee row returned by the database adapter in a list and, when a row is tapped,
 * opens the login-modify screen for that employee. The adapter is opened when the view is created.
 * listemployee binds a cursor from readEmployees to the row layout through a column-to-view
 * mapping. The click handler reads the bound values back out of the tapped row's text views
 * instead of querying the database again. The cursor and the database connection are both closed
 * in onDestroyView, so they stay open for as long as the view exists.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class SettingAdmin_EmployeeFragment extends Fragment{

    BootstrapButton btnAddEmployee, btnAddEmployees, btnBackEmployee, btnCancel, btnListEmployee;
    BootstrapEditText address,email,fName,gender,lName,dob,pob,tel;
    ListView EmployeeList;
    TextView EmployeeID_tv, UserloginName_tv, UserloginPermission_tv,userloginpassword_tv;
    /**
     * Database connection for this fragment, opened in onCreateView and again in listemployee, and
     * closed in onDestroyView.
     */
    DBAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        dbAdapter = new DBAdapter(getActivity());

        dbAdapter.open();

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.employee_list,container,false);

        // listemployee sets the adapter on this ListView, so the lookup has to come before the
        // call.
        EmployeeList = (ListView) rootView.findViewById(R.id.listEmployee);
        listemployee();

        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // These views were filled by the cursor adapter from the _id, username,
                // permission_id and password columns, so reading their text gives the tapped
                // employee's values without another query.
                EmployeeID_tv = (TextView)view.findViewById(R.id.listofemployee_id);
                UserloginName_tv = (TextView)view.findViewById(R.id.listUserloginname);
                UserloginPermission_tv = (TextView)view.findViewById(R.id.listUserloginpermissiton);
                userloginpassword_tv = (TextView)view.findViewById(R.id.listUserloginpassword);


                String empid = EmployeeID_tv.getText().toString();
                String UserloginName_val = UserloginName_tv.getText().toString();
                String UserloginPermission_val = UserloginPermission_tv.getText().toString();
                String Userloginpassword_val = userloginpassword_tv.getText().toString();


                // With FLAG_ACTIVITY_CLEAR_TOP, if the modify activity is already in the task, the
                // activities above it are cleared instead of a second copy being stacked.
                Intent intentMain = new Intent(SettingAdmin_EmployeeFragment.this.getActivity(), Userlogin_ModifyActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentMain.putExtra("employee_id", empid);
                intentMain.putExtra("username", UserloginName_val);
                intentMain.putExtra("permission_id", UserloginPermission_val);
                intentMain.putExtra("password", Userloginpassword_val);
                startActivity(intentMain);

            }
        });

        return rootView;
    }

    /**
     * Binds the employee cursor to the list. from and to are parallel arrays, so the column at
     * each index fills the view id at the same index: for example "fName" at index 1 goes to
     * listofemployees_fname. SimpleCursorAdapter needs the "_id" column to be present.
     */
    public void listemployee(){
        dbAdapter.open();
        // Read all employees from the DB
        Cursor cursor = dbAdapter.readEmployees();

        String[] from = {  "_id", "fName", "lName",
                "gender", "dob", "pob", "tel",
                "email", "address", "image",
                "username",
                "permission_id",
                "password"};
        int[] to = {  R.id.listofemployee_id, R.id.listofemployees_fname, R.id.listofemployees_lname,
                R.id.listofemployees_gender, R.id.listofemployees_dob, R.id.listofemployees_pob,R.id.listofemployees_tel,
                R.id.listofemployees_email, R.id.listofemployees_address, R.id.imageView, R.id.listUserloginname, R.id.listUserloginpermissiton
                ,R.id.listUserloginpassword};

        // The adapter keeps the cursor for as long as the list shows it, and onDestroyView gets it
        // back from here to close it.
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(), R.layout.employee_item, cursor, from, to);
        adapter1.notifyDataSetChanged();
        EmployeeList.setAdapter(adapter1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SimpleCursorAdapter) EmployeeList.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
