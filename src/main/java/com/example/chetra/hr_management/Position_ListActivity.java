/*
 * Shows every position returned by DBAdapter.readPostion in a ListView, through a
 * SimpleCursorAdapter that binds four columns to four TextViews in each row. Tapping a row reads
 * those TextViews back and sends their text as string extras to Position_ModifyActivity, so the
 * row view, not the cursor, supplies the values passed on. The cursor stays open while the list
 * displays it and is closed with the database in onDestroy. Three buttons open the add form,
 * reopen this list, or go to login, each with CLEAR_TOP.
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

public class Position_ListActivity extends Activity {

    BootstrapButton btnAddPosition_List,btnListPosition_List,btnBackPosition_List;
    /**
     * Reassigned on each row tap to the tapped row's views; they hold no state between taps.
     */
    TextView PositionID_tv,PostionType_tv,PostionLevel_tv,PostionRemark_tv;

    DBAdapter dbAdapter;
    ListView Positionlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate; it is opened inside listposition, not here.
        dbAdapter=new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.position_list);
        Positionlist=(ListView)findViewById(R.id.listpositoinss);
        btnAddPosition_List = (BootstrapButton) findViewById(R.id.btnPositionsadd_list);
        btnListPosition_List = (BootstrapButton) findViewById(R.id.btnPositionslist_list);
        btnBackPosition_List = (BootstrapButton) findViewById(R.id.btnPositionsback_list);

        // Fill the list of positions
        listposition();
        dbAdapter.open();

        btnAddPosition_List.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intentMain = new Intent(
                                Position_ListActivity.this
                                        .getApplicationContext(),
                                PositionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Position_ListActivity.this
                                .startActivity(intentMain);

                    }
                });

        // List Position
        btnListPosition_List.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Relaunches this same screen with CLEAR_TOP; under a standard launch mode the
                // existing instance is finished and recreated, which runs onCreate and queries the
                // positions again.
                Intent intentMain = new Intent(
                        Position_ListActivity.this
                                .getApplicationContext(),
                        Position_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Position_ListActivity.this
                        .startActivity(intentMain);

            }
        });

        // back button click Event
        btnBackPosition_List.setOnClickListener(new View.OnClickListener() {
            // Returns to the login screen, clearing activities above it if it is already in the
            // task.
            public void onClick(View v) {
                Intent intentMain = new Intent(
                        Position_ListActivity.this
                                .getApplicationContext(),
                        LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Position_ListActivity.this
                        .startActivity(intentMain);
            }
        });

        Positionlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String PositionID_val,PositionType_val,PostionLevel_val,PositionRemark_val;
                // Looked up inside the tapped row's view, so the row layout must contain all four
                // ids or getText fails on a null view.
                PositionID_tv=(TextView)view.findViewById(R.id.listofposition_id);
                PostionType_tv=(TextView)view.findViewById(R.id.listofposition_type);
                PostionLevel_tv=(TextView)view.findViewById(R.id.listofposition_level);
                PostionRemark_tv=(TextView)view.findViewById(R.id.listofposition_remark);

                // The id is sent as the displayed text, not the long id argument of this callback,
                // so the modify screen receives every value as a string.
                PositionID_val=PositionID_tv.getText().toString();
                PositionType_val=PostionType_tv.getText().toString();
                PostionLevel_val=PostionLevel_tv.getText().toString();
                PositionRemark_val=PostionRemark_tv.getText().toString();
                Intent modify_intent = new Intent(getApplicationContext(), Position_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Extra keys must match what Position_ModifyActivity reads; position_name carries
                // the type text.
                modify_intent.putExtra("position_remark", PositionRemark_val);
                modify_intent.putExtra("position_level", PostionLevel_val);
                modify_intent.putExtra("position_name", PositionType_val);
                modify_intent.putExtra("position_id", PositionID_val);
                Position_ListActivity.this
                        .startActivity(modify_intent);


            }});

    }
    // Fill the list view with all positions
    public void listposition() {
        dbAdapter.open();
        // The cursor must stay open while the list shows it, because SimpleCursorAdapter reads
        // rows from it as rows scroll into view.
        Cursor cursor = dbAdapter.readPostion();
        // Columns to bind to the item views
        String[] from = new String[] { "_id", "position_name", "position_level","position_remark"};
        //Show Data to List view with cursor Adapter
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(Position_ListActivity.this,
                R.layout.position_item, cursor, from, new int[] { R.id.listofposition_id,
                R.id.listofposition_type,R.id.listofposition_level,R.id.listofposition_remark });
        adapter1.notifyDataSetChanged();
        Positionlist.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Positionlist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
