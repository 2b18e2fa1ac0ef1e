/*
 * Builds the drawer from two parallel resource arrays, titles and icons, and opens it as soon as
 * the screen starts. A tap on an entry runs displyAct, which does one of three things. It swaps an
 * add form into the container and takes the entry's title, or it starts another screen carrying
 * the signed-in user's two extras, or, for overtime, it shows a dialog of employees from the
 * DBAdapter. The drawer toggle is tied to the action bar's home button through
 * onOptionsItemSelected and onPostCreate.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The admin's home after sign-in. A drawer leads to every admin screen: the add forms are swapped
 * into R.id.container, the other entries open their own screens with the user_id and permission_id
 * extras.
 */
public class LoginActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Menu titles in drawer order. The case numbers in displyAct and menugue[8] index this same
     * array, so reordering R.array.admin_menu moves each entry's action.
     */
    private String[] menugue;
    private DrawerLayout drawergue;
    private ListView mylistview;
    private ActionBarDrawerToggle drawerlistener;
    /**
     * The signed-in account's "user_id" and "permission_id" extras, passed on unchanged to each
     * screen the drawer starts.
     */
    String useridemp, useridpermiss;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_admin_fragment);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        useridemp = getIntent().getStringExtra("user_id");
        useridpermiss = getIntent().getStringExtra("permission_id");

        menugue = getResources().getStringArray(R.array.admin_menu);
        // Icons are matched to titles by index, and getResourceId gives -1 for an index with no
        // icon.
        TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.admin_menu_icons);
        ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
        for (int i = 0; i < menugue.length; i++) {
            navDrawerItems.add(new NavDrawerItem(menugue[i], navMenuIcons.getResourceId(i, -1)));
        }
        // The TypedArray is recycled once the ids have been copied out, as the API requires.
        navMenuIcons.recycle();
        drawergue = (DrawerLayout) findViewById(R.id.drawer_layout);
        mylistview = (ListView) findViewById(R.id.drawer_list);
        mylistview.setOnItemClickListener(this);
        mylistview.setAdapter(new NavDrawerListAdapter(getApplicationContext(), navDrawerItems));

        // The same string is given for both the open and the close description.
        drawerlistener = new ActionBarDrawerToggle(this, drawergue, R.drawable.ic_drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_open);
        drawergue.setDrawerListener(drawerlistener);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screen has no content of its own: it starts with the menu open.
        drawergue.openDrawer(mylistview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer; anything else
        // goes to the default handling.
        return drawerlistener.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onCreate and any state restore makes the drawer indicator match whether
        // the drawer is open.
        drawerlistener.syncState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        displyAct(position);
    }

    /**
     * Positions 0 to 4 swap in an add form, 8 asks for the employee of a new overtime record, the
     * others open their screens; 12 goes back to the login screen.
     */
    private void displyAct(int position) {
        // At most one of these two is set. Positions 0 to 4 set fragment, the screen positions set
        // screen, and 8 or any other position sets neither.
        Fragment fragment = null;
        Class<?> screen = null;
        switch (position) {
            case 0:
                fragment = new AddEmployee_Fragment();
                break;
            case 1:
                fragment = new AddPosition_Fragment();
                break;
            case 2:
                fragment = new AddStatuswork_Fragment();
                break;
            case 3:
                fragment = new AddCurrency_Fragment();
                break;
            case 4:
                fragment = new AddLeaveType_Fragment();
                break;
            case 5:
                screen = Employee_ContractListActivity.class;
                break;
            case 6:
                screen = Employee_LeaveListActivity.class;
                break;
            case 7:
                screen = Employee_BounusListActivity.class;
                break;
            case 8:
                chooseOvertimeEmployee();
                break;
            case 9:
                screen = Payment_listActivity.class;
                break;
            case 10:
                screen = Report_Activity.class;
                break;
            case 11:
                screen = SettingAdmin_Activity.class;
                break;
            case 12:
                screen = MainActivity.class;
                // This screen finishes before MainActivity starts, so it is not left behind the
                // login screen; the two user extras are still attached below.
                finish();
                break;
        }
        if (screen != null) {
            // FLAG_ACTIVITY_CLEAR_TOP returns to an instance of the screen already in the task,
            // closing those above it, instead of stacking a second one.
            Intent intent = new Intent(getApplicationContext(), screen).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("user_id", useridemp);
            intent.putExtra("permission_id", useridpermiss);
            startActivity(intent);
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            // Only add forms mark their row and take its title; started screens and the overtime
            // dialog leave both as they were.
            mylistview.setItemChecked(position, true);
            setTitle(menugue[position]);
        }
        // The drawer closes for every position, including the ones that start another screen.
        drawergue.closeDrawer(mylistview);
    }

    /**
     * Lists the employees by first name; the one picked gets the overtime form.
     */
    private void chooseOvertimeEmployee() {
        final Cursor employees = dbAdapter.readEmployees();
        // setCursor needs an "_id" column in the cursor, and each row shows its "fName". The value
        // which is the tapped row's index and so its cursor position.
        new AlertDialog.Builder(this).setTitle(menugue[8]).setCursor(employees, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Moving the cursor to that index is what makes the three reads below come from
                // the chosen employee. The form gets no "overtime_id", so its save inserts a new
                // record.
                employees.moveToPosition(which);
                Intent intent = new Intent(getApplicationContext(), Employee_OverTimeActivity.class);
                intent.putExtra("employee_id", employees.getString(employees.getColumnIndex("_id")));
                intent.putExtra("fName", employees.getString(employees.getColumnIndex("fName")));
                intent.putExtra("lName", employees.getString(employees.getColumnIndex("lName")));
                startActivity(intent);
            }
        }, "fName").show();
    }
}
