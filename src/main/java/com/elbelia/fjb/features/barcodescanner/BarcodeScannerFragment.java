/*
 * Runs a camera barcode scan inside a fragment by driving a CaptureManager over the bound
 * DecoratedBarcodeView. onCreateView builds the manager and hands off to the permission helper,
 * which calls startCapture right away or after the camera permission is granted, or calls
 * notifyScannerClosed if it is refused. Pause, resume, save and destroy are forwarded to the
 * manager, and the host activity is reached through the ScannerListener it must implement.
 */
package com.elbelia.fjb.features.barcodescanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

public class BarcodeScannerFragment extends BaseFragment {

    /**
     * Created in onCreateView, so the lifecycle forwards below rely on the view having been
     * created first.
     */
    private CaptureManager capture;
    private ScannerListener listener;

    @BindView(R.id.barcode_scan)
    DecoratedBarcodeView barcodeScanner;

    public interface ScannerListener {

        void closeScanner();
    }

    public static BarcodeScannerFragment newInstance(boolean editing) {
        BarcodeScannerFragment fragment = new BarcodeScannerFragment();

        Bundle args = new Bundle();
        args.putBoolean("ARGUMENT_EDITING", editing);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Initialises the manager from the host activity's intent plus any saved state, starts
     * decoding, then records a screen view chosen by the editing argument set in newInstance.
     */
    void startCapture(Bundle savedInstanceState) {
        capture.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
        capture.decode();

        boolean editing = getArguments().getBoolean("ARGUMENT_EDITING");
        tracker.trackScreen(editing ? R.string.barcode_ga_screen_change : R.string.barcode_ga_screen_input);
    }

    void notifyScannerClosed() {
        listener.closeScanner();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ScannerListener, or this cast throws ClassCastException on
        // attach.
        listener = (ScannerListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().injectBarcodeScannerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_scanner, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The manager needs the bound barcode view, so it is built only after ButterKnife.bind.
        capture = new CaptureManager(getActivity(), barcodeScanner);

        BarcodeScannerPermissions.requestCameraPermission(this, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        capture.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BarcodeScannerPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
