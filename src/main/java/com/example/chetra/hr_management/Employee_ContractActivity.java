/*
 * Shows and edits the single contract of one employee, who is identified by the extras of the
 * launching Intent. onCreate finds the views, calls loadchek to fill the form from DBAdapter when
 * a contract exists, and wires every button. Position, status and currency are chosen in small
 * dialogs whose spinners write names into stPosition, stStatus and stCurrency. The save handler
 * turns those names into ids through DBAdapter and calls insertContract. All handlers share
 * dbAdapter, which onCreate opens and onDestroy closes, and the two date buttons route through
 * this activity's own onClick into DatePickerDialogs that write day/month/year text.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;
import java.util.List;

/**
 * The class serves as a click listener only for the start and end date buttons; every other button
 * gets its own anonymous listener in onCreate.
 */
public class Employee_ContractActivity extends Activity implements View.OnClickListener{
    /**
     * useridemp is the employee id from the Intent and is the key for every contract query, insert
     * and delete in this class. selectcontract holds the raw '~'-separated row returned by
     * getContract.
     */
    String stuserid,stuserper, useridemp,fnameemp,lnameemp,selectcontract;
    /**
     * The save handler fills these at click time, just before the insert; the three ids come from
     * DBAdapter lookups on the chosen names.
     */
    String positionid,statusid,currencyid,startcontract,endcontract,salary,bfinsuss,remark;

