-- Demo company master database (ClientsMaster) for the SQL Server stand-in (stubs/sqlserver): the tables that
-- utils/SqlServerQuery and the app's own SQL (SyncBackup, myins, mynoti, LCD) read and write.
-- Demo company 1001 (its shop database is S1001). Its licence data refuses: the company is deactivated and
-- expired, the devices are expired and not authorised. Supplier 101 (S1001's vendor ALPHA TEXTILES, shop database S101) too.
CREATE TABLE cms (CLC VARCHAR(20) PRIMARY KEY, ClN VARCHAR(100), apt VARCHAR(20), csi VARCHAR(50), csl VARCHAR(50),
  squser VARCHAR(50), sqpass VARCHAR(50), sqport VARCHAR(10), cla1 VARCHAR(50), cla2 VARCHAR(50), cla3 VARCHAR(50), cla4 VARCHAR(50),
  WebServiceAt VARCHAR(100), Connect_to_db_on_csi VARCHAR(20), CustomerOrdersUrl VARCHAR(100), IsCompanyActive VARCHAR(1),
  CompanyExpiryDate DATETIME, CompanyMasterMobileNo VARCHAR(20), fu VARCHAR(50), fpwd VARCHAR(50), InHouseApp INT, CustomerApp INT);
INSERT INTO cms VALUES ('1001', 'Demo Garments', 'Retail', '127.0.0.1', '127.0.0.1', 'squser', 'sqpass', '1433', 'A', 'B', 'C', 'D',
  '', NULL, '', '0', '2020-03-31 00:00:00', '9000000001', 'demoftp', 'demoftp', 3, 1),
 ('101', 'ALPHA TEXTILES', 'Retail', '127.0.0.1', '127.0.0.1', 'squser', 'sqpass', '1433', 'Mill Road', 'Surat', 'Gujarat', '',
  '', NULL, '', '0', '2020-03-31 00:00:00', '9811111111', 'demoftp', 'demoftp', 3, 1);

CREATE TABLE cd (CLC VARCHAR(20), imeino VARCHAR(50), DeviceMobileNo VARCHAR(20), e1 VARCHAR(100), R VARCHAR(100), R1 VARCHAR(100),
  U VARCHAR(50), P VARCHAR(50), IA VARCHAR(50), AppType VARCHAR(20), ApplicationType VARCHAR(20), Admin VARCHAR(1),
  ComputerAuthorisedStatus VARCHAR(1), DeviceExpiry DATETIME, RegDt DATETIME);
INSERT INTO cd VALUES
 ('1001', 'DEMO-DEVICE-1', '9000000011', 'owner@demo.test', 'Demo Owner', 'Phone One', 'owner', 'owner1', '10.0.0.11', 'Retail', 'InHouseApp', '1', '0', '2020-03-31 00:00:00', '2019-04-01 10:00:00'),
 ('1001', 'DEMO-DEVICE-2', '9000000012', 'clerk@demo.test', 'Demo Clerk', 'Phone Two', 'clerk', 'clerk1', '10.0.0.12', 'Retail', 'InHouseApp', '0', '0', '2020-03-31 00:00:00', '2019-04-01 10:00:00'),
 ('1001', 'DEMO-DEVICE-3', '9000000013', 'buyer@demo.test', 'Demo Buyer', 'Phone Three', 'buyer', 'buyer1', '10.0.0.13', 'Retail', 'CustomerApp', '0', '0', '2020-03-31 00:00:00', '2019-04-01 10:00:00'),
 ('1001', '9000000014', '9000000014', 'manager@demo.test', 'Demo Manager', 'Phone Four', 'manager', 'manager1', '10.0.0.14', 'Retail', 'InHouseApp', '0', '0', '2020-03-31 00:00:00', '2019-04-01 10:00:00');
-- On Android 10 and later the app cannot read the IMEI and takes the mobile number typed at sign-up as the device id (9000000014).

CREATE TABLE LCD (CLC VARCHAR(20), UserImeino VARCHAR(50), R VARCHAR(100), e1 VARCHAR(100), lat VARCHAR(20), lon VARCHAR(20), lastSeenDt DATETIME);
INSERT INTO LCD VALUES ('1001', 'DEMO-DEVICE-1', 'Demo Owner', 'owner@demo.test', '19.0760', '72.8777', '2020-03-30 18:00:00'),
 ('1001', 'DEMO-DEVICE-2', 'Demo Clerk', 'clerk@demo.test', '19.0800', '72.8800', '2020-03-30 18:30:00');

CREATE TABLE SyncBackup (Id INT IDENTITY(1,1) PRIMARY KEY, CLC VARCHAR(20), AppVersion VARCHAR(20), DeviceName VARCHAR(100), FilePath VARCHAR(200),
  Imeino VARCHAR(50), Status INT, ReqDatetime DATETIME, BckDatetime DATETIME);
CREATE TABLE myins (tp VARCHAR(10), d1 VARCHAR(100), d2 VARCHAR(50), d3 VARCHAR(50));
INSERT INTO myins VALUES ('ftp', '127.0.0.1', 'demoftp', 'demoftp');
CREATE TABLE mynoti (cc VARCHAR(20), imeiNo VARCHAR(50), n VARCHAR(200), act VARCHAR(50), stat INT, notiReceivedDt DATETIME);
INSERT INTO mynoti VALUES ('1001', 'DEMO-DEVICE-1', 'Subscription expired', 'renew', 0, NULL);
CREATE TABLE ComplaintBox (ComplaintId INT IDENTITY(1,1) PRIMARY KEY, Imeino VARCHAR(50), Complaint VARCHAR(500), ComplaintDt DATETIME,
  CustomerName VARCHAR(100), AppType VARCHAR(20), imageName VARCHAR(100), status INT, handleBy VARCHAR(50), complaintDesc VARCHAR(200),
  ClientCode VARCHAR(20), feedback VARCHAR(50), userComment VARCHAR(200), ratting INT DEFAULT 0);
INSERT INTO ComplaintBox (Imeino, Complaint, ComplaintDt, CustomerName, AppType, imageName, status, handleBy, complaintDesc, ClientCode)
 VALUES ('DEMO-DEVICE-1', 'Report totals do not load', '2020-03-01 11:00:00', 'owner', 'Retail', NULL, 1, 'Support', 'Reports', '1001');
CREATE TABLE ComplaintRecording (ComplaintId VARCHAR(20), Imeino VARCHAR(50), RecordingDate VARCHAR(30), RecordingName VARCHAR(100),
  RecordingStatus VARCHAR(10), RecordCount VARCHAR(10));
CREATE TABLE TrackAppMenu (Imeino VARCHAR(50), MenuName VARCHAR(100), TrackDt DATETIME);
CREATE TABLE SupplierVisit (Imeino VARCHAR(50), SupplierClc VARCHAR(20), CLC VARCHAR(20), AppType VARCHAR(20), AppVersion VARCHAR(20),
  DeviceName VARCHAR(100), VisitDt DATETIME);
CREATE TABLE GifImages (gifImageName VARCHAR(100));
INSERT INTO GifImages VALUES ('welcome.gif');
