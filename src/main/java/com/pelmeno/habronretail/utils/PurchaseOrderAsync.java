/*
 * Sends locally stored purchase orders to a remote database on a background thread and then marks
 * them as sent in the local SQLite store. The constructor reads every purchase order header
 * through DbHelper. doInBackground opens a remote connection and takes each header whose status is
 * ONE or SEVEN. For each of that header's detail rows that is also ONE or SEVEN, it builds one
 * insert that merges header and detail values, runs it, uploads the header's image file when one
 * exists, and stores sync timestamps in shared preferences. It then rewrites the detail row
 * locally with status TWO, and rewrites the header the same way once its last pending detail is
 * sent. The header list is fixed when the task is built, and the fields hold per-row working state
 * that is reused from one loop pass to the next.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static com.pelmeno.habronretail.utils.ConstantString.CONSTANT_DATE;
import static com.pelmeno.habronretail.utils.ConstantString.ONE;
import static com.pelmeno.habronretail.utils.ConstantString.SEVEN;
import static com.pelmeno.habronretail.utils.ConstantString.TWO;
import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;

/**
 * Purchase Order
 * Sync Service
 */

public class PurchaseOrderAsync extends AsyncTask<String, String, String> {
    /**
     * DAO over the local SQLite database, used only to rewrite a header once its last pending
     * detail has been sent.
     */
    PurchaseOrder data;
    /**
     * Holds the statement for the current insert; it is also closed in the finally block, which
     * covers the case where an exception interrupts an insert.
     */
    PreparedStatement prepareStatement;
    /**
     * Opened at the start of doInBackground and closed in its finally block on every exit path.
     */
    Connection connection;
    /**
     * DAO over the local detail rows; it loads the rows of one header and writes back their new
     * status.
     */
    PurchaseOrderDetails dataDetails;
    /**
     * Snapshot of all headers taken in the constructor, so headers added after the task is created
     * are not seen by this run.
     */
    List<PurchaseOrderDbModel> dataDbModels;
    /**
     * Detail rows of the header currently being processed; the list is replaced for each header.
     */
    List<PurchaseOrderDetailsDbModel> dataDetailsDbModels;
    Context mContext;
    /**
     * Reset to null for every detail row, so a header without an image never carries over the
     * previous header's file.
     */
    File file;
    String fileName;
    /**
     * Header text values prepared for the insert, recomputed for every detail row from the current
     * header; a null or empty source is passed through unchanged.
     */
    String article, itemCode, typeCode, styleCode, brandCode, majorGroupCode, majorSubGroupCode, vendorCode;
    /**
     * Set when the current detail row has status SEVEN, and cleared right after the "syncedit"
     * timestamp is written.
     */
    boolean syncEdit = false;

