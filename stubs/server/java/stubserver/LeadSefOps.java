// Stand-in for the REManagerWebService server, written for this project's tests and start:
// prospect search, lead creation, pending enrolments, SEF search and view, samples whose SEF is
// pending, upcoming EDDs with their SMS, and upcoming payments.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of SearchProspectActivity, CreateNewLeadActivity, PendingEnrollmentActivity,
 * SearchSEFActivity, ViewSEFActivity, SampleReceivedButSEFNotCompletedActivity,
 * UpcomingEddActivity and UpcomingPaymentActivity. Lists are limited to the REs of the user's
 * clinics (user_clinic), like the home-screen counts.
 */
final class LeadSefOps {
    private LeadSefOps() {
    }

    /** The REs of the user's clinics; one parameter, the userId. */
    private static final String RE_OF_USER =
            "SELECT r.reId FROM re r JOIN user_clinic uc ON uc.clinicId = r.clinicId WHERE uc.userId = ?";

    /** The ReManagerAppointment columns of an appointment {@code a} joined to its RE {@code r}. */
    private static final String APPT_COLUMNS = "SELECT a.appointmentId, a.reId, a.apptDate, a.customerName,"
            + " a.phoneNo, r.reName, a.statusDesc, a.statusId, a.statusType, f.enrolmentId"
            + " FROM appointment a JOIN re r ON r.reId = a.reId"
            + " LEFT JOIN enrolment_form f ON f.appointmentId = a.appointmentId";

    /** The REManagerUpcomingPayment columns of one payment type, unpaid and due from a day on. */
    private static final String UPCOMING_PAYMENTS = "SELECT f.crmNo, r.reName, a.customerName AS name,"
            + " f.mobile, f.enrolmentId, p.amount, p.paymentId, p.paymentSystem, p.chequeDate"
            + " FROM upcoming_payment p JOIN enrolment_form f ON f.enrolmentId = p.enrolmentId"
            + " JOIN appointment a ON a.appointmentId = f.appointmentId JOIN re r ON r.reId = a.reId"
            + " WHERE p.paymentType = ? AND p.paid = FALSE AND p.dueDate >= ? AND a.reId IN (" + RE_OF_USER + ")"
            + " ORDER BY p.dueDate, p.paymentId";

    /** How far (days) around today an EDD counts as upcoming or lately lapsed. */
    static final int EDD_WINDOW_DAYS = 30;

