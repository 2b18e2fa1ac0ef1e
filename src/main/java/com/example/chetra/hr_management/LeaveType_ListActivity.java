/*
 * Shows every leave type returned by DBAdapter.readLeavetype in a list, and lets the user open one
 * for editing or jump to the add, list or login screens. onCreate inflates the layout, fills the
 * list through listleavetype and then wires the three buttons. Tapping a row reads its four values
 * back from the row's text views and passes them as string extras to LeaveType_ModifyActivity. The
 * cursor behind the list stays open for the life of the screen and is closed, together with the
 * database connection, in onDestroy.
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

public class LeaveType_ListActivity extends Activity {
BootstrapButton btnAddLeaveType_List,btnListLeaveType_List,btnBackLeaveType_List;
    ListView Leavetypelist;
    DBAdapter dbAdapter;
    TextView LeaveTypeID_tv,LeaveTypeType_tv,LeaveTypeNumberofday_tv,LeaveTypeRemark_tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The adapter must exist before listleavetype runs, since that method opens it and queries
        // through it.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavetype_list);

        Leavetypelist = (ListView) findViewById(R.id.Listleavetype);
        btnAddLeaveType_List = (BootstrapButton) findViewById(R.id.btnLeaveTypeadd_list);
        btnListLeaveType_List = (BootstrapButton) findViewById(R.id.btnLeaveTypelist_list);
        btnBackLeaveType_List = (BootstrapButton) findViewById(R.id.btnleavetypeback_list);

        listleavetype();
        dbAdapter.open();
        btnAddLeaveType_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(),LeaveTypeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnListLeaveType_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting this same activity with CLEAR_TOP finishes and recreates it, so
                // onCreate runs again and the list is requeried from the database.
                Intent intentMain = new Intent(getApplicationContext(),LeaveType_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnBackLeaveType_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(),LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        Leavetypelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Values are taken from the tapped row's own views, so they are the strings the
                // adapter bound; for example the id is the text of the _id column, which the
                // modify screen parses back to a long.
                LeaveTypeID_tv = (TextView) view.findViewById(R.id.listofleavetype_id);
                LeaveTypeType_tv = (TextView) view.findViewById(R.id.listofleavetype_type);
                LeaveTypeNumberofday_tv = (TextView) view.findViewById(R.id.listofleavetype_numberofday);
                LeaveTypeRemark_tv = (TextView) view.findViewById(R.id.listofleavetype_remark);

                //convert row textviews to strings

                String LeaveTypeID_val = LeaveTypeID_tv.getText().toString();
                String LeaveTypeType_val = LeaveTypeType_tv.getText().toString();
                String LeaveTypeNumberofd_val = LeaveTypeNumberofday_tv.getText().toString();
                String LeaveTypeRemark_val = LeaveTypeRemark_tv.getText().toString();
                Intent modify_intent = new Intent(getApplicationContext(), LeaveType_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //sending value to next activity
                modify_intent.putExtra("leavetype_remark", LeaveTypeRemark_val);
                modify_intent.putExtra("numberOfDay", LeaveTypeNumberofd_val);
                modify_intent.putExtra("leavtype_name", LeaveTypeType_val);
                // These keys must match the ones LeaveType_ModifyActivity reads with
                // getStringExtra; a key that differs there arrives as null.
                modify_intent.putExtra("leavetype_id", LeaveTypeID_val);
                startActivity(modify_intent);
            }
        });
    }
    public void listleavetype()
    { dbAdapter.open();

        // Columns and view ids pair by position: _id fills listofleavetype_id, leavtype_name fills
        // listofleavetype_type, numberOfDay fills listofleavetype_numberofday and leavetype_remark
        // fills listofleavetype_remark. SimpleCursorAdapter requires a column named _id.
        String []column ={"_id","leavtype_name","numberOfDay","leavetype_remark"};
        int []item = new int[]{R.id.listofleavetype_id,R.id.listofleavetype_type,R.id.listofleavetype_numberofday,R.id.listofleavetype_remark};
        Cursor cursor  =dbAdapter.readLeavetype();
        // The adapter keeps reading from this cursor while the list is on screen, so the cursor is
        // closed in onDestroy rather than here.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,R.layout.leavetype_item,cursor,column,item);
        adapter.notifyDataSetChanged();
        Leavetypelist.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Leavetypelist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
