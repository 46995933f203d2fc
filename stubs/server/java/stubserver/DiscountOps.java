// Stand-in for the REManagerWebService server, written for this project's tests and start:
// discount codes, discount requests, festive discounts and offer-code requests.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.longParam;
import static stubserver.StubServer.param;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of CreateDiscountActivity, ViewDiscountActivity, DiscountApprovalActivity,
 * FestivDiscountActivity, ApproveOfferCodesActivity and OfferCodeReport.
 *
 * <p>A manager sees the REs of his clinics ({@code user_clinic}); a national head sees the discount
 * requests zonal heads sent on to him. Monthly limits ({@code discount_limit}) are per calendar
 * month of {@code createdDate} / {@code decidedDate}.
 */
final class DiscountOps {
    private DiscountOps() {
    }

    static final String GENERATED = "Discount Code Generated Successfully";
    static final String LIMIT_EXCEEDED = "Your Limit of Number Of Discount Or Amount Of Discount  is exceed";

    /** The active REs of the user's clinics (one parameter: userId). */
    static final String RES_OF_USER = "SELECT r.reId FROM re r JOIN user_clinic uc ON uc.clinicId = r.clinicId"
            + " WHERE uc.userId = ? AND r.active = TRUE";

    /** Discount requests a user decides (parameters: role, userId): national head → sent on to him. */
    static final String REQUESTS_OF_USER = " (CASE WHEN ? = 'ROLE_NATIONAL_HEAD' THEN q.approved = 3"
            + " ELSE q.approved = 0 AND q.reId IN (" + RES_OF_USER + ") END)";

