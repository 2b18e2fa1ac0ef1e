/*
 * Lists the leave records of one employee, whose id and first and last names arrive as extras, and
 * opens Employee_LeaveActivity for a tapped record. listLeave opens the database, binds the cursor
 * from listofLeave to the row layout and then closes the connection. A row tap copies the row's
 * displayed values, plus the employee extras, into the next intent.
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

public class Leave_HistoryActivity extends Activity {
    DBAdapter dbAdapter;
    ListView LeaveHistorylist;
    String useridemp,fname,lname;
    TextView idleave,typeleave,leavestart,leaveend,remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_historylist);
        dbAdapter = new DBAdapter(this);
        Intent i = getIntent();
        // The employee id must be read before listLeave runs, because that method passes it to
        // listofLeave.
        useridemp = i.getStringExtra("employee_id");
        fname= i.getStringExtra("fName");
        lname= i.getStringExtra("lName");
        LeaveHistorylist = (ListView)findViewById(R.id.ListofLeaveHistory);
        listLeave();


        LeaveHistorylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                idleave = (TextView)view.findViewById(R.id.tvLeaveid_list);
                typeleave = (TextView)view.findViewById(R.id.tvleavetype_list);
                leavestart = (TextView)view.findViewById(R.id.tvStartDateleave_list);
                leaveend   = (TextView)view.findViewById(R.id.tvEndDate_list);

                //convert row textviews to strings

                String idl = idleave.getText().toString();
                String type = typeleave.getText().toString();
                String start= leavestart.getText().toString();
                String end= leaveend.getText().toString();

                Intent modify_intent = new Intent(getApplicationContext(), Employee_LeaveActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //sending value to next activity
                modify_intent.putExtra("employee_id",useridemp);
                modify_intent.putExtra("fName", fname);
                modify_intent.putExtra("lName", lname);
                modify_intent.putExtra("leave_id", idl);
                // The value sent under leavetype_id is the text of tvleavetype_list, which
                // listLeave binds from the leavtype_name column, so the receiver gets the type
                // name.
                modify_intent.putExtra("leavetype_id", type);
                modify_intent.putExtra("leave_startdate", start);
                modify_intent.putExtra("leave_enddate", end);
                startActivity(modify_intent);

            }
        });
    }

    public void listLeave()
    {
        dbAdapter.open();

        // Columns pair with view ids by position, for example leave_startdate fills
        // tvStartDateleave_list. SimpleCursorAdapter requires the _id column.
        String []column ={"_id","leavtype_name","leave_startdate","leave_enddate"};
        int []item = new int[]{R.id.tvLeaveid_list,R.id.tvleavetype_list,R.id.tvStartDateleave_list,R.id.tvEndDate_list};
        Cursor cursor  =dbAdapter.listofLeave(useridemp);
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,R.layout.leave_historylist_item,cursor,column,item);
        adapter.notifyDataSetChanged();
        LeaveHistorylist.setAdapter(adapter);
        dbAdapter.close();
    }
}
