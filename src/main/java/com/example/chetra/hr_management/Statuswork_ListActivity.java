/*
 * Lists every row returned by DBAdapter.readStatus in a ListView through a SimpleCursorAdapter.
 * The adapter maps the _id, statuswork_type and timework columns onto the three TextViews of
 * statuswork_item. Tapping a row reads those TextViews back from the tapped view and passes their
 * text as string extras to Statuswork_ModifyActivity. Buttons open the add form, reload this list,
 * or return to LoginActivity. The cursor stays with the list adapter until onDestroy closes it,
 * and after that the database adapter is closed.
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

public class Statuswork_ListActivity extends Activity {
    BootstrapButton btnAddStatus_List, btnListStatus_List, btnBackStatus_List;
    DBAdapter dbAdapter;
    TextView statusID_tv, statusType_tv, statusTimework_tv;
    ListView Statuslist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is only constructed here; it is opened later, before it is first queried.
        dbAdapter=new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statuswork_list);
        Statuslist=(ListView) findViewById(R.id.listofstatus);

        btnAddStatus_List =(BootstrapButton) findViewById(R.id.btnStatusadd_list);
        btnListStatus_List =(BootstrapButton) findViewById(R.id.btnStatuslist_list);
        btnBackStatus_List =(BootstrapButton) findViewById(R.id.btnStatusback_list);
        // liststatuswork opens the adapter itself, so it does not rely on the open call that follows.
        liststatuswork();
        dbAdapter.open();

        btnAddStatus_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP targets StatusworkActivity, the form that shows a toast for empty
                // fields.
                Intent intentMain = new Intent(Statuswork_ListActivity.this.getApplicationContext(), StatusworkActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
    btnListStatus_List.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Starting this same activity with CLEAR_TOP finishes and recreates the running
            // instance. That re-runs liststatuswork and reloads the rows.
            Intent intentMain = new Intent(Statuswork_ListActivity.this.getApplicationContext(), Statuswork_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentMain);
        }
    });

        btnBackStatus_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(Statuswork_ListActivity.this.getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        // Values come from the row's displayed TextViews, not from the cursor, so the modify
        // screen receives text. For example, an id of 3 arrives as "3" and is parsed back to a
        // long there.
        Statuslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // These fields are reassigned on every tap and only ever hold the views of the
                // last row tapped.
                statusID_tv=(TextView) v.findViewById(R.id.listStatusid);
                statusType_tv=(TextView) v.findViewById(R.id.listStatustype);
                statusTimework_tv =(TextView) v.findViewById(R.id.listStatustimework);

                String statusID_val= statusID_tv.getText().toString();
                String statusType_val= statusType_tv.getText().toString();
                String statusTimework_val= statusTimework_tv.getText().toString();
                Intent modify_intent = new Intent(getApplicationContext(), Statuswork_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // These keys must match the ones Statuswork_ModifyActivity reads with
                // getStringExtra, or it receives null.
                modify_intent.putExtra("timework",statusTimework_val);
                modify_intent.putExtra("statuswork_type", statusType_val);
                modify_intent.putExtra("statuswork_id", statusID_val);
                startActivity(modify_intent);
            }
        });
    }
    /**
     * Opens the adapter, queries it, and binds a new cursor to the list. The cursor is kept by the
     * SimpleCursorAdapter and is not closed here.
     */
    public void liststatuswork(){
        dbAdapter.open();
        Cursor cursor = dbAdapter.readStatus();
        // from and to are paired by index: _id goes to listStatusid, statuswork_type to
        // listStatustype, and timework to listStatustimework. A cursor adapter also needs a column
        // named "_id" in the result.
        String[] from = {"_id", "statuswork_type", "timework"};
        int[] to = {R.id.listStatusid, R.id.listStatustype, R.id.listStatustimework};
        SimpleCursorAdapter myadapter = new SimpleCursorAdapter(this, R.layout.statuswork_item, cursor, from, to);
        myadapter.notifyDataSetChanged();
        Statuslist.setAdapter(myadapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Statuslist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
