/*
 * Uploads purchase orders stored in the local SQLite database to a remote SQL Server database.
 * Each run reads every header through DbHelper and, for each pending header, loads its detail rows
 * from PurchaseOrderDetails. Each pending detail row is joined with its header's fields into one
 * insert statement, which runs on a JDBC connection from ConnectionClass. After a successful
 * insert, the header's image (if present) is sent over FTP, sync timestamps are written to
 * SharedPreference, and the detail row's local status is set to TWO. The header is set to TWO when
 * PurchaseOrderAsync reports the last pending row. The DAOs, lists and code strings are fields
 * shared across loop iterations, so their values carry over from one row to the next unless
 * reassigned.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.MajorStyle;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.dao.SubGroup;
import com.pelmeno.habronretail.db.dao.Type;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.MajorStyleDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.db.models.SubGroupDbModel;
import com.pelmeno.habronretail.db.models.TypeDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.HttpUrlConnection;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.PurchaseOrderAsync;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs as an IntentService, so each queued intent is handled one at a time by onHandleIntent on a
 * worker thread, and the fields below hold the state of the current run.
 */
public class PurchaseOrderSyncService extends IntentService {

    private static String TAG = PurchaseOrderSyncService.class.getSimpleName();
    /**
     * DAO objects for the local tables; onHandleIntent recreates them at the start of every run
     * over DbHelper's shared database.
     */
    PurchaseOrder data;
    PurchaseOrderDetails dataDetails;
    Type type;
    MajorStyle majorStyle;
    Brand brand;
    MajorGroup majorGroup;
    SubGroup subGroup;
    GroupSize groupSize;
    MajorItem majorItem;
    /**
     * Starts as an empty list so the isEmpty check in onHandleIntent works on the first run; each
     * run then replaces it with the result of selectAllPurchaseOrder.
     */
    private List<PurchaseOrderDbModel> dataDbModels = new ArrayList<>();

    List<PurchaseOrderDetailsDbModel> dataDetailsDbModels;
    List<VendorModel> vendorModels;
    List<MajorItemDbModel> majorItemDbModels;
    List<TypeDbModel> typeDbModels;
    List<MajorStyleDbModel> majorStyleDbModels;
    List<BrandDbModel> brandDbModels;
    List<MajorGroupDbModel> majorGroupDbModels;
    List<SubGroupDbModel> subGroupDbModels;
    List<GroupSizeDbModel> groupSizeDbModels;

    /**
     * Held as fields rather than locals so both catch blocks can reach them when they close the
     * statement and connection.
     */
    Connection connection;
    PreparedStatement prepareStatement;
    /**
     * Header image file. It is assigned only when the current header has a non-null image file
     * name.
     */
    File file;
    Vendor vendor;
    /**
     * Set when the detail row being sent has status SEVEN and cleared once the "syncedit"
     * timestamp has been written for that row.
     */
    boolean syncEdit=false;
    /**
     * Header text values prepared for the insert; each is reassigned per detail row from the
     * current header before the SQL is built.
     */
    String vendorCode;
    String typeCode;
    String brandCode;
    String styleCode;
    String majorGroupCode;
    String majorSubGroupCode;
    String itemCode;
    String article;
    String fileName;

