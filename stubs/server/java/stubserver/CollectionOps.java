// Stand-in for the REManagerWebService server, written for this project's tests and start:
// the collection screens (collection by RE, payments of an enrolment, collection shortfall).
package stubserver;

import static stubserver.StubServer.intParam;

import java.util.Map;

import stubserver.StubServer.Op;

/**
 * Operations of CollectionChargeByRe, ViewCashCollectionByEnrolmentId and
 * CollectionAmountShortfallListActivity. An enrolment's collected amount is the sum of its
 * 'Received' payments; the shortfall is its collectionCharges minus that sum.
 */
final class CollectionOps {
    private CollectionOps() {
    }

    static final String RECEIVED = "Received";

    static void register(Map<String, Op> ops, StubServer s) {

        // {reId, token} → EnrolmentByReDTO rows: the RE's enrolments.
        ops.put("enrolmentListByRe", p -> s.rows(
                "SELECT e.reId, e.enrolmentId, e.customerName, r.reName, e.phoneNo FROM enrolment e"
                        + " JOIN re r ON r.reId = e.reId WHERE e.reId = ? ORDER BY e.enrolmentId",
                intParam(p, "reId")));

        // {enrolmentId, token} → EnrolmentPaymentByReDTO rows: the enrolment's payments, oldest first.
        ops.put("enrolmentPaymentListByRe", p -> s.rows(
                "SELECT e.reId, pay.enrolmentId, pay.enrolmentPaymentId, pay.paymentSystemId,"
                        + " ps.paymentSystemName, pay.paymentDate, pay.paymentStatus, r.reName"
                        + " FROM enrolment_payment pay JOIN enrolment e ON e.enrolmentId = pay.enrolmentId"
                        + " JOIN payment_system ps ON ps.paymentSystemId = pay.paymentSystemId"
                        + " JOIN re r ON r.reId = e.reId"
                        + " WHERE pay.enrolmentId = ? ORDER BY pay.paymentDate, pay.enrolmentPaymentId",
                intParam(p, "enrolmentId")));

        // {userId, token} → CollectionAmountShortFall rows: the SEF-completed enrolments of the
        // REs in the user's clinics whose received payments fall short of the collection charges.
        ops.put("getCollectionAmountShortFallList", p -> s.rows(
                "SELECT e.crmNumber, e.customerName, e.SEFCompletedDate, e.appointmentId,"
                        + " e.collectionCharges - COALESCE(SUM(CASE WHEN pay.paymentStatus = ? THEN pay.amount END), 0)"
                        + " AS shortFallAmount"
                        + " FROM enrolment e JOIN re r ON r.reId = e.reId"
                        + " JOIN user_clinic uc ON uc.clinicId = r.clinicId"
                        + " LEFT JOIN enrolment_payment pay ON pay.enrolmentId = e.enrolmentId"
                        + " WHERE uc.userId = ? AND e.SEFCompletedDate IS NOT NULL"
                        + " GROUP BY e.enrolmentId, e.crmNumber, e.customerName, e.SEFCompletedDate,"
                        + " e.appointmentId, e.collectionCharges"
                        + " HAVING e.collectionCharges - COALESCE(SUM(CASE WHEN pay.paymentStatus = ? THEN pay.amount END), 0) > 0"
                        + " ORDER BY e.SEFCompletedDate",
                RECEIVED, intParam(p, "userId"), RECEIVED));
    }
}
