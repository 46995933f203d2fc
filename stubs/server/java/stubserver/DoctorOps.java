// Stand-in for the REManagerWebService server, written for this project's tests and start:
// doctor visits, doctor-hospital payouts, doctor-hospital mismatches and the pending
// doctor-hospital combinations.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of the doctor-visit screens, the payout screens, the mismatch screens and the Dr-Hs
 * combination screens. A manager sees the records of the REs of
 * his clinics ({@code user_clinic}); his own visits are those made under his own RE record
 * ({@code app_user.reId}). String replies are "Ok" on success; any other text is shown by the app
 * as a failure.
 */
final class DoctorOps {
    private DoctorOps() {
    }

    /** The REs of the user's clinics (one parameter: userId). */
    private static final String RE_OF_USER =
            "SELECT r.reId FROM re r JOIN user_clinic uc ON uc.clinicId = r.clinicId WHERE uc.userId = ?";

    /** The user's own RE record (one parameter: userId). */
    private static final String OWN_RE = "SELECT reId FROM app_user WHERE userId = ?";

    /** One REManagerDoctorMeeting per row; the WHERE clause follows. */
    private static final String MEETING = "SELECT m.doctorMeetingId, m.visitDate, m.visitStopDate, m.stateId, m.city,"
            + " m.hospitalId, h.vendorName AS hospital, m.doctorId, d.vendorName AS doctor, m.doctorMeetingTypeId,"
            + " m.jointVisit, m.doctorMeetingWithId, w.\"desc\" AS doctorMeetingWithDesc, m.doctorMeetingWithUserId,"
            + " u.username AS doctorMeetingWithUserName, m.topicDiscussed, m.otherMeetingMember,"
            + " m.doctorMeetingStatusId, s.doctorMeetingStatusName, r.reName AS createdBy"
            + " FROM doctor_meeting m"
            + " JOIN vendor h ON h.vendorId = m.hospitalId"
            + " JOIN vendor d ON d.vendorId = m.doctorId"
            + " JOIN doctor_meeting_status s ON s.doctorMeetingStatusId = m.doctorMeetingStatusId"
            + " JOIN re r ON r.reId = m.reId"
            + " LEFT JOIN doctor_meeting_with w ON w.doctorMeetingWithId = m.doctorMeetingWithId"
            + " LEFT JOIN doctor_meeting_with_user u ON u.userId = m.doctorMeetingWithUserId";

    /** One DoctorHospitalPayoutDataMismatch per row; a vendor's code is its type and id (D21, H11). */
    private static final String MISMATCH = "SELECT x.crmNumber, c.clinicName AS deliveringBranch,"
            + " a.customerName, x.sefReadyDate, d.vendorName AS doctorName,"
            + " d.vendorType || d.vendorId AS doctorCode, h.vendorName AS hospitalName,"
            + " h.vendorType || h.vendorId AS hospitalCode, x.enrolmentId, x.hospitalId, x.doctorId,"
            + " x.purpleCardDoctorId, x.purpleCardHospitalId, pd.vendorName AS purpleCardDoctorName,"
            + " ph.vendorName AS purpleCardHospitalName, pd.vendorType || pd.vendorId AS purpleCardDoctorCode,"
            + " ph.vendorType || ph.vendorId AS purpleCardHospitalCode"
            + " FROM doctor_hospital_mismatch x"
            + " JOIN appointment a ON a.appointmentId = x.appointmentId"
            + " JOIN re r ON r.reId = a.reId"
            + " JOIN clinic c ON c.clinicId = r.clinicId"
            + " JOIN vendor d ON d.vendorId = x.doctorId"
            + " JOIN vendor h ON h.vendorId = x.hospitalId"
            + " JOIN vendor pd ON pd.vendorId = x.purpleCardDoctorId"
            + " JOIN vendor ph ON ph.vendorId = x.purpleCardHospitalId";

