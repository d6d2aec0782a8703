package sqlserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class TdsServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TdsServer server;
    private String savedIp;

    @Before
    public void setUp() throws Exception {
        File data = folder.newFolder("data");
        Files.write(new File(data, ConstantString.GD_DB_NAME + ".sql").toPath(),
                "CREATE TABLE Company (Code nvarchar(10), Name nvarchar(50));\nGO\nINSERT INTO Company VALUES (N'1001', N'First shop');"
                        .getBytes(StandardCharsets.UTF_8));
        server = TdsServer.start(0, data);
        savedIp = ConstantString.GD_DB_IP;
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() {
        ConstantString.GD_DB_IP = savedIp;
        server.stop();
    }

    @Test
    public void appConnectionRunsStatementsOnTheScriptedDatabase() throws Exception {
        try (Connection c = ConnectionClassGd.CONN()) {
            assertNotNull(c);
            ResultSet company = c.createStatement().executeQuery("SELECT Name FROM dbo.Company WHERE Code = '1001'");
            assertTrue(company.next());
            assertEquals("First shop", company.getString("Name"));

            c.createStatement().executeUpdate("CREATE TABLE Item (Id int IDENTITY(1,1), Name nvarchar(40), Qty int,"
                    + " Price decimal(18,2), Rate float, Made datetime, Note nvarchar(20))");
            PreparedStatement insert = c.prepareStatement("INSERT INTO Item (Name, Qty, Price, Rate, Made, Note) VALUES (?, ?, ?, ?, ?, ?)");
            insert.setString(1, "Pelmeni Ω");
            insert.setInt(2, 7);
            insert.setBigDecimal(3, new BigDecimal("12.34"));
            insert.setDouble(4, 2.5);
            insert.setTimestamp(5, Timestamp.valueOf("2024-03-05 10:20:30"));
            insert.setNull(6, Types.VARCHAR);
            assertEquals(1, insert.executeUpdate());

            PreparedStatement select = c.prepareStatement("SELECT Id, Name, Qty, Price, Rate, Made, Note,"
                    + " CONVERT(varchar(10), Made, 103) AS Day FROM Item WHERE Qty = ?");
            select.setInt(1, 7);
            ResultSet rs = select.executeQuery();
            assertTrue(rs.next());
            assertEquals(1, rs.getInt("Id"));
            assertEquals("Pelmeni Ω", rs.getString("Name"));
            assertEquals(7, rs.getInt("Qty"));
            assertEquals(new BigDecimal("12.34"), rs.getBigDecimal("Price"));
            assertEquals(2.5, rs.getDouble("Rate"), 0);
            assertEquals(Timestamp.valueOf("2024-03-05 10:20:30"), rs.getTimestamp("Made"));
            assertNull(rs.getString("Note"));
            assertEquals("05/03/2024", rs.getString("Day"));
        }
    }

    @Test
    public void badStatementRaisesTheServersMessage() throws Exception {
        try (Connection c = ConnectionClassGd.CONN()) {
            c.createStatement().executeQuery("SELECT * FROM NoSuchTable");
            fail();
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("NoSuchTable"));
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        try {
            DriverManager.getConnection("jdbc:jtds:sqlserver://" + ConstantString.GD_DB_IP + ";databaseName="
                    + ConstantString.GD_DB_NAME + ";user=" + ConstantString.GD_DB_USER_NAME + ";password=wrong;");
            fail();
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed"));
        }
    }
}
