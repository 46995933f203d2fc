// Stand-in for the REManagerWebService server, written for this project's tests and start:
// the calendar (day list, blocks) and vendor (requests by RE, verification of orders) operations.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.optIntParam;
import static stubserver.StubServer.param;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of ViewCalendarActivity, BlockCalenderActivity, VendorListActivity,
 * VendorVerificationActivity and VerifyVendorActivity.
 *
 * <p>A day's calendar of an RE is his appointments of that day (table {@code appointment}, type
 * A/E/F) and his blocks of that day (table {@code calendar_block}: 'B' open, 'U' completed, 'N' not
 * completed), ordered by time slot. A block lies within one day and belongs to the RE of the user
 * who made it. The int operations answer -1 for a token listed in {@code retired_token} (an app
 * version no longer served).
 */
final class CalendarVendorOps {
    private CalendarVendorOps() {
    }

    /** Appointments and blocks of one RE on one day (date 'yyyy-MM-dd'); the ReCalendar element names. */
    private static final String DAY = "SELECT appointmentId, apptDate, customerName, leadId, phoneNo, statusDesc,"
            + " statusId, statusType, SUBSTRING(apptDate, 12, 5) AS timeSlot, CAST(NULL AS VARCHAR) AS reason,"
            + " CAST(NULL AS VARCHAR) AS notes, CAST(NULL AS INT) AS jointVisit"
            + " FROM appointment WHERE reId = ? AND LEFT(apptDate, 10) = ?"
            + " UNION ALL"
            + " SELECT appointmentId, startDate, NULL, NULL, NULL, statusDesc, statusId, statusType,"
            + " SUBSTRING(startDate, 12, 5) || '-' || SUBSTRING(stopDate, 12, 5), reason, notes, jointVisit"
            + " FROM calendar_block WHERE reId = ? AND LEFT(startDate, 10) = ?"
            + " ORDER BY timeSlot, appointmentId";