    static void register(Map<String, Op> ops, StubServer s) {

        // --------------------------------------------------------------------------- doctor visits

        // {userId, period, token} → the user's own visits: period 0 today, 1 yesterday, any other
        // n the last n days up to today; newest first.
        ops.put("getDoctorMeetingListForManager", p -> {
            int period = intParam(p, "period");
            LocalDate today = LocalDate.now();
            String from = (period == 1 ? today.minusDays(1) : today.minusDays(period)).toString();
            String to = (period == 1 ? today.minusDays(1) : today).toString();
            return s.rows(MEETING + " WHERE m.reId = (" + OWN_RE + ")"
                    + " AND LEFT(m.visitDate, 10) BETWEEN ? AND ? ORDER BY m.visitDate DESC",
                    intParam(p, "userId"), from, to);
        });

        // {roleId, userId, token} → the people of that role (doctor_meeting_with id) in the
        // user's clinics, by name.
        ops.put("getDoctorMeetingWithUserByRoleIdForManager", p -> s.rows(
                "SELECT userId, username FROM doctor_meeting_with_user WHERE doctorMeetingWithId = ?"
                        + " AND clinicId IN (SELECT clinicId FROM user_clinic WHERE userId = ?) ORDER BY username",
                intParam(p, "roleId"), intParam(p, "userId")));

        // {stateId, city, hospitalId, doctorId, visitDate, visitStopDate, jointVisit,
        // doctorMeetingWithId, doctorMeetingWithUserId, topicDiscussed, otherMeetingMembers,
        // doctorMeetingTypeId, userId, roleId, token} → "Ok": stored as the user's visit, pending
        // approval (2). "Failed" for an unknown user, hospital or doctor.
        ops.put("saveDoctorMeetingForManager", p -> {
            Integer reId = s.intValue(OWN_RE, intParam(p, "userId"));
            int hospitalId = intParam(p, "hospitalId");
            int doctorId = intParam(p, "doctorId");
            if (reId == null || !isVendor(s, hospitalId, "H") || !isVendor(s, doctorId, "D")) {
                return Xml.text("Failed");
            }
            int id = s.intValue("SELECT COALESCE(MAX(doctorMeetingId), 0) + 1 FROM doctor_meeting");
            s.update("INSERT INTO doctor_meeting VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 2, ?, NULL, ?)",
                    id, reId, param(p, "visitDate"), param(p, "visitStopDate"), intParam(p, "stateId"),
                    param(p, "city"), hospitalId, doctorId, intParam(p, "doctorMeetingTypeId"),
                    intParam(p, "jointVisit"), intParam(p, "doctorMeetingWithId"),
                    intParam(p, "doctorMeetingWithUserId"), param(p, "topicDiscussed"),
                    param(p, "otherMeetingMembers"), param(p, "roleId"), now());
            return Xml.text("Ok");
        });

        // {userId, token} → the pending visits (2) of the other REs of the user's clinics, oldest first.
        ops.put("getDoctorMeetingApprovalPendingList", p -> {
            int userId = intParam(p, "userId");
            return s.rows(MEETING + " WHERE m.doctorMeetingStatusId = 2 AND m.reId IN (" + RE_OF_USER + ")"
                    + " AND m.reId <> (" + OWN_RE + ") ORDER BY m.visitDate", userId, userId);
        });

        // {id, userId, statusId, token} → "Ok" when a pending visit of an RE of the user's clinics
        // got status 3 (approved) or 4 (rejected); "Failed" otherwise.
        ops.put("updateDoctorMeetingStatusById", p -> {
            int statusId = intParam(p, "statusId");
            int userId = intParam(p, "userId");
            if (statusId != 3 && statusId != 4) {
                return Xml.text("Failed");
            }
            int n = s.update("UPDATE doctor_meeting SET doctorMeetingStatusId = ?, statusUpdatedBy = ?,"
                    + " lastModifiedDate = ? WHERE doctorMeetingId = ? AND doctorMeetingStatusId = 2"
                    + " AND reId IN (" + RE_OF_USER + ") AND reId <> (" + OWN_RE + ")",
                    statusId, userId, now(), intParam(p, "id"), userId, userId);
            return Xml.text(n == 1 ? "Ok" : "Failed");
        });

        // --------------------------------------------------------------------------------- payouts

        // {selectedHospitalId, selectedDoctorId, doctorPayoutAmt, lifecellPayoutAmt,
        // hospitalPayoutAmt, toBeCollected, userId, collectionBy, collectionCharge, pickupBy,
        // pickupCharge, selectedClinicId, token, selectedReId, lifecellSelect, feeCollectedBy,
        // agreement, payoutCollectedBy} → INT: the new request's id (status 1, pending);
        // -2 when the pair already has a request that is not rejected; -1 for an unknown user,
        // hospital or doctor.
        ops.put("createDoctorHospitalPayout", p -> {
            int userId = intParam(p, "userId");
            int hospitalId = intParam(p, "selectedHospitalId");
            int doctorId = intParam(p, "selectedDoctorId");
            if (s.intValue("SELECT COUNT(*) FROM app_user WHERE userId = ?", userId) == 0
                    || !isVendor(s, hospitalId, "H") || !isVendor(s, doctorId, "D")) {
                return Xml.intReply(-1);
            }
            if (s.intValue("SELECT COUNT(*) FROM doctor_hospital_payout WHERE hospitalId = ? AND doctorId = ?"
                    + " AND status <> 3", hospitalId, doctorId) > 0) {
                return Xml.intReply(-2);
            }
            int id = s.intValue("SELECT COALESCE(MAX(doctorHospitalId), 0) + 1 FROM doctor_hospital_payout");
            String now = now();
            s.update("INSERT INTO doctor_hospital_payout VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                    + " 1, NULL, ?, ?, ?, ?)",
                    id, hospitalId, doctorId, intParam(p, "doctorPayoutAmt"), intParam(p, "hospitalPayoutAmt"),
                    intParam(p, "lifecellPayoutAmt"), intParam(p, "toBeCollected"), intParam(p, "collectionBy"),
                    intParam(p, "collectionCharge"), intParam(p, "pickupBy"), intParam(p, "pickupCharge"),
                    intParam(p, "selectedClinicId"), intParam(p, "selectedReId"),
                    Boolean.parseBoolean(param(p, "lifecellSelect")), intParam(p, "feeCollectedBy"),
                    intParam(p, "agreement"), intParam(p, "payoutCollectedBy"), userId, now, userId, now);
            return Xml.intReply(id);
        });

