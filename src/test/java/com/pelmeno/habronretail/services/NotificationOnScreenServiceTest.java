package com.pelmeno.habronretail.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.CustomerKundaliByNfcCardActivity;
import com.pelmeno.habronretail.utils.ConstantString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The on-screen notice: the service lays layout_inflate_notification over the screen and its button opens the screen named in the intent. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOnScreenServiceTest {

    @Test
    public void noticeShowsTheMessageAndItsButtonOpensTheNamedScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationOnScreenService.class);
        intent.putExtra(ConstantString.INTENT_NOTIFY_MESSAGE_KEY, "New stock arrived");
        intent.putExtra(ConstantString.INTENT_NOTIFY_KEY, CustomerKundaliByNfcCardActivity.class.getName());
        NotificationOnScreenService service = Robolectric.buildService(NotificationOnScreenService.class, intent)
                .create().startCommand(0, 1).get();

        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadows.shadowOf(
                (WindowManager) service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        View notice = views.get(0);
        assertEquals("New stock arrived", ((TextView) notice.findViewById(R.id.textViewNotificationMsg_Id)).getText().toString());
        Button button = notice.findViewById(R.id.buttonCloseNotification_Id);
        assertEquals("OK", button.getText().toString());

        button.performClick();
        assertTrue(windows.getViews().isEmpty());
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerKundaliByNfcCardActivity.class.getName(), opened.getComponent().getClassName());
    }
}
