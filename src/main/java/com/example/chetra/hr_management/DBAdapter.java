/*
 * Reads and writes the HR app's SQLite tables (users, employees, permissions, positions, leave
 * types, work statuses, currencies, contracts, leaves, bonuses, overtimes, punches, payments and
 * images) for the screens. Every method works through MDb, so open() must run first. Writers build
 * ContentValues from the caller's strings and insert or update one table. Readers either return a
 * Cursor already placed on its first row with the key aliased as _id, a boolean telling whether a
 * query found any row, or a String of column values joined by "~" or spaces that the caller
 * splits. The sum methods turn stored dd/MM/yyyy text into sortable dates with isoDate before
 * filtering by a date range.
 */
package com.example.chetra.hr_management;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each method reads or writes through MDb, and none of them opens the database itself, so a
 * DBAdapter is only usable between open() and close().
 */
public class DBAdapter {
    /**
     * The database handle from the helper. It stays null until open() runs, so any query before
     * that fails on a null reference.
     */
    SQLiteDatabase MDb;
    /**
     * Created lazily by open() and kept, so repeated open() calls reuse one helper instead of
     * building a new one each time.
     */
    DBHelper mDbHelper;
    /**
     * Context given to the constructor and handed to DBHelper when open() first builds it.
     */
    Context mCtx;
    public DBAdapter(Context Context) {
        // Only stores the context; no database work happens until open().
        mCtx = Context;
    }

    public DBAdapter open() throws SQLException {
        // The helper is built only on the first open(), so open() after close() reuses the same
        // helper object.
        if (mDbHelper == null) mDbHelper = new DBHelper(mCtx);
        // Asks the helper for a writable database on every call; the handle replaces whatever MDb
        // held before.
        MDb = mDbHelper.getWritableDatabase();
        // Returns this so a caller can write new DBAdapter(ctx).open() and use the result straight
        // away.
        return this;
    }