        // {userId, token} → the user's payout requests, newest first.
        ops.put("getDoctorHospitalPayoutList", p -> s.rows(
                "SELECT p.doctorHospitalId, d.vendorName AS doctorName, h.vendorName AS hospitalName,"
                        + " p.createdDate, p.lastModifiedDate, p.createdBy, p.lastModifiedBy, p.status,"
                        + " p.reasonForRejection FROM doctor_hospital_payout p"
                        + " JOIN vendor d ON d.vendorId = p.doctorId JOIN vendor h ON h.vendorId = p.hospitalId"
                        + " WHERE p.createdBy = ? ORDER BY p.createdDate DESC, p.doctorHospitalId DESC",
                intParam(p, "userId")));

        // ------------------------------------------------------------------------------ mismatches

        // {userId, token} → the uncorrected mismatches of the enrolments of the user's REs.
        ops.put("getMismatchDoctorHospitalList", p -> s.rows(
                MISMATCH + " WHERE x.corrected = FALSE AND a.reId IN (" + RE_OF_USER + ") ORDER BY x.sefReadyDate",
                intParam(p, "userId")));

        // {enrolmentId, token} → that enrolment's mismatch record, or an empty reply.
        ops.put("getDoctorHospitalPayoutDataMismatchForManager", p -> s.one(
                MISMATCH + " WHERE x.enrolmentId = ?", intParam(p, "enrolmentId")));

