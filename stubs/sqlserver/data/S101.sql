-- Shop database of the supplier ALPHA TEXTILES (client code 101 in ClientsMaster) for the SQL Server stand-in (stubs/sqlserver):
-- the demo shop's products and stock (S1001.sql), and the demo device that the supplier authorises to see them.
:r S1001.sql
INSERT INTO LCD VALUES ('101', 'DEMO-DEVICE-1', '9000000011', 'owner@demo.test', 'Demo Owner', 'Phone One', 'owner', 'owner1', '10.0.0.11', 'Retail',
  'InHouseApp', '1', 'B', 'CASH', '', '1', '2019-04-01 10:00:00');
