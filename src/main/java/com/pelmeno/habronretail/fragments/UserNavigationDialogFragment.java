/*
 * Shows one user's live position on a full-screen map dialog and traces the path they move along.
 * newInstance stores the IMEI and display name as arguments. initialize reads them, sets the
 * title, starts GetUserCurrentLocationService with the IMEI and requests the map. While the dialog
 * is resumed, a broadcast receiver takes latitude and longitude strings from each location intent,
 * updates the map and restarts the service. Each new distinct point is added to latLngList,
 * reverse-geocoded into a marker snippet, centred by the camera and joined to the earlier points
 * by a polyline. onPause and onDestroy stop the service.
 */
package com.pelmeno.habronretail.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.services.GetUserCurrentLocationService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserNavigationDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Tag that closeDialog looks up in the fragment manager when closing.
     */
    public static final String DIALOG_TAG = "UserNavigationDialogFragment";
    static String TAG = UserNavigationDialogFragment.class.getSimpleName();
    /**
     * Map fragment found by its layout id in the attached fragment manager after inflation;
     * onDestroy removes it from that manager again.
     */
    MapFragment mapFragment;
    ImageButton imageButtonCloseUserMap;
    TextView textViewTitleUsername;
    Dialog dialog;
    Intent intentGetUserCurrentLocation;
    IntentFilter intentFilter;
    Geocoder geocoder;
    List<Address> addresses;
    String imeiNo = null;
    /**
     * Latest coordinates from the broadcast receiver, kept as decimal strings and parsed only when
     * the map is ready. Both must be non-null before a point is plotted.
     */
    String latitude = null;
    String longitude = null;
    String userName = null;
    LatLng latLng = null;
    /**
     * Address text from the last successful reverse geocode. It is kept when a later lookup finds
     * nothing, so a new marker can show the previous address.
     */
    String snippet = null;
    /**
     * Marker for the newest point, removed before each new point is drawn.
     */
    Marker marker = null;
    /**
     * Distinct points in arrival order; redrawLine draws the whole list as the path.
     */
    List<LatLng> latLngList = null;
    /**
     * Polyline most recently added by redrawLine; onDestroy removes it.
     */
    Polyline line;

    /**
     * Passes the IMEI and title as fragment arguments, so they survive the system recreating the
     * fragment.
     */
    public static UserNavigationDialogFragment newInstance(String imeiNo, String userNameTitle) {
        UserNavigationDialogFragment fragment = new UserNavigationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ConstantString.IMEI_NO, imeiNo);
        bundle.putString(ConstantString.USER_NAME, userNameTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_navigation_dialog, container, false);
        initialize(view);
        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout mLinearLayout = new LinearLayout(getActivity());
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLinearLayout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Order matters here: the map fragment and geocoder must exist before navigationMapView runs,
     * and latLngList must be created before any onMapReady callback reads it.
     */
    private void initialize(View view) {

        // Sets DefaultExceptionHandler as the default handler for every thread in the process,
        // replacing any earlier one, each time the view is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // getFragmentManager returns the manager this dialog is attached to, so the map fragment
        // is looked up there and not among child fragments.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapUserDirection_Id);

        imageButtonCloseUserMap = view.findViewById(R.id.imageButtonCloseUserMap_Id);
        textViewTitleUsername = view.findViewById(R.id.textViewUserName_Id);

        imageButtonCloseUserMap.setOnClickListener(this);
        geocoder = new Geocoder(RetailAppApplication.getInstance().getApplicationContext(), Locale.getDefault());
        //get data from arguments
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // If a key is missing, the current field value is kept, and it is null on first
            // creation.
            imeiNo = mBundle.getString(ConstantString.IMEI_NO, imeiNo);
            userName = mBundle.getString(ConstantString.USER_NAME, userName);
            // A null or empty name leaves the layout's default title text.
            if (!TextUtils.isEmpty(userName)) {
                textViewTitleUsername.setText(userName);
            }
            LogUtils.logE(TAG, " imeiNo: " + imeiNo + " userName: " + userName);
            //start the service to get location
            startGetUserCurrentLocationService(imeiNo);
        }
        //create instance
        latLngList = new ArrayList<>();
        if (latLngList != null) {
            latLngList.clear();
        }

        if (mapFragment != null) {
            // The map fragment's onCreate and onResume are called directly, before
            // navigationMapView requests the map.
            mapFragment.onCreate(null);
            mapFragment.onResume();
        }

        // On first creation, latitude and longitude are still null, so the callback plots nothing
        // until a broadcast arrives.
        navigationMapView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logE(TAG, " StopService: ");

        //remove fragment from manager
        if (mapFragment != null) {
            // commitAllowingStateLoss is used because onDestroy can run after the activity's state
            // is saved, and a plain commit would then throw IllegalStateException.
            getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(R.id.mapUserDirection_Id)).commitAllowingStateLoss();
        }
        if (latLngList != null) {
            latLngList.clear();
        }
        if (line != null) {
            line.remove();
        }
        // Stopped here as well as in onPause and closeDialog, so the service also ends when the
        // dialog is destroyed.
        stopGetUserCurrentLocationService();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageButtonCloseUserMap_Id) {
            closeDialog();
        }
    }

    /**
     * Dismisses the dialog and stops the location service at once, without waiting for onPause.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        stopGetUserCurrentLocationService();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logE(TAG, " onResume ");
        intentFilter = new IntentFilter(ConstantString.CURRENT_LOCATION_RECEIVE_INTENT);
        getActivity().registerReceiver(mReceivedLocationReceiver, intentFilter);
        //start the service to get location
        startGetUserCurrentLocationService(imeiNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logE(TAG, " onPause ");
        getActivity().unregisterReceiver(mReceivedLocationReceiver);
        stopGetUserCurrentLocationService();
    }

    /**
     * Uses the application context so the request is not tied to the activity, with the IMEI sent
     * as an extra. A service that is already running receives the new intent instead of starting a
     * second instance.
     */
    private void startGetUserCurrentLocationService(String imeiNo) {
        intentGetUserCurrentLocation = new Intent(getActivity(), GetUserCurrentLocationService.class);
        intentGetUserCurrentLocation.putExtra(ConstantString.IMEI_NO, imeiNo);
        RetailAppApplication.getInstance().getApplicationContext().startService(intentGetUserCurrentLocation);
    }

    /**
     * stopService matches only the component, so this fresh intent needs no extras.
     */
    private void stopGetUserCurrentLocationService() {
        intentGetUserCurrentLocation = new Intent(getActivity(), GetUserCurrentLocationService.class);
        RetailAppApplication.getInstance().getApplicationContext().stopService(intentGetUserCurrentLocation);
    }

    //Determining the actual location for getting current latitude and longitude
    private final BroadcastReceiver mReceivedLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                latitude = intent.getStringExtra(ConstantString.CURRENT_LATITUDE);
                longitude = intent.getStringExtra(ConstantString.CURRENT_LONGITUDE);
                LogUtils.logE(TAG, " BroadcastReceiver:  latitude: " + latitude + " longitude: " + longitude);
                navigationMapView();
            }
            //restart service
            boolean isGetUserCurrentLocationServiceRunning = MethodSingleton.getInstance().isServiceRunning(getActivity(), String.valueOf(GetUserCurrentLocationService.class));
            if (isGetUserCurrentLocationServiceRunning) {
                LogUtils.logE(TAG, " isGetUserCurrentLocationServiceRunning : true");
                stopGetUserCurrentLocationService();
            } else {
                LogUtils.logE(TAG, " isGetUserCurrentLocationServiceRunning : false");
            }
            startGetUserCurrentLocationService(imeiNo);

        }
    };

    //Handling google Map, synchronized
    private synchronized void navigationMapView() {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (googleMap != null) {
                    if (latitude != null && longitude != null) {
                        latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                        // LatLng equality compares both coordinates. A repeated fix, for example
                        // two broadcasts of 12.97/77.59, changes nothing: no camera move, no
                        // marker and no line.
                        if (!latLngList.contains(latLng)) {
                            double lat = Double.parseDouble(latitude);
                            double lng = Double.parseDouble(longitude);

                            latLngList.add(latLng);
                            //get the place of lat.lng
                            try {
                                if (geocoder != null) {
                                    // Asks for at most one address. The call is synchronous, so it
                                    // blocks the main thread while the lookup runs.
                                    addresses = geocoder.getFromLocation(lat, lng, 1);
                                    if (addresses.size() != 0) {
                                        String street = addresses.get(0).getAddressLine(0);
                                        String city = addresses.get(0).getLocality();
                                        String state = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        // Joins the parts as street_city,state,country,postalCode.
                                        // Any part the address lacks appears as the text null.
                                        snippet = street + "_" + city + "," + state + "," + country + "," + postalCode;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            //remove marker with old latLng and add new marker by new latLng
                            if (marker != null) {
                                marker.remove();
                            }
                            // add camera config to the map
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                    .target(latLng)
                                    .zoom(19f)
                                    .bearing(10)
                                    .tilt(10)
                                    .build()));
                            // A point with no address text so far gets no marker and does not
                            // redraw the line. It stays in latLngList, though, and appears when a
                            // later point triggers a redraw.
                            if (!TextUtils.isEmpty(snippet) && latLng != null) {
                                marker = googleMap.addMarker(new MarkerOptions()
                                        .position(latLng)
                                        .title(userName)
                                        .snippet(snippet)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)));

                                //calling method for redraw line
                                redrawLine(googleMap);
                            }
                        }
                    }
                }
            }
        });
    }

    //redraw the line
    private void redrawLine(GoogleMap googleMap) {
        int lineColor = RetailAppApplication.getInstance().getApplicationContext().getResources().getColor(R.color.colorOlive);
        PolylineOptions options = new PolylineOptions().width(5).color(lineColor).geodesic(true);
        for (int i = 0; i < latLngList.size(); i++) {
            LatLng point = latLngList.get(i);
            options.add(point);
        }
        line = googleMap.addPolyline(options);
    }


}
