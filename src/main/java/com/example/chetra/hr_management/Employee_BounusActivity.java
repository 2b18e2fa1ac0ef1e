/*
 * Records a bonus for one employee whose id and names arrive as intent extras, with the currency
 * chosen from a spinner that is filled from DBHelper.getAllCurrency. The spinner listener keeps
 * the chosen label in stcurency. Saving turns that label into a currency id through the adapter,
 * inserts a bonus on the first press and updates that same bonus on later presses. The date field
 * is filled by a date picker that starts at today. Other buttons open this employee's bonus
 * history or close the screen, and the DBAdapter opened in onCreate is closed in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;
import java.util.List;

public class Employee_BounusActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    DBAdapter dbAdapter;
    /**
     * Today's date, read again each time the date button is pressed and used only as the picker's
     * starting value.
     */
    private int mYear,mMonth, mDay;
    String fnameemp,lnameemp,useridemp,bounusmoney,currencyid,bounusremark;
    String stcurency;
    String startdatebounus;
    String selectbounus;
    // The id of the bonus this screen saved; later saves edit it.
    String bonusid;
    TextView EmpName;
    BootstrapButton btnStartDate,btnbackbonus, btnSave,btnHistoryBonus;
    BootstrapEditText txtbounusremark, txtdatebounus,txtbounusmoney;
    Spinner spcurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.employee_bounus_add);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        Intent i = getIntent();
        // Employee_BounusListActivity passes these three extras from the tapped row, and the
        // history button forwards them under the same keys.
        useridemp = i.getStringExtra("employee_id");
        fnameemp=i.getStringExtra("fName");
        lnameemp=i.getStringExtra("lName");
       spcurrency = (Spinner) findViewById(R.id.spCurrency);
        // stcurency stays null until the spinner reports a selection through onItemSelected.
        spcurrency.setOnItemSelectedListener(this);
        EmpName=(TextView)findViewById(R.id.tvEmpName);
        EmpName.setText(fnameemp +" "+lnameemp);
        txtbounusmoney=(BootstrapEditText)findViewById(R.id.txtaddmoney);
        txtbounusremark=(BootstrapEditText)findViewById(R.id.txtaddremark);
        txtdatebounus=(BootstrapEditText)findViewById(R.id.txtdatebounus);
        btnStartDate = (BootstrapButton) findViewById(R.id.btnaddStart);
        btnbackbonus=(BootstrapButton)findViewById(R.id.btnBack_bonus);
        btnSave=(BootstrapButton)findViewById(R.id.btnSave_Bonus);
        btnHistoryBonus=(BootstrapButton)findViewById(R.id.btn_BonusHistory);
        loadSpinnerData();
        btnSave.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

               // The label is looked up at save time, so a currency changed after the first save
               // is written by the next update.
               currencyid=dbAdapter.getIDCurrency(stcurency);
                startdatebounus = txtdatebounus.getText().toString();
                bounusmoney=txtbounusmoney.getText().toString();
                bounusremark=txtbounusremark.getText().toString();
                // bonusid is null until this screen has inserted once, so the first press on a
                // freshly opened screen always inserts, even when checkBonus found an earlier
                // bonus, and every later press updates the row whose id was captured.
                if(bonusid != null)
                    {
                        dbAdapter.updateBounus(bonusid, currencyid,
                            bounusmoney, startdatebounus, bounusremark);
                        Toast.makeText(getApplicationContext(),
                                "ការបន្ថែមប្រាក់លើកទឹកចិត្តបានជោគជ័យ!!!",
                                Toast.LENGTH_LONG).show();
                        // Both paths give the button the same new caption, since any further press
                        // now changes the saved bonus.
                        btnSave.setText("កែប្រែ");
                    }
                    else{
                        dbAdapter.insertBounus(useridemp, currencyid,
                                bounusmoney, startdatebounus, bounusremark);
                        // The id is the text before the first space in getBounus's result for this
                        // employee; later saves pass it to updateBounus.
                        bonusid = dbAdapter.getBounus(useridemp).split(" ")[0];
                               Toast.makeText(getApplicationContext(),
                                       "ការបន្ថែមប្រាក់លើកទឹកចិត្តបានជោគជ័យ!!!",
                                       Toast.LENGTH_LONG).show();
                               btnSave.setText("កែប្រែ");
                    }

            }
        });

        // Opens the history for the same employee by forwarding the three extras this screen
        // received; this screen is not finished and stays beneath it.
        btnHistoryBonus.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v)
            {
                Intent intentBonus = new Intent(getApplicationContext(), Bonus_HistoryActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentBonus.putExtra("employee_id", useridemp);
                intentBonus.putExtra("fName", fnameemp);
                intentBonus.putExtra("lName", lnameemp);
                startActivity(intentBonus);
            }
        } );

        btnbackbonus.setOnClickListener( new View.OnClickListener(){
            public void onClick(View v)
            {

                // Closing the screen also triggers onDestroy, which closes the adapter.
                finish();

            }
        } );
        btnStartDate.setOnClickListener(this);
    }   // End onCreate

    @Override
    public void onClick(View v) {
        // Only the date button is routed to this shared handler; the other buttons have their own
        // listeners.
        if (v == btnStartDate) {
            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based and DatePickerDialog takes the same zero-based month,
            // so the value is passed on unchanged.
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Display Selected date in textbox
                            txtdatebounus.setText(
                                    String.format("%02d",dayOfMonth)+"/"+
                                    String.format("%02d",monthOfYear+1)+"/"+
                                    +year);

                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }
    }
    /**
     * Fills the currency spinner from a separate DBHelper and, when checkBonus reports a bonus for
     * this employee, reads getBounus's result into selectbounus.
     */
    private void loadSpinnerData() {
        // database handler
        DBHelper db = new DBHelper(getApplicationContext());

        // Spinner Drop down elements
        List<String> labels = db.getAllCurrency();

        // Creating adapter for spinner

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spcurrency.setAdapter(dataAdapter);
        if(dbAdapter.checkBonus(useridemp))
        {
            selectbounus=dbAdapter.getBounus(useridemp);
            selectbounus.split(" ");
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        stcurency = parent.getItemAtPosition(position).toString();

        // Showing selected spinner item
        Toast.makeText(parent.getContext(), "បានជ្រើសរើស  ៖" + stcurency, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter that was opened in onCreate.
        dbAdapter.close();
    }
}
