/*
 * Defines the SQLite schema of an HR database on Android, plus a few read helpers that return
 * lists of display strings. Table and column names are string constants, which are assembled into
 * one CREATE TABLE statement per table. The platform's open helper runs all fifteen statements
 * once, when the database file is first created. It drops the tables and runs the statements again
 * when the stored version is lower than the declared one. Each getAll method opens a readable
 * connection, runs SELECT * on one table, copies one column by position from every row into a
 * list, and then closes the cursor and the connection, so every read depends on the column order
 * written in the create statements.
 */
package com.example.chetra.hr_management;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * As a SQLiteOpenHelper subclass, the database file is opened or created only on the first
 * getReadableDatabase or getWritableDatabase call, not in the constructor.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the helper call onUpgrade on existing installs, which here wipes
     * every table and all its rows.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Relative file name, so the helper keeps it in the app's private database folder.
     */
    public static final String DATABASE_NAME = "HRM_MANAGEMENTDB.DB";
    /**
     * Status and trash columns go into every table except tbl_img; no method here filters on them,
     * so the getAll lists include every row whatever these values are.
     */
    public static final String Trash = "trash";
    public static final String Status = "status";

    /**
     * Constants are indented under the table that first uses them, but values such as employee_id,
     * permission_id and currency_id repeat, so one constant's string can name a column in several
     * tables.
     */
    public static final String TABLE_PERMISSION = "tbl_permissions";
        public static final String PermissionID = "permission_id";
        public static final String permission_Type = "permission_type";
        public static final String PermissionEmpID = "employee_id";

    public static final String TABLE_USER = "tbl_users";
        public static final String UserID = "user_id";
        public static final String UserName = "username";
        public static final String Password = "password";
        /**
         * Same string as PermissionID, so either constant names the same column.
         */
        public static final String PermissionUserID = "permission_id";
        public static final String EmpID = "employee_id";

    public static final String TABLE_PUNCH = "tbl_punchs";
        public static final String PunchID = "punch_id";
        public static final String Times = "times";
        public static final String Dates = "dates";
        public static final String PunchIn = "punch_in";
        public static final String PunchOut = "punch_out";
        public static final String StatusCheckIN_Out = "StatusCheck";
        public static final String EmployeesID = "employee_id";

    public static final String TABLE_EMPLOYEE = "tbl_employees";
        public static final String fName = "fName";
        public static final String lName = "lName";
        public static final String Gender = "gender";
        public static final String Dob = "dob";
        public static final String Pob = "pob";
        public static final String Tel = "tel";
        public static final String Email = "email";
        public static final String Address = "address";
        public static final String Position = "position_id";
    /**
     * Used as a TEXT column of tbl_employees, unlike tbl_img, which keeps its picture bytes as a
     * BLOB.
     */
    public static final String Image = "image";

    public static final String TABLE_POSITION = "tbl_positions";
        public static final String PosistionID = "position_id";
        public static final String Posistion = "position_name";
        public static final String PosistionLevel = "position_level";
    public static final String PosistionRemark = "position_remark";

    public static final String TABLE_OVERTIME = "tbl_overtimes";
        public static final String OvertimeID = "overtime_id";
        public static final String OvertimeStart = "overtime_start";
        public static final String OvertimeEnd = "overtime_end";
        public static final String OvertimeDate = "overtime_date";
        public static final String OvertimeTotal = "overtime_total";
        public static final String OvertimeRemark = "overtime_remark";
    public static final String OvertimeEmpID = "employee_id";
    public static final String RatePerHours = "ratePerHours";

    public static final String TABLE_BONUS = "tbl_bonus";
        public static final String BonusID = "bonus_id";
        public static final String BonusDate = "bonus_date";
        public static final String BonusMoney = "bonus_money";
        public static final String BonusRemark = "bonus_remark";
        /**
         * CurrencyID and BonusCurrencyID hold the same value; the bonus, currency and contract
         * statements all use CurrencyID.
         */
        public static final String CurrencyID = "currency_id";
        public static final String BonusEmpID = "employee_id";
        public static final String BonusCurrencyID = "currency_id";


    public static final String TABLE_STATUSWORK = "tbl_statuswork";
        public static final String StatusWorkID = "statuswork_id";
        public static final String StatusWork = "statuswork_type";
        public static final String TimeWork = "timework";
    public static final String TABLE_CURRENCY = "tbl_currencys";
        public static final String CurrencyType = "currency_type";
        public static final String CurrencyValue = "currency_value";

    public static final String TABLE_DRAWER = "tbl_drawers";
        public static final String DrawerID = "drawer_id";
        public static final String DrawerMoney = "drawer_money";
        public static final String DrawerRemark = "drawer_remark";
        public static final String DrawerEmpID = "employee_id";


    public static final String TABLE_LEAVE = "tbl_leaves";
        public static final String LeaveID = "leave_id";
    public static final String LeaveEmpID = "employee_id";
        public static final String LeaveTypeID = "leavetype_id";
        public static final String Leave_Enddate = "leave_enddate";
        public static final String Leave_Startdate = "leave_startdate";





            public static final String TABLE_LEAVETYPE = "tbl_leavetypes";
                public static final String LeavetypeID = "leavetype_id";
                /**
                 * The stored column name is spelled leavtype_name, so raw SQL must match that
                 * spelling or use this constant.
                 */
                public static final String LeavetypeName = "leavtype_name";
                public static final String LeavtypeRemark = "leavetype_remark";
    public static final String numberOfDay = "numberOfDay";

    public static final String TABLE_CONTRACT = "tbl_contracts";
        public static final String ContractID = "contract_id";
    /**
     * DATABASE_CREATE_CONTRACT declares these columns through CurrencyID, EmpID and Position
     * instead; those constants carry identical strings, so they name the same columns.
     */
    public static final String ContractCurrencyID = "currency_id";
    public static final String ContractEmpID = "employee_id";
    public static final String ContractStatusWorkID = "statuswork_id";
    public static final String ContractPosID = "position_id";
        public static final String ContractSalary = "salary";
        public static final String ContractBeforeIssusDate = "before_issus_date";
        public static final String ContractRemark = "contract_remark";
        public static final String ContractStartDate = "contract_startdate";
        public static final String ContractEndDate = "contract_enddate";

    public static final String TABLE_IMG = "tbl_img";
        public static final String ImgID = "img_id";
        public static final String ImgName = "nameimg";
        public static final String ImgImage = "imgpic";

    public static final String TABLE_PAYMENT = "tbl_payments";
        public static final String PaymentID = "payment_id";
        public static final String PaymentEmpID = "employee_id";
        public static final String Paymenttimework = "totaltime";
        public static final String Paymentdaywork = "totalday";
        public static final String PaymentLeave = "totalleave";
        public static final String PaymentOvertime = "totalovertime";
        public static final String PaymentBonus = "totalbonus";
        public static final String PaymentStartDate = "payment_startdate";
        public static final String PaymentEnddate = "payment_enddate";
        public static final String PaymentTotalsalary = "total_salary";
    public static final String PaymentSalary = "salary";


    /**
     * Column order fixes cursor indexes: index 0 is permission_id and index 1 is permission_type,
     * which getAllLabels reads; NOT NULL keeps that index from yielding null.
     */
    public static final String DATABASE_CREATE_PERMISSION = "CREATE TABLE " + TABLE_PERMISSION + "(" + PermissionID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + permission_Type + " TEXT NOT NULL,"+Status+" INTEGER,"+Trash+" INTEGER);";
    public static final String DATABASE_CREATE_USER = "CREATE TABLE "+TABLE_USER+"("+UserID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+UserName+" TEXT, "+Password+" TEXT,"+PermissionUserID+" INTEGER,"+EmpID+" INTEGER,"+Status+" INTEGER,"+Trash+" INTEGER);";
    public static final String DATABASE_CREATE_PUNCH = "CREATE TABLE "+TABLE_PUNCH+"("+PunchID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+Times+" NUMERIC, "+Dates+" NUMERIC,"+StatusCheckIN_Out+" TEXT,"+EmployeesID+" INTEGER,"+PunchIn+" NUMERIC,"+PunchOut+" NUMERIC,"+Status+" INTEGER,"+Trash+" INTEGER);";
    /**
     * Besides personal details, an employee row also holds password, username and permission_id
     * columns, reusing the user-table constants; fName lands at index 1 and lName at index 2,
     * which getAllEmployee relies on.
     */
    public static final String DATABASE_CREATE_EMPLOYEE = "CREATE TABLE "+TABLE_EMPLOYEE+"("+EmpID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            fName+" TEXT, "+lName+" TEXT, "+Gender+" TEXT, "+Dob+" TEXT, "+
            Pob+" TEXT, "+Tel+" TEXT, "+Email+" TEXT, "+Address+" TEXT, "+
            Position+" INTEGER, "+Status+" INTEGER, "+Trash+" INTEGER,"+
            Image+" TEXT,"+Password+" TEXT,"+UserName+" TEXT,"+PermissionID+" INTEGER);";

    /**
     * position_name sits at index 1, the column getAllPosition reads.
     */
    public static final String DATABASE_CREATE_POSITION = "CREATE TABLE "+TABLE_POSITION+"("+PosistionID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            Posistion+" TEXT, "+PosistionLevel+" INTEGER,"+PosistionRemark+" TEXT, "+Status+" INTEGER, "+Trash+" INTEGER);";
    public static final String DATABASE_CREATE_OVERTIME = "CREATE TABLE "+TABLE_OVERTIME+"("+OvertimeID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            OvertimeEmpID+" INTEGER,"+OvertimeStart+" NUMERIC,"+RatePerHours+" REAL, "+OvertimeEnd+" NUMERIC, "+
            OvertimeDate+" NUMERIC, "+OvertimeTotal+" REAL, "+OvertimeRemark+" INTEGER, "+Status+" INTEGER, "+Trash+" INTEGER);";


    public static final String DATABASE_CREATE_BONUS = "CREATE TABLE "+TABLE_BONUS+"("+BonusID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            CurrencyID+" INTEGER, "+BonusDate+" NUMERIC, "+BonusEmpID+" INTEGER, "+BonusMoney+" REAL, "+
            BonusRemark+" TEXT "+","+Status+" INTEGER"+","+Trash+" INTEGER"+");";


    /**
     * Status and trash come before timework and statuswork_type here, unlike other tables, which
     * puts the type name at index 4, the index getAllStatus reads.
     */
    public static final String DATABASE_CREATE_STATUSWORK= "CREATE TABLE "+TABLE_STATUSWORK+"("+
            StatusWorkID+" INTEGER PRIMARY KEY AUTOINCREMENT , "+Status+" INTEGER,"+Trash+" INTEGER,"+TimeWork+" INTEGER,"+
            StatusWork+" TEXT);";

    /**
     * currency_type is index 1 for getAllCurrency; currency_id is the key that bonus and contract
     * rows carry.
     */
    public static final String DATABASE_CREATE_CURRENCY = "CREATE TABLE "+TABLE_CURRENCY+"("+CurrencyID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            CurrencyType+" TEXT,"+CurrencyValue+" INTEGER,"+Status+" INTEGER,"+
            Trash+" INTEGER);";


    public static final String DATABASE_CREATE_DRAWER = "CREATE TABLE "+TABLE_DRAWER+"("+DrawerID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            DrawerEmpID+" INTEGER,"+DrawerMoney+" NUMERIC,"+DrawerRemark+" TEXT,"+Status+" INTEGER,"+Trash+" INTEGER);";

    /**
     * Start date is declared DATE and end date NUMERIC; SQLite gives both names NUMERIC affinity,
     * so both columns store values the same way.
     */
    public static final String DATABASE_CREATE_LEAVE = "CREATE TABLE "+TABLE_LEAVE+"("+LeaveID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            LeaveEmpID+" INTEGER, "+LeaveTypeID+" INTEGER,"+Leave_Enddate+" NUMERIC,"+Leave_Startdate+" DATE,"+Status+" INTEGER,"+Trash+" INTEGER);";

    /**
     * The name column sits at index 1 and feeds getAllLeaveType.
     */
    public static final String DATABASE_CREATE_LEAVETYPE = "CREATE TABLE "+TABLE_LEAVETYPE+"("+LeavetypeID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            LeavetypeName+" TEXT,"+LeavtypeRemark+" TEXT,"+numberOfDay+" INTEGER,"+Status+" INTEGER,"+Trash+" INTEGER);";

    /**
     * This is the only table with declared foreign keys: deleting a currency or position row
     * cascades to contracts that reference it, but SQLite applies this only on connections with
     * foreign-key support switched on. Employee and status-work links are plain integer columns
     * with no constraint.
     */
    public static final String DATABASE_CREATE_CONTRACT = "CREATE TABLE "+TABLE_CONTRACT+"("+ContractID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
    +CurrencyID+" INTEGER,"+EmpID+" INTEGER,"+ContractStatusWorkID+" INTEGER,"+Position+" INTEGER,"+ContractSalary+" REAL,"+ContractBeforeIssusDate+" NUMERIC,"+
    ContractRemark+" TEXT,"+ContractStartDate+" NUMERIC,"+ContractEndDate+" NUMERIC,"+Status+" INTEGER,"+Trash+" INTEGER, FOREIGN KEY ("+CurrencyID+") REFERENCES "+TABLE_CURRENCY+" ("+CurrencyID+") ON DELETE CASCADE,\n FOREIGN KEY ("+Position+") REFERENCES "+ TABLE_POSITION+" ("+PosistionID+") ON DELETE CASCADE);";

    /**
     * Has no status or trash columns; a name is required, and the picture bytes are stored inline.
     */
    public static final String DATABASE_CREATE_IMG = "CREATE TABLE "+TABLE_IMG+"("+ImgID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            ImgName+" TEXT NOT NULL,"+ImgImage+" BLOB);";

    /**
     * Holds per-employee totals for a date range as REAL values, except totalleave, which is
     * INTEGER, alongside the base salary and the resulting total salary.
     */
    public static final String DATABASE_CREATE_PAYMENT = "CREATE TABLE "+TABLE_PAYMENT+"("+PaymentID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            PaymentEmpID+" INTEGER,"+Paymenttimework+" REAL,"+Paymentdaywork+" REAL,"+PaymentLeave+" INTEGER,"
            +PaymentOvertime+" REAL,"+PaymentBonus+" REAL,"+PaymentStartDate+" NUMERIC,"+PaymentEnddate+" NUMERIC,"+PaymentTotalsalary+" REAL,"+PaymentSalary+" REAL,"+Status+" INTEGER,"+Trash+" INTEGER);";



    /**
     * A null cursor factory selects the default cursor; opening is deferred until a database is
     * first requested.
     */
    public DBHelper(Context context){
        super(context,DATABASE_NAME,null, DATABASE_VERSION);
    }

    /**
     * The helper runs this inside a transaction when the file does not exist yet, so if any
     * statement throws, creation is rolled back and the exception reaches whoever asked for the
     * database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE_PERMISSION);
        db.execSQL(DATABASE_CREATE_USER);
        db.execSQL(DATABASE_CREATE_PUNCH);
        db.execSQL(DATABASE_CREATE_EMPLOYEE);
        db.execSQL(DATABASE_CREATE_POSITION);
        db.execSQL(DATABASE_CREATE_OVERTIME);
        db.execSQL(DATABASE_CREATE_BONUS);
        db.execSQL(DATABASE_CREATE_STATUSWORK);
        db.execSQL(DATABASE_CREATE_CURRENCY);
        db.execSQL(DATABASE_CREATE_DRAWER);
        db.execSQL(DATABASE_CREATE_LEAVE);
        db.execSQL(DATABASE_CREATE_LEAVETYPE);
        db.execSQL(DATABASE_CREATE_CONTRACT);
        db.execSQL(DATABASE_CREATE_IMG);
        db.execSQL(DATABASE_CREATE_PAYMENT);


    }

    /**
     * Called when the stored version is below DATABASE_VERSION. arg1 and arg2 (old and new
     * version) are not consulted: every table is dropped with its rows and the schema is rebuilt,
     * so any version bump discards all stored data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

        // IF EXISTS keeps the drop from failing for a table an earlier schema never created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PERMISSION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PUNCH);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMPLOYEE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POSITION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OVERTIME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BONUS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATUSWORK);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CURRENCY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DRAWER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEAVE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEAVETYPE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTRACT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAYMENT);


        // Reusing onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(db);
    }

    /**
     * Returns permission_type for every permission row in the order SQLite yields them; an empty
     * table makes moveToFirst false and returns an empty list.
     */
    public List<String> getAllLabels(){
        List<String> labels = new ArrayList<String>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_PERMISSION;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is permission_type because SELECT * returns columns in creation order.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing connection
        cursor.close();
        // The connection is closed after every read, so the next call to any getAll method reopens
        // it.
        db.close();

        // returning labels
        return labels;
    }

    /**
     * Builds "first last" per employee; for example, fName "Ann" and lName "Lee" give "Ann Lee".
     * If either column is NULL, getString returns null and Java concatenation inserts the text
     * "null", giving "null Lee".
     */
    public List<String> getAllEmployee() {
        List<String> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_EMPLOYEE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Indexes 1 and 2 are fName and lName; adding a column before them in
                // DATABASE_CREATE_EMPLOYEE would shift both.
                list.add(cursor.getString(1)+" "+cursor.getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns position_name for every position row, or an empty list when the table is empty.
     */
    public List<String> getAllPosition() {
        List<String> list = new ArrayList<>();
        String selectPosition = "SELECT * FROM "+TABLE_POSITION;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectPosition, null);

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns the statuswork_type text of every status-work row; the result is empty when the
     * table has no rows.
     */
    public List<String> getAllStatus(){
        List<String> listc = new ArrayList<>();

        String selectStatus = "SELECT * FROM "+TABLE_STATUSWORK;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectStatus,null);

        if (cursor.moveToFirst()){
            do {
                // Index 4 is statuswork_type; a row (1, 1, 0, 8, "Full time") adds "Full time".
                // Reordering DATABASE_CREATE_STATUSWORK would change what is returned.
                listc.add(cursor.getString(4));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listc;
    }

    /**
     * Returns currency_type for every currency row, not the currency_value number.
     */
    public List<String> getAllCurrency() {
        List<String> lists = new ArrayList<>();

        String selectCurrency = "SELECT * FROM "+TABLE_CURRENCY;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCurrency,null);

        if (cursor.moveToFirst()){
            do {
                // Index 1 is currency_type; a NULL type is added to the list as null.
                lists.add(cursor.getString(1));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return lists;
    }

    /**
     * Returns the leavtype_name of every leave-type row, or an empty list when none exist.
     */
    public List<String> getAllLeaveType() {
        List<String> list = new ArrayList<>();
        String selectLeaveType = "SELECT * FROM "+TABLE_LEAVETYPE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectLeaveType, null);

        if (cursor.moveToFirst()) {
            do {
                // Index 1 is the name column, because leavetype_id is the only column declared
                // before it.
                list.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

}