    static void register(Map<String, Op> ops, StubServer s) {

        // {reId, date, token} → LIST of ReCalendar: the RE's day.
        ops.put("getCalendarListForManager", p -> {
            int reId = intParam(p, "reId");
            String date = param(p, "date");
            return s.rows(DAY, reId, date, reId, date);
        });

        // {userId, date, token} → LIST of ReCalendar: the day of the user's own RE.
        ops.put("getManagerCalendarList", p -> {
            Integer reId = s.intValue("SELECT reId FROM app_user WHERE userId = ?", intParam(p, "userId"));
            String date = param(p, "date");
            return reId == null ? "" : s.rows(DAY, reId, date, reId, date);
        });

        // {userId, startDate, stopDate, reason, notes, token} → INT: 1 stored; 2 dates not valid
        // (not 'yyyy-MM-dd HH:mm:ss', stop not after start, not within one day, or before today);
        // 0 not stored (unknown or inactive user, no reason, or overlapping an open block of the RE).
        ops.put("blockCalender", p -> {
            if (retired(s, p)) {
                return Xml.intReply(-1);
            }
            LocalDateTime start;
            LocalDateTime stop;
            try {
                start = LocalDateTime.parse(String.valueOf(param(p, "startDate")), SessionOps.DATE_TIME);
                stop = LocalDateTime.parse(String.valueOf(param(p, "stopDate")), SessionOps.DATE_TIME);
            } catch (DateTimeParseException e) {
                return Xml.intReply(2);
            }
            if (!stop.isAfter(start) || !stop.toLocalDate().equals(start.toLocalDate())
                    || start.toLocalDate().isBefore(LocalDate.now())) {
                return Xml.intReply(2);
            }
            int userId = intParam(p, "userId");
            Integer reId = s.intValue("SELECT reId FROM app_user WHERE userId = ? AND active = TRUE", userId);
            String reason = param(p, "reason");
            if (reId == null || reason == null || reason.isEmpty()) {
                return Xml.intReply(0);
            }
            String from = start.format(SessionOps.DATE_TIME);
            String to = stop.format(SessionOps.DATE_TIME);
            int overlapping = s.intValue("SELECT COUNT(*) FROM calendar_block WHERE reId = ? AND statusType = 'B'"
                    + " AND startDate < ? AND stopDate > ?", reId, to, from);
            if (overlapping > 0) {
                return Xml.intReply(0);
            }
            s.update("INSERT INTO calendar_block (reId, createdBy, startDate, stopDate, statusType, statusId,"
                    + " statusDesc, notes, jointVisit, createdDate) VALUES (?, ?, ?, ?, 'B', 11, ?, ?, 0, ?)",
                    reId, userId, from, to, reason, param(p, "notes"),
                    LocalDateTime.now().format(SessionOps.DATE_TIME));
            return Xml.intReply(1);
        });

        // {reId, appointmentId, token} → INT: 1 the RE's block deleted, 0 no such block.
        ops.put("deleteBlock", p -> {
            if (retired(s, p)) {
                return Xml.intReply(-1);
            }
            return Xml.intReply(s.update("DELETE FROM calendar_block WHERE appointmentId = ? AND reId = ?",
                    intParam(p, "appointmentId"), intParam(p, "reId")));
        });

        // {reId, appointmentId, reason, token} → INT: 1 the RE's open block marked completed ('U'),
        // 0 no such open block.
        ops.put("updateBlock", p -> closeBlock(s, p, "U", 12, "Completed"));

        // {reId, appointmentId, reason, token} → INT: 1 the RE's open block marked not completed
        // ('N'), 0 no such open block.
        ops.put("markAsNotComplete", p -> closeBlock(s, p, "N", 13, "Not completed"));

        // {reId, token} → LIST of ReVendorCreated: the RE's vendor-creation requests, newest first;
        // status 1 pending, 2 approved (with the vendor code), 3 rejected (with the reason).
        ops.put("listOfREVendors", p -> s.rows(
                "SELECT vendorName, vendorCode, vendorType, createdDate, status, reasonForRejection"
                        + " FROM re_vendor_request WHERE reId = ? ORDER BY createdDate DESC, requestId",
                intParam(p, "reId")));

        // {clinicId, token} → LIST of ReManagerUnverifiedVendor: the clinic's orders whose
        // doctor/hospital are not verified yet, by delivery date.
        ops.put("getUnverifiedVendors", p -> s.rows(
                "SELECT o.orderId, o.crmNo, o.customerName, o.deliveryDate, o.paramedicName,"
                        + " pd.vendorName AS paramedicDoctorName, o.paramedicDoctorVendorId,"
                        + " ph.vendorName AS paramedicHospitalName, o.paramedicHospitalVendorId,"
                        + " rd.vendorName AS reDoctorName, o.reDoctorVendorId,"
                        + " rh.vendorName AS reHospitalName, o.reHospitalVendorId, o.dStateId, o.dCity"
                        + " FROM vendor_verification_order o"
                        + " LEFT JOIN vendor pd ON pd.vendorId = o.paramedicDoctorVendorId"
                        + " LEFT JOIN vendor ph ON ph.vendorId = o.paramedicHospitalVendorId"
                        + " LEFT JOIN vendor rd ON rd.vendorId = o.reDoctorVendorId"
                        + " LEFT JOIN vendor rh ON rh.vendorId = o.reHospitalVendorId"
                        + " WHERE o.clinicId = ? AND o.verified = FALSE ORDER BY o.deliveryDate, o.orderId",
                intParam(p, "clinicId")));

        // {userId, orderId, hospitalVendorId, doctorVendorId, token} → INT: 1 verified (the order
        // leaves the unverified list); 0 not verified (an id missing, not an active hospital/doctor,
        // no such unverified order in the user's clinics); -1 retired token.
        ops.put("updateVerifiedVendor", p -> {
            if (retired(s, p)) {
                return Xml.intReply(-1);
            }
            String orderId = param(p, "orderId");
            Integer hospitalId = optIntParam(p, "hospitalVendorId");
            Integer doctorId = optIntParam(p, "doctorVendorId");
            if (orderId == null || hospitalId == null || doctorId == null
                    || s.intValue("SELECT COUNT(*) FROM vendor WHERE vendorId = ? AND vendorType = 'H' AND active = TRUE", hospitalId) == 0
                    || s.intValue("SELECT COUNT(*) FROM vendor WHERE vendorId = ? AND vendorType = 'D' AND active = TRUE", doctorId) == 0) {
                return Xml.intReply(0);
            }
            int userId = intParam(p, "userId");
            int n = s.update("UPDATE vendor_verification_order SET verified = TRUE, verifiedHospitalId = ?,"
                    + " verifiedDoctorId = ?, verifiedBy = ?, verifiedDate = ?"
                    + " WHERE orderId = ? AND verified = FALSE"
                    + " AND clinicId IN (SELECT clinicId FROM user_clinic WHERE userId = ?)",
                    hospitalId, doctorId, userId, LocalDateTime.now().format(SessionOps.DATE_TIME),
                    StubServer.longParam(p, "orderId"), userId);
            return Xml.intReply(n);
        });
    }

    /** updateBlock / markAsNotComplete: an open block of the RE gets its outcome. */
    private static String closeBlock(StubServer s, Map<String, String> p, String type, int statusId, String desc)
            throws Exception {
        if (retired(s, p)) {
            return Xml.intReply(-1);
        }
        return Xml.intReply(s.update("UPDATE calendar_block SET statusType = ?, statusId = ?, statusDesc = ?, reason = ?"
                + " WHERE appointmentId = ? AND reId = ? AND statusType = 'B'",
                type, statusId, desc, param(p, "reason"), intParam(p, "appointmentId"), intParam(p, "reId")));
    }

    private static boolean retired(StubServer s, Map<String, String> p) throws Exception {
        return s.intValue("SELECT COUNT(*) FROM retired_token WHERE token = ?", param(p, "token")) > 0;
    }
}