    public PurchaseOrderSyncService() {
        // The name passed to IntentService is used for its worker thread.
        super(PurchaseOrderSyncService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // All ten DAOs are bound to the same SQLiteDatabase from the DbHelper singleton.
        data = new PurchaseOrder(this, DbHelper.getInstance(this).getSQLiteDatabase());
        vendor = new Vendor(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorItem = new MajorItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(this, DbHelper.getInstance(this).getSQLiteDatabase());
        type = new Type(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorStyle = new MajorStyle(this, DbHelper.getInstance(this).getSQLiteDatabase());
        brand = new Brand(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorGroup = new MajorGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
        subGroup = new SubGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
        groupSize = new GroupSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
        // Fresh lists for each run, so results from a previous intent do not leak into this one.
        dataDetailsDbModels = new ArrayList<>();
        vendorModels = new ArrayList<>();
        majorItemDbModels = new ArrayList<>();
        typeDbModels = new ArrayList<>();
        majorStyleDbModels = new ArrayList<>();
        brandDbModels = new ArrayList<>();
        majorGroupDbModels = new ArrayList<>();
        subGroupDbModels = new ArrayList<>();
        groupSizeDbModels = new ArrayList<>();

        if (!dataDbModels.isEmpty()) {
            dataDbModels.clear();
        }
        // The cleared list is replaced, not filled, so the returned list becomes the working set
        // for this run.
        dataDbModels = DbHelper.getInstance(this).selectAllPurchaseOrder();


        try {
            // With no headers at all, the service only stops; no connection is opened and no
            // status is changed.
            if (dataDbModels.isEmpty()) {
                stopSelf();
            } else {
                for (int i = 0; i < dataDbModels.size(); i++) {

                    // Header id used below to select this header's detail rows by HEADER_ID.
                    int hId = dataDbModels.get(i).getId();

                    // Status ONE or SEVEN marks a row still to be synced; SEVEN marks an edited row
                    if (dataDbModels.get(i).getStatus().contentEquals(ConstantString.ONE) || dataDbModels.get(i).getStatus().contentEquals(ConstantString.SEVEN)) {
                        if (!dataDetailsDbModels.isEmpty()) {
                            dataDetailsDbModels.clear();
                        }

                        // Loads every detail row whose HEADER_ID matches this header, whatever its
                        // status; the status filter is applied per row below.
                        dataDetailsDbModels = dataDetails.findAllByField(PurchaseOrderDetails.HEADER_ID, String.valueOf(hId), null);

                        if (!dataDetailsDbModels.isEmpty()) {
                            for (int j = 0; j < dataDetailsDbModels.size(); j++) {

                                // Detail rows already at another status are skipped even when
                                // their header is still pending, so a partly sent header only
                                // resends its remaining rows.
                                if (dataDetailsDbModels.get(j).getStatus().contentEquals(ConstantString.ONE) || dataDetailsDbModels.get(j).getStatus().contentEquals(ConstantString.SEVEN)) {

                                    // Reset for each detail row so an image name is sent only when
                                    // the file check below succeeds for this row.
                                    fileName = null;
                                    if (dataDetailsDbModels.get(j).getStatus().contentEquals(ConstantString.SEVEN)){
                                        syncEdit=true;
                                    }
                                    // The image belongs to the header, so every pending detail row
                                    // of the same header uploads the same file.
                                    if (dataDbModels.get(i).getImageFileName() != null) {

                                        file = new File(dataDbModels.get(i).getImageFileName());
                                    }

                                    // isFile is false for a missing path or a directory; in that
                                    // case fileName stays null, the SQL gets a null image name and
                                    // no upload happens.
                                    if (file != null && file.isFile()) {
                                        fileName = file.getName();
                                    }

                                    if (!groupSizeDbModels.isEmpty()) {
                                        groupSizeDbModels.clear();
                                    }

                                    try {
                                        // A new connection is requested for each detail row; when
                                        // it is null, the row is left untouched and stays pending
                                        // for a later run.
                                        connection = ConnectionClass.CONN();
                                        if (connection != null) {

                                            try {
                                                // The eight header values follow the same pattern. A
                                                // non-empty, non-blank value containing a single
                                                // quote goes through replaceSingleQuotes; any other
                                                // value is copied as it is. For example, an item
                                                // name of Men's takes the replaceSingleQuotes path,
                                                // while Shirt is used directly.
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getItemName())){
                                                    if (!dataDbModels.get(i).getItemName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getItemName().contains("'")) {
                                                            itemCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getItemName());
                                                        } else {
                                                            itemCode = dataDbModels.get(i).getItemName();
                                                        }
                                                    }else {
                                                        itemCode = dataDbModels.get(i).getItemName();
                                                    }
                                                }else {
                                                    itemCode = dataDbModels.get(i).getItemName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getVendorName())){
                                                    if (!dataDbModels.get(i).getVendorName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getVendorName().contains("'")) {
                                                            vendorCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getVendorName());
                                                        } else {
                                                            vendorCode = dataDbModels.get(i).getVendorName();
                                                        }
                                                    }
                                                }else {
                                                    vendorCode = dataDbModels.get(i).getVendorName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getTypeName())){
                                                    if (!dataDbModels.get(i).getTypeName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getTypeName().contains("'")) {
                                                            typeCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getTypeName());
                                                        } else {
                                                            typeCode = dataDbModels.get(i).getTypeName();
                                                        }
                                                    }else {
                                                        typeCode = dataDbModels.get(i).getTypeName();
                                                    }
                                                }else {
                                                    typeCode = dataDbModels.get(i).getTypeName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getStyleName())){
                                                    if (!dataDbModels.get(i).getStyleName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getStyleName().contains("'")) {
                                                            styleCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getStyleName());
                                                        } else {
                                                            styleCode = dataDbModels.get(i).getStyleName();
                                                        }
                                                    }else {
                                                        styleCode = dataDbModels.get(i).getStyleName();
                                                    }
                                                }else {
                                                    styleCode = dataDbModels.get(i).getStyleName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getBrandName())){
                                                    if (!dataDbModels.get(i).getBrandName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getBrandName().contains("'")) {
                                                            brandCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getBrandName());
                                                        } else {
                                                            brandCode = dataDbModels.get(i).getBrandName();
                                                        }
                                                    }else {
                                                        brandCode = dataDbModels.get(i).getBrandName();
                                                    }
                                                }else {
                                                    brandCode = dataDbModels.get(i).getBrandName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getMajorGroupName())){
                                                    if (!dataDbModels.get(i).getMajorGroupName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getMajorGroupName().contains("'")) {
                                                            majorGroupCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getMajorGroupName());
                                                        } else {
                                                            majorGroupCode = dataDbModels.get(i).getMajorGroupName();
                                                        }
                                                    }else {
                                                        majorGroupCode = dataDbModels.get(i).getMajorGroupName();
                                                    }
                                                }else {
                                                    majorGroupCode = dataDbModels.get(i).getMajorGroupName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getMajorSubGroupName())){
                                                    if (!dataDbModels.get(i).getMajorSubGroupName().trim().equals("")) {
                                                        if (dataDbModels.get(i).getMajorSubGroupName().contains("'")) {
                                                            majorSubGroupCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getMajorSubGroupName());
                                                        } else {
                                                            majorSubGroupCode = dataDbModels.get(i).getMajorSubGroupName();
                                                        }
                                                    }else {
                                                        majorSubGroupCode = dataDbModels.get(i).getMajorSubGroupName();
                                                    }
                                                }else {
                                                    majorSubGroupCode = dataDbModels.get(i).getMajorSubGroupName();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (!TextUtils.isEmpty(dataDbModels.get(i).getArticle())){
                                                    if (!dataDbModels.get(i).getArticle().trim().equals("")) {
                                                        if (dataDbModels.get(i).getArticle().contains("'")) {
                                                            article = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getArticle());
                                                        } else {
                                                            article = dataDbModels.get(i).getArticle();
                                                        }
                                                    }else {
                                                        article = dataDbModels.get(i).getArticle();
                                                    }
                                                }else {
                                                    article = dataDbModels.get(i).getArticle();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                            // Text arguments are wrapped in single quotes here
                                            // (size M becomes 'M'), numeric ones are passed raw,
                                            // and absent values are passed as null. The header
                                            // date falls back to CONSTANT_DATE, and a missing
                                            // vendor address becomes ''. The argument order must
                                            // match the parameters of insertHrbnDetails.
                                            String sql = SqlServerQuery.insertHrbnDetails(dataDetailsDbModels.get(j).getId(), dataDetailsDbModels.get(j).getHeaderId() != null ? dataDetailsDbModels.get(j).getHeaderId() : null, dataDetailsDbModels.get(j).getSizeName() != null ? "'" + dataDetailsDbModels.get(j).getSizeName() + "'" : null, dataDetailsDbModels.get(j).getMrp() != null ? dataDetailsDbModels.get(j).getMrp() : null, dataDetailsDbModels.get(j).getQuantity() != null ? dataDetailsDbModels.get(j).getQuantity() : null, dataDetailsDbModels.get(j).getCp() != null ? dataDetailsDbModels.get(j).getCp() : null, vendorCode != null ? "'" + vendorCode + "'" : null, dataDbModels.get(i).getDate() != null ? dataDbModels.get(i).getDate() : ConstantString.CONSTANT_DATE, fileName != null ? "'" + fileName + "'" : null, itemCode != null ? "'" + itemCode + "'" : null, typeCode != null ? "'" + typeCode + "'" : null, styleCode != null ? "'" + styleCode + "'" : null, brandCode != null ? "'" + brandCode + "'" : null, majorGroupCode != null ? "'" + majorGroupCode + "'" : null, majorSubGroupCode != null ? "'" + majorSubGroupCode + "'" : null, article != null ? "'" + article + "'" : null, dataDbModels.get(i).getColor() != null ? "'" + dataDbModels.get(i).getColor() + "'" : null, dataDbModels.get(i).getSizeGroupName() != null ? "'" + dataDbModels.get(i).getSizeGroupName() + "'" : null, dataDbModels.get(i).getQuantity() != null ? dataDbModels.get(i).getQuantity() : null, dataDbModels.get(i).getCp() != null ? dataDbModels.get(i).getCp() : null, dataDbModels.get(i).getMiddleMrp() != null ? dataDbModels.get(i).getMiddleMrp() : null, dataDbModels.get(i).getMargin() != null ? dataDbModels.get(i).getMargin() : null, dataDbModels.get(i).getStatus() != null ? dataDbModels.get(i).getStatus() : null, dataDbModels.get(i).getImeiNo() != null ? "'" + dataDbModels.get(i).getImeiNo()+"'" : null, dataDbModels.get(i).getCustomerCode() != null ? dataDbModels.get(i).getCustomerCode() : null, dataDbModels.get(i).getVendorAddress() != null ? "'" + dataDbModels.get(i).getVendorAddress() + "'" : "''");

                                            // The SQL is fully built text with no bind parameters,
                                            // so executeUpdate runs it as is.
                                            prepareStatement = connection.prepareStatement(sql);
                                            prepareStatement.executeUpdate();
                                            // The image is uploaded only after the insert
                                            // succeeds, to the /PRODIMG directory, using the File
                                            // chosen above.
                                            if (fileName != null) {
                                                HttpUrlConnection.UploadImageOnFTP(file, "/PRODIMG");
                                            }
                                            // Records the time of the latest successful insert,
                                            // overwritten for every row sent.
                                            SharedPreference.getInstance(this).putString("syncupdatedata", MethodSingleton.getInstance().dateTime());
                                            // For an edited row, also records "syncedit" and
                                            // clears the flag so the next row is judged by its own
                                            // status.
                                            if (syncEdit){
                                                SharedPreference.getInstance(this).putString("syncedit", MethodSingleton.getInstance().dateTime());
                                                syncEdit=false;
                                            }
                                            // The header is marked TWO only when isLastPendingRow
                                            // returns true for index j. Because update writes the
                                            // whole model, every header field is copied from the
                                            // loaded row, and only the status is changed.
                                            if (PurchaseOrderAsync.isLastPendingRow(dataDetailsDbModels, j)) {
                                                PurchaseOrderDbModel dbModel = new PurchaseOrderDbModel();
                                                dbModel.setId(dataDbModels.get(i).getId());
                                                dbModel.setVendorCode(dataDbModels.get(i).getVendorCode());
                                                dbModel.setVendorName(dataDbModels.get(i).getVendorName());
                                                dbModel.setVendorAddress(dataDbModels.get(i).getVendorAddress());
                                                dbModel.setDate(dataDbModels.get(i).getDate());
                                                dbModel.setImageFileName(dataDbModels.get(i).getImageFileName());
                                                dbModel.setItemName(dataDbModels.get(i).getItemName());
                                                dbModel.setTypeName(dataDbModels.get(i).getTypeName());
                                                dbModel.setStyleName(dataDbModels.get(i).getStyleName());
                                                dbModel.setBrandName(dataDbModels.get(i).getBrandName());
                                                dbModel.setMajorGroupName(dataDbModels.get(i).getMajorGroupName());
                                                dbModel.setMajorSubGroupName(dataDbModels.get(i).getMajorSubGroupName());
                                                dbModel.setArticle(dataDbModels.get(i).getArticle());
                                                dbModel.setColor(dataDbModels.get(i).getColor());
                                                dbModel.setSizeGroupCode(dataDbModels.get(i).getSizeGroupCode());
                                                dbModel.setQuantity(dataDbModels.get(i).getQuantity());
                                                dbModel.setCp(dataDbModels.get(i).getCp());
                                                dbModel.setMiddleMrp(dataDbModels.get(i).getMiddleMrp());
                                                dbModel.setMargin(dataDbModels.get(i).getMargin());
                                                dbModel.setStatus(ConstantString.TWO);
                                                dbModel.setImeiNo(dataDbModels.get(i).getImeiNo());
                                                dbModel.setCustomerCode(dataDbModels.get(i).getCustomerCode());
                                                dbModel.setRateDifference(dataDbModels.get(i).getRateDifference());
                                                dbModel.setItemCode(dataDbModels.get(i).getItemCode());
                                                dbModel.setBrandCode(dataDbModels.get(i).getBrandCode());
                                                dbModel.setStyleCode(dataDbModels.get(i).getStyleCode());
                                                dbModel.setTypeCode(dataDbModels.get(i).getTypeCode());
                                                dbModel.setMajorGroupCode(dataDbModels.get(i).getMajorGroupCode());
                                                dbModel.setMajorSubGroupCode(dataDbModels.get(i).getMajorSubGroupCode());
                                                dbModel.setSizeGroupName(dataDbModels.get(i).getSizeGroupName());
                                                dbModel.setTotalMrp(dataDbModels.get(i).getTotalMrp());
                                                data.update(dbModel);
                                            }
                                            // Marks the detail row as sent. If the insert, upload
                                            // or header update throws, this is skipped and the row
                                            // stays pending for the next run.
                                            PurchaseOrderDetailsDbModel detailsDbModel = new PurchaseOrderDetailsDbModel();
                                            detailsDbModel.setId(dataDetailsDbModels.get(j).getId());
                                            detailsDbModel.setHeaderId(dataDetailsDbModels.get(j).getHeaderId());
                                            detailsDbModel.setSizeCode(dataDetailsDbModels.get(j).getSizeCode());
                                            detailsDbModel.setSizeName(dataDetailsDbModels.get(j).getSizeName());
                                            detailsDbModel.setQuantity(dataDetailsDbModels.get(j).getQuantity());
                                            detailsDbModel.setMrp(dataDetailsDbModels.get(j).getMrp());
                                            detailsDbModel.setCp(dataDetailsDbModels.get(j).getCp());
                                            detailsDbModel.setStatus(ConstantString.TWO);
                                            dataDetails.update(detailsDbModel);

                                        }
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        stopSelf();
                                        try {
                                            DbUtils.closePreparedStatement(prepareStatement);
                                            DbUtils.closeConnection(connection);
                                        } catch (SQLException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Reached after every header has been visited, whether or not any row was sent.
                stopSelf();

            }
        } catch (DAOException e) {
            e.printStackTrace();
            stopSelf();
            try {
                DbUtils.closePreparedStatement(prepareStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }

}
