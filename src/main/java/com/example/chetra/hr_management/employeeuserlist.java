/*
 * Lists every row returned by DBAdapter.readEmployeelogin and opens Userlogin_ModifyActivity for a
 * tapped row. onCreate sets up the views, fills the list through listuserlogin, then wires the
 * navigation buttons and the item click. A tap reads the id, username, permission and password
 * back out of that row's text views and passes them as intent extras. The list's cursor and the
 * adapter stay open until onDestroy closes both.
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

public class employeeuserlist extends Activity {

    ListView Userloginlist;

    DBAdapter dbAdapter;

    TextView UserloginID_tv ,UserloginName_tv , userloginpassword_tv, UserloginPermission_tv;

    BootstrapButton btnAddUserlogin_List,
            btnListUserlogin_List,
            btnBackUserlogin_List;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate; listuserlogin opens it itself before querying, so the
        // list can be filled before the later open call.
        dbAdapter = new DBAdapter(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin_list);

        Userloginlist = (ListView) findViewById(R.id.listofUserlogin);

        btnAddUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginadd_list);
        btnListUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginlist_list);
        btnBackUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginback_list);

        // fill the list with employee logins
        listuserlogin();

        // starting database
        dbAdapter.open();

        btnAddUserlogin_List.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent intentMain = new Intent(employeeuserlist.this,
                        UserloginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });

        btnListUserlogin_List.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a new Intent
                Intent intentMain = new Intent(employeeuserlist.this.getApplicationContext(),
                        Userlogin_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intentMain);

            }
        });

        btnBackUserlogin_List.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // open the selected login for editing
        Userloginlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The values are taken from the row's rendered views, so they are exactly the
                // column text SimpleCursorAdapter bound to that row.
                UserloginID_tv = (TextView) view.findViewById(R.id.listUserloginid);
                UserloginName_tv   = (TextView) view.findViewById(R.id.listUserloginname);
                UserloginPermission_tv   = (TextView) view.findViewById(R.id.listUserloginpermissiton);
                userloginpassword_tv   = (TextView) view.findViewById(R.id.listUserloginpassword);

                String UserloginID_val  = UserloginID_tv.getText().toString();
                String UserloginName_val    =  UserloginName_tv.getText().toString();
                String UserloginPermission_val  =  UserloginPermission_tv.getText().toString();
                String Userloginpassword_val    =  userloginpassword_tv.getText().toString();
                // passing parameters to the modify activity
                Intent modify_intent = new Intent(
                        employeeuserlist.this.getApplicationContext(),
                        Userlogin_ModifyActivity.class).setFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP));


                // These extra keys must match the ones Userlogin_ModifyActivity reads; its
                // permission check expects the permission_id text, such as "1".
                modify_intent.putExtra("user_id", UserloginID_val);
                modify_intent.putExtra("username", UserloginName_val);
                modify_intent.putExtra("permission_id", UserloginPermission_val);
                modify_intent.putExtra("password", Userloginpassword_val);
                // call login modify activity
                startActivity(modify_intent);


            }
        });

    }

    /**
     * The from and to arrays pair by index: "_id" fills listUserloginid, "username" fills
     * listUserloginname, and so on, so reordering one array without the other puts columns in the
     * wrong views. SimpleCursorAdapter also needs the cursor to carry a column named "_id".
     */
    public void listuserlogin() {

        dbAdapter.open();
        Cursor cursor = dbAdapter.readEmployeelogin();


        String[] from = new String[] {
                "_id",
                "username",
                "permission_id",
                "password"};
        // views that receive the columns above
        int[] to = new int[] { R.id.listUserloginid, R.id.listUserloginname, R.id.listUserloginpermissiton,R.id.listUserloginpassword };


        // The adapter keeps the cursor for the life of the list; it is not closed here because
        // onDestroy closes it through the list's adapter.
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this,
                R.layout.userlogin_item, cursor, from, to);
        adapter1.notifyDataSetChanged();


        Userloginlist.setAdapter(adapter1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Userloginlist.getAdapter()).getCursor().close();
        // Closed after the list's cursor so the cursor is released before its database connection.
        dbAdapter.close();
    }

}
