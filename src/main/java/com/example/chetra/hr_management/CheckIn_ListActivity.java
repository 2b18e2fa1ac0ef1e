/*
 * Activity that lists one employee's check-in records in a ListView bound through a
 * SimpleCursorAdapter. The records are read by DBAdapter.readCheckIN for the employee_id extra.
 * onCreate reads the id, binds three buttons and calls listCheckIN. The add button opens
 * CheckInActivity, the list button starts this same activity again with the same id, and the back
 * button finishes it. onDestroy closes the list's cursor and then the adapter.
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

public class CheckIn_ListActivity extends Activity {
    DBAdapter dbAdapter;
    String useridemp;
    ListView CheckInlist;
    BootstrapButton btnAddCheckIN_List, btnListCheckIN_List,btnBackCheckIN_List;
    TextView CheckinID_tv,CheckIn_tv,CheckOut_tv;

    @Override
    public void onCreate(Bundle savedInstanceState){
        dbAdapter=new DBAdapter(this);

        // If the extra is missing, getStringExtra returns null and that null is passed on to
        // readCheckIN.
        useridemp=getIntent().getStringExtra("employee_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_list);
      CheckInlist=(ListView)findViewById(R.id.Listofcheckin);
        btnAddCheckIN_List=(BootstrapButton)findViewById(R.id.btncheckinadd_list);
        btnListCheckIN_List=(BootstrapButton)findViewById(R.id.btncheckinlist_list);
        btnBackCheckIN_List=(BootstrapButton)findViewById(R.id.btncheckinback_list);

        // listCheckIN opens the adapter itself; onDestroy closes it with the list's cursor.
        listCheckIN();
        dbAdapter.open();


        btnAddCheckIN_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(), CheckInActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });        btnListCheckIN_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing useridemp again keeps the relaunched list on the same employee; without
                // the extra the new instance would query with a null id.
                Intent intentMain = new Intent(getApplicationContext(), CheckIn_ListActivity.class);
                intentMain.putExtra("employee_id", useridemp);
                startActivity(intentMain);
            }
        });
        btnBackCheckIN_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish returns to whichever screen started this list.
                finish();
            }
        });

        CheckInlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }
    //////////////////////////////Shows the list///////////////////////////////////
    public void listCheckIN(){
        String[] from;
        SimpleCursorAdapter adapter1;

        dbAdapter.open();
        Cursor cursor = dbAdapter.readCheckIN(useridemp);
        // Columns map by position to the item's view ids: punch_in goes to Listofcheckin_type,
        // punch_out to listofcheckout_type and StatusCheck to listofStatusCheck_type.
        from = new String[]{"_id", "punch_in", "punch_out", "employee_id", "StatusCheck"};
        adapter1 = new SimpleCursorAdapter(this,R.layout.checkin_list_item, cursor, from, new int[]{
                R.id.listofcheckin_id, R.id.Listofcheckin_type,R.id.listofcheckout_type, R.id.listofEmployeeID_type,R.id.listofStatusCheck_type});

        adapter1.notifyDataSetChanged();
        CheckInlist.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) CheckInlist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }

}