        // {userId, doctorId, hospitalId, enrolmentId, pupleCardDoctorId, pupleCardHospitalId,
        // token} (the purple card ids arrive under the client's spelling "pupleCard…") → INT 1: the
        // enrolment now has the posted doctor and hospital and leaves the mismatch list; 0 when
        // no uncorrected mismatch of the user's REs has that enrolment and purple card, or the
        // doctor or hospital is unknown.
        ops.put("correctDoctorHospitalCombination", p -> {
            int userId = intParam(p, "userId");
            int doctorId = intParam(p, "doctorId");
            int hospitalId = intParam(p, "hospitalId");
            if (!isVendor(s, hospitalId, "H") || !isVendor(s, doctorId, "D")) {
                return Xml.intReply(0);
            }
            int n = s.update("UPDATE doctor_hospital_mismatch SET hospitalId = ?, doctorId = ?, corrected = TRUE,"
                    + " correctedBy = ?, lastModifiedDate = ? WHERE enrolmentId = ? AND corrected = FALSE"
                    + " AND purpleCardDoctorId = ? AND purpleCardHospitalId = ?"
                    + " AND appointmentId IN (SELECT appointmentId FROM appointment WHERE reId IN (" + RE_OF_USER + "))",
                    hospitalId, doctorId, userId, now(), intParam(p, "enrolmentId"),
                    intParam(p, "pupleCardDoctorId"), intParam(p, "pupleCardHospitalId"), userId);
            return Xml.intReply(n == 1 ? 1 : 0);
        });

        // ---------------------------------------------------------------------- Dr-Hs combinations

        // {userId, token} → the unconfirmed doctor-hospital choices of the user's REs (the same
        // rows apptCountForManager counts for Home's badge), oldest SEF first.
        ops.put("managerPendingDoctorHospitalConfirmation", p -> s.rows(
                "SELECT c.sampleDeliveryDetailId, c.appointmentId, c.enrolmentId, c.crmNo, c.fname, c.lname,"
                        + " c.mobile, c.dStateId, st.stateDesc AS dState, c.dCity, c.hospitalId,"
                        + " h.vendorName AS hospital, c.doctorId, d.vendorName AS doctor, c.collectionCharges,"
                        + " c.sefDate, c.expireOn, c.expired FROM doctor_hospital_confirmation c"
                        + " JOIN appointment a ON a.appointmentId = c.appointmentId"
                        + " LEFT JOIN state st ON st.stateId = c.dStateId"
                        + " LEFT JOIN vendor h ON h.vendorId = c.hospitalId"
                        + " LEFT JOIN vendor d ON d.vendorId = c.doctorId"
                        + " WHERE c.confirmed = FALSE AND a.reId IN (" + RE_OF_USER + ")"
                        + " ORDER BY c.sefDate, c.sampleDeliveryDetailId",
                intParam(p, "userId")));

        // {userId, sampleDeliveryDetailId, stateId, city, hospitalId, doctorId, collectionCharges,
        // token} → "Ok": the choice is stored with the posted delivering state and city, doctor,
        // hospital and charge, and is confirmed (it leaves the pending list and Home's count);
        // otherwise a message the app shows.
        ops.put("doUpdateReDoctorHospitalConfirmation", p -> {
            int userId = intParam(p, "userId");
            int hospitalId = intParam(p, "hospitalId");
            int doctorId = intParam(p, "doctorId");
            if (!isVendor(s, hospitalId, "H") || !isVendor(s, doctorId, "D")) {
                return Xml.text("Unknown doctor or hospital");
            }
            int n = s.update("UPDATE doctor_hospital_confirmation SET dStateId = ?, dCity = ?, hospitalId = ?,"
                    + " doctorId = ?, collectionCharges = ?, confirmed = TRUE, lastModifiedDate = ?"
                    + " WHERE sampleDeliveryDetailId = ? AND confirmed = FALSE"
                    + " AND appointmentId IN (SELECT appointmentId FROM appointment WHERE reId IN (" + RE_OF_USER + "))",
                    intParam(p, "stateId"), param(p, "city"), hospitalId, doctorId,
                    intParam(p, "collectionCharges"), now(), intParam(p, "sampleDeliveryDetailId"), userId);
            return Xml.text(n == 1 ? "Ok" : "No pending combination found");
        });
    }

    /** True when the id is an active vendor of the type ('H' hospital, 'D' doctor). */
    private static boolean isVendor(StubServer s, int vendorId, String type) throws Exception {
        return s.intValue("SELECT COUNT(*) FROM vendor WHERE vendorId = ? AND vendorType = ? AND active = TRUE",
                vendorId, type) > 0;
    }

    private static String now() {
        return LocalDateTime.now().format(SessionOps.DATE_TIME);
    }
}
