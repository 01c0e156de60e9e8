// Stand-in for PickImage 2.5.5 (com.vansuita.pickimage.dialog): a dialog offering camera and gallery that reports the picked picture.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickClick;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Without setOnClick, the buttons start the camera or a gallery pick; the result goes to the
 * setOnPickResult listener, or else to the host activity when it is an IPickResult. Camera
 * pictures are shared through the FileProvider "PACKAGE.com.vansuita.pickimage.provider".
 */
public class PickImageDialog extends DialogFragment {
    private static final int GALLERY = 7301;
    private static final int CAMERA = 7302;

    private PickSetup setup = new PickSetup();
    private IPickResult onPickResult;
    private IPickClick onClick;
    private File cameraFile;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        dialog.setup = setup;
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog setOnClick(IPickClick onClick) {
        this.onClick = onClick;
        return this;
    }

    public PickImageDialog show(FragmentActivity activity) {
        return show(activity.getSupportFragmentManager());
    }

    public PickImageDialog show(FragmentManager manager) {
        show(manager, "PickImageDialog");
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (EPickType type : setup.getPickTypes()) {
            Button button = new Button(requireContext());
            button.setText(type == EPickType.CAMERA ? "Camera" : "Gallery");
            button.setOnClickListener(v -> {
                if (type == EPickType.CAMERA) camera();
                else gallery();
            });
            layout.addView(button);
        }
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        return layout;
    }

    private void gallery() {
        if (onClick != null) {
            onClick.onGalleryClick();
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
    }

    private void camera() {
        if (onClick != null) {
            onClick.onCameraClick();
            return;
        }
        // No camera permission is asked for here, unlike PickImage, which requests it before it
        // starts the camera.
        try {
            File dir = new File(requireContext().getCacheDir(), "pickimage");
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".com.vansuita.pickimage.provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA);
        } catch (RuntimeException e) {
            deliver(new PickResult(null, null, e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || (requestCode != GALLERY && requestCode != CAMERA)) return;
        if (requestCode == CAMERA) {
            boolean taken = cameraFile != null && cameraFile.length() > 0;
            deliver(taken ? new PickResult(Uri.fromFile(cameraFile), cameraFile.getPath(), null)
                    : new PickResult(null, null, new IllegalStateException("The camera returned no picture")));
        } else if (data == null || data.getData() == null) {
            deliver(new PickResult(null, null, new IllegalStateException("The gallery returned no picture")));
        } else {
            // The picture is copied to a cache file to give it a path, and the result carries no
            // decoded bitmap, unlike PickImage's PickResult.
            deliver(copy(data.getData()));
        }
    }

    /** A gallery picture is copied into the cache so that it has a file path. */
    private PickResult copy(Uri uri) {
        File file = new File(new File(requireContext().getCacheDir(), "pickimage"), "PICK_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new PickResult(uri, file.getPath(), null);
        } catch (Exception e) {
            return new PickResult(uri, null, e);
        }
    }

    private void deliver(PickResult result) {
        IPickResult target = onPickResult != null ? onPickResult
                : getActivity() instanceof IPickResult ? (IPickResult) getActivity() : null;
        if (target != null) target.onPickResult(result);
        dismissAllowingStateLoss();
    }
}
