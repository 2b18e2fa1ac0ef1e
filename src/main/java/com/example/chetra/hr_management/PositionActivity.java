/*
 * Form for adding a position: the save button reads the type, level and remark fields and passes
 * them to DBAdapter.insertPositions. Only the type is required; an empty type shows a toast and
 * writes nothing, while level and remark may be blank. The adapter is opened in onCreate, reopened
 * on every save, closed after each successful insert and closed again in onDestroy. Other buttons
 * clear the form, open the position list, or go to the login screen, all started without intent
 * flags.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class PositionActivity extends Activity {
    BootstrapButton btnDonceposition,btnCancelpostition,btnBackpostition,
            btnAddposition,btnaddListposition;
    BootstrapEditText positionTyple,postionLevel,positionRemark;
    ListView positionlist;
    DBAdapter dbAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created and opened before super.onCreate and the layout, since it needs
        // only the context and no views.
        dbAdapter=new DBAdapter(this);
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.position);
        // Find views
        btnDonceposition=(BootstrapButton)findViewById(R.id.btnpositiondonce);
        btnCancelpostition=(BootstrapButton)findViewById(R.id.btnpositioncance);
        btnBackpostition=(BootstrapButton)findViewById(R.id.btnpositionadd_back);
        btnAddposition=(BootstrapButton)findViewById(R.id.btnPositionadd_add);
        btnaddListposition=(BootstrapButton)findViewById(R.id.btnPositionadds_list);

        positionTyple=(BootstrapEditText)findViewById(R.id.txtpositiontype);
        postionLevel=(BootstrapEditText)findViewById(R.id.txtpositionlevel);
        positionRemark=(BootstrapEditText)findViewById(R.id.txtpositionremark);



        // Starts the list without CLEAR_TOP, unlike the list and modify screens' own navigation.
        btnaddListposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(
                        PositionActivity.this
                                .getApplicationContext(),
                        Position_ListActivity.class);
                PositionActivity.this
                        .startActivity(intentMain);

            }
        });

        // Clears the three inputs only; no database access.
        btnCancelpostition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPosition();
            }
        });

        // Goes to the login screen without flags, so this form stays below it in the back stack.
        btnBackpostition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching to login screen
                Intent intentMain = new Intent(
                        PositionActivity.this
                                .getApplicationContext(),
                        LoginActivity.class);
                PositionActivity.this
                        .startActivity(intentMain);
            }
        });

        btnDonceposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopened on every press because a successful save closes the adapter at the end
                // of this handler.
                dbAdapter.open();
                String positionstype =positionTyple.getText().toString();
                String positionslevel =postionLevel.getText().toString();
                String positionsremark =positionRemark.getText().toString();
                // Only the type is validated; for example type "Manager" with an empty level and
                // remark still inserts a row with two empty strings.
                if (positionstype.equals("") ) {
                    Toast.makeText(getApplicationContext(), "Please Instert ", Toast.LENGTH_LONG).show();
                }else {
                    dbAdapter.insertPositions(positionstype , positionslevel , positionsremark);
                    Toast.makeText(getApplicationContext(),"Successfully Created ",Toast.LENGTH_LONG).show();
                    // Clearing after the insert means a second tap sees an empty type and is
                    // rejected, so the same entry is not saved twice by repeated taps.
                    clearPosition();
                    dbAdapter.close();
                }
            }

        });

    }

    /**
     * Resets all three inputs to empty text; used by the cancel button and after a successful
     * save.
     */
    public void clearPosition() {
        positionTyple.setText("");
        postionLevel.setText("");
        positionRemark.setText("");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter when the activity is torn down.
        dbAdapter.close();
    }

}
