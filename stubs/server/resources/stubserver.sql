-- Stand-in for the REManagerWebService server, written for this project's tests and start:
-- schema and seed data of its in-memory H2 store, run once by StubServer.start().
--
-- Conventions (also in StubServer's class comment):
-- * Column names are the element names the client reads (the database keeps their case), so a
--   SELECT of the columns is the reply. Reserved words are quoted ("desc", "count").
-- * Dates are VARCHAR 'yyyy-MM-dd HH:mm:ss' (the sync compares them as text, the app stores text).
-- * Flags the client reads with Boolean.parseBoolean are BOOLEAN (sent as true/false); 0/1 ints
--   the client reads with parseInt stay INT.
-- * Master data has fixed dates; appointments are dated relative to CURRENT_DATE so that the
--   home-screen counts (pending / today / tomorrow) hold on any day.

-- ---------------------------------------------------------------------------------------------
-- settings, users, push registrations
-- ---------------------------------------------------------------------------------------------

CREATE TABLE app_setting (
  name VARCHAR(64) PRIMARY KEY,
  val  VARCHAR(255) NOT NULL
);
-- appVersionToken: the token the current app version sends at login; any other token = "older version"
INSERT INTO app_setting VALUES ('appVersionToken', 'managerAppUpgradeLive1sep');

CREATE TABLE app_user (
  userId       INT PRIMARY KEY,
  username     VARCHAR(64) NOT NULL UNIQUE,
  password     VARCHAR(64) NOT NULL,
  reId         INT NOT NULL,           -- the user's own RE record
  roleId       VARCHAR(32) NOT NULL,   -- ROLE_CENTER_HEAD / ROLE_ZONAL_HEAD / ROLE_NATIONAL_HEAD
  isExpiredPwd BOOLEAN NOT NULL,
  chContactNo  VARCHAR(20),
  active       BOOLEAN NOT NULL
);
INSERT INTO app_user VALUES
  (1, 'manager1', 'Passw0rd1',  100, 'ROLE_CENTER_HEAD', FALSE, '9876500001', TRUE),
  (2, 'manager2', 'Expired123', 106, 'ROLE_CENTER_HEAD', TRUE,  '9876500002', TRUE),
  (3, 'zonal1',   'Zonal1234',  107, 'ROLE_ZONAL_HEAD',  FALSE, '9876500003', TRUE),
  (4, 'national1', 'National123', 108, 'ROLE_NATIONAL_HEAD', FALSE, '9876500004', TRUE);

-- clinics a user manages (syncClinicList / syncREList / counts are per user through this table)
CREATE TABLE user_clinic (
  userId   INT NOT NULL,
  clinicId INT NOT NULL,
  PRIMARY KEY (userId, clinicId)
);
INSERT INTO user_clinic VALUES (1, 1), (1, 2), (2, 3), (3, 1), (3, 2), (3, 3), (4, 1), (4, 2), (4, 3);

-- push tokens (registerForManagerPhone / unregisterForManagerPhone)
CREATE TABLE push_registration (
  regId       VARCHAR(4096) PRIMARY KEY,
  userId      INT NOT NULL,
  createdDate VARCHAR(19) NOT NULL
);

-- ---------------------------------------------------------------------------------------------
-- master data (the 19 sync downloads)
-- ---------------------------------------------------------------------------------------------

CREATE TABLE clinic (
  clinicId         INT PRIMARY KEY,
  clinicName       VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO clinic VALUES
  (1, 'Ahmedabad Centre', '2024-01-05 10:00:00', TRUE),
  (2, 'Mumbai Centre',    '2024-01-05 10:05:00', TRUE),
  (3, 'Pune Centre',      '2024-01-05 10:10:00', TRUE);

CREATE TABLE re (
  reId             INT PRIMARY KEY,
  empCode          VARCHAR(20) NOT NULL,
  reName           VARCHAR(100) NOT NULL,
  clinicId         INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO re VALUES
  (100, 'EMP100', 'Asha Desai',    1, '2024-01-06 09:00:00', TRUE),
  (101, 'EMP101', 'Ravi Patel',    1, '2024-01-06 09:01:00', TRUE),
  (102, 'EMP102', 'Neha Joshi',    1, '2024-01-06 09:02:00', TRUE),
  (103, 'EMP103', 'Amit Kulkarni', 2, '2024-01-06 09:03:00', TRUE),
  (104, 'EMP104', 'Sunil Pawar',   3, '2024-01-06 09:04:00', TRUE),
  (105, 'EMP105', 'Kiran Mehra',   2, '2024-01-06 09:05:00', FALSE),
  (106, 'EMP106', 'Meera Iyer',    3, '2024-01-06 09:06:00', TRUE),
  (107, 'EMP107', 'Vikram Rao',    2, '2024-01-06 09:07:00', TRUE),
  (108, 'EMP108', 'Sanjay Kapoor', 3, '2024-01-06 09:08:00', TRUE);

CREATE TABLE state (
  stateId          INT PRIMARY KEY,
  stateDesc        VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO state VALUES
  (1, 'Gujarat',     '2024-01-01 10:00:00', TRUE),
  (2, 'Maharashtra', '2024-01-01 10:01:00', TRUE),
  (3, 'Goa',         '2024-01-01 10:02:00', TRUE);

-- zipCode: plain digits without a leading zero (the app deletes them unquoted); circleId = stateId
CREATE TABLE zip_code (
  zipCode          VARCHAR(10) PRIMARY KEY,
  cityName         VARCHAR(100) NOT NULL,
  circleId         BIGINT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO zip_code VALUES
  ('380001', 'Ahmedabad', 1, '2024-01-02 10:00:00'),
  ('380015', 'Ahmedabad', 1, '2024-01-02 10:01:00'),
  ('395003', 'Surat',     1, '2024-01-02 10:02:00'),
  ('400001', 'Mumbai',    2, '2024-01-02 10:03:00'),
  ('411001', 'Pune',      2, '2024-01-02 10:04:00'),
  ('403001', 'Panaji',    3, '2024-01-02 10:05:00');

-- vendorType 'H' hospital / 'D' doctor; circleId = stateId; names contain no '~'
CREATE TABLE vendor (
  vendorId         INT PRIMARY KEY,
  vendorName       VARCHAR(100) NOT NULL,
  vendorType       VARCHAR(1) NOT NULL,
  cityName         VARCHAR(100),
  circleId         INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL,
  payoutForDoctor  INT NOT NULL,
  lifecellSelect   INT NOT NULL
);
INSERT INTO vendor VALUES
  (11, 'City Care Hospital',   'H', 'Ahmedabad', 1, '2024-01-03 10:00:00', TRUE, 0,   1),
  (12, 'Sunrise Hospital',     'H', 'Mumbai',    2, '2024-01-03 10:01:00', TRUE, 0,   1),
  (13, 'Shree Maternity Home', 'H', 'Surat',     1, '2024-01-03 10:02:00', TRUE, 0,   0),
  (14, 'Pune Women Hospital',  'H', 'Pune',      2, '2024-01-03 10:03:00', TRUE, 0,   1),
  (21, 'Dr. Kavita Mehta',     'D', 'Ahmedabad', 1, '2024-01-03 10:04:00', TRUE, 500, 1),
  (22, 'Dr. Rajesh Shah',      'D', 'Ahmedabad', 1, '2024-01-03 10:05:00', TRUE, 300, 0),
  (23, 'Dr. Sneha Kulkarni',   'D', 'Mumbai',    2, '2024-01-03 10:06:00', TRUE, 400, 1),
  (24, 'Dr. Anil Deshpande',   'D', 'Pune',      2, '2024-01-03 10:07:00', TRUE, 0,   0),
  (25, 'Dr. Old Clinic',       'D', 'Surat',     1, '2024-01-03 10:08:00', FALSE, 0,  0);

-- doctor-hospital pairs; payouts are whole-number text; samplePickupBy/sampleCollectionBy are descriptions
CREATE TABLE vendor_map (
  doctorHospitalId          INT PRIMARY KEY,
  doctorId                  INT NOT NULL,
  payoutToDoctor            VARCHAR(12) NOT NULL,
  hospitalId                INT NOT NULL,
  payoutToHospital          VARCHAR(12) NOT NULL,
  payoutToLifecell          VARCHAR(12) NOT NULL,
  lastModifiedDate          VARCHAR(19) NOT NULL,
  branchName                VARCHAR(100),
  toBeCollectedByLifecell   BOOLEAN NOT NULL,
  reName                    VARCHAR(100),
  sampleCollectionBy        VARCHAR(50),
  samplePickupBy            VARCHAR(50),
  active                    BOOLEAN NOT NULL,
  feeNotCollectedByLifecell INT NOT NULL
);
INSERT INTO vendor_map VALUES
  (31, 21, '500', 11, '1000', '1500', '2024-01-04 10:00:00', 'Ahmedabad Centre', TRUE,  'Ravi Patel',    'Doctor',    'Paramedic',  TRUE, 0),
  (32, 22, '300', 11, '700',  '1000', '2024-01-04 10:01:00', 'Ahmedabad Centre', FALSE, 'Neha Joshi',    'Paramedic', 'Logistics',  TRUE, 1),
  (33, 23, '400', 12, '800',  '1200', '2024-01-04 10:02:00', 'Mumbai Centre',    TRUE,  'Amit Kulkarni', 'Doctor',    'Sales team', TRUE, 0),
  (34, 24, '0',   14, '500',  '500',  '2024-01-04 10:03:00', 'Pune Centre',      FALSE, 'Sunil Pawar',   'Paramedic', 'Paramedic',  TRUE, 0);

CREATE TABLE product (
  productId        BIGINT PRIMARY KEY,
  productName      VARCHAR(100) NOT NULL,
  productTypeId    BIGINT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
-- product 5 is the app's fallback product (also forced for more than one child)
INSERT INTO product VALUES
  (1, 'Cord Blood Banking',  1, '2024-01-07 10:00:00', TRUE),
  (2, 'Cord Tissue Banking', 1, '2024-01-07 10:01:00', TRUE),
  (5, 'Twins Cord Blood',    2, '2024-01-07 10:02:00', TRUE);

CREATE TABLE plan_type (
  planTypeId       BIGINT PRIMARY KEY,
  planType         VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO plan_type VALUES
  (1, 'Standard', '2024-01-08 10:00:00'),
  (2, 'Premium',  '2024-01-08 10:01:00');

-- babyShield, dualStorage, cloudNine are 0/1 ints
CREATE TABLE plan (
  planId           BIGINT PRIMARY KEY,
  planCode         VARCHAR(50) NOT NULL,
  productId        BIGINT NOT NULL,
  planTypeId       BIGINT NOT NULL,
  babyShield       INT NOT NULL,
  dualStorage      INT NOT NULL,
  cloudNine        INT NOT NULL,
  initialAmount    BIGINT NOT NULL,
  planAmount       BIGINT NOT NULL,
  active           BOOLEAN NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO plan VALUES
  (1, 'CB-STD',    1, 1, 0, 0, 0, 5000,  45000, TRUE, '2024-01-09 10:00:00'),
  (2, 'CB-PRM',    1, 2, 1, 0, 0, 7500,  65000, TRUE, '2024-01-09 10:01:00'),
  (3, 'CT-STD',    2, 1, 0, 0, 0, 4000,  30000, TRUE, '2024-01-09 10:02:00'),
  (4, 'TW-STD',    5, 1, 0, 0, 0, 9000,  80000, TRUE, '2024-01-09 10:03:00'),
  (5, 'CB-STD-DS', 1, 1, 0, 1, 0, 6000,  55000, TRUE, '2024-01-09 10:04:00');

CREATE TABLE finance (
  financeId               BIGINT PRIMARY KEY,
  financeName             VARCHAR(100) NOT NULL,
  applicationFee          BIGINT NOT NULL,
  downpaymentMethod       INT NOT NULL,
  minimumDownpayment      INT NOT NULL,
  percentageOfDownPayment INT NOT NULL,
  active                  BOOLEAN NOT NULL,
  lastModifiedDate        VARCHAR(19) NOT NULL
);
INSERT INTO finance VALUES
  (1, 'Self Pay',      0,   0, 0,    0,  TRUE, '2024-01-10 10:00:00'),
  (2, 'Easy Finance',  500, 1, 5000, 20, TRUE, '2024-01-10 10:01:00');

CREATE TABLE emi (
  emiId            BIGINT PRIMARY KEY,
  emiDescription   VARCHAR(100) NOT NULL,
  "count"          INT NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO emi VALUES
  (1, '3 EMI',  3,  '2024-01-11 10:00:00'),
  (2, '6 EMI',  6,  '2024-01-11 10:01:00'),
  (3, '12 EMI', 12, '2024-01-11 10:02:00');

CREATE TABLE storage (
  storageId        INT PRIMARY KEY,
  storageDesc      VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO storage VALUES
  (1, '21 Years', '2024-01-12 10:00:00', TRUE),
  (2, 'Lifetime', '2024-01-12 10:01:00', TRUE);

CREATE TABLE sample_collection_by (
  sampleCollectionById   INT PRIMARY KEY,
  sampleCollectionByDesc VARCHAR(100) NOT NULL,
  lastModifiedDate       VARCHAR(19) NOT NULL
);
INSERT INTO sample_collection_by VALUES
  (1, 'Doctor',     '2024-01-13 10:00:00'),
  (2, 'Paramedic',  '2024-01-13 10:01:00'),
  (3, 'Logistics',  '2024-01-13 10:02:00'),
  (4, 'Sales team', '2024-01-13 10:03:00');

CREATE TABLE sample_pickup_by (
  samplePickupById   INT PRIMARY KEY,
  samplePickupByDesc VARCHAR(100) NOT NULL,
  lastModifiedDate   VARCHAR(19) NOT NULL
);
INSERT INTO sample_pickup_by VALUES
  (1, 'Paramedic',  '2024-01-14 10:00:00'),
  (2, 'Logistics',  '2024-01-14 10:01:00'),
  (3, 'Sales team', '2024-01-14 10:02:00');

-- 356 is the referral source (CreateNewLead asks for a CRM number with it)
CREATE TABLE lead_source (
  leadSourceId     BIGINT PRIMARY KEY,
  leadSourceDesc   VARCHAR(100) NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL,
  active           BOOLEAN NOT NULL
);
INSERT INTO lead_source VALUES
  (1,   'Doctor Referral',   '2024-01-15 10:00:00', TRUE),
  (2,   'Walk-in',           '2024-01-15 10:01:00', TRUE),
  (3,   'Newspaper',         '2024-01-15 10:02:00', FALSE),
  (356, 'Customer Referral', '2024-01-15 10:03:00', TRUE);

-- doctorMeetingWithId doubles as the role id of getDoctorMeetingWithUserByRoleIdForManager
CREATE TABLE doctor_meeting_with (
  doctorMeetingWithId INT PRIMARY KEY,
  "desc"              VARCHAR(100) NOT NULL,
  active              BOOLEAN NOT NULL,
  lastModifiedDate    VARCHAR(19) NOT NULL
);
INSERT INTO doctor_meeting_with VALUES
  (1, 'Centre Head', TRUE, '2024-01-16 10:00:00'),
  (2, 'Zonal Head',  TRUE, '2024-01-16 10:01:00'),
  (3, 'RE',          TRUE, '2024-01-16 10:02:00');

CREATE TABLE doctor_meeting_type (
  doctorMeetingTypeId INT PRIMARY KEY,
  "desc"              VARCHAR(100) NOT NULL,
  active              BOOLEAN NOT NULL,
  lastModifiedDate    VARCHAR(19) NOT NULL
);
INSERT INTO doctor_meeting_type VALUES
  (1, 'Introductory Visit', TRUE, '2024-01-17 10:00:00'),
  (2, 'Follow-up Visit',    TRUE, '2024-01-17 10:01:00'),
  (3, 'CME',                TRUE, '2024-01-17 10:02:00');

-- ---------------------------------------------------------------------------------------------
-- appointments (activities of the REs) and pending doctor-hospital confirmations
-- ---------------------------------------------------------------------------------------------

-- statusType: 'A' appointment, 'E' enrolment, 'F' follow-up. apptDate: when the activity is due.
-- closed: TRUE once the activity is done (completed, SEF completed, dropped); open activities are
-- the manager's tasks: pending = due before today, today, tomorrow (apptCountForManager).
-- statusId as in the app: 1 appointment, 2 rescheduled, 3 reached, 4 completed, 5 follow-up,
-- 6 revisit, 7 enrolled (SEF pending), 8 SEF completed, 9 dropped, 10 not completed.
CREATE TABLE appointment (
  appointmentId    INT PRIMARY KEY,
  leadId           BIGINT NOT NULL,
  reId             INT NOT NULL,
  customerName     VARCHAR(100) NOT NULL,
  phoneNo          VARCHAR(20),
  apptDate         VARCHAR(19) NOT NULL,
  statusType       VARCHAR(1) NOT NULL,
  statusId         INT NOT NULL,
  statusDesc       VARCHAR(50) NOT NULL,
  closed           BOOLEAN NOT NULL,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO appointment VALUES
  (1001, 300000001, 101, 'Priya Sharma',  '9800000001', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00:00',                    'A', 1, 'Appointment',   FALSE, '2024-02-01 10:00:00'),
  (1002, 300000002, 102, 'Kavya Nair',    '9800000002', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 15:00:00',  'A', 1, 'Appointment',   FALSE, '2024-02-01 10:01:00'),
  (1003, 300000003, 103, 'Pooja Verma',   '9800000003', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'A', 2, 'Rescheduled',   FALSE, '2024-02-01 10:02:00'),
  (1004, 300000004, 101, 'Anjali Gupta',  '9800000004', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 17:00:00',                    'F', 5, 'Followup',      FALSE, '2024-02-01 10:03:00'),
  (1005, 300000005, 101, 'Sonal Trivedi', '9800000005', FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 'E', 7, 'SEF Pending',   FALSE, '2024-02-01 10:04:00'),
  (1006, 300000006, 102, 'Ritu Singh',    '9800000006', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:30:00',  'F', 5, 'Followup',      FALSE, '2024-02-01 10:05:00'),
  (1007, 300000007, 103, 'Deepa Menon',   '9800000007', FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00', 'A', 4, 'Completed',     TRUE,  '2024-02-01 10:06:00'),
  (1008, 300000008, 104, 'Swati Jadhav',  '9800000008', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 13:00:00',                    'A', 1, 'Appointment',   FALSE, '2024-02-01 10:07:00'),
  (1009, 300000009, 101, 'Nisha Patel',   '9800000009', FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 'E', 8, 'SEF Completed', TRUE,  '2024-02-01 10:08:00'),
  (1010, 300000010, 103, 'Shreya Rane',   '9800000010', FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 'E', 8, 'SEF Completed', TRUE,  '2024-02-01 10:09:00'),
  (1011, 300000011, 103, 'Lata Pillai',   '9800000011', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 12:30:00',                    'E', 7, 'SEF Pending',   FALSE, '2024-02-01 10:10:00');

-- doctor/hospital choices of enrolments awaiting the manager's confirmation (confirmed = FALSE)
CREATE TABLE doctor_hospital_confirmation (
  sampleDeliveryDetailId INT PRIMARY KEY,
  appointmentId          INT NOT NULL,
  enrolmentId            INT NOT NULL,
  crmNo                  VARCHAR(30) NOT NULL,
  fname                  VARCHAR(50),
  lname                  VARCHAR(50),
  mobile                 VARCHAR(20),
  dStateId               INT,
  dCity                  VARCHAR(100),
  hospitalId             INT,
  doctorId               INT,
  collectionCharges      INT,
  sefDate                VARCHAR(19),
  expireOn               VARCHAR(19),
  expired                INT NOT NULL,
  confirmed              BOOLEAN NOT NULL,
  lastModifiedDate       VARCHAR(19) NOT NULL
);
INSERT INTO doctor_hospital_confirmation VALUES
  (501, 1009, 7001, 'CRM7001', 'Nisha',  'Patel', '9800000009', 1, 'Ahmedabad', 11, 21, 1500, FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', FORMATDATETIME(DATEADD(DAY, 2, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 0, FALSE, '2024-02-02 10:00:00'),
  (502, 1010, 7002, 'CRM7002', 'Shreya', 'Rane',  '9800000010', 2, 'Mumbai',    12, 23, 1200, FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', FORMATDATETIME(DATEADD(DAY, 3, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 0, FALSE, '2024-02-02 10:01:00');

-- ---------------------------------------------------------------------------------------------
-- calendar and vendors
-- ---------------------------------------------------------------------------------------------

-- tokens of app versions no longer served: the calendar and vendor int operations answer -1
CREATE TABLE retired_token (
  token VARCHAR(100) PRIMARY KEY
);

-- time blocks in an RE's calendar (blockCalender; shown with the appointments by
-- getCalendarListForManager). Within one day. statusType 'B' open, 'U' completed (updateBlock),
-- 'N' not completed (markAsNotComplete); statusDesc is the reason while open ("Doctor meeting
-- scheduled" and "Counseling visit scheduled" are the two the app offers more actions for);
-- reason: the reason sent with the outcome. Ids follow on from the appointments' (same menu extra).
CREATE TABLE calendar_block (
  appointmentId INT GENERATED BY DEFAULT AS IDENTITY (START WITH 2101) PRIMARY KEY,
  reId          INT NOT NULL,
  createdBy     INT NOT NULL,
  startDate     VARCHAR(19) NOT NULL,
  stopDate      VARCHAR(19) NOT NULL,
  statusType    VARCHAR(1) NOT NULL,
  statusId      INT NOT NULL,
  statusDesc    VARCHAR(100) NOT NULL,
  reason        VARCHAR(100),
  notes         VARCHAR(1000),
  jointVisit    INT NOT NULL,
  createdDate   VARCHAR(19) NOT NULL
);
INSERT INTO calendar_block (appointmentId, reId, createdBy, startDate, stopDate, statusType, statusId, statusDesc, reason, notes, jointVisit, createdDate) VALUES
  (2001, 100, 1, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 10:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00:00', 'B', 11, 'Doctor meeting scheduled', NULL, 'Dr. Kavita Mehta RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:00:00'),
  (2002, 100, 1, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 15:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 16:00:00', 'B', 11, 'Training',                 NULL, 'Product training RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:01:00'),
  (2003, 100, 1, FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'B', 11, 'Counseling visit scheduled', NULL, 'City Care Hospital RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:02:00'),
  (2004, 100, 1, FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00', FORMATDATETIME(DATEADD(DAY, 1, CURRENT_DATE), 'yyyy-MM-dd') || ' 17:00:00', 'B', 11, 'Leave',                    NULL, 'Half day RE :Asha Desai~EMP100~100', 0, '2024-02-03 10:03:00'),
  (2005, 101, 3, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 09:00:00', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 10:00:00', 'B', 11, 'Doctor meeting scheduled', NULL, 'Dr. Rajesh Shah RE :Ravi Patel~EMP101~101', 1, '2024-02-03 10:04:00');

-- doctors/hospitals an RE asked to have created (listOfREVendors); status 1 pending, 2 approved
-- (vendorCode given), 3 rejected (reasonForRejection given); vendorType 'D' doctor / 'H' hospital
CREATE TABLE re_vendor_request (
  requestId          INT PRIMARY KEY,
  reId               INT NOT NULL,
  vendorName         VARCHAR(100) NOT NULL,
  vendorType         VARCHAR(1),
  vendorCode         VARCHAR(20),
  createdDate        VARCHAR(19) NOT NULL,
  status             INT NOT NULL,
  reasonForRejection VARCHAR(255)
);
INSERT INTO re_vendor_request VALUES
  (601, 100, 'Dr. Pooja Shah',   'D', NULL,     '2024-03-05 11:00:00', 1, NULL),
  (602, 100, 'Lotus Hospital',   'H', 'H-0151', '2024-03-02 10:30:00', 2, NULL),
  (603, 100, 'Dr. Manoj Jain',   'D', NULL,     '2024-02-27 16:15:00', 3, 'Already registered as Dr. M. Jain'),
  (604, 101, 'Dr. Farah Khan',   'D', 'D-0342', '2024-03-01 09:45:00', 2, NULL),
  (605, 103, 'Sea View Nursing', 'H', NULL,     '2024-03-04 12:00:00', 1, NULL);

-- delivered orders whose doctor/hospital (as the RE wrote in the SEF and as the paramedic reported
-- them) a manager of the clinic must verify (getUnverifiedVendors / updateVerifiedVendor); vendor
-- ids as text (the app passes them on as strings); dStateId/dCity: the delivery place
CREATE TABLE vendor_verification_order (
  orderId                   BIGINT PRIMARY KEY,
  clinicId                  INT NOT NULL,
  crmNo                     VARCHAR(30) NOT NULL,
  customerName              VARCHAR(100) NOT NULL,
  deliveryDate              VARCHAR(19) NOT NULL,
  paramedicName             VARCHAR(100),
  paramedicDoctorVendorId   VARCHAR(10),
  paramedicHospitalVendorId VARCHAR(10),
  reDoctorVendorId          VARCHAR(10),
  reHospitalVendorId        VARCHAR(10),
  dStateId                  INT,
  dCity                     VARCHAR(100),
  verified                  BOOLEAN NOT NULL,
  verifiedHospitalId        INT,
  verifiedDoctorId          INT,
  verifiedBy                INT,
  verifiedDate              VARCHAR(19)
);
INSERT INTO vendor_verification_order VALUES
  (9001, 1, 'CRM7101', 'Meena Shah',  FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 06:40:00', 'Ramesh Yadav', '22', '11', '21', '11', 1, 'Ahmedabad', FALSE, NULL, NULL, NULL, NULL),
  (9002, 1, 'CRM7102', 'Komal Bhatt', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 14:10:00', 'Sanjay Gohil', '21', '11', '22', '11', 1, 'Ahmedabad', FALSE, NULL, NULL, NULL, NULL),
  (9003, 2, 'CRM7103', 'Rutuja More', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 09:20:00', 'Prakash Naik', '23', '12', '23', '12', 2, 'Mumbai',    FALSE, NULL, NULL, NULL, NULL);
-- discounts and offer codes
-- ---------------------------------------------------------------------------------------------

-- the REs' mobile numbers (a discount code is sent to the RE by SMS); RE 102's number carries the
-- country code, which the app refuses (it sends only 10-digit numbers)
CREATE TABLE re_mobile (
  reId     INT PRIMARY KEY,
  mobileNo VARCHAR(20) NOT NULL
);
INSERT INTO re_mobile VALUES
  (100, '9876500100'), (101, '9876500101'), (102, '+919876500102'), (103, '9876500103'),
  (104, '9876500104'), (106, '9876500106'), (107, '9876500107');

-- what a manager may hand out per calendar month through generateDiscount (number of codes and
-- total amount), and approve per month in discount requests (approvedAmount); no row = no limit
CREATE TABLE discount_limit (
  userId        INT PRIMARY KEY,
  monthlyCount  INT NOT NULL,
  monthlyAmount BIGINT NOT NULL
);
INSERT INTO discount_limit VALUES (1, 10, 20000), (3, 20, 50000);

-- discount codes a manager generated for an RE (generateDiscount, getDynamicDiscountListForManager);
-- typeOfDiscount 0 initial / 1 storage; consumed once an enrolment used the code
CREATE TABLE dynamic_discount (
  discountId     INT PRIMARY KEY,
  code           VARCHAR(20) NOT NULL UNIQUE,
  userId         INT NOT NULL,
  reId           INT NOT NULL,
  discount       BIGINT NOT NULL,
  discountReason VARCHAR(255) NOT NULL,
  typeOfDiscount INT NOT NULL,
  consumed       BOOLEAN NOT NULL,
  createdDate    VARCHAR(19) NOT NULL
);
-- per tab at least two rows of manager 1: today / yesterday (last 7 days), the 1st of this month,
-- the 1st of last month; plus one of the zonal head's
INSERT INTO dynamic_discount VALUES
  (9001, 'DYN9001', 1, 101, 1000, 'Second child',         0, FALSE, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 00:00:00'),
  (9002, 'DYN9002', 1, 102, 1500, 'Doctor referral',      1, FALSE, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00'),
  (9003, 'DYN9003', 1, 103, 500,  'Staff family',         0, TRUE,  FORMATDATETIME(CURRENT_DATE, 'yyyy-MM') || '-01 00:00:00'),
  (9004, 'DYN9004', 1, 101, 700,  'Repeat customer',      1, FALSE, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM') || '-01 00:00:00'),
  (9005, 'DYN9005', 1, 100, 1200, 'Camp offer',           0, TRUE,  FORMATDATETIME(DATEADD(MONTH, -1, CURRENT_DATE), 'yyyy-MM') || '-01 10:00:00'),
  (9006, 'DYN9006', 1, 103, 800,  'Corporate tie-up',     1, FALSE, FORMATDATETIME(DATEADD(MONTH, -1, CURRENT_DATE), 'yyyy-MM') || '-01 15:00:00'),
  (9007, 'DYN9007', 3, 104, 2000, 'Zonal campaign',       0, FALSE, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 00:00:00');

-- SMS sent with a discount code (sendDiscountcodeViaSmsToRe)
CREATE TABLE discount_sms (
  smsId    INT AUTO_INCREMENT PRIMARY KEY,
  userId   INT NOT NULL,
  mobileNo VARCHAR(20) NOT NULL,
  code     VARCHAR(20) NOT NULL,
  sentDate VARCHAR(19) NOT NULL
);

-- the most a discount request of a plan type may be approved for (shown as "Discount Limit")
CREATE TABLE plan_type_discount_limit (
  planTypeId    BIGINT PRIMARY KEY,
  discountLimit INT NOT NULL
);
INSERT INTO plan_type_discount_limit VALUES (1, 5000), (2, 8000);

-- discount requests of the REs for an enrolment (getRequestedDiscountListForManager,
-- updateApprovalStatusOfDiscount, updateApprovedAmount). pdc 0 initial / 1 storage.
-- approved: 0 pending, 1 approved, 2 rejected, 3 sent on by a zonal head to the national head.
-- deduction: 0 none, 1 with deduction, 2 without deduction.
CREATE TABLE discount_request (
  requestedId          INT PRIMARY KEY,
  reId                 INT NOT NULL,
  appointmentId        INT NOT NULL,
  discount             INT NOT NULL,
  reasonForDiscount    VARCHAR(255),
  createdDate          VARCHAR(19) NOT NULL,
  pdc                  INT NOT NULL,
  planTypeId           BIGINT NOT NULL,
  financeId            BIGINT,
  emiId                BIGINT,
  totalDiscountOffered DOUBLE,
  approved             INT NOT NULL,
  approvedAmount       INT NOT NULL,
  deduction            INT NOT NULL,
  deductionReason      VARCHAR(255),
  rejectionReason      VARCHAR(255),
  zonalHeadId          INT,
  decidedBy            INT,
  decidedDate          VARCHAR(19)
);
-- 801 and 802 come from manager 1's clinics; 803 from clinic 3, which only the zonal head sees;
-- 804 the zonal head sent on to the national head
INSERT INTO discount_request VALUES
  (801, 101, 1005, 4000, 'Customer asked for a storage waiver', FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:30:00', 1, 1, 2, 2, 1500, 0, 0, 0, NULL, NULL, NULL, NULL, NULL),
  (802, 103, 1011, 3000, 'Twins, second kit',                   FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00', 0, 2, 1, NULL, 0, 0, 0, 0, NULL, NULL, NULL, NULL, NULL),
  (803, 104, 1008, 2500, 'Doctor referral',                     FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 0, 1, 1, NULL, 0, 0, 0, 0, NULL, NULL, NULL, NULL, NULL),
  (804, 103, 1010, 3500, 'Second child enrolment',              FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 0, 2, 1, NULL, 0, 3, 3000, 1, 'Part from RE incentive', NULL, 3, NULL, NULL);

-- festive discount codes valid for some states, clinics and plan types over a period
-- (getFestiveDiscountReportForManager lists those not yet over); no state/clinic row = all of them
CREATE TABLE festive_discount (
  festiveId            INT PRIMARY KEY,
  code                 VARCHAR(20) NOT NULL UNIQUE,
  discount             INT NOT NULL,
  discountLocationName VARCHAR(100) NOT NULL,
  reasonForDiscount    VARCHAR(255),
  startDate            VARCHAR(19) NOT NULL,
  stopDate             VARCHAR(19) NOT NULL,
  discountTypeStr      VARCHAR(50) NOT NULL
);
INSERT INTO festive_discount VALUES
  (1, 'DIWALI25', 2500, 'Clinics', 'Diwali offer',      FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 00:00:00', FORMATDATETIME(DATEADD(DAY, 10, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 'Initial'),
  (2, 'NEWYEAR15', 1500, 'All India', NULL,             FORMATDATETIME(DATEADD(DAY, 3, CURRENT_DATE), 'yyyy-MM-dd') || ' 00:00:00',  FORMATDATETIME(DATEADD(DAY, 30, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 'Storage'),
  (3, 'HOLI10',    1000, 'States',  'Holi offer',       FORMATDATETIME(DATEADD(DAY, -60, CURRENT_DATE), 'yyyy-MM-dd') || ' 00:00:00', FORMATDATETIME(DATEADD(DAY, -40, CURRENT_DATE), 'yyyy-MM-dd') || ' 23:59:59', 'Initial');
CREATE TABLE festive_discount_state (
  festiveId INT NOT NULL,
  stateId   INT NOT NULL,
  PRIMARY KEY (festiveId, stateId)
);
INSERT INTO festive_discount_state VALUES (1, 1), (1, 2), (3, 3);
CREATE TABLE festive_discount_clinic (
  festiveId INT NOT NULL,
  clinicId  INT NOT NULL,
  PRIMARY KEY (festiveId, clinicId)
);
INSERT INTO festive_discount_clinic VALUES (1, 1), (1, 2);
CREATE TABLE festive_discount_plan_type (
  festiveId  INT NOT NULL,
  planTypeId BIGINT NOT NULL,
  PRIMARY KEY (festiveId, planTypeId)
);
INSERT INTO festive_discount_plan_type VALUES (1, 1), (1, 2), (2, 2), (3, 1);

-- offer codes the REs asked to apply to an appointment (getRequestedOfferCodeListForManager,
-- updateOfferCodeRequest, getOfferCodeReportListForManager). approved: 0 pending, 1 approved,
-- 2 rejected; decidedBy: the manager who decided, with his notes.
CREATE TABLE offer_code_request (
  requestedId   INT PRIMARY KEY,
  offerCode     VARCHAR(50) NOT NULL,
  appointmentId INT NOT NULL,
  reId          INT NOT NULL,
  createdDate   VARCHAR(19) NOT NULL,
  approved      INT NOT NULL,
  notes         VARCHAR(255),
  decidedBy     INT,
  decidedDate   VARCHAR(19)
);
INSERT INTO offer_code_request VALUES
  (601, 'FREE-KIT',      1001, 101, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 09:30:00', 0, NULL, NULL, NULL),
  (602, 'CORD-TISSUE50', 1003, 103, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 08:45:00',                    0, NULL, NULL, NULL),
  (603, 'SIBLING10',     1004, 101, FORMATDATETIME(DATEADD(DAY, -6, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 1, 'Sibling already enrolled', 1, FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00'),
  (604, 'DOCTOR-REF',    1006, 102, FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 14:00:00', 2, 'Referral not verified', 1, FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd') || ' 17:30:00'),
  (605, 'CAMP-2024',     1008, 104, FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:15:00', 0, NULL, NULL, NULL);

-- ---------------------------------------------------------------------------------------------
-- collections, kitbox and gifts
-- ---------------------------------------------------------------------------------------------

-- enrolments (SEF) of the appointments; collectionCharges = the amount to collect, crmNumber is
-- generated at enrolment. SEFCompletedDate NULL = SEF still pending.
CREATE TABLE enrolment (
  enrolmentId       INT PRIMARY KEY,
  appointmentId     INT NOT NULL,
  reId              INT NOT NULL,
  crmNumber         VARCHAR(30),
  customerName      VARCHAR(100) NOT NULL,
  phoneNo           VARCHAR(20),
  SEFCompletedDate  VARCHAR(19),
  collectionCharges INT NOT NULL
);
INSERT INTO enrolment VALUES
  (7001, 1009, 101, 'CRM7001', 'Nisha Patel',   '9800000009', FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 3000),
  (7002, 1010, 103, 'CRM7002', 'Shreya Rane',   '9800000010', FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 2400),
  (7003, 1005, 101, 'CRM7003', 'Sonal Trivedi', '9800000005', NULL, 3000);

CREATE TABLE payment_system (
  paymentSystemId   INT PRIMARY KEY,
  paymentSystemName VARCHAR(50) NOT NULL
);
INSERT INTO payment_system VALUES (1, 'Cash'), (2, 'Cheque'), (3, 'Online');

-- payments of an enrolment; only 'Received' payments count as collected
CREATE TABLE enrolment_payment (
  enrolmentPaymentId INT PRIMARY KEY,
  enrolmentId        INT NOT NULL,
  paymentSystemId    INT NOT NULL,
  amount             INT NOT NULL,
  paymentDate        VARCHAR(19) NOT NULL,
  paymentStatus      VARCHAR(20) NOT NULL
);
INSERT INTO enrolment_payment VALUES
  (8001, 7001, 1, 1000, FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'Received'),
  (8002, 7001, 2, 500,  FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'Received'),
  (8003, 7001, 2, 1000, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'Bounced'),
  (8004, 7002, 3, 2000, FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'Received'),
  (8005, 7003, 1, 1000, FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00', 'Received');

-- kitbox shipments to customers (kitboxDispatchDeatilsForManager); shippingStatus '1' dispatched, '0' not
CREATE TABLE kitbox_dispatch (
  kitboxDispatchId      INT PRIMARY KEY,
  orderId               VARCHAR(20) NOT NULL,
  crmNo                 VARCHAR(30),
  mobileNo              VARCHAR(20),
  kitboxNo              VARCHAR(20),
  shippingStatus        VARCHAR(1) NOT NULL,
  carrierName           VARCHAR(50),
  awobNumber            VARCHAR(30),
  handleByStoreOrCenter VARCHAR(20),
  wareHouseName         VARCHAR(100),
  deliveryDate          VARCHAR(19)
);
INSERT INTO kitbox_dispatch VALUES
  (901, 'ORD5001', 'CRM7001', '9800000009', 'KB1001', '1', 'BlueDart',  'AWB700001', 'Center', 'Ahmedabad Warehouse', '2024-03-01 12:00:00'),
  (902, 'ORD5002', 'CRM7001', '9800000009', 'KB1002', '0', 'Delhivery', NULL,        'Store',  'Ahmedabad Warehouse', NULL),
  (903, 'ORD5003', 'CRM7002', '9800000010', 'KB1003', '1', 'BlueDart',  'AWB700003', 'Center', 'Mumbai Warehouse',    '2024-03-04 15:00:00');

-- kitbox assignment: clinic codes, the clinics' hospitals and paramedics, the kitboxes in stock
ALTER TABLE clinic ADD COLUMN clinicCode VARCHAR(10);
UPDATE clinic SET clinicCode = 'AHD' WHERE clinicId = 1;
UPDATE clinic SET clinicCode = 'MUM' WHERE clinicId = 2;
UPDATE clinic SET clinicCode = 'PUN' WHERE clinicId = 3;

CREATE TABLE clinic_hospital (
  clinicId   INT NOT NULL,
  hospitalId INT NOT NULL,
  PRIMARY KEY (clinicId, hospitalId)
);
INSERT INTO clinic_hospital VALUES (1, 11), (1, 13), (2, 12), (3, 14);

CREATE TABLE paramedic (
  paramedicId   INT PRIMARY KEY,
  paramedicName VARCHAR(100) NOT NULL,
  clinicId      INT NOT NULL,
  active        BOOLEAN NOT NULL
);
INSERT INTO paramedic VALUES
  (51, 'Suresh Kadam',  1, TRUE),
  (52, 'Manoj Solanki', 1, TRUE),
  (53, 'Pravin More',   2, TRUE),
  (54, 'Old Paramedic', 1, FALSE);

-- assignTo NULL = still to assign; else 'PARAMEDIC' / 'RE' / 'HOSPITAL' and the assignee's id
CREATE TABLE kitbox (
  kitBoxId     INT PRIMARY KEY,
  kitboxNo     VARCHAR(20) NOT NULL,
  clinicId     INT NOT NULL,
  assignTo     VARCHAR(10),
  assignToId   INT,
  assignedDate VARCHAR(19)
);
INSERT INTO kitbox VALUES
  (1, 'KB2001', 1, NULL, NULL, NULL),
  (2, 'KB2002', 1, NULL, NULL, NULL),
  (3, 'KB2003', 1, NULL, NULL, NULL),
  (4, 'KB2004', 2, NULL, NULL, NULL),
  (5, 'KB2005', 2, NULL, NULL, NULL),
  (6, 'KB1001', 1, 'RE', 101, '2024-02-25 10:00:00');

-- gifts: stock / stockLeft = central stock and what is left of it; quantity / quantityUsed = the
-- approval quota and how much of it is used; a gift is in the stock alert once stockLeft <= alertLevel
CREATE TABLE gift (
  giftId        INT PRIMARY KEY,
  reasonForGift VARCHAR(100) NOT NULL,
  stock         INT NOT NULL,
  stockLeft     INT NOT NULL,
  quantity      INT NOT NULL,
  quantityUsed  INT NOT NULL,
  alertLevel    INT NOT NULL
);
INSERT INTO gift VALUES
  (1, 'Baby Kit',    50, 4,  10, 3, 5),
  (2, 'Photo Frame', 30, 2,  5,  1, 5),
  (3, 'Soft Toy',    40, 35, 10, 0, 5);

-- gift requests of the REs for a customer (appointment); status 'Pending', 'Approved' or 'Rejected'
CREATE TABLE gift_request (
  id                INT PRIMARY KEY,
  appointmentId     INT NOT NULL,
  giftId            INT NOT NULL,
  reId              INT NOT NULL,
  giftRequestedDate VARCHAR(19) NOT NULL,
  noOFgifts         INT NOT NULL,
  deduction         INT NOT NULL,
  status            VARCHAR(10) NOT NULL,
  reasonOfRejection VARCHAR(255),
  decidedDate       VARCHAR(19)
);
INSERT INTO gift_request VALUES
  (601, 1001, 1, 101, '2024-03-05 10:00:00', 1, 0, 'Pending',  NULL, NULL),
  (602, 1002, 2, 102, '2024-03-05 11:00:00', 1, 1, 'Pending',  NULL, NULL),
  (603, 1009, 3, 101, '2024-03-05 12:00:00', 2, 0, 'Pending',  NULL, NULL),
  (604, 1003, 1, 103, '2024-03-01 10:00:00', 1, 0, 'Approved', NULL, '2024-03-02 09:00:00'),
  (605, 1004, 2, 101, '2024-03-01 11:00:00', 1, 0, 'Rejected', 'Customer not eligible', '2024-03-02 09:30:00');

-- ---------------------------------------------------------------------------------------------
-- leads, enrolments, SEF and payments
-- ---------------------------------------------------------------------------------------------

-- one more enrolled activity (SEF pending) of RE 101, due 20 days ahead (the home counts are unchanged)
INSERT INTO appointment (appointmentId, leadId, reId, customerName, phoneNo, apptDate, statusType, statusId, statusDesc, closed, lastModifiedDate) VALUES
  (1201, 300000201, 101, 'Priya Menon', '9800000201', FORMATDATETIME(DATEADD(DAY, 20, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 'E', 7, 'SEF Pending', FALSE, '2024-02-04 10:00:00');

-- leads created by the manager (LeadAndApptPostDataForManager); the first activity goes to appointment
CREATE TABLE lead (
  leadId       BIGINT PRIMARY KEY,
  reId         INT NOT NULL,
  userId       INT NOT NULL,
  name         VARCHAR(100) NOT NULL,
  phone        VARCHAR(20) NOT NULL,
  emailId      VARCHAR(100),
  stateId      INT NOT NULL,
  city         VARCHAR(100),
  zipCode      VARCHAR(10),
  clinicId     INT NOT NULL,
  edd          VARCHAR(19) NOT NULL,
  street       VARCHAR(200),
  hospitalId   INT NOT NULL,
  doctorId     INT NOT NULL,
  leadSourceId BIGINT NOT NULL,
  productId    BIGINT NOT NULL,
  isReferral   INT NOT NULL,
  crmNo        VARCHAR(30),
  notes        VARCHAR(500),
  createdDate  VARCHAR(19) NOT NULL
);

-- the enrolment form (SEF) of an enrolled appointment, as getEnrollmentByApptIdForManager sends it;
-- ids refer to the synced masters (state, vendor + vendor_map pair, product, plan_type, plan,
-- finance, emi). The SEF is completed when the appointment's statusId is 8. edd is 'yyyy-MM-dd';
-- sampleReceivedDate NULL = no sample yet (the upcoming-EDD list), set = sample received.
CREATE TABLE enrolment_form (
  enrolmentId        INT PRIMARY KEY,
  appointmentId      INT NOT NULL UNIQUE,
  enrolmentFormNo    VARCHAR(30) NOT NULL,
  fname              VARCHAR(50) NOT NULL,
  lname              VARCHAR(50),
  street1            VARCHAR(100),
  street2            VARCHAR(100),
  stateId            INT,
  city               VARCHAR(100),
  zipCode            VARCHAR(10),
  mobile             VARCHAR(20) NOT NULL,
  phone1             VARCHAR(20),
  phone2             VARCHAR(20),
  email              VARCHAR(100),
  edd                VARCHAR(10) NOT NULL,
  dStateId           INT,
  dCity              VARCHAR(100),
  hospitalId         INT NOT NULL,
  doctorId           INT NOT NULL,
  productId          INT,
  noOfChild          INT NOT NULL,
  planTypeId         INT,
  babyshield         INT NOT NULL,
  dualstorage        INT NOT NULL,
  plan1Id            INT,
  plan2Id            INT,
  plan3Id            INT,
  plan4Id            INT,
  financeId          INT NOT NULL,
  emiId              INT NOT NULL,
  applicationNo      VARCHAR(30),
  crmNo              VARCHAR(30) NOT NULL UNIQUE,
  referralCrmNo      VARCHAR(30),
  crmNo1             VARCHAR(30),
  crmNo2             VARCHAR(30),
  crmNo3             VARCHAR(30),
  crmNo4             VARCHAR(30),
  customerCode       VARCHAR(30),
  collectionCharges  INT NOT NULL,
  invoiceValue       INT NOT NULL,
  initialAmount      INT NOT NULL,
  serviceTaxAmount   INT NOT NULL,
  kitboxNo1          VARCHAR(30),
  kitboxNo2          VARCHAR(30),
  kitboxNo3          VARCHAR(30),
  kitboxNo4          VARCHAR(30),
  isRejected         INT NOT NULL,
  deductionReason    VARCHAR(200),
  sampleReceivedDate VARCHAR(19)
);
INSERT INTO enrolment_form VALUES
  (7001, 1009, 'SEF-7001', 'Nisha', 'Patel', '12 Park Street', 'Navrangpura', 1, 'Ahmedabad', '380001', '9800000009', '07926400001', NULL, 'nisha@example.com',
   FORMATDATETIME(DATEADD(DAY, 12, CURRENT_DATE), 'yyyy-MM-dd'), 1, 'Ahmedabad', 11, 21, 1, 1, 1, 0, 0, 1, NULL, NULL, NULL, 2, 2, 'APP-7001', 'CRM7001', NULL,
   'CRM7001', NULL, NULL, NULL, 'CUST7001', 1500, 46500, 5000, 0, 'KB7001', NULL, NULL, NULL, 0, NULL, NULL),
  (7002, 1010, 'SEF-7002', 'Shreya', 'Rane', '4 Marine Drive', NULL, 2, 'Mumbai', '400001', '9800000010', NULL, '9800000110', NULL,
   FORMATDATETIME(DATEADD(DAY, -3, CURRENT_DATE), 'yyyy-MM-dd'), 2, 'Mumbai', 12, 23, 1, 2, 2, 1, 0, 2, 3, NULL, NULL, 1, 1, NULL, 'CRM7002', NULL,
   'CRM7002', 'CRM7002B', NULL, NULL, 'CUST7002', 1200, 96200, 11500, 0, 'KB7002', 'KB7002B', NULL, NULL, 0, NULL, NULL),
  (7003, 1005, 'SEF-7003', 'Sonal', 'Trivedi', '7 Ring Road', NULL, 1, 'Surat', '395003', '9800000005', NULL, NULL, NULL,
   FORMATDATETIME(DATEADD(DAY, -8, CURRENT_DATE), 'yyyy-MM-dd'), 1, 'Ahmedabad', 11, 22, 1, 1, 1, 0, 0, 1, NULL, NULL, NULL, 1, 1, NULL, 'CRM7003', NULL,
   'CRM7003', NULL, NULL, NULL, 'CUST7003', 1000, 46000, 5000, 0, NULL, NULL, NULL, NULL, 0, NULL,
   FORMATDATETIME(DATEADD(DAY, -2, CURRENT_DATE), 'yyyy-MM-dd') || ' 09:30:00'),
  (7004, 1011, 'SEF-7004', 'Lata', 'Pillai', '21 FC Road', NULL, 2, 'Pune', '411001', '9800000011', NULL, NULL, NULL,
   FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd'), 2, 'Pune', 14, 24, 2, 1, 1, 0, 0, 3, NULL, NULL, NULL, 1, 1, NULL, 'CRM7004', NULL,
   'CRM7004', NULL, NULL, NULL, 'CUST7004', 500, 30500, 4000, 0, NULL, NULL, NULL, NULL, 0, NULL,
   FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 14:00:00'),
  (7005, 1201, 'SEF-7005', 'Priya', 'Menon', '9 CG Road', NULL, 1, 'Ahmedabad', '380015', '9800000201', NULL, NULL, NULL,
   FORMATDATETIME(DATEADD(DAY, 25, CURRENT_DATE), 'yyyy-MM-dd'), 1, 'Ahmedabad', 11, 21, 1, 1, 1, 0, 0, 1, NULL, NULL, NULL, 1, 1, NULL, 'CRM7005', NULL,
   'CRM7005', NULL, NULL, NULL, 'CUST7005', 1500, 46500, 5000, 0, NULL, NULL, NULL, NULL, 0, NULL, NULL);

-- payments received and discounts granted on an enrolment form (paymentListJson / discountListJson)
CREATE TABLE sef_payment (
  enrolmentPaymentId INT PRIMARY KEY,
  enrolmentId        INT NOT NULL,
  description        VARCHAR(100) NOT NULL,
  amount             INT NOT NULL
);
INSERT INTO sef_payment VALUES
  (8101, 7001, 'Cash',   2500),
  (8102, 7001, 'Cheque', 1500),
  (8103, 7002, 'Online', 11500);

CREATE TABLE sef_discount (
  enrolmentDiscountId INT PRIMARY KEY,
  enrolmentId         INT NOT NULL,
  code                VARCHAR(30),
  discount            INT NOT NULL
);
INSERT INTO sef_discount VALUES
  (8201, 7001, 'FEST1000', 1000),
  (8202, 7002, 'REF500',   500);

-- payments falling due on enrolments; paymentType INITIAL, INITIAL_BALANCE_CHEQUE or STORAGE;
-- dueDate / chequeDate 'yyyy-MM-dd'; the lists show the unpaid ones due from today on
CREATE TABLE upcoming_payment (
  paymentId     VARCHAR(20) PRIMARY KEY,
  enrolmentId   INT NOT NULL,
  paymentType   VARCHAR(24) NOT NULL,
  amount        INT NOT NULL,
  paymentSystem VARCHAR(30) NOT NULL,
  chequeDate    VARCHAR(10),
  dueDate       VARCHAR(10) NOT NULL,
  paid          BOOLEAN NOT NULL
);
INSERT INTO upcoming_payment VALUES
  ('PAY-9001', 7005, 'INITIAL',                5000,  'Cash',   NULL,                                                 FORMATDATETIME(DATEADD(DAY, 2, CURRENT_DATE), 'yyyy-MM-dd'),  FALSE),
  ('PAY-9002', 7003, 'INITIAL',                3000,  'Cheque', FORMATDATETIME(DATEADD(DAY, 4, CURRENT_DATE), 'yyyy-MM-dd'), FORMATDATETIME(DATEADD(DAY, 4, CURRENT_DATE), 'yyyy-MM-dd'),  FALSE),
  ('PAY-9003', 7001, 'INITIAL',                5000,  'Cash',   NULL,                                                 FORMATDATETIME(DATEADD(DAY, -10, CURRENT_DATE), 'yyyy-MM-dd'), TRUE),
  ('PAY-9004', 7001, 'INITIAL_BALANCE_CHEQUE', 41500, 'Cheque', FORMATDATETIME(DATEADD(DAY, 6, CURRENT_DATE), 'yyyy-MM-dd'), FORMATDATETIME(DATEADD(DAY, 6, CURRENT_DATE), 'yyyy-MM-dd'),  FALSE),
  ('PAY-9005', 7004, 'INITIAL_BALANCE_CHEQUE', 26000, 'Cheque', FORMATDATETIME(DATEADD(DAY, 9, CURRENT_DATE), 'yyyy-MM-dd'), FORMATDATETIME(DATEADD(DAY, 9, CURRENT_DATE), 'yyyy-MM-dd'),  FALSE),
  ('PAY-9006', 7002, 'STORAGE',                4000,  'Online', NULL,                                                 FORMATDATETIME(DATEADD(DAY, 15, CURRENT_DATE), 'yyyy-MM-dd'), FALSE),
  ('PAY-9007', 7001, 'STORAGE',                4000,  'Cash',   NULL,                                                 FORMATDATETIME(DATEADD(DAY, 30, CURRENT_DATE), 'yyyy-MM-dd'), FALSE),
  ('PAY-9008', 7005, 'STORAGE',                4000,  'Cash',   NULL,                                                 FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd'), FALSE);

-- payment reminders sent to customers (managerSendPaymentSmsToCustomer), the same way as the EDD ones
CREATE TABLE payment_sms (
  smsId          INT AUTO_INCREMENT PRIMARY KEY,
  enrolmentId    INT NOT NULL,
  customerMobile VARCHAR(20) NOT NULL,
  contactNo      VARCHAR(20) NOT NULL,
  sentDate       VARCHAR(19) NOT NULL
);

-- EDD reminders sent to customers (managerSendEddSmsToCustomer): the customer's mobile and the
-- contact number the manager gave for the message
CREATE TABLE edd_sms (
  smsId          INT AUTO_INCREMENT PRIMARY KEY,
  crmNo          VARCHAR(30) NOT NULL,
  customerMobile VARCHAR(20) NOT NULL,
  contactNo      VARCHAR(20) NOT NULL,
  sentDate       VARCHAR(19) NOT NULL
);

-- ---------------------------------------------------------------------------------------------
-- appointments and tasks
-- ---------------------------------------------------------------------------------------------

-- the status an appointment moves to (updateApptStatusForManager); statusType NULL keeps the
-- activity's own type; closed as in the appointment table
CREATE TABLE appt_status (
  statusId   INT PRIMARY KEY,
  statusDesc VARCHAR(50) NOT NULL,
  statusType VARCHAR(1),
  closed     BOOLEAN NOT NULL
);
INSERT INTO appt_status VALUES
  (1,  'Appointment',   'A',  FALSE),
  (2,  'Rescheduled',   'A',  FALSE),
  (3,  'Reached',       'A',  FALSE),
  (4,  'Completed',     'A',  TRUE),
  (5,  'Followup',      'F',  FALSE),
  (6,  'Revisit',       'A',  FALSE),
  (7,  'SEF Pending',   'E',  FALSE),
  (8,  'SEF Completed', 'E',  TRUE),
  (9,  'Dropped',       NULL, TRUE),
  (10, 'Not Completed', 'A',  FALSE);

-- the enrolment of an enrolled appointment (the completed list shows its SEF button)
ALTER TABLE appointment ADD COLUMN IF NOT EXISTS enrolmentId INT;
UPDATE appointment a SET enrolmentId = (SELECT c.enrolmentId FROM doctor_hospital_confirmation c
  WHERE c.appointmentId = a.appointmentId) WHERE a.enrolmentId IS NULL;

-- more activities: open ones two or more days ahead and closed ones (the home counts are unchanged)
INSERT INTO appointment (appointmentId, leadId, reId, customerName, phoneNo, apptDate, statusType, statusId, statusDesc, closed, lastModifiedDate) VALUES
  (1101, 300000101, 101, 'Meena Shah',  '9800000101', FORMATDATETIME(DATEADD(DAY, 3, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00',  'A', 1, 'Appointment', FALSE, '2024-02-03 10:00:00'),
  (1102, 300000102, 101, 'Rekha Iyer',  '9800000102', FORMATDATETIME(DATEADD(DAY, 5, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00:00',  'A', 2, 'Rescheduled', FALSE, '2024-02-03 10:01:00'),
  (1103, 300000103, 102, 'Farah Khan',  '9800000103', FORMATDATETIME(DATEADD(DAY, 2, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00',  'A', 1, 'Appointment', FALSE, '2024-02-03 10:02:00'),
  (1104, 300000104, 101, 'Geeta Bhatt', '9800000104', FORMATDATETIME(DATEADD(DAY, 4, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00:00',  'F', 5, 'Followup',    FALSE, '2024-02-03 10:03:00'),
  (1105, 300000105, 101, 'Usha Rao',    '9800000105', FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 15:00:00', 'A', 9, 'Dropped',     TRUE,  '2024-02-03 10:04:00'),
  (1106, 300000106, 102, 'Tanvi Desai', '9800000106', FORMATDATETIME(DATEADD(DAY, -6, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 'A', 9, 'Dropped',     TRUE,  '2024-02-03 10:05:00');

-- what getApptDetailForManager shows beyond the appointment row; ids of product, lead_source, vendor
CREATE TABLE appointment_detail (
  appointmentId INT PRIMARY KEY,
  altPhoneNo    VARCHAR(20),
  address       VARCHAR(200),
  edd           VARCHAR(10),
  productId     BIGINT,
  leadSourceId  BIGINT,
  mediumDesc    VARCHAR(50),
  hospitalId    INT,
  doctorId      INT,
  notes         VARCHAR(500),
  followupDate  VARCHAR(19)
);
INSERT INTO appointment_detail VALUES
  (1001, '9810000001', '14 CG Road, Ahmedabad',     FORMATDATETIME(DATEADD(DAY, 90, CURRENT_DATE), 'yyyy-MM-dd'),  1, 1,   'Phone',   11, 21, 'Wants the cord blood brochure', NULL),
  (1003, NULL,         '3 Hill Road, Mumbai',       FORMATDATETIME(DATEADD(DAY, 60, CURRENT_DATE), 'yyyy-MM-dd'),  2, 2,   'Walk-in', 12, 23, NULL, NULL),
  (1004, NULL,         '9 Satellite Road, Ahmedabad', FORMATDATETIME(DATEADD(DAY, 45, CURRENT_DATE), 'yyyy-MM-dd'), 1, 356, 'Phone',   11, 22, 'Call after six', FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 17:00:00'),
  (1101, NULL,         '21 Law Garden, Ahmedabad',  FORMATDATETIME(DATEADD(DAY, 120, CURRENT_DATE), 'yyyy-MM-dd'), 1, 2,   'Walk-in', 11, 21, NULL, NULL);

-- the history of an appointment: one row per status change or reassignment (userId: who, reId: the RE then)
CREATE TABLE appointment_trans (
  transId          INT AUTO_INCREMENT PRIMARY KEY,
  appointmentId    INT NOT NULL,
  transStatusDesc  VARCHAR(50) NOT NULL,
  transNotes       VARCHAR(500),
  userId           INT,
  reId             INT,
  lastModifiedDate VARCHAR(19) NOT NULL
);
INSERT INTO appointment_trans (appointmentId, transStatusDesc, transNotes, userId, reId, lastModifiedDate) VALUES
  (1001, 'Appointment', 'Lead created at the clinic',  NULL, 101, '2024-02-01 10:00:00'),
  (1003, 'Appointment', 'Lead from walk-in',           NULL, 103, '2024-02-01 09:00:00'),
  (1003, 'Rescheduled', 'Rescheduled by prospect',     1,    103, '2024-02-01 10:02:00');

-- orders of enrolled customers (getCustomerDetailForREManagerTask) and the tasks made for them
CREATE TABLE customer_order (
  orderId       BIGINT PRIMARY KEY,
  customerId    VARCHAR(20) NOT NULL,
  crmNo         VARCHAR(30) NOT NULL UNIQUE,
  appointmentId INT NOT NULL,
  productId     BIGINT,
  address       VARCHAR(200)
);
INSERT INTO customer_order VALUES
  (90001, 'CUST7001', 'CRM7001', 1009, 1, 'City Care Hospital, Ashram Road, Ahmedabad'),
  (90002, 'CUST7002', 'CRM7002', 1010, 2, 'Sunrise Hospital, Hill Road, Mumbai');

CREATE TABLE task (
  taskId             INT AUTO_INCREMENT PRIMARY KEY,
  orderId            BIGINT NOT NULL,
  crmNo              VARCHAR(30) NOT NULL,
  reId               INT NOT NULL,
  userId             INT NOT NULL,
  callerName         VARCHAR(100),
  callerNo           VARCHAR(20),
  notes              VARCHAR(500) NOT NULL,
  collectionDateTime VARCHAR(19) NOT NULL,
  createdDate        VARCHAR(19) NOT NULL
);

-- ---------------------------------------------------------------------------------------------
-- doctor visits, doctor-hospital payouts, mismatches and doctor-hospital combinations
-- ---------------------------------------------------------------------------------------------

-- doctor meeting statuses (the app colours 2 yellow, 4 red, the rest green; it sends 3 accept / 4 reject)
CREATE TABLE doctor_meeting_status (
  doctorMeetingStatusId   INT PRIMARY KEY,
  doctorMeetingStatusName VARCHAR(50) NOT NULL
);
INSERT INTO doctor_meeting_status VALUES (2, 'Pending'), (3, 'Approved'), (4, 'Rejected');

-- the people a manager can have met on a joint visit, per doctor_meeting_with role and clinic
-- (getDoctorMeetingWithUserByRoleIdForManager lists those of the manager's clinics)
CREATE TABLE doctor_meeting_with_user (
  userId              INT PRIMARY KEY,
  username            VARCHAR(100) NOT NULL,
  doctorMeetingWithId INT NOT NULL,
  clinicId            INT NOT NULL
);
INSERT INTO doctor_meeting_with_user VALUES
  (211, 'Rohit Shah',    1, 1),
  (212, 'Kiran Desai',   1, 2),
  (213, 'Sagar Naik',    1, 3),
  (221, 'Vikram Rao',    2, 1),
  (222, 'Anita Sen',     2, 2),
  (231, 'Ravi Patel',    3, 1),
  (232, 'Neha Joshi',    3, 1),
  (233, 'Amit Kulkarni', 3, 2);

-- doctor visits; reId = who made the visit (a manager's own RE record, app_user.reId, or an RE).
-- visitDate / visitStopDate 'yyyy-MM-dd HH:mm' as the app sends them; dated relative to CURRENT_DATE
-- so that every period tab (today, yesterday, last 7 / 15 days) has visits.
-- doctorMeetingWithId / doctorMeetingWithUserId are 0 for a visit that is not joint.
CREATE TABLE doctor_meeting (
  doctorMeetingId         INT PRIMARY KEY,
  reId                    INT NOT NULL,
  visitDate               VARCHAR(16) NOT NULL,
  visitStopDate           VARCHAR(16) NOT NULL,
  stateId                 INT NOT NULL,
  city                    VARCHAR(100),
  hospitalId              INT NOT NULL,
  doctorId                INT NOT NULL,
  doctorMeetingTypeId     INT NOT NULL,
  jointVisit              INT NOT NULL,
  doctorMeetingWithId     INT NOT NULL,
  doctorMeetingWithUserId INT NOT NULL,
  topicDiscussed          VARCHAR(1000) NOT NULL,
  otherMeetingMember      VARCHAR(1000),
  doctorMeetingStatusId   INT NOT NULL,
  roleId                  VARCHAR(32),
  statusUpdatedBy         INT,
  lastModifiedDate        VARCHAR(19) NOT NULL
);
INSERT INTO doctor_meeting VALUES
  (601, 100, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 10:00',                    FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00',                    1, 'Ahmedabad', 11, 21, 1, 0, 0, 0,   'Cord blood banking awareness', 'None',       3, 'ROLE_CENTER_HEAD', 3,    '2024-03-01 10:00:00'),
  (602, 100, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 15:00',                    FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 16:00',                    2, 'Mumbai',    12, 23, 2, 1, 2, 222, 'Plan pricing',                 'Anita Sen',  2, 'ROLE_CENTER_HEAD', NULL, '2024-03-01 10:01:00'),
  (603, 100, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00',  FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00',  1, 'Ahmedabad', 11, 22, 1, 0, 0, 0,   'Collection kit handover',      'None',       4, 'ROLE_CENTER_HEAD', 3,    '2024-03-01 10:02:00'),
  (604, 100, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 16:00',  FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 17:00',  2, 'Pune',      14, 24, 3, 0, 0, 0,   'CME on stem cells',            'Two nurses', 3, 'ROLE_CENTER_HEAD', 3,    '2024-03-01 10:03:00'),
  (605, 100, FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00',  FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 13:00',  1, 'Ahmedabad', 11, 21, 2, 0, 0, 0,   'Referral follow-up',           'None',       3, 'ROLE_CENTER_HEAD', 3,    '2024-03-01 10:04:00'),
  (606, 100, FORMATDATETIME(DATEADD(DAY, -10, CURRENT_DATE), 'yyyy-MM-dd') || ' 12:00', FORMATDATETIME(DATEADD(DAY, -10, CURRENT_DATE), 'yyyy-MM-dd') || ' 13:00', 2, 'Mumbai',    12, 23, 1, 0, 0, 0,   'Introduction',                 'None',       3, 'ROLE_CENTER_HEAD', 3,    '2024-03-01 10:05:00'),
  (611, 101, FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00',  FORMATDATETIME(DATEADD(DAY, -1, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:30',  1, 'Ahmedabad', 11, 21, 2, 0, 0, 0,   'Sample collection process',    'None',       2, NULL,               NULL, '2024-03-01 10:06:00'),
  (612, 103, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 09:00',                    FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 09:30',                    2, 'Mumbai',    12, 23, 1, 0, 0, 0,   'Introduction',                 'None',       2, NULL,               NULL, '2024-03-01 10:07:00'),
  (613, 104, FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:00',                    FORMATDATETIME(CURRENT_DATE, 'yyyy-MM-dd') || ' 11:30',                    2, 'Pune',      14, 24, 1, 0, 0, 0,   'Introduction',                 'None',       2, NULL,               NULL, '2024-03-01 10:08:00');

-- doctor-hospital payout agreements requested by a user (createdBy = app_user.userId);
-- status 1 pending, 2 approved, 3 rejected (reasonForRejection), 4 approved by the regional manager
CREATE TABLE doctor_hospital_payout (
  doctorHospitalId   INT PRIMARY KEY,
  hospitalId         INT NOT NULL,
  doctorId           INT NOT NULL,
  doctorPayoutAmt    INT NOT NULL,
  hospitalPayoutAmt  INT NOT NULL,
  lifecellPayoutAmt  INT NOT NULL,
  toBeCollected      INT NOT NULL,
  collectionBy       INT NOT NULL,
  collectionCharge   INT NOT NULL,
  pickupBy           INT NOT NULL,
  pickupCharge       INT NOT NULL,
  clinicId           INT NOT NULL,
  reId               INT NOT NULL,
  lifecellSelect     BOOLEAN NOT NULL,
  feeCollectedBy     INT NOT NULL,
  agreement          INT NOT NULL,
  payoutCollectedBy  INT NOT NULL,
  status             INT NOT NULL,
  reasonForRejection VARCHAR(255),
  createdBy          INT NOT NULL,
  createdDate        VARCHAR(19) NOT NULL,
  lastModifiedBy     INT NOT NULL,
  lastModifiedDate   VARCHAR(19) NOT NULL
);
INSERT INTO doctor_hospital_payout VALUES
  (801, 11, 21, 500, 1000, 1500, 1, 1, 0,    1, 0, 1, 101, TRUE,  0, 1, 1, 1, NULL,                     1, '2024-03-02 10:00:00', 1, '2024-03-02 10:00:00'),
  (802, 12, 23, 400, 800,  1200, 1, 2, 1000, 1, 0, 2, 103, TRUE,  0, 1, 0, 2, NULL,                     1, '2024-03-03 10:00:00', 3, '2024-03-04 10:00:00'),
  (803, 14, 24, 0,   500,  500,  0, 1, 0,    2, 0, 2, 103, FALSE, 1, 0, 0, 3, 'Agreement copy missing', 1, '2024-03-04 10:00:00', 3, '2024-03-05 10:00:00'),
  (804, 11, 22, 300, 700,  1000, 0, 2, 0,    1, 0, 1, 102, FALSE, 1, 1, 1, 4, NULL,                     1, '2024-03-05 10:00:00', 3, '2024-03-06 10:00:00'),
  (805, 14, 24, 0,   600,  600,  0, 1, 0,    2, 0, 3, 104, FALSE, 1, 0, 0, 1, NULL,                     2, '2024-03-06 10:00:00', 2, '2024-03-06 10:00:00');

-- enrolments whose recorded doctor/hospital differ from the purple card's (corrected = FALSE);
-- customer and RE come from the appointment, the delivering branch is the RE's clinic
CREATE TABLE doctor_hospital_mismatch (
  enrolmentId          INT PRIMARY KEY,
  appointmentId        INT NOT NULL,
  crmNumber            VARCHAR(30) NOT NULL,
  sefReadyDate         VARCHAR(19),
  hospitalId           INT NOT NULL,
  doctorId             INT NOT NULL,
  purpleCardHospitalId INT NOT NULL,
  purpleCardDoctorId   INT NOT NULL,
  corrected            BOOLEAN NOT NULL,
  correctedBy          INT,
  lastModifiedDate     VARCHAR(19) NOT NULL
);
INSERT INTO doctor_hospital_mismatch VALUES
  (7001, 1009, 'CRM7001', FORMATDATETIME(DATEADD(DAY, -5, CURRENT_DATE), 'yyyy-MM-dd') || ' 10:00:00', 11, 21, 11, 22, FALSE, NULL, '2024-03-07 10:00:00'),
  (7002, 1010, 'CRM7002', FORMATDATETIME(DATEADD(DAY, -4, CURRENT_DATE), 'yyyy-MM-dd') || ' 11:00:00', 12, 23, 14, 24, FALSE, NULL, '2024-03-07 10:01:00');
