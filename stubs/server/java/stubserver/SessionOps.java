// Stand-in for the REManagerWebService server, written for this project's tests and start:
// login, password change, home-screen counts and push-token registration.
package stubserver;

import static stubserver.StubServer.intParam;
import static stubserver.StubServer.param;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import stubserver.StubServer.Op;

/** Operations of LoginActivity, ChangePasswordActivity, the home screen and the push services. */
final class SessionOps {
    private SessionOps() {
    }

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Op> ops, StubServer s) {

        // {username, password, token} → one ReManagerUser record.
        // token ≠ the current app-version key → userId -1 ("older version");
        // unknown user, wrong password or inactive user → userId 0; else the user's record.
        ops.put("authenticateReManagerAndroidUser", p -> {
            String current = s.stringValue("SELECT val FROM app_setting WHERE name = ?", "appVersionToken");
            if (current == null || !current.equals(param(p, "token"))) {
                return Xml.record("userId", -1);
            }
            String user = s.one("SELECT userId, reId, roleId, isExpiredPwd, chContactNo FROM app_user"
                    + " WHERE username = ? AND password = ? AND active = TRUE",
                    param(p, "username"), param(p, "password"));
            return user.isEmpty() ? Xml.record("userId", 0) : user;
        });

        // {userId, oldPassword, newPassword, token} → INT: -3 wrong old password, 0 not changed
        // (unknown or inactive user, no new password), 1 changed (the expired flag is cleared).
        ops.put("changePassword", p -> {
            int userId = intParam(p, "userId");
            String oldPassword = param(p, "oldPassword");
            String newPassword = param(p, "newPassword");
            String stored = s.stringValue("SELECT password FROM app_user WHERE userId = ? AND active = TRUE", userId);
            if (stored == null) {
                return Xml.intReply(0);
            }
            if (!stored.equals(oldPassword)) {
                return Xml.intReply(-3);
            }
            if (newPassword == null || newPassword.isEmpty()) {
                return Xml.intReply(0);
            }
            int n = s.update("UPDATE app_user SET password = ?, isExpiredPwd = FALSE WHERE userId = ?",
                    newPassword, userId);
            return Xml.intReply(n == 1 ? 1 : 0);
        });

        // {userId, token} → one ReAppointmentCount record: the open activities (appointments 'A',
        // enrolments 'E', follow-ups 'F') of the REs in the user's clinics, due before today
        // (pending), today and tomorrow; plus the unconfirmed doctor-hospital choices of those REs.
        ops.put("apptCountForManager", p -> {
            int userId = intParam(p, "userId");
            LocalDate today = LocalDate.now();
            String t0 = today.toString();
            String t1 = today.plusDays(1).toString();
            String reOfUser = "SELECT r.reId FROM re r JOIN user_clinic uc ON uc.clinicId = r.clinicId WHERE uc.userId = ?";
            String count = "SELECT COUNT(*) FROM appointment WHERE closed = FALSE AND statusType = ?"
                    + " AND reId IN (" + reOfUser + ") AND ";
            String pending = count + "LEFT(apptDate, 10) < ?";
            String onDay = count + "LEFT(apptDate, 10) = ?";
            StringBuilder sb = new StringBuilder("<return>");
            String[][] kinds = {{"Appt", "A"}, {"Enrollment", "E"}, {"Followup", "F"}};
            for (String[] k : kinds) {
                countElem(sb, "pending" + k[0], s.intValue(pending, k[1], userId, t0));
                countElem(sb, "todays" + k[0], s.intValue(onDay, k[1], userId, t0));
                countElem(sb, "tommorrow" + k[0], s.intValue(onDay, k[1], userId, t1));
            }
            int drHs = s.intValue("SELECT COUNT(*) FROM doctor_hospital_confirmation c"
                    + " JOIN appointment a ON a.appointmentId = c.appointmentId"
                    + " WHERE c.confirmed = FALSE AND a.reId IN (" + reOfUser + ")", userId);
            sb.append(Xml.elem("pendingDrHsConfirmation", drHs));
            return sb.append("</return>").toString();
        });

        // {regId, userId, token} → INT: 1 stored (a regId already known moves to this user),
        // 0 unknown user or no regId.
        ops.put("registerForManagerPhone", p -> {
            String regId = param(p, "regId");
            int userId = intParam(p, "userId");
            if (regId == null || regId.isEmpty()
                    || s.intValue("SELECT COUNT(*) FROM app_user WHERE userId = ?", userId) == 0) {
                return Xml.intReply(0);
            }
            s.update("MERGE INTO push_registration (regId, userId, createdDate) KEY (regId) VALUES (?, ?, ?)",
                    regId, userId, LocalDateTime.now().format(DATE_TIME));
            return Xml.intReply(1);
        });

        // {regId, token} → INT: 1 (the regId is no longer registered), 0 no regId.
        ops.put("unregisterForManagerPhone", p -> {
            String regId = param(p, "regId");
            if (regId == null || regId.isEmpty()) {
                return Xml.intReply(0);
            }
            s.update("DELETE FROM push_registration WHERE regId = ?", regId);
            return Xml.intReply(1);
        });
    }

    /** A count and its "...Specified" flag, as ReAppointmentCount reads them. */
    private static void countElem(StringBuilder sb, String name, Integer n) {
        sb.append(Xml.elem(name, n == null ? 0 : n));
        sb.append(Xml.elem(name + "Specified", true));
    }
}