    TextView EmpName,EmpStatus,EmpCurrency;
    Button EmpPosition;
    DBAdapter dbAdapter;
    BootstrapEditText txtendcontract,txtstartcotract,txtsalary,txtbfinssus,txtremark;
    BootstrapButton btnEndDate, btnStartDate, btnSave,btnBack,btndelete,btnHistoryContract,btnAddPosition,btnAddCurrency,btnAddStatusword;
    Spinner spPosition,spStatu,spCurrency;
    /**
     * These hold the currently chosen names. The spinner listeners write them, and both the
     * dialogs' Done buttons and the save handler read them.
     */
    String stPosition,stStatus,stCurrency;
    /**
     * Kept as a field so the anonymous listeners can hand the activity, rather than themselves, to
     * the Dialog constructor.
     */
    final Context context = this;
    /**
     * Each press of a date button resets these to today, so the picker opens on the current date,
     * not on the date already in the text field.
     */
    private int mYear, mMonth, mDay;
    /**
     * Status and currency are forwarded unchanged to the contract history screen.
     */
    String empposition,empstatus,empcurrency;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_contract_add);
        // The adapter must be open before loadchek below queries it; onDestroy closes it.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        Intent i = getIntent();
        stuserid = i.getStringExtra("user_id");
        stuserper = i.getStringExtra("permission_id");
        useridemp = i.getStringExtra("employee_id");
        fnameemp = i.getStringExtra("fName");
        lnameemp = i.getStringExtra("lName");
        empposition = i.getStringExtra("position_name");
        empstatus = i.getStringExtra("statuswork_type");
        empcurrency = i.getStringExtra("currency_type");

        EmpName = (TextView)findViewById(R.id.tvEmpName);
        EmpPosition = (Button)findViewById(R.id.tvPositions);
        EmpStatus = (TextView)findViewById(R.id.tvStatus);
        EmpCurrency = (TextView)findViewById(R.id.tvCurrency);

        // If either name extra is missing, Java string concatenation shows the word null in its
        // place.
        EmpName.setText(fnameemp+" "+lnameemp);

        txtendcontract  = (BootstrapEditText)findViewById(R.id.txtaddendcontract);
        txtstartcotract  = (BootstrapEditText)findViewById(R.id.txtaddstatcontract);
        txtsalary  = (BootstrapEditText)findViewById(R.id.txtaddsalary);
        txtbfinssus  = (BootstrapEditText)findViewById(R.id.txtaddbeforeinssus);
        txtremark  = (BootstrapEditText)findViewById(R.id.txtaddremark);
        btnEndDate = (BootstrapButton)findViewById(R.id.btnaddEnd);
        btnStartDate=(BootstrapButton)findViewById(R.id.btnaddStart);

        btnSave = (BootstrapButton)findViewById(R.id.btnSave_contract);
        btnBack = (BootstrapButton)findViewById(R.id.btnBack_contract);
        btndelete = (BootstrapButton)findViewById(R.id.btn_contractDelete);
        btnHistoryContract=(BootstrapButton)findViewById(R.id.btn_contractHistory);

        btnAddPosition = (BootstrapButton)findViewById(R.id.btnaddposition);
        btnAddCurrency = (BootstrapButton)findViewById(R.id.btnaddcurrency);
        btnAddStatusword =(BootstrapButton)findViewById(R.id.btnaddstatuswork);

        // Only these two buttons reach this activity's onClick.
        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);
        // Must run after every findViewById above, because it writes to the labels, the save
        // button and the delete button, and before the next three lines read the labels.
        loadchek();
        // Seeding the chosen names from the labels means an existing contract's position, status
        // and currency are preselected in the spinners and saved as they are if the user picks
        // nothing. With no contract they take the layout's initial label text.
        stPosition = EmpPosition.getText().toString();
        stStatus = EmpStatus.getText().toString();
        stCurrency = EmpCurrency.getText().toString();
        // The three add buttons open the screens that edit the position, currency and status
        // lists. Because each picker dialog reloads its spinner from DBHelper when it opens, new
        // entries appear there on the next opening.
        btnAddPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Employee_ContractActivity.this .getApplicationContext(),
                        Position_Activity.class);
                Employee_ContractActivity.this.startActivity(intentMain);
            }
        });
        btnAddCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Employee_ContractActivity.this .getApplicationContext(),
                        Currency_Activity.class);
                Employee_ContractActivity.this.startActivity(intentMain);
            }
        });
        btnAddStatusword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Employee_ContractActivity.this .getApplicationContext(),
                        Statuswork_Activity.class);
                Employee_ContractActivity.this.startActivity(intentMain);
            }
        });
        EmpPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context,android.R.style.Theme_Holo_Light_Dialog);
                dialog.setContentView(R.layout.contact_position);
                dialog.setTitle("មុខតំណែង:          ");
                BootstrapButton dialogButton = (BootstrapButton) dialog.findViewById(R.id.btnDonce_contractPosition);
                // A fresh spinner is created each time the dialog opens, on the current choice.
                // Its listener writes stPosition as soon as an item is selected, including the
                // item Android selects when the adapter is attached. Done only copies stPosition
                // onto the button. Leaving the dialog another way keeps the spinner's pick in
                // stPosition, even though the button text stays unchanged.
                spPosition = (Spinner) dialog.findViewById(R.id.spiPosition);
                loadSpinnerData();
                spPosition.setOnItemSelectedListener(new OnSpinnerItemClickedposition());
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EmpPosition.setText(stPosition);
                        dialog.dismiss();
                    }
                });dialog.show();
            }
        });
        // Follows the same pattern as the position dialog: the spinner writes stStatus as soon as
        // an item is selected, and Done only copies it onto the label.
        EmpStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context,android.R.style.Theme_Holo_Light_Dialog);
                dialog.setContentView(R.layout.contract_status);
                dialog.setTitle("ជ្រើសរើស ប្រភេទម៉ោងការងារ:     ");
                BootstrapButton dialogButton = (BootstrapButton) dialog.findViewById(R.id.btnDonce_contractStatus);
                spStatu = (Spinner) dialog.findViewById(R.id.spiStatus);
                loadSpinnerDatastatus();
                spStatu.setOnItemSelectedListener(new OnSpinnerItemClickedstatus());
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EmpStatus.setText(stStatus);
                        dialog.dismiss();
                    }
                });dialog.show();
            }
        });
        // Follows the same pattern for currency, with stCurrency and the currency label.
        EmpCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context,android.R.style.Theme_Holo_Light_Dialog);
                dialog.setContentView(R.layout.contract_currency);
                dialog.setTitle("ជ្រើសរើស ប្រភេទសាច់ប្រាក់:     ");
                BootstrapButton dialogButton = (BootstrapButton) dialog.findViewById(R.id.btnDonce_contractCurrencys);
                spCurrency = (Spinner) dialog.findViewById(R.id.spiCurrencys);
                loadSpinnerDataCurrency();
                spCurrency.setOnItemSelectedListener(new OnSpinnerItemClickedCurrency());
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EmpCurrency.setText(stCurrency);
                        dialog.dismiss();
                    }
                });dialog.show();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salary = txtsalary.getText().toString();
                bfinsuss = txtbfinssus.getText().toString();
                remark = txtremark.getText().toString();
                startcontract = txtstartcotract.getText().toString();;
                endcontract = txtendcontract.getText().toString();
                // Names are converted to ids before the emptiness check, so these lookups run even
                // when a name is empty.
                positionid =dbAdapter.getIDPosition(stPosition);
                statusid =dbAdapter.getIDStatus(stStatus);
                currencyid =dbAdapter.getIDCurrency(stCurrency);

                // Both branches require the same fields and call insertContract with the same
                // arguments; only this branch also fetches the existing row first.
                if (dbAdapter.checkContract(useridemp) == true) {

                    // Remark is the only text field that may be left empty.
                    if (!salary.equals("") && !stPosition.equals("") && !stStatus.equals("")
                            && !stCurrency.equals("") && !startcontract.equals("") && !endcontract.equals("") && !bfinsuss.equals("")) {

                        selectcontract = dbAdapter.getContract(useridemp);
                        selectcontract.split(" ");
                        dbAdapter.insertContract(useridemp, positionid, statusid, currencyid, salary,
                                bfinsuss, startcontract, endcontract, remark);
                        Toast.makeText(getApplicationContext(), "រក្សាទុកបានសំរេច", Toast.LENGTH_LONG).show();
                        // Puts the screen in the state loadchek produces for an existing contract:
                        // the save button takes that label and delete becomes visible.
                        btnSave.setText("កែប្រែថ្មី");
                        btndelete.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplicationContext(), "មិនទាន់បានបញ្ចូល！！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (!salary.equals("") && !stPosition.equals("") && !stStatus.equals("") && !stCurrency.equals("") && !startcontract.equals("") && !endcontract.equals("") && !bfinsuss.equals("")) {
                        dbAdapter.insertContract(useridemp, positionid, statusid, currencyid, salary,
                                bfinsuss, startcontract, endcontract, remark);
                        Toast.makeText(getApplicationContext(), "រក្សាទុកបានសំរេច ", Toast.LENGTH_LONG).show();
                        btnSave.setText("កែប្រែថ្មី");
                        btndelete.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getApplicationContext(), "មិនទាន់បានបញ្ចូល!!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the contract through DBAdapter, keyed by the employee id alone.
                dbAdapter.deleteContractEmployee(useridemp);
            }
        });
        btnHistoryContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if the history activity is already in the task,
                // the activities above it are cleared and it is brought forward rather than
                // started again on top.
                Intent intentHistory = new Intent(Employee_ContractActivity.this .getApplicationContext(),
                        Contract_HistoryActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentHistory.putExtra("employee_id",useridemp);
                intentHistory.putExtra("fName",fnameemp);
                intentHistory.putExtra("lName",lnameemp);
                intentHistory.putExtra("statuswork_type",empstatus);
                intentHistory.putExtra("currency_type",empcurrency);
                Employee_ContractActivity.this.startActivity(intentHistory);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which closes dbAdapter.
                Employee_ContractActivity.this.finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Two separate checks; a click matches at most one of the two buttons.
        if (v == btnStartDate) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so one is added. Day 9 with monthOfYear
                            // 11 in 2021 gives "09/12/2021".
                            txtstartcotract.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", ( monthOfYear + 1)) + "/" + year);
                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }
        if (v == btnEndDate) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Like the start date, day and month are zero-padded. Day 5 with monthOfYear 2 gives
            // "05/03/" followed by the year.
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            txtendcontract.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", (monthOfYear + 1)) + "/" + year);
                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }
    }
    /**
     * Reads the employee's contract row, if one exists, into the form. The row is split on "~" and
     * read in this order: position id, status id, currency id, remark, before-insurance value,
     * start date, end date, salary. The three ids are converted back to names for the labels.
     * String.split drops trailing empty strings, so parts[7] exists only when the row has eight
     * fields and the salary is not empty. The adapter is opened again here even though onCreate
     * already opened it.
     */
    public void loadchek(){
        dbAdapter.open();

        if (dbAdapter.checkContract(useridemp) == true){
            btnSave.setText("កែប្រែថ្មី");
            btndelete.setVisibility(View.VISIBLE);
            selectcontract = dbAdapter.getContract(useridemp);
            String[] parts = selectcontract.split("~");
            String psistion = dbAdapter.getPosition(parts[0]);
            EmpPosition.setText(psistion);

            String status = dbAdapter.getStatus(parts[1]);
            EmpStatus.setText(status);
            String currency = dbAdapter.getCurrency(parts[2]);
            EmpCurrency.setText(currency);
            txtremark.setText(parts[3]);
            txtbfinssus.setText(parts[4]);
            txtstartcotract. setText(parts[5]);
            txtendcontract .setText(parts[6]);
            txtsalary.setText(parts[7]);

        }else{
            // With no contract the save button gets its other label, and the delete button keeps
            // its visibility from the layout.
            btnSave.setText("រក្សាទុក");
        }
    }
    /**
     * Fills the position spinner with every position name from DBHelper and selects the current
     * one, if any. spPosition must already be set by the dialog before this runs.
     */
    protected void loadSpinnerData() {
        DBHelper db = new DBHelper(getApplicationContext());
        List<String> labels = db.getAllPosition();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPosition.setAdapter(dataAdapter);
        // indexOf returns -1 when stPosition matches no entry, for example when it is empty, and
        // Math.max turns that into 0, so the first position is selected.
        spPosition.setSelection(Math.max(labels.indexOf(stPosition), 0));
    }
    /**
     * Fills the status spinner on the current status. spStatu must already be set.
     */
    protected void loadSpinnerDatastatus() {
        DBHelper db = new DBHelper(getApplicationContext());
        List<String> labels = db.getAllStatus();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStatu.setAdapter(dataAdapter);
        // When stStatus matches no entry, the first status is selected instead.
        spStatu.setSelection(Math.max(labels.indexOf(stStatus), 0));
    }
    /**
     * Fills the currency spinner on the current currency. spCurrency must already be set.
     */
    protected void loadSpinnerDataCurrency() {
        DBHelper db = new DBHelper(getApplicationContext());
        List<String> labels = db.getAllCurrency();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCurrency.setAdapter(dataAdapter);
        // When stCurrency matches no entry, the first currency is selected instead.
        spCurrency.setSelection(Math.max(labels.indexOf(stCurrency), 0));
    }
    /**
     * Stores the selected currency name in stCurrency and shows it in a toast. The selection
     * Android makes when the adapter is attached also fires here, so opening the dialog already
     * shows a toast and sets stCurrency.
     */
    public class OnSpinnerItemClickedCurrency implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
            stCurrency = parent.getItemAtPosition(pos).toString();
            Toast.makeText(parent.getContext(), "ជ្រើសយក : " + parent.getItemAtPosition(pos).toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }
    /**
     * Like the currency listener, but for stStatus; it also fires on the initial selection when
     * the dialog opens.
     */
    public class OnSpinnerItemClickedstatus implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
            stStatus = parent.getItemAtPosition(pos).toString();
            Toast.makeText(parent.getContext(), "ជ្រើសយក : " + parent.getItemAtPosition(pos).toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
    /**
     * Like the currency listener, but for stPosition; the position dialog's comment describes when
     * it fires.
     */
    public class OnSpinnerItemClickedposition implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
            stPosition = parent.getItemAtPosition(pos).toString();
            Toast.makeText(parent.getContext(), "ជ្រើសយក : " + parent.getItemAtPosition(pos).toString(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the open in onCreate; handlers that run after this would find the adapter
        // closed.
        dbAdapter.close();
    }
}
