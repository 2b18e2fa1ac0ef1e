/*
 * Fragment screen that collects a position's type, level and remark, checks that type and level
 * are non-empty, and stores the row through DBAdapter.insertPositions. onCreateView creates the
 * DBAdapter, inflates R.layout.position and wires two buttons. The done button validates the
 * fields, inserts the row, shows a toast and clears the form via clearPosition. The list button
 * starts Position_ListActivity. The adapter is opened on each done click and closed after a
 * successful insert and again in onDestroyView.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class AddPosition_Fragment extends Fragment{
    DBAdapter dbAdapter;
    BootstrapButton btnDonceposition,btnCancelpostition,btnBackpostition,btnAddposition,btnaddListposition;
    BootstrapEditText positionTyple, postionLevel,positionRemark;


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built here but not opened; each done click opens it before reading the
        // fields.
        dbAdapter = new DBAdapter(getActivity());

        View rootView = inflater.inflate(R.layout.position, container, false);
        btnDonceposition = (BootstrapButton) rootView.findViewById(R.id.btnpositiondonce);
        btnCancelpostition = (BootstrapButton) rootView.findViewById(R.id.btnpositioncance);
        btnBackpostition = (BootstrapButton) rootView.findViewById(R.id.btnpositionadd_back);
        btnAddposition = (BootstrapButton) rootView.findViewById(R.id.btnPositionadd_add);
        btnaddListposition=(BootstrapButton)rootView. findViewById(R.id.btnPositionadds_list);



        positionTyple = (BootstrapEditText)rootView. findViewById(R.id.txtpositiontype);
        postionLevel = (BootstrapEditText)rootView. findViewById(R.id.txtpositionlevel);
        positionRemark = (BootstrapEditText)rootView. findViewById(R.id.txtpositionremark);

        btnDonceposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbAdapter.open();
                // get text from Edittext
                String positionstype=positionTyple.getText().toString();
                String positionslevel=postionLevel.getText().toString();
                String positionsremark=positionRemark.getText().toString();

///////////////////////////////////////////  Error Setup ///////////////////////////////////
                if(positionstype.equals("")&& positionslevel.equals("")){
                    positionTyple.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                    postionLevel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }else if (positionstype.equals("")) {
                    positionTyple.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }else if (positionslevel.equals("")) {
                    postionLevel.setError("សូមបំពេញអោយបានគ្រប់ចំនុច!!!");
                }
 ////////////////////////////end Error Setup//////////////////////////////////////

                // add to Database
                else {
                    // Inputs are passed exactly as typed with no trimming, so a value made only of
                    // spaces passes the empty checks above.
                    dbAdapter.insertPositions(positionstype, positionslevel,positionsremark);
                    Toast.makeText(getActivity(),"ការបន្ថែមមុខតំណែងបានជោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                    // clear fields
                    clearPosition();
                    dbAdapter.close();


                }
            }
        });
        btnaddListposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentMain = new Intent(getActivity(), Position_ListActivity.class);
                startActivity(intentMain);
            }
        });

        return rootView;
    }
    //////////////////////////////clear All Data/////////////////////////////////////////
    public void clearPosition() {
        positionTyple.setText("");
        postionLevel.setText("");
        positionRemark.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter when the view is torn down, which covers a done click whose
        // validation failed and so left the adapter open.
        dbAdapter.close();
    }


}
