/*
 * Lists bonus rows from readEmployeebonusreport in a ListView, filtered by an employee name and a
 * date that is typed or picked. listbonus fills the list once from the fields while they are still
 * empty. The search button reruns the query with the current text and replaces the adapter,
 * closing the previous cursor first. The database is opened only around each query, and the
 * current cursor is closed when the view is destroyed.
 */
package com.example.chetra.hr_management;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;

public class ReportBonus_Fragment extends Fragment implements View.OnClickListener {
	DBAdapter dbAdapter;
	ListView reportbonuslist;
	BootstrapButton btndatebonus, btnsearchbonus;
	BootstrapEditText empname;
	BootstrapEditText empbonusdate;
	/**
	 * Filter values for the report query; reset to empty strings in onCreateView, then overwritten
	 * from the fields by listbonus and by each search.
	 */
	String name, bonusdate;
	private int mYear, mMonth, mDay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		name="";
		bonusdate="";
		dbAdapter = new DBAdapter(getActivity());
		View rootView = inflater.inflate(R.layout.report_bonus_fragment,
				container, false);
		btndatebonus = (BootstrapButton) rootView
				.findViewById(R.id.btnDatebonus);
		reportbonuslist = (ListView) rootView.findViewById(R.id.listreportbonus);
		btnsearchbonus = (BootstrapButton) rootView
				.findViewById(R.id.btnSearchBonus);
		empname = (BootstrapEditText) rootView.findViewById(R.id.txtempname);
		empbonusdate = (BootstrapEditText) rootView
				.findViewById(R.id.txtreportbonus);

		btndatebonus.setOnClickListener(this);
		// Must run after reportbonuslist and both edit fields are found, since it reads the fields
		// and sets the first adapter that later code casts and closes.
		listbonus();
		btnsearchbonus.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				name = empname.getText().toString();
				bonusdate = empbonusdate.getText().toString();
				dbAdapter.open();
				Cursor cursor = dbAdapter.readEmployeebonusreport(name,
						bonusdate);
				// Five columns matched in order to five view ids, so bonus_money is shown in
				// txtreportbonus and bonus_date in txtreportbonusremark.
				String[] from = new String[] { "_id",
						"fName", "lName",
						"bonus_money", "bonus_date", };
				SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(
						getActivity(), R.layout.report_bonus_item, cursor,
						from, new int[] { R.id.txtbonusempid,
								R.id.txtempfnamebonus, R.id.txtemplnamebonus,
								R.id.txtreportbonus, R.id.txtreportbonusremark });
				
				adapter1.notifyDataSetChanged();
				((SimpleCursorAdapter) reportbonuslist.getAdapter()).getCursor().close();
				// The old adapter's cursor was closed just before this swap, so only the newest
				// search result keeps a cursor open.
				reportbonuslist.setAdapter(adapter1);
				// close database
				dbAdapter.close();
			}
		});
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v == btndatebonus) {
			// Process to get Current Date
			final Calendar c = Calendar.getInstance();
			// Starts the picker on today's date; Calendar.MONTH is zero-based, the same as the
			// month DatePickerDialog expects.
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

			// Launch Date Picker Dialog
			DatePickerDialog dpd = new DatePickerDialog(getActivity(),
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Formats dd/MM/yyyy; monthOfYear is zero-based, so dayOfMonth 5 and
							// monthOfYear 2 produce text starting "05/03/".
							empbonusdate.setText(String.format("%02d",
									dayOfMonth)
									+ "/"
									+ String.format("%02d", (monthOfYear + 1))
									+ "/" + year);

						}
					}, mYear, mMonth, mDay);
			dpd.show();
		}
	}

	public void listbonus() {
		dbAdapter.open();

		// Reads the filters from the fields, which are empty right after inflation, so the first
		// list is queried with empty name and date.
		bonusdate = empbonusdate.getText().toString();
		name = empname.getText().toString();
		Cursor cursor = dbAdapter.readEmployeebonusreport(name, bonusdate);
		String[] from = new String[] { "_id",
				"fName", "lName",
				"bonus_money", "bonus_date", };
		SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(),
				R.layout.report_bonus_item, cursor, from, new int[] {
						R.id.txtbonusempid, R.id.txtempfnamebonus,
						R.id.txtemplnamebonus, R.id.txtreportbonus,
						R.id.txtreportbonusremark });
		

		adapter1.notifyDataSetChanged();
		reportbonuslist.setAdapter(adapter1);
		// close database
		dbAdapter.close();
	}

	@Override
	public void onDestroyView() {
		// Closes the cursor held by the current adapter, whether that is the first list or the
		// latest search.
		super.onDestroyView();
		((SimpleCursorAdapter) reportbonuslist.getAdapter()).getCursor().close();
	}
}