    static void register(Map<String, Op> ops, StubServer s) {

        // {reId, userId, discountValue, discountReason, typeOfDiscount, token} → STR. The code
        // goes to an active RE of the user's clinics; over the user's monthly count or amount →
        // the limit text; else a new unconsumed code "DYN<id>" and the success text.
        ops.put("generateDiscount", p -> {
            int reId = intParam(p, "reId");
            int userId = intParam(p, "userId");
            long value = longParam(p, "discountValue");
            String reason = param(p, "discountReason");
            int type = intParam(p, "typeOfDiscount");
            if (s.intValue("SELECT COUNT(*) FROM re WHERE reId = ? AND reId IN (" + RES_OF_USER + ")", reId, userId) == 0) {
                return Xml.text("RE not found in your clinics");
            }
            if (value <= 0 || reason == null || reason.trim().isEmpty() || (type != 0 && type != 1)) {
                return Xml.text("Invalid discount details");
            }
            String monthStart = LocalDate.now().withDayOfMonth(1) + " 00:00:00";
            Integer maxCount = s.intValue("SELECT monthlyCount FROM discount_limit WHERE userId = ?", userId);
            if (maxCount != null) {
                int count = s.intValue("SELECT COUNT(*) FROM dynamic_discount WHERE userId = ? AND createdDate >= ?",
                        userId, monthStart);
                int amount = s.intValue("SELECT COALESCE(SUM(discount), 0) FROM dynamic_discount"
                        + " WHERE userId = ? AND createdDate >= ?", userId, monthStart);
                int maxAmount = s.intValue("SELECT monthlyAmount FROM discount_limit WHERE userId = ?", userId);
                if (count + 1 > maxCount || amount + value > maxAmount) {
                    return Xml.text(LIMIT_EXCEEDED);
                }
            }
            int id = s.intValue("SELECT COALESCE(MAX(discountId), 9000) + 1 FROM dynamic_discount");
            s.update("INSERT INTO dynamic_discount (discountId, code, userId, reId, discount, discountReason,"
                    + " typeOfDiscount, consumed, createdDate) VALUES (?, ?, ?, ?, ?, ?, ?, FALSE, ?)",
                    id, "DYN" + id, userId, reId, value, reason.trim(), type, now());
            return Xml.text(GENERATED);
        });

        // {userId, roleId, period, token} → ManagerDynamicDiscount list, newest first. period 7 =
        // the last 7 days (today included), 1 = this month, 2 = last month. A centre head sees the
        // codes he generated, zonal and national heads the codes of their clinics' REs.
        ops.put("getDynamicDiscountListForManager", p -> {
            int userId = intParam(p, "userId");
            int period = intParam(p, "period");
            LocalDate today = LocalDate.now();
            LocalDate from;
            LocalDate to = today.plusDays(1);
            if (period == 7) {
                from = today.minusDays(6);
            } else if (period == 1) {
                from = today.withDayOfMonth(1);
            } else if (period == 2) {
                from = today.withDayOfMonth(1).minusMonths(1);
                to = today.withDayOfMonth(1);
            } else {
                throw new IllegalArgumentException("unknown period " + period);
            }
            String scope = "ROLE_CENTER_HEAD".equalsIgnoreCase(param(p, "roleId"))
                    ? "d.userId = ?" : "d.reId IN (" + RES_OF_USER + ")";
            return s.rows("SELECT r.reName, m.mobileNo AS reMobileNo, d.code, d.discount,"
                    + " CASE WHEN d.consumed THEN 'Consumed' ELSE 'Not Consumed' END AS consumedStatus, d.createdDate"
                    + " FROM dynamic_discount d JOIN re r ON r.reId = d.reId LEFT JOIN re_mobile m ON m.reId = d.reId"
                    + " WHERE " + scope + " AND d.createdDate >= ? AND d.createdDate < ?"
                    + " ORDER BY d.createdDate DESC, d.discountId DESC",
                    userId, from + " 00:00:00", to + " 00:00:00");
        });

        // {userId, reMobileNo, discountCode, token} → INT: -1 a token other than the current app
        // version's; 1 the SMS is recorded (an unconsumed code the user may see, whose RE has that
        // number); 0 otherwise.
        ops.put("sendDiscountcodeViaSmsToRe", p -> {
            String current = s.stringValue("SELECT val FROM app_setting WHERE name = ?", "appVersionToken");
            if (current == null || !current.equals(param(p, "token"))) {
                return Xml.intReply(-1);
            }
            int userId = intParam(p, "userId");
            String mobile = param(p, "reMobileNo");
            String code = param(p, "discountCode");
            int found = s.intValue("SELECT COUNT(*) FROM dynamic_discount d JOIN re_mobile m ON m.reId = d.reId"
                    + " WHERE d.code = ? AND d.consumed = FALSE AND m.mobileNo = ?"
                    + " AND (d.userId = ? OR d.reId IN (" + RES_OF_USER + "))", code, mobile, userId, userId);
            if (found == 0) {
                return Xml.intReply(0);
            }
            s.update("INSERT INTO discount_sms (userId, mobileNo, code, sentDate) VALUES (?, ?, ?, ?)",
                    userId, mobile, code, now());
            return Xml.intReply(1);
        });

        // {managerId, token} → ApprovalDynamicDiscount list, oldest first: the pending requests of
        // the manager's clinics' REs; for a national head the requests sent on to him.
        ops.put("getRequestedDiscountListForManager", p -> {
            int managerId = intParam(p, "managerId");
            return s.rows("SELECT r.reName, q.requestedId, q.discount, q.reasonForDiscount, q.createdDate, q.pdc,"
                    + " q.appointmentId, q.approved, l.discountLimit, pt.planType AS plantype, f.financeName AS financeDesc,"
                    + " q.totalDiscountOffered, q.deductionReason, q.approvedAmount, zr.reName AS zonalHeadName,"
                    + " c.clinicName AS branchName, e.\"count\" AS emiId"
                    + " FROM discount_request q JOIN re r ON r.reId = q.reId JOIN clinic c ON c.clinicId = r.clinicId"
                    + " JOIN plan_type pt ON pt.planTypeId = q.planTypeId"
                    + " LEFT JOIN plan_type_discount_limit l ON l.planTypeId = q.planTypeId"
                    + " LEFT JOIN finance f ON f.financeId = q.financeId LEFT JOIN emi e ON e.emiId = q.emiId"
                    + " LEFT JOIN app_user z ON z.userId = q.zonalHeadId LEFT JOIN re zr ON zr.reId = z.reId"
                    + " WHERE" + REQUESTS_OF_USER + " ORDER BY q.createdDate, q.requestedId",
                    role(s, managerId), managerId);
        });

        // {userId, requestedId, status, rejectionReason, token, deduction, deductionReason} → INT.
        // 7 no such request for the user; status 3 = reject: 3 without a reason, else 5 (rejected).
        // status 1 = accept: a zonal head sends it on to the national head (10); others approve
        // the amount (the zonal head's, else the requested one): 8 above the plan type's limit,
        // 9 above the monthly approval amount, else 1. Any other status: 3.
        ops.put("updateApprovalStatusOfDiscount", p -> {
            int userId = intParam(p, "userId");
            int requestedId = intParam(p, "requestedId");
            int status = intParam(p, "status");
            String role = role(s, userId);
            if (!requestOf(s, requestedId, role, userId)) {
                return Xml.intReply(7);
            }
            if (status == 3) {
                String reason = param(p, "rejectionReason");
                if (reason == null || reason.trim().isEmpty()) {
                    return Xml.intReply(3);
                }
                s.update("UPDATE discount_request SET approved = 2, rejectionReason = ?, decidedBy = ?, decidedDate = ?"
                        + " WHERE requestedId = ?", reason.trim(), userId, now(), requestedId);
                return Xml.intReply(5);
            }
            if (status != 1) {
                return Xml.intReply(3);
            }
            int amount = s.intValue("SELECT CASE WHEN approvedAmount > 0 THEN approvedAmount ELSE discount END"
                    + " FROM discount_request WHERE requestedId = ?", requestedId);
            return Xml.intReply(decide(s, p, role, userId, requestedId, amount, 10, 8, 9));
        });

        // {userId, requestedId, updatedAmount, token, deduction, deductionReason} → INT. 7 no such
        // request for the user; 3 an amount ≤ 0; -1 more than requested; 6 above the plan type's
        // limit; a zonal head sends it on to the national head (9); others approve it: 7 above
        // the monthly approval amount, else 1.
        ops.put("updateApprovedAmount", p -> {
            int userId = intParam(p, "userId");
            int requestedId = intParam(p, "requestedId");
            int amount = intParam(p, "updatedAmount");
            String role = role(s, userId);
            if (!requestOf(s, requestedId, role, userId)) {
                return Xml.intReply(7);
            }
            if (amount <= 0) {
                return Xml.intReply(3);
            }
            if (amount > s.intValue("SELECT discount FROM discount_request WHERE requestedId = ?", requestedId)) {
                return Xml.intReply(-1);
            }
            return Xml.intReply(decide(s, p, role, userId, requestedId, amount, 9, 6, 7));
        });

        // {token} → FestiveDiscountDTO list of the festive discounts not yet over, by start date.
        // States, clinics and plan types are comma-separated names (absent = all).
        ops.put("getFestiveDiscountReportForManager", p -> s.rows(
                "SELECT f.code,"
                        + " (SELECT LISTAGG(st.stateDesc, ', ') WITHIN GROUP (ORDER BY st.stateId) FROM festive_discount_state fs"
                        + " JOIN state st ON st.stateId = fs.stateId WHERE fs.festiveId = f.festiveId) AS statesList,"
                        + " (SELECT LISTAGG(c.clinicName, ', ') WITHIN GROUP (ORDER BY c.clinicId) FROM festive_discount_clinic fc"
                        + " JOIN clinic c ON c.clinicId = fc.clinicId WHERE fc.festiveId = f.festiveId) AS clinicsList,"
                        + " f.discount,"
                        + " (SELECT LISTAGG(pt.planType, ', ') WITHIN GROUP (ORDER BY pt.planTypeId) FROM festive_discount_plan_type fp"
                        + " JOIN plan_type pt ON pt.planTypeId = fp.planTypeId WHERE fp.festiveId = f.festiveId) AS planTypeNameList,"
                        + " f.discountLocationName, f.reasonForDiscount, f.startDate, f.stopDate, f.discountTypeStr"
                        + " FROM festive_discount f WHERE f.stopDate >= ? ORDER BY f.startDate, f.festiveId", now()));

        // {managerId, token} → ApprovalOfferCodes list of the pending requests of the manager's
        // clinics' REs, oldest first.
        ops.put("getRequestedOfferCodeListForManager", p -> s.rows(
                "SELECT o.requestedId, o.offerCode, o.appointmentId, a.statusDesc AS appointment_status, o.createdDate,"
                        + " o.approved, o.reId, o.notes FROM offer_code_request o"
                        + " LEFT JOIN appointment a ON a.appointmentId = o.appointmentId"
                        + " WHERE o.approved = 0 AND o.reId IN (" + RES_OF_USER + ")"
                        + " ORDER BY o.createdDate, o.requestedId", intParam(p, "managerId")));

        // {userId, requestedId, status, notes, token} → INT: status 1 (approve) or 2 (reject) of a
        // pending request of the user's clinics' REs is stored with the notes and returned; else -1.
        ops.put("updateOfferCodeRequest", p -> {
            int userId = intParam(p, "userId");
            int status = intParam(p, "status");
            if (status != 1 && status != 2) {
                return Xml.intReply(-1);
            }
            String notes = param(p, "notes");
            int n = s.update("UPDATE offer_code_request SET approved = ?, notes = ?, decidedBy = ?, decidedDate = ?"
                    + " WHERE requestedId = ? AND approved = 0 AND reId IN (" + RES_OF_USER + ")",
                    status, notes == null || notes.trim().isEmpty() ? null : notes.trim(), userId, now(),
                    intParam(p, "requestedId"), userId);
            return Xml.intReply(n == 1 ? status : -1);
        });

        // {managerId, token} → ApprovalOfferCodes list of the requests the manager decided, latest
        // decision first.
        ops.put("getOfferCodeReportListForManager", p -> s.rows(
                "SELECT o.requestedId, o.offerCode, o.appointmentId, a.statusDesc AS appointment_status, o.createdDate,"
                        + " o.approved, o.reId, o.notes FROM offer_code_request o"
                        + " LEFT JOIN appointment a ON a.appointmentId = o.appointmentId"
                        + " WHERE o.approved IN (1, 2) AND o.decidedBy = ?"
                        + " ORDER BY o.decidedDate DESC, o.requestedId DESC", intParam(p, "managerId")));
    }