    /**
     * Runs on the caller's thread, so the local read of all headers happens before the task is
     * executed.
     */
    public PurchaseOrderAsync(Context context) {
        Log.e("PurchaseOrderAsync: ", "PurchaseSyncService");
        mContext = context;
        data = new PurchaseOrder(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        dataDetailsDbModels = new ArrayList<>();
        dataDbModels = new ArrayList<>();

        if (!dataDbModels.isEmpty()) {
            dataDbModels.clear();
        }

        // Replaces the empty list with the stored headers; doInBackground calls isEmpty on this
        // list, so the call must not return null.
        dataDbModels = DbHelper.getInstance(mContext).selectAllPurchaseOrder();
    }

    /**
     * The uri arguments are not read. An AsyncTask instance can be executed only once, so each
     * sync run needs a new PurchaseOrderAsync.
     */
    @Override
    protected String doInBackground(String... uri) {
        try {
            // When this returns null, the guard below skips all work and only the finally block
            // runs.
            connection = ConnectionClass.CONN();

            if (connection != null && !dataDbModels.isEmpty()) {

                for (int i = 0; i < dataDbModels.size(); i++) {
                    // The header id is the key used to load the header's detail rows.
                    int headerId = dataDbModels.get(i).getId();

                    // Only headers still in status ONE or SEVEN are sent; a header already
                    // rewritten with TWO is skipped on later runs.
                    if (dataDbModels.get(i).getStatus().contentEquals(ONE) || dataDbModels.get(i).getStatus().contentEquals(SEVEN)) {
                        if (!dataDetailsDbModels.isEmpty()) {
                            dataDetailsDbModels.clear();
                        }

                        // Loads the detail rows whose HEADER_ID equals this header's id, passed as
                        // text, with a null third argument.
                        dataDetailsDbModels = dataDetails.findAllByField(PurchaseOrderDetails.HEADER_ID, String.valueOf(headerId), null);

                        // A header with no detail rows produces no insert, and its local status
                        // stays unchanged.
                        if (!dataDetailsDbModels.isEmpty()) {
                            for (int j = 0; j < dataDetailsDbModels.size(); j++) {
                                // Detail rows already in status TWO are skipped, so a header that
                                // was partly sent resumes with the rows still pending.
                                if (dataDetailsDbModels.get(j).getStatus().contentEquals(ONE) || dataDetailsDbModels.get(j).getStatus().contentEquals(SEVEN)) {
                                    fileName = null;
                                    file = null;

                                    if (dataDetailsDbModels.get(j).getStatus().contentEquals(SEVEN)) {
                                        syncEdit = true;
                                    }

                                    // The image path is read from the header, so every detail row
                                    // of the same header refers to the same file.
                                    if (dataDbModels.get(i).getImageFileName() != null) {
                                        file = new File(dataDbModels.get(i).getImageFileName());
                                    }

                                    // fileName is set only when the path points to an existing
                                    // regular file; a stale path leaves it null, which skips the
                                    // upload and sends a null file name.
                                    if (file != null && file.isFile()) {
                                        fileName = file.getName();
                                    }

                                    try {
                                        // Same pattern in each block below: null or empty values
                                        // pass through unchanged, text containing an apostrophe
                                        // goes through replaceSingleQuotes, and anything else is
                                        // kept as is; the value is wrapped in quotes when the
                                        // insert is built.
                                        if (dataDbModels.get(i).getItemName() == null || dataDbModels.get(i).getItemName().isEmpty()) {
                                            itemCode = dataDbModels.get(i).getItemName();
                                        } else {
                                            if (dataDbModels.get(i).getItemName().contains("'")) {
                                                itemCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getItemName());
                                            } else {
                                                itemCode = dataDbModels.get(i).getItemName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getVendorName() == null || dataDbModels.get(i).getVendorName().isEmpty()) {
                                            vendorCode = dataDbModels.get(i).getVendorName();
                                        } else {
                                            if (dataDbModels.get(i).getVendorName().contains("'")) {
                                                vendorCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getVendorName());
                                            } else {
                                                vendorCode = dataDbModels.get(i).getVendorName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getTypeName() == null || dataDbModels.get(i).getTypeName().isEmpty()) {
                                            typeCode = dataDbModels.get(i).getTypeName();
                                        } else {
                                            if (dataDbModels.get(i).getTypeName().contains("'")) {
                                                typeCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getTypeName());
                                            } else {
                                                typeCode = dataDbModels.get(i).getTypeName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getStyleName() == null || dataDbModels.get(i).getStyleName().isEmpty()) {
                                            styleCode = dataDbModels.get(i).getStyleName();
                                        } else {
                                            if (dataDbModels.get(i).getStyleName().contains("'")) {
                                                styleCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getStyleName());
                                            } else {
                                                styleCode = dataDbModels.get(i).getStyleName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getBrandName() == null || dataDbModels.get(i).getBrandName().isEmpty()) {
                                            brandCode = dataDbModels.get(i).getBrandName();
                                        } else {
                                            if (dataDbModels.get(i).getBrandName().contains("'")) {
                                                brandCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getBrandName());
                                            } else {
                                                brandCode = dataDbModels.get(i).getBrandName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getMajorGroupName() == null || dataDbModels.get(i).getMajorGroupName().isEmpty()) {
                                            majorGroupCode = dataDbModels.get(i).getMajorGroupName();
                                        } else {
                                            if (dataDbModels.get(i).getMajorGroupName().contains("'")) {
                                                majorGroupCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getMajorGroupName());
                                            } else {
                                                majorGroupCode = dataDbModels.get(i).getMajorGroupName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getMajorSubGroupName() == null || dataDbModels.get(i).getMajorSubGroupName().isEmpty()) {
                                            majorSubGroupCode = dataDbModels.get(i).getMajorSubGroupName();
                                        } else {
                                            if (dataDbModels.get(i).getMajorSubGroupName().contains("'")) {
                                                majorSubGroupCode = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getMajorSubGroupName());
                                            } else {
                                                majorSubGroupCode = dataDbModels.get(i).getMajorSubGroupName();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (dataDbModels.get(i).getArticle() == null || dataDbModels.get(i).getArticle().isEmpty()) {
                                            article = dataDbModels.get(i).getArticle();
                                        } else {
                                            if (dataDbModels.get(i).getArticle().contains("'")) {
                                                article = MethodSingleton.getInstance().replaceSingleQuotes(dataDbModels.get(i).getArticle());
                                            } else {
                                                article = dataDbModels.get(i).getArticle();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Builds the text of one insert from the detail row's id,
                                    // size, mrp, quantity and cp together with the header's
                                    // values. Text values are wrapped in single quotes by
                                    // quoteText or by the inline checks; a null value stays null.
                                    // A null header date becomes CONSTANT_DATE, and a null vendor
                                    // address becomes the quoted empty string "''". For example,
                                    // size name XL becomes 'XL', while a null colour is passed as
                                    // null.
                                    String inserQuery = SqlServerQuery.insertHrbnDetails(
                                                    dataDetailsDbModels.get(j).getId(),
                                                    (dataDetailsDbModels.get(j).getHeaderId() != null ? dataDetailsDbModels.get(j).getHeaderId() : null),
                                                    quoteText(dataDetailsDbModels.get(j).getSizeName()),
                                                    (dataDetailsDbModels.get(j).getMrp() != null ? dataDetailsDbModels.get(j).getMrp() : null),
                                                    (dataDetailsDbModels.get(j).getQuantity() != null ? dataDetailsDbModels.get(j).getQuantity() : null),
                                                    (dataDetailsDbModels.get(j).getCp() != null ? dataDetailsDbModels.get(j).getCp() : null),
                                                    (vendorCode != null ? "'" + vendorCode + "'" : null),
                                                    (dataDbModels.get(i).getDate() != null ? dataDbModels.get(i).getDate() : CONSTANT_DATE),
                                                    quoteText(fileName),
                                                    (itemCode != null ? "'" + itemCode + "'" : null),
                                                    (typeCode != null ? "'" + typeCode + "'" : null),
                                                    (styleCode != null ? "'" + styleCode + "'" : null),
                                                    (brandCode != null ? "'" + brandCode + "'" : null),
                                                    (majorGroupCode != null ? "'" + majorGroupCode + "'" : null),
                                                    (majorSubGroupCode != null ? "'" + majorSubGroupCode + "'" : null),
                                                    (article != null ? "'" + article + "'" : null),
                                                    quoteText(dataDbModels.get(i).getColor()),
                                                    quoteText(dataDbModels.get(i).getSizeGroupName()),
                                                    (dataDbModels.get(i).getQuantity() != null ? dataDbModels.get(i).getQuantity() : null),
                                                    (dataDbModels.get(i).getCp() != null ? dataDbModels.get(i).getCp() : null),
                                                    (dataDbModels.get(i).getMiddleMrp() != null ? dataDbModels.get(i).getMiddleMrp() : null),
                                                    (dataDbModels.get(i).getMargin() != null ? dataDbModels.get(i).getMargin() : null),
                                                    (dataDbModels.get(i).getStatus() != null ? dataDbModels.get(i).getStatus() : null),
                                                    quoteText(dataDbModels.get(i).getImeiNo()),
                                                    (dataDbModels.get(i).getCustomerCode() != null ? dataDbModels.get(i).getCustomerCode() : null),
                                                    (dataDbModels.get(i).getVendorAddress() != null ? quoteText(dataDbModels.get(i).getVendorAddress()) : "''"));

                                    // The values are already part of the statement text, so no
                                    // parameters are bound. A SQLException here jumps to the outer
                                    // catch, which ends the whole run and leaves this detail row
                                    // pending locally.
                                    prepareStatement = connection.prepareStatement(inserQuery);
                                    prepareStatement.executeUpdate();
                                    // Closed right after each insert so that statements do not
                                    // pile up over the loop.
                                    closePreparedStatement(prepareStatement);

                                    // Uploads the header's image into the /PRODIMG folder after
                                    // each sent detail row that has a file.
                                    if (fileName != null) {
                                        HttpUrlConnection.UploadImageOnFTP(file, "/PRODIMG");
                                    }

                                    // Written after every successful insert, so it records the
                                    // time of the latest row sent.
                                    SharedPreference.getInstance(mContext).putString("syncupdatedata", MethodSingleton.getInstance().dateTime());

                                    // Recorded only for rows with status SEVEN, after their insert
                                    // has succeeded.
                                    if (syncEdit) {
                                        SharedPreference.getInstance(mContext).putString("syncedit", MethodSingleton.getInstance().dateTime());
                                        syncEdit = false;
                                    }

                                    // Example with detail statuses ONE, TWO, SEVEN: at j = 0 the
                                    // SEVEN row is still pending, so this is false; at j = 2 it is
                                    // true and the header is rewritten. The upload below runs for
                                    // the same file once more before that.
                                    if (isLastPendingRow(dataDetailsDbModels, j)) {
                                        if (fileName != null) {
                                            HttpUrlConnection.UploadImageOnFTP(file, "/PRODIMG");
                                        }

                                        // Builds a copy of the current header with every field
                                        // taken from the snapshot and only the status changed to
                                        // TWO, so that later runs skip this header.
                                        PurchaseOrderDbModel model = new PurchaseOrderDbModel();
                                        model.setId(dataDbModels.get(i).getId());
                                        model.setVendorCode(dataDbModels.get(i).getVendorCode());
                                        model.setVendorName(dataDbModels.get(i).getVendorName());
                                        model.setVendorAddress(dataDbModels.get(i).getVendorAddress());
                                        model.setDate(dataDbModels.get(i).getDate());
                                        model.setImageFileName(dataDbModels.get(i).getImageFileName());
                                        model.setItemName(dataDbModels.get(i).getItemName());
                                        model.setTypeName(dataDbModels.get(i).getTypeName());
                                        model.setStyleName(dataDbModels.get(i).getStyleName());
                                        model.setBrandName(dataDbModels.get(i).getBrandName());
                                        model.setMajorGroupName(dataDbModels.get(i).getMajorGroupName());
                                        model.setMajorSubGroupName(dataDbModels.get(i).getMajorSubGroupName());
                                        model.setArticle(dataDbModels.get(i).getArticle());
                                        model.setColor(dataDbModels.get(i).getColor());
                                        model.setSizeGroupCode(dataDbModels.get(i).getSizeGroupCode());
                                        model.setQuantity(dataDbModels.get(i).getQuantity());
                                        model.setCp(dataDbModels.get(i).getCp());
                                        model.setMiddleMrp(dataDbModels.get(i).getMiddleMrp());
                                        model.setMargin(dataDbModels.get(i).getMargin());
                                        model.setStatus(TWO);
                                        model.setImeiNo(dataDbModels.get(i).getImeiNo());
                                        model.setCustomerCode(dataDbModels.get(i).getCustomerCode());
                                        model.setRateDifference(dataDbModels.get(i).getRateDifference());
                                        model.setItemCode(dataDbModels.get(i).getItemCode());
                                        model.setBrandCode(dataDbModels.get(i).getBrandCode());
                                        model.setStyleCode(dataDbModels.get(i).getStyleCode());
                                        model.setTypeCode(dataDbModels.get(i).getTypeCode());
                                        model.setMajorGroupCode(dataDbModels.get(i).getMajorGroupCode());
                                        model.setMajorSubGroupCode(dataDbModels.get(i).getMajorSubGroupCode());
                                        model.setSizeGroupName(dataDbModels.get(i).getSizeGroupName());
                                        model.setTotalMrp(dataDbModels.get(i).getTotalMrp());

                                        // A DAOException from this update goes to the outer catch,
                                        // and the rest of the run is dropped.
                                        data.update(model);
                                    }

                                    // The detail row is rewritten with status TWO only after its
                                    // remote insert and any header update have succeeded; an
                                    // exception before this point leaves the row pending for a
                                    // later run.
                                    PurchaseOrderDetailsDbModel detailsDbModel = new PurchaseOrderDetailsDbModel();
                                    detailsDbModel.setId(dataDetailsDbModels.get(j).getId());
                                    detailsDbModel.setHeaderId(dataDetailsDbModels.get(j).getHeaderId());
                                    detailsDbModel.setSizeCode(dataDetailsDbModels.get(j).getSizeCode());
                                    detailsDbModel.setSizeName(dataDetailsDbModels.get(j).getSizeName());
                                    detailsDbModel.setQuantity(dataDetailsDbModels.get(j).getQuantity());
                                    detailsDbModel.setMrp(dataDetailsDbModels.get(j).getMrp());
                                    detailsDbModel.setCp(dataDetailsDbModels.get(j).getCp());
                                    detailsDbModel.setStatus(TWO);

                                    dataDetails.update(detailsDbModel);
                                }
                            }
                        }
                    }
                }
            }
        } catch (DAOException | SQLException e) {
            e.printStackTrace();
        } finally {
            // Runs on normal completion, after a caught exception, and after an uncaught one.
            try {
                closePreparedStatement(prepareStatement);
                closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // The result is always null, so onPostExecute always receives null.
        return null;
    }

    // True when no detail row after row j still waits to be sent (status 1 or 7).
    public static boolean isLastPendingRow(List<PurchaseOrderDetailsDbModel> details, int j) {
        // The scan starts after j, so when j is the last index the loop body never runs and the
        // result is true. A later row with a null status makes contentEquals throw.
        for (int k = j + 1; k < details.size(); k++) {
            String status = details.get(k).getStatus();
            if (status.contentEquals(ONE) || status.contentEquals(SEVEN)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Escapes and quotes one text value for the insert text. For example, Red becomes 'Red', a
     * value containing an apostrophe is first passed through replaceSingleQuotes, and null returns
     * null without quotes.
     */
    private static String quoteText(String value) {
        if (value == null) {
            return null;
        }
        String text = value.contains("'") ? MethodSingleton.getInstance().replaceSingleQuotes(value) : value;
        return "'" + text + "'";
    }

    /**
     * Runs on the main thread after doInBackground returns and only calls the superclass, so
     * nothing is shown or reported when a sync finishes.
     */
    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);
    }
}
