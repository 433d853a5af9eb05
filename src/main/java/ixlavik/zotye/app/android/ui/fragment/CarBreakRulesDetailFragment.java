/*
 * Shows the details of one traffic violation: its time, penalty points with fine, location and
 * reason. onCreateView inflates the layout and init caches the text views, which onViewCreated
 * then fills from the violation record the hosting activity put in its intent. update reacts to
 * Observable notifications, and the AMap callbacks return fixed values.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.illegal.IllViolationnInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarBreakRulesDetailFragment extends BaseFragment implements
		AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener, AMap.InfoWindowAdapter,
		AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {

    /**
     * Root view kept from onCreateView so init can look up children after inflation.
     */
    private View view;
    private TitleViews titleview;
    private TextView tv_time, tv_fen, tv_break_addrsss, tv_break_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container. init must run before returning, because onViewCreated uses the fields it
        // sets.
        view = inflater.inflate(R.layout.car_breaks_details, null);
        init();
        return view;
    }

    private void init() {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_fen = (TextView) view.findViewById(R.id.tv_fen);
        tv_break_addrsss = (TextView) view.findViewById(R.id.tv_break_addrsss);
        tv_break_content = (TextView) view.findViewById(R.id.tv_break_content);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The click handling comes from BaseFragment, which must be an OnClickListener for this
        // call to compile.
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the activity's intent carries an IllViolationnInfo under the key
        // "breakRules"; the record is only read here, never stored.
        IllViolationnInfo breakrules = (IllViolationnInfo) getActivity()
                .getIntent().getSerializableExtra("breakRules");
        tv_time.setText(breakrules.getViolationTime());
        // Degree and count arrive as numeric strings and are truncated to whole numbers, e.g.
        // "3.0" and "200.5" give "3分/200元". A non-numeric string throws NumberFormatException.
        tv_fen.setText((int) Double.parseDouble(breakrules.getDegree()) + "分/"
                + (int) Double.parseDouble(breakrules.getCount()) + "元");
        tv_break_addrsss.setText(breakrules.getLocation());
        tv_break_content.setText(breakrules.getReason());
    }

    @Override
    public void sendRequest() {
        super.sendRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        Log.i("Main", "receive update notification");
        super.update(observable, data);
        // Notifications from any other Observable are ignored.
        if (!(observable instanceof DataStore)) {
            return;
        }

        // A notification from the DataStore without a TransferData payload closes the hosting
        // activity.
        if (data == null || !(data instanceof DataStore.TransferData)) {
            getActivity().finish();
            return;
        }
        DataStore.TransferData res = (DataStore.TransferData) data;
        DataStore dataStore = (DataStore) observable;
        switch (res.type) {

        default:
            break;
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker-click handling to the map.
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here and in getInfoWindow lets the map draw its standard info window.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

}