    /**
     * Accepts a discount request for {@code amount}: a zonal head sends it on ({@code sentOn});
     * others approve it unless it is above the plan type's limit ({@code overLimit}) or the
     * user's monthly approval amount ({@code overMonth}); 1 when approved.
     */
    private static int decide(StubServer s, Map<String, String> p, String role, int userId, int requestedId,
            int amount, int sentOn, int overLimit, int overMonth) throws Exception {
        int deduction = intParam(p, "deduction");
        String remark = param(p, "deductionReason");
        remark = remark == null || remark.trim().isEmpty() ? null : remark.trim();
        if ("ROLE_ZONAL_HEAD".equals(role)) {
            s.update("UPDATE discount_request SET approved = 3, approvedAmount = ?, deduction = ?, deductionReason = ?,"
                    + " zonalHeadId = ? WHERE requestedId = ?", amount, deduction, remark, userId, requestedId);
            return sentOn;
        }
        Integer limit = s.intValue("SELECT l.discountLimit FROM discount_request q"
                + " JOIN plan_type_discount_limit l ON l.planTypeId = q.planTypeId WHERE q.requestedId = ?", requestedId);
        if (limit != null && amount > limit) {
            return overLimit;
        }
        Integer monthly = s.intValue("SELECT monthlyAmount FROM discount_limit WHERE userId = ?", userId);
        int approved = s.intValue("SELECT COALESCE(SUM(approvedAmount), 0) FROM discount_request"
                + " WHERE approved = 1 AND decidedBy = ? AND decidedDate >= ?",
                userId, LocalDate.now().withDayOfMonth(1) + " 00:00:00");
        if (monthly != null && approved + amount > monthly) {
            return overMonth;
        }
        // a national head keeps the zonal head's deduction unless he chose one himself
        s.update("UPDATE discount_request SET approved = 1, approvedAmount = ?,"
                + " deduction = CASE WHEN ? = 0 THEN deduction ELSE ? END, deductionReason = COALESCE(?, deductionReason),"
                + " decidedBy = ?, decidedDate = ? WHERE requestedId = ?",
                amount, deduction, deduction, remark, userId, now(), requestedId);
        return 1;
    }

    /** Whether the request is one the user decides now (see {@link #REQUESTS_OF_USER}). */
    private static boolean requestOf(StubServer s, int requestedId, String role, int userId) throws Exception {
        return s.intValue("SELECT COUNT(*) FROM discount_request q WHERE q.requestedId = ? AND" + REQUESTS_OF_USER,
                requestedId, role, userId) == 1;
    }

    /** The user's role ("" for an unknown user). */
    private static String role(StubServer s, int userId) throws Exception {
        String role = s.stringValue("SELECT roleId FROM app_user WHERE userId = ?", userId);
        return role == null ? "" : role;
    }

    private static String now() {
        return LocalDateTime.now().format(SessionOps.DATE_TIME);
    }
}
