/*
 * Shows every stored login account in a list and lets the user open one for editing: listuserlogin
 * binds a cursor from DBAdapter.readUserlogin to a row layout, and a row click reads the id, name,
 * permission id and password back out of that row's views and passes them as string extras to
 * Userlogin_ModifyActivity. The buttons go to the add screen, reload this list screen, or finish
 * it. onDestroy closes the list's cursor before closing the adapter.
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

public class Userlogin_ListActivity extends Activity {

    BootstrapButton btnAddUserlogin_List, btnListUserlogin_List, btnBackUserlogin_List;
    DBAdapter dbAdapter;
    ListView Userloginlist;

    TextView UserloginID_tv ;
    TextView UserloginName_tv ;
    TextView UserloginPermission_tv ;
    TextView userloginpassword_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only constructed here; listuserlogin opens it before the first query.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin_list);

        Userloginlist = (ListView) findViewById(R.id.listofUserlogin);
        btnAddUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginadd_list);
        btnListUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginlist_list);
        btnBackUserlogin_List = (BootstrapButton) findViewById(R.id.btnUserloginback_list);

        //display
        listuserlogin();

        // Opens the adapter a second time; listuserlogin has already opened it to read the rows.
        dbAdapter.open();
        btnAddUserlogin_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentMain = new Intent(Userlogin_ListActivity.this,
                        UserloginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        btnListUserlogin_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting this same class with FLAG_ACTIVITY_CLEAR_TOP creates a new instance,
                // which queries the accounts again and so refreshes the list.
                Intent intentMain = new Intent(Userlogin_ListActivity.this.getApplicationContext(),
                        Userlogin_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });

        btnBackUserlogin_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this screen returns to whatever activity launched it.
                finish();
            }
        });

        Userloginlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id) {

                // The values are taken from the TextViews the cursor adapter filled for the
                // clicked row, so no new database query is made; they are always strings.
                UserloginID_tv=(TextView) view.findViewById(R.id.listUserloginid);
                UserloginName_tv=(TextView) view.findViewById(R.id.listUserloginname);
                UserloginPermission_tv=(TextView) view.findViewById(R.id.listUserloginpermissiton);
                userloginpassword_tv=(TextView) view.findViewById(R.id.listUserloginpassword);

                String UserloginID_val=UserloginID_tv.getText().toString(); //user id
                String UserloginName_val=UserloginName_tv.getText().toString(); //user name
                String UserloginPermission_val=UserloginPermission_tv.getText().toString(); //permission id
                String Userloginpassword_val=userloginpassword_tv.getText().toString(); // password

                Intent modify_intent= new Intent(Userlogin_ListActivity.this.getApplicationContext(),
                        Userlogin_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The modify screen receives these four values under these keys; all are strings,
                // including the ids.
                modify_intent.putExtra("user_id",UserloginID_val);
                modify_intent.putExtra("username",UserloginName_val);
                modify_intent.putExtra("permission_id",UserloginPermission_val);
                modify_intent.putExtra("password",Userloginpassword_val);

                startActivity(modify_intent);
            }
        });

    }

    /*diaplay userlogin*/
    public void listuserlogin(){
        dbAdapter.open();
        Cursor cursor = dbAdapter.readUserlogin();
        // Each column name in from is copied into the view id at the same index in to;
        // SimpleCursorAdapter needs the cursor to contain an "_id" column.
        String[] from = {"_id", "username", "permission_id","password"};
        int[] to={R.id.listUserloginid, R.id.listUserloginname,R.id.listUserloginpermissiton,R.id.listUserloginpassword};
        // The adapter keeps the cursor as its data source, which is why onDestroy fetches it back
        // from the ListView to close it.
        SimpleCursorAdapter adapter= new SimpleCursorAdapter(this, R.layout.userlogin_item,cursor,from,to);
        adapter.notifyDataSetChanged();
        Userloginlist.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Userloginlist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
