// Stand-in for the REManagerWebService server, written for this project's tests and start:
// gift requests, their approval or rejection, the stock alerts and the decided requests.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of ApproveGiftActivity and GiftStatusListActivity. Approving takes the gifts from the
 * stock (stockLeft) and the quota (quantityUsed); a request whose customer already has a CRM number
 * is not approved.
 */
final class GiftOps {
    private GiftOps() {
    }

    static final String PENDING = "Pending";

    // acceptRejectByRequestIdManager: flag and reply codes
    static final int FLAG_APPROVE = 1;
    static final int FLAG_REJECT = 2;
    static final int ERROR = 0;
    static final int APPROVED = 1;
    static final int REJECTED = 2;
    static final int NO_GIFT_LEFT = 3;
    static final int CRM_GENERATED = 4;

    static void register(Map<String, Op> ops, StubServer s) {

        // {token} → RequestedGiftDTO rows: the pending requests, with the nested giftDTO and re.
        ops.put("requestedGiftsForManager", p -> pendingRequests(s));

        // {token, id, appointmentId, flag, reasonOfRejection, dateOfRejection, deduction, noOfGifts}
        // → INT: 1 approved, 2 rejected, 3 not enough stock or quota left, 4 the customer already
        // has a CRM number, 0 error (no pending request with this id, unknown flag, no reason).
        ops.put("acceptRejectByRequestIdManager", p -> {
            int id = intParam(p, "id");
            int flag = intParam(p, "flag");
            String date = param(p, "dateOfRejection");
            Integer appointmentId = s.intValue("SELECT appointmentId FROM gift_request WHERE id = ? AND status = ?",
                    id, PENDING);
            if (appointmentId == null) {
                return Xml.intReply(ERROR);
            }
            if (flag == FLAG_REJECT) {
                String reason = param(p, "reasonOfRejection");
                if (reason == null || reason.isBlank()) {
                    return Xml.intReply(ERROR);
                }
                s.update("UPDATE gift_request SET status = ?, reasonOfRejection = ?, decidedDate = ? WHERE id = ?",
                        "Rejected", reason, date, id);
                return Xml.intReply(REJECTED);
            }
            if (flag != FLAG_APPROVE) {
                return Xml.intReply(ERROR);
            }
            if (s.intValue("SELECT COUNT(*) FROM enrolment WHERE appointmentId = ? AND crmNumber IS NOT NULL",
                    appointmentId) > 0) {
                return Xml.intReply(CRM_GENERATED);
            }
            int noOfGifts = intParam(p, "noOfGifts");
            int giftId = s.intValue("SELECT giftId FROM gift_request WHERE id = ?", id);
            int taken = s.update("UPDATE gift SET stockLeft = stockLeft - ?, quantityUsed = quantityUsed + ?"
                            + " WHERE giftId = ? AND stockLeft >= ? AND quantity - quantityUsed >= ?",
                    noOfGifts, noOfGifts, giftId, noOfGifts, noOfGifts);
            if (taken == 0) {
                return Xml.intReply(NO_GIFT_LEFT);
            }
            s.update("UPDATE gift_request SET status = ?, noOFgifts = ?, deduction = ?, decidedDate = ? WHERE id = ?",
                    "Approved", noOfGifts, intParam(p, "deduction"), date, id);
            return Xml.intReply(APPROVED);
        });

        // {token} → GiftDTO rows: the gifts whose stock left has fallen to their alert level.
        ops.put("listOfGiftsAlertForManager", p -> s.rows(
                "SELECT reasonForGift, stock, stockLeft, quantity, quantityUsed FROM gift"
                        + " WHERE stockLeft <= alertLevel ORDER BY reasonForGift"));

        // {token} → ApprovedGiftDTO rows: the decided (approved or rejected) requests, latest first.
        ops.put("approvedGiftsForManager", p -> s.rows(
                "SELECT g.reasonForGift, r.reName, gr.noOFgifts, gr.status FROM gift_request gr"
                        + " JOIN gift g ON g.giftId = gr.giftId JOIN re r ON r.reId = gr.reId"
                        + " WHERE gr.status <> ? ORDER BY gr.decidedDate DESC, gr.id",
                PENDING));
    }

    /** The pending requests as RequestedGiftDTO records (giftDTO and re are nested records). */
    private static String pendingRequests(StubServer s) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (PreparedStatement ps = s.db().prepareStatement(
                "SELECT gr.id, gr.appointmentId, a.statusDesc, gr.giftRequestedDate, gr.status, gr.deduction,"
                        + " gr.noOFgifts, g.reasonForGift, g.stock, g.stockLeft, g.quantity, g.quantityUsed,"
                        + " r.reId, r.empCode, r.reName, r.clinicId, r.lastModifiedDate, r.active"
                        + " FROM gift_request gr JOIN gift g ON g.giftId = gr.giftId JOIN re r ON r.reId = gr.reId"
                        + " LEFT JOIN appointment a ON a.appointmentId = gr.appointmentId"
                        + " WHERE gr.status = ? ORDER BY gr.id")) {
            ps.setString(1, PENDING);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    String gift = Xml.elem("reasonForGift", rs.getString("reasonForGift"))
                            + Xml.elem("stock", rs.getInt("stock"))
                            + Xml.elem("stockLeft", rs.getInt("stockLeft"))
                            + Xml.elem("quantity", rs.getInt("quantity"))
                            + Xml.elem("quantityUsed", rs.getInt("quantityUsed"));
                    String re = Xml.elem("reId", rs.getInt("reId"))
                            + Xml.elem("empCode", rs.getString("empCode"))
                            + Xml.elem("reName", rs.getString("reName"))
                            + Xml.elem("clinicId", rs.getInt("clinicId"))
                            + Xml.elem("lastModifiedDate", rs.getString("lastModifiedDate"))
                            + Xml.elem("active", rs.getBoolean("active"));
                    sb.append("<return>")
                            .append(Xml.elem("appointmentId", rs.getInt("appointmentId")))
                            .append(Xml.elem("appointmentStatus", rs.getString("statusDesc")))
                            .append("<giftDTO>").append(gift).append("</giftDTO>")
                            .append(Xml.elem("giftRequestedDate", rs.getString("giftRequestedDate")))
                            .append("<re>").append(re).append("</re>")
                            .append(Xml.elem("status", rs.getString("status")))
                            .append(Xml.elem("id", rs.getInt("id")))
                            .append(Xml.elem("stockLeft", rs.getInt("stockLeft")))
                            .append(Xml.elem("deduction", rs.getInt("deduction")))
                            .append(Xml.elem("noOFgifts", rs.getInt("noOFgifts")))
                            .append(Xml.elem("quantity", rs.getInt("quantity")))
                            .append(Xml.elem("quantityUsed", rs.getInt("quantityUsed")))
                            .append("</return>");
                }
            }
        }
        return sb.toString();
    }
}
