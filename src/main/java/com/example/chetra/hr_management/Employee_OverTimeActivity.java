/*
 * Builds one overtime record from a rate, a date, start and end times and a remark, and stores it.
 * onCreate fills the form from the intent extras: a call from the history screen shows that
 * record's values, and a call with only the employee extras shows an empty form. The date button
 * fills the date field from a picker. save derives overtime_total from the two times and the rate,
 * then inserts a record or updates the one named by overtime_id.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Records overtime for one employee ("employee_id", "fName", "lName" extras). Started from
 * OverTime_HistoryActivity with an "overtime_id" and the record's values, it edits that record.
 */
public class Employee_OverTimeActivity extends Activity implements View.OnClickListener {
    DBAdapter dbAdapter;
    /**
     * overtimeid is null unless the "overtime_id" extra was sent, and that null is what makes save
     * insert instead of update.
     */
    String useridemp, fnameemp, lnameemp, overtimeid;
    BootstrapEditText txtrate, txtdate, txtstart, txtend, txtremark;
    BootstrapButton btnDate, btnSave, btnHistory, btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_overtime_add);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        fnameemp = i.getStringExtra("fName");
        lnameemp = i.getStringExtra("lName");
        overtimeid = i.getStringExtra("overtime_id");
        ((TextView) findViewById(R.id.tvEmpName)).setText(fnameemp + " " + lnameemp);
        txtrate = (BootstrapEditText) findViewById(R.id.txtrateperhour);
        txtdate = (BootstrapEditText) findViewById(R.id.txtdateovertime);
        txtstart = (BootstrapEditText) findViewById(R.id.txtstartovertime);
        txtend = (BootstrapEditText) findViewById(R.id.txtendovertime);
        txtremark = (BootstrapEditText) findViewById(R.id.txtremarkovertime);
        // For a new record these extras are absent, so each field gets null text and shows empty.
        txtrate.setText(i.getStringExtra("ratePerHours"));
        txtdate.setText(i.getStringExtra("overtime_date"));
        txtstart.setText(i.getStringExtra("overtime_start"));
        txtend.setText(i.getStringExtra("overtime_end"));
        txtremark.setText(i.getStringExtra("overtime_remark"));
        btnDate = (BootstrapButton) findViewById(R.id.btnaddStart);
        btnSave = (BootstrapButton) findViewById(R.id.btnSave_overtime);
        btnHistory = (BootstrapButton) findViewById(R.id.btn_OvertimeHistory);
        btnBack = (BootstrapButton) findViewById(R.id.btnBack_overtime);
        btnDate.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDate) {
            final Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, hence the +1. Day 5 with monthOfYear 2 gives
                    // "05/03/" followed by the year, always in the dd/MM/yyyy form.
                    txtdate.setText(String.format("%02d", dayOfMonth) + "/" + String.format("%02d", monthOfYear + 1) + "/" + year);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == btnSave) {
            save();
        } else if (v == btnHistory) {
            // The history screen gets the same three employee extras, so it lists this employee's
            // records.
            Intent intentOvertime = new Intent(getApplicationContext(), OverTime_HistoryActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentOvertime.putExtra("employee_id", useridemp);
            intentOvertime.putExtra("fName", fnameemp);
            intentOvertime.putExtra("lName", lnameemp);
            startActivity(intentOvertime);
        } else if (v == btnBack) {
            finish();
        }
    }

    /**
     * Stores the record; overtime_total is the hours from start to end (HH:mm) times the rate.
     * An end before the start is taken to be on the next day.
     */
    private void save() {
        String rate = txtrate.getText().toString();
        String date = txtdate.getText().toString();
        String start = txtstart.getText().toString();
        String end = txtend.getText().toString();
        String remark = txtremark.getText().toString();
        // The remark is the only optional field.
        if (rate.equals("") || date.equals("") || start.equals("") || end.equals("")) {
            Toast.makeText(this, "សូមបំពេញអោយបានគ្រប់ចំនុច!!!", Toast.LENGTH_LONG).show();
            return;
        }
        // Both times are parsed onto the same day, so their difference in milliseconds divided by
        // 3,600,000 is the length in hours. For example, start 18:30 and end 21:00 give 2.5.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        double hours;
        try {
            hours = (time.parse(end).getTime() - time.parse(start).getTime()) / 3600000.0;
            // Start 22:00 and end 02:00 give -20 hours, and adding 24 gives 4. Equal times give 0,
            // not 24.
            if (hours < 0) {
                hours += 24;
            }
        } catch (ParseException e) {
            Toast.makeText(this, "ម៉ោងត្រូវសរសេរជា HH:mm!", Toast.LENGTH_LONG).show();
            return;
        }
        // The rate text is parsed as a double. For example, 2.5 hours at rate 10 stores the text
        // "25.0".
        String total = String.valueOf(hours * Double.valueOf(rate));
        if (overtimeid == null) {
            dbAdapter.insertOverTime(useridemp, start, end, rate, remark, date, total);
        } else {
            // The record id arrives as a string extra and is parsed into the long key that
            // updateOvertime takes.
            dbAdapter.updateOvertime(Long.parseLong(overtimeid), rate, date, start, end, remark, total);
        }
        // The form stays open after saving, with its values still in the fields.
        Toast.makeText(this, "រក្សាទុកបានសំរេច!", Toast.LENGTH_LONG).show();
    }
}
