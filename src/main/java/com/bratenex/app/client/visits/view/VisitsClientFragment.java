/*
 * Shows one visit of a client: a button for each booked service and four picture boxes, two for
 * before and two for after, filled from the appointment passed in the fragment arguments. Tapping
 * a box checks image-read permission and then either opens the gallery, offers to replace or
 * delete a picture the client saved, or refuses a picture the stylist saved. An upload goes to the
 * API, and the visit list is then fetched again so the box shows the stored link. The fields
 * imageFrom and imagePosition are set by each tap and read later by the upload, delete, refresh
 * and display steps, including inside their asynchronous callbacks.
 */
package com.bratenex.app.client.visits.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bratenex.app.R;
import com.bratenex.app.client.main.ui.ClientMain;
import com.bratenex.app.common.api.ApiClient;
import com.bratenex.app.common.api.ApiInterface;
import com.bratenex.app.common.classes.Utils;
import com.bratenex.app.stylist.visits.models.VisitModel;
import com.bratenex.core.utils.ImageCompress;
import com.bratenex.core.utils.ScalingUtils;
import com.bratenex.core.utils.User;
import com.squareup.picasso.Picasso;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitsClientFragment extends Fragment{
  /**
   * Appointment being shown; filled from the "model" argument and replaced by the fresh copy after
   * each upload, so later taps see the new savedBy values.
   */
  public VisitModel.Appointment model;
  private User user;
  private boolean wasChanged;
  private Toast mToast;
  private int permissionCheck;
  private final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100;
  /**
   * On API 33 (Tiramisu) and above, gallery access needs READ_MEDIA_IMAGES; older versions use
   * READ_EXTERNAL_STORAGE.
   */
  private final String readImagesPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
          ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
  /**
   * "before" or "after"; together with imagePosition (1 or 2) it names the box being worked on,
   * and both are sent to the API as the image group and order.
   */
  private String imageFrom;
  private int imagePosition;
  private int appointmentId;
  private int stylistId;
  private MaterialDialog dialog;
  /**
   * One Retrofit service built when the fragment is created and shared by the upload, refresh and
   * delete calls.
   */
  ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

  private LinearLayout lServices;
  private ImageView iPictureBefore1;
  private ImageView iPictureBefore2;
  private ImageView iPictureAfter1;
  private ImageView iPictureAfter2;
  private TextView mAppointmentDetailsTextView;

  private View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_client_visits, container, false);

    // Loading dialog shown during an upload and dismissed when the follow-up refresh or a failed
    // call finishes.
    dialog = Utils.getLoadingDialog(getContext());
    user = User.getRandom();
    initViews();

    // Without arguments no appointment is set, so the boxes stay empty and taps go straight to the
    // gallery.
    if (getArguments() != null) {
      model = (VisitModel.Appointment) getArguments().getSerializable("model");
      appointmentId = getArguments().getInt("appointment_id");
      stylistId = getArguments().getInt("stylist_id");

      // Runs after initViews because it writes into the views that initViews looks up.
      populateLayout();

    }

    return rootView;

  }

  private void initViews() {

    lServices = (LinearLayout) rootView.findViewById(R.id.lServices);
    iPictureBefore1 = (ImageView) rootView.findViewById(R.id.iPictureBefore1);
    iPictureBefore2 = (ImageView) rootView.findViewById(R.id.iPictureBefore2);
    iPictureAfter1 = (ImageView) rootView.findViewById(R.id.iPictureAfter1);
    iPictureAfter2 = (ImageView) rootView.findViewById(R.id.iPictureAfter2);
    mAppointmentDetailsTextView = rootView.findViewById(R.id.tv_appointment_details);

    // Each box maps to a position code for checkPermissions: before 1 → 1, before 2 → 2, after 1 →
    // 3, after 2 → 4; imageFrom and imagePosition are stored first so later steps know the box.
    iPictureBefore1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        imageFrom = "before";
        imagePosition = 1;
        checkPermissions(1);
      }
    });

    iPictureBefore2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        imageFrom = "before";
        imagePosition = 2;
        checkPermissions(2);
      }
    });

    iPictureAfter1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        imageFrom = "after";
        imagePosition = 1;
        // After pictures keep picOrder 1 and 2 on the server, so imagePosition is 1 here although
        // the position code is 3.
        checkPermissions(3);
      }
    });

    iPictureAfter2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        imageFrom = "after";
        imagePosition = 2;
        checkPermissions(4);
      }
    });

    // Assumes the host activity is ClientMain, whose presenter opens the full appointment details.
    mAppointmentDetailsTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ClientMain) getActivity()).getPresenter().openAppointmentsDetails(appointmentId);
      }
    });

  }

  /**
   * Adds one button per service, then loads each before or after image by its picOrder; any order
   * other than 1 goes into the second box. Expects appointmentImages and both of its lists to be
   * present.
   */
  private void populateLayout() {

    if (model != null) {

      List<VisitModel.Appointment.AppointmentService> aServices = model.appointmentServices;

      for (int i=0; i<aServices.size(); i++) {
        String service = aServices.get(i).serviceName;
        Button aTItem = new Button(getContext());
        aTItem.setText(String.valueOf(service));
        aTItem.setAllCaps(true);
        lServices.addView(aTItem);
      }

      // before images
      List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesBefore = model.appointmentImages.appointmentImageDetailsBefore;
      for (int i = 0; i<aImagesBefore.size(); i++) {
        VisitModel.Appointment.AppointmentImage.AppointmentImageDetails item = aImagesBefore.get(i);

        if(item.picOrder == 1) {
          Picasso.get().load(item.appointmentImageLink).into(iPictureBefore1);
        }

        else {
          Picasso.get().load(item.appointmentImageLink).into(iPictureBefore2);
        }

      }

      // after images
      List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesAfter = model.appointmentImages.appointmentImageDetailsAfter;
      for (int i = 0; i < aImagesAfter.size(); i++) {
        VisitModel.Appointment.AppointmentImage.AppointmentImageDetails item = aImagesAfter.get(i);

        if(item.picOrder == 1) {
          Picasso.get().load(item.appointmentImageLink).into(iPictureAfter1);
        }
        else {
          Picasso.get().load(item.appointmentImageLink).into(iPictureAfter2);
        }

      }
    }

  }

  /**
   * Stores the current permission state, then either requests it or goes on to the upload checks.
   * When permission is missing only the request is made here; the gallery is not opened in this
   * call.
   */
  private void checkPermissions(int position) {

    permissionCheck = ContextCompat.checkSelfPermission(getContext(),
            readImagesPermission);


    // show dialog to accept to use photos
    if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
      AskPermissionForFile();
    } else {
      CheckIfHasPermissionToUpload(position);
    }

  }

  /**
   * Request code 100 identifies this request in the permission result.
   */
  private void AskPermissionForFile() {
    requestPermissions(new String[]{readImagesPermission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
  }

  /**
   * Opens the gallery for an empty box, offers to replace or delete a picture saved by the
   * client, and refuses pictures saved by the stylist.
   * @param position 1-photo before 1, 2-phot before 2, 3-photo after 1, 4-photo after 2
   */
  private void CheckIfHasPermissionToUpload(int position) {

    // With no appointment loaded there is nothing to protect, so the gallery opens at once.
    if(model == null) {
      OpenPickupGallery(position);
    } else {

      // photos before and after
      List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesBefore = model.appointmentImages.appointmentImageDetailsBefore;
      List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesAfter = model.appointmentImages.appointmentImageDetailsAfter;

      // Before boxes compare picOrder with the position itself, since positions 1 and 2 equal the
      // stored orders.
      if(position == 1 || position == 2) { // images before

        if(aImagesBefore != null) {
          if(aImagesBefore.size() == 0) {
            OpenPickupGallery(position);
          }
          else {

            // showText records whether a matching picture was found and handled; if the last entry
            // has been checked and none matched, the box is free and the gallery opens.
            boolean showText = false;
            for (int i = 0; i < aImagesBefore.size(); i++) {

              if (aImagesBefore.get(i).picOrder == position) {

                // A match saved by the client leads to the replace or delete dialog; a match saved
                // by the stylist only shows a refusal toast.
                if (aImagesBefore.get(i).savedBy.equals("client")) {
                  loadImageOptionsDialog(position);
                  showText = true;
                }
                else if (aImagesBefore.get(i).savedBy.equals("stylist")) {
                  showNotAllowed(model.appointmentId);
                  showText = true;
                }

              }

              if ((i == (aImagesBefore.size() - 1)) && !showText) {
                OpenPickupGallery(position);
              }

            }

          }
        } else {
          OpenPickupGallery(position);
        }

      } else if (position == 3 || position == 4) {

        if(aImagesAfter != null) {
          if(aImagesAfter.size() == 0) {

            OpenPickupGallery(position);

          }
          else {

            boolean showText = false;
            for(int i = 0; i < aImagesAfter.size(); i++) {

              // Converts the after position back to the stored order, e.g. position 4 → posi 2,
              // position 3 → posi 1.
              int posi = 2;
              if (position == 3) posi = 1;

              if (aImagesAfter.get(i).picOrder == posi) {

                // can load
                if ((aImagesAfter.get(i).savedBy.equals("client"))) {
                  loadImageOptionsDialog(position);
                  showText = true;
                }
                else if ((aImagesAfter.get(i).savedBy.equals("stylist"))) {

                  showNotAllowed(model.appointmentId);
                  showText = true;
                }
              }

              if ((i == aImagesAfter.size() - 1) && !showText) {
                // can load
                OpenPickupGallery(position);
              }

            }
          }
        }
        else {

          OpenPickupGallery(position);

          return;
        }
      }
    }
  }

  /**
   * Shows a short toast; the appointment id is not used in the message.
   */
  private void showNotAllowed(int appointmentId) {

    Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_permission_for_upload), Toast.LENGTH_SHORT).show();

  }

  /**
   * Select from gallery a picture to upload
   * @param position 1-photo before 1, 2-phot before 2, 3-photo after 1, 4-photo after 2
   */
  private void OpenPickupGallery(int position) {

    // New uploads pick from the gallery only, with a maximum size of 100 passed to the picker.
    PickSetup setup = new PickSetup()
            .setMaxSize(100)
            .setPickTypes(EPickType.GALLERY);

    PickImageDialog dialogPick = PickImageDialog.build(setup)
            .setOnPickResult(new IPickResult() {
              @Override
              public void onPickResult(PickResult pickResult) {
                // A pick without error is uploaded; any error only shows a toast.
                if (pickResult.getError() == null) {
                  uploadPicture(pickResult);
                } else {
                  mToast = Toast.makeText(getContext(), getResources().getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT);
                  mToast.show();
                }
              }
            });

    dialogPick.show(getActivity());
  }

  private void uploadPicture(PickResult pickResult) {

    // Without an appointment there is no client id to upload for, so it stops with a toast.
    if (model == null) {
      mToast = Toast.makeText(getContext(), getResources().getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT);
      mToast.show();
      return;
    }

    String apiKey = User.getRandom().api_token;
    // The picked content URI is copied to a file, then compressed by ImageCompress; the compressed
    // file is what gets sent.
    File tempFile = ScalingUtils.fileFromContentUri(requireContext(), pickResult.getUri());
    tempFile = new ImageCompress(tempFile, pickResult.getUri(), getContext()).getNewFile();

    dialog.show();

    // The file is sent as one multipart part named "image", with the client id, appointment id,
    // imageFrom and imagePosition as the other call arguments.
    RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
    MultipartBody.Part fbody2 = MultipartBody.Part.createFormData("image", tempFile.getName(), fbody);

    Call<ResponseBody> call = apiService.saveVisitImages(apiKey, model.clientid, appointmentId, imageFrom, imagePosition, fbody2);

    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // On any HTTP response the visit list is re-fetched; the loading dialog stays open until
        // that refresh finishes.
        updatePictureInImageFromApi(appointmentId, model.userId);

      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

        if(dialog != null) {
          dialog.dismiss();
        }

        Utils.ShowInfoDialog(getContext(), getResources().getString(R.string.no_internet_connection));

      }
    });

  }

  /**
   * Asks for the user's visits as of the current time, formatted like "2024-05-01 14:30", finds
   * the appointment with the given id, stores it as the model and shows the image whose group and
   * order match imageFrom and imagePosition.
   */
  private void updatePictureInImageFromApi(int appointmentIdToUpdate, int userId) {

    String apiKey = User.getRandom().api_token;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    // The client's user id comes from the model, while the second id is the current user's user_id
    // parsed from its string form.
    Call<VisitModel> call = apiService.getUserVisits(apiKey, userId, Integer.valueOf(user.user_id), dateFormat.format(new Date()));

    call.enqueue(new Callback<VisitModel>() {
      @Override
      public void onResponse(Call<VisitModel> call, Response<VisitModel> response) {

        if(dialog != null) {
          dialog.dismiss();
        }

        // With no body the dialog is already gone and the boxes are left as they were.
        if (response.body() == null) {
          return;
        }

        List<VisitModel.Appointment> aAppointments = response.body().appointments;
        for (int i = 0; i<aAppointments.size(); i++) {

          if (aAppointments.get(i).appointmentId == appointmentIdToUpdate) {

            // Replacing the model makes the next tap's savedBy checks use the picture just stored.
            model = aAppointments.get(i);

            if (imageFrom.equalsIgnoreCase("before")) {

              for (int z = 0; z<aAppointments.get(i).appointmentImages.appointmentImageDetailsBefore.size(); z++) {
                if(aAppointments.get(i).appointmentImages.appointmentImageDetailsBefore.get(z).picOrder == imagePosition) {
                  String imageURL = aAppointments.get(i).appointmentImages.appointmentImageDetailsBefore.get(z).appointmentImageLink;
                  displayPhotoInBox(imageURL);
                }
              }

            } else if (imageFrom.equalsIgnoreCase("after")) {

              for (int z = 0; z<aAppointments.get(i).appointmentImages.appointmentImageDetailsAfter.size(); z++) {
                if(aAppointments.get(i).appointmentImages.appointmentImageDetailsAfter.get(z).picOrder == imagePosition) {

                  String imageURL = aAppointments.get(i).appointmentImages.appointmentImageDetailsAfter.get(z).appointmentImageLink;
                  displayPhotoInBox(imageURL);

                }
              }

            }

          }

        }

      }

      @Override
      public void onFailure(Call<VisitModel> call, Throwable t) {

        if(dialog != null) {
          dialog.dismiss();
        }

        Utils.ShowInfoDialog(getContext(), getResources().getString(R.string.no_internet_connection));

      }
    });

  }

  /**
   * When a picture is uploaded, update box with picture
   * @param imageURL from API
   */
  private void displayPhotoInBox(String imageURL) {

    Log.d("VisitClientFragment:", "image is:" + imageURL + "/" + imageFrom +  "/" + imagePosition);

    switch (imageFrom) {

      case "before": {

        switch (imagePosition) {

          case 1:
            Picasso.get().load(imageURL).into(iPictureBefore1);
            break;
          case 2:
            Picasso.get().load(imageURL).into(iPictureBefore2);
            break;
        }

        break;
      }

      case "after": {

        switch (imagePosition) {

          case 1:
            Picasso.get().load(imageURL).into(iPictureAfter1);
            break;
          case 2:
            Picasso.get().load(imageURL).into(iPictureAfter2);
            break;
        }

        break;
      }

    }

  }

  /**
   * Replacement picks use a 550 by 1024 setup, and a successful pick deletes the old picture
   * first, then uploads the new one from the delete callback.
   */
  private void openPickupGalleryForUpdate(int position) {

    PickSetup setup = new PickSetup()
            .setWidth(550)
            .setHeight(1024)
            .setPickTypes(EPickType.GALLERY);

    PickImageDialog dialogPick = PickImageDialog.build(setup)
            .setOnPickResult(new IPickResult() {
              @Override
              public void onPickResult(PickResult pickResult) {
                if (pickResult.getError() == null) {
                  deletePicture(position, pickResult, true);
                } else {
                  mToast = Toast.makeText(getContext(), getResources().getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT);
                  mToast.show();
                }
              }
            });


    dialogPick.show(getActivity());

  }

  /**
   * Confirm picks a new file to replace the picture; the negative button deletes it without
   * replacing. Both dismiss the dialog before acting.
   */
  private void loadImageOptionsDialog(int position) {

    MaterialDialog dlg = new MaterialDialog(requireContext(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
            .title(R.string.ask_what_do_you_want, null)
            .positiveButton(R.string.upload_new_picture, null, new Function1<MaterialDialog, Unit>() {
              @Override
              public Unit invoke(MaterialDialog materialDialog) {
                materialDialog.dismiss();
                openPickupGalleryForUpdate(position);
                return null;
              }
            });

    dlg.negativeButton(R.string.delete_picture, null, new Function1<MaterialDialog, Unit>() {
      @Override
      public Unit invoke(MaterialDialog materialDialog) {
        materialDialog.dismiss();
        // Passing no pick result and update false means only the delete runs, with no upload
        // afterwards.
        deletePicture(position, null, false);
        return null;
      }
    });

    dlg.cancelable(true);
    dlg.show();

  }

  /**
   * The API is told which picture to delete using imageFrom and imagePosition, while the local
   * list and box are chosen from position. On an unsuccessful response nothing changes locally.
   */
  private void deletePicture(int position, PickResult pickResult, boolean update) {

    String apiKey = User.getRandom().api_token;
    Call<ResponseBody> call = apiService.deleteImage(apiKey, model.clientid, appointmentId, imageFrom, imagePosition);

    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesBefore;
        List <VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> aImagesAfter;

        if (!response.isSuccessful()) {
          return;
        }

        switch (position) {
          case 1:
          case 2: {

            // Removes every before entry with this order so later taps find the box empty.
            aImagesBefore = model.appointmentImages.appointmentImageDetailsBefore;
            for (int i = 0; i<aImagesBefore.size(); i++) {
              if(aImagesBefore.get(i).picOrder == position) {
                // i-- makes the loop check the entry that shifted into the removed slot; e.g. with
                // orders [1, 1, 2] and position 1, index 0 is removed twice before order 2 is
                // reached.
                aImagesBefore.remove(i--);
              }
            }

            if(position == 1) {
              // The placeholder is shown at once, before any replacement upload starts.
              Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(iPictureBefore1);
            } else {
              Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(iPictureBefore2);
            }

            // For a replacement the upload starts only after the delete has succeeded, so the two
            // calls never run at the same time.
            if(update) {
              if(pickResult != null) {
                uploadPicture(pickResult);
              }
            }

            break;
          }

          case 3:
          case 4: {

            // after pictures are stored with order 1 or 2
            int picOrder = position == 3 ? 1 : 2;
            aImagesAfter = model.appointmentImages.appointmentImageDetailsAfter;
            for (int i = 0; i<aImagesAfter.size(); i++) {
              if(aImagesAfter.get(i).picOrder == picOrder) {
                aImagesAfter.remove(i--);
              }
            }

            if(position == 3) {
              Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(iPictureAfter1);
            } else {
              Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(iPictureAfter2);
            }

            if(update) {
              if(pickResult != null) {
                uploadPicture(pickResult);
              }
            }

            break;
          }
        }

      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

        // Closes the loading dialog if it is open and reports a connection problem.
        if(dialog != null) {
          dialog.dismiss();
        }

        Utils.ShowInfoDialog(getContext(), getResources().getString(R.string.no_internet_connection));

      }
    });

  }

  @Override
  public void onStop() {
    super.onStop();
    // Cancels the last toast so it does not stay on screen after the fragment stops.
    if(mToast != null) {
      mToast.cancel();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d("VisitsClientFragment", "onDestroy");

    // Closes the loading dialog so it does not outlive the fragment.
    if(dialog != null) {
      dialog.dismiss();
    }

  }

}
