/*
 * Shows a list of customers, each row with a profile image loaded by IMEI, name, email, last-seen
 * text and a small map centred on the customer's coordinates. When the map is ready, the
 * coordinates are reverse-geocoded, and a found address both labels a marker and replaces the
 * email text. Tapping a row opens a dialog fragment for that customer's IMEI and name. The fields
 * latLng and addresses are shared by every row's map callback, and mPosition holds the last tapped
 * position. A separate static helper drops a marker on the first point of a route and steps it
 * through the points on a Handler.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerModel;
import com.pelmeno.habronretail.fragments.UserNavigationDialogFragment;
import com.pelmeno.habronretail.utils.ConstantString;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MappingDeviceAdapter extends RecyclerView.Adapter<MappingDeviceAdapter.ViewHolder> {

    /**
     * Cast back to Activity in onClick; the constructor only accepts an Activity, so that cast
     * holds.
     */
    Context mActivity;

    /**
     * The caller's list as passed, read by position in binding and in clicks.
     */
    private List<CustomerModel> customerModelList;
    /**
     * Written by whichever row's map callback ran last, so it belongs to no particular row.
     */
    private List<Address> addresses;
    private LatLng latLng;
    private Geocoder geocoder;
    /**
     * Position of the most recently tapped row, set in onClick before the dialog is built.
     */
    int mPosition;

    public MappingDeviceAdapter(Activity context, List<CustomerModel> customerModelLis) {
        this.customerModelList = customerModelLis;
        this.mActivity = context;
        // Uses the device's default locale, so address parts come back in that language.
        geocoder = new Geocoder(mActivity, Locale.getDefault());
    }

    @Override
    public MappingDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_mapping_device, parent, false);
        // Forces full width and wrap-content height whatever the inflated root declared.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MappingDeviceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A row is bound only when both coordinates are present. Otherwise this holder's views
        // are cleared.
        if(customerModelList != null && customerModelList.get(position).getCustomerILat() != null && customerModelList.get(position).getCustomerLong() != null){
            if (customerModelList.get(position).getCustomerImei() != null) {
                // The URL is PROFILE_HTTP_URL, then the IMEI, then PROFILE_HTTP_URL_UNIT.
                Glide.with(mActivity).load(ConstantString.PROFILE_HTTP_URL+customerModelList.get(position).getCustomerImei()+ConstantString.PROFILE_HTTP_URL_UNIT)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning true skips Glide's default failure handling, so the
                                // placeholder image set here stays.
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                holder.customerImage.setImageResource(R.drawable.profile_blank);
                                return true;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                // Returning false lets Glide put the loaded drawable into the view
                                // itself.
                                return false;
                            }
                        }).into(holder.customerImage);
            } else {
                // With no IMEI there is nothing to load, so the placeholder is shown and the
                // spinner hidden at once.
                holder.customerImage.setImageResource(R.drawable.profile_blank);
                holder.progressBarImageLoading.setVisibility(View.GONE);
            }
            if(customerModelList.get(position).getCustomerName() != null){
                holder.customerName.setText(customerModelList.get(position).getCustomerName());
            }else {
                // Text is reset to empty rather than left alone, so a recycled holder does not
                // keep the previous row's value.
                holder.customerName.setText("");
            }
            if(customerModelList.get(position).getCustomerEmail() != null){
                holder.customerEmail.setText(customerModelList.get(position).getCustomerEmail());
            }else {
                holder.customerEmail.setText("");
            }
            if(customerModelList.get(position).getCustomerLastSeen() != null){
                holder.customerlastSeen.setText(customerModelList.get(position).getCustomerLastSeen());
            }else {
                holder.customerlastSeen.setText("");
            }
            // The callback runs after binding, so it reads the list again by the bound position
            // instead of using values taken here.
            holder.map.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Coordinates are checked again because the callback runs later than the outer
                    // check.
                    if(googleMap != null && customerModelList.get(position).getCustomerILat() != null && customerModelList.get(position).getCustomerLong() != null) {
                        // Removes markers left by an earlier binding of this recycled MapView.
                        googleMap.clear();
                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                        // Double.parseDouble throws NumberFormatException for non-numeric
                        // coordinate strings; such a row gets no camera move or marker.
                        try {
                            latLng = new LatLng(Double.parseDouble(customerModelList.get(position).getCustomerILat()),Double.parseDouble(customerModelList.get(position).getCustomerLong()));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Stays null when the geocoder finds nothing or throws IOException; then
                        // no marker is added and the email text is kept.
                        String address = null;
                       double lat = latLng.latitude;
                        double lng = latLng.longitude;
                        try {
                            if(geocoder != null) {
                                addresses = geocoder.getFromLocation(lat, lng, 1);
                                if(addresses != null && addresses.size() != 0){
                                    // Built as "line_locality,adminArea,country,postalCode"; Java
                                    // string concatenation writes any null part as "null".
                                    address = addresses.get(0).getAddressLine(0)+"_"+addresses.get(0).getLocality()+","+addresses.get(0).getAdminArea()+","+addresses.get(0).getCountryName()+","+addresses.get(0).getPostalCode();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // zoom is set twice and the later 17 replaces 19; bearing is 50 degrees
                        // and tilt 70 degrees.
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                (new CameraPosition.Builder().target(latLng)
                                        .zoom(19)
                                        .bearing(50)
                                        .tilt(70)
                                        .zoom(17)
                                        .build()));

                        // Only a geocoded address gets a marker, overwrites the email line and
                        // turns off zoom gestures.
                        if(!TextUtils.isEmpty(address) && latLng != null) {
                            googleMap.addMarker(new MarkerOptions().position(latLng).title(customerModelList.get(position).getCustomerName()).snippet(address)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)));
                            holder.customerEmail.setText(address);
                            googleMap.getUiSettings().setZoomGesturesEnabled(false);
                        }
                    }
                }
            });
        } else {
            // Cancels any pending Glide request for this view, so a late image from an earlier
            // binding does not land here.
            Glide.with(mActivity).clear(holder.customerImage);
            holder.customerImage.setImageResource(R.drawable.profile_blank);
            holder.progressBarImageLoading.setVisibility(View.GONE);
            holder.customerName.setText("");
            holder.customerEmail.setText("");
            holder.customerlastSeen.setText("");
            // Clears markers from this holder's previous binding once the map is ready.
            holder.map.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.clear();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including rows without coordinates, which are bound as blank rows.
        return customerModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView customerImage;
        TextView customerName, customerEmail, customerlastSeen;
        MapView map;
        ProgressBar progressBarImageLoading;
        /**
         * MapView draws only after onCreate and onResume; they are called once per holder here,
         * with no saved state.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
                customerName = (TextView) itemView.findViewById(R.id.textView_CustomerName_id);
                customerEmail = (TextView) itemView.findViewById(R.id.textView_customerEmail_id);
                customerlastSeen = (TextView) itemView.findViewById(R.id.textView_lastSeen_id);
                customerImage = (CircleImageView) itemView.findViewById(R.id.circularImageView_Customerimg_Id);
            progressBarImageLoading = (ProgressBar) itemView.findViewById(R.id.progressBarSimilarProductLoading_Id);
            map = (MapView) itemView.findViewById(R.id.mapImageView);
            if (map != null) {
                // A null bundle means the map starts fresh each time a holder is created.
                map.onCreate(null);
                map.onResume();
                map.setClickable(false);
            }
        }

        @Override
        public void onClick(View view) {
            mPosition = getAdapterPosition();
            // Any dialog with the same tag is removed in the same transaction, so only one is
            // shown at a time; adding to the back stack lets Back dismiss it.
            FragmentTransaction ft = ((Activity) mActivity).getFragmentManager().beginTransaction();
            Fragment prev = ((Activity) mActivity).getFragmentManager().findFragmentByTag("UserNavigationDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // The dialog gets the tapped row's IMEI and name, read through mPosition.
            UserNavigationDialogFragment.newInstance(customerModelList.get(mPosition).getCustomerImei(), customerModelList.get(mPosition).getCustomerName())
                    .show(ft, "UserNavigationDialogFragment");
        }
    }

    /**
     * directionPoints must hold at least one point, because get(0) places the marker and centres
     * the camera there at zoom 10.
     */
    public static void setAnimation(final GoogleMap googleMap, final List<LatLng> directionPoints) {
        final Marker marker = googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker))
                .position(directionPoints.get(0))
                .flat(true));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(directionPoints.get(0), 10));
        // hideMarker is false here, so the marker stays visible when the animation ends.
        animateMarker(googleMap, marker, directionPoints, false);
    }

    // Moves the marker one point per frame (16 ms) until the 30 s interpolation completes.
    private static void animateMarker(final GoogleMap googleMap, final Marker marker, final List<LatLng> directionPoint, final boolean hideMarker) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread such as the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        googleMap.getProjection();
        // Total run time in milliseconds; t reaches 1.0 once this much uptime has passed.
        final long duration = 30000;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            // Kept in the Runnable, so the point index survives between posts.
            int i = 0;

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // LinearInterpolator returns its input, so t is simply the elapsed fraction: after
                // 15000 ms, t = 0.5.
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);


                // About 1875 runs happen over 30 s at 16 ms each, so with 100 points the marker
                // reaches the last one after about 1.6 s and stays there.
                if (i < directionPoint.size()) {
                    marker.setPosition(directionPoint.get(i));
                }
                i++;
                // Reposts until t reaches 1.0, then sets visibility once from hideMarker.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

}