    public void close() {
        // Closing the helper closes its database. The null check lets close() run even if open()
        // never did. MDb keeps its old reference, so open() must be called again before further
        // use.
        if (mDbHelper != null) mDbHelper.close();
    }
    /********************Punch In Employees*********************/
    public void InsertCheckIN(String empId,String dates,String time,String statusCheck) {
        // A check-in is its own new row holding only punch_in; InsertCheckOUT adds another row
        // with punch_out instead of filling in this one, so an employee's punches are a sequence
        // of separate rows told apart by StatusCheck.
        ContentValues initialValues = new ContentValues();
        initialValues.put("employee_id", empId);
        initialValues.put("punch_in", time);
        initialValues.put("dates", dates);
        initialValues.put("StatusCheck",statusCheck);
        // The row id that insert returns is dropped, so the caller gets no sign of whether the
        // insert succeeded.
        MDb.insert("tbl_punchs", null, initialValues);
    }
    /********************Punch Out Employees*********************/
    public void InsertCheckOUT(String empID,String dates, String time,String statusCheck) {
        // Mirror of InsertCheckIN that fills punch_out rather than punch_in; the status text
        // passed in is what later queries such as getCheckStatus and sumpunchin filter or read
        // back.
        ContentValues initialValues = new ContentValues();
        initialValues.put("employee_id", empID);
        initialValues.put("punch_out", time);
        initialValues.put("dates",dates);
        initialValues.put("StatusCheck",statusCheck);
        MDb.insert("tbl_punchs", null, initialValues);
    }
    /********************Read single Punch Employees*********************/
    public Cursor readCheckIN(String userempId) {
        // punch_id is renamed _id because Android's CursorAdapter needs a column of that name. All
        // of the employee's punch rows come back, both in and out, and the caller owns the cursor
        // and must close it.
        Cursor ccheckin = MDb.rawQuery("SELECT " +
                "punch_id AS _id, " +
                "employee_id, StatusCheck, punch_in, punch_out FROM tbl_punchs WHERE " +
                "employee_id = ?" +
                ";", new String[]{String.valueOf(userempId)});
        if (ccheckin != null) {
            // Placing the cursor on its first row lets the caller read columns at once; with no
            // rows moveToFirst just returns false and the cursor stays before the start.
            ccheckin.moveToFirst();
        }
        return ccheckin;
    }
    /********************Users*********************/
    public long insertUser(String user, String pw,String per) {
        // Returns the new row id from insert, or -1 when the insert fails, so a caller can tell
        // whether the user was stored.
        ContentValues initialValues = new ContentValues();
        initialValues.put("username", user);
        initialValues.put("password", pw);
        initialValues.put("permission_id", per);
        return MDb.insert("tbl_users", null, initialValues);
    }
    /**
     * All users with user_id as _id, ready for a list adapter; the cursor is left on the first row
     * and the caller closes it.
     */
    public Cursor readUserlogin() {
        Cursor csu = MDb.rawQuery("SELECT " +
                "user_id AS _id, " +
                "username, permission_id, password FROM tbl_users" +
                ";", null);
        if (csu != null) {
            csu.moveToFirst();
        }
        return csu;
    }
    /**
     * True when at least one user already has this exact username, letting a caller refuse a
     * duplicate before insertUser.
     */
    public boolean checkname(String name) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_users WHERE username=?",
                new String[]{name});

        // Only the row count matters, so the cursor is closed on both paths as soon as the count
        // is known.
        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True as soon as tbl_permissions holds any row at all, whatever its contents.
     */
    public boolean permissioncheck() throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_permissions",
                null);

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when a permission with exactly this permission_type already exists.
     */
    public boolean checkPermission(String perType) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_permissions WHERE permission_type=?",
                new String[]{perType});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when any contract points at this position_id, meaning the position is still in use by
     * at least one contract.
     */
    public boolean checkinuserposition(String position_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_contracts WHERE position_id=?",
                new String[]{position_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when any contract points at this currency_id.
     */
    public boolean checkinusercurrency(String currency_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_contracts WHERE currency_id=?",
                new String[]{currency_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when any contract points at this statuswork_id.
     */
    public boolean checkinuserstatuswork(String statuswork_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_contracts WHERE statuswork_id=?",
                new String[]{statuswork_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * Unlike the other in-use checks this one looks in tbl_leaves: true when any leave uses the
     * leave type.
     */
    public boolean checkinuserleavetype(String leavetype_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_leaves WHERE leavetype_id=?",
                new String[]{leavetype_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when the employee has at least one contract row.
     */
    public boolean checkinuseemployee(String employee_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_contracts WHERE employee_id=?",
                new String[]{employee_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * True when any user in tbl_users holds this permission_id; employees in tbl_employees are not
     * counted.
     */
    public boolean checkinusepermission(String permission_id) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_users WHERE permission_id=?",
                new String[]{permission_id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * The id is a long pasted into the where clause, so it can only contribute digits and a
     * possible minus sign; no row matching just deletes nothing.
     */
    public void deleteUserloing(long user_id) {
        MDb.delete("tbl_users", "user_id=" + user_id, null);
    }
    /**
     * Despite the name this updates, not deletes: it overwrites username, password and
     * permission_id of the employee row, the same write as updateEmployeelogin.
     */
    public int deleteEmployeesLogin(long empid,String username, String password,String per) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("username", username);
        cvUpdate.put("password", password);
        cvUpdate.put("permission_id", per);
        // update returns the number of rows changed, so 0 means no employee had this id.
        int i = MDb.update("tbl_employees", cvUpdate, "employee_id = " + empid,
                null);
        return i;
    }
    /**
     * Rewrites all three login columns of one user; a field the caller does not want changed must
     * be passed with its current value, since every column listed is written.
     */
    public int updateUserlogin(long user_id,String username, String password,String permission) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("username", username);
        cvUpdate.put("password", password);
        cvUpdate.put("permission_id",permission);
        // Returns how many user rows matched user_id, 0 when none did.
        int i = MDb.update("tbl_users", cvUpdate, "user_id = " + user_id,
                null);
        return i;
    }
    /**
     * Same three columns as updateUserlogin but on tbl_employees, where employee logins are kept.
     */
    public int updateEmployeelogin(long employee_id,String username, String password,String permission) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("username", username);
        cvUpdate.put("password", password);
        cvUpdate.put("permission_id",permission);
        int i = MDb.update("tbl_employees", cvUpdate, "employee_id = " + employee_id,
                null);
        return i;
    }
    /**
     * Takes the id as a String and binds it as a parameter, and changes the image column instead
     * of permission_id, so an employee's permission stays as it was.
     */
    public int updateemplogin(String employee_id,String username, String password,String image) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("username", username);
        cvUpdate.put("password", password);
        cvUpdate.put("image", image);
        int i = MDb.update("tbl_employees", cvUpdate, "employee_id = ?",
                new String[]{String.valueOf(employee_id)});
        return i;
    }
    /**
     * True when one or more users match both username and password exactly; the = comparison is
     * case-sensitive under SQLite's default collation.
     */
    public boolean Login(String username, String password) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_users WHERE username=? AND password=? "
                , new String[]{username, password});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    /**
     * Same check as Login against the employee accounts in tbl_employees instead of tbl_users.
     */
    public boolean LoginEmployee(String username, String password) throws SQLException
    {
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_employees WHERE username=? AND password=? "
                , new String[]{username, password});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }

    /********************Permissions*********************/
    public void insertPermission(String permissiontype) {
        // Stores only the type text; the id is assigned by the table.
        ContentValues cv = new ContentValues();
        cv.put("permission_type", permissiontype);
        MDb.insert("tbl_permissions", null, cv);
    }
    /**
     * All permissions with permission_id as _id, cursor on the first row, caller closes it.
     */
    public Cursor readPermission() {
        Cursor cspe = MDb.rawQuery("SELECT " +
                "permission_id AS _id, " +
                "permission_type FROM tbl_permissions" +
                ";", null);
        if (cspe != null) {
            cspe.moveToFirst();
        }
        return cspe;
    }
    /**
     * The long id goes straight into the where clause; a missing id deletes nothing.
     */
    public void deletePermission(long permission_id) {
        MDb.delete("tbl_permissions", "permission_id=" + permission_id, null);
    }
    /**
     * Returns the number of permission rows renamed, 0 when the id is unknown.
     */
    public int updatePermission(long permission_id,String permissiontype) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("permission_type", permissiontype);
        int i = MDb.update("tbl_permissions", cvUpdate, "permission_id = " + permission_id,
                null);
        return i;
    }

    /********************Employees*********************/
    public void insertEmployees(String username,String fNames, String lNames, String gender,
                                String dob,String pod, String tel, String email, String address,int permissionID,String password,String img ) {
        // Creates a full employee record, login columns included, so one insert makes the employee
        // able to log in through LoginEmployee.
        ContentValues cve = new ContentValues();
        cve.put("username", username);
        cve.put("fName", fNames);
        cve.put("lName",lNames);
        cve.put("gender", gender);
        cve.put("dob",dob);
        cve.put("pob", pod);
        cve.put("tel", tel);
        cve.put("email", email);
        cve.put("address", address);
        cve.put("password", password);
        // permissionID is an int here while every other writer of permission_id passes a String;
        // ContentValues keeps each as given.
        cve.put("permission_id", permissionID);
        cve.put("image", img);
        MDb.insert("tbl_employees", null, cve);
    }
    /**
     * Substring search on first name: the argument is wrapped in % on both sides, so "an" finds
     * any fName containing it, and an empty string matches every non-null fName. SQLite LIKE
     * ignores case for ASCII letters.
     */
    public Cursor readEmployeessearc(String emp) {
        Cursor ce = MDb.rawQuery("SELECT " +
                "employee_id AS _id, " +
                "fName, lName, gender, image, dob, pob, tel, email, address FROM tbl_employees where fName like ?" +
                ";", new String[]{"%" + emp + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    /**
     * Every employee with all columns including username, permission_id and password, unlike the
     * search above, which omits them.
     */
    public Cursor readEmployees() {
        Cursor ce = MDb.rawQuery("SELECT " +
                "employee_id AS _id, " +
                "fName, lName, gender, image, dob, pob, tel, email, username, permission_id, password, address FROM tbl_employees" +
                ";", null);
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public void deleteEmployees(String employee_id) {
        // Deletes only the employee row; contracts, leaves, bonuses and punches keyed by this
        // employee_id are not touched here, and deleteContractEmployee removes the contracts
        // separately.
        MDb.delete("tbl_employees", "employee_id=?", new String[]{String.valueOf(employee_id)});
    }
    /**
     * Rewrites the personal fields and image but none of the login columns; returns the count of
     * rows changed.
     */
    public int updateEmployees(String employee_id,String firstname, String lastname,String gender,String dob,String pob,String tel,String email,String address, String img) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("fName", firstname);
        cvUpdate.put("lName", lastname);
        cvUpdate.put("gender", gender);
        cvUpdate.put("dob", dob);
        cvUpdate.put("pob", pob);
        cvUpdate.put("tel", tel);
        cvUpdate.put("email", email);
        cvUpdate.put("address", address);
        cvUpdate.put("image", img);
        int i = MDb.update("tbl_employees", cvUpdate, "employee_id = ?",
                new String[]{String.valueOf(employee_id)});
        return i;
    }
    public String getEmployee(String empid ) {
        String columns[]={"fName","lName","gender","dob","pob","tel","email","address","image"};
        String where[] ={empid};
        // Only the nine personal columns are selected, so the id and login data never reach the
        // output string.
        Cursor cursor = MDb.query("tbl_employees",columns,"employee_id =? ", where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Takes the last row the query returns; it expects at least one match, since the column
        // reads that follow need the cursor to sit on a row.
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("fName");
        int index2 = cursor.getColumnIndex("lName");
        int index3 = cursor.getColumnIndex("gender");
        int index4 = cursor.getColumnIndex("dob");
        int index5 = cursor.getColumnIndex("pob");
        int index6 = cursor.getColumnIndex("tel");
        int index7 = cursor.getColumnIndex("email");
        int index8 = cursor.getColumnIndex("address");
        int index9 = cursor.getColumnIndex("image");
        String sfName = cursor.getString(index1);
        String slName = cursor.getString(index2);
        String sGender = cursor.getString(index3);
        String sDob = cursor.getString(index4);
        String sPob = cursor.getString(index5);
        String sTel = cursor.getString(index6);
        String sEmail = cursor.getString(index7);
        String sAddress = cursor.getString(index8);
        String sImage = cursor.getString(index9);

        // The order here differs from the column list: address comes first and fName eighth, so a
        // caller splitting on "~" must use address, lName, gender, dob, pob, tel, email, fName,
        // image. A null column becomes the text "null", e.g. no image gives "...~fName~null".
        // Since the separator is "~", a value holding "~" shifts every later field.
        buffer.append(sAddress+"~"+slName+"~"+sGender+"~"+sDob+"~"+sPob+"~"+sTel+"~"+sEmail+"~"+sfName+"~"+sImage);
        return buffer.toString();//return appand data
    }
    /********************Positions*********************/
    public void insertPositions(String positionstype, String positionslevel,String positionsremark) {
        // The caller's positionstype becomes the position_name column; getIDPosition and
        // getPosition later look positions up by that name.
        ContentValues cvp = new ContentValues();
        cvp.put("position_name", positionstype);
        cvp.put("position_level", positionslevel);
        cvp.put("position_remark", positionsremark);
        MDb.insert("tbl_positions", null, cvp);
    }
    /**
     * All positions with position_id as _id, cursor on the first row.
     */
    public Cursor readPostion() {
        Cursor csp = MDb.rawQuery("SELECT " +
                "position_id AS _id, " +
                "position_name, position_level, position_remark FROM tbl_positions" +
                ";", null);
        if (csp != null) {
            csp.moveToFirst();
        }
        return csp;
    }
    public void deletePositions(long position_id) {
        // Removes the position even if contracts still point at it; checkinuserposition reports
        // whether any do.
        MDb.delete("tbl_positions", "position_id=" + position_id, null);
    }
    public void deleteLeaveType(long leavetype_id) {
        // Leave-type delete sits among the position methods but acts on tbl_leavetypes;
        // checkinuserleavetype tells whether leaves still use the type.
        MDb.delete("tbl_leavetypes", "leavetype_id=" + leavetype_id, null);
    }
    /**
     * Returns the number of positions changed, 0 for an unknown id.
     */
    public int updatePositions(long position_id,String position, String level, String remark) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("position_name", position);
        cvUpdate.put("position_level", level);
        cvUpdate.put("position_remark", remark);
        int i = MDb.update("tbl_positions", cvUpdate, "position_id = " + position_id,
                null);
        return i;
    }
    /********************Leave_type*********************/
    public void insertLeavetype(String leavetype, String leavenumber,String leaveremark) {
        // The column is spelled leavtype_name, and every reader here uses that same spelling, so
        // the name must match exactly in new queries.
        ContentValues cvl = new ContentValues();
        cvl.put("leavtype_name", leavetype);
        cvl.put("numberOfDay", leavenumber);
        cvl.put("leavetype_remark", leaveremark);
        MDb.insert("tbl_leavetypes", null, cvl);
    }
    /**
     * All leave types with leavetype_id as _id, cursor on the first row.
     */
    public Cursor readLeavetype() {
        Cursor csl = MDb.rawQuery("SELECT " +
                "leavetype_id AS _id, " +
                "leavtype_name, numberOfDay, leavetype_remark FROM tbl_leavetypes" +
                ";", null);
        if (csl != null) {
            csl.moveToFirst();
        }
        return csl;
    }
    /**
     * Rewrites name, day count and remark of one leave type and returns how many rows changed.
     */
    public int updateLeaveType(long leavetype_id,String leavetype, String numberofday, String leavetyperemark) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("leavtype_name", leavetype);
        cvUpdate.put("numberOfDay", numberofday);
        cvUpdate.put("leavetype_remark", leavetyperemark);
        int i = MDb.update("tbl_leavetypes", cvUpdate, "leavetype_id = " + leavetype_id,
                null);
        return i;
    }
    /********************Status*********************/
    public void insertStatus(String statuswork, String timework) {
        // Stores a work status and its timework text as given; nothing here checks their format.
        ContentValues cvs = new ContentValues();
        cvs.put("statuswork_type", statuswork);
        cvs.put("timework", timework);
        MDb.insert("tbl_statuswork", null, cvs);
    }
    /**
     * All work statuses with statuswork_id as _id, cursor on the first row.
     */
    public Cursor readStatus() {
        Cursor css = MDb.rawQuery("SELECT " +
                "statuswork_id AS _id, " +
                "statuswork_type, timework FROM tbl_statuswork" +
                ";", null);
        if (css != null) {
            css.moveToFirst();
        }
        return css;
    }
    /**
     * Deletes by statuswork_id; contracts using it are left as they are, and checkinuserstatuswork
     * reports whether any exist.
     */
    public void deleteStatus(long status_id) {
        MDb.delete("tbl_statuswork", "statuswork_id=" + status_id, null);
    }
    /**
     * Returns the number of statuses changed, 0 for an unknown id.
     */
    public int updateStatus(long status_id,String statuswork, String time) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("statuswork_type", statuswork);
        cvUpdate.put("timework", time);
        int i = MDb.update("tbl_statuswork", cvUpdate, "statuswork_id = " + status_id,
                null);
        return i;
    }
    /********************Currency*********************/
    public void insertCurrency(String type, String value) {
        // Stores the currency type and its value text; getIDCurrency later finds the id by the
        // type text.
        ContentValues cvc = new ContentValues();
        cvc.put("currency_type", type);
        cvc.put("currency_value", value);
        MDb.insert("tbl_currencys", null, cvc);
    }
    /**
     * All currencies with currency_id as _id, cursor on the first row.
     */
    public Cursor readCurrency() {
        Cursor css = MDb.rawQuery("SELECT " +
                "currency_id AS _id, " +
                "currency_type, currency_value FROM tbl_currencys" +
                ";", null);
        if (css != null) {
            css.moveToFirst();
        }
        return css;
    }
    /**
     * Deletes by id; checkinusercurrency tells whether contracts still reference it.
     */
    public void deleteCurrency(long currency_id) {
        MDb.delete("tbl_currencys", "currency_id=" + currency_id, null);
    }
    /**
     * Rewrites type and value of one currency; returns the rows changed.
     */
    public int updateCurrency(long currency_id,String currencytype, String currencryvalue) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("currency_type", currencytype);
        cvUpdate.put("currency_value", currencryvalue);
        int i = MDb.update("tbl_currencys", cvUpdate, "currency_id = " + currency_id,
                null);
        return i;
    }

    /*********************Login************************/
    public Cursor readuserID(String username) {
        // Returns the raw cursor without moving it, so the caller must call moveToFirst or
        // moveToNext before reading user_id and must close it.
        Cursor csid = MDb.query("tbl_users",new String[] {"user_id"},
                "username=?", new String[]{username}, null, null, null) ;
        return csid;
    }
    public String getUserdata(String name){
        String columns[]={"fName","lName"};
        // Matches by first name only, so every employee sharing that first name is returned.
        Cursor cursor = MDb.query("tbl_employees", columns,"fName = ?", new String[]{String.valueOf(name)}, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Each match is appended with no separator between matches: two employees named A B and A
        // C give "A BA C", and no match gives "".
        while (cursor.moveToNext()){
            int index1 = cursor.getColumnIndex("fName");
            int index2 = cursor.getColumnIndex("lName");
            String FnameEmployee = cursor.getString(index1);
            String LnameEmployee = cursor.getString(index2);
            buffer.append(FnameEmployee+" "+LnameEmployee);
        }
        return buffer.toString();//return appand data
    }
    public String getUserDate(String date,String checkIn_out){
        String columns[]={"StatusCheck","dates"};
        // Filters on both the date and the status, so when a row exists the result is just the two
        // inputs joined by a space, e.g. "in dd/MM/yyyy"; it only shows that such a punch exists.
        Cursor cursor = MDb.query("tbl_punchs", columns,"dates = ? AND StatusCheck = ?",
                new String[]{String.valueOf(date), String.valueOf(checkIn_out)}, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Uses the last row found and expects at least one, as the column reads need a current
        // row.
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("StatusCheck");
        int index2 = cursor.getColumnIndex("dates");
        String StatusCheckINOUT = cursor.getString(index1);
        String Dates = cursor.getString(index2);
        buffer.append(StatusCheckINOUT+" "+Dates);
        return buffer.toString();//return appand data
    }
    public String getCheckStatus(String employee_id){
        String columns[]={"StatusCheck"};

        // With no ORDER BY, "last" is the last row in the order SQLite returns them, which for a
        // plain table scan is usually insertion order; that row's StatusCheck is taken as the
        // employee's current state.
        Cursor cursor = MDb.query("tbl_punchs", columns,"employee_id = ?", new String[]{String.valueOf(employee_id)}, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Needs the employee to have at least one punch row; Datepunch can check that first.
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("StatusCheck");
        String StatusCheckINOUT = cursor.getString(index1);
        buffer.append(StatusCheckINOUT);
        return buffer.toString();//return appand data
    }
    public String getid(String name, String password) {
        String columns[] = {"user_id"};
        String where[] = {name,password};
        // Returns the user_id for a matching username and password, or "" when none matches, so an
        // empty result doubles as a failed login.
        Cursor cursor = MDb.query("tbl_users", columns, "username =? AND password =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Every match is appended without a separator, so if two users shared both credentials,
        // ids 3 and 7 would come back as "37".
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("user_id");
            String userIDemp = cursor.getString(index1);
            buffer.append(userIDemp);
        }
        return buffer.toString();//return appand data
    }
    public String getpermission(String name, String password) {
        String columns[] = {"permission_id"};
        String where[] = {name,password};
        // Same match as getid but returns permission_id; "" when the credentials match nobody.
        Cursor cursor = MDb.query("tbl_users", columns, "username =? AND password =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("permission_id");
            String permissionID = cursor.getString(index1);
            buffer.append(permissionID);
        }
        return buffer.toString();//return appand data
    }
    public String getuserid(String name, String password) {
        String columns[] = {"employee_id"};
        String where[] = {name,password};
        // Employee counterpart of getid: returns the employee_id from tbl_employees for the
        // credentials, or "".
        Cursor cursor = MDb.query("tbl_employees", columns, "username =? AND password =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("employee_id");
            String userIDemp = cursor.getString(index1);
            buffer.append(userIDemp);
        }
        return buffer.toString();//return appand data
    }
    public String getuserpermission(String name, String password) {
        String columns[] = {"permission_id"};
        String where[] = {name,password};
        // Returns the employee's permission_id for the credentials, or "" when none match.
        Cursor cursor = MDb.query("tbl_employees", columns, "username =? AND password =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("permission_id");
            String permissionID = cursor.getString(index1);
            buffer.append(permissionID);
        }
        return buffer.toString();//return appand data
    }
    public String getlevelpermission(String type) {
        String columns[] = {"permission_id"};
        String where[] = {type};
        // Turns a permission type name into its permission_id; "" when the name is unknown, and
        // ids of duplicate names run together.
        Cursor cursor = MDb.query("tbl_permissions", columns, "permission_type =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("permission_id");
            String permissionID = cursor.getString(index1);
            buffer.append(permissionID);
        }
        return buffer.toString();//return appand data
    }
    public String getnameemployee(long id) {
        // Joins the employee with position, status and only the contract with the highest
        // contract_id for that employee, treating the newest contract as current. These are inner
        // joins, so an employee with no contract, or whose contract points at a missing position
        // or status, returns "".
        Cursor cursor = MDb.rawQuery("SELECT e.employee_id as _id," +
                "c.contract_id,e.image,c.salary,e.fName,e.lName,e.gender,e.dob,e.pob,e.tel,e.email,e.address," +
                "p.position_name,sw.statuswork_type" +
                " FROM tbl_employees as e," +
                "tbl_positions as p," +
                "tbl_statuswork as sw," +
                "tbl_contracts as c  " +
                "where e.employee_id=c.employee_id and " +
                "p.position_id=c.position_id and " +
                "sw.statuswork_id=c.statuswork_id and " +
                "c.contract_id in ( SELECT max(contract_id) from tbl_contracts where employee_id= e.employee_id limit  1)" +
                "and e.employee_id="+id+";",null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("fName");
            int index2 = cursor.getColumnIndex("lName");
            int index3 = cursor.getColumnIndex("position_name");
            int index4 = cursor.getColumnIndex("address");
            int index5 = cursor.getColumnIndex("email");
            int index6 = cursor.getColumnIndex("dob");
            int index7 = cursor.getColumnIndex("pob");
            int index8 = cursor.getColumnIndex("image");
            String fname = cursor.getString(index1);
            String lname = cursor.getString(index2);
            String positon = cursor.getString(index3);
            String address = cursor.getString(index4);
            String email = cursor.getString(index5);
            String dob = cursor.getString(index6);
            String pob = cursor.getString(index7);
            String img = cursor.getString(index8);
            // Fields come back as fname~lname~position~address~email~dob~pob~img; a null column
            // shows as "null" in its slot.
            buffer.append(fname+"~"+lname+"~"+positon+"~"+address+"~"+email+"~"+dob+"~"+pob+"~"+img);
        }
        return buffer.toString();//return appand data
    }
    public String checkdatepunch(String id){
        String where[]={id};
        String columns[]={"dates"};
        // Reads the dates column of the employee's last punch row and expects at least one row; a
        // missing date column value gives "null".
        Cursor cursor =MDb.query("tbl_punchs",columns,"employee_id=?",where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        cursor.moveToLast();
        int index1=cursor.getColumnIndex("dates");
        String date= cursor.getString(index1);
        buffer.append(date);
        return buffer.toString();//return appand data
    }
    public boolean Datepunch(String id) throws SQLException
    {
        // True when the employee has punched at least once, which lets a caller guard
        // checkdatepunch and checkstatus, both of which need a row.
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_punchs WHERE employee_id=?",
                new String[]{id});

        if (mCursor != null && mCursor.getCount()  >0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    public String checkstatus(String id){
        String where[]={id};
        String columns[]={"StatusCheck"};
        // Same query as getCheckStatus: the StatusCheck of the employee's last punch row.
        Cursor cursor =MDb.query("tbl_punchs",columns,"employee_id=?",where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        cursor.moveToLast();
        int index1=cursor.getColumnIndex("StatusCheck");
        String status= cursor.getString(index1);
        buffer.append(status);
        return buffer.toString();//return appand data
    }
    public boolean checkContract(String id) throws SQLException
    {
        // Same test as checkinuseemployee: true when the employee has one or more contracts.
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_contracts WHERE employee_id=?",
                new String[]{id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    public String getIDPosition(String type) {
        String columns[] = {"position_id"};
        String where[] = {type};
        // Maps a position name to its id; "" when unknown.
        Cursor cursor = MDb.query("tbl_positions", columns, "position_name =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("position_id");
            String userIDposition = cursor.getString(index1);
            buffer.append(userIDposition);
        }
        return buffer.toString();//return appand data
    }
    public String getIDStatus(String type) {
        String columns[] = {"statuswork_id"};
        String where[] = {type};
        // Maps a status type to its id; "" when unknown.
        Cursor cursor = MDb.query("tbl_statuswork", columns, "statuswork_type =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("statuswork_id");
            String userIDstatus = cursor.getString(index1);
            buffer.append(userIDstatus);
        }
        return buffer.toString();//return appand data
    }
    public String getIDCurrency(String type) {
        String columns[] = {"currency_id"};
        String where[] = {type};
        // Maps a currency type to its id; "" when unknown.
        Cursor cursor = MDb.query("tbl_currencys", columns, "currency_type =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("currency_id");
            String userIDcurrency = cursor.getString(index1);
            buffer.append(userIDcurrency);
        }
        return buffer.toString();//return appand data
    }
    public void insertContract(String empid,String idposition, String idStatus,String idCurrency,String Salary,String bfcontract,String StartContract,String EndContract,String Remark) {
            // Adds a new contract row rather than changing an existing one, so contracts build up
            // as a history; queries here treat the highest contract_id as the employee's current
            // contract.
            ContentValues cvc = new ContentValues();
            cvc.put("employee_id", empid);
            cvc.put("position_id", idposition);
            cvc.put("currency_id", idCurrency);
            cvc.put("statuswork_id", idStatus);
            cvc.put("salary", Salary);
            cvc.put("before_issus_date", bfcontract);
            cvc.put("contract_startdate", StartContract);
            cvc.put("contract_enddate", EndContract);
            cvc.put("contract_remark", Remark);
            MDb.insert("tbl_contracts", null, cvc);
    }
    public String getContract(String empid ) {
        String columns[]={"position_id","currency_id","statuswork_id","contract_remark","before_issus_date","contract_startdate","contract_enddate","salary"};
        String where[] ={empid};
        Cursor cursor = MDb.query("tbl_contracts",columns,"employee_id =? ", where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        // Takes the employee's last contract row and expects at least one; checkContract can
        // confirm one exists.
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("position_id");
        int index2 = cursor.getColumnIndex("statuswork_id");
        int index3 = cursor.getColumnIndex("currency_id");
        int index4 = cursor.getColumnIndex("contract_remark");
        int index5 = cursor.getColumnIndex("before_issus_date");
        int index6 = cursor.getColumnIndex("contract_startdate");
        int index7 = cursor.getColumnIndex("contract_enddate");
        int index8 = cursor.getColumnIndex("salary");

        String posID = cursor.getString(index1);
        String staID = cursor.getString(index2);
        String curID = cursor.getString(index3);
        String remark = cursor.getString(index4);
        String bfissus = cursor.getString(index5);
        String startdate = cursor.getString(index6);
        String enddate = cursor.getString(index7);
        String salary = cursor.getString(index8);

        // Columns are read by name, so the output order is set here, not by the columns array:
        // position~status~currency~remark~before_issus_date~start~end~salary, with status before
        // currency.
        buffer.append(posID+"~"+staID+"~"+curID+"~"+remark+"~"+bfissus+"~"+startdate+"~"+enddate+"~"+salary);
        return buffer.toString();//return appand data
    }
    public String getPosition(String id) {
        String columns[] = {"position_name"};
        String where[] = {id};
        // Reverse of getIDPosition: position_name for an id, "" when none.
        Cursor cursor = MDb.query("tbl_positions", columns, "position_id =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("position_name");
            String position = cursor.getString(index1);
            buffer.append(position);
        }
        return buffer.toString();//return appand data
    }
    public String getStatus(String id) {
        String columns[] = {"statuswork_type"};
        String where[] = {id};
        // Reverse of getIDStatus: status type for an id, "" when none.
        Cursor cursor = MDb.query("tbl_statuswork", columns, "statuswork_id =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("statuswork_type");
            String status = cursor.getString(index1);
            buffer.append(status);
        }
        return buffer.toString();//return appand data
    }
    public String getCurrency(String id) {
        String columns[] = {"currency_type"};
        String where[] = {id};
        // Reverse of getIDCurrency: currency type for an id, "" when none.
        Cursor cursor = MDb.query("tbl_currencys", columns, "currency_id =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("currency_type");
            String currency = cursor.getString(index1);
            buffer.append(currency);
        }
        return buffer.toString();//return appand data
    }
    public String getIDLeaveType(String type) {
        String columns[] = {"leavetype_id"};
        String where[] = {type};
        // Maps a leave type name to its id via the leavtype_name column; "" when unknown.
        Cursor cursor = MDb.query("tbl_leavetypes", columns, "leavtype_name =? ", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("leavetype_id");
            String userIDleave = cursor.getString(index1);
            buffer.append(userIDleave);
        }
        return buffer.toString();//return appand data
    }
    public void insertLeave(String empid,String idleavetype, String StartDateLeave,String EndDateLeave) {
        // Dates are stored as given; getcountleave and the sum methods read them back as
        // dd/MM/yyyy through isoDate, so they must be written zero-padded in that form.
        ContentValues cvc = new ContentValues();
        cvc.put("employee_id", empid);
        cvc.put("leavetype_id", idleavetype);
        cvc.put("leave_startdate", StartDateLeave);
        cvc.put("leave_enddate", EndDateLeave);
        MDb.insert("tbl_leaves", null, cvc);
    }
    // Edits the employee's newest leave: the one the leave screen has just saved.
    public int updateLeave(String empid,String idleavetype, String StartDateLeave,String EndDateLeave) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("leavetype_id", idleavetype);
        cvUpdate.put("leave_startdate", StartDateLeave);
        cvUpdate.put("leave_enddate", EndDateLeave);
        // When the employee has no leaves the subquery yields NULL, and leave_id = NULL matches no
        // row, so nothing changes and 0 is returned.
        int i = MDb.update("tbl_leaves", cvUpdate,
                "leave_id = (SELECT max(leave_id) FROM tbl_leaves WHERE employee_id = ?)", new String[]{empid});
        return i;
    }
    public String getLeavetype(String empid ) {
        String columns[]={"leavetype_id","leave_startdate","leave_enddate"};
        String where[] ={empid};
        // Reads the employee's last leave row, which with insertion order is usually the same row
        // updateLeave edits; it expects at least one leave.
        Cursor cursor = MDb.query("tbl_leaves",columns,"employee_id =? ", where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("leavetype_id");
        int index2 = cursor.getColumnIndex("leave_startdate");
        int index3 = cursor.getColumnIndex("leave_enddate");

        String leaveTypeID = cursor.getString(index1);
        String startDate = cursor.getString(index2);
        String endDate = cursor.getString(index3);

        // Values are joined by single spaces as "typeId start end"; dd/MM/yyyy dates hold no
        // spaces, so splitting on a space yields exactly three parts when all values are present.
        buffer.append(leaveTypeID+" "+startDate+" "+endDate);
        return buffer.toString();//return appand data
    }
    public void insertBounus(String empid,String idcurrency, String money,String dateBounus,String Remark) {
        // Each call adds a new bonus; updateBounus later edits one by its bonus_id.
        ContentValues cvc = new ContentValues();
        cvc.put("employee_id", empid);
        cvc.put("currency_id", idcurrency);
        cvc.put("bonus_money", money);
        cvc.put("bonus_date", dateBounus);
        cvc.put("bonus_remark", Remark);
        MDb.insert("tbl_bonus", null, cvc);
    }
    public int updateBounus(String bonus_id,String idcurrency, String money,String dateBounus,String Remark) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("currency_id", idcurrency);
        cvUpdate.put("bonus_money", money);
        cvUpdate.put("bonus_date", dateBounus);
        cvUpdate.put("bonus_remark", Remark);
        // Unlike updateLeave this targets one bonus by its own id, which getBounus returns as its
        // first field.
        int i = MDb.update("tbl_bonus", cvUpdate, "bonus_id = ?", new String[]{bonus_id});
        return i;
    }
    public String getBounus(String empid ) {
        String columns[]={"bonus_id","bonus_money","bonus_date"};
        String where[] ={empid};
        // Reads the employee's last bonus row and expects at least one; checkBonus can confirm
        // that first.
        Cursor cursor = MDb.query("tbl_bonus",columns,"employee_id =? ", where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("bonus_id");
        int index2 = cursor.getColumnIndex("bonus_money");
        int index3 = cursor.getColumnIndex("bonus_date");

        String bonusID = cursor.getString(index1);
        String money = cursor.getString(index2);
        String date = cursor.getString(index3);

        // Returned as "bonusId money date" joined by spaces.
        buffer.append(bonusID+" "+money+" "+date);
        return buffer.toString();//return appand data
    }
    public String getSalary(String empid ) {
        String columns[]={"salary"};
        String where[] ={empid};
        // Salary of the employee's last contract row as returned by the query, the text given to
        // insertContract; expects at least one contract.
        Cursor cursor = MDb.query("tbl_contracts",columns,"employee_id =? ", where,null,null,null,null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        cursor.moveToLast();
        int index1 = cursor.getColumnIndex("salary");

        String salary = cursor.getString(index1);

        buffer.append(salary);
        return buffer.toString();//return appand data
    }
    // A dd/MM/yyyy date column or parameter as yyyy-MM-dd, which compares in date order.
    private static String isoDate(String date) {
        // Builds SQL text, not a value: for a stored DD/MM/YYYY it takes characters 7-10 as the
        // year, 4-5 as the month and 1-2 as the day, giving YYYY-MM-DD. The positions only line up
        // when day and month are zero-padded to two digits. Passing "?2" gives an expression over
        // numbered parameter 2, so the same input can be reused inside one query.
        return "substr(" + date + ",7,4)||'-'||substr(" + date + ",4,2)||'-'||substr(" + date + ",1,2)";
    }
    // Leave dates are stored as dd/MM/yyyy; each leave counts its end date minus its start date in days.
    public int getcountleave(String empid,String startdate,String enddate){
        // julianday of two YYYY-MM-DD strings differs by whole days, so a leave from day 1 to day
        // 3 of a month counts 2, not 3. A leave is counted when its start date falls in the range,
        // whatever its end date.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(julianday(" + isoDate("leave_enddate") + ") - julianday(" + isoDate("leave_startdate") + ")) as TotalLeaveTime " +
                        "FROM tbl_leaves WHERE employee_id=? AND " + isoDate("leave_startdate") + " BETWEEN " + isoDate("?2") + " AND " + isoDate("?3"),
                new String[]{empid,startdate,enddate});
        int total;
        // sum() with no GROUP BY always returns exactly one row, its value NULL when nothing
        // matched, so moveToFirst succeeds and -1 appears only if the query returns no row at all.
        if (mCursor.moveToFirst()) {
            total=mCursor.getInt(0);
        }
        else
            total=-1;
        return total;
    }
    public double sumbonus(String empid,String startdate,String enddate){
        // Adds bonus_money over the employee's bonuses whose bonus_date, converted by isoDate,
        // lies between the two dd/MM/yyyy inputs inclusive.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(bonus_money) FROM tbl_bonus " +
                        "WHERE employee_id=? AND " + isoDate("bonus_date") + " BETWEEN " + isoDate("?2") + " AND " + isoDate("?3"),
                new String[]{empid,startdate,enddate});
        double total;
        if (mCursor.moveToFirst()) {
            // A single aggregate row is always present; the value read from it is NULL when no
            // bonus falls in the range.
            total=mCursor.getDouble(0);
        }
        else
            total=-1;
        return total;
    }
    public double sumovertime(String empid,String startdate,String enddate){
        // Adds overtime_total over overtimes dated inside the range; the totals are the figures
        // stored by insertOverTime and updateOvertime, not recomputed here.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(overtime_total) FROM tbl_overtimes " +
                        "WHERE employee_id=? AND " + isoDate("overtime_date") + " BETWEEN " + isoDate("?2") + " AND " + isoDate("?3"),
                new String[]{empid,startdate,enddate});
        double total;
        if (mCursor.moveToFirst()) {
            total=mCursor.getDouble(0);
        }
        else
            total=-1;
        return total;
    }
    public double sumpunch(String empid,String status){
        // punch_in is time text, and SQLite's sum reads text by its leading number, so 08:30 adds
        // 8; the minutes are dropped. sumpunchin and sumcheckinoout keep them.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(punch_in) FROM tbl_punchs " +
                        "WHERE employee_id=? AND StatusCheck=?",
                new String[]{empid,status});
        // The sum is held as an int and widened to double on return, so any fraction is lost
        // before the caller sees it.
        int total;
        if (mCursor.moveToFirst())
            total=mCursor.getInt(0);
        else
            total=-1;

        return total;
    }
    // The punch times summed as seconds after midnight.
    public long sumpunchin(String empid,String status) {
        // A time-only string such as 08:30 is read by strftime on one fixed default day, as is
        // 00:00, so the difference is the seconds since midnight: 08:30 gives 30600 and two rows
        // at 08:30 and 09:00 give 63000. A value strftime cannot parse becomes NULL, which sum
        // skips.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(strftime('%s', punch_in) - strftime('%s','00:00')) " +
                        "FROM tbl_punchs WHERE employee_id=? AND StatusCheck=?",
                new String[]{empid,status});
        // The total is kept in an int and widened to long on return.
        int total;
        if (mCursor.moveToFirst()) {
            total = mCursor.getInt(0);
        }
        else
            total=-1;

        return total;
    }
    public boolean checkLeave(String id) throws SQLException
    {
        // True when the employee has at least one leave row.
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_leaves WHERE employee_id=?",
                new String[]{id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    public boolean checkBonus(String id) throws SQLException
    {
        // True when the employee has at least one bonus row; getBounus needs one.
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_bonus WHERE employee_id=?",
                new String[]{id});

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }
    public void insertOverTime(String empid,String starttime, String endtime,String RatePerHour,String remark,String date,String total) {
        // All values, total included, are stored as the caller passes them; the rate and total are
        // not derived from start and end here.
        ContentValues cvc = new ContentValues();
        cvc.put("employee_id", empid);
        cvc.put("ratePerHours", RatePerHour);
        cvc.put("overtime_start", starttime);
        cvc.put("overtime_end", endtime);
        cvc.put("overtime_remark", remark);
        cvc.put("overtime_date", date);
        cvc.put("overtime_total",total);
        MDb.insert("tbl_overtimes", null, cvc);
    }
    public String sumcheckinoout(String empid,String status,String startdate,String enddate) {
        // Sums the hour parts and the minute parts of punch_in separately over the employee's
        // punches with this status whose dates lie in the range; the four strings bind to ?1 to
        // ?4.
        Cursor mCursor = MDb.rawQuery(
                "SELECT sum(strftime('%H',punch_in)) as HTime_in ," +
                        "sum(strftime('%M',punch_in)) as MTime_in FROM tbl_punchs " +
                        "WHERE employee_id=? AND StatusCheck=? AND " + isoDate("dates") + " BETWEEN " + isoDate("?3") + " AND " + isoDate("?4"),
                new String[]{empid,status,startdate,enddate});
        int total, totalmi;
        if (mCursor.moveToFirst()) {
            // Hours are turned into minutes but not added to the minute sum: punches at 08:30 and
            // 09:15 give hours 17, so 1020, and minutes 45.
            total = mCursor.getInt(0)*60;
            totalmi = mCursor.getInt(1);
        }
        else
        {
            total=-1;
            totalmi=-1;
        }
        // Returned as "hourMinutes minutes", e.g. "1020 45"; the caller adds the two parts for
        // 1065 total minutes.
        String timework = String.valueOf(total)+" "+String.valueOf(totalmi);
        return timework;
    }

    public void addContact(String name, byte[] img) {

        // Stores a name and raw image bytes in tbl_img, the same write insertImg does.
        ContentValues values = new ContentValues();
        values.put("nameimg", name);
        values.put("imgpic", img);
        MDb.insert("tbl_img", null, values);
    }
    public Cursor readEmployeessalaryreport(String name,String salary) {

        // Lists each employee with the contract holding their highest contract_id plus its
        // currency, position and status names; employees lacking a contract or a joined row drop
        // out.
        Cursor ce = MDb.rawQuery("select e.employee_id as _id, " +
                "c.contract_id, " +
                "e.fName," +
                "e.lName," +
                "c.salary," +
                "cr.currency_type," +
                "p.position_name," +
                "s.statuswork_type " +
                " from tbl_employees e " +
                "inner join tbl_contracts c on e.employee_id =c.employee_id " +
                "inner join tbl_currencys cr  on  cr.currency_id = c.currency_id " +
                "inner join tbl_positions p  on p.position_id =c.position_id " +
                "inner join tbl_statuswork s " +
                "on s.statuswork_id = c.statuswork_id " +
                "WHERE c.salary like ? "+
                "AND e.fName like ? "+
                "AND c.contract_id in ( SELECT max(contract_id) from tbl_contracts where employee_id= e.employee_id limit  1) " +
                "GROUP BY e.employee_id " +
                "ORDER BY c.contract_startdate , p.position_id,s.statuswork_id  desc" +
                ";", new String[]{"%" + salary + "%", "%" + name + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public Cursor readEmployeebonusreport(String name,String bonusdate) {
        // One row per bonus joined to its employee; the date filter matches bonus_date as text, so
        // a fragment such as "MM/yyyy" selects one month's bonuses.
        Cursor ce = MDb.rawQuery("SELECT"+
                " e.employee_id as _id, "+
                "e.fName,e.lName," +
                "b.bonus_date," +
                "b.bonus_money " +
                "FROM tbl_bonus as b,tbl_employees as e " +
                " where e.employee_id=b.employee_id and " +
                "e.fName LIKE ?" +
                "  and b.bonus_date LIKE ?;",
                new String[]{"%" + name + "%", "%" + bonusdate + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public Cursor readEmployeeleavereport(String name,String leavedate) {
        // One row per leave with its type name; the date filter matches against leave_startdate
        // but the row shows only leave_enddate.
        Cursor ce = MDb.rawQuery("SELECT"+
                " e.employee_id as _id, "+
                "e.fName,e.lName," +
                "lt.leavtype_name," +
                "l.leave_enddate " +
                "FROM tbl_leaves as l ," +
                "tbl_employees as e ," +
                "tbl_leavetypes as lt " +
                "where e.employee_id=l.employee_id and " +
                "l.leavetype_id =lt.leavetype_id and " +
                "e.fName LIKE ? " +
                " and l.leave_startdate LIKE ?;",
                new String[]{"%" + name + "%", "%" + leavedate + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public Cursor readEmployeeAttendantreport(String name,String Attendantdate) {
        // Only rows with StatusCheck 'in' are listed, so each check-in is one attendance row and
        // check-outs never appear.
        Cursor ce = MDb.rawQuery("SELECT"+
                " e.employee_id as _id,e.fName,e.lName" +
                ",p.dates" +
                " FROM tbl_employees as e ," +
                "tbl_punchs as p " +
                "where e.employee_id=p.employee_id and " +
                "StatusCheck='in' and "+
                "e.fName LIKE ? "+
                " and p.dates LIKE ?;",
                new String[]{"%" + name + "%", "%" + Attendantdate + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }

    public Cursor readEmployeeOvertimeReport(String name, String Overtimedate) {
        // One row per overtime record, filtered by first name and by overtime_date as text.
        Cursor ce = MDb.rawQuery("SELECT " +
                "e.employee_id as _id," +
                "e.fName,e.lName," +
                "o.ratePerHours," +
                "o.overtime_date" +
                " FROM tbl_overtimes as o,tbl_employees as e " +
                " where e.employee_id=o.employee_id and " +
                "e.fName LIKE ?" +
                " and o.overtime_date LIKE ?;",
                new String[]{"%" + name + "%", "%" + Overtimedate + "%"});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }

    public Cursor listofContrat(String employee_id) {
        // Unlike the salary report this returns every contract of the employee, not just the
        // newest; each row's _id is the employee_id, so all rows share one _id.
        Cursor ce = MDb.rawQuery("SELECT e.employee_id as _id," +
                " p.position_name," +
                "s.statuswork_type ," +
                "cu.currency_type,c.salary," +
                "c.before_issus_date," +
                "c.contract_startdate," +
                "c.contract_enddate," +
                "c.contract_remark" +
                " FROM tbl_employees as e ," +
                "tbl_currencys as cu," +
                "tbl_contracts as c," +
                "tbl_positions as p," +
                "tbl_statuswork as s" +
                " where " +
                "e.employee_id=c.employee_id and " +
                "c.position_id=p.position_id and " +
                " cu.currency_id=c.currency_id and " +
                "s.statuswork_id=c.statuswork_id and " +
                "c.employee_id=?;", new String[]{String.valueOf(employee_id)});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }

    public Cursor listofLeave(String employee_id) {
        // Every leave of the employee with its type name; each row's _id is the employee_id.
        Cursor ce = MDb.rawQuery("SELECT"+
                " e.employee_id as _id," +
                "lt.leavtype_name," +
                "l.leave_startdate ," +
                "l.leave_enddate "+
                "FROM tbl_leaves as l ,"+
                "tbl_employees as e ,"+
                "tbl_leavetypes as lt "+
                "where e.employee_id=l.employee_id and "+
                "lt.leavetype_id=l.leavetype_id and " +
                "l.employee_id=?;",new String[]{String.valueOf(employee_id)});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }

    public Cursor listofBonus(String employee_id) {
        // Every bonus of the employee with its currency type; bonuses whose currency_id has no
        // currency row are left out by the join.
        Cursor ce = MDb.rawQuery("SELECT"+
                " e.employee_id as _id," +
                "b.bonus_date," +
                "b.bonus_money," +
                "c.currency_type," +
                "b.bonus_remark "+
                "FROM tbl_bonus as b," +
                "tbl_employees as e, " +
                "tbl_currencys as c "+
                "where e.employee_id=b.employee_id and "+
                "c.currency_id=b.currency_id and "+
                "e.employee_id=?;",new String[]{String.valueOf(employee_id)});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public Cursor listofOvertime(String employee_id) {
        // Here _id is overtime_id, so a list item's id can be passed straight to updateOvertime.
        Cursor ce = MDb.rawQuery("SELECT" +
                " o.overtime_id as _id," +
                " o.ratePerHours," +
                "o.overtime_start," +
                "o.overtime_end," +
                "o.overtime_date," +
                "o.overtime_remark" +
                " FROM tbl_overtimes as o,tbl_employees as e " +
                " where e.employee_id=o.employee_id and " +
                "e.employee_id=?;", new String[]{String.valueOf(employee_id)});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }

    public Cursor listofemployee(String employee_id) {
        // Same newest-contract join as getnameemployee, but with the id bound as a parameter and
        // returned as a cursor on its first row; an employee without a matching contract gives an
        // empty cursor.
        Cursor ce = MDb.rawQuery("SELECT e.employee_id as _id," +
                "c.contract_id,c.salary," +
                "e.fName,e.lName," +
                "e.gender," +
                "e.dob," +
                "e.pob," +
                "e.tel," +
                "e.email," +
                "e.address," +
                "p.position_name," +
                "sw.statuswork_type" +
                " FROM tbl_employees as e," +
                "tbl_positions as p," +
                "tbl_statuswork as sw," +
                "tbl_contracts as c  " +
                "where e.employee_id=c.employee_id and " +
                "p.position_id=c.position_id and " +
                "sw.statuswork_id=c.statuswork_id and " +
                "c.contract_id in ( SELECT max(contract_id) from tbl_contracts where employee_id= e.employee_id limit  1)" +
                "and e.employee_id=?;", new String[]{String.valueOf(employee_id)});
        if (ce != null) {
            ce.moveToFirst();
        }
        return ce;
    }
    public void insertImg(String name,byte[] value) {
        // Same insert as addContact.
        ContentValues cvc = new ContentValues();
        cvc.put("nameimg", name);
        cvc.put("imgpic", value);
        MDb.insert("tbl_img", null, cvc);
    }

    public String getimage(String id) {
        String columns[] = {"imgpic", "nameimg"};
        String where[] = {id};
        // Looks up the image row by img_id and returns its nameimg; "" when no row has that id.
        Cursor cursor = MDb.query("tbl_img", columns, "img_id=?", where, null, null, null, null);
        StringBuffer buffer = new StringBuffer();//appand data in field
        while (cursor.moveToNext()) {
            int index1 = cursor.getColumnIndex("imgpic");
            int index2 = cursor.getColumnIndex("nameimg");
            String name = cursor.getString(index2);
            cursor.getBlob(index1);
            buffer.append(name);
        }
        return buffer.toString();//return appand data
    }
    public void deleteContractEmployee(String employee_id) {
        // Removes every contract of the employee at once, not just the newest.
        MDb.delete("tbl_contracts", "employee_id=?", new String[]{String.valueOf(employee_id)});
    }
    public boolean attandantcheck() throws SQLException
    {
        // True when any punch exists for any employee.
        Cursor mCursor = MDb.rawQuery(
                "SELECT * FROM tbl_punchs",
                null);

        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            return true;
        }
        mCursor.close();
        return false;
    }

    public Cursor readEmployeelogin() {
        // Employee logins with employee_id as _id, the tbl_employees counterpart of readUserlogin.
        Cursor csu = MDb.rawQuery("SELECT " +
                "employee_id AS _id, " +
                "username, permission_id, password FROM tbl_employees" +
                ";", null);
        if (csu != null) {
            csu.moveToFirst();
        }
        return csu;
    }

    public void insertPayment(String empid,String salary, String startdate,String enddate,String timework,String daywork,String leave,
                              String bonus,String overtime,String total) {
        // Records one payment period exactly as the caller computed it; nothing is summed or
        // checked here, so the totals must come from the sum methods above or the caller.
        ContentValues cvc = new ContentValues();
        cvc.put("employee_id", empid);
        cvc.put("salary", salary);
        cvc.put("payment_startdate", startdate);
        cvc.put("payment_enddate", enddate);
        cvc.put("totaltime", timework);
        cvc.put("totalday", daywork);
        cvc.put("totalleave", leave);
        cvc.put("totalbonus", bonus);
        cvc.put("totalovertime", overtime);
        cvc.put("total_salary", total);
        MDb.insert("tbl_payments", null, cvc);
    }
    public int updateOvertime(long overtime_id, String rate, String date,String start,String end,String remark,String total) {
        // Rewrites every column of one overtime row, the total included, and returns the number of
        // rows changed; the id comes from listofOvertime's _id.
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("ratePerHours", rate);
        cvUpdate.put("overtime_date", date);
        cvUpdate.put("overtime_start", start);
        cvUpdate.put("overtime_end", end);
        cvUpdate.put("overtime_remark", remark);
        cvUpdate.put("overtime_total", total);
        int i = MDb.update("tbl_overtimes", cvUpdate, "overtime_id = " + overtime_id,
                null);
        return i;
    }

}
