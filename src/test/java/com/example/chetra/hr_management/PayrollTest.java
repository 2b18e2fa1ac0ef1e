/*
 * Tests the payment screen end to end. Each test seeds rows for employee 1 with sql, opens the
 * screen through the admin menu and payment list, types a start and end date and presses
 * Calculate. It then checks the figures shown and what Save writes to tbl_payments. Every expected
 * total follows from the 416 salary at 416/26/8 = 2 per hour.
 */
package com.example.chetra.hr_management;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class PayrollTest extends AppTest {

    /**
     * Inserts the only employee and a 416 contract, then reaches the pay screen via drawer item 9
     * and the first row of the payment list. Rows punched before this call use employee_id 1 and
     * so belong to the employee inserted here.
     */
    private static Payment_Activity payScreen() {
        sql("INSERT INTO tbl_employees(fName, lName) VALUES ('Sok', 'Dara')");
        sql("INSERT INTO tbl_contracts(employee_id, salary) VALUES (1, 416)");
        LoginActivity menu = admin();
        drawer(menu, 9);
        Payment_listActivity list = next(menu, Payment_listActivity.class);
        tapRow(list, R.id.listEmployeePayment, 0);
        return next(list, Payment_Activity.class);
    }

    private static void punch(String date, String status, String time) {
        sql("INSERT INTO tbl_punchs(employee_id, dates, StatusCheck, punch_in) VALUES (1, ?, ?, ?)", date, status, time);
    }

    /** A day worked from 08:00 to 17:30, then the pay screen with its dates typed and Calculate pressed. */
    private static Payment_Activity calculate(String start, String end) {
        punch("02/03/2024", "in", "08:00:00");
        punch("02/03/2024", "out", "17:30:00");
        Payment_Activity pay = payScreen();
        type(pay, R.id.txtaddstatpayment, start);
        type(pay, R.id.txtaddendpayment, end);
        click(pay, R.id.btnCaculatePayment);
        return pay;
    }

    @Test
    public void calculateShowsHoursDaysAndTotalAndSaveStoresThem() {
        punch("02/03/2024", "in", "08:00:00");
        punch("02/03/2024", "out", "17:30:00");
        punch("04/03/2024", "in", "08:15:00");
        punch("04/03/2024", "out", "12:00:00");
        // This punch falls in February, outside the 01/03–15/03 period, so its 23:00 must stay out
        // of the sums; the 99 bonus dated 20/02 below is left out the same way.
        punch("20/02/2024", "out", "23:00:00");
        // This leave from 05/03 to 07/03 is expected to count as 2 days, the end date minus the
        // start date.
        sql("INSERT INTO tbl_leaves(employee_id, leave_startdate, leave_enddate) VALUES (1, '05/03/2024', '07/03/2024')");
        sql("INSERT INTO tbl_bonus(employee_id, bonus_date, bonus_money) VALUES (1, '05/03/2024', 10), (1, '20/02/2024', 99)");
        sql("INSERT INTO tbl_overtimes(employee_id, overtime_date, overtime_total) VALUES (1, '06/03/2024', 7.5)");
        Payment_Activity pay = payScreen();
        assertEquals("Sok Dara", text(pay, R.id.tvEmployeeName));
        assertEquals("416", text(pay, R.id.tvEmloyeeSalary));
        type(pay, R.id.txtaddstatpayment, "01/03/2024");
        type(pay, R.id.txtaddendpayment, "15/03/2024");
        click(pay, R.id.btnCaculatePayment);
        // out 17:30 + 12:00 = 1770 min, in 08:00 + 08:15 = 975 min: 13.25 h, 2 days, 416/26/8 * 13.25 + 10 + 7.5
        assertEquals("13.25", text(pay, R.id.tvEmployeeTimework));
        assertEquals("2", text(pay, R.id.tvEmployeeDaywrok));
        assertEquals("2", text(pay, R.id.tvEmployeeLeave));
        assertEquals("10.00", text(pay, R.id.tvEmployeeBonus));
        assertEquals("7.50", text(pay, R.id.tvEmployeeOvertime));
        // 2 per hour × 13.25 h = 26.50, plus the 10.00 bonus and 7.50 overtime, gives 44.00.
        assertEquals("44.00", text(pay, R.id.tvTotalPayment));
        click(pay, R.id.btnSave_payment);
        assertEquals("រក្សាទុកបានសំរេច!", toast());
        // The saved row holds 10, 7.5 and 44 where the screen showed 10.00, 7.50 and 44.00, with
        // its columns joined by |.
        assertEquals("1|416|01/03/2024|15/03/2024|13.25|2|2|10|7.5|44", query("SELECT employee_id, salary,"
                + " payment_startdate, payment_enddate, totaltime, totalday, totalleave, totalbonus, totalovertime,"
                + " total_salary FROM tbl_payments"));
    }

    @Test
    public void noPunchesOrMissingDatesAreRefusedAndNothingIsSaved() {
        Payment_Activity pay = payScreen();
        type(pay, R.id.txtaddstatpayment, "01/03/2024");
        type(pay, R.id.txtaddendpayment, "15/03/2024");
        click(pay, R.id.btnCaculatePayment);
        assertEquals("បុគ្គលិកមិនទានបានចូលធ្វើការ!", toast());
        click(pay, R.id.btnSave_payment);
        assertEquals("បុគ្គលិកមិនទានបានចូលធ្វើការ!", toast());
        // A punch now exists, so clearing the end date makes the missing date the reason for
        // refusal.
        punch("02/03/2024", "in", "08:00:00");
        type(pay, R.id.txtaddendpayment, "");
        click(pay, R.id.btnCaculatePayment);
        assertEquals("បំពេញថ្ងៃខែជាមុនសិន!", toast());
        click(pay, R.id.btnSave_payment);
        assertEquals("បំពេញថ្ងៃខែជាមុនសិន!", toast());
        assertEquals("", text(pay, R.id.tvTotalPayment));
        assertEquals("", query("SELECT * FROM tbl_payments"));
    }

    @Test
    public void datesConfirmedAfterACalculateAreNotSavedWithItsFigures() {
        Payment_Activity pay = calculate("01/03/2024", "15/03/2024");
        type(pay, R.id.txtaddstatpayment, "16/03/2024");
        type(pay, R.id.txtaddendpayment, "31/03/2024");
        // The figures belong to 01/03–15/03 but the fields now hold a later period. After
        // btnShow_ot, Save must not store the earlier figures under the new dates, so the table
        // stays empty.
        click(pay, R.id.btnShow_ot);
        click(pay, R.id.btnSave_payment);
        assertEquals("", query("SELECT * FROM tbl_payments"));
    }

    @Test
    public void calculateWorksWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // String.format under this default locale writes 19,00, yet the screen is still expected
        // to show 19.00. The finally block restores the old default so later tests are not
        // affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The helper's single day of 9.5 h × 2 per hour = 19.00, with no bonus or overtime.
            assertEquals("19.00", text(calculate("01/03/2024", "15/03/2024"), R.id.tvTotalPayment));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aLeaveIntoTheNextMonthCountsItsDays() {
        sql("INSERT INTO tbl_leaves(employee_id, leave_startdate, leave_enddate) VALUES (1, '30/03/2024', '02/04/2024')");
        // 30/03 to 02/04 gives 3 days by end minus start, all counted even though the period ends
        // on 31/03.
        assertEquals("3", text(calculate("01/03/2024", "31/03/2024"), R.id.tvEmployeeLeave));
    }

    @Test
    public void rowsFromAnotherMonthAreLeftOutOfThePeriod() {
        punch("10/02/2024", "in", "08:00:00");
        punch("10/02/2024", "out", "17:30:00");
        sql("INSERT INTO tbl_leaves(employee_id, leave_startdate, leave_enddate) VALUES (1, '10/02/2024', '12/02/2024')");
        sql("INSERT INTO tbl_bonus(employee_id, bonus_date, bonus_money) VALUES (1, '10/02/2024', 99)");
        // This date has the same day and month as one inside the period but the year 2023, so
        // matching must check the year too.
        sql("INSERT INTO tbl_overtimes(employee_id, overtime_date, overtime_total) VALUES (1, '10/03/2023', 50)");
        Payment_Activity pay = calculate("01/03/2024", "15/03/2024");
        assertEquals("9.50", text(pay, R.id.tvEmployeeTimework));
        assertEquals("0", text(pay, R.id.tvEmployeeLeave));
        // Only the helper's 9.5 h counts: 9.5 × 2 = 19.00, without the 99 bonus or the 50
        // overtime.
        assertEquals("19.00", text(pay, R.id.tvTotalPayment));
    }
}
