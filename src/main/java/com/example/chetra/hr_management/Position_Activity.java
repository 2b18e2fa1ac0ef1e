/*
 * Adds a position from the same three-field layout, but requires both type and level while remark
 * may stay empty. Each empty required field is flagged with setError on that field instead of a
 * toast, and nothing is written until both are filled. On success it inserts through
 * DBAdapter.insertPositions, shows a toast, clears the form and closes the adapter. The adapter is
 * opened in onCreate, reopened on every save and closed again in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Position_Activity extends Activity {

    BootstrapButton btnDonceposition,btnCancelpostition,btnBackpostition,
            btnAddposition,btnaddListposition;
    BootstrapEditText positionTyple,postionLevel,positionRemark;
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.position);

        dbAdapter=new DBAdapter(this);
        // Opened here after the layout is set; the save handler reopens it because a successful
        // save closes it.
        dbAdapter.open();

        // Find views
        btnDonceposition=(BootstrapButton)findViewById(R.id.btnpositiondonce);
        btnCancelpostition=(BootstrapButton)findViewById(R.id.btnpositioncance);
        btnBackpostition=(BootstrapButton)findViewById(R.id.btnpositionadd_back);
        btnAddposition=(BootstrapButton)findViewById(R.id.btnPositionadd_add);
        btnaddListposition=(BootstrapButton)findViewById(R.id.btnPositionadds_list);

        positionTyple=(BootstrapEditText)findViewById(R.id.txtpositiontype);
        postionLevel=(BootstrapEditText)findViewById(R.id.txtpositionlevel);
        positionRemark=(BootstrapEditText)findViewById(R.id.txtpositionremark);




        btnDonceposition.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Reopened on each press, since the previous successful save closed it at the end
                // of this handler.
                dbAdapter.open();
                String positionstype =positionTyple.getText().toString();
                String positionslevel =postionLevel.getText().toString();
                String positionsremark =positionRemark.getText().toString();


                // The both-empty case is checked first so both fields are marked at once; the next
                // two branches mark only the single empty field, for example type "Clerk" with
                // empty level flags only the level field and saves nothing.
                if( positionstype.equals("") &&  positionslevel.equals("")){
                    positionTyple.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    postionLevel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }else if( positionstype.equals("")){
                    positionTyple.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }else if( positionslevel.equals("")){
                    postionLevel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }
                else {
                    // The remark is passed exactly as typed, including an empty string.
                    dbAdapter.insertPositions(positionstype, positionslevel, positionsremark);
                    Toast.makeText(getApplicationContext(), "ការបន្ថែមមុខតំណែងបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    // Clearing the fields means an immediate second tap fails validation instead
                    // of inserting a duplicate.
                    clearPosition();
                    dbAdapter.close();
                }

            }

        });
        // Opens the position list without intent flags, leaving this form in the back stack.
        btnaddListposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(
                        Position_Activity.this
                                .getApplicationContext(),
                        Position_ListActivity.class);
                Position_Activity.this
                        .startActivity(intentMain);

            }
        });

    }
    /**
     * Empties the three inputs after a successful save.
     */
    public void clearPosition() {
        positionTyple.setText("");
        postionLevel.setText("");
        positionRemark.setText("");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter at teardown.
        dbAdapter.close();
    }
}
