/*
 * Shows every permission row in a list and opens the modify screen for the row tapped.
 * listpermission reads the rows through readPermission and binds their _id and permission_type
 * columns to permission_item rows. A tap passes that row's displayed id and type to
 * Permission_ModifyActivity as the extras permission_id and permission_type. The add and list
 * buttons lead to PermissionActivity and back to this screen, and the back button leads to
 * LoginActivity.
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

public class Permission_ListActivity extends Activity {
    ListView permissionlist;
    BootstrapButton  btnAddpermission_List,btnBackpermission_List,btnListpermission_List;
    TextView permissionID_tv, permissionType_tv;
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created but not opened here, because listpermission opens it itself.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_list);



        // The list view must be found before listpermission runs, since that method sets its
        // adapter.
        permissionlist = (ListView) findViewById(R.id.Listofpermissions);

        btnAddpermission_List = (BootstrapButton) findViewById(R.id.btnpermissionadd_list);
        btnListpermission_List = (BootstrapButton) findViewById(R.id.btnpermissionlist_list);
        btnBackpermission_List = (BootstrapButton) findViewById(R.id.btnpermissionback_list);



       // listpermission leaves dbAdapter open for its cursor; onDestroy closes both.
       listpermission();
       dbAdapter.open();


        btnAddpermission_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(), PermissionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        }); //end btnAddpermission_List

        btnListpermission_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts this same screen again. With FLAG_ACTIVITY_CLEAR_TOP, any activities
                // above an existing instance in the task are finished.
                Intent intentMain = new Intent(getApplicationContext(), Permission_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        }); //end btnListpermission_List



        btnBackpermission_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        }); //end btnBackpermission_List

        permissionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id and type are read from the tapped row's views, so they are passed as the
                // text shown, both as strings.
                permissionID_tv = (TextView) view.findViewById(R.id.listofpermission_id);
                permissionType_tv = (TextView) view.findViewById(R.id.listofpermission_type);


                String permissionID_val = permissionID_tv.getText().toString();
                String permissionType_val = permissionType_tv.getText().toString();


                Intent modify_intent = new Intent(getApplicationContext(), Permission_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                modify_intent.putExtra("permission_id", permissionID_val);
                modify_intent.putExtra("permission_type", permissionType_val);

                startActivity(modify_intent);
            }
        });
    }//end created

    public void listpermission() {

        dbAdapter.open();
        Cursor cursor = dbAdapter.readPermission();

        // from and to pair columns with views by position, and SimpleCursorAdapter requires the
        // cursor to have an _id column.
        String[] from = new String[] {"_id", "permission_type"};

        int[] to = new int[] {R.id.listofpermission_id, R.id.listofpermission_type};

        SimpleCursorAdapter  adapter1 = new SimpleCursorAdapter(this, R.layout.permission_item, cursor, from, to);

        adapter1.notifyDataSetChanged();

        permissionlist.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        // The list adapter kept the cursor open while the screen was shown. It is closed here,
        // before the database adapter.
        super.onDestroy();
        ((SimpleCursorAdapter) permissionlist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }

}
