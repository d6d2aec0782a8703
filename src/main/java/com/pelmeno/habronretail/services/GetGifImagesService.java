/*
 * Copies GIF image names from a remote SQL database into a local table, adding only names that are
 * not already stored. onCreate builds the local GifImages access object over the user-info SQLite
 * database. Each handled intent then opens a connection through ConnectionClassGd, runs the query
 * from SqlServerQuery.getGifImages and inserts each new trimmed name. The result set, statement
 * and connection are closed in the finally block whether the pass succeeds or fails.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmeno.habronretail.db.dao.GifImages;
import com.pelmeno.habronretail.db.models.GifImagesDbModel;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetGifImagesService extends IntentService {


    static String TAG = GetGifImagesService.class.getSimpleName();
    Connection connection;
    ResultSet resultSet = null;
    PreparedStatement preparedStatement = null;
    String query = null;
    GifImages gifImages;


    public GetGifImagesService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        // gifImages is the local table that every handled intent checks and writes; it shares the
        // user-info SQLite database.
        gifImages = new GifImages(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            connection = ConnectionClassGd.CONN();
            // With no connection the intent ends without writing anything, and nothing here
            // schedules another try.
            if (!(connection == null)) {
                query = SqlServerQuery.getGifImages();
                preparedStatement = connection.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    // Rows with a null or empty name are skipped. Names are trimmed before
                    // logging, lookup and storing, so "a.gif " and "a.gif" are treated as one
                    // entry.
                    if (!TextUtils.isEmpty(resultSet.getString(GifImages.GIF_IMAGE_NAME))) {
                        LogUtils.logE(TAG, " Gif Images : " + resultSet.getString(GifImages.GIF_IMAGE_NAME).trim());

                        // A new row is created only when the lookup on the name column finds no
                        // match for the trimmed name.
                        if (!gifImages.isExistField(GifImages.GIF_IMAGE_NAME, resultSet.getString(GifImages.GIF_IMAGE_NAME).trim())) {

                            GifImagesDbModel gifImagesDbModel = new GifImagesDbModel();
                            gifImagesDbModel.setGifImageName(resultSet.getString(GifImages.GIF_IMAGE_NAME).trim());
                            gifImages.create(gifImagesDbModel);

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the pass at the current row, and rows already inserted stay in the
            // table.
            e.printStackTrace();


        } finally {

            try {
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
