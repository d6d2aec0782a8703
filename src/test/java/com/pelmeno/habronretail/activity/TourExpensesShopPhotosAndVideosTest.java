package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.LoopbackFtp;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.services.ExpensesAddService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.GetMstTransactionTableAsyncTask;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.RefreshDataAsyncTask;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.cropprofileimage.CropResultActivity;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/**
 * On the stand-ins, as a user signed in to the demo shop S1001 (SQL Server stand-in, loopback FTP): a tour's
 * expenses with their photos, the shop's photos and a training video.
 */
@RunWith(RobolectricTestRunner.class)
public class TourExpensesShopPhotosAndVideosTest {

    private Activity context;
    private TdsServer sql;
    private LoopbackFtp ftp;

    @Before
    public void signedIn() throws Exception {
        AppState.reset();
        sql = TdsServer.start(0, new File("stubs/sqlserver/data"));
        SharedPreference preferences = AppState.pointAt(sql);
        preferences.putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-28");
        user.setDataBaseName("1001");
        UserInfo userInfo = new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        userInfo.deleteAll();
        userInfo.create(user);
        ftp = LoopbackFtp.start(Files.createTempDirectory("ftp").toFile());
        ftp.point(RuntimeEnvironment.getApplication());
        // the demo company's FTP login, which registration stores
        preferences.putString(ConstantString.FTP_USER_NAME_PREF, LoopbackFtp.DEMO_USER);
        preferences.putString(ConstantString.FTP_PASSWORD_PREF, LoopbackFtp.DEMO_PASSWORD);
        context = Robolectric.buildActivity(Activity.class).setup().get();
        // the host's media player knows the app's tone for an addition
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.add),
                new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stop() {
        ftp.stop();
        sql.stop();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The masters a login downloads: RefreshDataAsyncTask, then GetMstTransactionTableAsyncTask. */
    private void downloadAsTheLoginDoes() throws Exception {
        final String[] done = new String[2];
        new RefreshDataAsyncTask(context, result -> done[0] = result).execute();
        waitFor(() -> done[0] != null);
        new GetMstTransactionTableAsyncTask(context, result -> done[1] = result).execute();
        waitFor(() -> done[1] != null);
        assertEquals(context.getString(R.string.error_in_sql_server_success), done[0]);
        assertEquals(done[0], done[1]);
    }

    private static int position(ListAdapter choices, String name) {
        for (int i = 0; i < choices.getCount(); i++) if (name.equals(choices.getItem(i))) return i;
        throw new AssertionError(name + " not offered");
    }

    /** The expense form of the tour's screen: Paid By, Paid To chosen from its list, a sub-account, amount, a photo from the gallery (if any), Add. */
    private void addExpense(ExpensesListActivity screen, String paidTo, String subAccount, String amount, File photo) throws Exception {
        screen.findViewById(R.id.floatingButtonExpenses_Id).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView paidBy = form.findViewById(R.id.autoCompleteTextViewPaidBy_Id);
        assertEquals(1, paidBy.getAdapter().getCount());
        paidBy.setText((String) paidBy.getAdapter().getItem(0), false);
        AutoCompleteTextView to = form.findViewById(R.id.autoCompleteTextViewPaidTo_Id);
        ListView choices = new ListView(screen);
        choices.setAdapter(to.getAdapter());
        int at = position(to.getAdapter(), paidTo);
        to.setText(paidTo, false);
        to.getOnItemClickListener().onItemClick(choices, null, at, at);
        if (subAccount != null) {
            ((AutoCompleteTextView) form.findViewById(R.id.autoCompleteTextViewSubAccount_Id)).setText(subAccount, false);
        }
        ((EditText) form.findViewById(R.id.editTextAmount_Id)).setText(amount);
        if (photo != null) {
            pickPhoto(screen, form, photo);
        }
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(screen.getString(R.string.success_message_expenses), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    private void pickPhoto(ExpensesListActivity screen, AlertDialog form, File photo) throws Exception {
        form.findViewById(R.id.imageViewCamera_Id).performLongClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the picture is compressed under its progress dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExpenseAddedAfterACancelledFormKeepsNoPhotoOfIt() throws Exception {
        downloadAsTheLoginDoes();
        TourDbModel tour = new TourDbModel();
        tour.setId(7);
        ExpensesListActivity screen = Robolectric.buildActivity(ExpensesListActivity.class,
                new Intent().putExtra(context.getPackageName(), tour)).setup().get();
        screen.findViewById(R.id.floatingButtonExpenses_Id).performClick();
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        pickPhoto(screen, cancelled, picture("taxi.jpg", Color.YELLOW));
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        addExpense(screen, "SHOP EXPENSES", null, "350", null);
        Expenses expenses = new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase());
        assertEquals("null", expenses.findAllByField(Expenses.TOUR_ID, "7", null).get(0).getImage());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
    public void twoExpensesAddedToATourAreListedUnderItAndReachTheServerWithTheirPhotos() throws Exception {
        downloadAsTheLoginDoes();
        TourActivity tours = Robolectric.buildActivity(TourActivity.class).setup().get();
        tours.findViewById(R.id.floatingButtonAddTour_Id).performClick();
        AlertDialog tourForm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) tourForm.findViewById(R.id.editTextTourName_id)).setText("SURAT TRIP");
        ((EditText) tourForm.findViewById(R.id.editTextFrom_Date_id)).setText("10-06-2026");
        ((EditText) tourForm.findViewById(R.id.editTextTo_Date_id)).setText("12-06-2026");
        tourForm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView tourList = tours.findViewById(R.id.recyclerTourList_Id);
        tourList.measure(0, 0);
        tourList.layout(0, 0, 480, 800);
        tourList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExpensesListActivity screen = Robolectric.buildActivity(ExpensesListActivity.class, shadowOf(tours).getNextStartedActivity()).setup().get();

        // an empty form is refused and stays open
        screen.findViewById(R.id.floatingButtonExpenses_Id).performClick();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(screen.getString(R.string.error_enter_expensesfields), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShowing());
        empty.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        addExpense(screen, "SHOP EXPENSES", null, "350", picture("taxi.jpg", Color.YELLOW));
        addExpense(screen, "SUNDRY CREDITORS", "ALPHA TEXTILES", "1200", picture("hotel.jpg", Color.BLUE));
        RecyclerView list = screen.findViewById(R.id.recyclerViewNonTourExpenses_Id);
        assertEquals(2, list.getAdapter().getItemCount());

        // the upload job the screen queues, as the job system runs it
        ExpensesAddService service = Robolectric.buildService(ExpensesAddService.class).create().get();
        Method work = ExpensesAddService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());

        ResultSet sent = AppState.db(sql, "S1001").createStatement()
                .executeQuery("select PaidTo, SubAccount, PaidBy, Amount, ImageName from HrbnExp where TourId = '1' order by Amount");
        for (String expected : new String[]{"SHOP EXPENSES null CASH IN HAND 350", "SUNDRY CREDITORS ALPHA TEXTILES CASH IN HAND 1200"}) {
            assertTrue(sent.next());
            assertEquals(expected, sent.getString(1) + " " + sent.getString(2) + " " + sent.getString(3) + " " + sent.getBigDecimal(4).intValue());
            // the compressed picture the row names, where the form made its path
            File photo = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "HrbnRetail/NonTourExpenses/" + sent.getString(5));
            assertTrue(photo.length() > 0); // compressed under the build's own settings (surefire's argLine)
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(ftp.home, "DOCIMG/" + sent.getString(5)).toPath()));
        }
    }

    @Test
    public void anExpenseEditedWithTheGalleryPickGivenUpKeepsItsPhoto() throws Exception {
        downloadAsTheLoginDoes();
        TourDbModel tour = new TourDbModel();
        tour.setTourName("SURAT TRIP");
        tour.setTourStartDateOn("2026-06-10 00:00:00");
        tour.setTourEndDateOn("2026-06-12 23:59:59");
        Tour tours = new Tour(context, DbHelper.getInstance(context).getSQLiteDatabase());
        tour.setId((int) tours.create(tour));
        String photo = picture("hotel.jpg", Color.BLUE).getPath();
        ExpensesDbModel expense = new ExpensesDbModel();
        expense.setExpensesDate("2026-06-10 10:00:00");
        expense.setPaidBy("CASH IN HAND");
        expense.setPaidTo("SUNDRY CREDITORS");
        expense.setSubAccount("ALPHA TEXTILES");
        expense.setAmount("1200");
        expense.setImage(photo);
        expense.setStatus(ConstantString.ONE);
        expense.setTourId(String.valueOf(tour.getId()));
        Expenses expenses = new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase());
        expense.setId((int) expenses.create(expense));

        // opened as ExpensesListAdapter's "edit" opens it
        EditExpensesActivity edit = Robolectric.buildActivity(EditExpensesActivity.class,
                new Intent().putExtra(context.getPackageName(), expense)).setup().get();
        edit.findViewById(R.id.imageViewCamera_Id).performLongClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.actionSave));
        assertEquals(edit.getString(R.string.success_message_expenses), ShadowToast.getTextOfLatestToast());
        assertEquals(photo, expenses.findAllByField(Expenses.TOUR_ID, String.valueOf(tour.getId()), null).get(0).getImage());
    }

    @Test
    public void twoShopPhotosAreCroppedAndUploadedWhereTheShopsPicturesAreReadAndListedAgainOnReopening() throws Exception {
        ConstantString.CUSTOMER_CODE = "1001"; // as the main menu sets it
        ActivityController<UploadMyShopPhotosActivity> opened = Robolectric.buildActivity(UploadMyShopPhotosActivity.class).setup();
        UploadMyShopPhotosActivity shop = opened.get();
        // a pick given up: nothing is added
        shop.findViewById(R.id.buttonAddShopPhoto_Id).performClick();
        shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        for (String name : new String[]{"front.jpg", "counter.jpg"}) {
            shop.findViewById(R.id.buttonAddShopPhoto_Id).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
            shadowOf(shop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name, Color.GREEN))));
            ShadowActivity.IntentForResult crop = shadowOf(shop).getNextStartedActivityForResult();
            CropResultActivity cropper = Robolectric.buildActivity(CropResultActivity.class, crop.intent).setup().get();
            CropImageView view = cropper.findViewById(R.id.CropImageView_Id);
            waitFor(() -> view.getCroppedImage() != null);
            cropper.onOptionsItemSelected(new RoboMenuItem(R.id.main_action_crop));
            shadowOf(shop).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        }
        // MyShopOtherImageAdapter reads them from the customer's folder
        waitFor(() -> "1".equals(shop.myShopOtherImagesModels.get(0).getStatus()) && "1".equals(shop.myShopOtherImagesModels.get(1).getStatus()));
        for (int i = 0; i < 2; i++) {
            String name = shop.myShopOtherImagesModels.get(i).getImageName();
            File saved = new File(shop.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "HrbnRetail/1001/" + name);
            assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(new File(ftp.home, "1001/" + name).toPath()));
        }
        assertEquals(2, shop.recyclerViewShopPhotos.getAdapter().getItemCount());

        opened.pause().stop().destroy();
        UploadMyShopPhotosActivity again = Robolectric.buildActivity(UploadMyShopPhotosActivity.class).setup().get();
        waitFor(() -> again.myShopOtherImagesModels.size() == 2); // read from the customer's folder
        for (int i = 0; i < 2; i++) {
            assertEquals(shop.myShopOtherImagesModels.get(i).getImageName(), again.myShopOtherImagesModels.get(i).getImageName());
        }
    }

    @Test
    public void aTrainingVideoIsDownloadedFromTheFtpServerAndPlayed() throws Exception {
        File videos = new File(ftp.home, "TRAININGVIDEOS");
        videos.mkdirs();
        Files.write(new File(videos, "salebill.mp4").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        TrainingVideosActivity list = Robolectric.buildActivity(TrainingVideosActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerViewTrainingVideos_Id);
        waitFor(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circularImageView_PlayVideo_Id).performClick();

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowVideoView video = Shadow.extract(player.findViewById(R.id.videoViewPlayVideo_Id));
        waitFor(() -> video.getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(12, new File(video.getVideoPath()).length());
    }
}