    static void register(Map<String, Op> ops, StubServer s) {

        // {leadId, name, phoneNumber, userId, token} → LIST of ReManagerAppointment: the activities
        // of the user's REs matching every criterion given (leadId ≠ 0 exactly, name as a
        // case-insensitive part, phone as a part), latest first. No criterion → empty list.
        ops.put("searchProspectForManager", p -> {
            int leadId = intParam(p, "leadId");
            String name = text(p, "name");
            String phone = text(p, "phoneNumber");
            if (leadId == 0 && name.isEmpty() && phone.isEmpty()) {
                return "";
            }
            return s.rows(APPT_COLUMNS + " WHERE a.reId IN (" + RE_OF_USER + ")"
                            + " AND (? = 0 OR a.leadId = ?)"
                            + " AND (? = '' OR LOWER(a.customerName) LIKE ?)"
                            + " AND (? = '' OR a.phoneNo LIKE ?)"
                            + " ORDER BY a.apptDate DESC, a.appointmentId",
                    intParam(p, "userId"), leadId, leadId,
                    name, "%" + name.toLowerCase() + "%", phone, "%" + phone + "%");
        });

        // {reId, userId, name, phone, emailId, stateId, city, zipCode, clinicId, edd, street,
        // hospital "name~id", doctor "name~id", leadSourceId, productId, apptType A/F,
        // apptStartDate "yyyy-MM-dd HH:mm", notes, isReferral, crmNo, token} → INT:
        // 3 invalid data (missing name, phone not 10 digits, unknown RE / state / clinic /
        // hospital / doctor / lead source / product, type not A or F, bad dates, a referral without
        // a known CRM number), 5 an open activity already exists for the phone, 2 the RE already
        // has an open activity at that time, else 1: the lead and its first activity are stored.
        ops.put("LeadAndApptPostDataForManager", p -> {
            int reId = intParam(p, "reId");
            String name = text(p, "name").trim();
            String phone = text(p, "phone").trim();
            String apptType = text(p, "apptType");
            Integer hospitalId = vendorId(param(p, "hospital"));
            Integer doctorId = vendorId(param(p, "doctor"));
            int isReferral = intParam(p, "isReferral");
            String crmNo = text(p, "crmNo").trim();
            String apptDate = dateTime(text(p, "apptStartDate"), "yyyy-MM-dd HH:mm");
            String edd = dateTime(text(p, "edd"), "yyyy-MM-dd HH:mm:ss");
            if (name.isEmpty() || !phone.matches("\\d{10}") || !(apptType.equals("A") || apptType.equals("F"))
                    || hospitalId == null || doctorId == null || apptDate == null || edd == null
                    || !exists(s, "SELECT COUNT(*) FROM re WHERE reId = ? AND active = TRUE", reId)
                    || !exists(s, "SELECT COUNT(*) FROM state WHERE stateId = ?", intParam(p, "stateId"))
                    || !exists(s, "SELECT COUNT(*) FROM clinic WHERE clinicId = ?", intParam(p, "clinicId"))
                    || !exists(s, "SELECT COUNT(*) FROM vendor WHERE vendorId = ? AND vendorType = 'H'", hospitalId)
                    || !exists(s, "SELECT COUNT(*) FROM vendor WHERE vendorId = ? AND vendorType = 'D'", doctorId)
                    || !exists(s, "SELECT COUNT(*) FROM lead_source WHERE leadSourceId = ?", intParam(p, "leadSourceId"))
                    || !exists(s, "SELECT COUNT(*) FROM product WHERE productId = ?", intParam(p, "productId"))
                    || (isReferral == 1 && !exists(s, "SELECT COUNT(*) FROM enrolment_form WHERE crmNo = ?", crmNo))) {
                return Xml.intReply(3);
            }
            if (exists(s, "SELECT COUNT(*) FROM appointment WHERE phoneNo = ? AND closed = FALSE", phone)) {
                return Xml.intReply(5);
            }
            if (exists(s, "SELECT COUNT(*) FROM appointment WHERE reId = ? AND apptDate = ? AND closed = FALSE",
                    reId, apptDate)) {
                return Xml.intReply(2);
            }
            String now = LocalDateTime.now().format(SessionOps.DATE_TIME);
            long leadId = Long.parseLong(s.stringValue(
                    "SELECT GREATEST(COALESCE((SELECT MAX(leadId) FROM appointment), 0),"
                            + " COALESCE((SELECT MAX(leadId) FROM lead), 0)) + 1"));
            s.update("INSERT INTO lead (leadId, reId, userId, name, phone, emailId, stateId, city, zipCode,"
                            + " clinicId, edd, street, hospitalId, doctorId, leadSourceId, productId, isReferral,"
                            + " crmNo, notes, createdDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    leadId, reId, intParam(p, "userId"), name, phone, param(p, "emailId"), intParam(p, "stateId"),
                    param(p, "city"), param(p, "zipCode"), intParam(p, "clinicId"), edd, param(p, "street"),
                    hospitalId, doctorId, intParam(p, "leadSourceId"), intParam(p, "productId"), isReferral,
                    isReferral == 1 ? crmNo : null, param(p, "notes"), now);
            boolean appointment = apptType.equals("A");
            s.update("INSERT INTO appointment (appointmentId, leadId, reId, customerName, phoneNo, apptDate,"
                            + " statusType, statusId, statusDesc, closed, lastModifiedDate)"
                            + " VALUES ((SELECT COALESCE(MAX(appointmentId), 0) + 1 FROM appointment),"
                            + " ?, ?, ?, ?, ?, ?, ?, ?, FALSE, ?)",
                    leadId, reId, name, phone, apptDate, apptType,
                    appointment ? 1 : 5, appointment ? "Appointment" : "Followup", now);
            return Xml.intReply(1);
        });

        // {reId, token} → LIST of ReManagerAppointment: the RE's enrolled activities whose SEF is
        // still pending (statusId 7), by date.
        ops.put("enrollmentListForManager", p -> s.rows(APPT_COLUMNS
                        + " WHERE a.reId = ? AND a.statusId = 7 AND a.closed = FALSE ORDER BY a.apptDate, a.appointmentId",
                intParam(p, "reId")));

        // {contactNo, crmNo, reId, token} → ONE CompletedEnrolDetails: the completed SEF (statusId 8)
        // with that customer mobile or CRM number, among the REs of the clinics of the user whose
        // own RE record is reId. leadId is left out (CompletedEnrolDetails reads an Integer, lead
        // ids are 10 digits). None → empty reply.
        ops.put("completedSefDetailsFormanager", p -> {
            String contactNo = text(p, "contactNo").trim();
            String crmNo = text(p, "crmNo").trim();
            if (contactNo.isEmpty() && crmNo.isEmpty()) {
                return "";
            }
            return s.one("SELECT a.reId, r.reName, a.appointmentId, f.enrolmentId, f.kitboxNo1, f.kitboxNo2,"
                            + " f.kitboxNo3, f.kitboxNo4, f.noOfChild, f.isRejected, a.customerName, a.phoneNo,"
                            + " a.apptDate AS appointDate, a.statusId AS apptStatusId, a.statusDesc AS apptStatusDesc,"
                            + " pl.planCode, pt.planType,"
                            + " (SELECT LISTAGG(d.code, ',') WITHIN GROUP (ORDER BY d.enrolmentDiscountId)"
                            + "    FROM sef_discount d WHERE d.enrolmentId = f.enrolmentId) AS discountCodes,"
                            + " (SELECT CAST(SUM(d.discount) AS VARCHAR) FROM sef_discount d"
                            + "    WHERE d.enrolmentId = f.enrolmentId) AS discountAmount,"
                            + " f.deductionReason"
                            + " FROM enrolment_form f JOIN appointment a ON a.appointmentId = f.appointmentId"
                            + " JOIN re r ON r.reId = a.reId"
                            + " LEFT JOIN plan pl ON pl.planId = f.plan1Id"
                            + " LEFT JOIN plan_type pt ON pt.planTypeId = f.planTypeId"
                            + " WHERE a.statusId = 8 AND r.clinicId IN (SELECT uc.clinicId FROM user_clinic uc"
                            + "   JOIN app_user u ON u.userId = uc.userId WHERE u.reId = ?)"
                            + " AND ((? <> '' AND (a.phoneNo = ? OR f.mobile = ?)) OR (? <> '' AND f.crmNo = ?))"
                            + " ORDER BY a.apptDate DESC",
                    intParam(p, "reId"), contactNo, contactNo, contactNo, crmNo, crmNo);
        });

        // {apptId, token} → ONE ReEnrollment: the appointment's enrolment form, its discounts and
        // payments as JSON arrays (ENROLMENT_DISCOUNT_ID / CODE / DISCOUNT and ENROLMENT_PAYMENT_ID
        // / DESCRIPTION / AMOUNT). No form → empty reply.
        ops.put("getEnrollmentByApptIdForManager", p -> s.one(
                "SELECT enrolmentId, appointmentId, enrolmentFormNo, fname, lname, street1, street2,"
                            + " stateId, city, zipCode, mobile, phone1, phone2, email, edd, dStateId, dCity,"
                            + " hospitalId, doctorId, productId, noOfChild, planTypeId, babyshield, dualstorage,"
                            + " plan1Id, plan2Id, plan3Id, plan4Id, financeId, emiId, applicationNo, crmNo,"
                            + " referralCrmNo, crmNo1, crmNo2, crmNo3, crmNo4, customerCode, collectionCharges,"
                            + " invoiceValue, initialAmount, serviceTaxAmount,"
                            + " (SELECT CAST(COALESCE(JSON_ARRAYAGG(JSON_OBJECT('ENROLMENT_DISCOUNT_ID': d.enrolmentDiscountId,"
                            + "    'CODE': d.code, 'DISCOUNT': d.discount) ORDER BY d.enrolmentDiscountId), JSON '[]') AS VARCHAR)"
                            + "    FROM sef_discount d WHERE d.enrolmentId = f.enrolmentId) AS discountListJson,"
                            + " (SELECT CAST(COALESCE(JSON_ARRAYAGG(JSON_OBJECT('ENROLMENT_PAYMENT_ID': y.enrolmentPaymentId,"
                            + "    'DESCRIPTION': y.description, 'AMOUNT': y.amount) ORDER BY y.enrolmentPaymentId), JSON '[]') AS VARCHAR)"
                            + "    FROM sef_payment y WHERE y.enrolmentId = f.enrolmentId) AS paymentListJson"
                            + " FROM enrolment_form f WHERE f.appointmentId = ?",
                    intParam(p, "apptId")));

        // {userId, token} → LIST of SampleReceivedSEFNotCompleted: the enrolments of the user's REs
        // whose sample has been received while the SEF is still pending (statusId 7); SEFReadyDate =
        // when the sample was received.
        ops.put("sefNotCompletedSampleReceivedList", p -> s.rows(
                "SELECT f.crmNo AS crmNumber, a.customerName, f.sampleReceivedDate AS SEFReadyDate"
                        + " FROM enrolment_form f JOIN appointment a ON a.appointmentId = f.appointmentId"
                        + " WHERE a.statusId = 7 AND f.sampleReceivedDate IS NOT NULL AND a.reId IN (" + RE_OF_USER + ")"
                        + " ORDER BY f.sampleReceivedDate, f.enrolmentId",
                intParam(p, "userId")));

        // {userId, token} → LIST of REManagerUpcomingEdd: the enrolments of the user's REs with no
        // sample yet whose EDD lies within EDD_WINDOW_DAYS of today; eddDiff = today − EDD in days
        // (negative: still to come, positive: lapsed).
        ops.put("getManagerUpcomingEddList", p -> {
            LocalDate today = LocalDate.now();
            return s.rows("SELECT a.customerName AS name, f.crmNo, f.mobile, f.edd, a.reId, f.enrolmentId,"
                            + " DATEDIFF(DAY, CAST(f.edd AS DATE), CAST(? AS DATE)) AS eddDiff, r.reName"
                            + " FROM enrolment_form f JOIN appointment a ON a.appointmentId = f.appointmentId"
                            + " JOIN re r ON r.reId = a.reId"
                            + " WHERE f.sampleReceivedDate IS NULL AND f.edd BETWEEN ? AND ?"
                            + " AND a.reId IN (" + RE_OF_USER + ") ORDER BY f.edd, f.enrolmentId",
                    today.toString(), today.minusDays(EDD_WINDOW_DAYS).toString(),
                    today.plusDays(EDD_WINDOW_DAYS).toString(), intParam(p, "userId"));
        });

        // {crmNo, mobile, token} → STR: the EDD reminder for that CRM number is sent to the
        // customer's mobile with the given contact number (stored in edd_sms). Unknown CRM number
        // or no contact number → fault (the client reads null).
        ops.put("managerSendEddSmsToCustomer", p -> {
            String crmNo = text(p, "crmNo").trim();
            String contactNo = text(p, "mobile").trim();
            String customerMobile = s.stringValue("SELECT mobile FROM enrolment_form WHERE crmNo = ?", crmNo);
            if (customerMobile == null) {
                throw new IllegalArgumentException("Unknown CRM number: " + crmNo);
            }
            if (contactNo.isEmpty()) {
                throw new IllegalArgumentException("No contact number");
            }
            s.update("INSERT INTO edd_sms (crmNo, customerMobile, contactNo, sentDate) VALUES (?, ?, ?, ?)",
                    crmNo, customerMobile, contactNo, LocalDateTime.now().format(SessionOps.DATE_TIME));
            return Xml.text("EDD SMS sent to " + customerMobile);
        });

        // {enrolmentId, mobile, token} → STR: the payment reminder of that enrolment is sent to the
        // customer's mobile with the given contact number (stored in payment_sms). Unknown
        // enrolment or no contact number → fault (the client reads null).
        ops.put("managerSendPaymentSmsToCustomer", p -> {
            int enrolmentId = intParam(p, "enrolmentId");
            String contactNo = text(p, "mobile").trim();
            String customerMobile = s.stringValue("SELECT mobile FROM enrolment_form WHERE enrolmentId = ?", enrolmentId);
            if (customerMobile == null) {
                throw new IllegalArgumentException("Unknown enrolment: " + enrolmentId);
            }
            if (contactNo.isEmpty()) {
                throw new IllegalArgumentException("No contact number");
            }
            s.update("INSERT INTO payment_sms (enrolmentId, customerMobile, contactNo, sentDate) VALUES (?, ?, ?, ?)",
                    enrolmentId, customerMobile, contactNo, LocalDateTime.now().format(SessionOps.DATE_TIME));
            return Xml.text("Payment SMS sent to " + customerMobile);
        });

        // {userId, token} → LIST of REManagerUpcomingPayment, one operation per payment type: the
        // unpaid payments of the user's REs' enrolments due from today on, by due date.
        ops.put("getManagerUpcomingInitialPaymentList", p -> upcoming(s, p, "INITIAL"));
        ops.put("getManagerUpcomingInitialBalanceChequeList", p -> upcoming(s, p, "INITIAL_BALANCE_CHEQUE"));
        ops.put("getManagerUpcomingStoragePaymentList", p -> upcoming(s, p, "STORAGE"));
    }

    private static String upcoming(StubServer s, Map<String, String> p, String type) throws SQLException {
        return s.rows(UPCOMING_PAYMENTS, type, LocalDate.now().toString(), intParam(p, "userId"));
    }

    /** The parameter's text; "" when absent or nil. */
    private static String text(Map<String, String> p, String name) {
        String v = param(p, name);
        return v == null ? "" : v;
    }

    private static boolean exists(StubServer s, String countSql, Object... args) throws SQLException {
        Integer n = s.intValue(countSql, args);
        return n != null && n > 0;
    }

    /** The id after the last '~' of a spinner item "name~id"; null when there is none. */
    static Integer vendorId(String item) {
        if (item == null || item.lastIndexOf('~') < 0) {
            return null;
        }
        try {
            return Integer.valueOf(item.substring(item.lastIndexOf('~') + 1).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The value as 'yyyy-MM-dd HH:mm:ss' when it has the given pattern, else null. */
    static String dateTime(String value, String pattern) {
        try {
            return LocalDateTime.parse(value, DateTimeFormatter.ofPattern(pattern)).format(SessionOps.DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
